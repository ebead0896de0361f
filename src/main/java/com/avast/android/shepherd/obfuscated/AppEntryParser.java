/*
 * Final package-private type bound to AppEntry through com.google.c.h.a_2, with an empty body.
 */
package com.avast.android.shepherd.obfuscated;

final class AppEntryParser implements com.google.c.h.a_2<AppProto.App.AppEntry> {}
