package com.google.android.gms.games.leaderboard;

/**
 * Plain stand-in for the Google Play games leaderboard variants that the game asks for.
 */
public final class LeaderboardVariant
{
	public static final int TIME_SPAN_ALL_TIME = 2;
	public static final int COLLECTION_PUBLIC = 0;
}
