package com.google.android.gms.common.api;

import com.google.android.gms.games.Player;
import com.google.android.gms.games.achievement.Achievement;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Plain stand-in for the Google Play games API client: no games server is reached. It holds, in
 * memory, the one local player, their best score per leaderboard and their achievements.
 */
public class GoogleApiClient
{
	public final Player player = new Player("local_player", "Player");
	public final Map<String, Long> bestScores = new HashMap<>();
	public final Map<String, Achievement> achievements = new LinkedHashMap<>();
	private boolean connected = false;
	
	public void connect()
	{
		connected = true;
	}
	
	public void disconnect()
	{
		connected = false;
	}
	
	public boolean isConnected()
	{
		return connected;
	}
}
