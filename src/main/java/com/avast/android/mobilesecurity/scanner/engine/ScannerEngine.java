/*
 * The vulnerability part of a smart scan: settings of the device and of this program that weaken
 * protection. getResults are the program's own (shields off, outdated definitions),
 * getAdditionalResults those of the device.
 */
package com.avast.android.mobilesecurity.scanner.engine;

import com.avast.android.mobilesecurity.scanner.db.model.VulnerabilityScannerResult;

import java.util.List;

public interface ScannerEngine {

    List<VulnerabilityScannerResult> getResults();

    List<VulnerabilityScannerResult> getAdditionalResults();
}
