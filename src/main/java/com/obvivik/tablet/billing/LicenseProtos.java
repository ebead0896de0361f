/*
 * Protocol-buffer-style enums for license and trigger types, each mapping a constant to a wire
 * number through getNumber and back through valueOf, with an EnumLiteMap that protobuf uses for
 * the same lookup.
 */
package com.obvivik.tablet.billing;

import com.google.protobuf.Internal;

public final class LicenseProtos {

	public enum LicenseType implements Internal.EnumLite {
		/**
		 * The first constructor argument is ignored and only the second is stored as the number,
		 * so Free is 1, not 0.
		 */
		Free(0, 1), Trial(1, 2), Paid(2, 3), Oem(3, 4), PreAuthTrial(4, 5), Beta(5, 6);

		/**
		 * findValueByNumber delegates through lookup to valueOf, so an unknown number yields null
		 * rather than an exception.
		 */
		private static Internal.EnumLiteMap<LicenseType> valueMap = new Internal.EnumLiteMap<LicenseType>() {
			public LicenseType lookup(int value) {
				return LicenseType.valueOf(value);
			}

			@Override
			public LicenseType findValueByNumber(int value) {
				return lookup(value);
			}
		};

		public static final int Free_VALUE = 1;
		public static final int Trial_VALUE = 2;
		public static final int Paid_VALUE = 3;
		public static final int Oem_VALUE = 4;
		public static final int PreAuthTrial_VALUE = 5;
		public static final int Beta_VALUE = 6;

		public final int getNumber() {
			return value;
		}

		/**
		 * Inverse of getNumber, kept in step with the constants and _VALUE fields, e.g. 3 returns
		 * Paid while 0 or 7 return null.
		 */
		public static LicenseType valueOf(int value) {
			switch (value) {
			case 1:
				return Free;
			case 2:
				return Trial;
			case 3:
				return Paid;
			case 4:
				return Oem;
			case 5:
				return PreAuthTrial;
			case 6:
				return Beta;
			default:
				return null;
			}
		}

		public static Internal.EnumLiteMap<LicenseType> internalGetValueMap() {
			return valueMap;
		}

		private final int value;

		private LicenseType(int index, int value) {
			this.value = value;
		}
	}

	public enum TriggerType implements Internal.EnumLite {
		/**
		 * Numbers are distinct bits 1, 2, 4, 8, not consecutive; valueOf accepts only these exact
		 * values, so a combined value such as 3 returns null.
		 */
		Time(0, 1), Incremental(1, 2), Device(2, 4), External(3, 8);

		private static Internal.EnumLiteMap<TriggerType> valueMap = new Internal.EnumLiteMap<TriggerType>() {
			public TriggerType lookup(int value) {
				return TriggerType.valueOf(value);
			}

			@Override
			public TriggerType findValueByNumber(int value) {
				return lookup(value);
			}
		};

		public static final int Time_VALUE = 1;
		public static final int Incremental_VALUE = 2;
		public static final int Device_VALUE = 4;
		public static final int External_VALUE = 8;

		public final int getNumber() {
			return value;
		}

		public static TriggerType valueOf(int value) {
			switch (value) {
			case 1:
				return Time;
			case 2:
				return Incremental;
			case 4:
				return Device;
			case 8:
				return External;
			default:
				return null;
			}
		}

		public static Internal.EnumLiteMap<TriggerType> internalGetValueMap() {
			return valueMap;
		}

		private final int value;

		private TriggerType(int index, int value) {
			this.value = value;
		}
	}
}
