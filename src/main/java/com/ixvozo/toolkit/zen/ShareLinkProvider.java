package com.ixvozo.toolkit.zen;

import android.content.Context;

import com.ixvozo.toolkit.comm.UrlBuilder;
import com.ixvozo.toolkit.license.License;
import com.ixvozo.toolkit.license.LicenseService;
import com.ixvozo.toolkit.services.ModuleManager;
import com.ixvozo.toolkit.product.ProductManager;

import java.util.Locale;

/**
 * The share link provider builds the share-link.
 */
public abstract class ShareLinkProvider {
    /**
     * Get this app product id (pid).
     * @param context Application context.
     * @return the pid of this app.
     */
    public abstract String getProductId(Context context);

    /**
     * Get the SKUs of this app.
     * @param context Application context.
     * @return the SKUs of this app.
     */
    public abstract String[] getSkus(Context context);

    /**
     * Get the product name of this app.
     * @param context Application context.
     * @return the product name of this app.
     */
    public abstract String getProductName(Context context);

    /**
     * Get the version code of this app.
     * @param context Application context.
     * @return the current product version code.
     */
    public abstract int getVersionCode(Context context);

    /**
     * Build the share-link.
     * @param context Application context.
     * @return the share-link url.
     */
    protected String buildShareLink(Context context) {
        License currentLicense = ModuleManager.INSTANCE.getModule(LicenseService.class).getLicense();
        ProductManager.ProductInfo currentProduct = ProductManager.getCurrent();
        // With no current product the pid parameter is left empty rather than failing.
        String pid = currentProduct!=null ? String.valueOf(currentProduct.getId()) : "";
        String variant_code = currentLicense.variantCode + "";
        // Only the language code is sent, e.g. "en", without the country.
        String language = Locale.getDefault().getLanguage();
        UrlBuilder urlBuilder = new UrlBuilder(context);
        String server = urlBuilder.getBaseUrl();
        // Positional placeholders fix the order: language, pid, then variant code, e.g.
        // "<base>/purchase/share-link?lang=en&pid=7&varCode=3".
        String url = server + "/purchase/share-link?lang=%1$s&pid=%2$s&varCode=%3$s";
        return String.format(url, language, pid, variant_code);
    }
}
