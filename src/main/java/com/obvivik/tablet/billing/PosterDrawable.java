/*
 * Composite drawable that lays out four app icon badges (large, medium and two small) and a count
 * label badge on a poster. A bounds change derives a scale from the bounds width divided by the
 * base poster width and pushes it to every badge. Draw then centres each badge on an anchor point
 * read from resources and scaled by the same factor. Badges are drawn from the fourth icon back to
 * the first, with the count last, so earlier icons and the count end up on top.
 */
package com.obvivik.tablet.billing;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import com.obvivik.tablet.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Drawable containing app icons
 */
public class PosterDrawable extends Drawable {
    private final Resources resources;
    /**
     * Badges are held in index order large, medium, small, small. Draw depends on exactly these
     * four entries.
     */
    private final List<BadgeDrawable> badges = new ArrayList<BadgeDrawable>(4);
    private final BadgeDrawable countBadge;
    /**
     * Both start at -1 but are overwritten from resources in the constructor.
     */
    private int width = -1;
    private int height = -1;
    private float scale = 1.0f;

    public PosterDrawable(Resources resources, List<Drawable> iconList, int count) {
        this.resources = resources;

        // Only the first four icons are used. A shorter list would make the get calls below fail,
        // so it is rejected up front; any extra icons are ignored.
        if (iconList.size() < 4) {
            throw new IllegalArgumentException("Too few icons provided in imageList");
        }
        badges.add(BadgeDrawable.createLargeIconBadge(resources, iconList.get(0)));
        badges.add(BadgeDrawable.createMediumIconBadge(resources, iconList.get(1)));
        badges.add(BadgeDrawable.createSmallIconBadge(resources, iconList.get(2)));
        badges.add(BadgeDrawable.createSmallIconBadge(resources, iconList.get(3)));
        countBadge = BadgeDrawable.createTextBadge(resources, String.valueOf(count));

        // Read intrinsic width and height of this object
        width = this.resources.getDimensionPixelSize(R.dimen.feed_poster_width);
        height = this.resources.getDimensionPixelSize(R.dimen.feed_poster_height);
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        int baseIntrinsicWidth = resources.getDimensionPixelSize(R.dimen.feed_poster_width);
        // The scale is relative to the base width: bounds 300 wide on a 200 base give 1.5.
        scale = (float) bounds.width() / (float) baseIntrinsicWidth;
        width = (int) (baseIntrinsicWidth * scale);
        height = (int) (resources.getDimensionPixelSize(R.dimen.feed_poster_height) * scale);

        // Set scales for badges
        for (BadgeDrawable badge : badges) {
            badge.setScale(scale);
        }
        countBadge.setScale(scale);
    }

    @Override
    public void draw(Canvas canvas) {
        drawIconAt(canvas, badges.get(3), R.dimen.feed_fourth_icon_x, R.dimen.feed_fourth_icon_y);
        drawIconAt(canvas, badges.get(2), R.dimen.feed_third_icon_x, R.dimen.feed_third_icon_y);
        drawIconAt(canvas, badges.get(1), R.dimen.feed_second_icon_x, R.dimen.feed_second_icon_y);
        drawIconAt(canvas, badges.get(0), R.dimen.feed_first_icon_x, R.dimen.feed_first_icon_y);
        drawIconAt(canvas, countBadge, R.dimen.feed_count_icon_x, R.dimen.feed_count_icon_y);
    }

    private void drawIconAt(Canvas canvas, Drawable drawable, int xPositionId, int yPositionId) {
        // Anchors are in base pixels and get scaled here. The badge is then shifted by half its
        // scaled size so the anchor becomes its centre: anchor x 100 at scale 1.5 with a 60-wide
        // badge gives x = 150 - 30 = 120.
        int logoAnchorY = (int) (resources.getDimensionPixelSize(yPositionId) * scale);
        int logoAnchorX = (int) (resources.getDimensionPixelSize(xPositionId) * scale);
        int badgeHeight = drawable.getIntrinsicHeight();
        int badgeWidth = drawable.getIntrinsicWidth();
        int x = logoAnchorX - (badgeWidth / 2);
        int y = logoAnchorY - (badgeHeight / 2);

        // Badges draw from their own origin. The canvas is moved to the badge's corner, then moved
        // back, which leaves it unchanged for the next badge.
        canvas.translate(x, y);
        drawable.draw(canvas);
        canvas.translate(-x, -y);
    }

    @Override
    public int getIntrinsicHeight() {
        return height;
    }

    @Override
    public int getIntrinsicWidth() {
        return width;
    }

    /**
     * Alpha and colour filter are ignored and not forwarded to the badges.
     */
    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

}
