package com.avast.android.feed.actions;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.avast.android.feed.cards.Card;
import com.avast.android.feed.cards.variables.OnCollectCardVariableListener;
import com.avast.android.feed.internal.ContentLoader;
import com.google.gson.annotations.SerializedName;

/**
 * What a card's button does: opens the intent action or the URI given in the feed ("label" is the
 * button's text).
 */
public class CardAction {

    @SerializedName("label")
    protected String mLabel;

    @SerializedName("intentAction")
    protected String mIntentAction;

    @SerializedName("uri")
    protected String mUri;

    public String getLabel() {
        return mLabel;
    }

    public String getIntentAction() {
        return mIntentAction;
    }

    public String getUri() {
        return mUri;
    }

    public boolean load(ContentLoader loader, Card card, OnCollectCardVariableListener cardListener) {
        mLabel = loader.resolveString(mLabel, card, cardListener);
        return true;
    }

    public void call(Card card, Context context) {
        Intent intent = new Intent(TextUtils.isEmpty(mIntentAction) ? Intent.ACTION_VIEW : mIntentAction);
        if (!TextUtils.isEmpty(mUri)) {
            intent.setData(Uri.parse(mUri));
        }
        intent.setPackage(TextUtils.isEmpty(mUri) ? context.getPackageName() : null);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
