/*
 * Holds a player projectile's life, power and down values and picks its sprite from image_ids by
 * [arms][action][direction]. Player sets these fields when spawning, lowers life by one each frame
 * and removes the bullet at zero.
 */
package com.games.gameObject2;

public class PlayerBullet01 extends CircleGameObject
{

	//定数
	static final int
	IMAGE_BURST = 1,
	IMAGE_HIT = 2,
	IMAGE_NOMAL = 0,
	IMAGE_SP_NOMAL = 3;
	
	public static final int
	ACTIONS = 4,
	BURST = 1,
	HIT = 2,
	NOMAL = 0,
	SP_NOMAL = 3;
	
	//定数
	static final int 
	DIRECTIONS = 2, 
	ARMS = 6, 
	IMAGES = 4;
	static final int 
	LEFT = 0, RIGHT = 1,
	NONE = 0,
	GUN = 1, STICK = 2, GROVE = 3, BAZOOKA = 4, KATANA = 5;
	
	
	public int animation, direction, action, arms;
	
	
	
	/**
	 * action is the middle index, so it must be one of the four action values, arms 0..5 and
	 * direction 0 or 1, or the lookup throws ArrayIndexOutOfBoundsException.
	 */
	private static final int[][][] image_ids = new int[][][]
	{
		{
			{164, 163},{219, 219},{183, 183},{170, 169}
		},
		{
			{166, 165},{219, 219},{183, 183},{174, 173}
		},
		{
			{164, 163},{219, 219},{183, 183},{172, 172}
		},
		{
			{164, 163},{219, 219},{183, 183},{171, 171}
		},
		{
			{168, 167},{219, 219},{219, 219},{176, 175}
		},
		{
			{164, 163},{219, 219},{219, 219},{178, 177}
		},
	};
	
	private int life, power, down ,act_weight, act_lag;
	
	public PlayerBullet01(float x, float y, float w, float h)
	{
		super(x,y,w,h);
	}

	
	public void setLife(int l)
	{
		life = l;
	}
	
	public void setPower(int p)
	{
		power = p;
	}
	
	public void setDown(int d)
	{
		down = d;
	}
	
	/**
	 * Should run after action, arms and direction are final; Player calls it for every bullet each
	 * draw frame.
	 */
	public void setImageId()
	{

			setImageId(getImageId(action));

	}
	
	private int getImageId(int animation)
	{
		return image_ids[arms][animation][direction];
	}

	public int getLife() {
		return life;
	}
	
	public int getPower() {
		return power;
	}
	
	public int getDown()
	{
		return down;
	}
	
}
