/*
 * Receives the paths of imported image files, with a tag naming their source.
 */
package com.obvivik.tablet.billing;

import java.util.List;

public interface ImportListener {
    void onImagesImported(List<String> filesToAdd, String source);
}
