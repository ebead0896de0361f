/*
 * Base for feed cards whose content comes from JSON. Gson fills the @SerializedName fields, and
 * each @LoadResource names the transient field where the resolved form of that raw string belongs.
 * The constructor injects dependencies first, then reads two button dimensions through the
 * injected context. load() hands the card to a ContentLoader, then loads the card's action, sets
 * up a remote poster image from a valid image URL, and marks the card loaded. Equality and hashing
 * depend on the exact class and the analytics ID.
 */
package com.avast.android.feed.cards;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;

import com.obvivik.tablet.billing.CardColor;
import com.obvivik.tablet.billing.FeedConfigProvider;
import com.obvivik.tablet.billing.PosterImage;
import com.obvivik.tablet.billing.RemoteImage;
import com.obvivik.tablet.billing.AppLogger;
import com.avast.android.feed.FeedConfig;
import com.avast.android.feed.R;
import com.avast.android.feed.actions.CardAction;
import com.avast.android.feed.actions.UnknownAction;
import com.avast.android.feed.cards.variables.OnCollectCardVariableListener;
import com.avast.android.feed.cards.view.ViewDecorator;
import com.avast.android.feed.internal.ContentLoader;
import com.avast.android.feed.internal.UrlValidator;
import com.avast.android.feed.internal.dagger.DaggerHolder;
import com.google.gson.annotations.SerializedName;

import javax.inject.Inject;

public abstract class AbstractJsonCard extends AbstractCard {

    @LoadResource(field = "mStyleColor")
    @SerializedName("color")
    protected String mColorRes;

    @LoadResource(field = "mImage")
    @SerializedName("image")
    protected String mImageRes;

    @LoadResource(field = "mIcon")
    @SerializedName("icon")
    protected String mIconRes;

    @LoadResource(field = "mTitle")
    @SerializedName("title")
    protected String mTitleRes;

    @LoadResource(field = "mText")
    @SerializedName("text")
    protected String mTextRes;

    @LoadResource(field = "mTopicTitle")
    @SerializedName("topicTitle")
    protected String mTopicTitleRes;

    @LoadResource(field = "mTopicIcon")
    @SerializedName("topicIcon")
    protected String mTopicIconRes;

    @LoadResource(field = "mGroupTitle")
    @SerializedName("groupTitle")
    protected String mGroupTitleRes;

    /**
     * Resolved values. They are transient, so Gson neither reads nor writes them.
     */
    protected transient Drawable mImage;
    protected transient Drawable mIcon;
    protected transient CardColor mStyleColor;

    protected transient String mTitle;
    protected transient String mText;
    protected transient String mTopicTitle;
    protected transient Drawable mTopicIcon;
    protected transient String mGroupTitle;

    @SerializedName("action")
    protected CardAction mAction;

    @SerializedName("featureBadgeEnabled")
    protected boolean mIsFeatureBadge = false;

    /**
     * Stays null unless load() finds a non-empty, valid image URL.
     */
    protected transient PosterImage mPosterImage;

    @Inject
    protected transient ViewDecorator mViewDecorator;

    @Inject
    protected transient FeedConfig mFeedConfig;

    @Inject
    protected transient FeedConfigProvider mFeedConfigProvider;

    protected final int HEADER_BUTTON_PADDING;
    protected final int MAX_TEXT_WIDTH_OF_HEADER_BUTTON;

    protected AbstractJsonCard() {
        if (DaggerHolder.getComponent() != null) {
            DaggerHolder.getComponent().inject(this);
        }
        // mContext is set by the injection above, through AbstractCard_MembersInjector, so these
        // reads must come after it.
        HEADER_BUTTON_PADDING = mContext.getResources().getDimensionPixelSize(R.dimen.feed_card_native_button_padding);
        MAX_TEXT_WIDTH_OF_HEADER_BUTTON = mContext.getResources().getDimensionPixelSize(R.dimen.feed_card_native_button_width);
    }

    /**
     * Lazily falls back to the default button color when no color was resolved, and caches it so
     * later calls return the same CardColor.
     */
    public CardColor getStyleColor() {
        if (mStyleColor == null) {
            int colorInt = mContext.getResources().getColor(R.color.feed_card_button_default);
            mStyleColor = new CardColor(colorInt);
        }
        return mStyleColor;
    }

    @Override
    public boolean load(ContentLoader loader, Card baseCard, OnCollectCardVariableListener cardListener) {
        // The card itself is passed as both arguments. On failure the loader's error is copied to
        // mError so getError() can report it.
        boolean loaded = loader.loadCard(this, this, cardListener);

        if (!loaded) {
            mError = loader.getError();
            return false;
        }

        // A failed action load is not returned here. The poster image is still set up first, and
        // the failure is reported below.
        if (hasAction()) {
            loaded = getAction().load(loader, this, cardListener);
        }

        //load image
        if (!TextUtils.isEmpty(mImageRes) && UrlValidator.isValid(mImageRes)) {
            mPosterImage = new RemoteImage(mImageRes);
            AppLogger.instance.debug(mPosterImage.toString());
        }

        if (!loaded) {
            mError = loader.getError();
            return false;
        }

        // Only a full success marks the card loaded and fires the loaded tracking call.
        mIsLoaded = true;
        trackCardLoaded();
        return mIsLoaded;
    }

    @Override
    public boolean hasAction() {
        return getAction() != null;
    }

    @Override
    public CardAction getAction() {
        return mAction;
    }

    /**
     * Does nothing without an action. Otherwise it calls the action, then consumeCard(), then
     * tracks the action with no tag and no time.
     */
    protected void callAction(Context context) {
        if (hasAction()) {
            getAction().call(this, context);
            consumeCard();
            trackActionCalled(null, null);
        }
    }

    protected Bundle getStyleExtras() {
        return null;
    }

    protected void adjustCTAButton(Button button, Context context) {

    }

    @Override
    public boolean isUnknown() {
        // A card also counts as unknown when its action is an UnknownAction, even if
        // super.isUnknown() is false.
        return super.isUnknown() || (hasAction() && (getAction() instanceof UnknownAction));
    }

    @Override
    public String toString() {
        return "Card: [ id: " + mId + ", analytics id: " + mAnalyticsId + ", icon:" + mIconRes + ", image:" + mImageRes + ", title: " + mTitleRes + ", text: " + mText + ", color: " + mColorRes + ", topic: " + mTopicTitleRes + ", topic icon: " + mTopicIconRes + " ]";
    }

    @Override
    public boolean equals(Object o) {
        // Two cards are equal only if they have the exact same class and share an analytics ID.
        // The numeric mId is ignored, and hashCode() uses the same field so the two methods agree.
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        AbstractJsonCard that = (AbstractJsonCard) o;
        return mAnalyticsId.equals(that.mAnalyticsId);

    }

    @Override
    public int hashCode() {
        return mAnalyticsId.hashCode();
    }
}
