/*
 * Prepares typed license keys for parsing. It upper-cases them, drops spaces and maps look-alike
 * digits per format, and detects the format from prefix or length. It splits keys through a
 * String[] holder that callers pass in: index 0 holds the remaining key and, for the split
 * methods, index 1 receives the cut-off part. Bad input is reported as
 * ArrayIndexOutOfBoundsException, or as AvgException(3L) from the cut methods.
 */
package com.avast.android.billing.licensesever.parser;

import android.text.TextUtils;

import java.util.Locale;

public class KeyNormalizer {

	/**
	 * @param ft In some cases, process different types of ambiguous chars differently.
	 * for example, for 9-format, digit one "1" should be back to "L", but for 10-format, "1" -> "I"
	 * @return upper cased for the known formats, otherwise unchanged
	 */
	public static String normalizeKey(LicenseDefs.KeyFormat ft, String keyPart) {
		switch (ft) {
		case LIC_AVG_8:
		case LIC_AVG_9:
			// 0 becomes O before the 1/I step, so "a1i 0" becomes "A1I0", then "A1IO", then
			// "ALLO".
			return replaceOneAndIWithL(
					replaceFiveWithS(
							replaceZeroWithO(
									keyPart.toUpperCase(Locale.ENGLISH).replace(" ", ""))));
		case LIC_AVG_10:
			// Here 1 goes to I, not to L, and 8 goes to B, so "18" becomes "IB".
			return replaceEightWithB(
					replaceFiveWithS(
							replaceOneWithI(
									replaceZeroWithO(
											keyPart.toUpperCase(Locale.ENGLISH).replace(" ", "")))));
			default:
				// The 70, 75 and unknown formats are returned as typed: no upper-casing and no
				// space removal.
				return keyPart;
		}
	}

	// handles both upper and lower case
	public static char normalizeChar(LicenseDefs.KeyFormat ft, char inputChar) {
		String normalized = normalizeKey(ft, Character.toString(inputChar));
		// A space normalizes to an empty string for formats 8, 9 and 10, so the space itself is
		// returned.
		if (!TextUtils.isEmpty(normalized)) {
			return normalized.charAt(0);
		}
		return inputChar;

	}

	//... Helper functions.
	static String replaceZeroWithO(String input) {
		return input.replace("0", "O");
	}

	static String replaceFiveWithS(String input) {
		return input.replace("5", "S");
	}

	static String replaceOneAndIWithL(String input) {
		return input.replace("1", "L").replace("I", "L");
	}

	static String replaceOneWithI(String input) {
		return input.replace("1", "I");
	}

	static String replaceEightWithB(String input) {
		return input.replace("8", "B");
	}


	/** Shift left and return first char.
	 */
	public static char shiftFirstChar(String[] segment) {
		String head = segment[0];
		// Null or empty heads are both rejected; for "ABC" the result is 'A' and segment[0]
		// becomes "BC".
		if (TextUtils.isEmpty(head)) {
			throw new ArrayIndexOutOfBoundsException();
		}
		char c = head.charAt(0);
		segment[0] = head.length() == 1 ? "" : head.substring(1);
		return c;
	}

	/**
	 * Cut off suffix according to the format requirements.
	 */
	public static void splitSuffix(LicenseDefs.KeyFormat ft, String input, String desc, String[] mainPart) {
		int inputLen = input.length();
		// Rejects inputs shorter than 6 chars, whatever the format.
		if (inputLen < 6) {
			throw new ArrayIndexOutOfBoundsException();
		}

		String suffix = desc;

		switch (ft) {
		case LIC_AVG_8:
		case LIC_AVG_9:
			// Formats 8 and 9 take the last 4 chars as suffix and cut them from the input.
			suffix = input.substring(inputLen - 4, inputLen);
			input = StringUtils.removeRange(input, inputLen - 4, 4);
			break;
		case LIC_AVG_10:
			// Format 10 takes the last 5 chars and drops the fourth of them, so a tail of "ABCDE"
			// gives the suffix "ABCE".
			suffix = input.substring(inputLen - 5, inputLen);
			suffix = StringUtils.removeRange(suffix, 3, 1);
			input = StringUtils.removeRange(input, inputLen - 5, 5);
			break;
		default:
			// Other formats keep the input whole and use desc as the suffix.
			break;
		}

		mainPart[0] = input;
		mainPart[1] = suffix;
	}

	/**
	 * Cut off the last 4 chars as trailer; mainPart receives the rest and the trailer.
	 */
	public static void splitTrailer(LicenseDefs.KeyFormat ft, String input, String desc, String[] mainPart) {
		int inputLen = input.length();
		if (inputLen < 5) {
			throw new ArrayIndexOutOfBoundsException();
		}

		// The trailer is always the last 4 chars; formats other than 8, 9 and 10 also leave the
		// input whole.
		String trailer = input.substring(inputLen - 4, inputLen);

		switch (ft) {
		case LIC_AVG_8:
		case LIC_AVG_9:
			int separatorPosition = input.indexOf("-");
			if (separatorPosition == -1) {
				throw new ArrayIndexOutOfBoundsException();
			}
			// When exactly 30 chars run from the first dash to the end, a dash just before the
			// char ahead of the trailer is rejected.
			if (inputLen - separatorPosition == 30) {
				if (input.charAt(inputLen-6) == '-') {
					throw new ArrayIndexOutOfBoundsException();
				}
			}
			// The trailer must follow a dash, and that dash is cut along with it.
			if (input.charAt(inputLen-5) != '-') {
				throw new ArrayIndexOutOfBoundsException();
			}
			input = StringUtils.removeRange(input, inputLen-5, 5);
			break;
		case LIC_AVG_10:
			// A 31-char key with a dash as its second-to-last char is rejected.
			if (inputLen == 31) {
				if (input.charAt(inputLen-2) == '-') {
					throw new ArrayIndexOutOfBoundsException();
				}
			}
			input = StringUtils.removeRange(input, inputLen - 4, 4);
			break;
		}

		mainPart[0] = input;
		mainPart[1] = trailer;
	}

	/**
	 * Detect the key format from its leading chars or its length.
	 *
	 * @param lwKey key holder; its first element is the key
	 * @param consumeCode if true, the detected format prefix is removed from the key
	 */
	static LicenseDefs.KeyFormat detectKeyType(String[] lwKey, boolean consumeCode) {
		// Two-char prefixes are tried first, then a leading 8 or 9, and last the lengths 35, 31 or
		// 26 for format 10, which never removes anything. A 26-char key starting with '8' is
		// therefore format 8. The length is taken before any prefix is removed, and once a prefix
		// matches, the later checks are skipped.
		LicenseDefs.KeyFormat 	ktoReturn = LicenseDefs.KeyFormat.LIC_AVG_UNKNOWN;

		final int	lenWithoutSecondPart = lwKey[0].length();

		if (lenWithoutSecondPart >= 2) {
			// Type 70 or 75 should be the first 2 chars
			if (ktoReturn == LicenseDefs.KeyFormat.LIC_AVG_UNKNOWN) {
				if (lwKey[0].startsWith("70")) {
					ktoReturn = LicenseDefs.KeyFormat.LIC_AVG_70;
					if (consumeCode) {
						lwKey[0] = StringUtils.removeRange(lwKey[0], 0, 2);
					}
				} else if (lwKey[0].startsWith("75")) {
					ktoReturn = LicenseDefs.KeyFormat.LIC_AVG_75;
					if (consumeCode) {
						lwKey[0] = StringUtils.removeRange(lwKey[0], 0, 2);
					}
				}
			}
		}

		if (lenWithoutSecondPart >= 1) {
			// First digits
			if (ktoReturn == LicenseDefs.KeyFormat.LIC_AVG_UNKNOWN) {
				if (lwKey[0].charAt(0) == '8') {
					ktoReturn = LicenseDefs.KeyFormat.LIC_AVG_8;
					if (consumeCode) {
						lwKey[0] = StringUtils.removeRange(lwKey[0], 0, 1);
					}
				} else if (lwKey[0].charAt(0) == '9') {
					ktoReturn = LicenseDefs.KeyFormat.LIC_AVG_9;
					if (consumeCode) {
						lwKey[0] = StringUtils.removeRange(lwKey[0], 0, 1);
					}
				} else if (lenWithoutSecondPart == 35 || lenWithoutSecondPart == 31 || lenWithoutSecondPart == 26) {
                    ktoReturn = LicenseDefs.KeyFormat.LIC_AVG_10;
                }
			}
		}
		return ktoReturn;
	}

	public static String cutPrefix(String[] segment, int index) throws AvgException {
		try {
			String prefix = segment[0].substring(0, index);
			segment[0] = StringUtils.removeRange(segment[0], 0, index);
			return prefix;
		} catch (Exception e) {
			throw new AvgException(3L);
		}
	}

	public static String cutSegment(String[] segment) throws AvgException {
		// With no dash, indexOf gives -1 and cutPrefix fails with AvgException(3L); for "ABC-DEF"
		// the result is "ABC" and the dash stays in the remainder.
		int k = segment[0].indexOf('-');
		return cutPrefix(segment, k);
	}

}
