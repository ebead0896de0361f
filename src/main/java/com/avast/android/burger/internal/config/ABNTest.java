/*
 * Parcelable value pair of a test string and a variant string, with equality and hashing that
 * allow null fields.
 */
package com.avast.android.burger.internal.config;

import android.os.Parcel;
import android.os.Parcelable;

public final class ABNTest implements Parcelable {
	public final String test;
	public final String variant;

	/**
	 * Reads test then variant, the same order writeToParcel writes them; changing one order
	 * without the other swaps the fields.
	 */
	protected ABNTest(Parcel in) {
		test = in.readString();
		variant = in.readString();
	}

	@Override
	public String toString() {
		return "[test: " + test + " variant: " + variant + "]";
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(test);
		dest.writeString(variant);
	}

	public static final Parcelable.Creator<ABNTest> CREATOR = new Parcelable.Creator<ABNTest>() {
		@Override
		public ABNTest createFromParcel(Parcel in) {
			if (in.dataPosition() == in.dataSize()) {
				in.setDataPosition(0); // Rewind a parcel that has already been read to its end
			}
			return new ABNTest(in);
		}

		@Override
		public ABNTest[] newArray(int size) {
			return new ABNTest[size];
		}
	};

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;

		ABNTest abnTest = (ABNTest) o;

		if (test != null ? !test.equals(abnTest.test) : abnTest.test != null) return false;
		if (variant != null ? !variant.equals(abnTest.variant) : abnTest.variant != null)
			return false;

		return true;
	}

	@Override
	public int hashCode() {
		// Null fields hash as 0, consistent with equals treating two nulls as equal; e.g. (null,
		// null) gives 31 * 0 + 0 = 0.
		int result = test != null ? test.hashCode() : 0;
		result = 31 * result + (variant != null ? variant.hashCode() : 0);
		return result;
	}
}
