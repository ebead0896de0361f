/*
 * Outcome of the caller check of one incoming call, kept in CallerCheckStore until the call ends
 * and passed to CallerCheckDialogActivity as a serializable extra.
 */
package com.avast.android.mobilesecurity.callblock.feedback;

public enum CallerCheckAction {
    /** No check ran for the number. */
    NOT_CHECKED,
    /** The server knows the number, or the check could not be made: no dialog. */
    OK,
    /** The server does not know the caller. */
    UNKNOWN_CALLER,
    /** The server asks for the user's vote on the caller. */
    ASK_FOR_FEEDBACK
}
