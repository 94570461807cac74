/*
 * A cocos2d layer that adds no members to CCLayer.
 */
package com.evnerex.slots.vegas.game.Layers;

import org.cocos2d.layers.CCLayer;

public class CoinsView extends CCLayer
{
}
