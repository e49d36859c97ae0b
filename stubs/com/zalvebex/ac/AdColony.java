package com.zalvebex.ac;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Plain stand-in for the AdColony SDK: no ad server is reached. The configured zones each have a
 * video ad ready at once.
 */
public class AdColony
{
	static final List<String> readyZones = new ArrayList<>();
	private static final List<AdColonyAdAvailabilityListener> listeners = new ArrayList<>();
	
	public static void configure(Activity activity, String clientOptions, String appId, String... zoneIds)
	{
		readyZones.clear();
		readyZones.addAll(Arrays.asList(zoneIds));
		for (AdColonyAdAvailabilityListener listener : listeners)
		{
			tellReady(listener);
		}
	}
	
	public static void resume(Activity activity)
	{
	}
	
	/** A listener added after configure hears of the zones already ready. */
	public static void addAdAvailabilityListener(AdColonyAdAvailabilityListener listener)
	{
		listeners.add(listener);
		tellReady(listener);
	}
	
	private static void tellReady(AdColonyAdAvailabilityListener listener)
	{
		for (String zone : readyZones)
		{
			listener.onAdColonyAdAvailabilityChange(true, zone);
		}
	}
}
