// Stand-in for cocos2d-android's size type (the engine is not rebuilt here).
package org.cocos2d.types;

public class CGSize
{
	public float width;
	public float height;

	public CGSize(float width, float height)
	{
		this.width = width;
		this.height = height;
	}
}
