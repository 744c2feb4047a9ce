/*
 * A menu panel at 95% of the frame size, holding ten stacked rows and a back button, with yellow
 * placeholder labels on rows 1 to 8. A touch inside the panel goes to hitDownAction, which marks
 * at most one row as pressed and may set back_flg. draw turns the row flags into white or black
 * row images, and update then switches the scene to StageView.GAME through scene_flg once back_flg
 * is set. Lifting the finger clears the pressed row.
 */
package com.games.gameObject2;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;

import com.beldavan.stage.Graphics;
import com.beldavan.stage.ImageRegister;
import com.beldavan.stage.StageView;

public class Panel00 extends RectangleGameObject{
	private RectangleGameObject
	item_button00,item_button01,item_button02,item_button03,item_button04,item_button05,item_button06,item_button07,item_button08,item_button09;
	private RectangleGameObject back_button00;
	private boolean back_flg;
	/**
	 * One pressed flag per row, with index 0 to 9 matching item_button00 to item_button09.
	 */
	private boolean[] button_on_flg;
	public Panel00(GameObject frame,Context context){
		super(frame.getx(),frame.gety(),frame.getw()*0.95f,frame.geth()*0.95f);
		setImageId(ImageRegister.FILTER_BLACK);
		int nbRow=10;
		// Ten equal rows: a 1000 px tall panel gives 100 px rows.
		float button_h=geth()/nbRow;
		button_on_flg=new boolean[nbRow];
		for(int i=0;i<button_on_flg.length;i++){
			button_on_flg[i]=false;
		}
		// The first row's y is half a row past getImagey, and each next row is button_h further,
		// so with 100 px rows the centres step by 100.
		item_button00=new RectangleGameObject(getx(),getImagey()+button_h/2.0f,getw(),button_h);
		item_button01=new RectangleGameObject(getx(),item_button00.gety()+button_h,getw(),button_h);
		item_button02=new RectangleGameObject(getx(),item_button01.gety()+button_h,getw(),button_h);
		item_button03=new RectangleGameObject(getx(),item_button02.gety()+button_h,getw(),button_h);
		item_button04=new RectangleGameObject(getx(),item_button03.gety()+button_h,getw(),button_h);
		item_button05=new RectangleGameObject(getx(),item_button04.gety()+button_h,getw(),button_h);
		item_button06=new RectangleGameObject(getx(),item_button05.gety()+button_h,getw(),button_h);
		item_button07=new RectangleGameObject(getx(),item_button06.gety()+button_h,getw(),button_h);
		item_button08=new RectangleGameObject(getx(),item_button07.gety()+button_h,getw(),button_h);
		item_button09=new RectangleGameObject(getx(),item_button08.gety()+button_h,getw(),button_h);
		// Built from item_button08's position, so the back button takes the same row as
		// item_button09; a touch there sets both button_on_flg[9] and back_flg.
		back_button00=new RectangleGameObject(getx(),item_button08.gety()+button_h,getw(),button_h);
		back_button00.setImageId(ImageRegister.BUTTON_BACK);
		back_flg=false;
	}
	public void eventAction(MotionEvent event,Player player,Context context){
		// Only the first pointer's coordinates are read, and touches outside the panel are
		// ignored.
		if(isHit(event.getX(),event.getY())){
			// getAction is not masked, so a second finger's down or up carries its pointer index
			// in the upper bits and matches none of these cases.
			switch(event.getAction()){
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
	}
	public void hitDownAction(MotionEvent event){
		// Clears first so that only the row under the latest down shows as pressed.
		for(int i=0;i<button_on_flg.length;i++){
			button_on_flg[i]=false;
		}
		// The chain stops at the first row hit, so at most one row is marked.
		if(item_button00.isHit(event.getX(),event.getY())){
			button_on_flg[0]=true;
		}else if(item_button01.isHit(event.getX(),event.getY())){
			button_on_flg[1]=true;
		}else if(item_button02.isHit(event.getX(),event.getY())){
			button_on_flg[2]=true;
		}else if(item_button03.isHit(event.getX(),event.getY())){
			button_on_flg[3]=true;
		}else if(item_button04.isHit(event.getX(),event.getY())){
			button_on_flg[4]=true;
		}else if(item_button05.isHit(event.getX(),event.getY())){
			button_on_flg[5]=true;
		}else if(item_button06.isHit(event.getX(),event.getY())){
			button_on_flg[6]=true;
		}else if(item_button07.isHit(event.getX(),event.getY())){
			button_on_flg[7]=true;
		}else if(item_button08.isHit(event.getX(),event.getY())){
			button_on_flg[8]=true;
		}else if(item_button09.isHit(event.getX(),event.getY())){
			button_on_flg[9]=true;
		}
		// Tested apart from the row chain, so one down can set both a row and back_flg.
		if(back_button00.isHit(event.getX(),event.getY())){
			back_button00.setImageId(ImageRegister.BUTTON_BACK_ON);
			back_flg=true;
		}
	}
	public void hitUpAction(MotionEvent event){
		// Lifting the finger clears every row, but back_flg is kept so update can still act on it.
		for(int i=0;i<button_on_flg.length;i++){
			button_on_flg[i]=false;
		}
	}
	/**
	 * Moves and cancels change nothing, so a row stays pressed while the finger drags, until it
	 * lifts.
	 */
	public void hitMoveAction(MotionEvent event){
	}
	public void hitCancelAction(MotionEvent event){
	}
	private int getImageId(boolean on_flg){
		// The white panel marks a pressed row and the black filter an idle one, the same image the
		// panel background uses.
		return(on_flg)?ImageRegister.FILTER_WHITE:ImageRegister.FILTER_BLACK;
	}
	public void draw(Graphics g,Context context){
		super.draw(g);
		// Images are reassigned from the flags on every draw, so a flag change shows on the next
		// frame with no other bookkeeping.
		item_button00.setImageId(getImageId(button_on_flg[0]));
		item_button01.setImageId(getImageId(button_on_flg[1]));
		item_button02.setImageId(getImageId(button_on_flg[2]));
		item_button03.setImageId(getImageId(button_on_flg[3]));
		item_button04.setImageId(getImageId(button_on_flg[4]));
		item_button05.setImageId(getImageId(button_on_flg[5]));
		item_button06.setImageId(getImageId(button_on_flg[6]));
		item_button07.setImageId(getImageId(button_on_flg[7]));
		item_button08.setImageId(getImageId(button_on_flg[8]));
		item_button09.setImageId(getImageId(button_on_flg[9]));
		item_button00.draw(g);
		item_button01.draw(g);
		item_button02.draw(g);
		item_button03.draw(g);
		item_button04.draw(g);
		item_button05.draw(g);
		item_button06.draw(g);
		item_button07.draw(g);
		item_button08.draw(g);
		item_button09.draw(g);
		back_button00.draw(g);
		// Labels go on rows 1 to 8 only, in opaque yellow at half the row height; rows 0 and 9
		// stay blank.
		Paint paint=new Paint();
	    Canvas canvas=g.canvas;
		paint.setColor(Color.argb(255,255,255, 0));
		paint.setTextSize(item_button01.geth()*0.5f);
		// The State label starts 1 px right of the row's getImagex and the param label 1 px right
		// of its getx, both on a baseline a third of a row above getImageh.
		canvas.drawText("State01",item_button01.getImagex()+1,item_button01.getImageh()-item_button01.geth()/3.0f,paint);
		canvas.drawText("param01",item_button01.getx()+1,item_button01.getImageh()-item_button01.geth()/3.0f,paint);
		paint.setColor(Color.argb(255,255,255, 0));
		paint.setTextSize(item_button02.geth()*0.5f);
		canvas.drawText("State02",item_button02.getImagex()+1,item_button02.getImageh()-item_button02.geth()/3.0f,paint);
		canvas.drawText("param02",item_button02.getx()+1,item_button02.getImageh()-item_button02.geth()/3.0f,paint);
		paint.setColor(Color.argb(255,255,255, 0));
		paint.setTextSize(item_button03.geth()*0.5f);
		canvas.drawText("State03",item_button03.getImagex()+1,item_button03.getImageh()-item_button03.geth()/3.0f,paint);
		canvas.drawText("param03",item_button03.getx()+1,item_button03.getImageh()-item_button03.geth()/3.0f,paint);
		paint.setColor(Color.argb(255,255,255, 0));
		paint.setTextSize(item_button04.geth()*0.5f);
		canvas.drawText("State04",item_button04.getImagex()+1,item_button04.getImageh()-item_button04.geth()/3.0f,paint);
		canvas.drawText("param04",item_button04.getx()+1,item_button04.getImageh()-item_button04.geth()/3.0f,paint);
		paint.setColor(Color.argb(255,255,255, 0));
		paint.setTextSize(item_button05.geth()*0.5f);
		canvas.drawText("State05",item_button05.getImagex()+1,item_button05.getImageh()-item_button05.geth()/3.0f,paint);
		canvas.drawText("param05",item_button05.getx()+1,item_button05.getImageh()-item_button05.geth()/3.0f,paint);
		paint.setColor(Color.argb(255,255,255, 0));
		paint.setTextSize(item_button06.geth()*0.5f);
		canvas.drawText("State06",item_button06.getImagex()+1,item_button06.getImageh()-item_button06.geth()/3.0f,paint);
		canvas.drawText("param06",item_button06.getx()+1,item_button06.getImageh()-item_button06.geth()/3.0f,paint);
		paint.setColor(Color.argb(255,255,255, 0));
		paint.setTextSize(item_button07.geth()*0.5f);
		canvas.drawText("State07",item_button07.getImagex()+1,item_button07.getImageh()-item_button07.geth()/3.0f,paint);
		canvas.drawText("param07",item_button07.getx()+1,item_button07.getImageh()-item_button07.geth()/3.0f,paint);
		paint.setColor(Color.argb(255,255,255, 0));
		paint.setTextSize(item_button08.geth()*0.5f);
		canvas.drawText("State08",item_button08.getImagex()+1,item_button08.getImageh()-item_button08.geth()/3.0f,paint);
		canvas.drawText("param08",item_button08.getx()+1,item_button08.getImageh()-item_button08.geth()/3.0f,paint);
	}
	/**
	 * scene_flg is an array, so the scene written to element 0 is seen by the caller; player and
	 * context are not read here.
	 */
	public void update(Player player,int[] scene_flg,Context context){
		if(back_flg){
			scene_flg[0]=StageView.GAME;
		}
	}
	/**
	 * Builds a cancelable confirmation dialog whose OK and Cancel listeners are empty, so either
	 * button only closes it.
	 */
	private void openAlertDialog(final Context context) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
        alertDialogBuilder.setTitle("Check ?        ");
        alertDialogBuilder.setPositiveButton(" Ok ", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        alertDialogBuilder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        // キャンセルできるようにする
        alertDialogBuilder.setCancelable(true);
        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
    }
}
