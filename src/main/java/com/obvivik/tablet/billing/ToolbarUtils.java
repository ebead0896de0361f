/*
 * Status bar helpers for screens that draw under the status bar. setupWindow lets the window's
 * content run behind a transparent status bar (translucent on KitKat); the checks tell whether a
 * window does so, and addStatusBarPadding moves a toolbar or header below the status bar again.
 * Callers use these under several names; each name below delegates to one of the methods.
 */
package com.obvivik.tablet.billing;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

public final class ToolbarUtils {

    private ToolbarUtils() {
    }

    public static void setupWindow(Window window) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            View decor = window.getDecorView();
            decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    public static boolean isStatusBarTranslucent(Window window) {
        return (window.getAttributes().flags & WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS) != 0;
    }

    public static boolean isLayoutBehindStatusBar(Window window) {
        return (window.getDecorView().getSystemUiVisibility() & View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN) != 0;
    }

    /**
     * Adds the status bar height to the view's top padding (and to its height when that is fixed).
     */
    public static void addStatusBarPadding(View view) {
        int statusBarHeight = getStatusBarHeight(view.getContext());
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + statusBarHeight, view.getPaddingRight(),
                view.getPaddingBottom());
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params != null && params.height > 0) {
            params.height += statusBarHeight;
            view.setLayoutParams(params);
        }
    }

    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    public static void setStatusBarColor(Activity activity, int colorRes) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            activity.getWindow().setStatusBarColor(ContextCompat.getColor(activity, colorRes));
        }
    }

    /**
     * Tints the toolbar's navigation and overflow icons for a light (dark icons) or dark (white
     * icons) toolbar background.
     */
    public static void setLightBackground(Toolbar toolbar, boolean light) {
        int color = light ? Color.BLACK : Color.WHITE;
        Drawable navigation = toolbar.getNavigationIcon();
        if (navigation != null) {
            navigation.mutate().setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
        }
        Drawable overflow = toolbar.getOverflowIcon();
        if (overflow != null) {
            overflow.mutate().setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
        }
    }

    // The same helpers under the names the screens call them by.

    public static void prepareStatusBar(Window window) {
        setupWindow(window);
    }

    public static void makeStatusBarTranslucent(Window window) {
        setupWindow(window);
    }

    public static void setTranslucentStatusBar(Window window) {
        setupWindow(window);
    }

    public static void makeStatusBarTransparent(Window window) {
        setupWindow(window);
    }

    public static void styleWindow(Window window) {
        setupWindow(window);
    }

    public static void applyTranslucentStatusBar(Window window) {
        setupWindow(window);
    }

    public static boolean hasTranslucentStatusBar(Window window) {
        return isStatusBarTranslucent(window);
    }

    public static boolean isTranslucent(Window window) {
        return isStatusBarTranslucent(window);
    }

    public static boolean isWindowTranslucent(Window window) {
        return isStatusBarTranslucent(window);
    }

    public static boolean isTranslucentStatus(Window window) {
        return isStatusBarTranslucent(window);
    }

    public static boolean hasTranslucentStatus(Window window) {
        return isStatusBarTranslucent(window);
    }

    public static boolean hasTransparentStatusBar(Window window) {
        return isLayoutBehindStatusBar(window);
    }

    public static boolean isDrawingSystemBars(Window window) {
        return isLayoutBehindStatusBar(window);
    }

    public static boolean isDrawnBehindStatusBar(Window window) {
        return isLayoutBehindStatusBar(window);
    }

    public static boolean isLayoutFullscreen(Window window) {
        return isLayoutBehindStatusBar(window);
    }

    public static boolean isDrawingBehindStatusBar(Window window) {
        return isLayoutBehindStatusBar(window);
    }

    public static void applyStatusBarPadding(View view) {
        addStatusBarPadding(view);
    }

    public static void applyInsets(View view) {
        addStatusBarPadding(view);
    }

    public static void addStatusBarInset(View view) {
        addStatusBarPadding(view);
    }

    public static void adjustForStatusBar(View view) {
        addStatusBarPadding(view);
    }

    public static void adjustViewForWindow(View view) {
        addStatusBarPadding(view);
    }

    public static int getTopOffset(Context context) {
        return getStatusBarHeight(context);
    }
}
