package com.games.gameObject2;

/**
 * Shop on the background; walking into it opens the shop panel.
 */
public class Shop01 extends RectangleGameObject {

	/**
	 * Only a constructor. All behaviour comes from RectangleGameObject.
	 */
	public Shop01(float x, float y, float w, float h){
		super(x, y, w, h);
	}
}
