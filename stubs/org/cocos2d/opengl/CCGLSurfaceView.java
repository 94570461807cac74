// Stand-in for cocos2d-android's GL view (the renderer is not rebuilt here): a GLSurfaceView given no renderer, so it draws nothing.
package org.cocos2d.opengl;

import android.content.Context;
import android.opengl.GLSurfaceView;

public class CCGLSurfaceView extends GLSurfaceView
{
	public CCGLSurfaceView(Context context)
	{
		super(context);
	}
}
