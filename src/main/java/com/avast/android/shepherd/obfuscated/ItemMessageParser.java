/*
 * Final package-private type bound to ItemMessage through com.google.c.h.a_2, with an empty body.
 */
package com.avast.android.shepherd.obfuscated;

final class ItemMessageParser implements com.google.c.h.a_2<EventProto.Item.ItemMessage> {}
