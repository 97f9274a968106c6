package com.lanmenex.servisign.common;

import com.lanmenex.util.codec.HexUtils;

public class Utils {

	// hex-encode each String element into a bracketed, comma-separated list; other elements are skipped
	public static String arrayToHex(Object[] sa) {
		String rtn = "[";
		for (int i = 0; i < sa.length; i++) {
			if (sa[i] instanceof String) {
				rtn = rtn + HexUtils.encodeHexString(((String) sa[i]).getBytes()) + ",";
			}
		}
		// Only strips the trailing comma when at least one String was added, so an empty array or
		// one with no Strings yields "[]". Bytes come from the platform default charset; ["ab"]
		// gives "[6162]".
		if (rtn.length() > 1)
			rtn = rtn.substring(0, rtn.length() - 1);
		rtn = rtn + "]";
		return rtn;
	}
}
