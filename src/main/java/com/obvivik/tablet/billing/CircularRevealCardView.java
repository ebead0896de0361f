/*
 * CardView that hands reveal state, scrim color, overlay drawable and drawing to a RevealHelper.
 * draw and isOpaque go through the helper when one is set and fall back to CardView otherwise.
 * drawCardView and isOpaqueCardView expose CardView's own behavior, so code holding this widget
 * can reach it past those overrides.
 */
package com.obvivik.tablet.billing;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.CardView;

public class CircularRevealCardView extends CardView implements RevealWidget {

    /**
     * Only draw and isOpaque check this for null, falling back to CardView while it is unset.
     */
    private RevealHelper delegate;


    @Override
    public void startReveal() {
        delegate.startReveal();
    }

    @Override
    public void stopReveal() {
        delegate.stopReveal();
    }

    @Override
    public void setRevealInfo(RevealInfo revealInfo) {
        delegate.setRevealInfo(revealInfo);
    }

    @Override
    public RevealInfo getRevealInfo() {
        return delegate.getRevealInfo();
    }

    @Override
    public void setCircularRevealScrimColor(int color) {
        delegate.setScrimColor(color);
    }

    @Override
    public int getCircularRevealScrimColor() {
        return delegate.getScrimColor();
    }

    public Drawable getCircularRevealOverlayDrawable() {
        return delegate.getOverlayDrawable();
    }

    @Override
    public void setCircularRevealOverlayDrawable(Drawable drawable) {
        delegate.setOverlayDrawable(drawable);
    }

    @Override
    public void draw(Canvas canvas) {
        if (delegate != null)
            delegate.draw(canvas);
        else super.draw(canvas);
    }

    @Override
    public void drawCardView(Canvas canvas) {
        // Calls CardView.draw directly, skipping the override above, so drawing from here does not
        // loop back into the helper.
        super.draw(canvas);
    }

    @Override
    public boolean isOpaque() {
        if (delegate != null)
            return delegate.isOpaque();
        else return super.isOpaque();
    }

    @Override
    public boolean isOpaqueCardView() {
        return super.isOpaque();
    }

    protected CircularRevealCardView() {
        super(null);
    }

}
