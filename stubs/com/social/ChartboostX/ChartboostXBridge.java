// Stand-in for the Chartboost bridge (no ad network here): it logs what it is asked for.
package com.social.ChartboostX;

import android.app.Activity;
import android.util.Log;

public class ChartboostXBridge
{
	private static final String TAG = "ChartboostXBridge";
	private static Activity activity;

	public static void install(Activity activity)
	{
		ChartboostXBridge.activity = activity;
	}

	public static void onStart()
	{
	}

	public static void onPause()
	{
	}

	public static void onStop()
	{
	}

	public static void onResume()
	{
	}

	public static void onDestroy()
	{
	}

	public static void showMoreApps()
	{
		Log.i(TAG, "more apps asked for on " + activity.getLocalClassName());
	}
}
