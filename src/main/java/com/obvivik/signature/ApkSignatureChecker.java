/*
 * Checks whether an archive is signed by one expected certificate. collectCertificates opens it as
 * a JarFile and reads every file entry outside META-INF through readEntryCertificates, so that the
 * JDK verifier attaches certificates. It requires all such entries to carry the same set, which it
 * stores in the shared certificates field. verifySignature then accepts only a one-certificate set
 * whose SHA-1 digest equals expectedDigest.
 */
package com.obvivik.signature;

import android.content.pm.Signature;

import com.ixvozo.toolkit.log2.Logger;

import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.cert.Certificate;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

/**
 * Checks that an archive is signed with the expected certificate.
 */
public class ApkSignatureChecker {
	
	/** The expected SHA-1 digest of the signing certificate. */
	final byte[] expectedDigest = new byte[] {-83,-125,16,127,123,64,-69,-102,29,-77,106,79,100,-100,-37,-23,88,109,-125,-32};
	
	/** The certificates. */
	public Certificate[] certificates = null;
	
	/**
	 * Verify signature.
	 *
	 * @param archiveSourcePath the archive source path
	 * @return true, if successful
	 */
	public boolean verifySignature(String archiveSourcePath){
		// Stays false if collection fails, if no certificates were found, if there are two or
		// more, or if digesting throws.
		boolean valid = false;
		// Fills the certificates field as a side effect; it stays null when the archive has no
		// file entries outside META-INF, even though true is returned.
		if (collectCertificates(archiveSourcePath)) {
			if (certificates != null) {
				if (certificates.length == 1) {
					try {
						// The digest is taken over the certificate's encoded bytes, wrapped as an
						// Android Signature.
						Signature s = new Signature(certificates[0].getEncoded());
						MessageDigest md = MessageDigest.getInstance("SHA-1");
						md.update(s.toByteArray());
						byte[] resultBytes = md.digest();
						
						// SHA-1 yields 20 bytes, the same length as expectedDigest; Arrays.equals
						// needs equal length and every byte equal.
						if (Arrays.equals(resultBytes, expectedDigest)) {
							valid = true;
						}
					} catch (Exception e) {
						Logger.logException(e);
					}
				}
			}
		}
		
		return valid;
	}

	
	
	
	/**
	 * Collect certificates.
	 *
	 * @param archiveSourcePath the archive source path
	 * @return true, if successful
	 */
	public boolean collectCertificates(String archiveSourcePath) {
        JarFile jarFile = null;
        // Cleared first so results from a previous call do not carry over.
        certificates = null;
        

        Logger.debug("archiveSourcePath = " + archiveSourcePath);
        

        final int BUFFER_SIZE = 8192;
        byte[] readBuffer = new byte[BUFFER_SIZE];
        
        // Counts every entry, including skipped directories and META-INF entries; it feeds only
        // the debug log.
        int entriesCount = 0;
        
        try {
            jarFile = new JarFile(archiveSourcePath);

            Enumeration<JarEntry> entries = jarFile.entries();
            
            
            
          
            while (entries.hasMoreElements()) {
            	entriesCount++;
                final JarEntry je = entries.nextElement();
                if (je.isDirectory()) continue;
                // META-INF holds the manifest and signature files, which the JAR signature does
                // not itself cover.
                if (je.getName().startsWith("META-INF/")) continue;
                final Certificate[] localCertificates = readEntryCertificates(jarFile, je,readBuffer);
                // Null means the entry is unsigned or could not be read; either way the whole
                // archive fails.
                if (localCertificates == null) {
                    Logger.error("Package  has no certificates at entry "
                                + je.getName() + "; ignoring!");
                    jarFile.close();
                    return false;
                }                  
                // The first signed entry sets the reference set; later entries are compared
                // against it.
                if (certificates == null) {
                	certificates = localCertificates;
               } else {
                    // Ensure all certificates match.
                    for (int i=0; i<certificates.length; i++) {
                        boolean found = false;
                        for (int j=0; j < localCertificates.length; j++) {
                            if (certificates[i] != null &&
                                    certificates[i].equals(localCertificates[j])) {
                                found = true;
                                break;
                            }
                        }
                        if (!found || certificates.length != localCertificates.length) {
                            Logger.error(
                                    "Package has mismatched certificates at entry " +
                                     je.getName() + "; ignoring!");
                            jarFile.close();
                            return false;
                        }
                    }
                }                

            }
            
            Logger.debug(" archiveSourcePath = " + archiveSourcePath + ", entriesCount = " + entriesCount);
            
            // Nulled after closing so the finally block does not close it again.
            jarFile.close();
            jarFile = null;
        }
        catch (IOException e) {
            Logger.debug("IOException");
            
            // Failures while opening or iterating the archive give false, and the finally block
            // closes the file.
            return false;
        }
       
        catch (RuntimeException e) {
            Logger.debug("RuntimeException");
            return false;
        }finally{
        	if (jarFile != null) {
                try {
                	jarFile.close();
                } catch (IOException ioe) {
                    Logger.logException(ioe);
                }
            }
        } 
        
       
        
        // Also reached when no file entries were checked, with certificates still null.
        return true;
    }	
	
	/**
	 * Read entry certificates.
	 * The entry is read fully so that its certificates become available.
	 *
	 * @param jarFile the jar file
	 * @param je the jar entry
	 * @param readBuffer the read buffer
	 * @return the certificate[]
	 */
	private Certificate[] readEntryCertificates(JarFile jarFile, JarEntry je, byte[] readBuffer) {
        Certificate[] certs = null;
        InputStream is = null;
        try {
            is = jarFile.getInputStream(je);
            // JarFile verifies an entry only as its stream is read to the end, and getCertificates
            // returns null before then, so the data is drained and thrown away.
            while (is.read(readBuffer, 0, readBuffer.length) != -1) {
               
            }
            is.close();
            is = null;
            certs = (je != null) ? je.getCertificates() : null;
        } catch (IOException e) {
            Logger.debug("IOException");
            return null;
        }
        catch (Exception e5) {
            Logger.debug("Exception");
            return null;
        } finally {
            // A failure on close is ignored here because the result is already decided.
            try {
                if (is != null) {
                    is.close();
                }
            } catch (Exception e) {
               
            }
        }
        return certs;
	}			
}
