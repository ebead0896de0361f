/*
 * Builds a card from TemplateCard data. After BaseFeedCard's constructor runs, it uses the
 * template's body color as the background when Color.parseColor accepts it, otherwise keeps the
 * color passed in, then calls loadResources.
 */
package com.ixvozo.feed.card;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;

import com.ixvozo.feed.cards.FeedCard;
import com.ixvozo.feed.cards.TemplateCard;

/**
 * Common parent for all banners with template configurations
 */
public abstract class TemplateFeedCard<VH extends FeedCardViewHolder> extends BaseFeedCard<VH> {
    private final static String TAG = "AbstractContentAwareFeedCard";

    protected TemplateCard template;

    public TemplateFeedCard(FeedCard data, CardListener listener, int backgroundColor, boolean hasPadding, Context context) {
        super(data, listener, backgroundColor, hasPadding);
        applyTemplate(context);
    }

    protected abstract void loadResources();


    private void applyTemplate(Context context) {

        // data must be a TemplateCard, or this cast throws ClassCastException.
        template = (TemplateCard) data;

        //set background color
        if (!TextUtils.isEmpty(template.bodyColor)) {
            try {
                backgroundColor = Color.parseColor(template.bodyColor);
                com.ixvozo.toolkit.log2.Logger.log(TAG, "Template card background color: " + template.bodyColor);
            } catch (IllegalArgumentException e) {
                com.ixvozo.toolkit.log2.Logger.log(TAG, "Invalid template feed card background color, Got exception=" + e.getMessage());
            }
        }


        // Called during construction, before a subclass's own field initializers have run, so
        // loadResources cannot rely on those fields.
        loadResources();
        com.ixvozo.toolkit.log2.Logger.log(TAG, "Asking resources for template card");
    }


}
