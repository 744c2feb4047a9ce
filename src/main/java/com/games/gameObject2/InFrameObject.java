package com.games.gameObject2;

/**
 * GameObject with a speed for each direction.
 */
public class InFrameObject extends GameObject {
	/**
	 * The speeds are magnitudes and stay 0 until setSpeed. Since y grows downward, up subtracts.
	 */
	private float up_speed, down_speed, right_speed, left_speed;

	public InFrameObject(float x, float y, float w, float h){
		super(x, y, w, h);
	}

	public void setSpeed(float up, float down, float right, float left){
		up_speed = up;
		down_speed = down;
		right_speed = right;
		left_speed = left;
	}

	/**
	 * Moves by each speed whose flag is true.
	 */
	public void move(boolean up, boolean down, boolean right, boolean left){
		// With both opposite flags set, the net move is the difference of the two speeds.
		if(up) sety(gety() - up_speed);
		if(down) sety(gety() + down_speed);
		if(right) setx(getx() + right_speed);
		if(left) setx(getx() - left_speed);
	}
}
