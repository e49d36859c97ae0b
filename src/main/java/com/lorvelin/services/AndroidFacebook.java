package com.lorvelin.services;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.facebook.Session;
import com.facebook.SessionState;

/**
 * Static wrapper around the Facebook session. SetupService must run before any other call, or
 * mInstance and context are null.
 */
public class AndroidFacebook
{
	private static final String TAG = "AndroidFacebook";
	
	static AndroidFacebook mInstance = null;
	private static Activity context = null;
	
	Session mSession = null;
	
	private final Session.StatusCallback mStatusCallback = new Session.StatusCallback()
	{
		public void call(Session session, SessionState state, Exception exception)
		{
			Log.i(TAG, "Session state: " + state);
		}
	};
	
	public static void SetupService(Bundle savedInstanceState, Activity context)
	{
		mInstance = new AndroidFacebook();
		AndroidFacebook.context = context;
		
		if (savedInstanceState != null)
		{
			mInstance.mSession = Session.restoreSession(context, savedInstanceState);
		}
		if (mInstance.mSession == null)
		{
			mInstance.mSession = new Session(context);
		}
	}
	
	public static void OnActivityResult( int request, int response, Intent data )
	{
		// Only the session's own login request code counts.
		mInstance.mSession.onActivityResult(context, request, response, data);
	}
	
	public static void OnStart()
	{
		mInstance.mSession.addCallback(mInstance.mStatusCallback);
	}
	
	public static void OnResume()
	{
		// A session restored open or closed gets no change notification, so its state is told here.
		Session session = mInstance.mSession;
		if (session.getState() != SessionState.CREATED)
		{
			mInstance.mStatusCallback.call(session, session.getState(), null);
		}
	}
	
	public static void OnStop()
	{
		mInstance.mSession.removeCallback(mInstance.mStatusCallback);
	}
	
	public static void OnSaveInstanceState(Bundle savedState)
	{
		Session.saveSession(mInstance.mSession, savedState);
	}
}
