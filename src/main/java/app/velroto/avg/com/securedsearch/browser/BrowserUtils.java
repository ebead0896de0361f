/*
 * Turns a string into the lowercase 32-character hex MD5 of its US-ASCII bytes.
 */
package app.velroto.avg.com.securedsearch.browser;

import com.ixvozo.toolkit.log2.Logger;

import java.math.BigInteger;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class BrowserUtils {

    public static String md5(final String s) {
        String digest;
        try {
            // Create MD5 Hash
            MessageDigest digester = MessageDigest.getInstance("MD5");
            digester.update(s.getBytes(Charset.forName("US-ASCII")), 0, s.length());
            byte messageDigest[] = digester.digest();

            // Create Hex String
            BigInteger number = new BigInteger(1, messageDigest);
            digest = String.format("%0" + (messageDigest.length << 1) + "x", number);
        } catch (NoSuchAlgorithmException e) {
            Logger.error(e);
            return "";
        }
        return digest;
    }
}
