package com.avast.android.feed.conditions;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.avast.android.feed.ValuesProvider;
import com.avast.android.feed.events.FeedLoadingStartedEvent;
import com.avast.android.feed.internal.KeyValueStorage;
import com.avast.android.feed.internal.dagger.DaggerHolder;
import com.avast.android.feed.internal.dagger.FeedComponent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.List;

import javax.inject.Provider;

/** A card with the "consumed" condition shows until it is consumed, also in a later session. */
@RunWith(RobolectricTestRunner.class)
public class ConsumedConditionTest {

    @Test
    public void consumedCardStaysHiddenInTheNextSession() {
        final KeyValueStorage storage = new KeyValueStorage(RuntimeEnvironment.getApplication(), "feed_cards");
        final ValuesProvider values = new ValuesProvider() {
            @Override
            public boolean hasValue(String key) {
                return false;
            }

            @Override
            public Object getValue(String key) {
                return null;
            }

            @Override
            public List<Object> getList(String key) {
                return Collections.emptyList();
            }
        };
        DaggerHolder.set(new FeedComponent() {
            @Override
            public void inject(AbstractCardCondition condition) {
                AbstractCardCondition_MembersInjector.injectMValuesProvider(condition, values);
            }

            @Override
            public void inject(PersistentCardCondition condition) {
                PersistentCardCondition_MembersInjector.create(new Provider<ValuesProvider>() {
                    @Override
                    public ValuesProvider get() {
                        return values;
                    }
                }, new Provider<KeyValueStorage>() {
                    @Override
                    public KeyValueStorage get() {
                        return storage;
                    }
                }).injectMembers(condition);
            }

            @Override
            public void inject(FeedLoadingStartedEvent event) {
            }

            @Override
            public void inject(com.avast.android.feed.cards.AbstractJsonCard card) {
            }

            @Override
            public void inject(AbstractOptOutCondition condition) {
            }

            @Override
            public void inject(AnyVpnConnectedCondition condition) {
            }

            @Override
            public void inject(BatteryLowerThanCondition condition) {
            }

            @Override
            public void inject(DaysSinceInstallCondition condition) {
            }

            @Override
            public void inject(HasAvastAppCondition condition) {
            }

            @Override
            public void inject(InstalledPackages condition) {
            }

            @Override
            public void inject(com.avast.android.feed.conditions.toolkit.BaseToolkitCondition condition) {
            }

            @Override
            public void inject(CustomCondition condition) {
            }
        });

        ConsumedCondition firstSession = new ConsumedCondition();
        firstSession.read("promo_card");
        assertTrue(firstSession.evaluate("promo_card"));
        assertTrue(firstSession.consume());
        firstSession.write("promo_card");

        ConsumedCondition nextSession = new ConsumedCondition();
        nextSession.read("promo_card");
        assertFalse(nextSession.evaluate("promo_card"));
        // another card is not affected
        nextSession.read("other_card");
        assertTrue(nextSession.evaluate("other_card"));
    }
}
