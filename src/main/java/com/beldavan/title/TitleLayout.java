/*
 * Sizes and places the title screen's views by scaling coordinates drawn for 480x854 by the
 * activity's width and height ratios, and wires up the name field. It must be built after
 * TitleActivity has set its content view and ratios, because it looks each view up in that content
 * and multiplies by those ratios. The name field starts from the stored name or a default. On the
 * keyboard's done action it prompts for a name, asks to confirm a change, or does nothing.
 * Confirmed names go into the same "preference" store the activity's buttons write.
 */
package com.beldavan.title;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsoluteLayout;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.beldavan.samuraiwarrior.R;

public class TitleLayout {
	
	/** Constant */
	public static final String DEFAULT_NAME = "Player";
	
	/**
	 * Same value as the platform's ViewGroup.LayoutParams.WRAP_CONTENT.
	 */
	public static final int WRAP_CONTENT = -2;
	
	public static final int NAME_X = 0;
	public static final int NAME_Y = 427;
	public static final int NAME_WIDTH = 480;
	public static final int NAME_HEIGHT = WRAP_CONTENT;
	
	public static final int BUTTON_GROUP_X = 0;
	/**
	 * Design layout from top to bottom: title at 170, name at 427, banner from 512 to 597, two
	 * full-width buttons from 597, then the half-width pair from 767.8 to 853.2, just inside the
	 * 854 height.
	 */
	public static final int BUTTON_GROUP_Y = 597;
	public static final int BUTTON_GROUP_WIDTH = 480;
	public static final int BUTTON_GROUP_HEIGHT = 170;
	
	public static final int TITLE_X = 0;
	public static final int TITLE_Y = 170;
	public static final int TITLE_WIDTH = 480;
	public static final int TITLE_HEIGHT = WRAP_CONTENT;

	public static final int ADLANTIS_X = 0;
	public static final int ADLANTIS_Y = 512;
	public static final int ADLANTIS_WIDTH = 480;
	public static final int ADLANTIS_HEIGHT = 85;
	
	public static final int MEDIBA_X = 0;
	public static final int MEDIBA_Y = 512;
	public static final int MEDIBA_WIDTH = 480;
	public static final int MEDIBA_HEIGHT = 85;
	/** End Constant */
	
	private TitleActivity activity;
	
	/** variable */
	private int title_x = 0;
	/**
	 * Fields start at design values and are overwritten with scaled values in the constructor.
	 */
	private int title_y = TITLE_Y;
	private int title_width = TITLE_WIDTH;
	private int title_height = WRAP_CONTENT;

	private int name_x = 0;
	private int name_y = NAME_Y;
	private int name_width = NAME_WIDTH;
	private int name_height = WRAP_CONTENT;
	
	private int adlantis_x = 0;
	private int adlantis_y = ADLANTIS_Y;
	private int adlantis_width = ADLANTIS_WIDTH;
	private int adlantis_height = ADLANTIS_HEIGHT;
	
	private int mediba_x = 0;
	private int mediba_y = MEDIBA_Y;
	private int mediba_width = MEDIBA_WIDTH;
	private int mediba_height = MEDIBA_HEIGHT;
	
	private int buttonGroup_x = 0;
	private int buttonGroup_y = BUTTON_GROUP_Y;
	private int buttonGroup_width = BUTTON_GROUP_WIDTH;
	private int buttonGroup_height = BUTTON_GROUP_HEIGHT;
	
	public TitleLayout(Context context){
		activity = (TitleActivity)context;
		
		title_x = (int)(TITLE_X * activity.getRatioWidth());
		// Scaled values are truncated: with a height ratio of 1.5, y 170 becomes 255 and 597
		// becomes 895.
		title_y = (int)(TITLE_Y * activity.getRatioHeight());
		title_width = (int)(TITLE_WIDTH * activity.getRatioWidth());
		title_height = (int)(WRAP_CONTENT * activity.getRatioHeight());
		
		LinearLayout linearLayout_title = (LinearLayout)activity.findViewById(R.id.linearLayout_title);
        linearLayout_title.setLayoutParams(new AbsoluteLayout.LayoutParams(title_width, title_height, title_x, title_y));

		name_x = (int)(NAME_X * activity.getRatioWidth());
		name_y = (int)(NAME_Y * activity.getRatioHeight());
		name_width = (int)(NAME_WIDTH * activity.getRatioWidth());
		name_height = (int)(WRAP_CONTENT * activity.getRatioHeight());

		LinearLayout linearLayout_name = (LinearLayout)activity.findViewById(R.id.linearLayout_name);
		linearLayout_name.setLayoutParams(new AbsoluteLayout.LayoutParams(name_width, name_height, name_x, name_y));
		
		buttonGroup_x = (int)(BUTTON_GROUP_X * activity.getRatioWidth());
		buttonGroup_y = (int)(BUTTON_GROUP_Y * activity.getRatioHeight());
		buttonGroup_width = (int)(BUTTON_GROUP_WIDTH * activity.getRatioWidth());
		buttonGroup_height = (int)(BUTTON_GROUP_HEIGHT * activity.getRatioHeight());
		
		LinearLayout buttonGroup = (LinearLayout)activity.findViewById(R.id.linearLayout_button);
		buttonGroup.setLayoutParams(new AbsoluteLayout.LayoutParams(buttonGroup_width, buttonGroup_height, buttonGroup_x, buttonGroup_y));

		Button button_start = (Button)activity.findViewById(R.id.button_start);
        // Each row is 85.4 design units high, so two rows make the 170.8 offset used for the
        // half-width row below.
        button_start.setLayoutParams(new LinearLayout.LayoutParams(buttonGroup_width, (int)(85.4*activity.getRatioHeight())));
		
		Button button_ranking = (Button)activity.findViewById(R.id.button_ranking);
		button_ranking.setLayoutParams(new LinearLayout.LayoutParams(buttonGroup_width, (int)(85.4*activity.getRatioHeight())));
		
		LinearLayout buttonGroupMin = (LinearLayout)activity.findViewById(R.id.linearLayout_buttonDouble);
		// Positioned by offset from the scaled button group y rather than by its own constant.
		buttonGroupMin.setLayoutParams(new AbsoluteLayout.LayoutParams(buttonGroup_width, (int)(85.4*activity.getRatioHeight()), buttonGroup_x, buttonGroup_y+(int)(170.8*activity.getRatioHeight())));
		
		Button button_more = (Button)activity.findViewById(R.id.button_more);
		// Each gets half the scaled group width, so a group 720 wide gives 360 per button.
		button_more.setLayoutParams(new LinearLayout.LayoutParams((int)(buttonGroup_width*0.5), (int)(85.4*activity.getRatioHeight())));
		
		Button button_buy = (Button)activity.findViewById(R.id.button_buy);
		button_buy.setLayoutParams(new LinearLayout.LayoutParams((int)(buttonGroup_width*0.5), (int)(85.4*activity.getRatioHeight())));
		
		String name = activity.getSharedPreferences("preference",Context.MODE_PRIVATE).getString("name", "");
		final EditText edit = (EditText)activity.findViewById(R.id.editText_edit);
		// A stored name is shown as it is; an empty or missing one shows the default, which
		// reaches the store only through a later save.
		if(!name.equalsIgnoreCase("")){
			edit.setText(name);
		}
		if(name.equalsIgnoreCase("")){
			edit.setText(DEFAULT_NAME);
		}
		edit.setOnEditorActionListener(new TextView.OnEditorActionListener(){

			@Override
			public boolean onEditorAction(TextView v, int actionId,
					KeyEvent event) {
				boolean decision = false;
				// Only the done action is handled: empty text shows the nameless prompt (true),
				// text that differs from the stored name ignoring case goes to nameCheck, and
				// unchanged text returns false, so the action is not consumed.
				if(actionId == EditorInfo.IME_ACTION_DONE){
					
					String str = edit.getText().toString();
					
					SharedPreferences pref = activity.getSharedPreferences("preference",Context.MODE_PRIVATE);
					String oldName = pref.getString("name", "");
					
					if(str.equalsIgnoreCase(oldName)){
						decision = false;
					}
					if(str.equalsIgnoreCase("")){
						decision = nameless();
					}
					else if(!str.equalsIgnoreCase(oldName)){
						decision = nameCheck();
					}
				}
				
				return decision;
			}
		});
		
		edit.setOnFocusChangeListener(new View.OnFocusChangeListener(){

			@Override
			public void onFocusChange(View v, boolean hasFocus) {
					// Losing focus hides the soft keyboard; focusability is restored on every
					// change because the dialog buttons turn it off to drop focus.
					if(hasFocus == false){
						InputMethodManager imm = (InputMethodManager)activity.getSystemService(Context.INPUT_METHOD_SERVICE);
						imm.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.RESULT_UNCHANGED_SHOWN);
					}
					edit.setFocusable(true);
					edit.setFocusableInTouchMode(true);
			}
			
		});
		
		adlantis_x = (int)(ADLANTIS_X * activity.getRatioWidth());
		adlantis_y = (int)(ADLANTIS_Y * activity.getRatioHeight());
		adlantis_width = (int)(ADLANTIS_WIDTH * activity.getRatioWidth());
		adlantis_height = (int)(ADLANTIS_HEIGHT * activity.getRatioHeight());

		LinearLayout adlantis = (LinearLayout)activity.findViewById(R.id.linearLayout_Adlantis);
        adlantis.setLayoutParams(new AbsoluteLayout.LayoutParams(adlantis_width, adlantis_height, adlantis_x, adlantis_y));
	}
	
	public boolean nameCheck(){
		final EditText edit = (EditText)activity.findViewById(R.id.editText_edit);
		
		final String str = edit.getText().toString();
		
		SharedPreferences pref = activity.getSharedPreferences("preference",Context.MODE_PRIVATE);
		String oldName = pref.getString("name", "");
		
		// show() does not wait for the dialog, so this method returns before either button is
		// pressed.
		new AlertDialog.Builder(activity)
		.setIcon(R.drawable.icon)
		.setTitle("Look!")
		.setMessage("Change name ?")
		.setPositiveButton("Yes", new DialogInterface.OnClickListener(){
			
			@Override
			public void onClick(DialogInterface dialog, int whichButton) {

				SharedPreferences pref = activity.getSharedPreferences("preference",Context.MODE_PRIVATE);
				SharedPreferences.Editor editor = pref.edit();
				editor.putString("name", str);
				editor.commit();
				// Turning focusability off drops the current focus, which fires the listener that
				// hides the keyboard; touch-mode focus is turned back on so the field can be
				// tapped again.
				edit.setFocusable(false);
				edit.setFocusableInTouchMode(true);
			}
		})
		.setNegativeButton("No", new DialogInterface.OnClickListener(){
			
			@Override
			public void onClick(DialogInterface dialog, int whichButton) {
				SharedPreferences pref = activity.getSharedPreferences("preference",Context.MODE_PRIVATE);
				String oldName = pref.getString("name", "");
				// No puts the stored name back into the field, discarding the edit.
				edit.setText(oldName);

				edit.setFocusable(false);
				edit.setFocusableInTouchMode(true);
			}
		})
		.show();
		
		boolean decision = false;
		// The result reflects only whether the text differs from the stored name ignoring case,
		// not which button is pressed.
		if(oldName.equalsIgnoreCase(str)){
			decision = false;
		}
		if(!oldName.equalsIgnoreCase(str)){
			decision = true;
		}
		return decision;
	}
	
	/**
	 * Shows an alert asking for a name whose button does nothing, and returns true so the done
	 * action counts as handled.
	 */
	public boolean nameless(){
		new AlertDialog.Builder(activity)
		.setIcon(R.drawable.icon)
		.setTitle("Look!")
		.setMessage("Input name")
		.setPositiveButton("Yes", new DialogInterface.OnClickListener(){
			
			@Override
			public void onClick(DialogInterface dialog, int whichButton) {
			}
		})
		.show();
		
		return true;
	}
}
