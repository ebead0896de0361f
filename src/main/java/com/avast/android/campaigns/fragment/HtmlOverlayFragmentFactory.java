/*
 * A campaign messaging whose resource is an HTML page cached by the campaigns library (argument
 * content_file_name): shown by the library's messaging page, MessagingFragment.
 */
package com.avast.android.campaigns.fragment;

import android.os.Bundle;

import com.avast.android.campaigns.data.pojo.options.MessagingOptions;

public final class HtmlOverlayFragmentFactory {

    private HtmlOverlayFragmentFactory() {
    }

    public static MessagingFragment create(Bundle params, MessagingOptions options) {
        params.putBoolean("messaging_dialog", options.isDialog());
        return MessagingFragment.newInstance(params, options);
    }
}
