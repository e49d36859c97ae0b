package com.lorvelin.utils;

import android.app.Activity;

/**
 * The package and class names of the running build, read by the native side.
 */
public class PackageName
{
	public static String packageName = null;
	public static String className = null;
	
	public static void SetupPackages(Activity activity, String className)
	{
		PackageName.packageName = activity.getPackageName();
		PackageName.className = className;
	}
}
