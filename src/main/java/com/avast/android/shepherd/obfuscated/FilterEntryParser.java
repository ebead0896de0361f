/*
 * Final package-private type bound to FilterEntry through com.google.c.h.a_2, with an empty body.
 */
package com.avast.android.shepherd.obfuscated;

final class FilterEntryParser implements com.google.c.h.a_2<AppProto.Filter.FilterEntry> {}
