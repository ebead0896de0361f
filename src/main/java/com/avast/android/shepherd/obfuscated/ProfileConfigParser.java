/*
 * Final package-private type bound to ProfileConfig through com.google.c.h.a_2, with an empty
 * body.
 */
package com.avast.android.shepherd.obfuscated;

final class ProfileConfigParser implements com.google.c.h.a_2<ConfigProto.ProfileConfig> {}
