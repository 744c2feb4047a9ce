/*
 * Spawns items past the frame's right side and scrolls them left by the background speed, dropping
 * each once it passes the frame's left edge measure; nothing spawns or moves while bgSpeed is not
 * positive.
 */
package com.games.gameObject2;

import com.beldavan.stage.Graphics;

import java.util.ArrayList;
import java.util.Iterator;

public class Items01{
	private static final int MAX_IN_FRAME_NUMBERS=10;
	private Iterator it;
	/**
	 * Static, so all instances share one list and each constructor call replaces it.
	 */
	private static ArrayList<Item01> item01s;
	private float item_w;
	private int in_frame_numbers;
	public Items01(PolygonGameObject frame){
		item_w=frame.getImagew()/4.0f;
		item01s=new ArrayList<Item01>();
		in_frame_numbers=1;
	}
	public void update(PolygonGameObject frame,Background bg){
		if(bg.bgSpeed>0.0f){
			set(frame,bg);
			it=item01s.iterator();
			while(it.hasNext()) {
				Item01 i=(Item01)it.next();
				i.setx(i.getx()-bg.bgSpeed);
				// Removing through the iterator keeps the loop valid while the list shrinks.
				if(i.getImagew()<frame.getImagex()) it.remove();
				else i.update();
			}
		}
	}
	public void set(PolygonGameObject frame,Background bg){//フレーム右端の外側に生成
		if(in_frame_numbers>MAX_IN_FRAME_NUMBERS){
			in_frame_numbers=MAX_IN_FRAME_NUMBERS;
		}
		// A 5% chance per update call; with in_frame_numbers at its initial 1, an item spawns only
		// when the list is empty.
		if(item01s.size()<in_frame_numbers&&Math.random()*100<5){
			// An 800 px frame image width gives item_w 200 and a spawn x of 1200; y is random
			// between bg.top and bg.bottom, plus item_w/2.
			Item01 i=new Item01(frame.getImagew()+item_w*2,
								(float)(bg.top+Math.random()*(bg.bottom-bg.top)+item_w/2),
								item_w,item_w);
			item01s.add(i);
		}
	}
	public void draw(Graphics g) {
		 it=item01s.iterator();
		 while(it.hasNext()) {
			 Item01 e=(Item01)it.next();
			 e.draw(g);
		 }
	}
	public ArrayList<Item01> getItems(){
		return item01s;
	}
	public int getItemNumber(){
		return item01s.size();
	}
}
