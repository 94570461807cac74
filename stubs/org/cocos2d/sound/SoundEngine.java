// Stand-in for cocos2d-android's sound engine (no audio here): it keeps whether the sound is playing, paused or stopped.
package org.cocos2d.sound;

public class SoundEngine
{
	private static SoundEngine sharedEngine;
	private String state = "playing";

	public static SoundEngine sharedEngine()
	{
		if (sharedEngine == null)
		{
			sharedEngine = new SoundEngine();
		}
		return sharedEngine;
	}

	public void pauseSound()
	{
		state = "paused";
	}

	public void resumeSound()
	{
		state = "playing";
	}

	public void stopSound()
	{
		state = "stopped";
	}

	public String getState()
	{
		return state;
	}
}
