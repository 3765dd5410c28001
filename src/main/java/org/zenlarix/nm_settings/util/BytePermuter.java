/*
 * Reorders each 5-byte block of an array in place and returns the same array. Null input is
 * reported on standard output and returned as null.
 */
package org.zenlarix.nm_settings.util;

import com.daldato.library.logging.Logger;
import com.daldato.library.logging.LogManager;

public class BytePermuter {

	private static Logger _logger = LogManager.getLogger(BytePermuter.class);
	
	// Reorders the bytes of every complete 5-byte block in place; trailing bytes stay untouched
	public static byte[] permute(byte[] bytes) {
		if (bytes == null) {
			System.out.println("Bytes are NULL!");
			bytes = null;
		} else {
			// The bound length-4 admits only whole blocks; for length 12, bytes 0-4 and 5-9 are
			// reordered, while 10 and 11 stay unchanged.
			for (int i = 0;i<bytes.length-4;i=i+5) {
				byte temp0 = bytes[i];
				byte temp1 = bytes[i+1];
				byte temp2 = bytes[i+2];
				byte temp3 = bytes[i+3];
				byte temp4 = bytes[i+4];
				
				
				// Block [a,b,c,d,e] becomes [d,b,e,c,a], so position 1 keeps its byte.
				bytes[i] = temp3;
				bytes[i+1] = temp1;
				bytes[i+2] = temp4;
				bytes[i+3] = temp2;
				bytes[i+4] = temp0;
			}
		}
		
		return bytes;
	}
}
