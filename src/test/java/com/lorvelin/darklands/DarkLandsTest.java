/*
 * Robolectric tests of DarkLands' device queries and actions: network type, manifest values,
 * device quality by model, locale codes, opening a web page, closing the app and routing gamepad
 * keys. start and logged are shared with the other test classes in this package. logged reads
 * Robolectric's captured log, so a test can check what reached the game or a service.
 */
package com.lorvelin.darklands;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.hardware.input.InputManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.InputDevice;
import android.view.KeyEvent;

import com.prinenor.darklands.shield.DarkLandsPrinenor;

import java.util.List;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.InputDeviceBuilder;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class DarkLandsTest
{
	/**
	 * setup takes the activity through create, start and resume, so the services are ready before
	 * a test calls them.
	 */
	static DarkLands start()
	{
		return Robolectric.buildActivity(DarkLandsPrinenor.class).setup().get();
	}
	
	static List<String> logged(String tag)
	{
		// Returns the messages only, in logged order.
		return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg).toList();
	}
	
	@Test
	public void networkIsWifiMobileOrNone()
	{
		DarkLands activity = start();
		connect(activity, true, false);
		assertTrue(activity.isConnectedToWifi() && !activity.isConnectedToMobile() && DarkLands.isConnectedToInternet());
		connect(activity, false, true);
		assertTrue(!activity.isConnectedToWifi() && activity.isConnectedToMobile() && DarkLands.isConnectedToInternet());
		connect(activity, false, false);
		assertFalse(DarkLands.isConnectedToInternet());
	}
	
	private static void connect(DarkLands activity, boolean wifi, boolean mobile)
	{
		// Both network types are set on every call, so each case fully replaces the one before it.
		ShadowConnectivityManager connectivity = shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE));
		connectivity.setNetworkInfo(ConnectivityManager.TYPE_WIFI, network(ConnectivityManager.TYPE_WIFI, "WIFI", wifi));
		connectivity.setNetworkInfo(ConnectivityManager.TYPE_MOBILE, network(ConnectivityManager.TYPE_MOBILE, "MOBILE", mobile));
	}
	
	private static NetworkInfo network(int type, String name, boolean connected)
	{
		// No detailed state, subtype 0 and always available; only the connected flag changes.
		NetworkInfo info = ShadowNetworkInfo.newInstance(null, type, 0, true, connected);
		// The shadow leaves the type name, which DarkLands matches on, unset.
		ReflectionHelpers.setField(info, "mTypeName", name);
		return info;
	}
	
	@Test
	public void storeAndVersionComeFromTheManifest()
	{
		start();
		assertFalse(DarkLands.IsAmazonStore());
		assertEquals("1.2 rev. 15", DarkLands.getBundleVersion());
	}
	
	@Test
	public void listedModelIsHighQualityOthersLow()
	{
		start();
		// The model is read when the method is called, so changing it after start changes the
		// answer: a listed model gives 1, any other gives 0.
		ShadowBuild.setModel("SHIELD Android TV");
		assertEquals(1, DarkLands.getDeviceQuality());
		ShadowBuild.setModel("Unlisted Phone");
		assertEquals(0, DarkLands.getDeviceQuality());
	}
	
	@Test
	public void localeGivesThreeLetterCodes()
	{
		// No activity is needed: both answers come from the default locale alone, as three-letter
		// codes, with the country in upper case and the language in lower case.
		Locale.setDefault(Locale.FRANCE);
		assertEquals("FRA", DarkLands.getEnvironmentCountry());
		assertEquals("fra", DarkLands.getEnvironmentLang());
	}
	
	@Test
	public void webSiteOpensInAViewIntent()
	{
		DarkLands activity = start();
		// The static call relies on the running activity, so start must come first. The URL
		// arrives unchanged as the intent data.
		DarkLands.openWebSite("https://example.com/darklands");
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("https://example.com/darklands", intent.getDataString());
	}
	
	@Test
	public void closeGoesHomeAndFinishes()
	{
		DarkLands activity = start();
		DarkLands.CloseApplication();
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_MAIN, intent.getAction());
		assertTrue(intent.hasCategory(Intent.CATEGORY_HOME));
		assertTrue(activity.isFinishing());
	}
	
	@Test
	public void gamepadKeysGoToTheGameOtherKeysFallThrough()
	{
		InputManager input = (InputManager) RuntimeEnvironment.getApplication().getSystemService(Context.INPUT_SERVICE);
		// Devices are added before start because the controller ids are logged during startup.
		// Device 7 is a gamepad; device 8 is a keyboard with neither the gamepad nor the joystick
		// bits.
		shadowOf(input).addInputDevice(InputDeviceBuilder.newBuilder().setId(7).setSources(InputDevice.SOURCE_GAMEPAD).build());
		shadowOf(input).addInputDevice(InputDeviceBuilder.newBuilder().setId(8).setSources(InputDevice.SOURCE_KEYBOARD).build());
		DarkLands activity = start();
		assertTrue(logged("CONTROLLER ID").contains("Controller id: 7"));
		assertFalse(logged("CONTROLLER ID").contains("Controller id: 8"));
		
		// Gamepad keys are consumed and passed on, 96 being KEYCODE_BUTTON_A. The keyboard key
		// returns false and sends nothing, so the game hears only the resume and the two gamepad
		// events.
		assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BUTTON_A, key(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BUTTON_A, InputDevice.SOURCE_GAMEPAD)));
		assertTrue(activity.onKeyUp(KeyEvent.KEYCODE_BUTTON_A, key(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BUTTON_A, InputDevice.SOURCE_GAMEPAD)));
		assertFalse(activity.onKeyDown(KeyEvent.KEYCODE_A, key(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A, InputDevice.SOURCE_KEYBOARD)));
		assertEquals(List.of("OnResumeApp", "OnGamepadKeyDown 96", "OnGamepadKeyUp 96"), logged("game"));
	}
	
	private static KeyEvent key(int action, int code, int source)
	{
		// Times, repeat count, meta state, device id, scan code and flags are all 0; only the
		// action, key code and source matter here.
		return new KeyEvent(0, 0, action, code, 0, 0, 0, 0, 0, source);
	}
}
