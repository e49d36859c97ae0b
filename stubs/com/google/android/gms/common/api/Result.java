package com.google.android.gms.common.api;

import com.google.android.gms.games.GamesStatusCodes;

/**
 * Plain stand-in for the result of a Google Play services call: the in-memory calls always succeed.
 */
public class Result
{
	public Status getStatus()
	{
		return new Status(GamesStatusCodes.STATUS_OK);
	}
}
