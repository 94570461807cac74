// Stand-in for cocos2d-android's director (the engine is not rebuilt here): it keeps the attached view,
// the design size, the running scene and whether it is paused, and draws nothing.
package org.cocos2d.nodes;

import org.cocos2d.layers.CCScene;
import org.cocos2d.opengl.CCGLSurfaceView;
import org.cocos2d.types.CGSize;

public class CCDirector
{
	private static CCDirector sharedDirector;
	private CCGLSurfaceView view;
	private CGSize screenSize;
	private CCScene runningScene;
	private boolean paused;

	public static CCDirector sharedDirector()
	{
		if (sharedDirector == null)
		{
			sharedDirector = new CCDirector();
		}
		return sharedDirector;
	}

	public void attachInView(CCGLSurfaceView view)
	{
		this.view = view;
		screenSize = null;
	}

	public void setDeviceOrientation(int orientation)
	{
	}

	public CGSize winSize()
	{
		return screenSize != null ? screenSize : new CGSize(view.getWidth(), view.getHeight());
	}

	public void setScreenSize(float width, float height)
	{
		screenSize = new CGSize(width, height);
	}

	public void setAnimationInterval(double interval)
	{
	}

	public void setDisplayFPS(boolean display)
	{
	}

	public void runWithScene(CCScene scene)
	{
		runningScene = scene;
	}

	public CCScene getRunningScene()
	{
		return runningScene;
	}

	public void onPause()
	{
		paused = true;
	}

	public void onResume()
	{
		paused = false;
	}

	public boolean isPaused()
	{
		return paused;
	}
}
