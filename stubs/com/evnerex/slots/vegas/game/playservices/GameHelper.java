// Stand-in for the Google Play games sign-in helper (no sign-in service here): it signs in a local player.
package com.evnerex.slots.vegas.game.playservices;

import android.app.Activity;
import android.app.AlertDialog;

import com.google.android.gms.common.api.GoogleApiClient;

public class GameHelper
{
	public interface GameHelperListener
	{
		void onSignInFailed();

		void onSignInSucceeded();
	}

	private final Activity activity;
	private final GoogleApiClient apiClient = new GoogleApiClient();
	private GameHelperListener listener;

	public GameHelper(Activity activity)
	{
		this.activity = activity;
	}

	public void setup(GameHelperListener listener)
	{
		this.listener = listener;
	}

	/**
	 * Succeeds at once inside the call, unlike the real helper, which connects asynchronously and
	 * may fail.
	 */
	public void beginUserInitiatedSignIn()
	{
		apiClient.connect();
		listener.onSignInSucceeded();
	}

	public boolean isSignedIn()
	{
		return apiClient.isConnected();
	}

	public GoogleApiClient getApiClient()
	{
		return apiClient;
	}

	public void makeSimpleDialog(String text)
	{
		new AlertDialog.Builder(activity).setMessage(text).setNeutralButton(android.R.string.ok, null).show();
	}
}
