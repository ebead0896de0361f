/*
 * Builds the privacy feature cards. The card types and their order come from stored preferences
 * under "privacy_cards_order". Each type gets a fresh status object built with the application
 * context and a card wired to this fragment's navigator. The finished list is then sorted by
 * Card's natural ordering.
 */
package com.obvivik.ui.privacy;

import android.support.v4.app.FragmentActivity;

import com.obvivik.callmessagefilter.CallMessageFilter;
import com.obvivik.licensing.LicenseManager;
import com.obvivik.ui.CardOrderPrefs;
import com.obvivik.ui.cardmodel.Card;
import com.obvivik.ui.cardmodel.CardsFragment;
import com.ixvozo.utils.DeviceUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PrivacyCardsFragment extends CardsFragment {

    public enum CardType {
        APP_LOCKER,
        BACKUP_APPS,
        CALL_MESSAGE_FILTER
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshCards();
    }

    @Override
    protected List<Card> getCards() {
        FragmentActivity activity = getActivity();
        // Capacity 2 is only a starting size; up to three cards can be added.
        List<Card> cards = new ArrayList<Card>(2);
        // Each CardType returned here produces at most one card in the loop below.
        List<CardType> cardTypes = CardOrderPrefs.loadOrder(activity, "privacy_cards_order", CardType.class);

        AppLockStatus appLockCardItem;
        AppBackupStatus backupAppsCardItem;
        CallBlockerStatus callMessageFilterCardItem;

        for (CardType type : cardTypes) {
            switch (type) {
                case APP_LOCKER:
                    appLockCardItem = new AppLockStatus(activity.getApplicationContext());
                    // The cards open their screens over this one.
                    cards.add(new AppLockCard(activity, getNavigator(), "upgrade_privacy_appLock_card", appLockCardItem));
                    break;
                case BACKUP_APPS:
                    backupAppsCardItem = new AppBackupStatus(activity.getApplicationContext(), LicenseManager.getLicense());
                    cards.add(new AppBackupCard(activity, getNavigator(), "upgrade_privacy_appBackup_card", backupAppsCardItem));
                    break;
                case CALL_MESSAGE_FILTER:
                    // The call and message filter card is added only on phone devices; on other
                    // devices this type adds nothing.
                    if (DeviceUtils.isPhoneDevice(getActivity())) {
                        callMessageFilterCardItem = new CallBlockerStatus(new CallMessageFilter(activity));
                        cards.add(new CallBlockerCard(activity, getNavigator(), callMessageFilterCardItem));
                    }
                    break;
            }
        }

        // Sorting runs after the stored order is applied, so where the two disagree Card's
        // comparison decides the final sequence.
        Collections.sort(cards);
        return cards;
    }

    @Override
    public String getFragmentTag() {
        return "PrivacyFeatureCardsFragment";
    }

}
