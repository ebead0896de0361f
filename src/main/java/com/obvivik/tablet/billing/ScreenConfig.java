/*
 * Settings for a billing screen, typed by its theme: layout and icon resource ids, texts, intents,
 * a full-screen flag and a menu extension config.
 */
package com.obvivik.tablet.billing;

import android.content.Intent;

import com.avast.android.billing.api.model.menu.IMenuExtensionConfig;
import com.avast.android.billing.api.model.screen.IScreenTheme;

import java.util.List;

public interface ScreenConfig<ThemeT extends IScreenTheme> {
	ThemeT getTheme();
	int getLayoutId();
	String getTitle();
	String getSubtitle();
	String getFooterText();
	String getButtonText();
	int getIconRes();
	List<Intent> getIntents();
	boolean isFullScreen();
	IMenuExtensionConfig getMenuExtension();
}
