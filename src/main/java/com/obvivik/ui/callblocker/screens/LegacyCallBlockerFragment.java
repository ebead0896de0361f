package com.obvivik.ui.callblocker.screens;

/**
 * The call blocker screen of systems before KitKat (whose SMS can be blocked too). Its opener names
 * a tab in "stats_selected_tab_index" (a CallBlockerTab); the screen shows calls and the block list
 * in one view.
 */
public class LegacyCallBlockerFragment extends CallBlockerFragment {

    @Override
    public String getFragmentTag() {
        return "LegacyCallBlockerFragment";
    }
}
