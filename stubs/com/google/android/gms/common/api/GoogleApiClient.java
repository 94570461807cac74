// Stand-in for Google Play services' client (no sign-in service here): it connects a local player.
package com.google.android.gms.common.api;

public class GoogleApiClient
{
	private boolean connected;

	public void connect()
	{
		connected = true;
	}

	public boolean isConnected()
	{
		return connected;
	}
}
