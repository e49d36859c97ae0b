package com.lorvelin.platform;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.android.vending.billing.IabHelper;
import com.android.vending.billing.IabResult;

/**
 * Static wrapper around IabHelper. SetupService and then SetupGooglePlay must run before any other
 * call, or mInstance and context are null.
 */
public class InAppPurchaseService
{
	private static final String TAG = "InAppPurchaseService";
	private static final String BASE64_PUBLIC_KEY = "YOUR_BASE64_PUBLIC_KEY";
	
	static InAppPurchaseService mInstance = null;
	private static Activity context = null;
	
	// The billing helper object. This class is mainly a wrapper around this object.
	IabHelper mHelper = null;
	
	public static void SetupService(Bundle savedInstanceState, Activity context)
	{
		mInstance = new InAppPurchaseService();
		InAppPurchaseService.context = context;
	}
	
	public static void SetupGooglePlay()
	{
		mInstance.mHelper = new IabHelper(context, BASE64_PUBLIC_KEY);
		mInstance.mHelper.startSetup(new IabHelper.OnIabSetupFinishedListener()
		{
			public void onIabSetupFinished(IabResult result)
			{
				if (result.isSuccess())
				{
					Log.i(TAG, "In-app billing set up.");
				}
				else
				{
					Log.w(TAG, "Problem setting up in-app billing: " + result.getMessage());
				}
			}
		});
	}
	
	public static void OnActivityResult( int request, int response, Intent data )
	{
		// The helper ignores request codes that are not its own.
		if (mInstance.mHelper != null && mInstance.mHelper.handleActivityResult(request, response, data))
		{
			Log.i(TAG, "Activity result handled by billing.");
		}
	}
	
	public static void OnDestroy()
	{
		if (mInstance.mHelper != null)
		{
			mInstance.mHelper.dispose();
			mInstance.mHelper = null;
		}
	}
}
