package com.obvivik.ui.privacy;

/**
 * The privacy pillar under the name notifications navigate to; the screen is {@link PrivacyFragment}.
 */
public class PrivacyScreen extends PrivacyFragment {
}
