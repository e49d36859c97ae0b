package com.zalvebex.ac;

/**
 * Plain stand-in for the AdColony SDK's ad listener.
 */
public interface AdColonyAdListener
{
	void onAdColonyAdAttemptFinished(AdColonyAd ad);
	void onAdColonyAdStarted(AdColonyAd ad);
}
