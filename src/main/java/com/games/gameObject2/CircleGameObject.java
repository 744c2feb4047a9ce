/*
 * Circle hit tests for game objects, with the centre at getx and gety and radius hit_r. Overloads
 * test a point, another circle, a rectangle treated as a circle, polygon edges and a single line
 * segment, all comparing squared distances so no square root is taken.
 */
package com.games.gameObject2;

import android.graphics.Point;

public class CircleGameObject extends InFrameObject {

	private float hit_r;		/* 当たり判定幅 */

	public CircleGameObject(float x, float y, float w, float h, float hr){
		super(x, y, w, h);
		this.hit_r = hr;
	}

	public CircleGameObject(float x, float y, float w, float h){
		super(x, y, w, h);
		// Default radius is half the smaller side, e.g. w 40 and h 20 give 10.
		this.hit_r = Math.min(w, h) / 2;
	}

	public float getHitr(){
		return this.hit_r;
	}

	public void setHitr(float hr){
		this.hit_r = hr;
	}

	public boolean isHit(float x, float y){
		return Math.pow(x - getx(), 2) + Math.pow(y - gety(), 2) <= Math.pow(getHitr(), 2);
	}

	public boolean isHit(Point p){
		return Math.pow(p.x - getx(), 2) + Math.pow(p.y - gety(), 2) <= Math.pow(getHitr(), 2);
	}

	public boolean isHit(CircleGameObject cgo){
		return Math.pow(cgo.getx() - getx(), 2) + Math.pow(cgo.gety() - gety(), 2) <= Math.pow(cgo.getHitr() + getHitr(), 2);
	}

	public boolean isHit(RectangleGameObject go){
		// The rectangle counts as a circle of radius min(hitw, hith), so with hitw 30 and hith 10
		// only 10 is added to this radius and wide corners miss.
		return Math.pow(go.getx() - getx(), 2) + Math.pow(go.gety() - gety(), 2) <= Math.pow(Math.min(go.getHitw(), go.getHith()) + getHitr(), 2);
	}

	public boolean isHit(PolygonGameObject go){
		Point[] points = go.getPoints();
		double oa_x, oa_y, ob_x, ob_y, ob2, ba_x, ba_y, r2;
		// Checks edges between consecutive points in order, the last one included.
		for(int i = 0; i < points.length - 1; ++i){
			// 点aから中心
			oa_x = getx() - points[i].x;
			oa_y = gety() - points[i].y;
			// 辺ベクトル
			ob_x = points[i + 1].x - points[i].x;
			ob_y = points[i + 1].y - points[i].y;
			ob2 = ob_x * ob_x + ob_y * ob_y;
			// 点bから中心
			ba_x = getx() - points[i + 1].x;
			ba_y = gety() - points[i + 1].y;
			// 高速化のための2乗
			r2 = getHitr() * getHitr();
			// The squared cross product of oa and ob divided by ob2 is the squared distance from
			// the centre to the edge's infinite line; only when that is within the radius are the
			// segment bounds checked.
			if(Math.pow(oa_x * ob_y - oa_y * ob_x, 2) / ob2 <= r2){
				// 垂線の足がaとbの間にある
				if((oa_x * ob_x + oa_y * ob_y) * (ba_x * ob_x + ba_y * ob_y) <= 0){
					return true;
				}
				else if((ba_x * ba_x + ba_y * ba_y <= r2) || (oa_x * oa_x + oa_y * oa_y <= r2)){
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * Same segment test as the polygon overload, on the single edge from points[0] to points[1].
	 */
	public boolean isHit(LineGameObject go){
		Point[] points = go.getPoints();
		double oa_x, oa_y, ob_x, ob_y, ob2, ba_x, ba_y, r2;

		// 点aから中心
		oa_x = getx() - points[0].x;
		oa_y = gety() - points[0].y;
		// 辺ベクトル
		ob_x = points[1].x - points[0].x;
		ob_y = points[1].y - points[0].y;
		ob2 = ob_x * ob_x + ob_y * ob_y;
		// 点bから中心
		ba_x = getx() - points[1].x;
		ba_y = gety() - points[1].y;
		// 高速化のための2乗
		r2 = getHitr() * getHitr();
		if(Math.pow(oa_x * ob_y - oa_y * ob_x, 2) / ob2 <= r2){
			if((oa_x * ob_x + oa_y * ob_y) * (ba_x * ob_x + ba_y * ob_y) <= 0){
				return true;
			}
			else if((ba_x * ba_x + ba_y * ba_y <= r2) || (oa_x * oa_x + oa_y * oa_y <= r2)){
				return true;
			}
		}
		return false;
	}
}
