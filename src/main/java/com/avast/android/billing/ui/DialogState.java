/*
 * Immutable value holding two resource ids for a purchase-screen dialog. getTitleRes returns
 * messageId and getMessageRes returns requestCode, and equality and hashing follow those two
 * values.
 */
package com.avast.android.billing.ui;

final class DialogState extends PurchaseActivityViewModel.DialogState {

    private final int messageId;
    private final int requestCode;

    DialogState(int messageId, int requestCode) {
        this.messageId = messageId;
        this.requestCode = requestCode;
    }

    @Override
    public int getTitleRes() {
        return messageId;
    }

    @Override
    public int getMessageRes() {
        return requestCode;
    }

    @Override
    public String toString() {
        return "Dialog{" +
                "messageId=" + messageId +
                ", requestCode=" + requestCode +
                "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Compares against any PurchaseActivityViewModel.DialogState through its getters, so
        // another implementation holding the same two values is equal.
        if (o instanceof PurchaseActivityViewModel.DialogState) {
            PurchaseActivityViewModel.DialogState that = (PurchaseActivityViewModel.DialogState) o;
            return (this.messageId == that.getTitleRes())
                    && (this.requestCode == that.getMessageRes());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Mixes both fields with the multiplier 1000003 and lets int overflow wrap.
        int h = 1;
        h *= 1000003;
        h ^= messageId;
        h *= 1000003;
        h ^= requestCode;
        return h;
    }
}
