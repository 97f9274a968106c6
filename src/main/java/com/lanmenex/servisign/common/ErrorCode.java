/*
 * Defines the integer return codes used by ServiSign and maps each one to a fixed Traditional
 * Chinese message through getErrorMsg. Callers compare results against these constants and call
 * getErrorMsg only to turn a code into text for display.
 */
package com.lanmenex.servisign.common;

/**
 * The constants are grouped by value: 0 for success, 610xx for general and parameter errors, 611xx
 * for call-dispatch errors, 612xx for version checks and 619xx for component access and setup
 * errors.
 */
public class ErrorCode {

	/**
	 * Zero is the only success value; every other constant is a five-digit code starting at 61001.
	 */
	public static final int ServiSign_RTN_SUCCESS = 0;
	public static final int ServiSign_RTN_ERROR = 61001;// 一般性錯誤
	public static final int ServiSign_RTN_NUMBER_PARSE_ERROR = 61003;// 字元轉換成數字錯誤
	public static final int ServiSign_RTN_NUMBER_PARSE_EMPTY = 61004;// 字元轉換成數字錯誤時 字元為空
	public static final int ServiSign_RTN_INVALID_PARAM = 61005;// 參數錯誤
	public static final int ServiSign_RTN_LIB_EXPIRE = 61007;// 元件過期
	public static final int ServiSign_RTN_METHOD_NOT_IN_WHITE_LIST = 61102;// 呼叫方法不在白名單中
	public static final int ServiSign_RTN_METHOD_NOT_IN_CLASS = 61103;// 呼叫方法不在類別中
	public static final int ServiSign_RTN_CLASS_NOT_IN_JAR = 61104;// 呼叫類別不在元件中
	public static final int ServiSign_RTN_SERVISIGN_TIMEOUT = 61105;// ServiSign timeout
	public static final int ServiSign_JS_LIB_VERSION_FORMAT_ERROR = 61201;// 元件版本格式錯誤
	public static final int ServiSign_JS_VERSION_ERROR = 61202;// ServiSign版本格式錯誤
	public static final int ServiSign_JS_SERVISIGN_VERSION_ERROR = 61203;// ServiSign 版本錯誤
	public static final int ServiSign_JS_LIB_VERSION_ERROR = 61204;// 元件 版本錯誤

	public static final int ServiSign_RTN_LIBFILE_NOT_FOUND = 61902;// 無法找到元件檔案
	public static final int ServiSign_RTN_BAD_NETPATH = 61904;// 來源並非Localhost
	public static final int ServiSign_RTN_NOT_INITIALIZED = 61905;// 元件無法初始化
	public static final int ServiSign_RTN_ACCESS_DENIED = 61906;// 元件無法存取
	public static final int ServiSign_RTN_INITCODE_NOT_AUTHORIZE = 61908;// 元件尚未認證

	/**
	 * Looks up the message with a switch over the constants above, so a newly added constant also
	 * needs its own case here or it falls through to the default text.
	 */
	public static final String getErrorMsg(int errorCode) {

		String msgReturn = "";

		switch (errorCode) {
		case ServiSign_RTN_SUCCESS:
			msgReturn = "成功執行";
			break;
		case ServiSign_RTN_ERROR:
			msgReturn = "一般性錯誤";
			break;
		case ServiSign_RTN_NUMBER_PARSE_ERROR:
			msgReturn = "字元轉換成數字錯誤";
			break;
		case ServiSign_RTN_NUMBER_PARSE_EMPTY:
			msgReturn = "字元轉換成數字錯誤時 字元為空";
			break;
		case ServiSign_RTN_INVALID_PARAM:
			msgReturn = "參數錯誤";
			break;
		case ServiSign_RTN_LIB_EXPIRE:
			msgReturn = "元件過期";
			break;
		case ServiSign_RTN_METHOD_NOT_IN_WHITE_LIST:
			msgReturn = "呼叫方法不在白名單中";
			break;
		case ServiSign_RTN_METHOD_NOT_IN_CLASS:
			msgReturn = "呼叫方法不在類別中";
			break;
		case ServiSign_RTN_CLASS_NOT_IN_JAR:
			msgReturn = "呼叫類別不在元件中";
			break;
		case ServiSign_RTN_SERVISIGN_TIMEOUT:
			msgReturn = "ServiSign timeout";
			break;
		case ServiSign_JS_LIB_VERSION_FORMAT_ERROR:
			msgReturn = "元件版本格式錯誤";
			break;
		case ServiSign_JS_VERSION_ERROR:
			msgReturn = "ServiSign版本格式錯誤";
			break;
		case ServiSign_JS_SERVISIGN_VERSION_ERROR:
			msgReturn = "ServiSign 版本錯誤";
			break;
		case ServiSign_JS_LIB_VERSION_ERROR:
			msgReturn = "元件 版本錯誤";
			break;
		case ServiSign_RTN_LIBFILE_NOT_FOUND:
			msgReturn = "無法找到元件檔案";
			break;
		case ServiSign_RTN_BAD_NETPATH:
			msgReturn = "來源並非Localhost";
			break;
		case ServiSign_RTN_NOT_INITIALIZED:
			msgReturn = "元件無法初始化";
			break;
		case ServiSign_RTN_ACCESS_DENIED:
			msgReturn = "元件無法存取";
			break;
		case ServiSign_RTN_INITCODE_NOT_AUTHORIZE:
			msgReturn = "元件尚未認證";
			break;
		// Any value not declared above, such as a negative number or 61002, gets the "no such
		// error code" message instead of an exception, so the result is never null.
		default:
			msgReturn = "查無此錯誤代碼";
			break;
		}
		return msgReturn;
	}
}
