package com.google.example.games.basegameutils;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.google.android.gms.common.api.GoogleApiClient;

/**
 * Plain stand-in for the Google Play games sign-in helper: no sign-in server is reached. onStart
 * signs the API client's one local player in, onStop signs out.
 */
public class GameHelper
{
	private static final String TAG = "GameHelper";
	public static final int CLIENT_GAMES = 0x01;
	static final int RC_RESOLVE = 9001;
	
	public interface GameHelperListener
	{
		void onSignInFailed();
		void onSignInSucceeded();
	}
	
	private GameHelperListener mListener = null;
	private GoogleApiClient mGoogleApiClient = null;
	
	public GameHelper(Activity activity, int clientsToUse)
	{
	}
	
	/** The stand-in logs its sign-ins and sign-outs either way. */
	public void enableDebugLog(boolean enabled)
	{
	}
	
	public void setup(GameHelperListener listener)
	{
		mListener = listener;
		mGoogleApiClient = new GoogleApiClient();
	}
	
	public void onStart(Activity activity)
	{
		signIn();
	}
	
	public void onStop()
	{
		mGoogleApiClient.disconnect();
		Log.d(TAG, "Signed out.");
	}
	
	public boolean isSignedIn()
	{
		return mGoogleApiClient != null && mGoogleApiClient.isConnected();
	}
	
	public GoogleApiClient getApiClient()
	{
		return mGoogleApiClient;
	}
	
	/** Only its own sign-in resolution code counts, and RESULT_OK signs in. */
	public void onActivityResult(int requestCode, int responseCode, Intent intent)
	{
		if (requestCode == RC_RESOLVE && responseCode == Activity.RESULT_OK)
		{
			signIn();
		}
	}
	
	private void signIn()
	{
		mGoogleApiClient.connect();
		Log.d(TAG, "Signed in as " + mGoogleApiClient.player.getDisplayName());
		mListener.onSignInSucceeded();
	}
}
