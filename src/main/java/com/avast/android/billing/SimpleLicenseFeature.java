/*
 * Immutable Feature2 value holding a key, an expiration time and a validity flag, with equals and
 * hashCode based on those three values.
 */
package com.avast.android.billing;

final class SimpleLicenseFeature extends Feature2 {

    private final String key;
    private final long expiration;
    private final boolean valid;

    SimpleLicenseFeature(String key, long expiration, boolean valid) {
        // Only the key is checked, because expiration and valid are primitives.
        if (key == null) {
            throw new NullPointerException("Null key");
        }
        this.key = key;
        this.expiration = expiration;
        this.valid = valid;
    }

    @Override
    public String getName() {
        return key;
    }

    @Override
    public long getExpiryTime() {
        return expiration;
    }

    @Override
    public boolean isValid() {
        return valid;
    }

    @Override
    public String toString() {
        return "Feature{"
                + "key=" + key + ", "
                + "expiration=" + expiration + ", "
                + "valid=" + valid
                +
                "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Compares against any Feature2 through its getters.
        if (o instanceof Feature2) {
            Feature2 that = (Feature2) o;
            return (this.key.equals(that.getName()))
                    && (this.expiration == that.getExpiryTime())
                    && (this.valid == that.isValid());
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= key.hashCode();
        h *= 1000003;
        // Folds the 64-bit expiration into the int hash: for 0x100000002, the XOR gives
        // 0x100000003, and the compound assignment keeps only the low 32 bits, 3.
        h ^= (expiration >>> 32) ^ expiration;
        h *= 1000003;
        h ^= valid ? 1231 : 1237;
        return h;
    }
}
