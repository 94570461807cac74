// Stand-in for cocos2d-android's scene (the engine is not rebuilt here): it keeps its child layers.
package org.cocos2d.layers;

import java.util.ArrayList;
import java.util.List;

public class CCScene
{
	private final List<CCLayer> children = new ArrayList<CCLayer>();

	public static CCScene node()
	{
		return new CCScene();
	}

	public void addChild(CCLayer child)
	{
		children.add(child);
	}

	public List<CCLayer> getChildren()
	{
		return children;
	}
}
