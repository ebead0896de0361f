/*
 * Base for share-message providers: subclasses supply subject, body, recipients and a length
 * limit, and can build a purchase share link from server, locale, product and license data.
 */
package com.ixvozo.libzenclient;

import android.content.Context;

import com.ixvozo.toolkit.license.License;
import com.ixvozo.toolkit.license.LicenseService;
import com.ixvozo.toolkit.product.ProductRegistry;
import com.ixvozo.toolkit.request.ServerConfig;
import com.ixvozo.toolkit.services.ModuleManager;

import java.util.Locale;

public abstract class ShareLinkProvider {
    public abstract String getSubject(Context context);

    public abstract String getBody(Context context);

    public abstract String[] getRecipients(Context context);

    public abstract int getMaxLength(Context context);

    protected String buildShareLink(Context context) {
        License license = ModuleManager.INSTANCE.getModule(LicenseService.class).getLicense();
        ProductRegistry.ProductInfo productInfo = ProductRegistry.getProduct();
        // With language en, product id 12 and license status 3 the link is the server URL plus
        // /purchase/share-link?lang=en&pid=12&varCode=3; with no product, pid is empty.
        String pid = productInfo != null ? String.valueOf(productInfo.getId()) : "";
        String vapid = "" + license.statusCode;
        String lang = Locale.getDefault().getLanguage();

        return String.format(new ServerConfig(context).getServerUrl() + "/purchase/share-link?lang=%1$s&pid=%2$s&varCode=%3$s", lang, pid, vapid);
    }
}
