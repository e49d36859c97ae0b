package com.android.vending.billing;

/**
 * Plain stand-in for the outcome of a Google Play billing call.
 */
public class IabResult
{
	private final boolean success;
	private final String message;
	
	public IabResult(boolean success, String message)
	{
		this.success = success;
		this.message = message;
	}
	
	public boolean isSuccess()
	{
		return success;
	}
	
	public String getMessage()
	{
		return message;
	}
}
