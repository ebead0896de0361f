/*
 * Builds, once in the constructor, an oval linear gradient running from startColor at the bottom
 * through centerColor to endColor at the top, with a darkened pressed look. Instances compare and
 * hash by the three colours only, never by the drawable. ButtonTheme extends this with progress
 * colours.
 */
package com.avast.android.ui.view.maintile;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.StateListDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.os.Build;

public class ButtonBackground {

    /**
     * Created once and shared by every getDrawable call.
     */
    private final Drawable backgroundDrawable;

    protected final int startColor;

    protected final int centerColor;

    protected final int endColor;

    public ButtonBackground(final int startColor, final int centerColor, final int endColor) {
        this.startColor = startColor;
        this.centerColor = centerColor;
        this.endColor = endColor;
        backgroundDrawable = createDrawable(startColor, centerColor, endColor);
    }

    private Drawable createDrawable(final int startColor, final int centerColor, final int endColor) {
        GradientDrawable gradientDrawable;
        int[] colors = new int[]{startColor, centerColor, endColor};

        // The setColors route is used from Jelly Bean on; older versions pass orientation and
        // colours to the constructor instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            gradientDrawable = new GradientDrawable();
            gradientDrawable.setOrientation(GradientDrawable.Orientation.BOTTOM_TOP);
            gradientDrawable.setColors(colors);
        } else {
            gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP, colors);
        }

        gradientDrawable.setShape(GradientDrawable.OVAL);
        gradientDrawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);

        // A black oval at alpha 30 out of 255 serves as the press tint. Because setAlpha changes
        // the paint colour's alpha, getColor then returns translucent black.
        final ShapeDrawable shapeDrawable = new ShapeDrawable(new OvalShape());
        shapeDrawable.getPaint().setColor(Color.BLACK);
        shapeDrawable.getPaint().setAlpha(30);

        // From Lollipop on, the tint becomes the ripple colour over the gradient, and the shape
        // drawable itself is not used.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            return new RippleDrawable(ColorStateList.valueOf(shapeDrawable.getPaint().getColor()),
                    gradientDrawable, null );
        }

        final LayerDrawable pressedDrawable =
                new LayerDrawable(new Drawable[]{ gradientDrawable, shapeDrawable });

        // Older versions show the tint layered over the gradient while pressed. The empty state
        // set matches every state, so it must be added after the pressed state.
        final StateListDrawable drawable = new StateListDrawable();

        drawable.addState(new int[]{android.R.attr.state_pressed}, pressedDrawable);
        drawable.addState(new int[]{}, gradientDrawable);

        return drawable;
    }

    public Drawable getDrawable() {
        return backgroundDrawable;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }

        // Comparing getClass keeps a ButtonTheme from ever equalling a plain ButtonBackground with
        // the same gradient.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        final ButtonBackground that = (ButtonBackground) o;

        if (startColor != that.startColor) {
            return false;
        }
        if (centerColor != that.centerColor) {
            return false;
        }
        return endColor == that.endColor;
    }

    @Override
    public int hashCode() {
        // Combines the three colours with the usual factor of 31, consistent with equals.
        int result = startColor;
        result = 31 * result + centerColor;
        result = 31 * result + endColor;
        return result;
    }
}
