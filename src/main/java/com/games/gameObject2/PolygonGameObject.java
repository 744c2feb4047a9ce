/*
 * Gives the four corners of a w-by-h box centred on (x, y), turned by angle radians, as rounded
 * integer points.
 */
package com.games.gameObject2;

import android.graphics.Point;

/**
 * Box turned by angle (radians) about its centre; its corners are the polygon.
 */
public class PolygonGameObject extends GameObject {
	private float angle;

	public PolygonGameObject(float x, float y, float w, float h, float angle){
		super(x, y, w, h);
		this.angle = angle;
	}

	public Point[] getPoints(){
		// At angle 0 with y pointing down, this order is top-left, top-right, bottom-right,
		// bottom-left; a 100-by-40 box at the origin gives (-50,-20), (50,-20), (50,20), (-50,20).
		float[][] corners = {{-1, -1}, {1, -1}, {1, 1}, {-1, 1}};
		Point[] points = new Point[corners.length];
		double cos = Math.cos(angle), sin = Math.sin(angle);
		for(int i = 0; i < corners.length; i++){
			float dx = corners[i][0] * getw() / 2, dy = corners[i][1] * geth() / 2;
			points[i] = new Point((int)Math.round(getx() + dx * cos - dy * sin),
					(int)Math.round(gety() + dx * sin + dy * cos));
		}
		return points;
	}
}
