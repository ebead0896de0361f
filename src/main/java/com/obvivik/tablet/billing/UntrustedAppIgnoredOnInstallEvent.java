/*
 * Bus event that holds a package URI and its own copy of the scan results. The URI's path is
 * handed to BusPathHolder, and the getters return the URI and a read-only view of the copy.
 */
package com.obvivik.tablet.billing;

import android.net.Uri;

import com.avast.android.mobilesecurity.bus.BusPathHolder;
import com.avast.android.sdk.engine.FileScanResult;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Event posted when an untrusted app was ignored on install.
 *
 */
public class UntrustedAppIgnoredOnInstallEvent extends BusPathHolder {

    /**
     * Package URI.
     */
    private Uri uri;

    /**
     * Scan results of the package.
     */
    private final List<FileScanResult> scanResults;

    public UntrustedAppIgnoredOnInstallEvent(Uri uri, List<FileScanResult> scanResults) {
        // A null uri fails here with NullPointerException before any field is set.
        super(uri.getPath());
        this.uri = uri;
        // Copies the list so later changes to the caller's list are not seen here; a null list
        // throws NullPointerException.
        this.scanResults = new ArrayList<>(scanResults);
    }

    public Uri getUri() {
        return uri;
    }

    public List<FileScanResult> getScanResults() {
        return Collections.unmodifiableList(scanResults);
    }

    @Override
    public String toString() {
        return "UntrustedAppIgnoredOnInstallEvent{" +
                super.toString() +
                ", mScanResults=" + Arrays.toString(scanResults.toArray()) +
                "}";
    }

}
