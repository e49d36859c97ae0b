/*
 * Connects the native game to Google Play Games leaderboards and achievements through a
 * GameHelper. SetupService must run first: it stores the activity, creates the singleton and loads
 * the map from local ids to Google ids out of R.xml.games_ids. SetupGoogleServices then creates
 * the helper, and the activity forwards onStart, onStop and activity results to it. Each public
 * request posts a Runnable to the UI thread and acts only when the helper exists and is signed in.
 * Results go back to native code through the Leadeboard* and Achievement* native methods.
 */
package com.lorvelin.platform;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.prinenor.darklands.shield.R;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.games.Games;
import com.google.android.gms.games.GamesStatusCodes;
import com.google.android.gms.games.Player;
import com.google.android.gms.games.achievement.Achievement;
import com.google.android.gms.games.achievement.Achievements;
import com.google.android.gms.games.leaderboard.LeaderboardScore;
import com.google.android.gms.games.leaderboard.LeaderboardVariant;
import com.google.android.gms.games.leaderboard.Leaderboards;
import com.google.example.games.basegameutils.GameHelper;
import com.lorvelin.utils.Common;

import java.util.Map;

public class AchievementsService
{
	private static final String TAG = "AchievementsService";
	
	/**
	 * Created by SetupService. The static methods reach mHelper through it, so they throw
	 * NullPointerException if called before SetupService.
	 */
	static AchievementsService mInstance = null;
	private static Activity context = null;
	
	// The game helper object. This class is mainly a wrapper around this object.
	GameHelper mHelper = null;
    /**
     * When true, SetupGoogleServices turns on the helper's debug logging.
     */
    boolean DEBUG_BUILD = false;
    
    /**
     * Maps local achievement ids, as the native code names them, to Google ids; it also holds the
     * leaderboard id under the key "leaderboard_survival_mode".
     */
    static Map<String, String> achIds;
    static String LEADERBOARD_ID;
    
    // game services
	public static void SetupService(Bundle savedInstanceState, Activity context)
	{
		mInstance = new AchievementsService();
		AchievementsService.context = context;
		
		achIds = Common.getHashMapResource(context, R.xml.games_ids);
		
		LEADERBOARD_ID = achIds.get("leaderboard_survival_mode");
	}
	
	public static void SubmitScore(String leaderboard, int points, String unit)
	{
		context.runOnUiThread(new Runnable()
		{
			public void run()
			{
				Log.i(TAG, "Submiting score on "+LEADERBOARD_ID);
				// Without a signed-in helper the score is dropped, and nothing is reported back to
				// the native side.
				if (mInstance.mHelper != null && mInstance.mHelper.isSignedIn())
				{
					Games.Leaderboards.submitScore(mInstance.mHelper.getApiClient(), LEADERBOARD_ID, points);
				}
			}
		});
	}
	
	public static void ShowLeaderboards()
	{
		context.runOnUiThread(new Runnable()
		{
			public void run()
			{
				Log.i(TAG, "Showing leaderboards.");
				if(mInstance.mHelper != null && mInstance.mHelper.isSignedIn())
				{
					// The result of this screen comes back through the activity's
					// onActivityResult, which passes it to every service.
					context.startActivityForResult(Games.Leaderboards.getLeaderboardIntent(mInstance.mHelper.getApiClient(), LEADERBOARD_ID), 0);
				}
			}
		});
	}
	
	public static void SubmitAchievement(String achievementId, int value)
	{
		context.runOnUiThread(new Runnable()
		{
			public void run()
			{
				if (mInstance.mHelper != null && mInstance.mHelper.isSignedIn())
				{
					// A local id missing from the map is only logged and is not submitted.
					if(achIds.containsKey(achievementId))
					{
						String googleId = achIds.get(achievementId);
						
						Log.i(TAG, "Submiting achievement "+achievementId+" Value: "+value);
						// Values above 1 set an incremental achievement's step count, so 5 calls
						// setSteps with 5; 1, 0 or a negative value unlocks the achievement
						// outright.
						if(value > 1)
						{
							Games.Achievements.setSteps(mInstance.mHelper.getApiClient(), googleId, value);
						}
						else
						{
							Games.Achievements.unlock(mInstance.mHelper.getApiClient(), googleId);
						}
					}
					else
					{
						Log.w(TAG, "Achievement id not found in resource file: "+achievementId);
					}
				}
			}
		});
	}
	
	public static void ShowAchievements()
	{
		context.runOnUiThread(new Runnable()
		{
			public void run()
			{
				Log.i(TAG, "Showing achievements.");
				if(mInstance.mHelper != null && mInstance.mHelper.isSignedIn())
				{
					context.startActivityForResult(Games.Achievements.getAchievementsIntent(mInstance.mHelper.getApiClient()), 0);
				}
			}
		});
	}
	
	public static void DownloadAchievements()
	{
		context.runOnUiThread(new Runnable()
		{
			public void run()
			{
				Log.i(TAG, "Downloading achievements...");
				if(mInstance.mHelper != null && mInstance.mHelper.isSignedIn())
				{
					// Passing false lets the API return cached data instead of forcing a reload
					// from the server.
					Games.Achievements.load(mInstance.mHelper.getApiClient(), false).setResultCallback(new ResultCallback<Achievements.LoadAchievementsResult>()
					{
					    @Override
					    public void onResult(Achievements.LoadAchievementsResult result)
					    {
					    	if(result.getStatus().getStatusCode() == GamesStatusCodes.STATUS_OK)
							{
					    		for(int i = 0; i < result.getAchievements().getCount(); ++i)
								{
					    			Achievement ach = result.getAchievements().get(i);
					    			
					    			// Google achievements missing from the map are skipped; for
					    			// the rest, the local key is found by a reverse lookup on the
					    			// Google id.
					    			if(achIds.containsValue(ach.getAchievementId()))
					    			{
					    				String localId = Common.getKeyByValue(achIds, ach.getAchievementId());
					    				// Steps are the current count for incremental achievements
					    				// and 0 for all others, so an unlocked standard
					    				// achievement also reports 0 steps.
					    				AchievementSet(localId, ach.getState() == Achievement.STATE_UNLOCKED, ach.getType() == Achievement.TYPE_INCREMENTAL?ach.getCurrentSteps():0);
					    			}
								}
					    		
					    		// Sent once after the whole list, and only on STATUS_OK; on a
					    		// failed load the native side gets no completion call.
					    		AchievementComplete();
							}
					    	
					    	// The getAchievements() buffer should be released as soon as possible.
						    if(result != null && result.getAchievements() != null)
						    {
						    	// The buffer is closed whatever the status, once the loop has
						    	// finished with it.
						    	result.getAchievements().close();
						    }
					    }
					});
				}
			}
		});
	}
	
	public static void LoadLeaderboards()
	{
		context.runOnUiThread(new Runnable()
		{
			public void run()
			{
				Log.i(TAG, "Loading leaderboards.");
				if(mInstance.mHelper != null && mInstance.mHelper.isSignedIn())
				{
					// Requests at most 20 all-time public top scores.
					Games.Leaderboards.loadTopScores(mInstance.mHelper.getApiClient(),
							LEADERBOARD_ID,
							LeaderboardVariant.TIME_SPAN_ALL_TIME,
							LeaderboardVariant.COLLECTION_PUBLIC,
							20
						).setResultCallback(new ResultCallback<Leaderboards.LoadScoresResult>()
						{
							@Override
							public void onResult(Leaderboards.LoadScoresResult result)
						    {
								if(result.getStatus().getStatusCode() == GamesStatusCodes.STATUS_OK)
								{
									Player currentPlayer = Games.Players.getCurrentPlayer(mInstance.mHelper.getApiClient());
									
									boolean currentInTop = false;
									
									for(int i = 0; i < result.getScores().getCount(); ++i)
									{
										LeaderboardScore score = result.getScores().get(i);
										
										// Player ids are compared ignoring case to flag the
										// signed-in player's own entry.
										boolean current = currentPlayer.getPlayerId().equalsIgnoreCase(score.getScoreHolder().getPlayerId());
										
										if(current)
										{
											currentInTop = true;
										}
										
										LeadeboardAdd(score.getRank(), score.getRawScore(), score.getScoreHolderDisplayName(), current);
									}
									
									// When the player is not among the top scores, a second
									// request fetches their own score so the native list still
									// includes them; completion is then reported from that
									// request's callback.
									if(!currentInTop)
									{
										Games.Leaderboards.loadCurrentPlayerLeaderboardScore(mInstance.mHelper.getApiClient(),
												LEADERBOARD_ID, LeaderboardVariant.TIME_SPAN_ALL_TIME,
												LeaderboardVariant.COLLECTION_PUBLIC
											).setResultCallback(new ResultCallback<Leaderboards.LoadPlayerScoreResult>()
											{
												@Override
												public void onResult(Leaderboards.LoadPlayerScoreResult result)
											    {
													if(result.getStatus().getStatusCode() == GamesStatusCodes.STATUS_OK)
													{
														LeaderboardScore score = result.getScore();
														
														// The player may have no score on this board; in
														// that case nothing is added, but completion is
														// still reported.
														if(score != null)
														{
															LeadeboardAdd(score.getRank(), score.getRawScore(), score.getScoreHolderDisplayName(), true);
														}
													}
													
													// Runs whatever the second request's status was.
													// Together with the branches below, each
													// LoadLeaderboards path ends in one
													// LeadeboardComplete or one LeadeboardFailed.
													LeadeboardComplete();
												}
											});
									}
									else
									{
										LeadeboardComplete();
									}
								}
								else
								{
									LeadeboardFailed();
								}
								
								// The getScores() buffer should be released as soon as possible.
							    if(result != null && result.getScores() != null)
							    {
							    	// Closes only the top-score buffer; the second request
							    	// delivers its own separate result.
							    	result.getScores().close();
							    }
							}
						});
				}
				else
				{
					// Unlike the other requests, a missing or signed-out helper is reported to
					// native code as a failure.
					LeadeboardFailed();
				}
			}
		});
	}
	
	// game services
	public static void OnStart()
	{
		// mHelper stays null until SetupGoogleServices runs, so these forwards do nothing before
		// then.
		if(mInstance.mHelper != null)
		{
			mInstance.mHelper.onStart(context);
		}
	}
	
	public static void OnStop()
	{
		if(mInstance.mHelper != null)
		{
			mInstance.mHelper.onStop();
		}
	}
	
	public static void OnActivityResult( int request, int response, Intent data )
	{
		if(mInstance.mHelper != null)
		{
			mInstance.mHelper.onActivityResult(request, response, data);
		}
	}
	
	/**
	 * Needs SetupService to have run first, for mInstance and context. DarkLands calls this from
	 * onCreate, before its onStart forwards to mHelper.onStart.
	 */
	public static void SetupGoogleServices()
	{
		// Create the client to be used
		mInstance.mHelper = new GameHelper(context, GameHelper.CLIENT_GAMES);
	
		// Enable debug logs since it is a debug build.
		if (mInstance.DEBUG_BUILD)
		{
			mInstance.mHelper.enableDebugLog(true);
		}
	
		// Sign-in outcomes trigger nothing here; each request checks isSignedIn for itself.
		GameHelper.GameHelperListener listener = new GameHelper.GameHelperListener()
		{
			public void onSignInSucceeded()
			{
			}

			public void onSignInFailed()
			{
			}
    	};
    
    	mInstance.mHelper.setup(listener);
	}
	
	public static void MainMenuLoaded()
	{
		// DarkLands.sendOnMainMenuLoading calls this on the UI thread, and DownloadAchievements
		// posts to the UI thread once more before loading.
		DownloadAchievements();
	}
	
	/**
	 * Implemented in the native library; these receive the leaderboard rows and the end-of-load
	 * signals.
	 */
	static native void LeadeboardFailed();
	static native void LeadeboardAdd(long rank, long score, String holder, boolean current);
	static native void LeadeboardComplete();
	
	static native void AchievementComplete();
	static native void AchievementSet(String achievementId, boolean complete, int steps);
}
