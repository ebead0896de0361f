/*
 * Swipe-to-dismiss behavior that can block swipes starting on a given ad view. Each intercepted
 * touch records whether it falls outside the ad's visible area before the superclass handles the
 * event. canSwipeDismissView returns that flag, unless remote config turns the check off, in which
 * case every swipe is allowed.
 */
package app.velroto.avg.com.fastcharging.charging;

import android.graphics.Rect;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.SwipeDismissBehavior;
import android.view.MotionEvent;
import android.view.View;

import com.ixvozo.toolkit.config.ConfigManager;
import com.ixvozo.toolkit.services.ModuleManager;

public class SwipeChildDismissBehavior extends SwipeDismissBehavior<View> {

    private boolean swipeAllowed;
    private View adView;

    public SwipeChildDismissBehavior(View adView) {
        super();
        this.adView = adView;
    }

    @Override
    public boolean canSwipeDismissView(View child) {

        ConfigManager configManager = ModuleManager.INSTANCE.getModule(ConfigManager.class);
        // Reads config key 85000 under the name "isAdSwipable", defaulting to true, so the ad
        // check applies unless config sets it false.
        boolean isAdSwipable = configManager.getConfigStore().getBooleanOr(85000, "isAdSwipable", true);

        if (!isAdSwipable) {
            return true;
        } else {
            return swipeAllowed;
        }

    }

    @Override
    public boolean onInterceptTouchEvent(CoordinatorLayout parent, View child, MotionEvent event) {

        // swiping is only allowed when the touch is outside the ad view
        boolean allow = true;
        final Rect r = new Rect();
        // When the ad has no visible area this returns false and allow stays true.
        if (adView.getGlobalVisibleRect(r)){
            final int[] parentLocation = new int[2];
            parent.getLocationInWindow(parentLocation);
            // Event coordinates are relative to the parent, so the parent's window offset is added
            // to compare them with the ad's visible rect.
            int x = (int) event.getX() + parentLocation[0];
            int y = (int) event.getY() + parentLocation[1];
            allow = !(r.contains(x,y));
        }

        swipeAllowed = allow;

        return super.onInterceptTouchEvent(parent,child,event);
    }

}
