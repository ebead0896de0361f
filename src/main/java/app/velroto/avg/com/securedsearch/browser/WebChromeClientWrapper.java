/*
 * Shows full-screen HTML5 video for a WebView by placing the page's custom view in a host
 * container. Pressing Back or the end of playback closes it, and an optional loading view is shown
 * until the media player is prepared. The IWebChromeCallback is told about full-screen entry and
 * exit and page load progress. onShowCustomView and onHideCustomView are paired through the stored
 * CustomViewCallback, which is told when the custom view is removed.
 */
package app.velroto.avg.com.securedsearch.browser;

import android.media.MediaPlayer;
import android.view.KeyEvent;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.VideoView;

import com.ixvozo.toolkit.log2.Logger;

public class WebChromeClientWrapper extends WebChromeClient implements MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener, MediaPlayer.OnPreparedListener, View.OnKeyListener {

    public WebChromeClientWrapper(ViewGroup container, View loadingView, WebView webView,
                                  IWebChromeCallback callback) {
        this.container = container;
        this.loadingView = loadingView;
        this.webView = webView;
        this.chromeCallback = callback;
    }

    private final ViewGroup container;
    private final View loadingView;
    private final WebView webView;
    private final IWebChromeCallback chromeCallback;
    /**
     * Set between show and hide; it stays null when the WebView supplied a chromium callback.
     */
    private CustomViewCallback callback;

    @Override
    public void onShowCustomView(View view, int requestedOrientation, CustomViewCallback callback) {
        // requestedOrientation is ignored and the view is shown the same way as in the
        // two-argument form.
        onShowCustomView(view, callback);
    }

    @Override
    public void onShowCustomView(View view, CustomViewCallback callback) {
        Logger.trace();
        // Views that are not FrameLayouts are ignored entirely: nothing is added, stored or
        // reported.
        if (!(view instanceof FrameLayout)) {
            return;
        }

        // Callbacks whose class name contains ".chromium." are not kept, so onHideCustomView never
        // calls onCustomViewHidden on them.
        if ((callback != null) && !callback.getClass().getName().contains(".chromium.")) {
            this.callback = callback;
        }

        View focusedChild = ((FrameLayout) view).getFocusedChild();
        // A focused VideoView gets the media listeners. Anything else, including a null child,
        // goes to setupSurfaceView.
        if (focusedChild instanceof VideoView) {
            setupVideoView(((VideoView) focusedChild));
        } else {
            setupSurfaceView(focusedChild);
        }

        container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // The container takes focus so its key listener receives the Back key while the video is
        // shown.
        container.setFocusableInTouchMode(true);
        container.requestFocus();
        container.setOnKeyListener(this);
        if (chromeCallback != null) {
            chromeCallback.onEnteredFullScreenMode();
        }
    }

    @Override
    public void onHideCustomView() {
        Logger.trace();
        // Every child of the container is removed, not only the view added in onShowCustomView.
        container.setOnKeyListener(null);
        container.removeAllViews();
        if (callback != null) {
            callback.onCustomViewHidden();
            // Cleared so a second hide, for example Back after completion, does not notify the
            // WebView twice.
            this.callback = null;
        }
        if (chromeCallback != null) {
            chromeCallback.onExitedFullScreenMode();
        }
    }

    private void setupVideoView(VideoView video) {
        video.setOnPreparedListener(this);
        video.setOnCompletionListener(this);
        video.setOnErrorListener(this);
    }

    private void setupSurfaceView(View surface) {
        // The end-of-video script is injected only if JavaScript is enabled and the child is a
        // SurfaceView.
        if ((webView != null) && webView.getSettings().getJavaScriptEnabled() && (surface instanceof SurfaceView)) {
            // The script attaches an 'ended' listener once per new first video element. It calls
            // _VideoEnabledWebView.notifyVideoEnd, so that object must exist in the page.
            String js = "javascript:";
            js += "var _ytrp_html5_video_last;";
            js += "var _ytrp_html5_video = document.getElementsByTagName('video')[0];";
            js += "if (_ytrp_html5_video != undefined && _ytrp_html5_video != _ytrp_html5_video_last) {";
            js += "_ytrp_html5_video_last = _ytrp_html5_video;";
            js += "function _ytrp_html5_video_ended() {";
            js += "_VideoEnabledWebView.notifyVideoEnd();";
            js += "}";
            js += "_ytrp_html5_video.addEventListener('ended', _ytrp_html5_video_ended);";
            js += "}";
            webView.loadUrl(js);
        }
    }

    @Override
    public void onProgressChanged(WebView view, int progress) {
        if (chromeCallback != null) {
            chromeCallback.onProgressChanged(progress);
        }
    }

    @Override
    public View getVideoLoadingProgressView() {
        View view;
        if (loadingView != null) {
            // Stays visible until onPrepared hides it.
            loadingView.setVisibility(View.VISIBLE);
            view = loadingView;
        } else {
            view = super.getVideoLoadingProgressView();
        }
        return view;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        if (loadingView != null) {
            loadingView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // The end of playback closes full-screen mode the same way Back does.
        onHideCustomView();
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        // Returning false makes MediaPlayer call onCompletion next, so an error also closes
        // full-screen mode.
        return false;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        boolean consumed = false;
        // Only the release of Back closes the view; the key-down event is left unconsumed.
        if ((event.getAction() == KeyEvent.ACTION_UP) && (keyCode == KeyEvent.KEYCODE_BACK)) {
            onHideCustomView();
            consumed = true;
        }
        return consumed;
    }
}
