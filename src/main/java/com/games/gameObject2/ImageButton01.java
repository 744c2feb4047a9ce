/*
 * Handles a touch bar placed near the bottom of the field with one circular status button. Touch
 * events inside the bar set a status flag, and the next update consumes it by switching scene_flg
 * to the status scene and asking Panel01 to reload. The flag also chooses the pressed or normal
 * image in draw.
 */
package com.games.gameObject2;

import android.view.MotionEvent;

import com.beldavan.stage.Graphics;
import com.beldavan.stage.ImageRegister;
import com.beldavan.stage.StageView;

public class ImageButton01 extends RectangleGameObject{
	
	/**
	 * Its hit radius is enlarged to 5/3 of the default so touches near the icon still count.
	 */
	private CircleGameObject status_button;
	private boolean item;
	private boolean status;
	
	public ImageButton01(final GameObject field, final float ib01_top,
			final float bh){
		// The bar's top sits three bar heights above the field's bottom.
		super(field.getx(), field.getImageh()-bh * 3, field.getw(), bh);
		
		// The square icon uses the smaller bar side, placed 0.8 icon sizes in from the left edge.
		float icon_size = Math.min(getw(), geth());
		status_button = new CircleGameObject(
				getImagex() + 0.8f*icon_size, gety() + 0.5f*icon_size,
				icon_size, icon_size);
		status_button.setHitr(status_button.getHitr()*5/3);
		
		item = false;
		status = false;
		
	}
	
	public void eventAction(final MotionEvent event) {
		// The bar's hit test gates all touch handling; the button is then tested separately.
		if (isHit(event.getX(), event.getY())){
			hitAction(event);
		}
	}
	
	public void hitAction(final MotionEvent event){
		switch (event.getAction()){
			case MotionEvent.ACTION_DOWN:
				hitDownAction(event);
				break;
			case MotionEvent.ACTION_UP:
				hitUpAction(event);
				break;
			case MotionEvent.ACTION_MOVE:
				hitMoveAction(event);
				break;
			case MotionEvent.ACTION_CANCEL:
				hitCancelAction(event);
				break;
		}
	}
	
	/**
	 * Down, up and move inside the button all set the same flag, so any touch there triggers the
	 * switch.
	 */
	public void hitDownAction(final MotionEvent event){
		if (status_button.isHit(event.getX(), event.getY())){
			status = true;
		}
	}
	
	public void hitUpAction(final MotionEvent event){
		if (status_button.isHit(event.getX(), event.getY())){
			status = true;
		}
	}
	
	public void hitMoveAction(final MotionEvent event){
		if (status_button.isHit(event.getX(), event.getY())){
			status = true;
		}
	}
	
	public void hitCancelAction(final MotionEvent event) {
		
	}
	
	/**
	 * Consumes the flag once: setting the scene and reload_flg, then clearing both flags so the
	 * switch fires a single time.
	 */
	public void update(final int[] scene_flg, final Panel01 p01){
		if (status){
			scene_flg[0] = StageView.STATUS;
			p01.reload_flg = true;
			item = false;
			status = false;
		} else if (item){
			
			item = false;
			status = false;
		}
	}
	
	/**
	 * Reads the flag before update clears it, so the pressed image shows only if draw runs first
	 * in a frame.
	 */
	@Override
	public void draw(final Graphics g){
		
		if (status) // status_button touch
			status_button.setImageId(ImageRegister.BUTTON_STATUS_ON);
		else // status_button none touch
			status_button.setImageId(ImageRegister.BUTTON_STATUS);
			
		status_button.draw(g);
		
	}

}
