package com.lanmenex.util.codec;

public class HexUtils {

	private static final char[] DIGITS = "0123456789abcdef".toCharArray();

	// each byte as two lowercase hex digits, in order
	public static String encodeHexString(byte[] data) {
		char[] hex = new char[data.length * 2];
		for (int i = 0; i < data.length; i++) {
			hex[2 * i] = DIGITS[(data[i] >> 4) & 0x0f];
			hex[2 * i + 1] = DIGITS[data[i] & 0x0f];
		}
		return new String(hex);
	}
}
