/*
 * Eight integer codes, 1 to 8, one for each named content kind. The fields are static but not
 * final, so any code can reassign them at run time.
 */
package com.lorderel.function.connect;

public class ContentType {
	public static int CT_JSON = 1;
	public static int CT_URLENCODE = 2;
	public static int CT_GOOGLE_GPS = 3;
	public static int CT_UPLOADFILE = 4;
	public static int CT_JSON_NEW = 5;
	public static int CT_JSON_NEW_POST = 6;
	public static int CT_JOB_NINE_STAR = 7;
	public static int CT_JOB_NINE_STAR_H = 8;
}
