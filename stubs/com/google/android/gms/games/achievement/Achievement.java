package com.google.android.gms.games.achievement;

/**
 * Plain stand-in for a Google Play games achievement of the player.
 */
public class Achievement
{
	public static final int STATE_UNLOCKED = 0;
	public static final int STATE_REVEALED = 1;
	public static final int TYPE_STANDARD = 0;
	public static final int TYPE_INCREMENTAL = 1;
	
	private final String achievementId;
	int state = STATE_REVEALED;
	int type = TYPE_STANDARD;
	int currentSteps = 0;
	
	/**
	 * Built here from an id alone; in the library, Achievement is an interface.
	 */
	public Achievement(String achievementId)
	{
		this.achievementId = achievementId;
	}
	
	public String getAchievementId()
	{
		return achievementId;
	}
	
	public int getState()
	{
		return state;
	}
	
	public int getType()
	{
		return type;
	}
	
	public int getCurrentSteps()
	{
		return currentSteps;
	}
}
