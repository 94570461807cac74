package com.evnerex.slots.vegas.game.common;

import android.util.DisplayMetrics;

import org.cocos2d.nodes.CCDirector;
import org.cocos2d.types.CGSize;

public class Macros
{
	public static float scaleX = 1.0f;
	public static float scaleY = 1.0f;

	// The scale from the design size to the device's display in pixels.
	public static void INIT_SIZE_SCALE()
	{
		CGSize size = CCDirector.sharedDirector().winSize();
		DisplayMetrics metrics = Global.context.getResources().getDisplayMetrics();
		scaleX = metrics.widthPixels / size.width;
		scaleY = metrics.heightPixels / size.height;
	}
}
