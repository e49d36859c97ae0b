/*
 * Main Cocos2d-x activity for the game. It loads the native "game" library, initialises the
 * platform services in onCreate, and forwards Android lifecycle callbacks, activity results and
 * key events to them. The static methods read the activity that onCreate stores in mInstance, so
 * they may only run after onCreate. They let the native side query connectivity, version, locale
 * and a device quality tier, open a web page, or leave the app. SetupServices and GetClassName are
 * protected, so a subclass can change which services are set up.
 */
package com.lorvelin.darklands;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;

import com.prinenor.darklands.shield.R;
import com.lorvelin.platform.AchievementsService;
import com.lorvelin.platform.AnalyticsService;
import com.lorvelin.platform.InAppPurchaseService;
import com.lorvelin.services.AndroidFacebook;
import com.lorvelin.services.AndroidPersister;
import com.lorvelin.services.GamepadController;
import com.lorvelin.utils.Common;
import com.lorvelin.utils.PackageName;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Map;

import org.cocos2dx.lib.Cocos2dxActivity;

public class DarkLands extends Cocos2dxActivity{
	private static final String TAG = "DarkLands";
	/**
	 * Set in onCreate. Every static helper below dereferences it, so calling one before the
	 * activity is created throws NullPointerException.
	 */
	protected static DarkLands 	mInstance 				= null;
	protected static boolean 	mAmazonStore	 		= false;
	protected static boolean 	mUseAppirater	 		= true;
	/**
	 * Loaded from R.xml.android_high in onCreate; getDeviceQuality checks Build.MODEL against its
	 * keys.
	 */
	private static Map<String, String> highDevices;
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		
		mInstance = this;
		
		highDevices = Common.getHashMapResource(mInstance,R.xml.android_high);
	
		PackageName.SetupPackages(this, GetClassName());
			
		// Each SetupService creates its service's singleton and stores the activity. These calls
		// must therefore come before SetupServices, whose calls such as
		// AchievementsService.SetupGoogleServices dereference that singleton.
		AnalyticsService.SetupService(savedInstanceState, this);
		AndroidFacebook.SetupService(savedInstanceState, this);
		AchievementsService.SetupService(savedInstanceState, this);
		InAppPurchaseService.SetupService(savedInstanceState, this);
		AndroidPersister.SetupService(savedInstanceState, this);
		
		// Runs after all SetupService calls; overriding it in a subclass changes which stores and
		// game services are configured.
		SetupServices();
		
		ArrayList<Integer> gamepads = GamepadController.getGameControllerIds();
		for(int i = 0; i < gamepads.size(); ++i) {
			Log.d("CONTROLLER ID", "Controller id: " + gamepads.get(i).toString());
		}
    }
	
	protected String GetClassName()
	{
		return "DarkLands";
	}
	
	protected void SetupServices()
	{
		AnalyticsService.SetupFuse("YOUR_FUSE_APP_KEY");
		AchievementsService.SetupGoogleServices();
		InAppPurchaseService.SetupGooglePlay();
	}
    
	@Override
	public void onActivityResult( int requestCode, int resultCode, Intent data )
	{
		// Every service receives every result; AchievementsService passes it on to its GameHelper
		// only once one has been created.
		super.onActivityResult(requestCode, resultCode, data);
		AndroidFacebook.OnActivityResult(requestCode, resultCode, data);
		InAppPurchaseService.OnActivityResult(requestCode, resultCode, data);
		AchievementsService.OnActivityResult(requestCode, resultCode, data);
	}
	
	@Override
	public void onStart()
	{
		super.onStart();
		AnalyticsService.OnStart();
		AndroidFacebook.OnStart();
		AchievementsService.OnStart();
		
	    // test controllers
		ArrayList<Integer> gamepads = GamepadController.getGameControllerIds();
		for(int i = 0; i < gamepads.size(); ++i) {
			Log.d("CONTROLLER ID", "Controller id: " + gamepads.get(i).toString());
		}
	}
	
	@Override
	public void onStop()
	{
		super.onStop();
		
		AnalyticsService.OnStop();
		AndroidFacebook.OnStop();
		AchievementsService.OnStop();
	}
	
	@Override
    protected void onSaveInstanceState(Bundle savedState)
    {
    	super.onSaveInstanceState( savedState );
    	
    	AndroidFacebook.OnSaveInstanceState(savedState);
    }
	
	@Override
	protected void onResume() {
	    super.onResume();
	    
	    AndroidFacebook.OnResume();
	    AnalyticsService.OnResume();
	    
	    // Tells the native engine the app is back in the foreground; this relies on the library
	    // loaded by the static block.
	    OnResumeApp();
	    
	    // test controllers
		ArrayList<Integer> gamepads = GamepadController.getGameControllerIds();
		for(int i = 0; i < gamepads.size(); ++i) {
			Log.d("CONTROLLER ID", "Controller id: " + gamepads.get(i).toString());
		}
	}
	
	@Override
	protected void onPause() {
	    super.onPause();
	    AnalyticsService.OnPause();
	}
	
	@Override
	protected void onDestroy() {
	   super.onDestroy();
	   AnalyticsService.OnDestroy();
	   InAppPurchaseService.OnDestroy();
	}
	
    @Override
    public boolean onKeyDown(int pKeyCode, KeyEvent pKeyEvent) {
    	// A key that the gamepad controller handles is reported as consumed; any other key goes to
    	// the default Cocos2dxActivity handling.
    	return GamepadController.ProccessKeyDownEvent(pKeyCode, pKeyEvent, this) ? true : super.onKeyDown(pKeyCode, pKeyEvent);
    }
    
    @Override
    public boolean onKeyUp(int pKeyCode, KeyEvent pKeyEvent) {
    	return GamepadController.ProccessKeyUpEvent(pKeyCode, pKeyEvent, this) ? true : super.onKeyUp(pKeyCode, pKeyEvent);
    }
    
    public boolean isConnectedToWifi()
    {
    	return isConnectedTo("WIFI");
    }
    
    public boolean isConnectedToMobile()
    {
    	return isConnectedTo("MOBILE");
    }
    
    public boolean isConnected()
    {
    	return (isConnectedToWifi() || isConnectedToMobile());
    }
    
    /**
     * Scans all networks for the first whose type name matches connectionMethod ignoring case, so
     * "WIFI" matches "wifi", and returns that entry's connected state. If no network of that type
     * exists, the result is false.
     */
    private boolean isConnectedTo(String connectionMethod)
    {
    	ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
    	NetworkInfo[] netInfo = cm.getAllNetworkInfo();
	  
    	for(NetworkInfo ni : netInfo) 
    	{
    		if (connectionMethod.equalsIgnoreCase(ni.getTypeName()))
    		{
    			if(ni.isConnected())
    			{
    				return true;
    			}
    			else
    			{
    				return false;
    			}
    		}
    	}
    	return false;
    }
    
    public static boolean isConnectedToInternet()
    {
		// Static entry for callers without an activity reference; true when either a WIFI or a
		// MOBILE network reports connected.
		return mInstance.isConnected();
	}
    
    public static boolean IsAmazonStore()
    {
		return mAmazonStore;
	}
    
    public static void openWebSite(String url)
    {
    	Common.openWebSite(mInstance, url);
    }
    
    public static void sendOnMainMenuLoading()
    {
    	// Posts to the UI thread, so the services run there whichever thread calls this;
    	// AchievementsService.MainMenuLoaded starts the achievement download.
    	mInstance.runOnUiThread(new Runnable()
    	{
			public void run()
			{
				AchievementsService.MainMenuLoaded();
		    	AnalyticsService.MainMenuLoaded();
			}
		});
    }
    
    public String GetVersion()
    {
		String versionNumber = "";
		
		PackageManager pm = getPackageManager();
		try
		{
			PackageInfo packageInfo = pm.getPackageInfo(getPackageName(), 0);
		    // For example, versionName "1.4" and versionCode 12 give "1.4 rev. 12". If the package
		    // lookup fails, the empty string set above is returned.
		    versionNumber = packageInfo.versionName +  " rev. " + packageInfo.versionCode;
		} 
		catch (PackageManager.NameNotFoundException e)
		{
			e.printStackTrace();
		}
		
		return versionNumber;
	}
    
    public static String getBundleVersion()
    {
		return mInstance.GetVersion();
	}
    
    public static int getDeviceQuality()
    {
    	Log.i(TAG, "Model type: " + Build.MODEL);
    	
    	// Memory is checked first, so a device whose totalMemory is 512 returns 2 even when its
    	// model is listed. At 600 or more, a model listed in highDevices returns 1 and any other
    	// model returns 0.
    	long totalMemory = Common.getTotalMemory();
    	if(totalMemory < 600)
    	{
    		return 2;
    	}
    	else if(highDevices.containsKey(Build.MODEL))
    		return 1;
    	else
    		return 0;
    }
    
    public static String getEnvironmentCountry()
    {
		// Returns the three-letter ISO code of the default locale's country; Locale gives an empty
		// string when the locale has no country, and the language method below behaves the same
		// way.
		return Locale.getDefault().getISO3Country();
	}
	
	public static String getEnvironmentLang()
	{
		return Locale.getDefault().getISO3Language();
	}
    
	public static void CloseApplication()
	{
		// Starting the home intent before finish() brings up the launcher, rather than whatever
		// activity would show once this one closes.
		Intent i = new Intent();
		i.setAction(Intent.ACTION_MAIN);
		i.addCategory(Intent.CATEGORY_HOME);
		mInstance.startActivity(i);
		mInstance.finish();
	}
    
    static
    {
    	// Loads the native library when the class is first loaded, before onCreate; without it,
    	// native methods such as OnResumeApp fail with UnsatisfiedLinkError.
    	System.loadLibrary("game");
    }
    
    // functions implemented in native code
	private native void OnResumeApp();
}
