package com.google.android.gms.common.api;

/**
 * Plain stand-in for Google Play services' pending result: the result is there at once and goes
 * to the callback when it is set.
 */
public class PendingResult<R>
{
	private final R result;
	
	public PendingResult(R result)
	{
		this.result = result;
	}
	
	public void setResultCallback(ResultCallback<R> callback)
	{
		callback.onResult(result);
	}
}
