/*
 * Each test asks the package manager which activity the manifest names for a launcher category and
 * checks that it is the expected build's DarkLandsPrinenor. It then starts that activity with the
 * same intent and tears it down.
 */
package com.lorvelin.darklands;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/**
 * Starts each build as the launcher does, from the manifest, and takes it through its lifecycle.
 * Run with -Drobolectric.logging=stdout to see the log.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest
{
	@Test
	public void shieldBuildStartsFromLauncher() throws Exception
	{
		Context context = RuntimeEnvironment.getApplication();
		launch(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()),
				com.prinenor.darklands.shield.DarkLandsPrinenor.class);
	}
	
	@Test
	public void androidTvBuildStartsFromLeanbackLauncher() throws Exception
	{
		Context context = RuntimeEnvironment.getApplication();
		// The leanback launch intent resolves the activity declared for the TV launcher, which is
		// a different activity from the plain launcher's.
		launch(context.getPackageManager().getLeanbackLaunchIntentForPackage(context.getPackageName()),
				com.prinenor.darklands.androidtv.DarkLandsPrinenor.class);
	}
	
	@SuppressWarnings("unchecked")
	private static void launch(Intent intent, Class<?> expected) throws Exception
	{
		// Loading the class named in the resolved component proves that the manifest entry points
		// at a class that exists.
		Class<? extends Activity> activity = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
		assertEquals(expected, activity);
		Log.i("Launch", "Starting " + activity.getName());
		ActivityController<? extends Activity> controller = Robolectric.buildActivity(activity, intent).setup();
		// The game must have heard OnResumeApp, which shows the launched activity got through
		// create, start and resume.
		assertTrue(ShadowLog.getLogsForTag("game").stream().anyMatch(item -> item.msg.equals("OnResumeApp")));
		controller.pause().stop().destroy();
	}
}
