/*
 * Runs the game screen on a SurfaceView. A thread started when the surface is created loops
 * update, draw and scene about every 25 ms until the surface is destroyed. update moves the
 * player, enemies and bullets, resolves hits, moves pending money from shared preferences into the
 * stored user, and opens the status or shop panels by changing scene_flg. Once enough enemies are
 * counted, it also advances the stored stage. scene turns a game over into a score record in
 * shared preferences and then finishes the activity. An inner purchase observer adds money to the
 * pending preference entry and reports purchases to a web service.
 */
package com.beldavan.stage;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Handler;
import android.util.Log;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.Toast;

import com.beldavan.android.utility.RestWebServiceClient;
import com.beldavan.billing.BillingConsts;
import com.beldavan.billing.BillingRequestService;
import com.beldavan.billing.PurchaseObserver;
import com.beldavan.billing.ResponseHandler;
import com.beldavan.samuraiwarrior.R;
import com.games.database.UserDao;
import com.games.database.dto.User;
import com.games.gameObject2.Background;
import com.games.gameObject2.Enemy01;
import com.games.gameObject2.Enemys;
import com.games.gameObject2.ImageButton01;
import com.games.gameObject2.ImageButton02;
import com.games.gameObject2.Panel01;
import com.games.gameObject2.Panel02;
import com.games.gameObject2.Player;
import com.games.gameObject2.PlayerBullet01;
import com.games.gameObject2.PolygonGameObject;
import com.games.gameObject2.Shop01;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * Acts as its own surface callback and as the Runnable of the frame thread, so surfaceCreated and
 * surfaceDestroyed start and stop the loop in run.
 */
public class StageView extends SurfaceView implements SurfaceHolder.Callback,  Runnable  {
	/**
	 * Values of scene_flg[0]; SHOP (2) and OVER (5) from the list below are also stored there.
	 */
	static public final int GAME = 0 ;
	static public final int STATUS = 3;
	/**
	 * Key of the pending money count; both update and checkBuy read it with a default of 20 when
	 * it is missing.
	 */
	public static final String PLAYER_MONEY ="com.beldavan.stageview.player_maney";
	/**
	 * Base position and size of the point display, scaled by the width ratio in init.
	 */
	public static final int POINT_X = 440, POINT_Y = 33, POINT_W = 30, POINT_H = 30;
	// view sence
	static public final int INIT = 0 ,
			PLAY = 1 ,
			FAILURE = 1 ,
			SUCCESS = 0 ,
			RECORD = 3 , 
			SHOP= 2 , 
			END = 4 ,
			STOP = 4 ,
			OVER = 5 ,
			GAME_SP =1 ;
	/**
	 * Holds PLAY, RECORD or END, and scene moves it forward in that order; SUCCESS and FAILURE are
	 * used only as checkBuy codes.
	 */
	private int scene ;
	public static final String TAG = "";
	// gerneral set
	private volatile Thread thread;
	private Graphics g;
	/**
	 * Shared by every iterator loop in update, each of which reassigns it before use.
	 */
	private Iterator it,it2;
	/**
	 * A one-element array, so the buttons and panels it is passed to can switch the sub-state in
	 * place.
	 */
	public int [] scene_flg ;
	/**
	 * Index 0 starts at 0 and is handed to Enemys.update and the panels; index 1 is the stored
	 * user stage, and the stage clears once index 0 reaches it, e.g. stage 3 clears at 3.
	 */
	public int [] enemy_annihilation;
	// Game object
	private Player player;
	private Enemys enemys ;
	private LevelManager level;
	private Background bg;
	private PolygonGameObject main_frame;
	// for UI
	private Point point;
	private int point_x=POINT_X,point_y=POINT_Y,point_w=POINT_W,point_h=POINT_H;
	private ImageButton01 button01;
	private ImageButton02 button02;  
	private Panel01 panel01;
	private Panel02 panel02;
	/**
	 * One tenth of the display height, kept free below the main frame and used to size the
	 * buttons.
	 */
	private float adh;
	/**
	 * True while the player touches no shop, so touching a shop opens it once per contact and not
	 * on every frame.
	 */
	private boolean shop_exit ;
	// for game
	private long game_count =0;
	private ArrayList<Long> score;
	
	private SurfaceHolder holder;
	// Activity of this view
	private StageActivity  activity; 
	private User user = null;
	//データベース
	private UserDao userDao = null;
	//Billing
	
	private Handler mHandler;
	private PurchaseObserverImpl mPurchaseObserver;
	private BillingRequestService mBillingService;

	/**
	 * Takes the holder of the given SurfaceView, so surface callbacks come from that view. The
	 * Graphics object must exist before init, which reads its ratios, and the context must be a
	 * StageActivity or the cast fails.
	 */
	public StageView(final Context context, SurfaceView sv) {
		super(context);

		holder = sv.getHolder();
		holder.addCallback(this);
		holder.setFixedSize(getWidth(), getHeight());

		setFocusable(true);
		setClickable(true);

		// Graphics object(vector)
		g = new Graphics(holder, context);

		activity = (StageActivity) context;
		
		//Billing
		initBilling();
		//DB
		userDao = new UserDao(context);
		// Allocated here because init writes both entries.
		enemy_annihilation = new int[2];
		init();
	}

	/**
	 * Rebuilds every game object and resets the scene to PLAY. It expects the main user to be
	 * stored, because the stage target is read from it.
	 */
	public void init() {

		// scene of game
		scene = PLAY ;
		scene_flg = new int[1];
		scene_flg[0] = GAME;

		// for point
		point_x = (int) (POINT_X * g.getRatioWidth());
		point_y = (int) (POINT_Y * g.getRatioWidth());
		point_w = (int) (POINT_W * g.getRatioWidth());
		point_h = (int) (POINT_H * g.getRatioWidth());
		point = new Point(g, point_x, point_y, point_w, point_h);

		// for level 
		level=new LevelManager(g, activity);

		// for appex height
		adh = g.getDispHeight()/10;
		float deff = 0;

		// Centred horizontally and in the area above the adh strip, e.g. on an 800x480 display adh
		// is 48, so the frame is centred at (400,216) with size 800x432.
		main_frame = new PolygonGameObject(g.getDispWidth() / 2,
				(g.getDispHeight() - adh) / 2, g.getDispWidth() - deff, g.getDispHeight() - adh - deff, 0);
		bg = new Background(main_frame);	
		shop_exit=true;
		player = new Player(main_frame);
		panel01 = new Panel01(main_frame, activity);
		panel02 = new Panel02(main_frame , activity);
		enemys = new Enemys(main_frame);
		// The button is placed at the vertical middle of the point box.
		button01 = new ImageButton01(main_frame,(float)(point_y+point_h*0.5),adh);
		button02 = new ImageButton02(main_frame,adh*2);

		user = userDao.load(User.MAIN_USER_ID);
		enemy_annihilation[0] = 0;
		enemy_annihilation[1] = user.getUserStage();
	}

	/**
	 * Runs update, then draw, then scene, so a game over set by update is recorded in the same
	 * frame. An exception is logged and the loop goes on, and game_count counts every pass.
	 */
	public void run() {
		while (thread != null){ 

			try {
				update();
				draw();
				scene();
			} catch (Exception e) {
				Log.e(TAG, "frame failed", e);
			}
			
			game_count++;		

			try {
				Thread.sleep(25);
			} catch (Exception e) {}
		}
	}

	public void update(){
		// Pending money from purchases lives in preferences. When the key is missing, the default
		// of 20 is credited once and then written as 0; after a purchase of 200, the next frame
		// adds 200 to the user's points.
		SharedPreferences pref = activity.getSharedPreferences(
				"preference", Context.MODE_PRIVATE );
		int user_money = pref.getInt(PLAYER_MONEY,20);
		SharedPreferences.Editor editor = pref.edit();
		// 保留中の所持金があればデータベースの所持金に加算し、保留分を0にする。
		if(user_money>0){
			user = new UserDao(activity).load(User.MAIN_USER_ID);
			user.setUserPoint01(user.getUserPoint01() + user_money);
			new UserDao(activity).save(user);
			editor.putInt(PLAYER_MONEY,0 );
		}
		editor.commit();

		// Updated before the END/RECORD check, so the first button keeps running after the game
		// ends.
		button01.update(scene_flg,panel01);

		if(scene==END || scene == RECORD){
			return;
		}

		// While the status panel is open, only the panel updates and the world stays frozen.
		if(scene_flg[0]==STATUS){
			
			panel01.update(player, scene_flg,activity);

		} else if(scene_flg[0] == SHOP){
			// The flag set by the shop panel sends one purchase request and is cleared, so the
			// request is not repeated on the next frame.
			if (panel02.bill_flg) {
				mBillingService.doRequestPurchase("130_point_100_200", null);
				panel02.bill_flg = false;
			}

			panel02.update(player,scene_flg,activity);
		}else {

			player.update(main_frame,bg,button02);
			bg.update(main_frame,player);
			// While the stage-clear logo is shown, the world and hit checks are skipped, but the
			// Background is still updated each frame.
			if(!bg.clear_flg){
				// gerneral update
				if(player.action != Player.SPECIAL){				
					//update enemys sp_action	
					enemys.update(main_frame,bg,player,level,point,enemy_annihilation);
					//update stage
					level.action();
				}

				 // On the first frame of contact with a shop, the sub-state switches to SHOP and
				 // update returns, skipping this frame's hit checks.
				 it = bg.getShop01s().iterator();
				 while(it.hasNext()){
				 Shop01 s = (Shop01) it.next();
				 if(s.isHit(player)){
				 if(shop_exit){
					 shop_exit=false;
					 scene_flg[0] = SHOP;return;
					 }
				 }else {
					 shop_exit=true;
				 }
				 }


				//--------------player bullet action hit enemy ------------------
				it = player.getBullet().iterator();
				while (it.hasNext()) {	
					PlayerBullet01 b = (PlayerBullet01) it.next();
					it2 = enemys.getEnemys().iterator();

					boolean hit_flg01 = false;
					while (it2.hasNext()) {
						Enemy01 e = (Enemy01) it2.next();

						if(b.isHit(e)){
							if(e.action!=Enemy01.DEAD){

								hit_flg01 = true;

								// Ten points per hit; the record later stores point/10, so each
								// hit counts as one score unit.
								point.addPoint(10);

								// Bullets other than SP_NOMAL charge the player and push the enemy
								// back twice their power in the player's facing direction, e.g.
								// power 3 facing LEFT moves it 6 to the left.
								if(b.action != PlayerBullet01.SP_NOMAL){

									player.setCharge(player.getCharge() + 1);

									if(player.direction==Player.LEFT){
										e.setx(e.getx() - b.getPower() * 2);
									}else {
										e.setx(e.getx() + b.getPower() * 2);
									}
								}

								e.setLife(e.getLife() - b.getPower());
								e.act_weight = 3;
							}}

					}

					// ---------------bullet hit action -- hiette
					if(hit_flg01){
						if(b.action != PlayerBullet01.SP_NOMAL){
							b.action = PlayerBullet01.HIT;
							b.setLife(0);
							b.setSpeed(0, 0, 0, 0);
							b.setxywh(b.getx(), b.gety(), 
									player.getHeightMul(2,3), player.getHeightMul(2,3));
						}
					}

				}

				//EnemyBullet hit player
				it = enemys.getEnemys().iterator();
				// Enemy bullets are also PlayerBullet01 objects. On touching the player, each
				// stops, shifts up by a fifth of its height and takes its power from the player's
				// life.
				while (it.hasNext()) {//各EnemyBulletのイテレータ（反復）
					Enemy01 e = (Enemy01) it.next();
					it2 = e.getBullet().iterator();
					while (it2.hasNext()) {
						PlayerBullet01 b = (PlayerBullet01) it2.next();
						if(b.isHit( player )){
							b.action = PlayerBullet01.HIT;
							b.setLife(0);
							b.setSpeed(0, 0, 0, 0);
							b.sety(b.gety() - b.geth()/5);
							player.setLife(player.getLife() - b.getPower());
						}
					}
				}		
			}

			//ALL CLEAR Message

			if(enemy_annihilation[0] >= enemy_annihilation[1]){
				//データべーススージの更新
				user = userDao.load(User.MAIN_USER_ID);
				user.setUserStage( user.getUserStage() + 1);
				userDao.save(user);

				//背景の更新
				user = userDao.load(User.MAIN_USER_ID);		
				//リセット
				enemy_annihilation[0] = 0;
				enemy_annihilation[1] = user.getUserStage();

				Resources r = getResources();
				// The background image follows the stage modulo 10, and all ten remainders are
				// covered, so any non-negative stage sets one; stage 5 picks bg_main4.
				switch(user.getUserStage() % 10){
				case 0:
					g.image[ImageRegister.BG_STAGE] =r.getDrawable(R.drawable.bg_main9);
					break;
				case 1:
					g.image[ImageRegister.BG_STAGE] =r.getDrawable(R.drawable.bg_result);
					break;
				case 2:
					g.image[ImageRegister.BG_STAGE] =r.getDrawable(R.drawable.bg_main1);
					break;
				case 3:
					g.image[ImageRegister.BG_STAGE] =r.getDrawable(R.drawable.bg_main2);
					break;
				case 4:
					g.image[ImageRegister.BG_STAGE] =r.getDrawable(R.drawable.bg_main3);
					break;
				case 5:
					g.image[ImageRegister.BG_STAGE] =r.getDrawable(R.drawable.bg_main4);
					break;
				case 6:
					g.image[ImageRegister.BG_STAGE] =r.getDrawable(R.drawable.bg_main5);
					break;
				case 7:
					g.image[ImageRegister.BG_STAGE] =r.getDrawable(R.drawable.bg_main6);
					break;	
				case 8:
					g.image[ImageRegister.BG_STAGE] =r.getDrawable(R.drawable.bg_main7);
					break;
				case 9:
					g.image[ImageRegister.BG_STAGE] =r.getDrawable(R.drawable.bg_main8);
					break;
				}
				//背景イメージの更新
				it = bg.getBackground().iterator();
				while(it.hasNext()){
					((PolygonGameObject) it.next()).setImageId(ImageRegister.BG_STAGE);
				}


				//敵をすべて除去
				it = enemys.getEnemys().iterator();
				while (it.hasNext()) {
					it.next();
					it.remove();
				}

				// The player's x is half of the frame's x, which is the frame centre. The player
				// gets full life 40, faces right, and the second button's direction is cleared to
				// match.
				player.setxy(main_frame.getx()/2, main_frame.getImageh()*11/20);
				player.setLife(40);
				player.direction = Player.RIGHT;
				button02.direction = false;
				// Makes draw show only the logo and update skip the world until the Background
				// clears the flag.
				bg.clear_flg = true;
			}

			//if player dead The scene has to changed over
			if(player.action == Player.DEAD){
				scene_flg[0]=OVER;
			}
		}
	}

	/**
	 * Locks the canvas, paints black, then draws back to front, so later items sit on top:
	 * background, special filter, enemies, buttons, panels, player, points and level.
	 */
	public void draw() {
		g.lock();

		try{
			g.drawSquare(0, 0, (int)g.getDispWidth(), (int)g.getDispHeight(),
					Color.BLACK, true);
		}catch (Exception e) {}

		if(!bg.clear_flg){

			// bg draw
			bg.draw(g);

			if(player.action == Player.SPECIAL){
				player.sp_filter.draw(g);
			}

			//-----------enemy draw-----------//
			// bullet draw
			enemys.draw(g,player,main_frame);

			//--------------------UI---------//
			button01.draw(g);
			button02.draw(g);

			if(scene_flg[0]==STATUS){
				panel01.draw(g,activity,enemy_annihilation);
			}
			else if(scene_flg[0] == SHOP){
				panel02.draw(g,activity);
			}

			//player draw
			player.drawSt(g,enemy_annihilation[1]);
			point.drawPoint(point.getPoint());

			//stage draw 
			level.draw();

		}else{

			//Message draw
			bg.logoDraw(g);

		}

		g.unlock();
	}

	/**
	 * Advances the top-level scene. PLAY waits for OVER; RECORD writes the scores once, and END
	 * finishes the activity on the following frame.
	 */
	public void scene() {
		switch(scene) {	
		case PLAY:
			//update score
			//if player is dead 
			if(scene_flg[0]==OVER){
				scene = RECORD;
			}
			break;
		case RECORD:

			SharedPreferences pref = activity.getSharedPreferences(
					"preference", Context.MODE_PRIVATE );
			SharedPreferences.Editor editor = pref.edit();

			score = new ArrayList<Long>();
			int i;

			// Reads score0, score1 and so on until the first missing key (-1), at most 100
			// entries.
			for (i = 0; i < 100; i++) {
				try {
					if (-1L == pref.getLong("score" + i, -1L)) {
						break;
					}
					// i番目のベストスコアを取得
					long s = pref.getLong("score" + i, -1L);
					score.add(s);
				} catch (Exception e) {}
			}

			// Appends this game's score, then sorts in descending order, e.g. stored 50,30 plus 40
			// is saved as 50,40,30.
			score.add((long) (point.getPoint()/10));

			// 降順に並び替え。 
			Collections.sort(score); // 昇順に並び替え
			Collections.reverse(score); // 昇順→降順

			int best = 0;
			try {
				// The old best is read before the list is written back over score0.
				best = (int) pref.getLong("score0", -1L);
			} catch (Exception e) {}

			editor.putBoolean("best.flag", false);
			Date date = new Date();
			// Days since the epoch, used to tell whether the daily record belongs to today.
			long day = (long) Math.floor(date.getTime() / (1000 * 60 * 60 * 24));

			// このスコアがベストか調べます。
			if (best < point.getPoint() / 10) {
				// ベストの場合
				editor.putInt("daily.record", point.getPoint()/10);
				editor.putLong("daily.time", day);
				editor.putBoolean("best.flag", true);
			} 
			else {
				// ベストでない場合
				long record = pref.getLong("daily.time", -1L);

				editor.putBoolean("daily.flag", false);

				// With no daily time yet, this score starts the daily record.
				if (record == -1) {
					// 初めての場合はデイリーレコードも入れる
					editor.putBoolean("daily.flag", true);
					editor.putInt("daily.record", point.getPoint()/10);
					editor.putLong("daily.time", day);
				} 
				else {
					// 初めてじゃない場合
					if (record < day) {
						// 保存されている時間と現在の時間が違う場合は、その時間に置き換えて、デイリーの最高得点フラグを立てる
						editor.putLong("daily.time", day);
						editor.putInt("daily.record", point.getPoint()/10);
						editor.putBoolean("daily.flag", true);
					}

					// On the same day, the daily record is only replaced by a higher score.
					if (record == day) {
						// 同じ日の場合ランキングのデーリーレコードと比べて更新時のみフラグを立てる。
						int daily_record = pref.getInt("daily.record",point.getPoint()/10);
						if (daily_record < point.getPoint()/10) {
							editor.putInt("daily.record", point.getPoint()/10);
							editor.putBoolean("daily.flag", true);
						}
					}
				}
			}
			
			// Writes the whole merged list back, one key per position.
			for (i = 0; i < score.size(); i++) {
				editor.putLong("score" + i, score.get(i));
			}

			editor.putLong("score.current", (point.getPoint()/10));
			editor.putInt("scene", 3);
			editor.commit();

			// update returns early for END, and the next frame's scene finishes the activity.
			scene = END;
			break;


		case END:
			activity.finish();
			break;
		}

	}

	/**
	 * Routes touches to the controls of the current sub-state, only while playing; game buttons
	 * ignore touches while the clear logo shows. It always returns false.
	 */
	public boolean touchEvent(MotionEvent event){
		boolean touch = false;
		switch(scene) {
		case PLAY :
			if(scene_flg[0]==GAME && !bg.clear_flg){
				button01.eventAction(event);
				button02.eventAction(event);

			}else if(scene_flg[0]==STATUS){
				panel01.eventAction(event,activity);

			}else if(scene_flg[0]==SHOP ){
				panel02.eventAction(event,scene_flg,player,activity);
			}
			break;
		case RECORD:

			break;
		}

		return touch;
	}

	public void surfaceChanged(SurfaceHolder holder, int format, int w, int h) {
	}

	/**
	 * Each surface creation starts a fresh loop thread.
	 */
	public void surfaceCreated(SurfaceHolder arg0) {
		// Thread
		thread = new Thread(this);
		// Thread start
		thread.start();
	}

	public void surfaceDestroyed(SurfaceHolder holder) {
		Thread loop = thread;
		// Clearing the reference ends the loop after its current frame, and the join waits for it,
		// so no frame draws on a destroyed surface.
		thread = null;
		// the loop ends its frame before the surface goes
		try {
			loop.join();
		} catch (InterruptedException e) {}
	}

	public void initBilling() {
		mBillingService = new BillingRequestService();
		mBillingService.setContext(activity);
		
		// Created on the calling thread, so it is bound to that thread's looper.
		mHandler = new Handler();

		mPurchaseObserver = new PurchaseObserverImpl(mHandler);
		ResponseHandler.register(mPurchaseObserver);	
	}
 
	private class PurchaseObserverImpl extends PurchaseObserver {
		public PurchaseObserverImpl(Handler handler) {
			super(activity, handler);
		}

		/**
		 * Only SUCCESS adds 200 to the pending money, starting from 20 when the key is missing;
		 * update later moves it into the user's points.
		 */
		public void checkBuy(int suc,String billing_userid){
			switch(suc){
			case SUCCESS:
				SharedPreferences pref = activity.getSharedPreferences(
						"preference", Context.MODE_PRIVATE );
				SharedPreferences.Editor editor = pref.edit();
				editor.putInt(PLAYER_MONEY,pref.getInt(PLAYER_MONEY,20) + 200); 
				editor.commit();
				break;
			default:
				break;
			}

		}

		@Override
		public void onBillingSupported(final boolean supported) {
			Log.i(TAG, "supported: " + supported);
			if (!supported) {
				Toast.makeText(activity, "Billing Not Supported.", Toast.LENGTH_LONG).show();
			}
		}

		@Override
		public void onPurchaseStateChange(final BillingConsts.PurchaseState purchaseState, final String itemId,
				final int quantity, final long purchaseTime, final String developerPayload) {
			Log.i(TAG, "onPurchaseStateChange() itemId: " + itemId + " " + purchaseState);
						
			// Credits the money first, then reports the purchase, trying up to 10 times 5 seconds
			// apart, which can hold this callback for about 50 seconds.
			if (purchaseState == BillingConsts.PurchaseState.PURCHASED) {
				 checkBuy(SUCCESS,itemId);	    
				 
				 // if inserting the information into the DB fails, retry up to 10 times
				 for (int i = 0; i < 10; i++) {
					 if (insertPurchaseInfoIntoDB(getDeviceId(), itemId)) {
						 break;
					 }
					 else {
						 try {
							 Thread.sleep(5000);
						 } catch (InterruptedException e) {
							 // Ignore
						 }
					 }
				 }
			} else if (purchaseState == BillingConsts.PurchaseState.CANCELED) {
				checkBuy(FAILURE,itemId);
				// if deleting the information from the DB fails, retry up to 10 times
				 for (int i = 0; i < 10; i++) {
					 if (deletePurchaseInfoFromDB(getDeviceId(), itemId)) {
						 break;
					 }
					 else {
						 try {
							 Thread.sleep(5000);
						 } catch (InterruptedException e) {
							 // Ignore
						 }
					 }
				 }
			} else if (purchaseState == BillingConsts.PurchaseState.REFUNDED) {
				checkBuy(FAILURE,itemId);
				 // if deleting the information from the DB fails, retry up to 10 times
				 for (int i = 0; i < 10; i++) {
					 if (deletePurchaseInfoFromDB(getDeviceId(), itemId)) {
						 break;
					 }
					 else {
						 try {
							 Thread.sleep(5000);
						 } catch (InterruptedException e) {
							 // Ignore
						 }
					 }
				 }
			}	
		}

		/**
		 * Only logs the outcome; money is credited in onPurchaseStateChange.
		 */
		@Override
		public void onRequestPurchaseResponse(final BillingRequestService.RequestPurchase request,
				final BillingConsts.ResponseCode responseCode) {
			Log.d(TAG, request.mProductId + ": " + responseCode);
			if (responseCode == BillingConsts.ResponseCode.RESULT_OK) {
				Log.i(TAG, "purchase was successfully sent to server");
				
			} else if (responseCode == BillingConsts.ResponseCode.RESULT_USER_CANCELED) {
				Log.i(TAG, "user canceled purchase");
			} else {
				Log.i(TAG, "purchase failed");
			}
		}

		@Override
		public void onRestoreTransactionsResponse(final BillingRequestService.RestoreTransactions request,
				final BillingConsts.ResponseCode responseCode) {
			if (responseCode == BillingConsts.ResponseCode.RESULT_OK) {
				Log.d(TAG, "completed RestoreTransactions request");
			} else {
				Log.d(TAG, "RestoreTransactions error: " + responseCode);
			}
		}	
	}
	
	private String getDeviceId() {
		return StageActivity.deviceID;
	}
	
	/**
	 * Posts the device id and reads the list_product_id array. On any error it logs and returns
	 * what was collected, possibly an empty list.
	 */
	private List<String> populateListProductId(String deviceId) {
		List<String> listId = new ArrayList<String>();
		 
		RestWebServiceClient restClient = new RestWebServiceClient("http://203.0.113.10:8080/samuraiwarriorweb/purchased_product_list.rs");	 
		List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();	
		nameValuePairs.add(new BasicNameValuePair("device_id",deviceId));
		
		String response = restClient.webPost("", nameValuePairs);
		
		try{
		      JSONObject jsonObj = (JSONObject) new JSONTokener(response).nextValue();
		      JSONArray arrayJson = jsonObj.getJSONArray("list_product_id");
		      
		      for (int i = 0; i < arrayJson.length(); i++) {
		    	  listId.add(arrayJson.getString(i));
		      }
		   }
		  catch(Exception e){
		        Log.d("Error: ", e.getMessage());
		   }
		
		return listId;
    }
	
	/**
	 * Returns true only for a non-null response. status starts true, so a response that does not
	 * parse or lacks status still counts as success.
	 */
	private boolean insertPurchaseInfoIntoDB(String deviceId, String productId) {
		RestWebServiceClient restClient = new RestWebServiceClient("http://203.0.113.10:8080/samuraiwarriorweb/purchase_insert.rs");	 
		List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();	
		nameValuePairs.add(new BasicNameValuePair("device_id",deviceId));
		nameValuePairs.add(new BasicNameValuePair("product_id",productId));
		
		String response = restClient.webPost("", nameValuePairs);
		
		boolean status = true;
		
		try{
		      JSONObject jsonObj = (JSONObject) new JSONTokener(response).nextValue();
		      status = jsonObj.getBoolean("status");
		   }
		  catch(Exception e){
		        Log.d("Error: ", e.getMessage());
		   }
		
		return response != null && status ? true:false;
	}
	
	/**
	 * Follows the same success rule as the insert, for removing a record.
	 */
	private boolean deletePurchaseInfoFromDB(String deviceId, String productId) {
		RestWebServiceClient restClient = new RestWebServiceClient("http://203.0.113.10:8080/samuraiwarriorweb/purchase_delete.rs");	 
		List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();	
		nameValuePairs.add(new BasicNameValuePair("device_id",deviceId));
		nameValuePairs.add(new BasicNameValuePair("product_id",productId));
		
		String response = restClient.webPost("", nameValuePairs);
		
		boolean status = true;
		
		try{
		      JSONObject jsonObj = (JSONObject) new JSONTokener(response).nextValue();
		      status = jsonObj.getBoolean("status");
		   }
		  catch(Exception e){
		        Log.d("Error: ", e.getMessage());
		   }
		
		return response != null && status ? true:false;
	}

}
