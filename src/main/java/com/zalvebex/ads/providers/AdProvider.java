package com.zalvebex.ads.providers;

import com.zalvebex.ads.AdManager;

/**
 * One ad network. The caller hands in the settings and the listener that hears of its ads.
 */
public abstract class AdProvider
{
	public interface Listener
	{
		void onAdAvailable(AdProvider provider);
		void onAdDisplayed(AdProvider provider);
		void onAdCompleted(AdProvider provider);
		void onAdClosed(AdProvider provider);
	}
	
	protected Listener listener;
	
	public void setListener(Listener listener)
	{
		this.listener = listener;
	}
	
	public abstract void onSettingsUpdated(AdManager.Settings settings);
	public abstract int getId();
	public abstract boolean isAdAvailable();
	public abstract boolean displayAd();
}
