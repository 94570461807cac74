/*
 * A lazily created singleton over cocos2d's shared SoundEngine; initialize sets the engine field
 * that pauseMusic and stopMusic call, so it must run first.
 */
package com.evnerex.slots.vegas.game.common;

import org.cocos2d.sound.SoundEngine;

public class SoundManager
{
	private static SoundManager sharedSoundManager;
	private SoundEngine engine;

	public static SoundManager sharedSoundManager()
	{
		if (sharedSoundManager == null)
		{
			sharedSoundManager = new SoundManager();
		}
		return sharedSoundManager;
	}

	public void initialize()
	{
		engine = SoundEngine.sharedEngine();
	}

	public void pauseMusic()
	{
		engine.pauseSound();
	}

	public void stopMusic()
	{
		engine.stopSound();
	}
}
