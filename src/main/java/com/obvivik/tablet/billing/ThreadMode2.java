package com.obvivik.tablet.billing;

/**
 * The thread a theftie's result is delivered on.
 */
public enum ThreadMode2 {
    /** The main (UI) thread. */
    MAIN,
    /** The thread the camera answered on. */
    BACKGROUND
}
