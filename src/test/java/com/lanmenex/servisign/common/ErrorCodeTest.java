/*
 * Checks that the message lookup returns the mapped text for a known error code and falls back to
 * a default message for an unmapped one.
 */
package com.lanmenex.servisign.common;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ErrorCodeTest {

	@Test
	public void knownCodeHasItsMessage() {
		assertEquals("元件過期", ErrorCode.getErrorMsg(ErrorCode.ServiSign_RTN_LIB_EXPIRE));
	}

	@Test
	public void unknownCodeHasTheDefaultMessage() {
		assertEquals("查無此錯誤代碼", ErrorCode.getErrorMsg(61002));
	}
}
