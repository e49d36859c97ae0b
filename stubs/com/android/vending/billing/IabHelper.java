package com.android.vending.billing;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

/**
 * Plain stand-in for the Google Play billing helper: no store is reached. Setup succeeds, nothing
 * is owned and nothing is bought.
 */
public class IabHelper
{
	private static final String TAG = "IabHelper";
	public static final int PURCHASE_REQUEST_CODE = 10001;
	
	public interface OnIabSetupFinishedListener
	{
		void onIabSetupFinished(IabResult result);
	}
	
	public IabHelper(Context context, String base64PublicKey)
	{
	}
	
	public void startSetup(OnIabSetupFinishedListener listener)
	{
		listener.onIabSetupFinished(new IabResult(true, "Setup successful."));
	}
	
	/** Handles results for its own purchase request code only: the purchase is never made. */
	public boolean handleActivityResult(int requestCode, int resultCode, Intent data)
	{
		if (requestCode != PURCHASE_REQUEST_CODE)
		{
			return false;
		}
		Log.w(TAG, "Purchase not made: nothing is sold here.");
		return true;
	}
	
	public void dispose()
	{
		Log.d(TAG, "Disposed.");
	}
}
