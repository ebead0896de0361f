/*
 * Empty package-private class with no fields or methods.
 */
package com.ixvozo.ui.license;

class EmptyLicenseHolder {
}
