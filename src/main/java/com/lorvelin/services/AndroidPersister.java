/*
 * SetupService puts a fresh instance and the given activity in static fields, so a later call
 * replaces both.
 */
package com.lorvelin.services;

import android.app.Activity;
import android.os.Bundle;

public class AndroidPersister
{
	static AndroidPersister mInstance = null;
	private static Activity context = null;
	
	public static void SetupService(Bundle savedInstanceState, Activity context)
	{
		mInstance = new AndroidPersister();
		AndroidPersister.context = context;
	}
}
