/*
 * Converts a count of ticks, ten million per second, into an unpadded day.month.year string using
 * integer day-to-calendar arithmetic. formatDate also leaves the computed day, month and year in
 * the public fields, so each call overwrites them.
 */
package com.ixvozo.toolkit.license.keycheck;

import java.util.Locale;

public class DateFormatter
{
	public long year;
	public long month;
	public long day;
	private final long ticksPerSecond = 10000000;
	private final long secondsPerDay = 86400; // 60 seconds * 60 minutes * 24 hours
	private final long daysPer400Years = 146097; // 365 days * 400 years + 97 leap days
	private final long daysPer4Years = 1461; // 365 days * 4 years + 1 leap day
	
	public DateFormatter()
	{
		
	}
	
	public String formatDate(long ticks) 
	{
	    long days = ((ticks / ticksPerSecond) / secondsPerDay);
	    days += ((((4 * days + 1227) / daysPer400Years) * 3 + 3) / 4 + 28188);
	    long cycles  = (20 * days - 2442) / (5 * daysPer4Years);
	    days = days - (daysPer4Years * cycles / 4);
	    long months = (64 * days) / 1959;
	    // Month values of 14 and 15 fall in the following year, so they are shifted back by 13
	    // instead of 1 and the year gains one.
	    if (months < 14) {
	    	month = months - 1;
	    	year = cycles + 1524;
	    } else {
	    	month = months - 13;
	    	year = cycles + 1525;
		}
	    day = days - ((1959 * months) / 64);
	    
	    return String.format(Locale.ENGLISH, "%d.%d.%d", day, month, year);
	}
}
