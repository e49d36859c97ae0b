/*
 * Holds the activity and a singleton for analytics and ads, and gives DarkLands and the native
 * game fixed entry points for lifecycle events, ad display and event logging. Apart from
 * SetupService, SetupFuse and getInstance, every method has an empty body or returns a constant,
 * so calls to them have no effect here.
 */
package com.lorvelin.platform;

import android.app.Activity;
import android.os.Bundle;

public class AnalyticsService
{
    private static final int CurrencyCode = 1;
    private static final String TAG = "AnalyticsService";

    private static Activity context = null;
    private static AnalyticsService mInstance = null;

    /**
     * Set by SetupFuse, which keeps nothing of the key it is given.
     */
    private static boolean m_isSetup = false;

    // native methods for player configuration
    private native void AddConfiguration(String key, String value);
    private native void ClearConfiguration();
    private native void CommitConfiguration();
    private native void ConfirmAd();

    public static void SetupService(Bundle savedInstanceState, Activity context)
    {
        mInstance = new AnalyticsService();
        AnalyticsService.context = context;
    }
    
    public static void SetupFuse(String fuseId)
    {
    	m_isSetup = true;	
    }

    /**
     * Returns null until SetupService has run.
     */
    public static AnalyticsService getInstance()
    {
        return mInstance;
    }

    public static void OnStart()
    {
    }
    
    public static void OnStop()
    {
    }

    public static void OnDestroy()
    {
    }
    
    public static void OnPause()
    {
    }

    public static void OnResume()
    {
    }
    
    public static boolean IsAdAvailable()
    {
    	// Always false, so a caller that checks this before ShowAd never shows an ad through this
    	// class.
    	return false;
    }
    
    public static void ShowAd()
    {
    }
    
    public static void MainMenuLoaded()
    {
    }

    public static void LogStart(int crystals)
    {
    }

    public static void LogLevelStart( final int levelNumber, final int levelUpNumber, final boolean bNewPlayer, final int firstLaunchDays ) {
    }

    public static void LogLevelFinish(final int level, final int exp, final int dist, final int crystals, final int score, final int stars, final boolean first, final int firstLaunchDays, final int failed, final int success) {
	}
    
    public static void LogIAP(final String productId, final int productCount, final int playerLevel ,final int stage ,final int revives ) {
	}
	
    public static void LogUpgrade(final String upgradeName, final int upgradeLvl, final int playerLevel, final int stage) {
	}
	
    public static void LogInventory(final String itemName, final String itemInfo, final int playerLevel, final int stage) {
	}
	
    public static void LogRevive(final int numberOfRevive, final int playerLevel) {
    }
	
    public static void LogAchievement(final String achievementName, final int playerLevel ,final int firstLaunch ) {
    }
	
    public static void LogException(final String where, final String message, final String fileName, final int lineNumber) {
    }
}
