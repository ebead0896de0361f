package com.obvivik.core.phone;

import com.ixvozo.toolkit.log2.Logger;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;

public class PhoneNumbers
{
	/**
	 * Returns the input unchanged when parsing fails, so the output is not guaranteed to be E.164.
	 * Example: "(650) 253-0000" with "US" gives "+16502530000".
	 */
	public static String toE164(String phone_number, String country_iso)
	{
		try
		{
			PhoneNumberUtil phoneUtil = PhoneNumberUtil.getInstance();
			Phonenumber.PhoneNumber phoneNumberProto = phoneUtil.parse(phone_number, country_iso);

			// now using E164 standards for storing numbers
			return phoneUtil.format(phoneNumberProto, PhoneNumberUtil.PhoneNumberFormat.E164);
		}
		catch (Exception e)
		{
			Logger.warn("Phone Number is not real number. Keep As Is"); //$NON-NLS-1$
		}

		// Unless we managed to parse & convert the phone number, use it as given
		return phone_number;
	}


	/**
	 * phone_number must be non-null, since startsWith runs outside the try.
	 */
	public static String formatCallLogNumber(String phone_number, String country_iso)
	{
		// If the phone number is the usual national (e.g. +1-555-xxx)
		// then make the call log print nicer numbers - not with +1 but just numbers
		if (phone_number.startsWith("+"))
		{
			try
			{
				PhoneNumberUtil phoneUtil = PhoneNumberUtil.getInstance();
				// An empty region works only because the number starts with "+", so the country
				// code comes from the number itself.
				Phonenumber.PhoneNumber phoneNumberProto = phoneUtil.parse(phone_number, "");

				// Shared country codes map to their main region, so +1 gives "US" and a Canadian
				// number with "CA" stays in E.164.
				String number_country_iso = phoneUtil.getRegionCodeForCountryCode(phoneNumberProto.getCountryCode());
				if (number_country_iso.equalsIgnoreCase(country_iso))
				{
					return phoneUtil.format(phoneNumberProto, PhoneNumberUtil.PhoneNumberFormat.NATIONAL);
				}
				else
				{
					return phoneUtil.format(phoneNumberProto, PhoneNumberUtil.PhoneNumberFormat.E164);
				}
			}
			catch (Exception e)
			{
				Logger.warn("Cannot format international phone number in call log. Leaving as is."); //$NON-NLS-1$
			}
		}
		else
		{
			// This is probably not an international call, do a local call number
			try
			{
				PhoneNumberUtil phoneUtil = PhoneNumberUtil.getInstance();
				Phonenumber.PhoneNumber phoneNumberProto = phoneUtil.parse(phone_number, country_iso);

				return phoneUtil.format(phoneNumberProto, PhoneNumberUtil.PhoneNumberFormat.NATIONAL);
			}
			catch (Exception e)
			{
				Logger.warn("Cannot format local phone number in call log. Leaving as is."); //$NON-NLS-1$
			}
		}
		return phone_number;
	}
}
