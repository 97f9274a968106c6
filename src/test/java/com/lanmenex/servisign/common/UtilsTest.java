/*
 * Checks that arrayToHex hex-encodes only the String elements of an array, comma-separated inside
 * brackets, and skips other values, including null.
 */
package com.lanmenex.servisign.common;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class UtilsTest {

	@Test
	public void arrayToHexEncodesOnlyTheStrings() {
		// "ab" becomes 6162 and "z" becomes 7a, while the Integer and the null leave no entry and
		// no extra comma.
		assertEquals("[6162,7a]", Utils.arrayToHex(new Object[] { "ab", 1, null, "z" }));
	}

	@Test
	public void arrayToHexWithoutStringsIsEmptyBrackets() {
		assertEquals("[]", Utils.arrayToHex(new Object[] { 1, null }));
	}
}
