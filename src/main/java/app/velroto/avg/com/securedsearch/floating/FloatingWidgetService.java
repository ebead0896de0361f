package app.velroto.avg.com.securedsearch.floating;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.os.Build;
import android.os.IBinder;
import android.provider.Settings;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import app.velroto.avg.com.securedsearch.R;
import app.velroto.avg.com.securedsearch.SearchActivity;
import app.velroto.avg.com.securedsearch.dao.SecuredSearchSharedPref;

/**
 * Shows the floating search button over other apps while the floating-widget quick launch mode is
 * on. A tap opens SearchActivity; the button can be dragged and keeps its place.
 */
public class FloatingWidgetService extends Service {

    private WindowManager windowManager;
    private ImageView widget;

    public static void enableService(Context context) {
        context.startService(new Intent(context, FloatingWidgetService.class));
    }

    public static void disableService(Context context) {
        context.stopService(new Intent(context, FloatingWidgetService.class));
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (widget == null) {
            // Without the overlay permission there is nothing to show.
            if (Build.VERSION.SDK_INT >= 23 && !Settings.canDrawOverlays(this)) {
                stopSelf();
                return START_NOT_STICKY;
            }
            showWidget();
        }
        return START_STICKY;
    }

    private void showWidget() {
        windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        final SecuredSearchSharedPref pref = new SecuredSearchSharedPref(this);
        final WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT,
                Build.VERSION.SDK_INT >= 26 ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                        : WindowManager.LayoutParams.TYPE_PHONE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
        params.gravity = Gravity.TOP | Gravity.START;
        // Until the button was first moved it starts at the top left.
        Point position = pref.getFloatingWidgetPosition();
        if (position != null) {
            params.x = position.x;
            params.y = position.y;
        }

        widget = new ImageView(this);
        widget.setImageResource(R.drawable.ss_floating_widget_bapp);
        widget.setOnTouchListener(new View.OnTouchListener() {
            private int startX;
            private int startY;
            private float touchX;
            private float touchY;
            private boolean moved;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        startX = params.x;
                        startY = params.y;
                        touchX = event.getRawX();
                        touchY = event.getRawY();
                        moved = false;
                        return true;
                    case MotionEvent.ACTION_MOVE:
                        int dx = (int) (event.getRawX() - touchX);
                        int dy = (int) (event.getRawY() - touchY);
                        if (Math.abs(dx) > 10 || Math.abs(dy) > 10) {
                            moved = true;
                        }
                        params.x = startX + dx;
                        params.y = startY + dy;
                        windowManager.updateViewLayout(widget, params);
                        return true;
                    case MotionEvent.ACTION_UP:
                        if (moved) {
                            pref.setFloatingWidgetPosition(new Point(params.x, params.y));
                        } else {
                            openSearch();
                        }
                        return true;
                    default:
                        return false;
                }
            }
        });
        windowManager.addView(widget, params);
    }

    private void openSearch() {
        Intent intent = new Intent(this, SearchActivity.class);
        intent.putExtra(SearchActivity.EXTRA_TRIGGERED_SOURCE, "FloatingWidget");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    @Override
    public void onDestroy() {
        if (widget != null) {
            windowManager.removeView(widget);
            widget = null;
        }
        super.onDestroy();
    }
}
