/*
 * Shows an in-game inventory panel that lays out ten equal rows inside a frame and draws the
 * player's credit, weapon and item counts and remaining enemies. Touching an owned item's icon
 * lets the player spend one of it. Counts come from a U2iDao keyed by item ids 1–6 and 11–12 and
 * are cached in item_num. A touch-down routed through eventAction marks the chosen id in use_flg
 * and opens a confirm dialog; its Ok button sets use_flg[0], and the next update call decrements
 * the stored count, changes the player's arms or life, clears the flags and reloads the cache. The
 * last row acts as a back button that update turns into a scene change.
 */
package com.games.gameObject2;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;

import com.beldavan.stage.Graphics;
import com.beldavan.stage.ImageRegister;
import com.beldavan.stage.StageView;
import com.games.database.U2iDao;
import com.games.database.UserDao;
import com.games.database.dto.Item;
import com.games.database.dto.U2i;
import com.games.database.dto.User;

import java.util.List;

/**
 *  place Panel01 on the game
 *
 */
public class Panel01 extends RectangleGameObject {

	/**
	 * Drives the button array size, the row height (panel height / nbRows) and the icon size; the
	 * last row (index nbRows-1) is the back button, so changing this value moves it.
	 */
	private int nbRows = 10;

//	common
	private User user = null;
	private List<Item> items = null;
	private Item item = null;
	private List<U2i> u2is = null;
	private U2iDao u2idao = null;
	private U2i u2i = null;

	/**
	 * One full-width strip per row, stacked downward; rows 3, 4 and 5 hold weapon icons and row 7
	 * holds item icons, each split into left and right halves at the row's getx().
	 */
	private RectangleGameObject[] item_button;  // panel buttons
	/**
	 * True for the rows under the current touch-down; draw reads it for highlighting and update
	 * reads the last entry for the back action.
	 */
	private boolean[]  button_on_flg;  // if button on touch, flag on

	/**
	 * Only ids 1–6 and 11–12 are loaded and all other slots stay 0, so the array must stay longer
	 * than the largest id (12).
	 */
	private int[] item_num; // item counts, indexed by item id
	/**
	 * Slot 0 is the confirmation from the dialog's Ok button; slots 1–12 mark which item the last
	 * touch-down picked, and at most one of them is set per touch because hitDownAction uses an
	 * else-if chain.
	 */
	private boolean use_flg[];

    /**
     * Set after an item is spent so that update reloads the user and all counts in the same call.
     */
    boolean reload_flg;

    private RectangleGameObject item_icon01, item_icon02, item_icon03;
    private RectangleGameObject item_icon04, item_icon05, item_icon06;
    private RectangleGameObject item_icon11, item_icon12;

    /**
     * constructor
     *
     */
	public Panel01(GameObject frame, Context context){

        // The panel is anchored at the frame's x and y with 95% of its width and height; e.g. a
        // 1000-high frame gives a 950-high panel and 95-high rows.
        super(frame.getx(), frame.gety(),
			  frame.getw()*0.95f, frame.geth()* 0.95f );

        this.setImageId(ImageRegister.FILTER_BLACK);

     // button location and size
        float  button_h = geth()/nbRows ;

        item_button = new RectangleGameObject[nbRows];
        // The first row is offset by half a row from getImagey(), and each later row's y is the
        // previous row's y plus button_h, so the ten rows fill the panel height.
        item_button[0] = new RectangleGameObject(getx(),getImagey() + button_h/2,
				                           getw(),  button_h  );

        for ( int i = 1; i < nbRows; i++ ){
        	item_button[i] = new RectangleGameObject(getx(), item_button[i-1].gety() +button_h,
        			                                 getw(), button_h);
        }

        //  boolean flag buttons
        button_on_flg = new boolean[nbRows];
        for ( int i = 0; i < nbRows; i++ ){
        	button_on_flg[i] = false;
        }


        // Loaded here and again on each reload; draw reads its point value for the credit line, so
        // it must be non-null before the first draw.
        user = new UserDao(context).load(User.MAIN_USER_ID);

        item_num = new int[20];
        for( int i=0; i<item_num.length; i++ ){
        	item_num[i] = 0;
        }

        u2idao = new U2iDao(context);

        // Each load returns the stored record for that id, and the count is read directly from it.
        item_num[1] = u2idao.load(1L).getU2iNumber();
        item_num[2] = u2idao.load(2L).getU2iNumber();
        item_num[3] = u2idao.load(3L).getU2iNumber();
        item_num[4] = u2idao.load(4L).getU2iNumber();
        item_num[5] = u2idao.load(5L).getU2iNumber();
        item_num[6] = u2idao.load(6L).getU2iNumber();
        item_num[11] = u2idao.load(11L).getU2iNumber();
        item_num[12] = u2idao.load(12L).getU2iNumber();

        reload_flg = false;

        // item icons: left column (xx0) and right column (xx1)
        float xx0, xx1;
        float icon_size ;
        // Icons use this row height scaled by 0.9 below, e.g. 95 gives 85.5, so each fits inside a
        // row with a margin.
        icon_size = geth()/nbRows ;
        // Left-column icons start from getImagex() and right-column icons from getx(), matching
        // the left/right split that hitDownAction tests.
        xx0 = getImagex() + icon_size/2;
        xx1 = getx()      + icon_size/2;


        item_icon01 = new RectangleGameObject(xx0 ,
        		                              item_button[3].gety() ,
        		                              icon_size * 0.9f, icon_size * 0.9f);

        item_icon02 = new RectangleGameObject(xx1 ,
                                              item_button[3].gety() ,
        		                              icon_size * 0.9f, icon_size * 0.9f);

        item_icon03 = new RectangleGameObject(xx0 ,
                                              item_button[4].gety() ,
        		                              icon_size * 0.9f, icon_size * 0.9f);

        item_icon04 = new RectangleGameObject(xx1 ,
                                              item_button[4].gety() ,
        		                              icon_size * 0.9f, icon_size * 0.9f);

        item_icon05 = new RectangleGameObject(xx0 ,
                                              item_button[5].gety() ,
        		                              icon_size * 0.9f, icon_size * 0.9f);

        item_icon06 = new RectangleGameObject(xx1 ,
                                              item_button[5].gety() ,
        		                              icon_size * 0.9f, icon_size * 0.9f);


        item_icon11 = new RectangleGameObject(xx0 ,
                                              item_button[7].gety() ,
        		                              icon_size * 0.9f, icon_size * 0.9f);

        item_icon12 = new RectangleGameObject(xx1 ,
                                              item_button[7].gety() ,
        		                              icon_size * 0.9f, icon_size * 0.9f);


        // Icon names follow item ids (01–06 for ids 1–6, 11–12 for ids 11–12), and draw prints
        // item_num[id] beside the matching icon.
        item_icon01.setImageId(ImageRegister.ICON_GLOVE);
        item_icon02.setImageId(ImageRegister.ICON_PIPE);
        item_icon03.setImageId(ImageRegister.ICON_GUN);
        item_icon04.setImageId(ImageRegister.ICON_BAZOOKA);
        item_icon05.setImageId(ImageRegister.ICON_KATANA);
        item_icon06.setImageId(ImageRegister.ICON_UNKNOWN);
        item_icon11.setImageId(ImageRegister.ICON_DRINK);
        item_icon12.setImageId(ImageRegister.ICON_BERGER);


      //  boolean flag buttons
        use_flg = new boolean[20];
        for ( int i = 0; i < 20; i++ ){
        	use_flg[i] = false;
        }

	}

// *************************************************************************************

	/**
	 * hit action
	 */
    public void eventAction( MotionEvent e, Context context )
    {
    	// Only events inside the whole panel are dispatched; touches outside it are ignored
    	// entirely, including ACTION_UP.
    	if( isHit( e.getX(), e.getY() ) )
    	{
    		switch (e.getAction())
			{
			case MotionEvent.ACTION_DOWN :
				hitDownAction( e, context );
				break;
			case MotionEvent.ACTION_UP :
				hitUpAction( e ) ;
				break;
			case MotionEvent.ACTION_MOVE :
				hitMoveAction( e );
				break;
			case MotionEvent.ACTION_CANCEL :
				hitCancelAction( e );
				break;

			}
		}
	}


    /**
     * when touch the button, button on
     * and open the dialog
     */
  public void hitDownAction( MotionEvent e, Context context )
  {
      // Flags are recomputed from scratch on each touch-down, so only rows under this touch stay
      // highlighted.
      for( int i=0; i<nbRows; i++ ){
            button_on_flg[i] = false ;
      }
      // touched button, on flag
      for( int i=0; i<nbRows; i++ ){
            if( item_button[i].isHit( e.getX(), e.getY() ) ){
                button_on_flg[i] = true ;
            }
      }

     //  initializes use_flg
      for (int i=0; i< use_flg.length; i++){
    	  use_flg[i] = false;
      }

      // if number of item is more than 0, use flag on
      if( e.getX() < (item_button[3].getx()) && item_button[3].isHit( e.getX(), e.getY() ) && item_num[1] > 0 ){
    	  use_flg[1] = true;
    	  // The dialog returns at once; the item is only spent later, when update sees use_flg[0]
    	  // set by Ok.
    	  openAlertDialog(context, 1);
      }
      else if( e.getX() > (item_button[3].getx()) && item_button[3].isHit( e.getX(), e.getY() ) && item_num[2] > 0 ){
    	  use_flg[2] = true;
    	  openAlertDialog(context, 2);
      }
      else if( e.getX() < (item_button[4].getx()) && item_button[4].isHit( e.getX(), e.getY() ) && item_num[3] > 0 ){
    	  use_flg[3] = true;
    	  openAlertDialog(context, 3);
      }
      else if( e.getX() > (item_button[4].getx()) && item_button[4].isHit( e.getX(), e.getY() ) && item_num[4] > 0 ){
    	  use_flg[4] = true;
    	  openAlertDialog(context, 4);
      }
      else if( e.getX() < (item_button[5].getx()) && item_button[5].isHit( e.getX(), e.getY() ) && item_num[5] > 0 ){
    	  use_flg[5] = true;
    	  openAlertDialog(context, 5);
      }
      else if( e.getX() > (item_button[5].getx()) && item_button[5].isHit( e.getX(), e.getY() ) && item_num[6] > 0 ){
    	  use_flg[6] = true;
    	  openAlertDialog(context, 6);
      }
      else if( e.getX() < (item_button[7].getx()) && item_button[7].isHit( e.getX(), e.getY() ) && item_num[11] > 0 ){
      	  use_flg[11] = true;
      	  openAlertDialog(context, 11);
      }
      else if( e.getX() > (item_button[7].getx()) && item_button[7].isHit( e.getX(), e.getY() ) && item_num[12] > 0 ){
    	  use_flg[12] = true;
      	  openAlertDialog(context, 12);
      }
  }


  /**
 	* hit up action
 	*/
  public void hitUpAction( MotionEvent e )
  {
      // Releasing clears every highlight, so the back button only acts if update runs between the
      // touch-down and this release.
      for( int i=0; i<nbRows; i++ ){
            button_on_flg[i] = false ;
      }
  }


  /**
  *  ************ hit move action *****************
  */
  public void hitMoveAction( MotionEvent e )
  {

  }


  /**
  *  ************ hit cancel action *****************
   */
   public void hitCancelAction( MotionEvent e )
   {

   }


   /**
    * draw panel
    */
   public void draw(Graphics g, Context context, int[] rest_enemy){
	   // The panel background is drawn first so that rows, text and icons appear on top of it.
	   super.draw(g);

	  for( int i=0; i<nbRows; i++ ){
		  // Rows 3, 4, 5 and 7 hold icons and stay black even when touched; any other touched row
		  // turns white.
		  if( button_on_flg[i] &&
		     (i != 3) && (i != 4) && (i != 5) && (i != 7) ){
			  item_button[i].setImageId(ImageRegister.FILTER_WHITE);
		  }else{
			  item_button[i].setImageId(ImageRegister.FILTER_BLACK);
		  }
		  item_button[i].draw(g);
	  }
	  // The last row is drawn a second time with the back-button image, over the filter drawn for
	  // it in the loop.
	  if( button_on_flg[nbRows-1] ){
		  item_button[nbRows-1].setImageId(ImageRegister.BUTTON_BACK_ON);
	  }else{
		  item_button[nbRows-1].setImageId(ImageRegister.BUTTON_BACK);
	  }
	  item_button[nbRows-1].draw(g);

	// credit button label
	  Paint paint = new Paint();
	  Canvas canvas = g.canvas;
	  int index;

	index = 1;
	paint.setColor( Color.argb(255, 255, 255, 0) );
	paint.setTextSize( item_button[index].geth() * 0.5f );
	// Text x is 5 pixels right of the row's getImagex() and y is getImageh() minus a third of the
	// row height; the labels below use the same vertical placement.
	canvas.drawText( "Credit:"+user.getUserPoint01(),
			         item_button[index].getImagex()+ 5.0f,
					 item_button[index].getImageh()-item_button[index].geth()/3,
					 paint );

	// Weapon message
	index = 2;
	paint.setColor( Color.argb(255, 255, 255, 0) );
    paint.setTextSize( item_button[index].geth() * 0.5f );
    canvas.drawText( "Arms:",
					 item_button[index].getImagex() + 1.0f,
					 item_button[index].getImageh()-item_button[index].geth()/3,
					 paint );

    canvas.drawText( "",
	 				 item_button[index].getx() + 1.0f,
	 				 item_button[index].getImageh()-item_button[index].geth()/3,
	 				 paint );


	// Item message
	index = 6;
	paint.setColor( Color.argb(255, 255, 255, 0) );
    paint.setTextSize( item_button[8].geth() * 0.5f );
    canvas.drawText( "Items:",
					item_button[index].getImagex() + 1.0f,
					item_button[index].getImageh()-item_button[index].geth()/3,
					paint );
    canvas.drawText( "",
			          item_button[index].getx() + 1.0f,
			          item_button[index].getImageh()-item_button[index].geth()/3,
			          paint );


 // rest enemys message
    index = 8;
	paint.setColor( Color.argb(255, 255, 255, 0) );
    paint.setTextSize( item_button[index].geth() * 0.5f );
    canvas.drawText( "Rest enemys:",
						 item_button[index].getImagex() + 1.0f,
						 item_button[index].getImageh()-item_button[index].geth()/3,
						 paint );
    // Prints the difference of the two entries, e.g. rest_enemy = {3, 10} prints 7.
    canvas.drawText( ""+(rest_enemy[1]-rest_enemy[0]),
		             item_button[index].getx() + 1.0f,
				     item_button[index].getImageh()-item_button[index].geth()/3,
				     paint );

	   // Icons are drawn after the row strips so the strips do not cover them.
	   item_icon01.draw(g);
	   item_icon02.draw(g);
	   item_icon03.draw(g);
	   item_icon04.draw(g);
	   item_icon05.draw(g);
	   item_icon06.draw(g);
	   item_icon11.draw(g);
	   item_icon12.draw(g);

	   index = 3;
		paint.setColor( Color.argb(255, 255, 255, 0) );
  	   paint.setTextSize( item_button[index].geth()*0.5f );
  	   // Each count is printed with the icon's getImagew() as x so the " × n" label follows its
  	   // icon. The values reflect the last reload of item_num.
  	   canvas.drawText( " × "+item_num[1],
  			           item_icon01.getImagew(),
  			           item_icon01.getImageh() - item_icon01.geth()/3,
				       paint );
  	   canvas.drawText( " × "+item_num[2],
                      item_icon02.getImagew(),
                      item_icon02.getImageh() - item_icon02.geth()/3,
			          paint );
  	   canvas.drawText( " × "+item_num[3],
                      item_icon03.getImagew(),
                      item_icon03.getImageh() - item_icon03.geth()/3,
			          paint );
  	   canvas.drawText( " × "+item_num[4],
                      item_icon04.getImagew(),
                      item_icon04.getImageh() - item_icon04.geth()/3,
			          paint );
  	   canvas.drawText( " × "+item_num[5],
                      item_icon05.getImagew(),
                      item_icon05.getImageh() - item_icon05.geth()/3,
			          paint );

  	   canvas.drawText( " × "+item_num[6],
                      item_icon06.getImagew(),
                      item_icon06.getImageh() - item_icon06.geth()/3,
			          paint );

  	   canvas.drawText( " × "+item_num[11],
                      item_icon11.getImagew(),
                      item_icon11.getImageh() - item_icon11.geth()/3,
			          paint );

  	   canvas.drawText( " × "+item_num[12],
                      item_icon12.getImagew(),
                      item_icon12.getImageh() - item_icon12.geth()/3,
			           paint );
   }


 // ***************************************************************************

   /**
    * update the panel
    */
   public void update(Player player, int[] scene_flg, Context context){

	   // Runs only after Ok. Since one item flag is set per touch, one stored count drops by 1.
	   // For ids 1–5 the player's arms switch to the matching weapon.
	   if( use_flg[0] ){  // if use_flag on
		  if(use_flg[1]){
			  u2i = u2idao.load(1L);
			  u2i.setU2iNumber(u2i.getU2iNumber()-1);
			  u2idao.save(u2i);
			  player.arms = Player.GROVE;
		  }
		  if(use_flg[2]){
			  u2i = u2idao.load(2L);
			  u2i.setU2iNumber(u2i.getU2iNumber()-1);
			  u2idao.save(u2i);
			  player.arms = Player.STICK;
		  }
		  if(use_flg[3]){
			  u2i = u2idao.load(3L);
			  u2i.setU2iNumber(u2i.getU2iNumber()-1);
			  u2idao.save(u2i);
			  player.arms = Player.GUN;
		  }

		  if(use_flg[4]){
			  u2i = u2idao.load(4L);
			  u2i.setU2iNumber(u2i.getU2iNumber()-1);
			  u2idao.save(u2i);
			  player.arms = Player.BAZOOKA;
		  }
		  if(use_flg[5]){
			  u2i = u2idao.load(5L);
			  u2i.setU2iNumber(u2i.getU2iNumber()-1);
			  u2idao.save(u2i);
			  player.arms = Player.KATANA;
		  }

		  if(use_flg[11]){
			  u2i = u2idao.load(11L);
			  u2i.setU2iNumber(u2i.getU2iNumber()-1);
			  u2idao.save(u2i);
			  // Id 11 adds half the maximum life to the current life, e.g. 40 with a maximum of
			  // 100 becomes 90; id 12 below sets life straight to the maximum.
			  player.setLife( player.life.getPoint() +player.life.getMaxPoint()/2);

		  }
		  if(use_flg[12]){
			  u2i = u2idao.load(12L);
			  u2i.setU2iNumber(u2i.getU2iNumber()-1);
			  u2idao.save(u2i);
			  player.setLife( player.life.getMaxPoint() );
		  }

	       // All flags, including the Ok flag, are cleared so the same item is not spent again on
	       // the next frame.
	       for (int i=0; i< use_flg.length; i++){
	    	  use_flg[i] = false;
	       }

	    	  reload_flg = true;

       }

	    // if quit button is on, quit canvas, scene_flg[0] = 0
	    if(button_on_flg[nbRows-1]){
		    // Switches the scene through the caller's array and clears the flag so the switch is
		    // requested only once per touch.
		    scene_flg[0] = StageView.GAME;
		    button_on_flg[nbRows-1] = false;
	    }

	    // if reload_flg = true, reload user and item number
	    if( reload_flg == true ){
	       // Rebuilds the whole cache from storage so the counts and credit shown by draw match
	       // the saved values.
	       user = new UserDao(context).load(User.MAIN_USER_ID);
	       for( int i=0; i<item_num.length; i++ ){ item_num[i] = 0; }
		   item_num[1] = u2idao.load(1L).getU2iNumber();
		   item_num[2] = u2idao.load(2L).getU2iNumber();
		   item_num[3] = u2idao.load(3L).getU2iNumber();
		   item_num[4] = u2idao.load(4L).getU2iNumber();
	       item_num[5] = u2idao.load(5L).getU2iNumber();
	       item_num[6] = u2idao.load(6L).getU2iNumber();
	       item_num[11] = u2idao.load(11L).getU2iNumber();
	       item_num[12] = u2idao.load(12L).getU2iNumber();

	       reload_flg = false;
	    }

    }

   /**
    * when hit button, open dialog
    */
    private void openAlertDialog(Context context, int item_id){
		String message;

		// Ids below 10 are weapons and ids 10 and above are consumables; this choice only changes
		// the dialog title.
		if( item_id < 10 ){
			message = "Change the weapon ?";
		} else {
			message = "Use a item ?";
		}

	    //  alert title display
	 	AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
	 	alertDialogBuilder.setTitle(message);

	 	// when positive button Ok, set use_flg[0] on
	 	alertDialogBuilder.setPositiveButton(" Ok ",
			new DialogInterface.OnClickListener(){
                @Override
				public void onClick(DialogInterface dialog, int which) {
					// Runs on the UI thread after the user taps Ok; update reads this flag on its
					// next call.
					use_flg[0] = true;
			    }
	    });

		// when negative button Cancel, cancelling this dialog
	 	// if cancelling, do nothing
	 	alertDialogBuilder.setNegativeButton("Cancel",
			new DialogInterface.OnClickListener() {
                @Override
				public void onClick(DialogInterface dialog, int which) {
			    }
	 	});

	 	// Dismissing with back or an outside tap behaves like Cancel: use_flg[0] stays false and
	 	// nothing is spent.
	 	alertDialogBuilder.setCancelable(true);

		//  create alert dialog
		AlertDialog alertDialog = alertDialogBuilder.create();

		//  show it
		alertDialog.show();
    }

}
