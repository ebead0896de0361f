/*
 * Dagger module of the scanner's result handling. The processors, the classifier's users and the
 * throttle cache are built through their @Inject constructors, so nothing is provided here.
 */
package com.avast.android.mobilesecurity.scanner.engine.results;

import dagger.Module;

@Module
public class ScannerResultsModule {
}
