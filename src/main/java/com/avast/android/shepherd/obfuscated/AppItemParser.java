/*
 * Final package-private type bound to AppItem through com.google.c.h.a_2, with an empty body.
 */
package com.avast.android.shepherd.obfuscated;

final class AppItemParser implements com.google.c.h.a_2<AppProto.App.AppItem> {}
