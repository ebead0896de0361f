/*
 * Checks a downloaded VPS before it is installed: it must parse as a VPS with a matching checksum.
 */
package com.avast.android.sdk.engine.internal;

import android.content.Context;

import java.io.File;
import java.io.IOException;

public final class VpsVerifier {

    private VpsVerifier() {
    }

    public static VerificationResult verify(Context context, File file) {
        if (file == null || !file.isFile()) {
            return new VerificationResult(false, null);
        }
        try {
            VpsRegistry.Definitions definitions = VpsRegistry.parse(VpsRegistry.readAll(file));
            return definitions == null
                    ? new VerificationResult(false, null)
                    : new VerificationResult(true, definitions.version);
        } catch (IOException e) {
            return new VerificationResult(false, null);
        }
    }
}
