/*
 * Keeps the active Enemy01 list: each update may spawn one enemy at the right edge, then removes
 * dead or far off-screen enemies and updates the rest. Killed enemies grant experience, points and
 * a kill count through the passed objects. The drawing methods can sort enemies around the player
 * so that nearer sprites overlap farther ones.
 */
package com.games.gameObject2;

import com.beldavan.stage.Graphics;
import com.beldavan.stage.LevelManager;
import com.beldavan.stage.Point;

import java.util.ArrayList;
import java.util.Iterator;

public class Enemys {
	
	private final static int MAX_IN_FRAME_ENEMYS = 30;
	private int in_frame_enemys;
	
	/**
	 * Static, so every instance shares it, and each constructor call replaces it with an empty
	 * list.
	 */
	private static ArrayList<Enemy01> enemys;
	private static ArrayList<Enemy01> front_enemys;
	private Iterator it;
	
	public Enemys(final GameObject frame) {
		
		enemys = new ArrayList<Enemy01>();
		in_frame_enemys = 2;
		
	}
	
	public void update(final GameObject frame, final Background bg,
			final Player player, final LevelManager level,
			final Point point, int[] enemy_annihilation){
		
		set(frame, bg);
		
		// Spawning runs first, so a new enemy is updated in the same frame.
		it = enemys.iterator();
		
		while (it.hasNext()){
			Enemy01 e = (Enemy01)(it.next());
			
			// Only a DEAD enemy shrunk to a width of 1 or less pays out 1 experience and 100
			// points and increments enemy_annihilation[0].
			if (e.getw() <= 1 && e.action == Enemy01.DEAD){
				level.addExp(1);
				point.addPoint(100);
				
				enemy_annihilation[0]++;
				
				it.remove();
			} else if (e.getImagew() < frame.getImagex()
					- frame.getw()/2
					|| frame.getImagew() + frame.getw()/2 < e.getImagex()){
				// Enemies beyond half a frame width past either side are dropped with no reward.
				it.remove();
			} else
				e.update(frame, bg, player);
		}
		
	}
	
	public void set(final GameObject frame, final Background bg){
		
		// The limit set by setInFrameEnemys is capped at 30 here, not when it is stored.
		if (in_frame_enemys > MAX_IN_FRAME_ENEMYS)
			in_frame_enemys = MAX_IN_FRAME_ENEMYS;
		
		// Spawns with a 10% chance per frame while below the limit.
		if (enemys.size() < in_frame_enemys
				&& Math.random() * 100 < 10){
			Enemy01 e = new Enemy01(frame);
			e.setLife(10, 0);
			// round(r*4 - 1) gives -1 to 3, and -1 becomes NONE. NONE therefore has a 3/8 chance,
			// GUN and STICK 1/4 each, and GROVE 1/8.
			e.arms = (int)Math.round(Math.random() * 4 - 1);
			
			if (e.arms < 0)
				e.arms = Enemy01.NONE;
			else if (e.arms >= Enemy01.ARMS)
				e.arms = Enemy01.GROVE;
			
			e.setx(frame.getImagew() + e.getw()/2);
			// Picks a random y within the background band, offset by half the enemy's width.
			e.sety((float)(bg.top + Math.random() * (bg.bottom - bg.top) + e.getw()/2));
			
			enemys.add(e);
		}
		
	}
	
	public void draw(final Graphics g, final GameObject frame){
		it = enemys.iterator();
		
		while (it.hasNext()){
			Enemy01 e = (Enemy01)(it.next());
			e.draw(g, frame);
		}
	}
	
	/**
	 * Enemies whose image bottom lies above the player's are drawn first, then the player, then
	 * the rest, so lower sprites overlap higher ones.
	 */
	public void draw(Graphics g, Player p, GameObject f){
		// プレイヤーより奥の敵を先に、手前の敵を後に描画
		
		front_enemys = new ArrayList<Enemy01>();
		
		it = enemys.iterator();
		while (it.hasNext()){
			Enemy01 e = (Enemy01)(it.next());
			
			
			if (p.getImageh() > e.getImageh())
				e.draw(g, f);
			else
				front_enemys.add(e);
		}
		
		p.draw(g, f);
		
		it = front_enemys.iterator();
		while (it.hasNext()){
			Enemy01 e = (Enemy01)(it.next());
			
			if (p.getImageh() <= e.getImageh())
				e.draw(g, f);
		}
		
		
	}
	
	public ArrayList<Enemy01> getEnemys(){
		return enemys;
	}
	
	public int getEnemyNumber(){
		
		return enemys.size();
		
	}
	
	/**
	 * Returns the stored value before any capping.
	 */
	public int setInFrameEnemys(final int n){
		
		in_frame_enemys = n;
		
		return in_frame_enemys;
		
	}
	
	
}
