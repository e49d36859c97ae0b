/*
 * Robolectric tests of the AdColony provider. Settings missing an id or a zone are ignored, and
 * full settings make an ad available. Displaying an ad reports each listener event in order, and
 * later settings announce nothing new.
 */
package com.zalvebex.ads.providers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.zalvebex.ads.AdManager;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdColonyAdProviderTest
{
	/**
	 * Holds listener events in the order heard; a new test instance starts with an empty list.
	 */
	private final List<String> heard = new ArrayList<>();
	private final AdColonyAdProvider provider = new AdColonyAdProvider();
	
	{
		provider.setListener(new AdProvider.Listener()
		{
			public void onAdAvailable(AdProvider provider) { heard.add("available"); }
			public void onAdDisplayed(AdProvider provider) { heard.add("displayed"); }
			public void onAdCompleted(AdProvider provider) { heard.add("completed"); }
			public void onAdClosed(AdProvider provider) { heard.add("closed"); }
		});
	}
	
	private static AdManager.Settings settings(String id, String zone)
	{
		AdManager.Settings settings = new AdManager.Settings();
		// The activity is only built, not set up, because the provider just needs an activity
		// object.
		settings.activity = Robolectric.buildActivity(Activity.class).get();
		settings.adColonyId = id;
		settings.adColonyZones = zone;
		return settings;
	}
	
	@Test
	public void settingsWithoutIdOrZoneAreIgnored()
	{
		// Either missing value is enough to skip the settings, so no listener event fires and no
		// ad can be shown.
		provider.onSettingsUpdated(settings(null, "vz1"));
		provider.onSettingsUpdated(settings("app1", null));
		assertFalse(provider.isAdAvailable());
		assertFalse(provider.displayAd());
		assertEquals(List.of(), heard);
	}
	
	@Test
	public void configuredAdIsShownAndReportedInOrder()
	{
		provider.onSettingsUpdated(settings("app1", "vz1"));
		assertEquals(List.of("available"), heard);
		assertTrue(provider.isAdAvailable());
		
		assertTrue(provider.displayAd());
		// Display reports displayed, completed and closed before returning, and the provider still
		// has an ad afterwards.
		assertEquals(List.of("available", "displayed", "completed", "closed"), heard);
		assertTrue(provider.isAdAvailable());
	}
	
	@Test
	public void laterSettingsOnlyResume()
	{
		provider.onSettingsUpdated(settings("app1", "vz1"));
		// Repeating the same settings leaves the single available event unchanged.
		provider.onSettingsUpdated(settings("app1", "vz1"));
		assertEquals(List.of("available"), heard);
	}
}
