package com.facebook;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * Plain stand-in for the Facebook SDK's session: no Facebook server is reached. A login result for
 * its own request code opens it (RESULT_OK) or closes it; its state is kept in a Bundle.
 */
public class Session
{
	public static final int DEFAULT_AUTHORIZE_ACTIVITY_CODE = 0xface;
	private static final String SESSION_STATE_KEY = "com.facebook.Session.state";
	
	public interface StatusCallback
	{
		void call(Session session, SessionState state, Exception exception);
	}
	
	private SessionState state = SessionState.CREATED;
	private final List<StatusCallback> callbacks = new ArrayList<>();
	
	public Session(Context context)
	{
	}
	
	/** The session saved in the bundle, or null when it holds none. */
	public static Session restoreSession(Context context, Bundle bundle)
	{
		String saved = bundle.getString(SESSION_STATE_KEY);
		if (saved == null)
		{
			return null;
		}
		Session session = new Session(context);
		session.state = SessionState.valueOf(saved);
		return session;
	}
	
	public static void saveSession(Session session, Bundle bundle)
	{
		bundle.putString(SESSION_STATE_KEY, session.state.name());
	}
	
	public SessionState getState()
	{
		return state;
	}
	
	public void addCallback(StatusCallback callback)
	{
		callbacks.add(callback);
	}
	
	public void removeCallback(StatusCallback callback)
	{
		callbacks.remove(callback);
	}
	
	public boolean onActivityResult(Activity activity, int requestCode, int resultCode, Intent data)
	{
		if (requestCode != DEFAULT_AUTHORIZE_ACTIVITY_CODE)
		{
			return false;
		}
		state = (resultCode == Activity.RESULT_OK) ? SessionState.OPENED : SessionState.CLOSED;
		for (StatusCallback callback : new ArrayList<>(callbacks))
		{
			callback.call(this, state, null);
		}
		return true;
	}
}
