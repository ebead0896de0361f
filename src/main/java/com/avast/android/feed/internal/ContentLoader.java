package com.avast.android.feed.internal;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;

import com.avast.android.feed.ValuesProvider;
import com.avast.android.feed.cards.Card;
import com.avast.android.feed.cards.LoadResource;
import com.avast.android.feed.cards.variables.OnCollectCardVariableListener;
import com.obvivik.tablet.billing.CardColor;

import java.lang.reflect.Field;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Resolves the raw strings of a card (fields marked {@link LoadResource}) into the values shown:
 * "@string/name", "@drawable/name" and "@color/name" name app resources, "#RRGGBB" is a colour,
 * and "${name}" inside a text is replaced by the card variable of that name. A card whose resource
 * can't be resolved fails to load and {@link #getError()} says why.
 */
public class ContentLoader {

    private static final Pattern VARIABLE = Pattern.compile("\\$\\{([a-zA-Z0-9_\\-]+)\\}");

    private final Context context;
    private final ValuesProvider variables;
    private String error;

    public ContentLoader(Context context, ValuesProvider variables) {
        this.context = context;
        this.variables = variables;
    }

    public String getError() {
        return error;
    }

    public boolean loadCard(Object target, Card card, OnCollectCardVariableListener cardListener) {
        error = null;
        for (Class<?> c = target.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field rawField : c.getDeclaredFields()) {
                LoadResource annotation = rawField.getAnnotation(LoadResource.class);
                if (annotation == null) {
                    continue;
                }
                try {
                    rawField.setAccessible(true);
                    String raw = (String) rawField.get(target);
                    if (TextUtils.isEmpty(raw)) {
                        continue;
                    }
                    Field resolved = findField(target.getClass(), annotation.field());
                    resolved.setAccessible(true);
                    Object value = resolve(raw, resolved.getType(), card, cardListener);
                    if (value == null) {
                        error = "Can't resolve " + rawField.getName() + " \"" + raw + "\"";
                        return false;
                    }
                    resolved.set(target, value);
                } catch (ReflectiveOperationException | ClassCastException e) {
                    error = e.toString();
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * A text with its "@string/" reference and "${variables}" resolved; null stays null.
     */
    public String resolveString(String raw, Card card, OnCollectCardVariableListener cardListener) {
        if (raw == null) {
            return null;
        }
        String text = raw;
        if (raw.startsWith("@string/")) {
            int id = identifier(raw.substring("@string/".length()), "string");
            if (id == 0) {
                return null;
            }
            text = context.getString(id);
        }
        Matcher matcher = VARIABLE.matcher(text);
        StringBuffer out = new StringBuffer();
        while (matcher.find()) {
            String name = matcher.group(1);
            if (cardListener != null && card != null) {
                cardListener.onCollectCardVariable(card.getAnalyticsId(), name);
            }
            Object value = variables != null && variables.hasValue(name) ? variables.getValue(name) : null;
            if (value == null) {
                return null;
            }
            matcher.appendReplacement(out, Matcher.quoteReplacement(String.valueOf(value)));
        }
        matcher.appendTail(out);
        return out.toString();
    }

    private Object resolve(String raw, Class<?> type, Card card, OnCollectCardVariableListener cardListener) {
        if (type == String.class) {
            return resolveString(raw, card, cardListener);
        }
        if (type == CardColor.class) {
            if (raw.startsWith("#")) {
                try {
                    return new CardColor(Color.parseColor(raw));
                } catch (IllegalArgumentException e) {
                    return null;
                }
            }
            int id = identifier(raw.replace("@color/", ""), "color");
            return id == 0 ? null : new CardColor(ContextCompat.getColor(context, id));
        }
        if (Drawable.class.isAssignableFrom(type)) {
            int id = identifier(raw.replace("@drawable/", ""), "drawable");
            return id == 0 ? null : ContextCompat.getDrawable(context, id);
        }
        return null;
    }

    private int identifier(String name, String kind) {
        return context.getResources().getIdentifier(name, kind, context.getPackageName());
    }

    private static Field findField(Class<?> type, String name) throws NoSuchFieldException {
        for (Class<?> c = type; c != null; c = c.getSuperclass()) {
            try {
                return c.getDeclaredField(name);
            } catch (NoSuchFieldException ignored) {
                // look further up
            }
        }
        throw new NoSuchFieldException(name);
    }
}
