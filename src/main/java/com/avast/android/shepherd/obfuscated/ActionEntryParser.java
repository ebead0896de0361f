/*
 * Final package-private type bound to ActionEntry through com.google.c.h.a_2, with an empty body.
 */
package com.avast.android.shepherd.obfuscated;

final class ActionEntryParser implements com.google.c.h.a_2<AppProto.Action.ActionEntry> {}
