package com.obvivik.core.scanners;

/**
 * The Java side of the native file scanner. CrashScanReporter knows a crash inside a native scan
 * by this class's native frames on the crash's stack. The native scanner library is not part of
 * this build, so no scan runs through it here.
 */
public class FileScannerJniWrapper {
}
