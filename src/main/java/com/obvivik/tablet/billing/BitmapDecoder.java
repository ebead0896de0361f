/*
 * Decodes images from a file path or a byte array down to about a requested size. Both paths first
 * read only the image bounds, then pick a power-of-two inSampleSize from them, then decode for
 * real with that sampling. The byte-array path also rotates the result by the item's
 * imageRotation.
 */
package com.obvivik.tablet.billing;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

public class BitmapDecoder implements ImageDecoder {
    @Override
    public Bitmap decodeFile(String filePath, int requestedWidth, int requestedHeight) {
        // A null path is treated as a cancelled request and returns null without touching
        // BitmapFactory.
        if (filePath == null) {
            Logger.getLogger().debug("request to cancel ongoing download has arrived.");
            return null;
        }

        // First decode with inJustDecodeBounds=true to check dimensions
        Logger.getLogger().debug("First decode with inJustDecodeBounds=true to check dimensions");
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // With inJustDecodeBounds set, this call returns no bitmap and only fills outWidth and
        // outHeight, which calculateSampleSize reads.
        BitmapFactory.decodeFile(filePath, options);

        // Calculate inSampleSize
        Logger.getLogger().debug("Calculating inSampleSize");
        options.inSampleSize = calculateSampleSize(options, requestedWidth, requestedHeight);

        // Decode bitmap with inSampleSize set
        Logger.getLogger().debug("Decoding bitmap with inSampleSize set");
        options.inJustDecodeBounds = false;

        Bitmap result = null;

        // Throwable is caught, so decode failures, including OutOfMemoryError, are logged and turn
        // into a null result.
        try {
            result = BitmapFactory.decodeFile(filePath, options);
        } catch (Throwable t) {
            Logger.getLogger().error(t.getMessage());
        }

        return result;
    }

    @Override
    public Bitmap decodeBytes(VaultItem vaultItem, byte[] imageBytes, int requestedWidth, int requestedHeight) {
        // First decode with inJustDecodeBounds=true to check dimensions
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length, options);

        // For 90 or 270 degrees the requested width and height are swapped, because the image is
        // rotated after decoding and its sides trade places.
        if (vaultItem.imageRotation == 0 || vaultItem.imageRotation == 180) {
            options.inSampleSize = calculateSampleSize(options, requestedWidth, requestedHeight);
        } else {
            options.inSampleSize = calculateSampleSize(options, requestedHeight, requestedWidth);
        }
        options.inJustDecodeBounds = false;

        // Original image
        Bitmap image = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length, options);
        if (image == null) {
            return null;
        }

        // Rotate
        Matrix matrix = new Matrix();
        matrix.postRotate(vaultItem.imageRotation);
        // Applies the rotation matrix with filtering on; the width and height passed cover the
        // whole decoded image.
        Bitmap rotatedImage = Bitmap.createBitmap(image, 0, 0, image.getWidth(), image.getHeight(), matrix, true);

        // Done
        return rotatedImage;
    }

    private int calculateSampleSize(BitmapFactory.Options options, int requestedWidth, int requestedHeight) {
        // Raw height and width of image
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;

        // Example: for a 4000x3000 image requested at 500x500, the halves are 2000 and 1500. The
        // loop doubles the sample size to 2 and then 4, and stops when 1500/4 = 375 is no longer
        // above 500. It returns 4, which decodes to 1000x750. An image already within the
        // requested size keeps 1.
        if (height > requestedHeight || width > requestedWidth) {
            Logger.getLogger().debug("Image raw size is bigger than the one requested. calculating new size");
            final int halfHeight = height / 2;
            final int halfWidth = width / 2;

            // Calculate the largest inSampleSize value that is a power of 2 and keeps both
            // height and width larger than the requested height and width.
            while ((halfHeight / inSampleSize) > requestedHeight
                    && (halfWidth / inSampleSize) > requestedWidth) {
                inSampleSize *= 2;
            }
        }

        return inSampleSize;
    }
}
