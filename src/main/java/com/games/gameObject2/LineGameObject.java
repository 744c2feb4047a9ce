/*
 * Holds the two end points of a segment as android.graphics.Point values.
 */
package com.games.gameObject2;

import android.graphics.Point;

/**
 * Segment between two points.
 */
public class LineGameObject {
	private Point[] points;

	public LineGameObject(int x1, int y1, int x2, int y2){
		points = new Point[]{new Point(x1, y1), new Point(x2, y2)};
	}

	/**
	 * Returns the stored array itself, so a caller's change moves this segment.
	 */
	public Point[] getPoints(){
		return points;
	}
}
