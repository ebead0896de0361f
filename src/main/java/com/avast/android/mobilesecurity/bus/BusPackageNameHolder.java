/*
 * Base of bus events about one app: holds its package name, equal to another of the same class
 * holding the same name.
 */
package com.avast.android.mobilesecurity.bus;

public abstract class BusPackageNameHolder {

    protected final String packageName;

    public BusPackageNameHolder(String packageName) {
        this.packageName = packageName;
    }

    public String getPackageName() {
        return packageName;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        BusPackageNameHolder that = (BusPackageNameHolder) o;
        return packageName != null ? packageName.equals(that.packageName) : that.packageName == null;
    }

    @Override
    public int hashCode() {
        return packageName != null ? packageName.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "packageName='" + packageName + '\'';
    }
}
