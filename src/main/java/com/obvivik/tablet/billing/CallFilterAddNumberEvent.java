/*
 * Event that carries one phone number for CallFilterBlacklist to add; a null or empty number is
 * later filtered out by the blacklist builder.
 */
package com.obvivik.tablet.billing;

public class CallFilterAddNumberEvent {

    private String mNumber;

    public CallFilterAddNumberEvent(String number) {
        mNumber = number;
    }

    public String getNumber() {
        return mNumber;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("CallFilterAddNumberEvent{");
        sb.append("mNumber='").append(mNumber).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
