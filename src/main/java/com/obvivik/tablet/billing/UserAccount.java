/*
 * Immutable value describing one saved account: its brand, brand id, email, uuid and identity
 * provider, compared by email, uuid and identity.
 */
package com.obvivik.tablet.billing;

public class UserAccount {
    private final AccountBrand mBrand;
    private final String mBrandId;
    private final String mEmail;
    private final IdentityType mIdentity;
    private final String mUuid;

    public UserAccount(AccountBrand brand, String brandId, String email, String uuid, IdentityType identity) {
        this.mBrand = brand;
        this.mBrandId = brandId;
        this.mEmail = email;
        this.mUuid = uuid;
        this.mIdentity = identity;
    }

    public AccountBrand getBrand() {
        return this.mBrand;
    }

    public String getBrandId() {
        return this.mBrandId;
    }

    public String getEmail() {
        return this.mEmail;
    }

    public String getUuid() {
        return this.mUuid;
    }

    @Override
    public String toString() {
        // The text includes brand, email, uuid and identity but not mBrandId.
        return "AvastAccount{mBrand=" + this.mBrand + ", mEmail='" + this.mEmail + '\'' + ", mUuid='" + this.mUuid + '\'' + ", mIdentity=" + this.mIdentity + '}';
    }

    /**
     * Equality needs equal emails. After that, a non-null uuid decides alone, while two accounts
     * without a uuid are equal only if their identity types also match.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        UserAccount that = (UserAccount) o;
        // mEmail is dereferenced without a check, so the compared account must have a non-null
        // email.
        if (!this.mEmail.equals(that.mEmail)) {
            return false;
        }
        if (this.mUuid != null) {
            return this.mUuid.equals(that.mUuid);
        }
        return that.mUuid == null && this.mIdentity == that.mIdentity;
    }

    @Override
    public int hashCode() {
        int result = this.mEmail.hashCode();
        return (((result * 31) + (this.mUuid != null ? this.mUuid.hashCode() : 0)) * 31) + ((this.mUuid == null && this.mIdentity != null) ? this.mIdentity.hashCode() : 0);
    }
}
