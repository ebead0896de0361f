/*
 * Final package-private type bound to AlternativeEntry through com.google.c.h.a_2, with an empty
 * body.
 */
package com.avast.android.shepherd.obfuscated;

final class AlternativeEntryParser implements com.google.c.h.a_2<AppProto.Alternative.AlternativeEntry> {}
