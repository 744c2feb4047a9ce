/*
 * Drives one enemy per frame: update() rolls random move and attack intents, advances a small
 * action state machine timed by act_weight and act_lag, then walks toward the player or spawns
 * PlayerBullet01 attacks, and draw() renders the body, a life meter and the visible bullets. The
 * action field is shared by the state machine, the image picker and setBullet, so update must run
 * before draw within a frame for the sprite to match the current action. A DEAD enemy shrinks each
 * frame until the owning list removes it.
 */
package com.games.gameObject2;

import com.beldavan.stage.Graphics;

import java.util.ArrayList;
import java.util.Iterator;

public class Enemy01 extends RectangleGameObject{
	
	// 腕（武器）
	static final int ARMS = 4;
	
	/**
	 * Arm types index the first level of image_ids and are mapped one-to-one onto PlayerBullet01
	 * arm types in setBullet.
	 */
	public static final int NONE = 0;
	public static final int GUN = 1;
	public static final int STICK = 2;
	public static final int GROVE = 3;
	
	// アニメーション
	private static final int ANIMATIONS = 7;
	
	/**
	 * Shares the value 6 with IMAGE_DEAD; it is the action that update sets once life reaches 0.
	 */
	public static final int DEAD = 6;
	
	// 方向
	private static final int DIRECTIONS = 2;
	private static final int LEFT = 0;
	private static final int RIGHT = 1;
	
	// 画像id
	private static final int
		IMAGE_WALK01 = 0,
		IMAGE_WALK02 = 1,
		IMAGE_PRE_ATTACK = 2,
		IMAGE_LOW_ATTACK = 3,
		IMAGE_HIGH_ATTACK = 4,
		IMAGE_DAMAGE = 5,
		IMAGE_DEAD = 6;

	/**
	 * Indexed as [arms][image][direction]; the last index picks the LEFT (0) or RIGHT (1) facing
	 * sprite.
	 */
	private static final int[][][] image_ids = {
		// NONE
		{
			// WALK01
			{ 128, 123 },
			// WALK02
			{ 129, 124 },
			// PRE_ATTACK
			{ 130, 125 },
			// LOW_ATTACK
			{ 131, 126 },
			// HIGH_ATTACK
			{ 132, 127 },
			// DAMAGE
			{ 129, 124 },
			// DEAD
			{ 219, 219 },
		},
		// GUN
		{
			// WALK01
			{ 158, 153 },
			// WALK02
			{ 159, 154 },
			// PRE_ATTACK
			{ 160, 155 },
			// LOW_ATTACK
			{ 161, 156 },
			// HIGH_ATTACK
			{ 162, 157 },
			// DAMAGE
			{ 159, 154 },
			// DEAD
			{ 219, 219 },
		},
		// STICK
		{
			// WALK01
			{ 148, 143 },
			// WALK02
			{ 149, 144 },
			// PRE_ATTACK
			{ 150, 145 },
			// LOW_ATTACK
			{ 151, 146 },
			// HIGH_ATTACK
			{ 152, 147 },
			// DAMAGE
			{ 149, 144 },
			// DEAD
			{ 219, 219 },
		},
		// GROVE
		{
			// WALK01
			{ 138, 133 },
			// WALK02
			{ 139, 134 },
			// PRE_ATTACK
			{ 140, 135 },
			// LOW_ATTACK
			{ 141, 136 },
			// HIGH_ATTACK
			{ 142, 137 },
			// DAMAGE
			{ 139, 134 },
			// DEAD
			{ 219, 219 },
		},
	};
	
	// アクション
	private static final int ACTIONS = 7;
	
	private static final int WALK1 = 0;
	private static final int WALK2 = 1;
	private static final int ATTACK1 = 2;
	private static final int ATTACK2 = 3;
	private static final int ATTACK3 = 4;
	private static final int DOWN = 5;
	
	// 腕
	public int arms;
	
	// 向き
	public int direction;
	// アクション
	public int action;
	/**
	 * Frames left in the current action; once it is 0 or less, update picks the next action, and
	 * the countdown never goes below -100.
	 */
	public int act_weight;
	/**
	 * Frames until the action takes effect; only the frame where it equals 0 moves or fires, so
	 * each action acts once per setting.
	 */
	private int act_lag;
	/**
	 * Life meter height, one tenth of the enemy height.
	 */
	private float mh;
	public MeterObject life;
	/**
	 * At most four live bullets, because setBullet adds only while the size is 3 or less.
	 */
	private ArrayList<PlayerBullet01> bullets;
	
	private float base_speed;
	private float speed_deff;
	private double move_angle;
	public float y_speed;
	/**
	 * Reused by update every frame after move sets it, so the enemy keeps the last horizontal
	 * speed on frames without a move.
	 */
	public float x_speed;
	
	private boolean attack;
	private boolean move;
	
	private Iterator it;
	public int animation;

	public Enemy01(final GameObject frame){
		// Placed at 13/20 of the frame's image height, as a square sized at 2/7 of the frame
		// width.
		super(frame.getx(),
				frame.getImageh() * 13/20,
				frame.getWidthMul(2, 7),
				frame.getWidthMul(2, 7));
		// The hit box is 1/5 as wide and half as tall as the sprite, so the player must overlap
		// its centre to count as touching.
		setHitw(getHitw() / 5);
		setHith(getHith() / 2);
		arms = NONE;
		direction = RIGHT;
		action = WALK1;
		// The -100 values match the floor of the countdowns in update.
		act_weight = -100;
		act_lag = -100;
		mh = geth() * 1 / 10;
		life = new MeterObject(getx(), getImageh() - mh,
				getw(), mh, 5, 0, 5);
		bullets = new ArrayList<PlayerBullet01>();
		
		base_speed = 5;
		speed_deff = 1;
		move_angle = Math.PI;
		y_speed = 0;
		x_speed = 0;
		
		attack = false;
		move = true;
	}
	
	private void setImageId(){
		switch(action){
			case WALK1:
				super.setImageId(getImageId(WALK1));
				break;
			
			case WALK2:
				super.setImageId(getImageId(WALK2));
				break;
				
			// While act_lag is still positive, a wind-up image shows, then the attack image once
			// the bullet fires.
			case ATTACK1:
				if (act_lag > 0)
					super.setImageId(getImageId(IMAGE_PRE_ATTACK));
				else
					super.setImageId(getImageId(IMAGE_LOW_ATTACK));
				break;
				
			case ATTACK2:
				if (act_lag > 0)
					super.setImageId(getImageId(IMAGE_WALK01));
				else
					super.setImageId(getImageId(IMAGE_LOW_ATTACK));
				break;
				
			case ATTACK3:
				if (act_lag > 0)
					super.setImageId(getImageId(IMAGE_PRE_ATTACK));
				else
					super.setImageId(getImageId(IMAGE_HIGH_ATTACK));
				break;
				
			case DOWN:
				super.setImageId(getImageId(WALK2));
				break;
			
			case DEAD:
				super.setImageId(getImageId(IMAGE_DEAD));
				break;
				
			default:
				super.setImageId(getImageId(WALK1));
		}
	}
	
	/**
	 * Uses the current arms and direction, so those must hold valid indices (0-3 and 0-1).
	 */
	private int getImageId(final int animation){
		return image_ids[arms][animation][direction];
	}
	/**
	 * Called once per frame. Steps run in order: roll intents, pick or count down the action, act
	 * when act_lag is 0, mark DEAD at zero life, advance bullets, then scroll.
	 */
	public void update(final GameObject frame,
			final Background bg, final Player player){
		
		// アクションの決定
		// プレイヤーと接触しているかどうかで確率を変える
		
		if (isHit(player)){
			// Each branch draws a fresh random number. When touching, the chances are 20% move,
			// 0.8×0.2 = 16% attack and 64% idle. When apart, they are 30% move, 0.7×0.04 = 2.8%
			// attack and the rest idle.
			if (Math.random() * 100 < 20){
				move = true;
				attack = false;
				move_angle = (float)Math.atan2(player.gety() - gety(),
						player.getx() - getx());
			} else if (Math.random() * 100 < 20){
				move = false;
				attack = true;
			} else {
				move = false;
				attack = false;
			}
		} else {
			if (Math.random() * 100 < 30){
				move = true;
				attack = false;
				move_angle = (float)Math.atan2(player.gety() - gety(),
						player.getx() - getx());
			} else if (Math.random() * 100 < 4){
				move = false;
				attack = true;
			} else {
				move = false;
				attack = false;
			}
		}
		
		
		// アクションに関する設定値などをリセット
		speed_deff = 1;
		
		// アクションのactionなど設定値を設定
		// 残り時間が0の時に設定
		if (act_weight <= 0){
			
			// Repeated attack intent chains ATTACK1, ATTACK2, ATTACK3. For ATTACK1 (weight 3, lag
			// 1), the next frame gives weight 2 and lag 0, so it fires once, and the frame after
			// weight reaches 0 picks the next action.
			switch (action){
				// Walk actions set weight 0 and lag 0, so they are re-chosen every frame, toggling
				// WALK1 and WALK2 while moving.
				case WALK1:
					if (attack){
						action = ATTACK1;
						act_weight = 3;
						act_lag = 1;
						break;
					} else if (move){
						action = WALK2;
						act_weight = 0;
						act_lag = 0;
						break;
					} else {
						action = WALK1;
						act_weight = 0;
						act_lag = 0;
						break;
					}
					
				case WALK2:
					if (attack){
						action = ATTACK1;
						act_weight = 3;
						act_lag = 1;
						break;
					} else if (move){
						action = WALK1;
						act_weight = 0;
						act_lag = 0;
						break;
					} else {
						action = WALK1;
						act_weight = 0;
						act_lag = 0;
						break;
					}
					
				case ATTACK1:
					if (attack){
						action = ATTACK2;
						act_weight = 4;
						act_lag = 2;
						break;
					} else if (move){
						action = WALK2;
						act_weight = 0;
						act_lag = 0;
						break;
					} else {
						action = WALK1;
						act_weight = 0;
						act_lag = 0;
						break;
					}
					
				case ATTACK2:
					if (attack){
						action = ATTACK3;
						act_weight = 4;
						act_lag = 2;
						break;
					} else if (move){
						action = WALK2;
						act_weight = 0;
						act_lag = 0;
						break;
					} else {
						action = WALK1;
						act_weight = 0;
						act_lag = 0;
						break;
					}
					
				case ATTACK3:
					if (move){
						action = WALK2;
						act_weight = 0;
						act_lag = 0;
						break;
					} else {
						action = WALK1;
						act_weight = 0;
						act_lag = 0;
						break;
					}
				
				// Holds WALK1 for 10 frames. The move happens only on this frame, because act_lag
				// goes negative from the next frame.
				case DOWN:
					action = WALK1;
					act_weight = 10;
					act_lag = 0;
					break;
					
				// Halves the size on each frame where act_weight is 0 or less, e.g. 100, 50, 25
				// and so on, until Enemys sees a width of 1 or less and removes it.
				case DEAD:
					if (getw() > 0)
						setwh(getw() - getw()/2, getw() - getw()/2);
					break;
					
				default:
					break;
			}
			
		} else {
			
			// The -100 floor keeps the countdowns from growing without bound during long runs of
			// decrement frames.
			if (act_weight > -100)
				act_weight--;
			if (act_lag > -100)
				act_lag--;
			
		}
		
		// アクションにより実際に行う動作
		// 動作の開始時のlagが0の時
		
		if (act_lag == 0){
			
			switch (action){
				case WALK1:
				case WALK2:
					move(bg);
					break;
					
				case ATTACK1:
				case ATTACK2:
				case ATTACK3:
					setBullet();
					break;
					
					
				default:
					break;
			}
			
		}
		
		// Checked after the state machine, so the DEAD shrink case first runs on the following
		// frame.
		if (getLife() <= 0)
			action = DEAD;
		
		// 弾の移動
		moveBullet(frame, bg);
		
		// The last x_speed is applied here as well, on every frame, and the background scroll is
		// subtracted so the enemy stays fixed to the scrolling scene.
		setx(getx() + x_speed - bg.bgSpeed);
		
	}
	
	public void move(final Background bg){
		
		// move_angle is the atan2 bearing toward the player, so the speed is 5 units along that
		// line.
		x_speed = (float)(Math.cos(move_angle) * base_speed * speed_deff);
		y_speed = (float)(Math.sin(move_angle) * base_speed * speed_deff);
		setx(getx() + x_speed);
		sety(gety() + y_speed);
		
		// Only the vertical position is clamped to the background band; x is not bounded here.
		if (gety() < bg.top)
			sety(bg.top);
		if (gety() > bg.bottom)
			sety(bg.bottom);
		
		// A zero x_speed keeps the previous facing.
		if (x_speed < 0)
			direction = LEFT;
		else if (x_speed > 0)
			direction = RIGHT;
		
	}
	
	
	public void setBullet(){
		// 弾数の上限が超えないよう
		if (bullets.size() <= 3){
			// Starts at the enemy's position at half its size, then shifts 3/9 of the width toward
			// the facing side.
			PlayerBullet01 b = new PlayerBullet01(
					getx(), gety(), getw() * 0.5f,
					geth() * 0.5f);
			
			switch (direction){
				case RIGHT:
					b.direction = RIGHT;
					b.setx(b.getx() + getWidthMul(3, 9));
					break;
					
				case LEFT:
					b.direction = LEFT;
					b.setx(b.getx() - getWidthMul(3, 9));
					break;
			}
			
			// Sets life, power and down per combo stage: 2/2/6, then 3/1/4, then 4/3/8.
			switch (action){
				case ATTACK1:
					b.action = PlayerBullet01.NOMAL;
					b.setLife(2);
					b.setPower(2);
					b.setDown(6);
					break;
					
				case ATTACK2:
					b.action = PlayerBullet01.NOMAL;
					b.setLife(3);
					b.setPower(1);
					b.setDown(4);
					break;
					
				case ATTACK3:
					b.action = PlayerBullet01.NOMAL;
					b.setLife(4);
					b.setPower(3);
					b.setDown(8);
					break;
			}
			
			switch (arms){
				case NONE:
					b.arms = PlayerBullet01.NONE;
					break;
					
				case GUN:
					b.arms = PlayerBullet01.GUN;
					// The gun replaces the stage life with 50, then doubles it to 100 and doubles
					// power and down. For example, a gun ATTACK3 gets power 6 and down 16.
					b.setLife(50);
					b.setxy(b.getx(), b.gety() - 3);
					b.setwh(b.getw()/2, b.geth()/10);
					b.setLife(b.getLife() * 2);
					b.setPower(b.getPower() * 2);
					b.setDown(b.getDown() * 2);
					// Passes 30 in the setSpeed slot that matches the facing, so only gun bullets
					// get a set speed here.
					switch (direction){
						case RIGHT:
							b.setSpeed(0, 0, 30, 0);
							break;
							
						case LEFT:
							b.setSpeed(0, 0, 0, 30);
							break;
					}
					break;
					
				case STICK:
					b.arms = PlayerBullet01.STICK;
					break;
					
				case GROVE:
					b.arms = PlayerBullet01.GROVE;
					break;
			}
			
			bullets.add(b);
		}
	}
	
	public void moveBullet(final GameObject frame, final Background bg){
		
		// The iterator is kept in a field, so moveBullet and drawBullet must not run nested within
		// each other.
		it = bullets.iterator();
		
		while (it.hasNext()){
			PlayerBullet01 b = (PlayerBullet01)(it.next());
			// Each frame costs one life. A fist ATTACK1 bullet with life 2 drops to 1 on its spawn
			// frame and is removed on the next.
			b.setLife(b.getLife() - 1);
			b.move(true, true, true, true);
			b.setx(b.getx() - bg.bgSpeed);
			
			// Also removed once the edge comparisons put it outside the frame horizontally.
			if (b.getImagew() < frame.getImagex()
					|| frame.getImagew() < b.getImagex()
					|| b.getLife() <= 0)
				it.remove();
		}
	}
	
	public void drawBullet(final Graphics g){
		it = bullets.iterator();
		
		while (it.hasNext()){
			PlayerBullet01 b = (PlayerBullet01)(it.next());
			// The image is refreshed for every bullet before the check, so the hit state is
			// current.
			b.setImageId();
			
			// 条件に合う弾のみ描画
			if (b.arms == PlayerBullet01.GUN || b.arms == PlayerBullet01.GROVE
					|| b.animation == PlayerBullet01.IMAGE_HIT
					|| b.action == PlayerBullet01.HIT)
				b.draw(g);
		}
	}
	
	/**
	 * Call after update, since setImageId reads the action and act_lag left by it.
	 */
	public void draw(final Graphics g, final GameObject frame){
		
		setImageId();
		super.draw(g);
		// 控えめライフの描画
		if (action != DEAD){
			// The meter is moved to the sprite's current bottom each draw, and it is hidden once
			// the enemy is DEAD.
			life.setxywh(getx(),
					getImageh(),
					getw(),
					mh);
			life.draw(g);
		}
		
		drawBullet(g);
		
		
	}
	
	public float getLife(){
		return life.getPoint();
	}
	
	public void setLife(final float l){
		life.setPoint(l);
	}
	
	/**
	 * The default and current points both start at the maximum, giving the enemy full life.
	 */
	public void setLife(final float max_l, final float min_l){
		life.setMaxPoint(max_l);
		life.setMinPoint(min_l);
		life.setDefaultPoint(max_l);
		life.setPoint(max_l);
	}
	
	/**
	 * Returns the live list, so any removal by a caller changes what this enemy moves and draws.
	 */
	public ArrayList<PlayerBullet01> getBullet(){
		return bullets;
	}

}
