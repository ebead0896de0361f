/*
 * FrameLayout base for status cards. Each constructor asks the subclass for its content view and
 * adds it as the first child. show and hide toggle visibility and keep a shown flag in step with
 * it.
 */
package com.avast.android.mobilesecurity.app.vault.main.statuscard.cards;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public abstract class BaseStatusCard extends FrameLayout {

    /**
     * Changes only through show and hide; calling setVisibility directly leaves it stale.
     */
    private boolean shown;

    public BaseStatusCard(Context context) {
        super(context);
        addContentView();
    }

    public BaseStatusCard(Context context, AttributeSet attrs) {
        super(context, attrs);
        addContentView();
    }

    public BaseStatusCard(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        addContentView();
    }

    /**
     * Runs from every constructor, before subclass field initializers and constructor bodies. When
     * createContentView returns null, no child is added and getContentView returns null.
     */
    protected void addContentView() {
        View contentView = createContentView();
        if (contentView != null) {
            addView(contentView);
        }
    }

    public abstract View createContentView();

    public void show() {
        setVisibility(VISIBLE);
        shown = true;
    }

    public void hide() {
        setVisibility(GONE);
        shown = false;
    }

    public boolean isCardShown() {
        return shown;
    }

    protected final View getContentView() {
        // Depends on the content view being child 0, which holds as long as it is the first view
        // added.
        return getChildAt(0);
    }
}
