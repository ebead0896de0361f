/*
 * Status card that warns the vault is almost full or full, built on a BottomSheetLayout with a
 * primary remove-limit action and a secondary dismiss action. Clicks go to a DialogActions handler
 * supplied after construction. setFull switches the icon, the title and the dismiss label, then
 * shows the card.
 */
package com.avast.android.mobilesecurity.app.vault.main.statuscard.cards;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.obvivik.tablet.R;
import com.obvivik.tablet.billing.DialogActions;
import com.avast.android.ui.view.BottomSheetLayout;

public class VaultLimitStatusCard extends BaseStatusCard {
    /**
     * Holds the last value passed to setFull; false until setFull is first called.
     */
    private boolean full;
    private DialogActions eventsHandler;

    public VaultLimitStatusCard(Context context) {
        super(context);
    }

    public VaultLimitStatusCard(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VaultLimitStatusCard(Context context, AttributeSet attrs,
            int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public View createContentView() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // Inflated without attaching, because BaseStatusCard.addContentView adds the returned view
        // itself.
        BottomSheetLayout inflated = (BottomSheetLayout) inflater.inflate(R.layout.view_vault_limit_status_card, this, false);

        inflated.setPrimaryAction(getContext().getText(R.string.vault_limit_status_card_remove_limit_action), new OnClickListener() {
            @Override
            public void onClick(View v) {
                // This listener is created in the constructor, before setEventsHandler can run, so
                // any click before a handler is set is ignored.
                if (eventsHandler != null) {
                    eventsHandler.onConfirm();
                }
            }
        });
        inflated.setSecondaryAction(getContext().getText(R.string.vault_limit_status_card_dismiss_action), new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (eventsHandler != null) {
                    eventsHandler.onDismiss();
                }
            }
        });
        return inflated;
    }

    public void setEventsHandler(DialogActions eventsHandler) {
        this.eventsHandler = eventsHandler;
    }

    public void setFull(boolean full) {
        this.full = full;
        // getContentView returns child 0, which is the BottomSheetLayout inflated above; this cast
        // depends on that.
        BottomSheetLayout contentView = (BottomSheetLayout) getContentView();

        contentView.setIcon(this.full ? R.drawable.ic_warning_white_24_px
                : R.drawable.ic_info_white_24_px);
        contentView.setTitleText(this.full ? R.string.vault_limit_status_card_full_title
                : R.string.vault_limit_status_card_almost_full_title);

        // The dismiss label is supplied only when the card is not full. setFull(true) passes null
        // here, while setFull(false) passes the dismiss string.
        String dismissActionText = this.full ? null : getContext().getString(
                R.string.vault_limit_status_card_dismiss_action);
        contentView.setSecondaryActionText(dismissActionText);

        // Any setFull call makes the card visible, whichever value is passed.
        show();
    }

    public boolean isFull() {
        return this.full;
    }
}
