package com.zalvebex.ac;

/**
 * Plain stand-in for an AdColony ad: whether it was shown.
 */
public class AdColonyAd
{
	boolean shown = false;
	
	public boolean shown()
	{
		return shown;
	}
}
