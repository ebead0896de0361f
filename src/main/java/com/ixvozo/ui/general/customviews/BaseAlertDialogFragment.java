/*
 * Builds an AlertDialog from overridable hooks and stops the same fragment from being shown twice.
 * onCreateDialog calls the subclass hooks in a fixed order: title and icon, then message, then
 * buttons. It adds each part whose value is non-null, and adds the icon only when its id is
 * non-zero. The shared isShown flag is set by show and cleared by onDismiss, so show runs the
 * fragment transaction only while the dialog is not already up, and onDismiss passes through once
 * per show.
 */
package com.ixvozo.ui.general.customviews;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AlertDialog;
import android.view.View;

import com.ixvozo.toolkit.logger.Logger;

public abstract class BaseAlertDialogFragment extends DialogFragment {
    
    /**
     * True from a successful show until the next onDismiss; held as a Boolean object and also used
     * as the monitor in show and onDismiss.
     */
    protected Boolean isShown = false;
    
    /**
     * Used for any button whose listener hook returns null, so such a button just closes the
     * dialog.
     */
    private DialogInterface.OnClickListener defaultClickListener = new DialogInterface.OnClickListener() {
        
        @Override
        public void onClick(DialogInterface dialog, int which) {
            dismiss();
        }
    };
    
    /**
     * The cast is unchecked: the result type comes from the assignment, so a wrong view type fails
     * with ClassCastException where the result is used, not inside this method.
     */
    protected <T extends View> T findView(View viewItem, int id) {
        return (T)viewItem.findViewById(id);
    }
    
    /**
     * The text hooks default to the empty string, which is non-null, so unless a subclass returns
     * null the builder still gets an empty title, an empty message and all three buttons with
     * empty labels.
     */
    protected String getTitle(Context context) {
        return "";
    }
    
    protected String getMessage( Context context ) {
        return "";
    }
    
    /**
     * Zero means no icon, and setTitle skips setIcon for it.
     */
    protected int getTitleIconID(Context context) {
        return 0;
    }
    
    protected String getPositiveText(Context context) {
        return "";
    }
    
    protected String getNegativeText(Context context) {
        return "";
    }
    
    protected String getNeutralText(Context context) {
        return "";
    }
    
    /**
     * A null listener here makes setButtons fall back to defaultClickListener.
     */
    protected DialogInterface.OnClickListener getPositiveClickListener( Context context ) {
        return null;
    }
    
    protected DialogInterface.OnClickListener getNegativeClickListener( Context context ) {
        return null;
    }
    
    protected DialogInterface.OnClickListener getNeutralClickListener( Context context ) {
        return null;
    }
    
    /**
     * Cancelling goes through dismiss, so it ends the dialog the same way a default button press
     * does.
     */
    @Override
    public void onCancel(DialogInterface dialog) {
        dismiss();
    }
    
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
    	// The builder uses the activity context, while every hook below receives the application
    	// context instead.
    	Context ctx = getActivity();
    	AlertDialog.Builder builder = new AlertDialog.Builder(ctx);
    	setTitle(builder, ctx.getApplicationContext());
    	setContent(builder, ctx.getApplicationContext());
    	setButtons(builder, ctx.getApplicationContext());        

        return builder.create();
    }
    
    private void setButtons( AlertDialog.Builder builder, Context applicationContext) {
        // Each button is added only if its text is non-null, with the hook's listener or
        // defaultClickListener when that is null; for example, getNegativeText returning null
        // leaves the dialog with no negative button.
        String positiveText = getPositiveText(applicationContext);
        if ((positiveText != null) ){
            DialogInterface.OnClickListener listener = getPositiveClickListener(applicationContext);
            builder.setPositiveButton(positiveText, (listener!=null) ? listener : defaultClickListener);
        }
        String negativeText = getNegativeText( applicationContext );
        if ((negativeText != null) ){
        	 DialogInterface.OnClickListener listener = getNegativeClickListener(applicationContext);
             builder.setNegativeButton(negativeText, (listener!=null) ? listener : defaultClickListener);
        }
        String neutralText = getNeutralText(applicationContext);
        if ((neutralText != null) ){
            DialogInterface.OnClickListener listener = getNeutralClickListener(applicationContext);
            builder.setNeutralButton(neutralText, (listener!=null) ? listener : defaultClickListener);
        }
    }
    
    private void setContent(AlertDialog.Builder builder, Context applicationContext) {
        String message = getMessage(applicationContext);
        if (null !=message) {
            builder.setMessage(message);
        }
    }
 
    private void setTitle(AlertDialog.Builder builder, Context applicationContext) {
        String title = getTitle(applicationContext);
        if ((title != null) ){
            builder.setTitle(title);
        }
        int iconID = getTitleIconID( applicationContext);
        if (iconID != 0) {
            builder.setIcon(iconID);
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Runs super.onDismiss only while isShown is true and then clears it, so a second
        // dismissal callback after the first is ignored.
        synchronized (isShown) {
            if (isShown) {
                super.onDismiss(dialog);
                isShown = false;
            }
        }
    }
    
    @Override
    public void show(FragmentManager manager, String tag) {
        try {
            synchronized (isShown) {
                // A second show before onDismiss only logs a warning, so this method does not add
                // the same fragment instance again.
                if (!isShown) {
                    isShown = true;
                    super.show(manager, tag);
                } else {
                    Logger.warn("Fragment Shown already");
                }
            }
        } catch (Exception e) {
            // Exceptions from super.show are logged, and isShown is cleared so a later show can run.
            isShown = false;
            Logger.error(e.toString());
        }
    }
}
