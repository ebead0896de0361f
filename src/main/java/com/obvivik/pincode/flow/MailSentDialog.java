/*
 * Alert dialog reporting how a recovery mail attempt went: two flags, set by the caller before the
 * message is read, choose the text, and the only button just dismisses the dialog.
 */
package com.obvivik.pincode.flow;

import com.obvivik.resources.ResourceIds;
import com.ixvozo.ui.general.dialogs.BaseAlertDialogFragment;

public class MailSentDialog extends BaseAlertDialogFragment {

    /**
     * Both default to false, which selects the no-network message.
     */
    private boolean sentToMail = false;
    private boolean blockAppPassword = false;





        /*
         * (non-Javadoc)
         *
         * @see
         * com.ixvozo.ui.general.dialogs.BaseAlertDialogFragment#getDialogTag()
         */
    @Override
    protected String getDialogTag() {
        return "MailSentDialogFragment";
    }




    /**
     * Takes effect only if called before getMessageResId reads the flags.
     */
    public void setSentToMail(boolean arg) {
        this.sentToMail = arg;
    }

    public void setBlockAppPassword(boolean arg) {
        this.blockAppPassword= arg;
    }

    /*
     * (non-Javadoc)
     *
     * @see
     * com.ixvozo.ui.general.dialogs.BaseAlertDialogFragment#getTrackingId
     * ()
     */
    @Override
    public String getTrackingId() {
        return super.getTrackingId();
    }

    /*
     * (non-Javadoc)
     *
     * @see
     * com.ixvozo.ui.general.dialogs.BaseAlertDialogFragment#getPositiveButtonTextResId()
     */
    @Override
    public int getPositiveButtonTextResId() {
        return ResourceIds.StringRes.dialog_positive_button;
    }



    /*
         * (non-Javadoc)
         *
         * @see com.ixvozo.ui.general.dialogs.BaseAlertDialogFragment#onPositiveButtonClicked()
         */
    @Override
    protected boolean onPositiveButtonClicked() {
        dismiss();
        return true;
    }




    /*
     * (non-Javadoc)
     *
     * @see com.ixvozo.ui.general.dialogs.BaseAlertDialogFragment#getMessageResId()
     */
    @Override
    public int getMessageResId() {
        int message;
        try {

            // Sent with the block-app flag gives the block-app-password text, sent alone gives the
            // security pin text, and not sent gives the no-network text whatever blockAppPassword
            // holds.
            if(sentToMail){
                if(blockAppPassword){
                    message =  ResourceIds.StringRes.block_app_password_sent_to_mail;
                }else {
                    message =  ResourceIds.StringRes.security_pin_sent_to_mail;
                }
            } else {
                message =  ResourceIds.StringRes.security_pin_recovery_no_net;
            }
        } catch (NullPointerException e) {
            // If resolving a resource id throws NullPointerException, the base class message is
            // shown instead.
            message =  super.getMessageResId();
        }
        return message;



    }


}
