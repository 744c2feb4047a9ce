/*
 * Loads the ImageRegister images and reads the display size once, at construction. A frame is
 * drawn between lock(), which fetches the surface canvas, and unlock(), which posts it. drawImage
 * and drawSquare both paint on that canvas, so they are valid only between the two calls.
 */
package com.beldavan.stage;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.view.Display;
import android.view.SurfaceHolder;
import android.view.WindowManager;

import com.beldavan.title.TitleActivity;

/**
 * Screen of the stage: the images of ImageRegister and the canvas of the surface between lock()
 * and unlock().
 */
public class Graphics {
	/**
	 * Indexed by the ImageRegister constants; drawImage(id) draws image[id].
	 */
	public Drawable[] image;
	/**
	 * Set by lock(); lockCanvas returns null while the surface isn't ready, and any draw call
	 * would then fail.
	 */
	public Canvas canvas;
	private SurfaceHolder holder;
	private float disp_width, disp_height;

	public Graphics(SurfaceHolder holder, Context context){
		this.holder = holder;
		image = new ImageRegister(context).getImage();
		Display disp = ((WindowManager)context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
		// Pixel size of the default display, read only here, so the layout keeps the size seen at
		// construction.
		disp_width = disp.getWidth();
		disp_height = disp.getHeight();
	}

	public float getDispWidth(){
		return disp_width;
	}

	public float getDispHeight(){
		return disp_height;
	}

	/**
	 * Scale factor against TitleActivity's reference width; a display twice that wide gives 2, so
	 * LevelManager's 30-pixel unit becomes 60.
	 */
	public float getRatioWidth(){
		return disp_width / TitleActivity.XPERIA_WIDTH;
	}

	public void lock(){
		canvas = holder.lockCanvas();
	}

	/**
	 * Posts the canvas taken by the matching lock(), so each lock() must be followed by exactly
	 * one unlock().
	 */
	public void unlock(){
		holder.unlockCanvasAndPost(canvas);
	}

	/** draws image id over the box given by its edges */
	public void drawImage(int id, float left, float top, float right, float bottom){
		// The bounds are truncated to int and set on the shared Drawable before every draw, so one
		// image can be drawn at several boxes in the same frame.
		image[id].setBounds((int)left, (int)top, (int)right, (int)bottom);
		image[id].draw(canvas);
	}

	/**
	 * Unlike drawImage, this takes a top-left corner and a size; a new Paint is made on every
	 * call.
	 */
	public void drawSquare(int x, int y, int w, int h, int color, boolean fill){
		Paint paint = new Paint();
		paint.setColor(color);
		paint.setStyle(fill ? Paint.Style.FILL : Paint.Style.STROKE);
		canvas.drawRect(x, y, x + w, y + h, paint);
	}
}
