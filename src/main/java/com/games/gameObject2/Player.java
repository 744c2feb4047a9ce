/*
 * Drives the player character from per-frame joystick and button input. update reads an
 * ImageButton02, runs a frame-counted action state machine, and then moves the player or spawns
 * PlayerBullet01 objects on the frame an action's lag reaches zero. It then advances and culls the
 * bullet list. draw picks a sprite from the weapon, action stage and facing, then draws the
 * visible bullets, while drawSt draws the life and charge meters and the stage label. act_weight
 * and act_lag are the shared timers: the first locks the state machine until it runs out, the
 * second decides when the action's effect fires.
 */
package com.games.gameObject2;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.beldavan.stage.Graphics;
import com.beldavan.stage.ImageRegister;

import java.util.ArrayList;
import java.util.Iterator;

public class Player extends RectangleGameObject
{
	/**
	 * Animation indexes into the middle dimension of image_ids.
	 */
	private static final int 
	IMAGE_WALK01 = 0,
	IMAGE_WALK02 = 1,
	IMAGE_PRE_ATTACK = 2,
	IMAGE_LOW_ATTACK = 3,
	IMAGE_HIGH_ATTACK = 4,
	IMAGE_PRE_SPECIAL = 5,
	IMAGE_SPECIAL = 6,
	IMAGE_DAMAGE = 7,
	IMAGE_DEAD = 8;
	

	/**
	 * Values held in action; NO_ACTION equals NONE, and SPECIAL and DEAD from the public constants
	 * below are action values too, so the action switches mix both sets.
	 */
	private static final int
	NO_ACTION = 0,
	WALK1 = 1,
	WALK2 = 2,
	ATTACK1 = 3,
	ATTACK2 = 4,
	ATTACK3 = 5,
	DOWN = 7;


	//定数	
	private static final int 
	DIRECTIONS = 2, 
	ARMS = 6, 
	ANIMATIONS = 9,
	ACTIONS = 9;
	/**
	 * LEFT and RIGHT index the facing, NONE through KATANA index the weapon (first dimension of
	 * image_ids), and SPECIAL and DEAD double as action states.
	 */
	public static final int 
	LEFT = 0, RIGHT = 1,
	NONE = 0,
	GUN = 1, STICK = 2, GROVE = 3, BAZOOKA = 4, KATANA = 5,
	SPECIAL = 6, DEAD = 8;
	
	/**
	 * Indexed [arms][animation][direction]: six weapons, nine animations and two facings, so arms,
	 * direction and the chosen animation must stay in those ranges or getImageId throws.
	 */
	private static final int[][][] 
	image_ids = new int[][][]
	{
		{
			{46, 39},{47, 40},{48, 41},{49, 42},{50, 43},{51, 44},{52, 45},{47, 40}
		,{219, 219}},

		{
			{88, 81},{89, 82},{90, 83},{91, 84},{92, 85},{93, 86},{94, 87},{89, 82}
		,{219, 219}},

		{
			{74, 67},{75, 68},{76, 69},{77, 70},{78, 71},{79, 72},{80, 73},{75, 68}
		,{219, 219}},

		{
			{60, 53},{61, 54},{62, 55},{63, 56},{64, 57},{65, 58},{66, 59},{61, 54}
		,{219, 219}},

		{
			{102, 95},{103, 96},{104, 97},{105, 98},{106, 99},{107, 100},{108, 101},{103, 96}
		,{219, 219}},

		{
			{116, 109},{117, 110},{118, 111},{119, 112},{120, 113},{121, 114},{122, 115},{117, 110}
		,{219, 219}}
		
	};

	private boolean 
	move, attack, special;
	
	private float base_speed, speed_deff, y_speed;
	private double move_angle;
	
	public float x_speed;
	public int animation, direction, action, arms;
	/**
	 * act_weight counts frames before the state machine may choose a new action; act_lag counts
	 * frames until the action's effect fires at exactly zero; both stop decrementing at -100.
	 */
	private int act_weight, act_lag;
	
	/**
	 * HUD units set in the constructor: mh is 5% of the screen object's height, mw 40% of its
	 * width.
	 */
	private float mw, mh;

	public GameObject sp_filter;
	public MeterObject life;
	private MeterObject charge;
	private RectangleGameObject icon_sp, icon_life;
	
	private ArrayList<PlayerBullet01> bullets;
	/**
	 * Shared by moveBullet and drawBullet, each of which reassigns it before iterating.
	 */
	private Iterator it;
	
	private RectangleGameObject stage_info;

	
	public Player(GameObject object)
	{
		super(object.getx() / 2, object.getImageh() * 11 / 20, 
				object.getWidthMul(2, 7) , object.getWidthMul(2, 7));
		// The hitbox is cut to a fifth of its initial width and half its height, smaller than the
		// drawn square.
		setHitw(getHitw()/5);
		setHith(getHith()/2);
		
		arms = NONE;
		direction = RIGHT;
		action = NO_ACTION;
		// Starting both timers at their -100 floor makes the first update enter the state machine
		// at once.
		act_weight = -100;
		act_lag = -100;
		
		mh = object.geth() * 0.05f;
		mw = object.getw() * 0.40f;
		
		// The life bar and the thinner charge bar under it are laid out in mh units to the right
		// of their icons; setLife and setCharge below then reset their ranges.
		life = new MeterObject(object.getImagex() + mw / 2 + mh, object.getImagey() + mh * 0.55f, mw * 0.8f, mh * 0.7f , 5, 0, 5);
		charge = new MeterObject(object.getImagex() + mw / 2 + mh, object.getImagey() + mh * 1.35f, mw * 0.8f, mh * 0.4f , 5, 0, 0);
		
		icon_life = new RectangleGameObject(object.getImagex() + mh * 0.7f, object.getImagey() + mh * 0.55f, mh * 0.7f, mh * 0.7f);
		icon_sp = new RectangleGameObject(object.getImagex() + mh * 0.7f, object.getImagey() + mh * 1.35f, mh * 0.6f, mh * 0.6f);
		
		icon_life.setImageId(ImageRegister.ICON_LIFE);
		icon_sp.setImageId(ImageRegister.ICON_SP);
		
		stage_info = new RectangleGameObject(object.getImagew() / 4, icon_sp.getImageh() + mh / 2 + 4, object.getw() / 2, mh + 6);
		stage_info.setImageId(ImageRegister.FILTER_BLACK);


		bullets = new ArrayList<PlayerBullet01>();
		
		sp_filter = new GameObject(object.getx(), object.gety(), object.getw(), object.geth());
		sp_filter.setImageId(ImageRegister.FILTER_BLACK);
		
		base_speed = 15;
		speed_deff = 1;
		y_speed = 0;
		x_speed = 0;

		// Life runs 0..40 and starts full; charge runs 0..10 but starts at 8, so two more points
		// are needed before a special, which requires charge >= 10.
		setLife(40,0);
		setCharge(10,0);
		charge.setPoint(8);
		
		move = false;
		attack = false;
		special = false;
			
	}

	
	/**
	 * Maps action to a sprite: attack and special stages show a wind-up frame while act_lag > 0
	 * and the strike frame once it has run out; ATTACK2 winds up in the walk pose, and unlisted
	 * actions keep the previous image.
	 */
	private void setImageId()
	{
		switch (action)
		{
		case NO_ACTION:
			setImageId(getImageId(IMAGE_WALK01));
			break;
			
		case WALK1:
			setImageId(getImageId(IMAGE_WALK01));
			break;
			
		case WALK2:
			setImageId(getImageId(IMAGE_WALK02));
			break;
			
		case ATTACK1:
			if ( act_lag > 0 )
			{
				setImageId(getImageId(IMAGE_PRE_ATTACK));
			}else{
				setImageId(getImageId(IMAGE_LOW_ATTACK));
			}
			break;
			
		case ATTACK2:
			if ( act_lag > 0 )
			{
				setImageId(getImageId(IMAGE_WALK01));
			}else{
				setImageId(getImageId(IMAGE_LOW_ATTACK));
			}
			break;
			
		case ATTACK3:
			if ( act_lag > 0 )
			{
				setImageId(getImageId(IMAGE_PRE_ATTACK));
			}else{
				setImageId(getImageId(IMAGE_HIGH_ATTACK));
			}
			break;
			
		case SPECIAL:
			if ( act_lag > 0 )
			{
				setImageId(getImageId(IMAGE_PRE_SPECIAL));
			}else{
				setImageId(getImageId(IMAGE_SPECIAL));
			}
			break;
			
		case DOWN:
			setImageId(getImageId(IMAGE_WALK02));
			break;

		case DEAD:
			setImageId(getImageId(IMAGE_DEAD));
			break;
			
		default: 
			;
		}
	}
	
	/**
	 * Uses the current arms and direction fields; the parameter shadows the animation field.
	 */
	private int getImageId(int animation)
	{
		return image_ids[arms][animation][direction];
	}
	

	public void update(GameObject object, Background bg, ImageButton02 ib)
	{

		// Input is copied into fields first, so every decision in this frame uses the same
		// snapshot.
		move = ib.direction;
		move_angle = ib.direction_angle;
		special = ib.special;
		attack = ib.attack;
		speed_deff = ib.inner_ratio;
		

		// When act_weight has run out, pick the next action from the current one and the input
		// with priority special, attack, move, idle; otherwise only count the timers down.
		if ( act_weight <= 0)
		{
			switch (action)
			{
			case NONE:
				if ( special )
				{
					// Special needs a full charge of 10 and empties it; if special is held without
					// that charge, nothing changes here, so attack and move are ignored while it
					// is held.
					if ( getCharge() >= 10 ){
						action = SPECIAL;
						act_weight = 10;
						act_lag = 4;
						setCharge(0);
					}
				}else if ( attack ){
					// Example: weight 3, lag 1; the next frame lowers them to 2 and 0 so setBullet
					// fires once, two more frames bring weight to 0, and only the frame after that
					// chooses again.
					action = ATTACK1;
					act_weight = 3;
					act_lag = 1;
				}else if ( move ){
					// Walking uses weight and lag 0, so move runs this same frame and the next
					// frame re-enters the machine, alternating WALK1 and WALK2 every frame.
					action = WALK1;
					act_weight = 0;
					act_lag = 0;
				}else{
					action = NO_ACTION;
					act_weight = 0;
					act_lag = 0;
				}
				break;
				
			case WALK1:
				if ( special )
				{
					if ( getCharge() >= 10 ){
						action = SPECIAL;
						act_weight = 10;
						act_lag = 4;
						setCharge(0);
					}
				}else if ( attack ){
					action = ATTACK1;
					act_weight = 3;
					act_lag = 1;
				}else if ( move ){
					action = WALK2;
					act_weight = 0;
					act_lag = 0;
				}else{
					action = NO_ACTION;
					act_weight = 0;
					act_lag = 0;
				}
				break;
			
			case WALK2:
				if ( special )
				{
					if ( getCharge() >= 10 ){
						action = SPECIAL;
						act_weight = 10;
						act_lag = 4;
						setCharge(0);
					}
				}else if ( attack ){
					action = ATTACK1;
					act_weight = 3;
					act_lag = 1;
				}else if ( move ){
					action = WALK1;
					act_weight = 0;
					act_lag = 0;
				}else{
					action = NO_ACTION;
					act_weight = 0;
					act_lag = 0;
				}
				break;
			
			case ATTACK1:
				if ( special )
				{
					if ( getCharge() >= 10 ){
						action = SPECIAL;
						act_weight = 10;
						act_lag = 4;
						setCharge(0);
					}
				}else if ( attack ){
					action = ATTACK2;
					act_weight = 4;
					act_lag = 2;
				}else if ( move ){
					action = WALK2;
					act_weight = 0;
					act_lag = 0;
				}else{
					action = NONE;
					act_weight = 0;
					act_lag = 0;
				}
				break;
			
			case ATTACK2:
				if ( special )
				{
					if ( getCharge() >= 10 ){
						action = SPECIAL;
						act_weight = 10;
						act_lag = 4;
						setCharge(0);
					}
				}else if ( attack ){
					action = ATTACK3;
					act_weight = 4;
					act_lag = 2;
				}else if ( move ){
					action = WALK2;
					act_weight = 0;
					act_lag = 0;
				}else{
					action = NONE;
					act_weight = 0;
					act_lag = 0;
				}
				break;
			
			case ATTACK3:
				if ( special )
				{
					if ( getCharge() >= 10 ){
						action = SPECIAL;
						act_weight = 10;
						act_lag = 4;
						setCharge(0);
					}
				}else if ( move ){
					action = WALK2;
					act_weight = 0;
					act_lag = 0;
				}else{
					action = NONE;
					act_weight  = 0;
					act_lag = 0;
				}
				break;
				
			// Example: special starts with weight 10, lag 4; lag hits 0 four frames later at
			// weight 6 and fires setSpBullet, and once weight reaches 0 this drops to NONE behind
			// a five-frame lockout.
			case SPECIAL:
				action = NONE;
				act_weight = 5;
				act_lag = 0;
				break;
				
			// Recovers to NONE behind a ten-frame lockout.
			case DOWN:
				action = NONE;
				act_weight = 10;
				act_lag = 0;
				break;
				
			case DEAD:
				// DEAD never leaves: each eligible frame halves the width and subtracts the same
				// amount from the height, shrinking the sprite away.
				if ( getw() > 0 )
					setwh(getw() - getw() / 2 ,geth() - getw() / 2);
				break;
				
			default:
				;
			}
		}else{
			if ( act_weight > -100)
			{
				act_weight--;				
			}
			if ( act_lag > -100)
			{
				act_lag--;
			}
		}
		
		// Effects fire only on frames where act_lag is exactly 0, which walking reaches every
		// frame and each attack stage reaches once.
		if ( act_lag == 0 )
		{
			switch (action)
			{
				
			case WALK1:
				move(object, bg);
				break;
			
			case WALK2:
				move(object, bg);
				break;
			
			case ATTACK1:
				setBullet();
				break;
			
			case ATTACK2:
				setBullet();
				break;	
		
			case ATTACK3:
				setBullet();
				break;
		
			case SPECIAL:
				setSpBullet(object);
				break;
				
			default:
				;
			}
		}
		
		// Checked after the state machine, so death overrides the action chosen above and shows in
		// this frame's drawing.
		if ( getLife() <= 0 )
		{
			action = DEAD;
		}
		
		// Bullets spawned above also advance and lose one life point in this same frame.
		moveBullet(object, bg);
	}

	/**
	 * Velocity is base_speed 15 times the stick's inner_ratio along move_angle, e.g. ratio 0.5 at
	 * angle 0 gives x_speed 7.5 and y_speed 0. x is held at or right of the screen object's image
	 * x and y within bg.top..bg.bottom. Facing changes only when x_speed is nonzero, so vertical
	 * moves keep it, and nothing moves once bg.clear_flg is set.
	 */
	public void move(GameObject object, Background bg)
	{
		if ( !bg.clear_flg )
		{
			x_speed = (float)(Math.cos(move_angle) * base_speed * speed_deff);
			y_speed = (float)(Math.sin(move_angle) * base_speed * speed_deff);
			setx( getx() + x_speed);
			sety( gety() + y_speed);
	
			if ( getx() < object.getImagex() )
			{
				setx(object.getImagex());
			}
			if ( gety() < bg.top )
			{
				sety(bg.top);
			}
			if ( gety() > bg.bottom)
			{
				sety(bg.bottom);
			}
			if ( x_speed < 0 ) 
			{
				direction = LEFT;
			}else if ( x_speed > 0 ){
				direction = RIGHT;
			}
			

		}
	}
	
	/**
	 * Spawns only while at most one bullet is alive. Life act_weight + 1 is 7 at the firing frame
	 * (weight 6); with moveBullet subtracting one per frame from this frame on, the bullet is
	 * removed in the frame the special's weight reaches 0.
	 */
	public void setSpBullet(GameObject object)
	{

		if ( !(bullets.size() > 1) )
		{
			PlayerBullet01 b = new PlayerBullet01(getx(), gety() , this.getw(), this.geth());
			
			b.action = PlayerBullet01.SP_NOMAL;
			b.setLife(act_weight + 1);
			b.setPower(30);
			
			switch (direction)
			{
			case LEFT:
				b.direction = PlayerBullet01.LEFT;
				break;
				
			case RIGHT:
				b.direction = PlayerBullet01.RIGHT;
				break;
				
			default:
				;
			}
			
			// Ranged weapons offset the shot forward by getWidthMul(4,10) toward the facing and
			// pass speed 30 as the third setSpeed argument for RIGHT or the fourth for LEFT; STICK
			// stays centred on the player with zero speed and a hit radius of half the screen
			// object's width.
			switch (arms)
			{
			case NONE:
				b.arms = PlayerBullet01.NONE;
				switch (direction){
				
				case LEFT:
					b.setxy(b.getx() - getWidthMul(4,10), b.gety());
					b.setwh(b.getw(), b.geth() * 2);
					b.setSpeed(0, 0, 0, 30);
					break;
					
				case RIGHT:
					b.setxy(b.getx() + getWidthMul(4,10), b.gety());
					b.setwh(b.getw(), b.geth() * 2);
					b.setSpeed(0, 0, 30, 0);
					break;
					
				default:
					;
				}
				break;
				
			case GUN:
				b.arms = PlayerBullet01.GUN;
				b.setHitr(geth() * 1);
				switch (direction){
				
				case LEFT:
					b.setxy(b.getx() - getWidthMul(4,10), b.gety() - b.geth() / 5);
					b.setwh(b.getw() * 4, b.geth() / 2);
					b.setSpeed(0, 0, 0, 30);
					break;
					
				case RIGHT:
					b.setxy(b.getx() + getWidthMul(4,10), b.gety() - b.geth() / 5);
					b.setwh(b.getw() * 4, b.geth() / 2);
					b.setSpeed(0, 0, 30, 0);
					break;
					
				default:
					;
				}
				break;
				
			case STICK:
				b.arms = PlayerBullet01.STICK;
				b.setwh(b.getw() * 4, b.geth() * 2);
				b.setHitr(object.getw() / 2);
				b.setSpeed(0, 0, 0, 0);
				break;
				
			case GROVE:
				b.arms = PlayerBullet01.GROVE;
				b.setHitr(geth() * 1.3f);
				switch (direction){
				
				case LEFT:
					b.setxy(b.getx() - getWidthMul(4,10), b.gety());
					b.setSpeed(0, 0, 0, 30);
					break;
					
				case RIGHT:
					b.setxy(b.getx() + getWidthMul(4,10), b.gety());
					b.setSpeed(0, 0, 30, 0);
					break;
					
				default:
					;
				}
				break;
			
			case BAZOOKA:
				b.arms = PlayerBullet01.BAZOOKA;
				b.setHitr(geth() * 1);
				switch (direction){
				
				case LEFT:
					b.setxy(b.getx() - getWidthMul(4,10), b.gety() - b.geth() / 5);
					b.setwh(b.getw() * 1.5f, b.geth() * 1.3f);
					b.setSpeed(0, 0, 0, 30);
					break;
					
				case RIGHT:
					b.setxy(b.getx() + getWidthMul(4,10), b.gety() - b.geth() / 5);
					b.setwh(b.getw() * 1.5f, b.geth() * 1.3f);
					b.setSpeed(0, 0, 30, 0);
					break;
					
				default:
					;
				}
				break;
				
			case KATANA:
				b.arms = PlayerBullet01.KATANA;
				b.setHitr(geth() * 1.3f);
				switch (direction){
				
				case LEFT:
					b.setxy(b.getx() - getWidthMul(4,10), b.gety());
					b.setSpeed(0, 0, 0, 30);
					break;
					
				case RIGHT:
					b.setxy(b.getx() + getWidthMul(4,10), b.gety());
					b.setSpeed(0, 0, 30, 0);
					break;
					
				default:
					;
				}
				break;
				
			default:
				;
			}
			bullets.add(b);
		}
	}
	
	/**
	 * Spawns only while at most three bullets are alive, offset forward by getWidthMul(3,9); life,
	 * power and down come from the combo stage and the weapon then rescales them.
	 */
	public void setBullet()
	{
		if ( !(bullets.size() > 3) )
		{
			PlayerBullet01 b = new PlayerBullet01(getx(), gety(), getw() * 0.5f, geth() * 0.5f);
				
			switch (direction)
			{
			case LEFT:
				b.direction = PlayerBullet01.LEFT;
				b.setx(b.getx() - getWidthMul(3,9));
				break;
				
			case RIGHT:
				b.direction = PlayerBullet01.RIGHT;
				b.setx(b.getx() + getWidthMul(3,9));
				break;
				
			default:
				;
			}
			
			b.action = PlayerBullet01.NOMAL;
			
			switch (action)
			{
			case ATTACK1:
				b.setLife(2);
				b.setPower(2);
				b.setDown(6);
				break;
				
			case ATTACK2:
				b.setLife(3);
				b.setPower(1);
				b.setDown(4);
				break;
				
			case ATTACK3:
				b.setLife(4);
				b.setPower(3);
				b.setDown(8);
				break;
				
			default:
				;
			}
			switch (arms)
			{
			case NONE:
				b.arms = PlayerBullet01.NONE;
				break;
				
			// GUN replaces the stage life with 50 and then doubles all three values, e.g. ATTACK3
			// gives life 100, power 6, down 16; only GUN and BAZOOKA set a speed here.
			case GUN:
				b.arms = PlayerBullet01.GUN;
				b.setLife(50);
				b.setxy(b.getx(), b.gety() -3);
				b.setwh( b.getw()/2, b.geth()/10);
				b.setLife(b.getLife()*2);
				b.setPower(b.getPower()*2);
				b.setDown(b.getDown()*2);
				switch (direction){
				
				case LEFT:
					b.setSpeed(0, 0, 0, 30);
					break;
					
				case RIGHT:
					b.setSpeed(0, 0, 30, 0);
					break;
					
				default:
					;
				}
				break;
				
			case STICK:
				b.arms = PlayerBullet01.STICK;
				break;
				
			case GROVE:
				b.arms = PlayerBullet01.GROVE;
				break;
				
			// BAZOOKA also ends with life 100, with power x5 and down x4, e.g. ATTACK1 gives power
			// 10 and down 24.
			case BAZOOKA:
				b.arms = PlayerBullet01.BAZOOKA;
				
				b.setLife(50);
				b.setxy(b.getx(), b.gety() - b.geth() / 5);
				b.setwh( b.getw()/2, b.geth()/4);
				b.setLife(b.getLife()*2);
				b.setPower(b.getPower()*5);
				b.setDown(b.getDown()*4);
				
				switch (direction){
				
				case LEFT:
					b.setSpeed(0, 0, 0, 30);
					break;
					
				case RIGHT:
					b.setSpeed(0, 0, 30, 0);
					break;
					
				default:
					;
				}
				break;
				
			case KATANA:
				b.arms = PlayerBullet01.KATANA;
				b.setPower(b.getPower()*6);
				
				break;
					
			default:
				;
			}
			bullets.add(b);
		}
	}
	
	/**
	 * Each bullet loses one life point, moves, and shifts left by bg.bgSpeed with the scrolling;
	 * it is removed through the iterator, so the list can shrink mid-loop, once its life reaches 0
	 * or it leaves the screen object's horizontal image bounds.
	 */
	public void moveBullet(GameObject object, Background bg)
	{
		it = bullets.iterator();
		
		while ( it.hasNext())
		{
			PlayerBullet01 b = (PlayerBullet01)it.next();
			
			b.setLife(b.getLife() - 1);
			
			b.move(true, true, true, true);
			
			b.setx(b.getx() - bg.bgSpeed);
			
			if ( b.getImagew() < object.getImagex() || object.getImagew() < b.getImagex() 
					|| b.getLife() <= 0 )
			{
				it.remove();
			}
		}
	}

	/**
	 * Every bullet's image is refreshed, but only gun and bazooka shots, bullets in HIT and
	 * special bullets are drawn; the rest still move and stay in the list.
	 */
	public void drawBullet(Graphics g)
	{
		it = bullets.iterator();
		while ( it.hasNext())
		{
			PlayerBullet01 b = (PlayerBullet01)it.next();
			b.setImageId();
			
			if ( b.arms == PlayerBullet01.BAZOOKA || b.arms == PlayerBullet01.GUN || b.action == PlayerBullet01.HIT || b.action == PlayerBullet01.SP_NOMAL)
			{
				b.draw(g);
			}
		}
	}

	/**
	 * The six listed sprites are drawn 220/132 of the normal width (e.g. 132 becomes 220), and the
	 * width is restored right after, so the wider size lasts only for this draw call.
	 */
	public void draw(Graphics g, GameObject object)
	{
		setImageId();
		
		if ( getImageId() == ImageRegister.PLAYER_5011 || getImageId() == ImageRegister.PLAYER_5111 ||
			 getImageId() == ImageRegister.PLAYER_5012 || getImageId() == ImageRegister.PLAYER_5112 ||
			 getImageId() == ImageRegister.PLAYER_5021 || getImageId() == ImageRegister.PLAYER_5121)
		{
			setw(object.getWidthMul(2, 7) * 220.00f / 132);
			super.draw(g);
			setw(object.getWidthMul(2, 7));
		}else{
			super.draw(g);
		}
		

		
		drawBullet(g);
		
		
	}

	public float getLife()
	{
		return life.getPoint();
	}
	
	public void setLife(float l)
	{
		life.setPoint(l);
	}
	
	/**
	 * Sets the range, sets the default to the maximum and refills, so a call restores the meter to
	 * full.
	 */
	public void setLife(float max_l, float min_l)
	{
		
		life.setMaxPoint(max_l);
		life.setMinPoint(min_l);
		life.setDefaultPoint(max_l);
		life.setPoint(max_l);
		
	}
	
	public float getCharge()
	{
		return charge.getPoint();
	}
	
	public void setCharge(float l)
	{
		charge.setPoint(l);
	}
	
	public void setCharge(float max_l, float min_l)
	{
		
		charge.setMaxPoint(max_l);
		charge.setMinPoint(min_l);
		charge.setDefaultPoint(max_l);
		charge.setPoint(max_l);
		
	}
	
	/**
	 * Returns the live list, so changes by callers affect the caps checked in setBullet and
	 * setSpBullet.
	 */
	public ArrayList<PlayerBullet01> getBullet()
	{
		return bullets;
	}
	
	/**
	 * Draws the icons, meters and black stage panel first, then the white "Stage:" text over them
	 * at 1.5 times the life bar height, placed below the charge meter.
	 */
	public void drawSt(Graphics g, int stage)
	{
		
		icon_life.draw(g);
		icon_sp.draw(g);
		life.draw(g);
		charge.draw(g);
		
		stage_info.draw(g);
		
		Paint paint = new Paint();
		Canvas canvas = g.canvas;
		
		paint.setColor(Color.argb(255,255,255,255));
		paint.setTextSize(life.geth() * 1.5f);
		canvas.drawText("Stage:" + stage, icon_life.getImagex(), charge.getImageh() + life.geth() + life.geth()/3, paint);
	}
}
