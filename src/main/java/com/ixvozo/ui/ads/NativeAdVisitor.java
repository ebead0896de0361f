/*
 * One overload per concrete wrapper; each wrapper's accept method picks its own overload.
 */
package com.ixvozo.ui.ads;

public interface NativeAdVisitor {

    void visit(FacebookNativeAd ad);
    void visit(GoogleAppInstallNativeAd ad);
    void visit(GoogleContentNativeAd ad);
    void visit(FlurryNativeAd ad);
}
