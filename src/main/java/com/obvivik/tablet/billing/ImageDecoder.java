/*
 * Contract for decoding a file, or a VaultItem's image bytes, to a requested width and height.
 */
package com.obvivik.tablet.billing;

import android.graphics.Bitmap;

public interface ImageDecoder {

    Bitmap decodeFile(String filePath, int reqWidth, int reqHeight);

    Bitmap decodeBytes(VaultItem vaultItem, byte[] imageBytes, int reqWidth, int reqHeight);
}
