package com.ixvozo.utils;

import android.content.Context;
import android.content.res.Resources;
import android.support.v4.text.BidiFormatter;

public class FileSizeFormatter {
	
	/**
	 * Returns an empty string when context is null.
	 */
	public static String formatSize(Context context, long size ) {
		return new FileSizeFormatter(context, size ).format();
	}
	
	public FileSizeFormatter(Context context, long size ) {
		this.context = context;
		this.size    = size;
	}
	
    private Context  context;
    private long     size;
    private String   sizeText;
    private String   unitText;
    
    public String format() {
        if (context == null)
            return "";

        Resources res = context.getResources();

        splitSizeAndUnit(res, size);
        
        return unicodeWrap(context, context.getString( R.string.fileSizeSuffix, sizeText, unitText ) );
    }
    
    private void splitSizeAndUnit(Resources res, long bytes) {
        int unit = R.string.units_B;

        float unitSize = bytes;

        // The threshold is 900, not 1024, so 950 bytes is already shown as 0.93 KB. Each step
        // divides by 1024, and values past 900 PB stay in PB.
        if (unitSize > 900) {
        	unit = R.string.units_KB;
            unitSize = unitSize / 1024;
        }
        if (unitSize > 900) {
        	unit = R.string.units_MB;
            unitSize = unitSize / 1024;
        }
        if (unitSize > 900) {
        	unit = R.string.units_GB;
            unitSize = unitSize / 1024;
        }
        if (unitSize > 900) {
        	unit = R.string.units_TB;
            unitSize = unitSize / 1024;
        }
        if (unitSize > 900) {
        	unit = R.string.units_PB;
            unitSize = unitSize / 1024;
        }
        
        // Values up to 900 stay in the current unit, so up to three integer digits may be shown.
        
        String formatString = "%.0f";
        // Below 100, two decimals are shown; from 100 up to 900, none. For example, 5,000,000
        // bytes → 4882.8 KB → "4.77" MB. String.format uses the default locale, so the decimal
        // separator follows it.
        if (unitSize < 1) formatString = "%.2f";
        else if (unitSize < 10) formatString = "%.2f";
        else if (unitSize < 100) formatString = "%.2f";

        sizeText = String.format(formatString, unitSize);
        unitText = res.getString(unit);
    }    
    
    private static String unicodeWrap( Context ctx, String value ) {
        // rtl-support: in RTL languages (Hebrew, Arabic) the "units_xx" string
        // could otherwise appear on the wrong side of the value (e.g 1B is shown RTLed as B1)
        BidiFormatter fmt = BidiFormatter.getInstance( ctx.getResources().getConfiguration().locale);
        return fmt.unicodeWrap( value );
    }
	
}
