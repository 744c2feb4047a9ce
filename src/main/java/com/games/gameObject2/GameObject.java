package com.games.gameObject2;

import com.beldavan.stage.Graphics;

/**
 * Box given by its centre (x, y) and its size (w, h), drawn with the Graphics image of its id.
 */
public class GameObject {
	/**
	 * x and y are the centre, and w and h are the full width and height.
	 */
	private float x, y, w, h;
	private int image_id;

	public GameObject(float x, float y, float w, float h){
		setxywh(x, y, w, h);
	}

	public float getx(){
		return x;
	}

	public float gety(){
		return y;
	}

	public float getw(){
		return w;
	}

	public float geth(){
		return h;
	}

	public void setx(float x){
		this.x = x;
	}

	public void sety(float y){
		this.y = y;
	}

	public void setw(float w){
		this.w = w;
	}

	public void setxy(float x, float y){
		this.x = x;
		this.y = y;
	}

	public void setwh(float w, float h){
		this.w = w;
		this.h = h;
	}

	public void setxywh(float x, float y, float w, float h){
		setxy(x, y);
		setwh(w, h);
	}

	/** left edge */
	public float getImagex(){
		// With x 100 and w 40, the left edge is 80 and the right edge is 120.
		return x - w / 2;
	}

	/** top edge */
	public float getImagey(){
		return y - h / 2;
	}

	/** right edge, not a width */
	public float getImagew(){
		return x + w / 2;
	}

	/** bottom edge, not a height */
	public float getImageh(){
		return y + h / 2;
	}

	public float getWidthMul(float a, float b){
		// w * a / b: with w 40, a 1 and b 4 this gives 10. A b of 0 gives infinity or NaN.
		return w * a / b;
	}

	public float getHeightMul(float a, float b){
		return h * a / b;
	}

	/**
	 * Stays 0 until set, so draw() uses image 0 by default.
	 */
	public void setImageId(int image_id){
		this.image_id = image_id;
	}

	public int getImageId(){
		return image_id;
	}

	public void draw(Graphics g){
		// drawImage takes edges, which is why the right and bottom edges are passed.
		g.drawImage(image_id, getImagex(), getImagey(), getImagew(), getImageh());
	}
}
