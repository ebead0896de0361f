/*
 * Draws a decorative sky of clouds, stars and random dots that can slide out to both sides.
 * Sprites are rebuilt whenever layout changes the view's bounds and are sorted into a left map and
 * a right map. On each draw every sprite's x position is blended between its placed spot and an
 * off-screen spot by progress. The animator from getDisappearAnimation moves progress from 1 to 0
 * and redraws, so left sprites exit to the left and right sprites to the right.
 */
package app.velroto.avg.com.fastcharging.charging;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.support.graphics.drawable.VectorDrawableCompat;
import android.util.AttributeSet;
import android.view.View;

import app.velroto.avg.com.fastcharging.R;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

public class SkyView extends View {

    /**
     * Keyed by Drawable instance, so each placed sprite needs its own drawable object.
     */
    private Map<Drawable, SpritePlacement> leftSprites = new HashMap<>();
    private Map<Drawable, SpritePlacement> rightSprites = new HashMap<>();
    private Random random = new Random();
    /**
     * At 1 sprites sit where they were placed; at 0 they are fully shifted off to their side.
     */
    private float progress = 1;

    public SkyView(Context context) {
        super(context);
    }

    public SkyView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SkyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Only a bounds change re-places sprites, so dots get new random spots only after a
        // resize.
        if (changed) {
            placeSprites();
        }
    }

    /**
     * Places the cloud, star and randomly positioned dot sprites for the current view size.
     */
    private void placeSprites() {
        // Old sprites are dropped first; while the view has zero width or height the maps stay
        // empty and nothing is drawn.
        leftSprites.clear();
        rightSprites.clear();
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        if (width > 0 && height > 0) {

            placeClouds(width, height);

            placeStars(width, height);

            placeDots(width, height);
        }
    }

    /**
     * Positions are fractions of the view size; with width 800 and height 900, cloud01 sits at
     * (100, 300).
     */
    private void placeClouds(int width, int height) {
        Drawable drawable1 = VectorDrawableCompat.create(getResources(), R.drawable.cloud01, null);
        // Bounds start at the origin, so position comes only from the canvas translation in draw.
        drawable1.setBounds(0,0,drawable1.getIntrinsicWidth(),drawable1.getIntrinsicHeight());
        leftSprites.put(drawable1, new SpritePlacement(width / 8, height / 3, 1f));

        Drawable drawable2 = VectorDrawableCompat.create(getResources(), R.drawable.cloud02, null);
        drawable2.setBounds(0,0,drawable2.getIntrinsicWidth(),drawable2.getIntrinsicHeight());
        rightSprites.put(drawable2, new SpritePlacement(width / 2, height / 6, 1f));

        Drawable drawable3 = VectorDrawableCompat.create(getResources(), R.drawable.cloud03, null);
        drawable3.setBounds(0,0,drawable3.getIntrinsicWidth(),drawable3.getIntrinsicHeight());
        rightSprites.put(drawable3, new SpritePlacement(width * 2 / 3, height * 4 / 9, 1f));

    }

    /**
     * Each star gets a separate drawable because reusing one instance as a map key would replace
     * the earlier placement.
     */
    private void placeStars(int width, int height) {
        Drawable drawable1 = VectorDrawableCompat.create(getResources(), R.drawable.star, null);
        drawable1.setBounds(0,0,drawable1.getIntrinsicWidth(),drawable1.getIntrinsicHeight());
        rightSprites.put(drawable1, new SpritePlacement(width * 4 / 5, height / 9, 1f));

        Drawable drawable2 = VectorDrawableCompat.create(getResources(), R.drawable.star, null);
        drawable2.setBounds(0,0,drawable2.getIntrinsicWidth(),drawable2.getIntrinsicHeight());
        leftSprites.put(drawable2, new SpritePlacement(width / 5, height / 6, 1f));

        Drawable drawable3 = VectorDrawableCompat.create(getResources(), R.drawable.star, null);
        drawable3.setBounds(0,0,drawable3.getIntrinsicWidth(),drawable3.getIntrinsicHeight());
        leftSprites.put(drawable3, new SpritePlacement(width / 7, height / 2, 1f));

        Drawable drawable4 = VectorDrawableCompat.create(getResources(), R.drawable.star, null);
        drawable4.setBounds(0,0,drawable4.getIntrinsicWidth(),drawable4.getIntrinsicHeight());
        rightSprites.put(drawable4, new SpritePlacement(width * 3 / 4, height / 3, 1f));

        Drawable drawable5 = VectorDrawableCompat.create(getResources(), R.drawable.star, null);
        drawable5.setBounds(0,0,drawable5.getIntrinsicWidth(),drawable5.getIntrinsicHeight());
        rightSprites.put(drawable5, new SpritePlacement(width * 4 / 7, height * 5 / 9, 1f));
    }

    private void placeDots(int width, int height) {
        // the bound is drawn again on every iteration
        for (int i = 0; i < random.nextInt(8) + 20; i++) {
            Drawable drawable = VectorDrawableCompat.create(getResources(), R.drawable.dot, null);
            // X lies in [0, width minus dot width minus 2); Random.nextInt throws
            // IllegalArgumentException if that bound is not positive.
            int offsetX = random.nextInt(width - drawable.getIntrinsicWidth() - 2);
            // Y may reach one and a half times the view height, so some dots start below the
            // visible area.
            int offsetY = random.nextInt(height * 3 / 2 - drawable.getIntrinsicHeight());
            drawable.setBounds(0,0,drawable.getIntrinsicWidth(),drawable.getIntrinsicHeight());
            // A dot in the left half slides out to the left, any other to the right.
            if (offsetX < width / 2) {
                leftSprites.put(drawable, new SpritePlacement(offsetX, offsetY, 1f));
            } else {
                rightSprites.put(drawable, new SpritePlacement(offsetX, offsetY, 1f));
            }
        }
    }

    /**
     * Draw the star sprites.
     * This is called by the android framework.
     * @param canvas on which to paint
     */
    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);

        for (Drawable sprite : leftSprites.keySet()) {
            SpritePlacement placement = leftSprites.get(sprite);
            // Blends from -300 at progress 0 to offsetX at 1; offsetX 100 at progress 0.5 gives
            // -300 + 0.5 * 400 = -100.
            float currentOffset = -300 + progress * (placement.offsetX + 300);

            // Each translate and scale is undone in reverse order, so the next sprite starts from
            // the untransformed canvas.
            canvas.translate(currentOffset, placement.offsetY);
            canvas.scale(placement.scale, placement.scale);
            sprite.draw(canvas);
            canvas.scale(1f/placement.scale, 1f/placement.scale);
            canvas.translate(-currentOffset, -placement.offsetY);
        }

        for (Drawable sprite : rightSprites.keySet()) {
            SpritePlacement placement = rightSprites.get(sprite);
            // Blends from the right edge at progress 0 to offsetX at 1; width 1000, offsetX 600 at
            // progress 0.5 gives 800.
            float currentOffset = getWidth() + progress * (placement.offsetX - getWidth());

            canvas.translate(currentOffset, placement.offsetY);
            canvas.scale(placement.scale, placement.scale);
            sprite.draw(canvas);
            canvas.scale(1f/placement.scale, 1f/placement.scale);
            canvas.translate(-currentOffset, -placement.offsetY);
        }
    }

    /**
     * Returns an unstarted animator from 1 to 0; the caller must start it, and each frame stores
     * progress and requests a redraw.
     */
    public ValueAnimator getDisappearAnimation() {
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(1f, 0f);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                progress = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        return valueAnimator;
    }

    /**
     * Placed position in view pixels plus a draw scale, which every placement here sets to 1.
     */
    private class SpritePlacement {
        int offsetX;
        int offsetY;
        float scale;

        public SpritePlacement(int offsetX, int offsetY, float scale) {
            this.offsetX = offsetX;
            this.offsetY = offsetY;
            this.scale = scale;
        }
    }
}
