/*
 * Adapts AdColony video ads to the AdProvider type used with AdManager. The first complete
 * settings update configures AdColony, and later updates only resume it. prepareAd lazily creates
 * one AdColonyVideoAd, which isAdAvailable and displayAd then query. AdColony's callbacks are
 * relayed to the inherited listener.
 */
package com.zalvebex.ads.providers;

import com.zalvebex.ac.AdColony;
import com.zalvebex.ac.AdColonyAd;
import com.zalvebex.ac.AdColonyAdAvailabilityListener;
import com.zalvebex.ac.AdColonyAdListener;
import com.zalvebex.ac.AdColonyVideoAd;
import com.zalvebex.ads.AdManager;
import com.zalvebex.log.FuseLog;

public class AdColonyAdProvider extends AdProvider implements AdColonyAdListener, AdColonyAdAvailabilityListener
{
	private static final String TAG = "AdColonyAdProvider";
    private boolean initialized = false;
	
    @Override
    public void onSettingsUpdated(AdManager.Settings settings)
    {
        // An update missing the activity, id or zones is ignored and does not count as the first
        // configuration.
        if(settings.activity != null && settings.adColonyId != null && settings.adColonyZones != null) {
        	FuseLog.d(TAG, "This is the ID " + settings.adColonyId + " and this is the zone " + settings.adColonyZones);
            if (!initialized) {
                initialized = true;
                AdColony.configure(settings.activity, "store:google", settings.adColonyId, settings.adColonyZones);
                AdColony.addAdAvailabilityListener(this);
            } else {
                AdColony.resume(settings.activity);
            }
        }
    }
    
    public void prepareAd(boolean force) {
        // Does nothing before configuration; force replaces an ad that already exists.
        if (initialized && (ad == null || force)) {
            this.ad = new AdColonyVideoAd().withListener(this);
        }
    }

    AdColonyVideoAd ad;
    
    @Override
    public int getId()
    {
        return 11;
    }

    @Override
    public boolean isAdAvailable()
    {
        prepareAd(false);
		return (ad != null)?ad.isReady():false;
    }

    @Override
    public boolean displayAd()
    {
        prepareAd(false);
        if(ad != null && ad.isReady()) {
        	ad.show();
        	return true;
        } else {
        	return false;
        }
    }
    
    @Override
    public void onAdColonyAdAttemptFinished(AdColonyAd ad)
    {
        // The finished ad is replaced, so the next readiness check looks at a fresh object.
        prepareAd(true);
        if(listener != null) {
        	// Completion is reported only for an ad that was actually shown; closing is reported
        	// after every attempt.
        	if(ad.shown()) {
        		listener.onAdCompleted(this);
        	}
            listener.onAdClosed(this);
        }
    }

    @Override
    public void onAdColonyAdStarted(AdColonyAd ad)
    {
        if(listener != null) {
            listener.onAdDisplayed(this);
        }
    }

    @Override
    public void onAdColonyAdAvailabilityChange(boolean availability, String zoneId)
    {
		// Only changes to available are reported, and for any zone.
		if(availability && listener != null) {
			listener.onAdAvailable(this);
		}
    }
}
