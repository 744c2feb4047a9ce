/*
 * A scrolling item drawn as a box, a broken box or the item itself: action picks a column of
 * image_ids and arms picks the row, and draw refreshes the image from both every frame.
 */
package com.games.gameObject2;

import com.beldavan.stage.Graphics;

public class Item01 extends RectangleGameObject {
	public static final int EMPTY=0,GUN=1,PIPE=2,GLOVE=3,BAZOOKA=4,DRINK=5,BERGER=6,ARMS=7;
	public static final int BOX=0,BOX_BROKEN=1,ITEM=2,ITEMS=3;
	private static final int IMAGES=3;
	/**
	 * Rows are indexed by arms and columns by the IMAGE_ constants; every row shares the same box
	 * and broken-box image, and only the item column differs.
	 */
	private static final int[][] image_ids={
		{184,184,184},
		{184,184,186},
		{184,184,187},
		{184,184,185},
		{184,184,190},
		{184,184,188},
		{184,184,189},
		};
	/*
	184...empty
	185...GLOVE
	186...ribonGun
	187...Pipe
	188...Sunglass
	189...Berger
	190...Missile
	 */
	private static final int IMAGE_BOX=0,IMAGE_BOX_BROKEN=1,IMAGE_ITEM=2;
	public int arms,action;
	public int animation;
	private int act_weight,act_lag;
	public float x_speed;
	public Item01(float x,float y,float w,float h) {
		super(x,y,w,h);
		arms=(int)Math.round(Math.random()*(ARMS)-1);
		arms=4;
		action=BOX;
		act_weight=0;//アクションのクリアまでの重さ
		act_lag=0;//アクション終了から次のアクションまでの時間
		x_speed=0;
		// The hit box is 70% of the drawn width and height.
		setHitwh(super.getw()*0.7f,super.geth()*0.7f);
		setImageId();
	}
	private void setImageId() {
		// ITEMS has no case here, so in that state the image set earlier is kept.
		switch(action) {
			case BOX:
				setImageId(getImageId(IMAGE_BOX));
			break;
			case BOX_BROKEN:
				setImageId(getImageId(IMAGE_BOX_BROKEN));		
			break;
			case ITEM:
				setImageId(getImageId(IMAGE_ITEM));
			break;
		}	
	}
	private int getImageId(int animation) {
		return image_ids[arms][animation];
	}
	public void update(){	}
	public void draw(Graphics g){
		setImageId();
		// An EMPTY item in the ITEM state draws nothing.
		if(arms==EMPTY&&action==ITEM){}else{super.draw(g);}
	}
}
