// Stand-in for Google Play games (no games service here): it keeps the scores and achievements it is sent.
package com.google.android.gms.games;

import android.content.Intent;

import com.google.android.gms.common.api.GoogleApiClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class Games
{
	public static class Leaderboards
	{
		/**
		 * Scores live only in this static map for the process, while the real service submits them
		 * to an online leaderboard.
		 */
		private static final Map<String, Long> bestScores = new HashMap<String, Long>();

		public static void submitScore(GoogleApiClient client, String leaderboardId, long score)
		{
			Long best = bestScores.get(leaderboardId);
			if (best == null || score > best)
			{
				bestScores.put(leaderboardId, score);
			}
		}

		public static Intent getLeaderboardIntent(GoogleApiClient client, String leaderboardId)
		{
			return new Intent("com.google.android.gms.games.SHOW_LEADERBOARD").putExtra("leaderboardId", leaderboardId).putExtra("score", bestScores.get(leaderboardId));
		}
	}

	public static class Achievements
	{
		private static final ArrayList<String> unlocked = new ArrayList<String>();

		public static void unlock(GoogleApiClient client, String id)
		{
			if (!unlocked.contains(id))
			{
				unlocked.add(id);
			}
		}

		public static Intent getAchievementsIntent(GoogleApiClient client)
		{
			return new Intent("com.google.android.gms.games.SHOW_ACHIEVEMENTS").putStringArrayListExtra("unlocked", new ArrayList<String>(unlocked));
		}
	}
}
