/*
 * Stand-in for the maker's cross-promotion screen, an ad service (stubs/): it only says what it
 * is. Back closes it.
 */
package com.beldavan.more;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public class MoreActivity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		TextView view = new TextView(this);
		view.setTextSize(20);
		view.setText("More games\n\nThis screen stands in for the cross-promotion of other games, an ad service that is not part of this build.");
		setContentView(view);
	}
}
