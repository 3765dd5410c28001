package org.zenlarix.nm_support.util;

import com.daldato.library.logging.LogManager;
import com.daldato.library.logging.Logger;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Hasher
{
	/** The logger variable */
	private static Logger logger = LogManager.getLogger(Md5Hasher.class);
	
	
	/** 
	 * Get the MD5 Hash of a string
	 * @param tohash String to hash
	 * @return MD5 String hash
	 */
	public static String hashString(String tohash)
	{
		try {
			// Uses the platform default charset, so non-ASCII input can hash differently on
			// different devices.
			return hashBytes(tohash.getBytes());
		} catch (Exception ex) {
			throw new RuntimeException(ex);
		}
	}
	
	/** 
	 * Get the MD5 Hash of a Byte Array
	 * @param tohash byte array
	 * @return MD5 String hash
	 */
	public static String hashBytes(byte[] tohash)
	{
		try{
		      MessageDigest mdEnc = MessageDigest.getInstance("MD5");
		      mdEnc.update(tohash, 0, tohash.length);
		      // BigInteger drops leading zeros, e.g. a digest starting with 0x0a gives 31 hex
		      // digits.
		      String md5 = new BigInteger(1, mdEnc.digest()).toString(16);
		      // Left-pads to the fixed 32 hex characters of a 128-bit digest.
		      while (md5.length() < 32) {
		        md5 = "0" + md5;
		      }
		      return md5;
		    } catch (NoSuchAlgorithmException e) {
		      throw new RuntimeException(e);
		    }
	}

}
