package com.obvivik.ui.cardmodel;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obvivik.tablet.R;
import com.ixvozo.ui.general.fragments.ToolkitFragment;

import java.util.List;

/**
 * A screen of cards: the subclass gives its cards (getCards), refreshCards() shows them again,
 * one row per card with its icon, title, subtitle and button.
 */
public abstract class CardsFragment extends ToolkitFragment {

    private LinearLayout cardsContainer;

    protected abstract List<Card> getCards();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_cards, container, false);
        cardsContainer = (LinearLayout) view.findViewById(R.id.cards_container);
        return view;
    }

    @Override
    public void onDestroyView() {
        cardsContainer = null;
        super.onDestroyView();
    }

    protected void refreshCards() {
        if (cardsContainer == null || getActivity() == null) {
            return;
        }
        cardsContainer.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        List<Card> cards = getCards();
        for (int i = 0; i < cards.size(); i++) {
            final Card card = cards.get(i);
            final int position = i;
            View row = inflater.inflate(R.layout.cards_card_item, cardsContainer, false);
            ((ImageView) row.findViewById(R.id.cards_card_icon)).setImageDrawable(card.getIcon());
            ((TextView) row.findViewById(R.id.cards_card_title)).setText(card.getTitle());
            ((TextView) row.findViewById(R.id.cards_card_subtitle)).setText(card.getSubtitle());
            Button button = (Button) row.findViewById(R.id.cards_card_button);
            button.setText(card.getButtonText());
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    card.onButtonClick(position);
                }
            });
            cardsContainer.addView(row);
        }
    }
}
