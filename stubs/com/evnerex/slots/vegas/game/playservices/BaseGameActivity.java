// Stand-in for the Google Play games base activity (no sign-in service here): it makes and sets up the GameHelper.
package com.evnerex.slots.vegas.game.playservices;

import android.app.Activity;
import android.os.Bundle;

import com.google.android.gms.common.api.GoogleApiClient;

public abstract class BaseGameActivity extends Activity implements GameHelper.GameHelperListener
{
	private GameHelper mHelper;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		mHelper = new GameHelper(this);
		mHelper.setup(this);
	}

	public GameHelper getGameHelper()
	{
		return mHelper;
	}

	public GoogleApiClient getApiClient()
	{
		return mHelper.getApiClient();
	}
}
