/*
 * Final package-private type bound to ExtraEntry through com.google.c.h.a_2, with an empty body.
 */
package com.avast.android.shepherd.obfuscated;

final class ExtraEntryParser implements com.google.c.h.a_2<AppProto.Extra.ExtraEntry> {}
