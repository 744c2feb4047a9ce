/*
 * Turns multi-touch input into controller state for a strip along the bottom of a field: a
 * circular direction pad on the left, and special and attack buttons stacked on the right.
 * eventAction passes each pointer in a MotionEvent through hitAction to the down, up, move or
 * cancel handler. Those handlers record flags per pointer id, and update then ORs the flags of the
 * event's pointers into the public direction, attack and special booleans and moves the inner
 * knob. Only pointer ids 0 to 2 are tracked, and direction_angle and inner_deff are single fields,
 * so the last pad pointer handled sets them.
 */
package com.games.gameObject2;

import android.view.MotionEvent;

import com.beldavan.stage.Graphics;
import com.beldavan.stage.ImageRegister;

public class ImageButton02 extends RectangleGameObject{
	private RectangleGameObject attack_button, special_button;
	private CircleGameObject direction_outer,direction_inner;
	public boolean direction,attack,special;
	public float inner_deff,direction_angle;
	public int pointer_size;
	/**
	 * Indexed by pointer id, not pointer index, so a finger keeps its slot while other fingers go
	 * down or up; the handlers leave at most one of the three true for an id.
	 */
	private boolean[] special_flg,attack_flg,direction_outer_flg;
	private final int MAX_POINTER_SIZE=3;
	public float inner_ratio;
	
	public ImageButton02(GameObject field,float bh){//bh...button height
		// The strip is bh tall and as wide as the field, with x given as the field's getImagex
		// plus half its width and y as getImageh minus half of bh.
		super(field.getImagex()+field.getw()/2.0f,field.getImageh()-bh/2.0f,field.getw(),bh);

		// Both buttons are two thirds of the strip wide and centred at 4/6 of its width, so they
		// cover its right two thirds; attack sits a quarter height below the centre, special a
		// quarter above, each half the strip tall, with hit width cut to 90%.
		attack_button=new RectangleGameObject(getImagex()+getw()*4.0f/6.0f,gety()+geth()*1.0f/4.0f,getw()*2.0f/3.0f,geth()/2.0f);
		attack_button.setImageId(ImageRegister.BUTTON_AT);
		attack_button.setHitw(attack_button.getHitw()*0.9f);

		special_button=new RectangleGameObject(getImagex()+getw()*4.0f/6.0f,gety()-geth()*1.0f/4.0f,getw()*2.0f/3.0f,geth()/2.0f);
		special_button.setImageId(ImageRegister.BUTTON_SP);
		special_button.setHitw(special_button.getHitw()*0.9f);
		
		// The pad is at most a third of the strip wide and never taller than it: a 1200 by 200
		// strip gives min(400, 200) = 200.
		float button_w=Math.min(getw()/3.0f,geth());
		direction_outer=new CircleGameObject(getImagex()+getw()*1.0f/6.0f,gety(),button_w,button_w);
		// Shifts the pad right by 1/22 of the attack button width, about 36 px for an 800 px
		// button; the knob gets the same shift so both start concentric.
		direction_outer.setx(direction_outer.getx()+attack_button.getw()/22.0f);
		// The 4/3 hit radius lets a finger just outside the drawn ring still steer; the hit
		// handlers multiply by 3/4 to get back the unenlarged radius for the knob limit.
		direction_outer.setHitr(direction_outer.getHitr()*4.0f/3.0f);
		direction_outer.setImageId(ImageRegister.BUTTON_DRR);
		direction_inner=new CircleGameObject(getImagex()+getw()*1.0f/6.0f,gety(),button_w/2.0f,button_w/2.0f);
		direction_inner.setx(direction_inner.getx()+attack_button.getw()/22.0f);
		direction_inner.setImageId(ImageRegister.BUTTON_DRI);

		direction=attack=special=false;
		inner_deff=0;
		direction_angle=0;
		special_flg=new boolean[MAX_POINTER_SIZE];
		attack_flg=new boolean[MAX_POINTER_SIZE];
		direction_outer_flg=new boolean[MAX_POINTER_SIZE];
		for(int i=0;i<MAX_POINTER_SIZE;i++){
			special_flg[i]=attack_flg[i]=direction_outer_flg[i]=false;
		}
	}
	public void eventAction(MotionEvent event){
		pointer_size=event.getPointerCount();
		for(int i=0;i<pointer_size;i++){
			int id=event.getPointerId(i);
			if(id<MAX_POINTER_SIZE){
				if(isHit(event.getX(i),event.getY(i))){
					hitAction(event,i);
				}else{
					// A finger outside the strip loses any control it held, even in the middle of
					// a move.
					direction_outer_flg[id]=special_flg[id]=attack_flg[id]=false;
				}				
			}
		}
		// Runs even when no pointer hit, so released controls return to their idle images.
		update(event);
	}
	public void hitAction(MotionEvent event,int i){
		// The action is masked: a down or up of any finger acts on that finger only, so the
		// pointers already held keep their flags.
		switch(event.getActionMasked()){
		case MotionEvent.ACTION_DOWN://１点目のタッチ成功
		case MotionEvent.ACTION_POINTER_DOWN:
			if(i==event.getActionIndex()){
				hitDownAction(event,i);
			}
		break;
		case MotionEvent.ACTION_UP://１点目リリース
		case MotionEvent.ACTION_POINTER_UP:
			if(i==event.getActionIndex()){
				hitUpAction(event,i);
			}
		break;
		case MotionEvent.ACTION_MOVE:
			hitMoveAction(event,i);
		break;
		case MotionEvent.ACTION_CANCEL:
			hitCancelAction(event,i);
		break;
        // Any other masked action clears the pointer just as a cancel does.
        default:
        	hitCancelAction(event,i);
        break;
		}
	}
	public void hitDownAction(MotionEvent event,int i){
		int id=event.getPointerId(i);
		// The pad is tested before special and attack, so where the enlarged pad circle overlaps a
		// button the pad takes the touch.
		if(direction_outer.isHit(event.getX(i),event.getY(i))){
			direction_outer_flg[id]=true;
			direction_angle=(float)Math.atan2(event.getY(i)-direction_outer.gety(),event.getX(i)-direction_outer.getx());
			inner_deff=(float)Math.sqrt(Math.pow(direction_outer.getx()-event.getX(i), 2)+Math.pow(direction_outer.gety()-event.getY(i), 2));
			// Clamps the knob offset to the unenlarged outer radius minus the inner radius so the
			// knob stays inside the ring: with 100 and 50 the offset stops at 50.
			if(inner_deff>direction_outer.getHitr()*3.0f/4.0f-direction_inner.getHitr()){
				inner_deff=direction_outer.getHitr()*3.0f/4.0f-direction_inner.getHitr();
			}
			special_flg[id]=attack_flg[id]=false;
		}else if(special_button.isHit(event.getX(i),event.getY(i))){
			special_flg[id]=true;
			direction_outer_flg[id]=attack_flg[id]=false;
		}else if(attack_button.isHit(event.getX(i),event.getY(i))){
			attack_flg[id]=true;
			special_flg[id]=direction_outer_flg[id]=false;
		}else{
			special_flg[id]=attack_flg[id]=direction_outer_flg[id]=false;			
		}
	}
	public void hitUpAction(MotionEvent event,int i){
		int id=event.getPointerId(i);
		special_flg[id]=attack_flg[id]=direction_outer_flg[id]=false;
	}
	/**
	 * Applies the down logic to every pointer on each move, so a finger sliding from the pad onto
	 * a button switches control.
	 */
	public void hitMoveAction(MotionEvent event,int i){
		int id=event.getPointerId(i);
		if(direction_outer.isHit(event.getX(i),event.getY(i))){
			direction_outer_flg[id]=true;
			direction_angle=(float)Math.atan2(event.getY(i)-direction_outer.gety(),event.getX(i)-direction_outer.getx());
			inner_deff=(float)Math.sqrt(Math.pow(direction_outer.getx()-event.getX(i), 2)+Math.pow(direction_outer.gety()-event.getY(i), 2));
			// inner_ratio is the distance over the enlarged hit radius and is set only on moves;
			// once the offset is clamped it becomes 1.
			inner_ratio=inner_deff/direction_outer.getHitr();
			if(inner_deff>direction_outer.getHitr()*3.0f/4.0f-direction_inner.getHitr()){
				inner_deff=direction_outer.getHitr()*3.0f/4.0f-direction_inner.getHitr();
				inner_ratio=1.0f;
			}
			special_flg[id]=attack_flg[id]=false;
		}else if(special_button.isHit(event.getX(i),event.getY(i))){
			special_flg[id]=true;
			direction_outer_flg[id]=attack_flg[id]=false;
		}else if(attack_button.isHit(event.getX(i),event.getY(i))){
			attack_flg[id]=true;
			special_flg[id]=direction_outer_flg[id]=false;
		}else{
			special_flg[id]=attack_flg[id]=direction_outer_flg[id]=false;			
		}
	}
	public void hitCancelAction(MotionEvent event,int i){
		int id=event.getPointerId(i);
		special_flg[id]=attack_flg[id]=direction_outer_flg[id]=false;
	}
	public void update(MotionEvent event){//データを変形
		// Rebuilt each event: a control is on when any tracked pointer in this event holds its
		// flag.
		special=attack=direction=false;
		for(int i=0;i<pointer_size;i++){
			int id=event.getPointerId(i);
			if(id<MAX_POINTER_SIZE){
				special=special||special_flg[id];
				attack=attack||attack_flg[id];
				direction=direction||direction_outer_flg[id];
			}
		}
		if(special){
			special_button.setImageId(ImageRegister.BUTTON_SP_ON);
		}else{
			special_button.setImageId(ImageRegister.BUTTON_SP);
		}
		if(attack){
			attack_button.setImageId(ImageRegister.BUTTON_AT_ON);
		}else{
			attack_button.setImageId(ImageRegister.BUTTON_AT);
		}
		// Places the knob inner_deff from the pad centre along direction_angle; an angle of 0 with
		// an offset of 50 puts it 50 px right of centre.
		if(direction){
			direction_inner.setx(direction_outer.getx()+(float)(inner_deff*Math.cos(direction_angle)));
			direction_inner.sety(direction_outer.gety()+(float)(inner_deff*Math.sin(direction_angle)));
		}else{
			// With no pointer on the pad the knob snaps back to centre, while inner_deff and
			// direction_angle keep their last values.
			direction_inner.setx(direction_outer.getx());
			direction_inner.sety(direction_outer.gety());
		}
	}
	public void draw(Graphics g){
		special_button.draw(g);
		attack_button.draw(g);
		direction_outer.draw(g);
		direction_inner.draw(g);
	}
}
