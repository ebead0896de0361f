/*
 * Immutable value recording whether the voucher dialog shows an error. It exposes the flag through
 * isError and compares by that flag against any PurchaseActivityViewModel.VoucherDialogState.
 */
package com.avast.android.billing.ui;

final class VoucherDialogState extends PurchaseActivityViewModel.VoucherDialogState {

    private final boolean showError;

    VoucherDialogState(boolean showError) {
        this.showError = showError;
    }

    @Override
    public boolean isError() {
        return showError;
    }

    @Override
    public String toString() {
        return "VoucherDialog{" +
                "showError=" + showError +
                "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof PurchaseActivityViewModel.VoucherDialogState) {
            PurchaseActivityViewModel.VoucherDialogState that = (PurchaseActivityViewModel.VoucherDialogState) o;
            return (this.showError == that.isError());
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        // 1231 for true and 1237 for false are the values Boolean.hashCode uses, so h ends as
        // 1000003 ^ 1231 or 1000003 ^ 1237.
        h ^= showError ? 1231 : 1237;
        return h;
    }

}
