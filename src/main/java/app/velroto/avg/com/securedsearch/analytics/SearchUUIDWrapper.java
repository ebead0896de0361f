/*
 * Derives a device identifier by MD5-hashing the uid from the toolkit into a lowercase hex string,
 * used as the machine id in analytics reports.
 */
package app.velroto.avg.com.securedsearch.analytics;

import android.content.Context;

import com.ixvozo.toolkit.log2.Logger;
import com.ixvozo.toolkit.uid.UidUtils;

import java.math.BigInteger;
import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Class designed for integrated MSI analytics process
 */
public class SearchUUIDWrapper {
    public static String getUUID(Context context){
        return md5(UidUtils.getUid(context));
    }

    private static String md5(final String s) {
        String digest;
        try {
            // Create MD5 Hash
            MessageDigest digester = MessageDigest.getInstance("MD5");
            // US-ASCII encodes one byte per char (unmappable chars become '?'), so s.length()
            // equals the byte count.
            digester.update(s.getBytes(Charset.forName("US-ASCII")), 0, s.length());
            byte messageDigest[] = digester.digest();

            // Create Hex String
            BigInteger number = new BigInteger(1, messageDigest);
            // Width is bytes × 2, so 16 bytes give "%032x". Zero padding keeps leading zero bytes;
            // a digest starting 0x0a prints "0a…", not "a…".
            digest = String.format("%0" + (messageDigest.length << 1) + "x", number);
        } catch (Exception e) {
            Logger.error(e);
            // Any exception, including a null input, gives an empty id instead of propagating.
            return "";
        }
        return digest;
    }
}
