/*
 * Shows a point shop panel over a frame: nine stacked rows, a check and an exit button below them,
 * and item icons on rows 02 to 07. A touch-down inside the panel toggles selections in
 * button_on_flg, and calculationCheck turns them into total_point. Each draw picks row highlights
 * from those flags and paints the credit, prices and total. Check opens a confirm dialog whose OK
 * sets check_flg; the next update deducts the points, bumps U2i counts and clears the selection.
 * Exit sets back_flg, which update turns into a scene change.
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
import com.games.database.U2iDao;
import com.games.database.UserDao;
import com.games.database.dto.U2i;
import com.games.database.dto.User;

public class Panel02 extends RectangleGameObject{


	private RectangleGameObject item_button00;
	private RectangleGameObject item_button01;
	private RectangleGameObject item_button02;
	private RectangleGameObject item_button03;
	private RectangleGameObject item_button04;
	private RectangleGameObject item_button05;
	private RectangleGameObject item_button06;
	private RectangleGameObject item_button07;
	private RectangleGameObject item_button08;
	
	private RectangleGameObject check_button00;
	private RectangleGameObject back_button00;
	
	private RectangleGameObject item_icon02;
	private RectangleGameObject item_icon03;
	private RectangleGameObject item_icon04;
	private RectangleGameObject item_icon05;
	private RectangleGameObject item_icon06;
	private RectangleGameObject item_icon07;
	
	/**
	 * Indexes 1 to 5 are the point items on rows 02 to 06, and index 6 is the paid option on row
	 * 07; no code here sets any other index true.
	 */
	private boolean[] button_on_flg;
	
	private User user = null;
	/**
	 * Cached balance shown by draw and compared in the check test; refreshed only after a purchase
	 * is saved in update.
	 */
	private int user_point;
	/**
	 * Sum of selected point prices, rebuilt from the flags by calculationCheck after each
	 * touch-down and after the flags are cleared.
	 */
	private int total_point;
	
	private U2iDao u2idao = null;
	private U2i u2i = null;
	
	/**
	 * Set by touch or by the dialog and consumed by the next update, so the database work and the
	 * scene change happen in update rather than in the touch handler.
	 */
	private boolean back_flg;
	private boolean check_flg;
	
	/**
	 * Public. Raised when check is tapped with only the paid row selected; nothing in this class
	 * reads it or lowers it.
	 */
	public boolean bill_flg;
	

	public Panel02(GameObject frame,Context context){
		// The panel is 95% of the frame's width and height, placed at the frame's x and y.
		super(frame.getx(),frame.gety(),frame.getw()*0.95f,frame.geth()*0.95f);
		
		this.setImageId(ImageRegister.FILTER_BLACK);
		
		// One tenth of the panel height per row, giving nine item rows plus the check/exit row;
		// with geth() of 500, each row is 50 high.
		float item_w = geth()/10.0f;
		float icon_wh = geth()/10.0f;
		
		button_on_flg = new boolean[10];
		for(int i=0; i<button_on_flg.length; i++){
			button_on_flg[i] = false;
		}

		// Each row's y is the previous row's y plus item_w, so the rows stack with no gap,
		// starting half a row below getImagey().
		item_button00 = new RectangleGameObject(getx(),getImagey()+item_w/2.0f,getw(),item_w);
		item_button01 = new RectangleGameObject(getx(),item_button00.gety()+item_w,getw(),item_w);
		item_button02 = new RectangleGameObject(getx(),item_button01.gety()+item_w,getw(),item_w);
		item_button03 = new RectangleGameObject(getx(),item_button02.gety()+item_w,getw(),item_w);
		item_button04 = new RectangleGameObject(getx(),item_button03.gety()+item_w,getw(),item_w);
		item_button05 = new RectangleGameObject(getx(),item_button04.gety()+item_w,getw(),item_w);
		item_button06 = new RectangleGameObject(getx(),item_button05.gety()+item_w,getw(),item_w);
		item_button07 = new RectangleGameObject(getx(),item_button06.gety()+item_w,getw(),item_w);
		item_button08 = new RectangleGameObject(getx(),item_button07.gety()+item_w,getw(),item_w);

		// Check and exit share the tenth row, each half the panel width and shifted a quarter
		// width left or right of getx().
		check_button00 = new RectangleGameObject(getx()-getw()/4.0f,item_button08.gety()+item_w,getw()/2.0f,item_w);
		back_button00 = new RectangleGameObject(getx()+getw()/4.0f,item_button08.gety()+item_w,getw()/2.0f,item_w);

		item_button00.setImageId(ImageRegister.FILTER_BLACK);
		item_button01.setImageId(ImageRegister.FILTER_BLACK);
		item_button02.setImageId(ImageRegister.FILTER_BLACK);
		item_button03.setImageId(ImageRegister.FILTER_BLACK);
		item_button04.setImageId(ImageRegister.FILTER_BLACK);
		item_button05.setImageId(ImageRegister.FILTER_BLACK);
		item_button06.setImageId(ImageRegister.FILTER_BLACK);
		item_button07.setImageId(ImageRegister.FILTER_BLACK);
		item_button08.setImageId(ImageRegister.FILTER_BLACK);

		check_button00.setImageId(ImageRegister.BUTTON_CHECK);
		back_button00.setImageId(ImageRegister.BUTTON_EXIT);
		

		// Icons are 90% of a row high and sit one row-height in from getImagex(), one on each of
		// rows 02 to 07.
		item_icon02 = new RectangleGameObject(getImagex()+icon_wh,item_button02.gety(),icon_wh*0.9f,icon_wh*0.9f);
		item_icon03 = new RectangleGameObject(getImagex()+icon_wh,item_button03.gety(),icon_wh*0.9f,icon_wh*0.9f);
		item_icon04 = new RectangleGameObject(getImagex()+icon_wh,item_button04.gety(),icon_wh*0.9f,icon_wh*0.9f);
		item_icon05 = new RectangleGameObject(getImagex()+icon_wh,item_button05.gety(),icon_wh*0.9f,icon_wh*0.9f);
		item_icon06 = new RectangleGameObject(getImagex()+icon_wh,item_button06.gety(),icon_wh*0.9f,icon_wh*0.9f);
		item_icon07 = new RectangleGameObject(getImagex()+icon_wh,item_button07.gety(),icon_wh*0.9f,icon_wh*0.9f);
		
		item_icon02.setImageId(ImageRegister.ICON_KATANA);
		item_icon03.setImageId(ImageRegister.ICON_GUN);
		item_icon04.setImageId(ImageRegister.ICON_PIPE);
		item_icon05.setImageId(ImageRegister.ICON_BAZOOKA);
		item_icon06.setImageId(ImageRegister.ICON_BERGER);
		item_icon07.setImageId(ImageRegister.ICON_DOLLAR);

		
		user = new UserDao(context).load(User.MAIN_USER_ID);
		user_point = user.getUserPoint01();
		total_point = 0;
		back_flg = false;
		check_flg = false;
		bill_flg = false;
		
		u2idao = new U2iDao(context);
	}
	
	/**
	 * Only events inside the panel reach the handlers. An up outside it leaves a pressed image
	 * unchanged until a later up inside.
	 */
	public void eventAction(MotionEvent event, int[] scene_flg, Player player, Context context){

		if(isHit(event.getX(), event.getY())){
			switch(event.getAction()){
			case MotionEvent.ACTION_DOWN :
				hitDownAction(event,scene_flg,player,context);
				break;
			case MotionEvent.ACTION_MOVE :
				break;
			case MotionEvent.ACTION_UP :
				hitUpAction(event,scene_flg);
				break;
			case MotionEvent.ACTION_CANCEL :
				break;
			}
		}
	}

	public void reset() {
		
	}
	
	/**
	 * The else-if chain lets only the first row hit act on each touch. Rows 02 to 06 toggle point
	 * items and clear the paid flag when turned on. Row 07 clears all point items when turned on,
	 * so paid and point selections never coexist. Rows 00, 01 and 08 only flash white.
	 */
	public void hitDownAction(MotionEvent event, int[] scene_flg,Player player, Context context) {
		if(item_button00.isHit(event.getX(), event.getY())){
			item_button00.setImageId(ImageRegister.FILTER_WHITE);
		}else if(item_button01.isHit(event.getX(), event.getY())){
			item_button01.setImageId(ImageRegister.FILTER_WHITE);
		}else if(item_button02.isHit(event.getX(), event.getY())){
			if(button_on_flg[1]){
				button_on_flg[1] = false;
			}else{
				button_on_flg[1] = true;
				button_on_flg[6] = false;
			}
		}else if(item_button03.isHit(event.getX(), event.getY())){
			if(button_on_flg[2]){
				button_on_flg[2] = false;
			}else{
				button_on_flg[2] = true;
				button_on_flg[6] = false;
			}
		}else if(item_button04.isHit(event.getX(), event.getY())){
			if(button_on_flg[3]){
				button_on_flg[3] = false;
			}else{
				button_on_flg[3] = true;
				button_on_flg[6] = false;
			}
		}else if(item_button05.isHit(event.getX(), event.getY())){
			if(button_on_flg[4]){
				button_on_flg[4] = false;
			}else{
				button_on_flg[4] = true;
				button_on_flg[6] = false;
			}
		}else if(item_button06.isHit(event.getX(), event.getY())){
			if(button_on_flg[5]){
				button_on_flg[5] = false;
			}else{
				button_on_flg[5] = true;
				button_on_flg[6] = false;
			}
		}else if(item_button07.isHit(event.getX(), event.getY())){
			if(button_on_flg[6]){
				button_on_flg[6] = false;
			}else{
				button_on_flg[6] = true;
				button_on_flg[1] = button_on_flg[2] = button_on_flg[3] = button_on_flg[4] = button_on_flg[5] = false;
			}
		}else if(item_button08.isHit(event.getX(), event.getY())){

			item_button08.setImageId(ImageRegister.FILTER_WHITE);
		}else if(check_button00.isHit(event.getX(), event.getY())){
			check_button00.setImageId(ImageRegister.BUTTON_CHECK_ON);
			
			// Uses the total from the previous touch, which is current because every toggle
			// recomputes it. Example: 50 credit with rows 02 (40) and 04 (10) selected gives a
			// total of 50, so the dialog opens. Adding row 03 makes it 70, and nothing happens.
			if(user_point >= total_point && total_point>0){
				openAlertDialog(context);
			}else if(button_on_flg[6]){
				bill_flg = true;
			}
		}else if(back_button00.isHit(event.getX(), event.getY())){
			
			back_button00.setImageId(ImageRegister.BUTTON_EXIT_ON);
			back_flg = true;
		}
		// Runs after every touch-down, including touches that change no flag.
		calculationCheck();
	}
	
	/**
	 * Prices per flag are 40, 20, 10, 30 and 20, matching the labels in draw. All five selected
	 * give 120. The paid flag adds nothing.
	 */
	private void calculationCheck(){
		total_point = 0;
		if(button_on_flg[1]){    
			total_point += 40;
		}
		if(button_on_flg[2]){    
			total_point += 20;
		}
		if(button_on_flg[3]){    
			total_point += 10;
		}
		if(button_on_flg[4]){    
			total_point += 30;
		}
		if(button_on_flg[5]){    
			total_point += 20;
		}
	}

	/**
	 * Resets only the momentary press images. Rows 02 to 07 get their images from the flags in
	 * draw.
	 */
	public void hitUpAction(MotionEvent event, int[] scene_flg) {
		item_button00.setImageId(ImageRegister.FILTER_BLACK);
		item_button01.setImageId(ImageRegister.FILTER_BLACK);
		item_button08.setImageId(ImageRegister.FILTER_BLACK);
		check_button00.setImageId(ImageRegister.BUTTON_CHECK);
		back_button00.setImageId(ImageRegister.BUTTON_EXIT);
	}

	public void hitMoveAction(MotionEvent event, int[] scene_flg) {
		
	}

	public void hitCancelAction(MotionEvent event, int[] scene_flg) {
		
	}

	/**
	 * Row images are chosen from the flags each frame before drawing, so a toggle shows on the
	 * next draw.
	 */
	public void draw(Graphics g, Context context){
		super.draw(g);
		
		if(button_on_flg[1]){
			item_button02.setImageId(ImageRegister.FILTER_WHITE);
		}else{
			item_button02.setImageId(ImageRegister.FILTER_BLACK);
		}

		if(button_on_flg[2]){
			item_button03.setImageId(ImageRegister.FILTER_WHITE);
		}else{
			item_button03.setImageId(ImageRegister.FILTER_BLACK);
		}

		if(button_on_flg[3]){
			item_button04.setImageId(ImageRegister.FILTER_WHITE);
		}else{
			item_button04.setImageId(ImageRegister.FILTER_BLACK);
		}

		if(button_on_flg[4]){
			item_button05.setImageId(ImageRegister.FILTER_WHITE);
		}else{
			item_button05.setImageId(ImageRegister.FILTER_BLACK);
		}

		if(button_on_flg[5]){
			item_button06.setImageId(ImageRegister.FILTER_WHITE);
		}else{
			item_button06.setImageId(ImageRegister.FILTER_BLACK);
		}

		if(button_on_flg[6]){
			item_button07.setImageId(ImageRegister.FILTER_WHITE);
		}else{
			item_button07.setImageId(ImageRegister.FILTER_BLACK);
		}
		
		item_button00.draw(g);
		item_button01.draw(g);
		item_button02.draw(g);
		item_button03.draw(g);
		item_button04.draw(g);
		item_button05.draw(g);
		item_button06.draw(g);
		item_button07.draw(g);
		item_button08.draw(g);
		check_button00.draw(g);
		back_button00.draw(g);

		item_icon02.draw(g);
		item_icon03.draw(g);
		item_icon04.draw(g);
		item_icon05.draw(g);
		item_icon06.draw(g);
		item_icon07.draw(g);

		// A new Paint is made on every draw. All rows share getx(), so each price's x is the same
		// whichever row supplies it. The y puts the baseline a third of a row above that row's
		// getImageh().
		Paint paint = new Paint(); 
		Canvas canvas = g.canvas;
		paint.setColor(Color.argb(0xff,0xff,0xff,0x00));
		paint.setTextSize(item_button01.geth()*0.5f);
		canvas.drawText("Credit:", item_button01.getImagex()+1, item_button01.getImageh()-item_button01.geth()/3.0f, paint);
		canvas.drawText(user_point+" point", item_button01.getx()+1, item_button01.getImageh()-item_button01.geth()/3.0f, paint);
		
		paint.setColor(Color.argb(0xff,0xff,0xff,0xff));
		canvas.drawLine(item_button02.getImagex(), item_button02.getImagey(), item_button02.getImagew(), item_button02.getImagey(), paint);
		
		canvas.drawText("40 point", item_button01.getx()+1, item_button02.getImageh()-item_button02.geth()/3.0f, paint);
		canvas.drawText("20 point", item_button02.getx()+1, item_button03.getImageh()-item_button03.geth()/3.0f, paint);
		canvas.drawText("10 point", item_button03.getx()+1, item_button04.getImageh()-item_button04.geth()/3.0f, paint);
		canvas.drawText("30 point", item_button04.getx()+1, item_button05.getImageh()-item_button05.geth()/3.0f, paint);
		canvas.drawText("20 point", item_button05.getx()+1, item_button06.getImageh()-item_button06.geth()/3.0f, paint);
		canvas.drawText("$ 1.3(pay)", item_button06.getx()+1, item_button07.getImageh()-item_button07.geth()/3.0f, paint);
		
		canvas.drawLine(item_button07.getImagex(), item_button07.getImageh(), item_button07.getImagew(), item_button07.getImageh(), paint);
		
		paint.setTextSize(item_button01.geth()*0.55f);
		canvas.drawText("Total price:", item_button08.getImagex()+1, item_button08.getImageh()-item_button08.geth()/3.0f, paint);
		
		// The total row shows the paid label instead of the point total while the paid flag is on.
		paint.setTextSize(item_button01.geth()*0.6f);
		if(button_on_flg[6]){
			canvas.drawText("$ 1.3(pay)", item_button08.getx()+1, item_button08.getImageh()-item_button08.geth()/3.0f, paint);
		}else{
			canvas.drawText("  "+total_point+" point", item_button08.getx()+1, item_button08.getImageh()-item_button08.geth()/3.0f, paint);
		}
	}

	/**
	 * Deducts total_point before the flags are cleared, so it still holds the confirmed selection.
	 * The user is reloaded before and after saving, so user_point reflects the stored balance. If
	 * any step throws, check_flg stays true and the whole block, including the deduction, runs
	 * again on the next update.
	 */
	public void update(Player player, int[] scene_flg,Context context) {
		
		if(check_flg){
			try{
				user = new UserDao(context).load(user.getRowid());
				user.setUserPoint01(user.getUserPoint01()-total_point);
				new UserDao(context).save(user);
				user = new UserDao(context).load(user.getRowid());
				
				user_point = user.getUserPoint01();
				// Each selected item adds one to a fixed U2i row: flag 1 to 5, 2 to 3, 3 to 2, 4
				// to 4, 5 to 12.
				if(button_on_flg[1]){
					u2i = u2idao.load(5L);
					u2i.setU2iNumber(u2i.getU2iNumber()+1);
					u2idao.save(u2i);
				}
				if(button_on_flg[2]){
					u2i = u2idao.load(3L);
					u2i.setU2iNumber(u2i.getU2iNumber()+1);
					u2idao.save(u2i);
				}
				if(button_on_flg[3]){
					u2i = u2idao.load(2L);
					u2i.setU2iNumber(u2i.getU2iNumber()+1);
					u2idao.save(u2i);
				}
				if(button_on_flg[4]){
					u2i = u2idao.load(4L);
					u2i.setU2iNumber(u2i.getU2iNumber()+1);
					u2idao.save(u2i);
				}
				if(button_on_flg[5]){
					u2i = u2idao.load(12L);
					u2i.setU2iNumber(u2i.getU2iNumber()+1);
					u2idao.save(u2i);
				}
				if(button_on_flg[6]){
				}
				// Clearing the flags and recomputing leaves total_point at 0 for the next
				// selection.
				for(int i=0; i<button_on_flg.length; i++){
					button_on_flg[i] = false;
				}
				calculationCheck();
				check_flg = false;
			}catch(Exception e){
				
			}
		}
		
		// Exit clears the selection and total, switches scene_flg[0] to GAME and returns at once.
		if(back_flg){
			for(int i=0; i<button_on_flg.length; i++){
				button_on_flg[i] = false;
			}
			calculationCheck();
			scene_flg[0] = StageView.GAME;
			back_flg = false;
			return;
		}
	}
	
	/**
	 * The OK callback only raises check_flg. The purchase runs later, in update. Cancel, back or
	 * an outside tap closes the dialog without changing any state.
	 */
	private void openAlertDialog(Context context)
	{
	    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
	 
        alertDialogBuilder.setTitle("Check ?        ");

        alertDialogBuilder.setPositiveButton(" Ok ",new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
            	check_flg = true;
            }
        });

        alertDialogBuilder.setNegativeButton("Cancel",new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
            }
        });

        alertDialogBuilder.setCancelable(true);
        AlertDialog alertDialog = alertDialogBuilder.create();

        alertDialog.show();    
       
	}
}
