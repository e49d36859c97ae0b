package com.google.android.gms.games;

/**
 * Plain stand-in for the Google Play games status codes that the game reads.
 */
public final class GamesStatusCodes
{
	public static final int STATUS_OK = 0;
}
