/*
 * Defines integer slot numbers from 0 to 219 and loads drawable resources into a Drawable array
 * indexed by them. The class extends View so that getImage can reach the app's Resources through
 * the Context given to the constructor. getImage allocates an array of MAX slots, fills slots with
 * one getDrawable call per constant, and returns it without keeping a reference. A caller looks
 * images up in that array by these constants, so the constant values, MAX and the assignments in
 * getImage must stay in step.
 */
package com.beldavan.stage;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.beldavan.samuraiwarrior.R;

/**
 * Subclassing View gives access to getResources() through the Context passed to the constructor;
 * the class does not override any drawing or layout method, so it holds no view state of its own.
 */
public class ImageRegister extends View {

	/**
	 * Each constant is a position in the array built by getImage, not a resource ID; the values
	 * run without gaps from 0, so two constants must never share a value or the later assignment
	 * in getImage would overwrite the earlier one.
	 */
	public static final int BG_STAGE = 0;
	public static final int GAUGE = 1;
	public static final int METER = 2;
	public static final int METER_BACK = 3;
	public static final int LOGO_LEVEL = 4;
	public static final int LOGO_LEVELUP = 5;
	/**
	 * LOGO_0 to LOGO_9 are consecutive, so the slot for digit d is LOGO_0 + d; for example, d = 7
	 * gives 6 + 7 = 13, which is LOGO_7.
	 */
	public static final int LOGO_0 = 6;
	public static final int LOGO_1 = 7;
	public static final int LOGO_2 = 8;
	public static final int LOGO_3 = 9;
	public static final int LOGO_4 = 10;
	public static final int LOGO_5 = 11;
	public static final int LOGO_6 = 12;
	public static final int LOGO_7 = 13;
	public static final int LOGO_8 = 14;
	public static final int LOGO_9 = 15;
	/**
	 * LEVEL_0 to LEVEL_9 follow the same rule from base 16, so digit 4 maps to 16 + 4 = 20, which
	 * is LEVEL_4.
	 */
	public static final int LEVEL_0 = 16;
	public static final int LEVEL_1 = 17;
	public static final int LEVEL_2 = 18;
	public static final int LEVEL_3 = 19;
	public static final int LEVEL_4 = 20;
	public static final int LEVEL_5 = 21;
	public static final int LEVEL_6 = 22;
	public static final int LEVEL_7 = 23;
	public static final int LEVEL_8 = 24;
	public static final int LEVEL_9 = 25;
	public static final int ST_CLEAR_LOGO = 26;
	public static final int NEXT_ST_LOGO = 27;
	public static final int FILTER_BLACK = 28;
	public static final int FILTER_WHITE = 29;
	
	//ステージ背景
	public static final int STAGE_BG01 = 30;
	/**
	 * The stage backgrounds are consecutive from 30, so background n (1 to 9) sits at STAGE_BG01 +
	 * n - 1; for example, n = 5 gives 34, which is STAGE_BG05.
	 */
	public static final int STAGE_BG02 = 31;
	public static final int STAGE_BG03 = 32;
	public static final int STAGE_BG04 = 33;
	public static final int STAGE_BG05 = 34;
	public static final int STAGE_BG06 = 35;
	public static final int STAGE_BG07 = 36;
	public static final int STAGE_BG08 = 37;
	public static final int STAGE_BG09 = 38;
	
	//キャラクター画像
    public static final int PLAYER_0000 = 39;
    /**
     * Player slots start at 39, and each four-digit suffix encodes a position: 14 slots per first
     * digit, 7 per second digit, and a last-two-digit offset of 00→0, 01→1, 10→2, 11→3, 12→4, 20→5
     * or 21→6. For PLAYER_3112 this gives 39 + 3*14 + 1*7 + 4 = 92.
     */
    public static final int PLAYER_0001 = 40;
    public static final int PLAYER_0010 = 41;
    public static final int PLAYER_0011 = 42;
    public static final int PLAYER_0012 = 43;
    public static final int PLAYER_0020 = 44;
    public static final int PLAYER_0021 = 45;
    public static final int PLAYER_0100 = 46;
    public static final int PLAYER_0101 = 47;
    public static final int PLAYER_0110 = 48;
    public static final int PLAYER_0111 = 49;
    public static final int PLAYER_0112 = 50;
    public static final int PLAYER_0120 = 51;
    public static final int PLAYER_0121 = 52;
    public static final int PLAYER_1000 = 53;
    public static final int PLAYER_1001 = 54;
    public static final int PLAYER_1010 = 55;
    public static final int PLAYER_1011 = 56;
    public static final int PLAYER_1012 = 57;
    public static final int PLAYER_1020 = 58;
    public static final int PLAYER_1021 = 59;
    public static final int PLAYER_1100 = 60;
    public static final int PLAYER_1101 = 61;
    public static final int PLAYER_1110 = 62;
    public static final int PLAYER_1111 = 63;
    public static final int PLAYER_1112 = 64;
    public static final int PLAYER_1120 = 65;
    public static final int PLAYER_1121 = 66;
    public static final int PLAYER_2000 = 67;
    public static final int PLAYER_2001 = 68;
    public static final int PLAYER_2010 = 69;
    public static final int PLAYER_2011 = 70;
    public static final int PLAYER_2012 = 71;
    public static final int PLAYER_2020 = 72;
    public static final int PLAYER_2021 = 73;
    public static final int PLAYER_2100 = 74;
    public static final int PLAYER_2101 = 75;
    public static final int PLAYER_2110 = 76;
    public static final int PLAYER_2111 = 77;
    public static final int PLAYER_2112 = 78;
    public static final int PLAYER_2120 = 79;
    public static final int PLAYER_2121 = 80;
    /**
     * The first digit selects a 14-slot block, so PLAYER_3000 = 39 + 3*14 = 81. The six blocks end
     * at 122, which is why the enemy slots begin at 123.
     */
    public static final int PLAYER_3000 = 81;
    public static final int PLAYER_3001 = 82;
    public static final int PLAYER_3010 = 83;
    public static final int PLAYER_3011 = 84;
    public static final int PLAYER_3012 = 85;
    public static final int PLAYER_3020 = 86;
    public static final int PLAYER_3021 = 87;
    public static final int PLAYER_3100 = 88;
    public static final int PLAYER_3101 = 89;
    public static final int PLAYER_3110 = 90;
    public static final int PLAYER_3111 = 91;
    public static final int PLAYER_3112 = 92;
    public static final int PLAYER_3120 = 93;
    public static final int PLAYER_3121 = 94;
    public static final int PLAYER_4000 = 95;
    public static final int PLAYER_4001 = 96;
    public static final int PLAYER_4010 = 97;
    public static final int PLAYER_4011 = 98;
    public static final int PLAYER_4012 = 99;
    public static final int PLAYER_4020 = 100;
    public static final int PLAYER_4021 = 101;
    public static final int PLAYER_4100 = 102;
    public static final int PLAYER_4101 = 103;
    public static final int PLAYER_4110 = 104;
    public static final int PLAYER_4111 = 105;
    public static final int PLAYER_4112 = 106;
    public static final int PLAYER_4120 = 107;
    public static final int PLAYER_4121 = 108;
    public static final int PLAYER_5000 = 109;
    public static final int PLAYER_5001 = 110;
    public static final int PLAYER_5010 = 111;
    public static final int PLAYER_5011 = 112;
    public static final int PLAYER_5012 = 113;
    public static final int PLAYER_5020 = 114;
    public static final int PLAYER_5021 = 115;
    public static final int PLAYER_5100 = 116;
    public static final int PLAYER_5101 = 117;
    public static final int PLAYER_5110 = 118;
    public static final int PLAYER_5111 = 119;
    public static final int PLAYER_5112 = 120;
    public static final int PLAYER_5120 = 121;
    public static final int PLAYER_5121 = 122;
    
    //敵画像
    public static final int ENEMY_0000 = 123;
    /**
     * Enemy slots start at 123 with 10 slots per first digit and 5 per second digit, and the last
     * two digits are offset 00→0, 01→1, 10→2, 11→3 or 12→4; there is no 20/21 group here. For
     * ENEMY_2101 this gives 123 + 20 + 5 + 1 = 149.
     */
    public static final int ENEMY_0001 = 124;
    public static final int ENEMY_0010 = 125;
    public static final int ENEMY_0011 = 126;
    public static final int ENEMY_0012 = 127;
    public static final int ENEMY_0100 = 128;
    public static final int ENEMY_0101 = 129;
    public static final int ENEMY_0110 = 130;
    public static final int ENEMY_0111 = 131;
    public static final int ENEMY_0112 = 132;
    public static final int ENEMY_1000 = 133;
    public static final int ENEMY_1001 = 134;
    public static final int ENEMY_1010 = 135;
    public static final int ENEMY_1011 = 136;
    public static final int ENEMY_1012 = 137;
    public static final int ENEMY_1100 = 138;
    public static final int ENEMY_1101 = 139;
    public static final int ENEMY_1110 = 140;
    public static final int ENEMY_1111 = 141;
    public static final int ENEMY_1112 = 142;
    public static final int ENEMY_2000 = 143;
    public static final int ENEMY_2001 = 144;
    public static final int ENEMY_2010 = 145;
    public static final int ENEMY_2011 = 146;
    public static final int ENEMY_2012 = 147;
    public static final int ENEMY_2100 = 148;
    public static final int ENEMY_2101 = 149;
    public static final int ENEMY_2110 = 150;
    public static final int ENEMY_2111 = 151;
    public static final int ENEMY_2112 = 152;
    /**
     * The fourth enemy block starts at 123 + 3*10 = 153 and ends at 162, just before the attack
     * slots at 163.
     */
    public static final int ENEMY_3000 = 153;
    public static final int ENEMY_3001 = 154;
    public static final int ENEMY_3010 = 155;
    public static final int ENEMY_3011 = 156;
    public static final int ENEMY_3012 = 157;
    public static final int ENEMY_3100 = 158;
    public static final int ENEMY_3101 = 159;
    public static final int ENEMY_3110 = 160;
    public static final int ENEMY_3111 = 161;
    public static final int ENEMY_3112 = 162;
    
    //プレイヤー攻撃用
    public static final int PLAYER_SHOT_R = 163;
    /**
     * In most pairs the _L slot is the _R slot plus one: SHOT, SHELL, SHELL_B, SP_A, SP_D, SP_E
     * and SP_F. SP_B and SP_C each have a single slot, so the pairs do not stay on a fixed
     * even/odd boundary.
     */
    public static final int PLAYER_SHOT_L = 164;
    public static final int PLAYER_SHELL_R = 165;
    public static final int PLAYER_SHELL_L = 166;
    public static final int PLAYER_SHELL_B_R = 167;
    public static final int PLAYER_SHELL_B_L = 168;
    public static final int PLAYER_SP_A_R = 169;
    public static final int PLAYER_SP_A_L = 170;
    public static final int PLAYER_SP_B = 171;
    public static final int PLAYER_SP_C = 172;
    public static final int PLAYER_SP_D_R = 173;
    public static final int PLAYER_SP_D_L = 174;
    public static final int PLAYER_SP_E_R = 175;
    public static final int PLAYER_SP_E_L = 176;
    public static final int PLAYER_SP_F_R = 177;
    public static final int PLAYER_SP_F_L = 178;
    
    /**
     * The enemy attack slots keep the same rule, with the _L slot equal to the _R slot plus one
     * (180 = 179 + 1, 182 = 181 + 1).
     */
    public static final int ENEMY_SHOT_R = 179;
    public static final int ENEMY_SHOT_L = 180;
    public static final int ENEMY_SHELL_R = 181;
    public static final int ENEMY_SHELL_L = 182;
    
    public static final int HIT = 183;
    
    //アイテム
    public static final int ITEM_BOX_WOOD = 184;
    /**
     * The six item constants after ITEM_BOX_WOOD run GLOVE, GUN, PIPE, DRINK, BERGER, BAZOOKA,
     * from 185 to 190.
     */
    public static final int ITEM_GLOVE = 185;
    public static final int ITEM_GUN = 186;
    public static final int ITEM_PIPE = 187;
    public static final int ITEM_DRINK = 188;
    public static final int ITEM_BERGER = 189;
    public static final int ITEM_BAZOOKA = 190;
    
    //アイコン
    public static final int ICON_GLOVE = 191;
    /**
     * The first six icon constants follow the same order as the items, so the icon for an item
     * slot is that slot plus 6; for example, ITEM_GLOVE 185 + 6 = 191 = ICON_GLOVE, and
     * ITEM_BAZOOKA 190 + 6 = 196 = ICON_BAZOOKA. ITEM_BOX_WOOD has no icon counterpart.
     */
    public static final int ICON_GUN = 192;
    public static final int ICON_PIPE = 193;
    public static final int ICON_DRINK = 194;
    public static final int ICON_BERGER = 195;
    public static final int ICON_BAZOOKA = 196;
    public static final int ICON_KATANA = 197;
    public static final int ICON_UNKNOWN = 198;
    public static final int ICON_DOLLAR = 199;
    public static final int ICON_LIFE = 200;
    public static final int ICON_SP =201;
    
    //その他
    public static final int SHOP = 202;
    
    
    //ボタン
    public static final int BUTTON_SP = 203;
    /**
     * Each button with an _ON state has that state one slot after its normal image (204 = 203 +
     * 1). BUTTON_DRI and BUTTON_DRR have no _ON slot, so the +1 rule does not hold across the
     * whole range.
     */
    public static final int BUTTON_SP_ON = 204;
    public static final int BUTTON_AT = 205;
    public static final int BUTTON_AT_ON = 206;
    public static final int BUTTON_DRI = 207;
    public static final int BUTTON_DRR = 208;
    public static final int BUTTON_BACK = 209;
    public static final int BUTTON_BACK_ON = 210;
    public static final int BUTTON_CHECK = 211;
    public static final int BUTTON_CHECK_ON = 212;
    public static final int BUTTON_EXIT = 213;
    public static final int BUTTON_EXIT_ON = 214;
    public static final int BUTTON_STATUS = 215;
    public static final int BUTTON_STATUS_ON = 216;
    public static final int BUTTON_ITEM = 217;
    public static final int BUTTON_ITEM_ON = 218;
    
    /**
     * EXPLOSION is the highest slot in use, and MAX below must stay one above it.
     */
    public static final int EXPLOSION =219;

    /**
     * MAX sizes the array in getImage. When a constant is added with value MAX, MAX must be raised
     * too, otherwise the matching assignment throws ArrayIndexOutOfBoundsException.
     */
    public static final int MAX = 220;

    /**
     * The context is handed to View so that getResources() in getImage resolves against it.
     */
    public ImageRegister(Context context) {
		super(context);
	}

	public void setImage() {

	}

	//画像を読み込んで配列にセットする
	public Drawable[] getImage(){
		// Resources come from the Context passed to the constructor, so getImage depends on that
		// context having been supplied.
		Resources res = getResources();
		// A new array is allocated on every call, and any slot that gets no assignment below stays
		// null. Each call also loads every listed drawable again.
		Drawable[] image = new Drawable[MAX];
		
		// BG_STAGE is filled from the bg_result resource, so the slot name and the resource name
		// differ.
		image[BG_STAGE] = res.getDrawable(R.drawable.bg_result);	
		image[GAUGE] = res.getDrawable(R.drawable.gauge);	
		image[METER] = res.getDrawable(R.drawable.meter);
		image[METER_BACK] = res.getDrawable(R.drawable.meter_back);
		image[LOGO_LEVEL] = res.getDrawable(R.drawable.logo_level);
		image[LOGO_LEVELUP] = res.getDrawable(R.drawable.logo_levelup);
		// The digit logos are loaded in index order, so LOGO_0 + d holds logo_d.
		image[LOGO_0] = res.getDrawable(R.drawable.logo_0);
		image[LOGO_1] = res.getDrawable(R.drawable.logo_1);
		image[LOGO_2] = res.getDrawable(R.drawable.logo_2);
		image[LOGO_3] = res.getDrawable(R.drawable.logo_3);
		image[LOGO_4] = res.getDrawable(R.drawable.logo_4);
		image[LOGO_5] = res.getDrawable(R.drawable.logo_5);
		image[LOGO_6] = res.getDrawable(R.drawable.logo_6);
		image[LOGO_7] = res.getDrawable(R.drawable.logo_7);
		image[LOGO_8] = res.getDrawable(R.drawable.logo_8);
		image[LOGO_9] = res.getDrawable(R.drawable.logo_9);
		// The level digits mirror the logo digits, so LEVEL_0 + d holds level_d.
		image[LEVEL_0] = res.getDrawable(R.drawable.level_0);
		image[LEVEL_1] = res.getDrawable(R.drawable.level_1);
		image[LEVEL_2] = res.getDrawable(R.drawable.level_2);
		image[LEVEL_3] = res.getDrawable(R.drawable.level_3);
		image[LEVEL_4] = res.getDrawable(R.drawable.level_4);
		image[LEVEL_5] = res.getDrawable(R.drawable.level_5);
		image[LEVEL_6] = res.getDrawable(R.drawable.level_6);
		image[LEVEL_7] = res.getDrawable(R.drawable.level_7);
		image[LEVEL_8] = res.getDrawable(R.drawable.level_8);
		image[LEVEL_9] = res.getDrawable(R.drawable.level_9);
		image[ST_CLEAR_LOGO] = res.getDrawable(R.drawable.stage_clear);
		image[NEXT_ST_LOGO] = res.getDrawable(R.drawable.next_stage);
		image[FILTER_BLACK] = res.getDrawable(R.drawable.black_filter);
		image[FILTER_WHITE] = res.getDrawable(R.drawable.white_panel);

		// Within each player family, slots whose second digit is 1 load the same frame name with a
		// trailing b; for example, PLAYER_0100 takes maina_01b while PLAYER_0000 takes maina_01.
		// First digits 0 to 5 map to the maina through mainf resource families.
		image[PLAYER_0000] = res.getDrawable(R.drawable.maina_01);
		image[PLAYER_0001] = res.getDrawable(R.drawable.maina_02);
		image[PLAYER_0010] = res.getDrawable(R.drawable.maina_03);
		image[PLAYER_0011] = res.getDrawable(R.drawable.maina_04);
		image[PLAYER_0012] = res.getDrawable(R.drawable.maina_05);
		image[PLAYER_0020] = res.getDrawable(R.drawable.mainasp_01);
		image[PLAYER_0021] = res.getDrawable(R.drawable.mainasp_02);
		image[PLAYER_0100] = res.getDrawable(R.drawable.maina_01b);
		image[PLAYER_0101] = res.getDrawable(R.drawable.maina_02b);
		image[PLAYER_0110] = res.getDrawable(R.drawable.maina_03b);
		image[PLAYER_0111] = res.getDrawable(R.drawable.maina_04b);
		image[PLAYER_0112] = res.getDrawable(R.drawable.maina_05b);
		image[PLAYER_0120] = res.getDrawable(R.drawable.mainasp_01b);
		image[PLAYER_0121] = res.getDrawable(R.drawable.mainasp_02b);
		image[PLAYER_1000] = res.getDrawable(R.drawable.mainb_01);
		image[PLAYER_1001] = res.getDrawable(R.drawable.mainb_02);
		image[PLAYER_1010] = res.getDrawable(R.drawable.mainb_03);
		image[PLAYER_1011] = res.getDrawable(R.drawable.mainb_04);
		image[PLAYER_1012] = res.getDrawable(R.drawable.mainb_05);
		image[PLAYER_1020] = res.getDrawable(R.drawable.mainbsp_01);
		image[PLAYER_1021] = res.getDrawable(R.drawable.mainbsp_02);
		image[PLAYER_1100] = res.getDrawable(R.drawable.mainb_01b);
		image[PLAYER_1101] = res.getDrawable(R.drawable.mainb_02b);
		image[PLAYER_1110] = res.getDrawable(R.drawable.mainb_03b);
		image[PLAYER_1111] = res.getDrawable(R.drawable.mainb_04b);
		image[PLAYER_1112] = res.getDrawable(R.drawable.mainb_05b);
		image[PLAYER_1120] = res.getDrawable(R.drawable.mainbsp_01b);
		image[PLAYER_1121] = res.getDrawable(R.drawable.mainbsp_02b);
		image[PLAYER_2000] = res.getDrawable(R.drawable.mainc_01);
		image[PLAYER_2001] = res.getDrawable(R.drawable.mainc_02);
		image[PLAYER_2010] = res.getDrawable(R.drawable.mainc_03);
		image[PLAYER_2011] = res.getDrawable(R.drawable.mainc_04);
		// PLAYER_2012 loads the same mainc_04 resource as PLAYER_2011, so the 14-slot layout is
		// kept even where a family has fewer distinct frames. The same reuse appears for families
		// 3 and 5 and for their b variants.
		image[PLAYER_2012] = res.getDrawable(R.drawable.mainc_04);
		image[PLAYER_2020] = res.getDrawable(R.drawable.maincsp_01);
		image[PLAYER_2021] = res.getDrawable(R.drawable.maincsp_02);
		image[PLAYER_2100] = res.getDrawable(R.drawable.mainc_01b);
		image[PLAYER_2101] = res.getDrawable(R.drawable.mainc_02b);
		image[PLAYER_2110] = res.getDrawable(R.drawable.mainc_03b);
		image[PLAYER_2111] = res.getDrawable(R.drawable.mainc_04b);
		image[PLAYER_2112] = res.getDrawable(R.drawable.mainc_04b);
		image[PLAYER_2120] = res.getDrawable(R.drawable.maincsp_01b);
		image[PLAYER_2121] = res.getDrawable(R.drawable.maincsp_02b);
		image[PLAYER_3000] = res.getDrawable(R.drawable.maind_01);
		image[PLAYER_3001] = res.getDrawable(R.drawable.maind_02);
		image[PLAYER_3010] = res.getDrawable(R.drawable.maind_03);
		image[PLAYER_3011] = res.getDrawable(R.drawable.maind_04);
		image[PLAYER_3012] = res.getDrawable(R.drawable.maind_04);
		image[PLAYER_3020] = res.getDrawable(R.drawable.maindsp_01);
		image[PLAYER_3021] = res.getDrawable(R.drawable.maindsp_02);
		image[PLAYER_3100] = res.getDrawable(R.drawable.maind_01b);
		image[PLAYER_3101] = res.getDrawable(R.drawable.maind_02b);
		image[PLAYER_3110] = res.getDrawable(R.drawable.maind_03b);
		image[PLAYER_3111] = res.getDrawable(R.drawable.maind_04b);
		image[PLAYER_3112] = res.getDrawable(R.drawable.maind_04b);
		image[PLAYER_3120] = res.getDrawable(R.drawable.maindsp_01b);
		image[PLAYER_3121] = res.getDrawable(R.drawable.maindsp_02b);
		image[PLAYER_4000] = res.getDrawable(R.drawable.maine_01);
		image[PLAYER_4001] = res.getDrawable(R.drawable.maine_02);
		// In family 4, PLAYER_4010 repeats maine_02 and PLAYER_4012 repeats maine_03, so 4001 and
		// 4010 show the same frame, as do 4011 and 4012.
		image[PLAYER_4010] = res.getDrawable(R.drawable.maine_02);
		image[PLAYER_4011] = res.getDrawable(R.drawable.maine_03);
		image[PLAYER_4012] = res.getDrawable(R.drawable.maine_03);
		image[PLAYER_4020] = res.getDrawable(R.drawable.mainesp_01);
		image[PLAYER_4021] = res.getDrawable(R.drawable.mainesp_02);
		image[PLAYER_4100] = res.getDrawable(R.drawable.maine_01b);
		image[PLAYER_4101] = res.getDrawable(R.drawable.maine_02b);
		image[PLAYER_4110] = res.getDrawable(R.drawable.maine_02b);
		image[PLAYER_4111] = res.getDrawable(R.drawable.maine_03b);
		image[PLAYER_4112] = res.getDrawable(R.drawable.maine_03b);
		image[PLAYER_4120] = res.getDrawable(R.drawable.mainesp_01b);
		image[PLAYER_4121] = res.getDrawable(R.drawable.mainesp_02b);
		image[PLAYER_5000] = res.getDrawable(R.drawable.mainf_01);
		image[PLAYER_5001] = res.getDrawable(R.drawable.mainf_02);
		image[PLAYER_5010] = res.getDrawable(R.drawable.mainf_03);
		image[PLAYER_5011] = res.getDrawable(R.drawable.mainf_04);
		image[PLAYER_5012] = res.getDrawable(R.drawable.mainf_04);
		image[PLAYER_5020] = res.getDrawable(R.drawable.mainfsp_01);
		image[PLAYER_5021] = res.getDrawable(R.drawable.mainfsp_02);
		image[PLAYER_5100] = res.getDrawable(R.drawable.mainf_01b);
		image[PLAYER_5101] = res.getDrawable(R.drawable.mainf_02b);
		image[PLAYER_5110] = res.getDrawable(R.drawable.mainf_03b);
		image[PLAYER_5111] = res.getDrawable(R.drawable.mainf_04b);
		image[PLAYER_5112] = res.getDrawable(R.drawable.mainf_04b);
		image[PLAYER_5120] = res.getDrawable(R.drawable.mainfsp_01b);
		image[PLAYER_5121] = res.getDrawable(R.drawable.mainfsp_02b);
		// The enemy families tekia through tekid follow the player rule: second digit 1 loads the
		// b-suffixed resource of the same frame.
		image[ENEMY_0000] = res.getDrawable(R.drawable.tekia_01);
		image[ENEMY_0001] = res.getDrawable(R.drawable.tekia_02);
		image[ENEMY_0010] = res.getDrawable(R.drawable.tekia_02);
		image[ENEMY_0011] = res.getDrawable(R.drawable.tekia_03);
		image[ENEMY_0012] = res.getDrawable(R.drawable.tekia_03);
		image[ENEMY_0100] = res.getDrawable(R.drawable.tekia_01b);
		image[ENEMY_0101] = res.getDrawable(R.drawable.tekia_02b);
		image[ENEMY_0110] = res.getDrawable(R.drawable.tekia_02b);
		image[ENEMY_0111] = res.getDrawable(R.drawable.tekia_03b);
		image[ENEMY_0112] = res.getDrawable(R.drawable.tekia_03b);
		// tekib_03 fills ENEMY_1010, ENEMY_1011 and ENEMY_1012, so three slots share one image. In
		// the b half, ENEMY_1110 takes tekib_02b instead.
		image[ENEMY_1000] = res.getDrawable(R.drawable.tekib_01);
		image[ENEMY_1001] = res.getDrawable(R.drawable.tekib_02);
		image[ENEMY_1010] = res.getDrawable(R.drawable.tekib_03);
		image[ENEMY_1011] = res.getDrawable(R.drawable.tekib_03);
		image[ENEMY_1012] = res.getDrawable(R.drawable.tekib_03);
		image[ENEMY_1100] = res.getDrawable(R.drawable.tekib_01b);
		image[ENEMY_1101] = res.getDrawable(R.drawable.tekib_02b);
		image[ENEMY_1110] = res.getDrawable(R.drawable.tekib_02b);
		image[ENEMY_1111] = res.getDrawable(R.drawable.tekib_03b);
		image[ENEMY_1112] = res.getDrawable(R.drawable.tekib_03b);
		image[ENEMY_2000] = res.getDrawable(R.drawable.tekic_01);
		image[ENEMY_2001] = res.getDrawable(R.drawable.tekic_02);
		image[ENEMY_2010] = res.getDrawable(R.drawable.tekic_02);
		image[ENEMY_2011] = res.getDrawable(R.drawable.tekic_03);
		image[ENEMY_2012] = res.getDrawable(R.drawable.tekic_03);
		image[ENEMY_2100] = res.getDrawable(R.drawable.tekic_01b);
		image[ENEMY_2101] = res.getDrawable(R.drawable.tekic_02b);
		image[ENEMY_2110] = res.getDrawable(R.drawable.tekic_02b);
		image[ENEMY_2111] = res.getDrawable(R.drawable.tekic_03b);
		image[ENEMY_2112] = res.getDrawable(R.drawable.tekic_03b);
		image[ENEMY_3000] = res.getDrawable(R.drawable.tekid_01);
		image[ENEMY_3001] = res.getDrawable(R.drawable.tekid_02);
		image[ENEMY_3010] = res.getDrawable(R.drawable.tekid_03);
		// The fourth enemy family has a distinct _04 frame, and the 11 and 12 slots share it.
		image[ENEMY_3011] = res.getDrawable(R.drawable.tekid_04);
		image[ENEMY_3012] = res.getDrawable(R.drawable.tekid_04);
		image[ENEMY_3100] = res.getDrawable(R.drawable.tekid_01b);
		image[ENEMY_3101] = res.getDrawable(R.drawable.tekid_02b);
		image[ENEMY_3110] = res.getDrawable(R.drawable.tekid_03b);
		image[ENEMY_3111] = res.getDrawable(R.drawable.tekid_04b);
		image[ENEMY_3112] = res.getDrawable(R.drawable.tekid_04b);
		// Each _L slot takes the resource whose name ends in _b, or the shotl name for shots,
		// while the _R slot takes the plain name.
		image[PLAYER_SHOT_R] = res.getDrawable(R.drawable.shotr);
		image[PLAYER_SHOT_L] = res.getDrawable(R.drawable.shotl);
		image[PLAYER_SHELL_R] = res.getDrawable(R.drawable.shell);
		image[PLAYER_SHELL_L] = res.getDrawable(R.drawable.shell_b);
		// The SHELL_B pair is filled from the bullet resources, not from a shell-named resource.
		image[PLAYER_SHELL_B_R] = res.getDrawable(R.drawable.bullet);
		image[PLAYER_SHELL_B_L] = res.getDrawable(R.drawable.bullet_b);
		image[PLAYER_SP_A_R] = res.getDrawable(R.drawable.mainasp_effect);
		image[PLAYER_SP_A_L] = res.getDrawable(R.drawable.mainasp_effect_b);
		// SP_B and SP_C have a single slot each, so they load one effect resource without a _b
		// variant.
		image[PLAYER_SP_B]  = res.getDrawable(R.drawable.mainbsp_effect);
		image[PLAYER_SP_C] = res.getDrawable(R.drawable.maincsp_effect);
		image[PLAYER_SP_D_R] = res.getDrawable(R.drawable.maindsp_effect);
		image[PLAYER_SP_D_L] = res.getDrawable(R.drawable.maindsp_effect_b);
		image[PLAYER_SP_E_R] = res.getDrawable(R.drawable.mainesp_effect);
		image[PLAYER_SP_E_L] = res.getDrawable(R.drawable.mainesp_effect_b);
		image[PLAYER_SP_F_R] = res.getDrawable(R.drawable.mainfsp_effect);
		image[PLAYER_SP_F_L] = res.getDrawable(R.drawable.mainfsp_effect_b);
		
		// Enemy shots load their own shotrb and shotlb resources, separate from the player's shot
		// images.
		image[ENEMY_SHOT_R] = res.getDrawable(R.drawable.shotrb);
		image[ENEMY_SHOT_L] = res.getDrawable(R.drawable.shotlb);
		// The enemy shell slots load the same shell and shell_b resources as PLAYER_SHELL_R and
		// PLAYER_SHELL_L, so replacing either resource changes both the player and enemy shells.
		image[ENEMY_SHELL_R] = res.getDrawable(R.drawable.shell);
		image[ENEMY_SHELL_L] = res.getDrawable(R.drawable.shell_b);
		
		image[HIT] = res.getDrawable(R.drawable.hit);
		// The item and icon statements are not in constant order (BAZOOKA comes before DRINK and
		// BERGER). Because each slot is addressed by its constant, the order of these statements
		// does not affect the result.
		image[ITEM_BOX_WOOD] = res.getDrawable(R.drawable.wood_box);
		image[ITEM_GLOVE] = res.getDrawable(R.drawable.item_gloves);
		image[ITEM_GUN] = res.getDrawable(R.drawable.item_gun);
		image[ITEM_PIPE] = res.getDrawable(R.drawable.item_pipe);
		image[ITEM_BAZOOKA] = res.getDrawable(R.drawable.item_bazooka);
		// ITEM_DRINK and ITEM_BERGER load the item1 and item2 resources, and ICON_DRINK and
		// ICON_BERGER load icon1 and icon2 below, so their slot names are not spelled out in the
		// resource names.
		image[ITEM_DRINK] = res.getDrawable(R.drawable.item1);
		image[ITEM_BERGER] = res.getDrawable(R.drawable.item2);

		image[ICON_GLOVE] = res.getDrawable(R.drawable.icon_gloves);
		image[ICON_GUN] = res.getDrawable(R.drawable.icon_gun);
		image[ICON_PIPE] = res.getDrawable(R.drawable.icon_pipe);
		image[ICON_BAZOOKA] = res.getDrawable(R.drawable.icon_bazooka);
		image[ICON_DRINK] = res.getDrawable(R.drawable.icon1);
		image[ICON_BERGER] = res.getDrawable(R.drawable.icon2);
		image[ICON_KATANA] = res.getDrawable(R.drawable.icon_katana);
		image[ICON_UNKNOWN] = res.getDrawable(R.drawable.icon_unknown);
		image[ICON_DOLLAR] = res.getDrawable(R.drawable.icon_money);
		// ICON_DOLLAR loads icon_money.
		image[ICON_LIFE] = res.getDrawable(R.drawable.icon_life);
		// ICON_SP loads the icon_special resource.
		image[ICON_SP] = res.getDrawable(R.drawable.icon_special);
		image[SHOP] = res.getDrawable(R.drawable.shop);
		// Each button is loaded with its matching _on resource in the next slot. The two movement
		// buttons, bt_move1 and bt_move2, have no pressed images.
		image[BUTTON_SP] = res.getDrawable(R.drawable.bt_special);
		image[BUTTON_SP_ON] = res.getDrawable(R.drawable.bt_special_on);
		image[BUTTON_AT] = res.getDrawable(R.drawable.bt_attack);
		image[BUTTON_AT_ON] = res.getDrawable(R.drawable.bt_attack_on);
		image[BUTTON_DRI] = res.getDrawable(R.drawable.bt_move1);
		image[BUTTON_DRR] = res.getDrawable(R.drawable.bt_move2);
		image[BUTTON_BACK] = res.getDrawable(R.drawable.bt_back);
		image[BUTTON_BACK_ON] = res.getDrawable(R.drawable.bt_back_on);
		image[BUTTON_CHECK] = res.getDrawable(R.drawable.bt_check);
		image[BUTTON_CHECK_ON] = res.getDrawable(R.drawable.bt_check_on);
		image[BUTTON_EXIT] = res.getDrawable(R.drawable.bt_exit);
		image[BUTTON_EXIT_ON] = res.getDrawable(R.drawable.bt_exit_on);
		image[BUTTON_STATUS] = res.getDrawable(R.drawable.bt_status);
		image[BUTTON_STATUS_ON] = res.getDrawable(R.drawable.bt_status_on);
		image[BUTTON_ITEM] = res.getDrawable(R.drawable.bt_item);
		image[BUTTON_ITEM_ON] = res.getDrawable(R.drawable.bt_item_on);
		
		// This fills the highest slot, MAX - 1.
		image[EXPLOSION] = res.getDrawable(R.drawable.explosion);
		
		// The caller receives the array, and this object keeps no reference to it. Each later call
		// returns a separate array built from a fresh set of getDrawable calls.
		return image;
		}

}
