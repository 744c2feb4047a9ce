/*
 * Scrolls a horizontal strip of background panels and shop objects as the player moves right, and
 * animates a stage-clear banner. update sets the scroll speed from how far the player has passed a
 * quarter of the frame and pushes the player back by that amount. It then tops the strip up to
 * three panels through setNext, which may also spawn a shop, and shifts panels and shops left,
 * dropping those the frame has passed. draw renders panels and shops; logoDraw renders the two
 * logos while clear_flg is set.
 */
package com.games.gameObject2;

import com.beldavan.stage.Graphics;
import com.beldavan.stage.ImageRegister;

import java.util.ArrayList;
import java.util.Iterator;

public class Background extends RectangleGameObject{
	/**
	 * Panel count that setNext fills the list up to on every update.
	 */
	private static final int MAX_NUMBER = 3;
	public float bgSpeed = 0;							/* bgの画面移動速度 */
	private ArrayList<PolygonGameObject> backgrounds = new ArrayList<PolygonGameObject>();
														/* bgのポリゴン配列 */
	private Iterator it;
	public float top;
	public float bottom;

	private ArrayList<Shop01> shop01s;
	/**
	 * Shop cap; with 1, setNext adds a shop only while none exists.
	 */
	private int in_frame_shops;

	private RectangleGameObject clear_logo;				/* Clearマーク */
	private RectangleGameObject next_logo;				/* STAGE **マーク */
	public boolean clear_flg;							/* clearマークとstage ***の表示フラグ */
	public int logo_count;								/* 表示カウンタ */

	public Background(PolygonGameObject frame){
		super(frame.getx(), frame.gety(), frame.getw(), frame.geth());
		backgrounds.add(new PolygonGameObject(frame.getx(), frame.gety(), frame.getw(), frame.geth(), 0));
		// Vertical band: top is 3/8 of the frame height below the image top, and bottom takes a
		// fifth of the height off getImageh().
		top = frame.getImagey() + (frame.geth() * 3 / 8);
		bottom = frame.getImageh() - (frame.geth() * 1 / 5);
		shop01s = new ArrayList<Shop01>();
		in_frame_shops = 1;

		clear_logo = new RectangleGameObject(frame.getx(), frame.getImagey() + (frame.geth() * 2 / 6), frame.getw(), frame.geth());
		next_logo = new RectangleGameObject(frame.getx(), frame.getImagey() + (frame.geth() * 3 / 6), frame.getw(), frame.geth());
		// The clear logo and the stage logo both start tiny and grow in update.
		clear_logo.setImageId(ImageRegister.ST_CLEAR_LOGO);
		next_logo.setImageId(ImageRegister.NEXT_ST_LOGO);
		clear_logo.setwh(0.11f, 0.02f);
		next_logo.setwh(0.11f, 0.02f);
		clear_flg = false;
		logo_count = 0;
	}
	/**
	 * bgSpeedを設定する
	 * @param sp
	 */
	public void setSpeed(float sp){
		this.bgSpeed = sp;
	}
	/**
	 * bgSpeedを取得する
	 * @return
	 */
	public float getSpeed(){
		return this.bgSpeed;
	}
	/**
	 * 背景座標の作成
	 */
	public void setNext(){
		// The loop leaves x, y, w and h set from the last panel, so each new panel is appended
		// just right of it at the same size, e.g. last x 100 and w 50 give a new x of 150.
		float x = 0, y = 0, w = 0, h = 0;
		/*
		 * backgroundsが定数MAX_NUMBERより小さい場合は実行
		 */
		while(backgrounds.size() < MAX_NUMBER){
			for(it = backgrounds.iterator(); it.hasNext(); ){
				PolygonGameObject bg = (PolygonGameObject)it.next();
				/*
				 * 画像座標とサイズ設定
				 */
				x = bg.getx() + bg.getw();
				y = bg.gety();
				w = bg.getw();
				h = bg.geth();
			}

			// shop01を作る
			if(shop01s.size() < in_frame_shops && Math.random() * 100 < 20){
				Shop01 s = new Shop01(this.getx() * 2.7f, this.gety() * 0.55f, this.getw() * 0.23f, this.geth() * 0.3f);
				s.setImageId(ImageRegister.SHOP);
				s.setHitwh(s.getHitw() / 2, s.getHith() / 2);
				shop01s.add(s);
			}

			/*
			 * backgroundsの値
			 */
			backgrounds.add(new PolygonGameObject(x, y, w, h, 0));
		}
	}

	/**
	 * 背景座標の更新
	 * @param frame  画面枠
	 * @param player プレイヤーを調べる
	 */
	public void update(PolygonGameObject frame, Player player){
		// Scrolling keeps the player at the quarter line: with frame x 0 and w 400 the line is at
		// 100, so a player at 130 gives bgSpeed 30, is set back to 100, and everything below
		// shifts left by 30.
		if((player.x_speed > 0) && (player.getx() > frame.getx() + frame.getw() / 4)){
			this.bgSpeed = player.getx() - (frame.getx() + frame.getw() / 4);
			player.setx(player.getx() - bgSpeed);
		}else{
			this.bgSpeed = 0;
		}
		/*
		 * 背景更新
		 */
		setNext();
		/*
		 * 座標とimageWの更新
		 */
		for(it = backgrounds.iterator(); it.hasNext(); ){
			PolygonGameObject bg = (PolygonGameObject)it.next();
			bg.setx(bg.getx() - this.bgSpeed);
			if(frame.getImagex() > bg.getImagew()){
				// Removing a panel here leaves room for setNext to append a new one on the next
				// update.
				it.remove();
			}
		}
		// 各ショップの座標更新
		for(it = shop01s.iterator(); it.hasNext(); ){
			Shop01 s = (Shop01)it.next();
			s.setx(s.getx() - this.bgSpeed);
			if(frame.getImagex() > s.getImagew()){
				it.remove();
			}
		}

		// The clear logo grows 1.6x per update until it hits 80% of frame width, clamped to that
		// width with an 8:44 height; the stage logo then grows 1.5x the same way, and logo_count
		// counts 10 more updates. With frame w 400 the clear logo needs 17 steps from 0.11 to
		// reach 320.
		if(clear_flg){
			if(logo_count < 10){
				if(clear_logo.getw() < frame.getw() * 0.8f){
					clear_logo.setwh(clear_logo.getw() * 1.6f, clear_logo.geth() * 1.6f);
					if(clear_logo.getw() > frame.getw() * 0.8f)
						clear_logo.setwh(frame.getw() * 0.8f, frame.getw() * 0.8f * 8 / 44);
				}
				else if(next_logo.getw() < frame.getw() * 0.8f){
					next_logo.setwh(next_logo.getw() * 1.5f, next_logo.geth() * 1.5f);
					if(next_logo.getw() > frame.getw() * 0.8f)
						next_logo.setwh(frame.getw() * 0.8f, frame.getw() * 0.8f * 8 / 44);
				}
				else{
					logo_count++;
				}
			}else{
				// Resetting to the tiny start size lets the animation replay the next time
				// clear_flg is set.
				clear_logo.setwh(0.11f, 0.02f);
				next_logo.setwh(0.11f, 0.02f);
				clear_flg = false;
				logo_count = 0;
			}
		}
	}
	/**
	 * 背景の描写
	 */
	@Override
	public void draw(Graphics g){
		for(it = backgrounds.iterator(); it.hasNext(); ){
			PolygonGameObject bg = (PolygonGameObject)it.next();
			bg.draw(g);
		}
		for(it = shop01s.iterator(); it.hasNext(); ){
			Shop01 s = (Shop01)it.next();
			s.draw(g);
		}
	}
	/**
	 * 背景を取得する
	 * @return backgrounds
	 */
	public ArrayList<PolygonGameObject> getBackground(){
		return backgrounds;
	}

	public ArrayList<Shop01> getShop01s() {
		return shop01s;
	}

	/**
	 * 背景の枚数を取得する
	 * @return
	 */
	public int getBackgroundNumber(){
		return backgrounds.size();
	}

	/** ショップ数を取得 */
	public int getShop01Number(){
		return shop01s.size();
	}

	/**
	 * Kept out of draw, so the logos appear only where a caller invokes this.
	 */
	public void logoDraw(Graphics g){
		if(clear_flg){
			clear_logo.draw(g);
			next_logo.draw(g);
		}
	}
}
