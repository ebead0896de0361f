package com.ixvozo.toolkit.url;

import android.content.Context;

/**
 * The toolkit server's address under the name the device helpers use; see
 * com.ixvozo.toolkit.comm.UrlBuilder.
 */
public class UrlBuilder extends com.ixvozo.toolkit.comm.UrlBuilder {

    public UrlBuilder(Context context) {
        super(context);
    }

    public String getMainAddress() {
        return getBaseUrl();
    }
}
