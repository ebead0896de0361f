/*
 * Final package-private type bound to DeviceConfig through com.google.c.h.a_2, with an empty body.
 */
package com.avast.android.shepherd.obfuscated;

final class DeviceConfigParser implements com.google.c.h.a_2<ConfigProto.DeviceConfig> {}
