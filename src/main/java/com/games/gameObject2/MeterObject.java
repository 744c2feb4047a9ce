/*
 * A GameObject box that shows a value clamped to min..max. It draws METER_BACK over the whole box,
 * then METER from the left edge, across a share of the width equal to the value's place in the
 * range.
 */
package com.games.gameObject2;

import com.beldavan.stage.Graphics;
import com.beldavan.stage.ImageRegister;

/**
 * Meter for a point kept within min..max, drawn as METER over METER_BACK, filled in proportion.
 */
public class MeterObject extends GameObject {
	private float max_point, min_point, default_point, point;

	public MeterObject(float x, float y, float w, float h, float max, float min, float point){
		super(x, y, w, h);
		max_point = max;
		min_point = min;
		default_point = point;
		// Called after max and min are set, so the starting value is clamped too.
		setPoint(point);
	}

	public float getPoint(){
		return point;
	}

	public void setPoint(float point){
		// With max 40 and min 0, a value of 50 becomes 40 and -1 becomes 0; setMaxPoint and
		// setMinPoint do not re-clamp the current value.
		this.point = Math.max(min_point, Math.min(max_point, point));
	}

	public float getMaxPoint(){
		return max_point;
	}

	public void setMaxPoint(float max_point){
		this.max_point = max_point;
	}

	public void setMinPoint(float min_point){
		this.min_point = min_point;
	}

	public void setDefaultPoint(float default_point){
		this.default_point = default_point;
	}

	@Override
	public void draw(Graphics g){
		// The image id is overwritten with METER_BACK on each draw, so super.draw always paints
		// the background.
		setImageId(ImageRegister.METER_BACK);
		super.draw(g);
		// A value of 10 in 0..40 on a 100-wide box fills 25; when max is not above min the rate is
		// 0, which avoids dividing by zero.
		float rate = max_point > min_point ? (point - min_point) / (max_point - min_point) : 0;
		g.drawImage(ImageRegister.METER, getImagex(), getImagey(), getImagex() + getw() * rate, getImageh());
	}
}
