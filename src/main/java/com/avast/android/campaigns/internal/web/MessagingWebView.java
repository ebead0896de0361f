package com.avast.android.campaigns.internal.web;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.avast.android.campaigns.CampaignsLog;
import com.avast.android.campaigns.ContentLoadListener;
import com.avast.android.campaigns.ContentScrollListener;
import com.avast.android.campaigns.MessagingKey;
import com.avast.android.campaigns.OverlayListener;
import com.avast.android.campaigns.SubscriptionOffer;
import com.avast.android.campaigns.data.pojo.Action;
import com.avast.android.campaigns.internal.web.actions.EventAction;
import com.avast.android.campaigns.internal.web.actions.PurchaseAction;
import com.avast.android.campaigns.internal.web.actions.WebAction;

import java.io.File;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Shows a messaging's HTML page from the campaigns library's cache (files/campaigns/<content file>),
 * without network loads of its own. The page reports what the user does through links of the form
 * campaign-action://<type>?... (type purchase with sku or offer, action with uri or intent and
 * package, event, close; each may carry category, action and label for tracking), handed to the
 * overlay listener as web actions.
 */
public class MessagingWebView extends WebView {

    public static final String ACTION_SCHEME = "campaign-action";

    private ContentScrollListener contentScrollListener;
    private ContentLoadListener contentLoadListener;
    private OverlayListener overlayListener;
    private MessagingKey messagingKey;
    private List<SubscriptionOffer> offers = Collections.emptyList();
    private String contentFilename;

    public MessagingWebView(Context context) {
        super(context);
        getSettings().setBlockNetworkLoads(true);
        setWebViewClient(new MessagingClient());
    }

    public void setContentScrollListener(ContentScrollListener contentScrollListener) {
        this.contentScrollListener = contentScrollListener;
    }

    public void setContentLoadListener(ContentLoadListener contentLoadListener) {
        this.contentLoadListener = contentLoadListener;
    }

    public void setOverlayListener(OverlayListener overlayListener) {
        this.overlayListener = overlayListener;
    }

    public void setMessagingKey(MessagingKey messagingKey) {
        this.messagingKey = messagingKey;
    }

    public void setOffers(List<SubscriptionOffer> offers) {
        this.offers = offers != null ? offers : Collections.<SubscriptionOffer>emptyList();
    }

    public void setContentFilename(String contentFilename) {
        this.contentFilename = contentFilename;
    }

    public void loadContent() {
        File file = TextUtils.isEmpty(contentFilename) ? null
                : new File(new File(getContext().getFilesDir(), "campaigns"), contentFilename);
        if (file == null || !file.isFile()) {
            CampaignsLog.log.warn("No content for messaging " + messagingKey);
            if (overlayListener != null) {
                overlayListener.onOverlayError("Content not found: " + contentFilename);
            }
            return;
        }
        try {
            String html = new String(java.nio.file.Files.readAllBytes(file.toPath()), Charset.forName("UTF-8"));
            loadDataWithBaseURL(file.getParentFile().toURI().toString(), html, "text/html", "UTF-8", null);
        } catch (IOException e) {
            if (overlayListener != null) {
                overlayListener.onOverlayError("Content not readable: " + e.getMessage());
            }
        }
    }

    /**
     * The SKUs of the offers the page shows.
     */
    public List<String> getVisibleOffersSkuList() {
        List<String> skus = new ArrayList<>();
        for (SubscriptionOffer offer : offers) {
            skus.add(offer.getSku());
        }
        return skus;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (contentScrollListener != null) {
            contentScrollListener.onScrollChanged(l, t);
        }
    }

    private WebAction createAction(Uri uri) {
        String type = uri.getHost() != null ? uri.getHost() : "";
        String category = uri.getQueryParameter("category");
        String action = uri.getQueryParameter("action");
        String label = uri.getQueryParameter("label");
        switch (type) {
            case "purchase":
                return new PurchaseAction(findOffer(uri.getQueryParameter("offer")), uri.getQueryParameter("sku"), category, action, label);
            case "action":
                return new Action(uri.getQueryParameter("uri"), uri.getQueryParameter("intent"), uri.getQueryParameter("package"),
                        category, action, label);
            default:
                return new EventAction(type, category, action, label);
        }
    }

    private SubscriptionOffer findOffer(String offerId) {
        if (offerId != null) {
            for (SubscriptionOffer offer : offers) {
                if (offerId.equals(offer.getId())) {
                    return offer;
                }
            }
        }
        return null;
    }

    private class MessagingClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Uri uri = Uri.parse(url);
            if (!ACTION_SCHEME.equals(uri.getScheme())) {
                return false;
            }
            if (overlayListener != null) {
                overlayListener.onOverlayAction(createAction(uri));
            }
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            if (contentLoadListener != null) {
                contentLoadListener.onContentLoaded();
            }
            if (overlayListener != null) {
                overlayListener.onOverlayShown();
            }
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            if (overlayListener != null) {
                overlayListener.onOverlayError(description);
            }
        }
    }
}
