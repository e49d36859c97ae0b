package com.google.android.gms.games.leaderboard;

import android.content.Intent;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.data.DataBuffer;

import java.util.List;

/**
 * Plain stand-in for the Google Play games leaderboards API: the API client keeps the one local
 * player's best score per leaderboard, so a leaderboard holds at most that player's entry.
 */
public class Leaderboards
{
	public static class LoadScoresResult extends Result
	{
		private final DataBuffer<LeaderboardScore> scores;
		
		LoadScoresResult(DataBuffer<LeaderboardScore> scores)
		{
			this.scores = scores;
		}
		
		public DataBuffer<LeaderboardScore> getScores()
		{
			return scores;
		}
	}
	
	public static class LoadPlayerScoreResult extends Result
	{
		private final LeaderboardScore score;
		
		LoadPlayerScoreResult(LeaderboardScore score)
		{
			this.score = score;
		}
		
		public LeaderboardScore getScore()
		{
			return score;
		}
	}
	
	public void submitScore(GoogleApiClient apiClient, String leaderboardId, long score)
	{
		apiClient.bestScores.merge(leaderboardId, score, Math::max);
	}
	
	public Intent getLeaderboardIntent(GoogleApiClient apiClient, String leaderboardId)
	{
		return new Intent("com.google.android.gms.games.VIEW_LEADERBOARD_SCORES")
				.putExtra("com.google.android.gms.games.LEADERBOARD_ID", leaderboardId);
	}
	
	public PendingResult<LoadScoresResult> loadTopScores(GoogleApiClient apiClient, String leaderboardId,
			int span, int leaderboardCollection, int maxResults)
	{
		LeaderboardScore score = playerScore(apiClient, leaderboardId);
		List<LeaderboardScore> scores = (score != null && maxResults > 0) ? List.of(score) : List.of();
		return new PendingResult<>(new LoadScoresResult(new DataBuffer<>(scores)));
	}
	
	public PendingResult<LoadPlayerScoreResult> loadCurrentPlayerLeaderboardScore(GoogleApiClient apiClient,
			String leaderboardId, int span, int leaderboardCollection)
	{
		return new PendingResult<>(new LoadPlayerScoreResult(playerScore(apiClient, leaderboardId)));
	}
	
	/** The player's entry, ranked first as the only one kept; null when they have no score. */
	private static LeaderboardScore playerScore(GoogleApiClient apiClient, String leaderboardId)
	{
		Long best = apiClient.bestScores.get(leaderboardId);
		return (best == null) ? null : new LeaderboardScore(1, best, apiClient.player);
	}
}
