package com.zalvebex.ac;

/**
 * Plain stand-in for the AdColony SDK's availability listener.
 */
public interface AdColonyAdAvailabilityListener
{
	void onAdColonyAdAvailabilityChange(boolean availability, String zoneId);
}
