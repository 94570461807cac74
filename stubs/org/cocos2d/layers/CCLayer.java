// Stand-in for cocos2d-android's layer (the engine is not rebuilt here): a node that draws nothing.
package org.cocos2d.layers;

public class CCLayer
{
}
