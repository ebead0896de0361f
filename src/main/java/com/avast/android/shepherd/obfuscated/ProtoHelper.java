/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.avast.android.shepherd.obfuscated;

class ProtoHelper {

}
