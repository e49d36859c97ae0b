/*
 * Holds fixed values set at construction, unlike the library's LeaderboardScore, which is an
 * interface.
 */
package com.google.android.gms.games.leaderboard;

import com.google.android.gms.games.Player;

/**
 * Plain stand-in for a Google Play games leaderboard entry.
 */
public class LeaderboardScore
{
	private final long rank;
	private final long rawScore;
	private final Player scoreHolder;
	
	public LeaderboardScore(long rank, long rawScore, Player scoreHolder)
	{
		this.rank = rank;
		this.rawScore = rawScore;
		this.scoreHolder = scoreHolder;
	}
	
	public long getRank()
	{
		return rank;
	}
	
	public long getRawScore()
	{
		return rawScore;
	}
	
	public Player getScoreHolder()
	{
		return scoreHolder;
	}
	
	public String getScoreHolderDisplayName()
	{
		return scoreHolder.getDisplayName();
	}
}
