/*
 * Sends debug messages on to Android's Log.d under the caller's tag.
 */
package com.zalvebex.log;

import android.util.Log;

public class FuseLog
{
	public static void d(String tag, String message)
	{
		Log.d(tag, message);
	}
}
