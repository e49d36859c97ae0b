/*
 * Robolectric tests of the achievement and leaderboard calls, run against the in-memory Google
 * Play games stubs. Each test starts a fresh activity and calls AchievementsService's static
 * methods. It then checks what reached the game, read from messages logged under the game tag, and
 * which screens were started.
 */
package com.lorvelin.darklands;

import static com.lorvelin.darklands.DarkLandsTest.logged;
import static com.lorvelin.darklands.DarkLandsTest.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.lorvelin.platform.AchievementsService;
import com.prinenor.darklands.shield.DarkLandsPrinenor;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AchievementsServiceTest
{
	/**
	 * Keeps only game-tagged messages that start with the prefix, in logged order, so lines from
	 * other features stay out of the compared lists.
	 */
	private static List<String> game(String prefix)
	{
		return logged("game").stream().filter(msg -> msg.startsWith(prefix)).toList();
	}
	
	@Test
	public void submittedAchievementsReachTheGameWhenTheMainMenuLoads()
	{
		start();
		AchievementsService.SubmitAchievement("achievement_first_blood", 1);
		AchievementsService.SubmitAchievement("achievement_survivor", 5);
		// An id missing from the achievement resource is logged, and the list checked below shows
		// it never reaches the game.
		AchievementsService.SubmitAchievement("achievement_unknown", 1);
		assertTrue(logged("AchievementsService").contains("Achievement id not found in resource file: achievement_unknown"));
		
		DarkLands.sendOnMainMenuLoading();
		// The expected order matches the submission order, which the stub client's
		// insertion-ordered map keeps. The unknown id is absent, and one completion line ends the
		// list.
		assertEquals(List.of("AchievementSet achievement_first_blood true 0", "AchievementSet achievement_survivor false 5",
				"AchievementComplete"), game("Achievement"));
	}
	
	@Test
	public void submittedScoreIsLoadedForTheCurrentPlayer()
	{
		start();
		AchievementsService.SubmitScore("survival", 500, "points");
		// The lower second score is expected not to replace the first: only 500 appears, with the
		// stub player's display name.
		AchievementsService.SubmitScore("survival", 300, "points");
		AchievementsService.LoadLeaderboards();
		assertEquals(List.of("LeadeboardAdd 1 500 Player true", "LeadeboardComplete"), game("Leadeboard"));
	}
	
	@Test
	public void leaderboardWithoutScoreStillCompletes()
	{
		start();
		AchievementsService.LoadLeaderboards();
		assertEquals(List.of("LeadeboardComplete"), game("Leadeboard"));
	}
	
	@Test
	public void leaderboardFailsWhenSignedOut()
	{
		// Pausing and stopping the activity is expected to leave the games client signed out, so
		// the load reports only a failure.
		Robolectric.buildActivity(DarkLandsPrinenor.class).setup().pause().stop();
		AchievementsService.LoadLeaderboards();
		assertEquals(List.of("LeadeboardFailed"), game("Leadeboard"));
	}
	
	@Test
	public void showStartsTheirScreensForAResult()
	{
		DarkLands activity = start();
		AchievementsService.ShowAchievements();
		// getNextStartedActivityForResult sees only screens launched for a result, so this also
		// checks how they were started.
		assertEquals("com.google.android.gms.games.VIEW_ACHIEVEMENTS", shadowOf(activity).getNextStartedActivityForResult().intent.getAction());
		AchievementsService.ShowLeaderboards();
		Intent leaderboard = shadowOf(activity).getNextStartedActivityForResult().intent;
		assertEquals("com.google.android.gms.games.VIEW_LEADERBOARD_SCORES", leaderboard.getAction());
		assertEquals("YOUR_LEADERBOARD_ID", leaderboard.getStringExtra("com.google.android.gms.games.LEADERBOARD_ID"));
	}
}
