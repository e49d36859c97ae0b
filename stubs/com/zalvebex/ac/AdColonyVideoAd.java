package com.zalvebex.ac;

/**
 * Plain stand-in for an AdColony video ad: ready while a zone is configured; showing it plays
 * nothing and tells the listener it started and then that the attempt finished.
 */
public class AdColonyVideoAd extends AdColonyAd
{
	private AdColonyAdListener listener;
	
	public AdColonyVideoAd withListener(AdColonyAdListener listener)
	{
		this.listener = listener;
		return this;
	}
	
	public boolean isReady()
	{
		return !shown && !AdColony.readyZones.isEmpty();
	}
	
	public void show()
	{
		if (!isReady())
		{
			return;
		}
		shown = true;
		listener.onAdColonyAdStarted(this);
		listener.onAdColonyAdAttemptFinished(this);
	}
}
