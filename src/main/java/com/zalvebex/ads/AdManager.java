/*
 * Settings an ad provider reads: the activity, the AdColony id and the zones.
 */
package com.zalvebex.ads;

import android.app.Activity;

public class AdManager
{
	public static class Settings
	{
		public Activity activity;
		public String adColonyId;
		public String adColonyZones;
	}
}
