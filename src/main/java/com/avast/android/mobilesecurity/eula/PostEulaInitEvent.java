/*
 * Posted on the bus when the initialization that follows the EULA acceptance has finished.
 */
package com.avast.android.mobilesecurity.eula;

public class PostEulaInitEvent {

    @Override
    public String toString() {
        return "PostEulaInitEvent{}";
    }
}
