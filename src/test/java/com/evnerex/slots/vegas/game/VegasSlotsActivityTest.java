/*
 * Robolectric tests that drive VegasSlotsActivity through start-up, purchases and restores,
 * interstitials, the quit dialog, leaderboards, the reminder alarm and pause and resume. Billing
 * answers are posted to the main looper, not given inside the call, so tests idle the looper after
 * starting or buying before they check results.
 */
package com.evnerex.slots.vegas.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.DialogInterface;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.ViewGroup;

import com.evnerex.slots.vegas.game.Layers.MainMenuLayer;
import com.evnerex.slots.vegas.game.common.Global;
import com.evnerex.slots.vegas.game.common.SharedPref;
import com.evnerex.slots.vegas.game.util.IabHelper;

import org.cocos2d.nodes.CCDirector;
import org.cocos2d.opengl.CCGLSurfaceView;
import org.cocos2d.sound.SoundEngine;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class VegasSlotsActivityTest
{
	private static final String SKU = "com.sakura.games.hot.slots.wild.casino.";

	/**
	 * paidSkus and lastTime are static, so without this one test's paid SKUs or lastTime would
	 * carry into the next.
	 */
	@Before
	public void reset()
	{
		IabHelper.paidSkus.clear();
		VegasSlotsActivity.lastTime = 0;
	}

	/**
	 * setup runs create, start, resume and visible; the idle then runs tasks queued on the main
	 * looper, so billing answers posted at start, such as restored purchases, land before the
	 * caller asserts.
	 */
	private VegasSlotsActivity start()
	{
		VegasSlotsActivity activity = Robolectric.buildActivity(VegasSlotsActivity.class).setup().get();
		idle();
		return activity;
	}

	private void idle()
	{
		shadowOf(Looper.getMainLooper()).idle();
	}

	private boolean logged(String tag, String text)
	{
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag))
		{
			if (item.msg.contains(text))
			{
				return true;
			}
		}
		return false;
	}

	/**
	 * InterstitialAd logs one line per shown ad, so its entry count is the number of interstitials
	 * shown.
	 */
	private int shownInterstitials()
	{
		return ShadowLog.getLogsForTag("InterstitialAd").size();
	}

	@Test
	public void startsWithMainMenu()
	{
		VegasSlotsActivity activity = start();
		assertSame(activity, VegasSlotsActivity.mActivity);
		assertTrue(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0) instanceof CCGLSurfaceView);
		assertTrue(CCDirector.sharedDirector().getRunningScene().getChildren().get(0) instanceof MainMenuLayer);
	}

	@Test
	public void buysCoinPackOnlyWhenPaid()
	{
		VegasSlotsActivity activity = start();
		// Nothing is paid yet, so the purchase fails: an error toast and zero coins.
		activity.actuallyBuyProduct(SKU + "coinpack2");
		idle();
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Error purchasing"));
		assertEquals(0, SharedPref.getIntValue("coins", 0));

		// Once paid, the same call credits 3200 coins, sets the pack flag and consumes the
		// purchase, taking the SKU back out of paidSkus.
		IabHelper.paidSkus.add(SKU + "coinpack2");
		activity.actuallyBuyProduct(SKU + "coinpack2");
		idle();
		assertEquals("3200 Coins Bought Successfully!", ShadowToast.getTextOfLatestToast());
		assertEquals(3200, SharedPref.getIntValue("coins", 0));
		assertTrue(Global.isPurchasedCOIN_3200);
		assertFalse(IabHelper.paidSkus.contains(SKU + "coinpack2"));
	}

	@Test
	public void removeAdsIsKeptForTheNextStart()
	{
		VegasSlotsActivity activity = start();
		IabHelper.paidSkus.add(SKU + "removeads");
		activity.actuallyBuyProduct(SKU + "removeads");
		idle();
		assertEquals("Congratulations! Ads have been removed", ShadowToast.getTextOfLatestToast());
		assertTrue(PreferenceManager.getDefaultSharedPreferences(activity).getBoolean("isAdRemoved", false));
		// With ads removed this must show nothing; the count is checked only at the end, so it
		// covers this call and the next back press.
		activity.showAdmobInterstitial();
		VegasSlotsActivity next = start();
		assertTrue(next.isAdsRemoved);
		next.onBackPressed();
		assertEquals(0, shownInterstitials());
	}

	@Test
	public void restoresOwnedPurchasesAtStart()
	{
		// Owned before start, coinpack6 is found by the start-up query, credited as 200000 coins
		// and consumed.
		IabHelper.paidSkus.add(SKU + "coinpack6");
		VegasSlotsActivity activity = start();
		assertEquals(200000, SharedPref.getIntValue("coins", 0));
		assertFalse(IabHelper.paidSkus.contains(SKU + "coinpack6"));

		// An owned removeads is restored at start too, so the flag is saved and no interstitial
		// shows.
		IabHelper.paidSkus.add(SKU + "removeads");
		start().showAdmobInterstitial();
		assertTrue(PreferenceManager.getDefaultSharedPreferences(activity).getBoolean("isAdRemoved", false));
		assertEquals(0, shownInterstitials());
	}

	@Test
	public void interstitialIsShownThenReloaded()
	{
		VegasSlotsActivity activity = start();
		// show clears the loaded flag and calls onAdClosed at once, so isLoaded being true
		// afterwards means the close listener loaded a new ad.
		activity.showAdmobInterstitial();
		assertEquals(1, shownInterstitials());
		assertTrue(activity.mInterstitialAd.isLoaded());
	}

	@Test
	public void backButtonAsksBeforeQuitting()
	{
		VegasSlotsActivity activity = start();
		// The first back press shows one interstitial and a quit dialog titled with the app name;
		// neutral only dismisses it.
		activity.onBackPressed();
		assertEquals(1, shownInterstitials());
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Are You Sure You Want To Quit?", shadowOf(dialog).getMessage());
		assertEquals(activity.getString(R.string.app_name), shadowOf(dialog).getTitle());
		dialog.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
		idle();
		assertFalse(dialog.isShowing());

		activity.onBackPressed();
		// Still one ad in total: the second back press shows no new interstitial.
		assertEquals(1, shownInterstitials());
		// Negative opens this package's store page and keeps the activity running; positive,
		// below, finishes it.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		idle();
		assertEquals("market://details?id=com.evnerex.slots.vegas.game", shadowOf(activity).getNextStartedActivity().getDataString());
		assertFalse(activity.isFinishing());

		activity.onBackPressed();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void moreGamesReachesChartboost()
	{
		start().moreGames();
		assertTrue(logged("ChartboostXBridge", "more apps asked for on VegasSlotsActivity"));
	}

	@Test
	public void signsInAtStart()
	{
		VegasSlotsActivity activity = start();
		// Sign-in completes during start and calls onSignInSucceeded, which the activity logs
		// under hackyhack.
		assertTrue(activity.getGameHelper().isSignedIn());
		assertTrue(logged("hackyhack", "onSignInSucceeded"));
	}

	@Test
	public void showsLeaderboardOverAchievements()
	{
		VegasSlotsActivity activity = start();
		activity.showLeaderBoards();
		// Two screens start for result: the win-payout leaderboard with request code 0, then
		// achievements with 5001.
		ShadowActivity.IntentForResult leaderboard = shadowOf(activity).getNextStartedActivityForResult();
		assertEquals(0, leaderboard.requestCode);
		assertEquals(activity.getString(R.string.leaderboard_win_payout_score), leaderboard.intent.getStringExtra("leaderboardId"));
		assertEquals(5001, shadowOf(activity).getNextStartedActivityForResult().requestCode);
	}

	@Test
	public void scoreAndAchievementReachTheirScreens()
	{
		VegasSlotsActivity activity = start();
		// Games keeps the best score and unlocked ids and copies them into its intents, so the
		// screens opened carry both.
		activity.submitScoreOnLeaderBoards(5000);
		activity.achievementUnlocked("first_jackpot");
		activity.showLeaderBoards();
		assertEquals(5000L, shadowOf(activity).getNextStartedActivityForResult().intent.getLongExtra("score", 0));
		assertTrue(shadowOf(activity).getNextStartedActivityForResult().intent.getStringArrayListExtra("unlocked").contains("first_jackpot"));
	}

	@Test
	public void reminderIsScheduledShownAndClearedAtNextStart()
	{
		// now is read before start so the lower bound holds; 28,800,000 ms is eight hours,
		// expected as both the repeat interval and the least first delay.
		long now = System.currentTimeMillis();
		VegasSlotsActivity activity = start();
		ShadowAlarmManager alarms = shadowOf(activity.getSystemService(AlarmManager.class));
		ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
		assertEquals(28800000L, alarm.getIntervalMs());
		assertTrue(alarm.getTriggerAtMs() >= now + 28800000L);

		// Firing delivers the broadcast to NotificationsManager.onReceive, which posts the
		// reminder that opens VegasSlotsActivity.
		alarms.fireAlarm(alarm);
		idle();
		NotificationManager notifications = activity.getSystemService(NotificationManager.class);
		Notification notification = shadowOf(notifications).getAllNotifications().get(0);
		assertEquals("VEGAS SLOTS GAME", shadowOf(notification).getContentTitle());
		assertEquals("Play Vegas Slots! Collect your bonus NOW!", shadowOf(notification).getContentText());
		assertEquals(VegasSlotsActivity.class.getName(), shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());

		start();
		assertEquals(0, shadowOf(notifications).size());
	}

	@Test
	public void backgroundPausesAndResumesMusicAndDirector()
	{
		ActivityController<VegasSlotsActivity> controller = Robolectric.buildActivity(VegasSlotsActivity.class).setup();
		// Pause must pause sound and director, resume must restore both, and pause, stop and
		// destroy must leave the sound stopped.
		controller.pause();
		assertEquals("paused", SoundEngine.sharedEngine().getState());
		assertTrue(CCDirector.sharedDirector().isPaused());
		controller.resume();
		assertEquals("playing", SoundEngine.sharedEngine().getState());
		assertFalse(CCDirector.sharedDirector().isPaused());
		controller.pause().stop().destroy();
		assertEquals("stopped", SoundEngine.sharedEngine().getState());
	}
}
