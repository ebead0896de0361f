package com.avast.android.feed.internal;

import android.content.Context;

import com.avast.android.feed.cards.AbstractCard;
import com.avast.android.feed.cards.AbstractCard_MembersInjector;
import com.avast.android.feed.cards.Card;
import com.avast.android.feed.cards.CardImageCentered;
import com.avast.android.feed.cards.CardImageContent;
import com.avast.android.feed.cards.CardTrueBanner;
import com.avast.android.feed.cards.UnknownCard;
import com.avast.android.feed.cards.nativead.CardNativeAd;
import com.avast.android.feed.conditions.AnyVpnConnectedCondition;
import com.avast.android.feed.conditions.BatteryLowerThanCondition;
import com.avast.android.feed.conditions.CardCondition;
import com.avast.android.feed.conditions.ConsumedCondition;
import com.avast.android.feed.conditions.CustomCondition;
import com.avast.android.feed.conditions.DaysSinceInstallCondition;
import com.avast.android.feed.conditions.InstalledPackages;
import com.avast.android.feed.conditions.toolkit.ToolkitScreenSizeCondition;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import org.greenrobot.eventbus.EventBus;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Reads a feed ({"id": ..., "ttl": seconds, "cards": [{"type": ..., ...}]}) into its cards. A card
 * type this version does not know becomes an UnknownCard, which is never shown; a condition type it
 * does not know is a custom condition on the app parameter of that name.
 */
public class FeedParser {

    private static final Map<String, Class<? extends Card>> CARD_TYPES = new HashMap<>();
    private static final Map<String, Class<? extends CardCondition>> CONDITION_TYPES = new HashMap<>();

    static {
        CARD_TYPES.put("CardImageContent", CardImageContent.class);
        CARD_TYPES.put("CardImageCentered", CardImageCentered.class);
        CARD_TYPES.put("CardTrueBanner", CardTrueBanner.class);
        CARD_TYPES.put("CardNativeAd", CardNativeAd.class);
        CONDITION_TYPES.put("consumed", ConsumedCondition.class);
        CONDITION_TYPES.put("anyVpnConnected", AnyVpnConnectedCondition.class);
        CONDITION_TYPES.put("batteryLowerThan", BatteryLowerThanCondition.class);
        CONDITION_TYPES.put("daysSinceInstall", DaysSinceInstallCondition.class);
        CONDITION_TYPES.put("installedPackages", InstalledPackages.class);
        CONDITION_TYPES.put("screenSize", ToolkitScreenSizeCondition.class);
    }

    private final Context context;
    private final EventBus bus;
    private final Gson gson;

    public FeedParser(Context context, EventBus bus) {
        this.context = context;
        this.bus = bus;
        gson = new GsonBuilder()
                .registerTypeAdapter(CardCondition.class, new ConditionDeserializer())
                .create();
    }

    public static long ttlMillis(String json, long fallback) {
        JsonObject root = new JsonParser().parse(json).getAsJsonObject();
        return root.has("ttl") ? root.get("ttl").getAsLong() * 1000L : fallback;
    }

    public List<Card> parseCards(String json) {
        JsonObject root = new JsonParser().parse(json).getAsJsonObject();
        JsonArray array = root.has("cards") ? root.getAsJsonArray("cards") : new JsonArray();
        List<Card> cards = new ArrayList<>();
        for (JsonElement element : array) {
            JsonObject object = element.getAsJsonObject();
            String type = object.has("type") ? object.get("type").getAsString() : "";
            Class<? extends Card> cardClass = CARD_TYPES.get(type);
            Card card;
            try {
                card = gson.fromJson(object, cardClass != null ? cardClass : UnknownCard.class);
            } catch (JsonParseException e) {
                card = gson.fromJson(object, UnknownCard.class);
            }
            if (card instanceof AbstractCard) {
                AbstractCard_MembersInjector.injectMContext((AbstractCard) card, context);
                AbstractCard_MembersInjector.injectMBus((AbstractCard) card, bus);
            }
            cards.add(card);
        }
        return cards;
    }

    private static class ConditionDeserializer implements JsonDeserializer<CardCondition> {
        @Override
        public CardCondition deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
            JsonObject object = json.getAsJsonObject();
            String type = object.has("type") ? object.get("type").getAsString() : "";
            Class<? extends CardCondition> conditionClass = CONDITION_TYPES.get(type);
            // Any other type names an app parameter (CustomCondition reads its "type" as the parameter).
            return context.deserialize(object, conditionClass != null ? conditionClass : CustomCondition.class);
        }
    }
}
