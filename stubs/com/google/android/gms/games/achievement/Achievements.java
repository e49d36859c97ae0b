package com.google.android.gms.games.achievement;

import android.content.Intent;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.data.DataBuffer;

/**
 * Plain stand-in for the Google Play games achievements API: it records the player's achievements
 * in the API client.
 */
public class Achievements
{
	public static class LoadAchievementsResult extends Result
	{
		private final DataBuffer<Achievement> achievements;
		
		LoadAchievementsResult(DataBuffer<Achievement> achievements)
		{
			this.achievements = achievements;
		}
		
		public DataBuffer<Achievement> getAchievements()
		{
			return achievements;
		}
	}
	
	public void unlock(GoogleApiClient apiClient, String id)
	{
		record(apiClient, id).state = Achievement.STATE_UNLOCKED;
	}
	
	public void setSteps(GoogleApiClient apiClient, String id, int numSteps)
	{
		Achievement achievement = record(apiClient, id);
		achievement.type = Achievement.TYPE_INCREMENTAL;
		achievement.currentSteps = Math.max(achievement.currentSteps, numSteps);
	}
	
	/**
	 * forceReload is ignored here, and the result comes at once from the client's in-memory map;
	 * the library loads from the games server.
	 */
	public PendingResult<LoadAchievementsResult> load(GoogleApiClient apiClient, boolean forceReload)
	{
		return new PendingResult<>(new LoadAchievementsResult(
				new DataBuffer<>(apiClient.achievements.values())));
	}
	
	public Intent getAchievementsIntent(GoogleApiClient apiClient)
	{
		return new Intent("com.google.android.gms.games.VIEW_ACHIEVEMENTS");
	}
	
	private static Achievement record(GoogleApiClient apiClient, String id)
	{
		return apiClient.achievements.computeIfAbsent(id, Achievement::new);
	}
}
