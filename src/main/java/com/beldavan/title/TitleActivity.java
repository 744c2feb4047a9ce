/*
 * Runs the full-screen title screen, where the player enters a name and picks start, ranking, more
 * or buy. It hands control back by writing a scene number into the private "preference" store and
 * finishing. onCreate reads the locale country and the display size, derives scale ratios against
 * a 480x854 design, inflates the title layout and lets TitleLayout place its views from those
 * ratios, then sets up billing. PurchaseObserverImpl credits coins in the same store when a
 * purchase completes, and retries small JSON POSTs to keep a remote purchase record in step.
 */
package com.beldavan.title;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.Display;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.Toast;

import com.beldavan.android.utility.RestWebServiceClient;
import com.beldavan.billing.BillingConsts;
import com.beldavan.billing.BillingRequestService;
import com.beldavan.billing.PurchaseObserver;
import com.beldavan.billing.ResponseHandler;
import com.beldavan.more.MoreActivity;
import com.beldavan.samuraiwarrior.Analytics;
import com.beldavan.samuraiwarrior.R;
import com.google.android.apps.analytics.GoogleAnalyticsTracker;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;

public class TitleActivity extends Activity {

	public static final String TAG = "";

	/** Constant */
	public static final float XPERIA_WIDTH = 480;
	/**
	 * Design resolution that every TitleLayout coordinate is written against; display pixels
	 * divided by these give the scale ratios.
	 */
	public static final float XPERIA_HEIGHT = 854;
	/** End Constant */
	
	private int disp_width = 0;
	/**
	 * Zero until getDisplaySize and getDisplayRatio run in onCreate, so ratios read before then
	 * would scale every view to zero.
	 */
	private int disp_height = 0;
	private float ratio_width = 0;
	private float ratio_height = 0;
	/**
	 * ISO country code of the configuration locale, set by setCountry(); empty when the locale
	 * carries no country.
	 */
	private String country = "";
	
	/** for billing */
	private BillingRequestService mBillingService;
    /**
     * Created in initBilling from onCreate, so it is bound to the main thread's looper.
     */
    private Handler mHandler;
    private PurchaseObserverImpl mPurchaseObserver;
	/** end for billing */
	
	Analytics tracker;
	
	/** constant for update */
	public static final int SUCCESS = 0;
	/**
	 * Result codes passed to checkBuy; only SUCCESS changes the coin balance.
	 */
	public static final int FAILURE = 1;;

	/** VariableGetter Method */
	public void getDisplaySize(){
		WindowManager wm = (WindowManager)getSystemService(Context.WINDOW_SERVICE);
		Display disp = wm.getDefaultDisplay();
		setDispWidth(disp.getWidth());
		setDispHeight(disp.getHeight());
	}
	
	public void getDisplayRatio(){
		getDisplaySize();
		// Float division against the design size: a 720x1280 display gives 720/480 = 1.5 wide and
		// 1280/854 ≈ 1.499 high.
		setRatioWidth(getDispWidth()/XPERIA_WIDTH);
		setRatioHeight(getDispHeight()/XPERIA_HEIGHT);
	}
	
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, so this comes first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        
        setCountry();
        // Size and ratios must be set before TitleLayout is built, since it multiplies every
        // position and size by them.
        getDisplaySize();
        getDisplayRatio();
        
        setContentView(R.layout.title);
        // The helper looks its views up in the content set just above, so it has to follow
        // setContentView.
        new TitleLayout(this);
        
        tracker = new Analytics(GoogleAnalyticsTracker.getInstance(),TitleActivity.this);
        tracker.trackPageView("Title");
        
        // Billing is set up last; buttonBuy relies on mBillingService created here.
        initBilling();
    }
    
    @Override
    public void onResume(){
    	super.onResume();
    	SharedPreferences pref = getSharedPreferences("preference",Context.MODE_PRIVATE);
		// Scene 1, also the default when nothing is stored, keeps the title screen; any other
		// value was written by a button or the back key, so the activity closes instead of showing
		// again.
		int scene = pref.getInt("scene", 1);
		if(scene != 1){
			finish();
		}
		else{
			tracker.trackPageView("Title");
		}
    }
    
    public void buttonStart(View v){
    	tracker.trackEvent("Title", "Click", "Title_Start", 1);
    	EditText edit = (EditText)findViewById(R.id.editText_edit);
		String str = edit.getText().toString();
		// An empty field is refused with a dialog; any non-empty text, even spaces only, is saved
		// as the name, and scene 2 is stored before finishing.
		if(str.length() != 0){
			SharedPreferences pref = getSharedPreferences("preference",Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = pref.edit();
			editor.putString("name", str);
			editor.putInt("scene", 2);
			editor.commit();
			finish();
		}
		else {
			showDialog("Error", "Input name");
		}
    }
    
    public void buttonRanking(View v){
    	tracker.trackEvent("Title", "Click", "Title_Ranking", 1);
    	EditText edit = (EditText)findViewById(R.id.editText_edit);
		String str = edit.getText().toString();
		// Same check as buttonStart, but it stores scene 4; the name and the scene go in two
		// separate commits.
		if(str.length() != 0){
			SharedPreferences pref = getSharedPreferences("preference",Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = pref.edit();
			editor.putString("name", str);
			editor.commit();
			editor.putInt("scene", 4);
			editor.commit();
			finish();
		}
		else {
			showDialog("Error", "Input name");
		}
    }
    
    public void buttonMore(View v){
    	tracker.trackEvent("Title", "Click", "Title_More", 1);
    	Intent intent = new Intent(TitleActivity.this, MoreActivity.class);
		startActivity(intent);
    }
    
    public void buttonBuy(View v){
    	tracker.trackEvent("Title", "Click", "Title_Buy", 1);
    	try{
    		SharedPreferences pref2 = getSharedPreferences("preference", Context.MODE_PRIVATE);
        	// Coin balance under the shared key, 10 when unset. The purchase request is sent only
        	// while balance+100 is at most 1000: 900 passes (1000), 901 does not, and nothing is
        	// shown then.
        	int user_money = pref2.getInt("com.beldavan.stageview.player_maney", 10);
        	if(user_money+100 <= 1000){
        		mBillingService.doRequestPurchase("130_point_100_200", null);
        	}
        	
    	}
    	catch(Exception e){
    		// Any exception thrown while reading the balance or sending the request ends up here
    		// as a connection failure dialog.
    		showDialog("Failure", "Connection Failure!");
    	}
    }
    
   @Override 
	public boolean dispatchKeyEvent(KeyEvent event) {
		if (event.getAction() == KeyEvent.ACTION_DOWN) {
			switch (event.getKeyCode()) {
			// Back on key-down stores scene 5 and finishes; the event is still passed to super
			// afterwards.
			case KeyEvent.KEYCODE_BACK:
				SharedPreferences pref = getSharedPreferences("preference", Context.MODE_PRIVATE);
				SharedPreferences.Editor editor = pref.edit();
				editor.putInt("scene", 5);
				editor.commit();
				finish();
				break;
			default:
				break;
			}
		}
 
		return super.dispatchKeyEvent(event);
	}
   

	@Override
	public void onDestroy() {
        super.onDestroy();
	}
	
	/**
	 * Overloads Activity.showDialog(int) by signature; builds a new single-button alert on each
	 * call.
	 */
	public void showDialog(String title,String text){
		AlertDialog.Builder ad = new AlertDialog.Builder(this);
		ad.setTitle(title);
		ad.setMessage(text);
		ad.setPositiveButton("OK",null);
		ad.show();
	}


    //********** Setter & Getter **********//
	
	public void setDispWidth(int disp_width){
		this.disp_width = disp_width;
	}

	public int getDispWidth(){
		return disp_width;
	}

	public void setDispHeight(int disp_height){
		this.disp_height = disp_height;
	}
	
	public int getDispHeight(){
		return disp_height;
	}

	public void setRatioWidth(float ratio_width){
		this.ratio_width = ratio_width;
	}
	
	public float getRatioWidth(){
		return ratio_width;
	}

	public void setRatioHeight(float ratio_height){
		this.ratio_height = ratio_height;
	}
	
	public float getRatioHeight(){
		return ratio_height;
	}
	
    public void setCountry(){
    	country = this.getResources().getConfiguration().locale.getCountry();
    }
    
    public void setCountry(String country){
    	this.country = country;
    }
    
    public String getCountry(){
    	return country;
    }
    
    /** for Billing */
    public void initBilling(){
    	mBillingService = new BillingRequestService();
        mBillingService.setContext(this);
        mHandler = new Handler();
        // The observer gets the main-thread handler and is registered with ResponseHandler, which
        // is where billing results reach it.
        mPurchaseObserver = new PurchaseObserverImpl( mHandler );
        ResponseHandler.register(mPurchaseObserver);
    }

    private String getDeviceId_2(){
		// getDeviceId needs the phone-state permission and can return null without telephony; the
		// value becomes device_id in the purchase record requests.
		TelephonyManager hoge = (TelephonyManager)getSystemService(TELEPHONY_SERVICE);
		String tmp = hoge.getDeviceId();
		return tmp;
    }

    /**
     * POSTs the device id and collects the strings in the list_product_id array; a parse failure
     * leaves the list with whatever was added before it, possibly nothing.
     */
    private List<String> populateListProductId(String deviceId){
    	List<String> listId = new ArrayList<String>();
    	RestWebServiceClient restClient =  new RestWebServiceClient("http://203.0.113.13:8080/samuraiwarriorweb/purchased_product_list.rs");
    	
		List<NameValuePair> nameValuePairs;
		nameValuePairs = new ArrayList<NameValuePair>();
		nameValuePairs.add(new BasicNameValuePair("device_id", deviceId));
		
		String response = restClient.webPost(TAG, nameValuePairs);
		
		try {
			Object returnObj = new JSONTokener(response).nextValue();
			JSONObject obj = (JSONObject)returnObj;
			JSONArray arrayJson = obj.getJSONArray("list_product_id");
			for (int i = 0; i < arrayJson.length(); i++){
				listId.add(arrayJson.getString(i));
			}
		} catch (Exception e) {
			Log.d("Error: ", e.getMessage());
		}
		
    	return listId;
    }
    
    /**
     * Returns false only when the reply is null or its status is false; a non-null reply that
     * cannot be read as an object with a boolean status keeps status at its initial true.
     */
    private boolean insertPurchaseInfoIntoDB(String deviceId, String productId){
    	RestWebServiceClient restClient =  new RestWebServiceClient("http://203.0.113.13:8080/samuraiwarriorweb/purchase_insert.rs");
    	
		List<NameValuePair> nameValuePairs;
		nameValuePairs = new ArrayList<NameValuePair>();
		nameValuePairs.add(new BasicNameValuePair("device_id", deviceId));
		nameValuePairs.add(new BasicNameValuePair("product_id", productId));

		String response = restClient.webPost(TAG, nameValuePairs);
		boolean status = true;
		try {
			Object returnObj = new JSONTokener(response).nextValue();
			JSONObject obj = (JSONObject)returnObj;
			status = obj.getBoolean("status");
		} catch (Exception e) {
			Log.d("Error: ", e.getMessage());
		}
    	return response != null && status;
    }

    /**
     * Same request and result rules as insertPurchaseInfoIntoDB, sent to the delete endpoint.
     */
    private boolean deletePurchaseInfoFromDB(String deviceId, String productId){
    	RestWebServiceClient restClient =  new RestWebServiceClient("http://203.0.113.13:8080/samuraiwarriorweb/purchase_delete.rs");
    	
		List<NameValuePair> nameValuePairs;
		nameValuePairs = new ArrayList<NameValuePair>();
		nameValuePairs.add(new BasicNameValuePair("device_id", deviceId));
		nameValuePairs.add(new BasicNameValuePair("product_id", productId));

		String response = restClient.webPost(TAG, nameValuePairs);
		boolean status = true;
		try {
			Object returnObj = new JSONTokener(response).nextValue();
			JSONObject obj = (JSONObject)returnObj;
			status = obj.getBoolean("status");
		} catch (Exception e) {
			Log.d("Error: ", e.getMessage());
		}
    	return response != null && status;
    }

    /**
     * Handles the billing callbacks for this activity.
     */
    private class PurchaseObserverImpl extends PurchaseObserver {

        public PurchaseObserverImpl(Handler handler) {
            super(TitleActivity.this, handler);
        }
        
        /**
         * SUCCESS adds 200 coins to the stored balance, using 20 when unset, so a first purchase
         * stores 220; FAILURE and any other code leave the balance unchanged.
         */
        public void checkBuy(int inInt, String inString) {
    		switch (inInt) {
    		// Attemp Success
    		case SUCCESS:
    			SharedPreferences preferences = getSharedPreferences("preference", Context.MODE_PRIVATE);
    			SharedPreferences.Editor editor = preferences.edit();
    			int money = preferences.getInt("com.beldavan.stageview.player_maney", 20);
    			editor.putInt("com.beldavan.stageview.player_maney", money+200);
    			editor.commit();
    			break;
    		// Attemp Failure
    		case FAILURE:
    			break;
    		}
    	}

        @Override
        public void onBillingSupported(boolean supported) {
            Log.i(TAG, "supported: " + supported);
            if (!supported) {
                Toast.makeText(getBaseContext(), "Billing Not Supported.",
                        Toast.LENGTH_LONG).show();
            }
        }

        @Override
        public void onPurchaseStateChange(BillingConsts.PurchaseState purchaseState,
                String itemId, int quantity, long purchaseTime,
                String developerPayload) {
            Log.i(TAG, "onPurchaseStateChange() itemId: " + itemId + " " + purchaseState);
           
            // The purchase is credited locally first, then the server record is attempted; the
            // credit stays even if every server attempt fails.
            if (purchaseState == BillingConsts.PurchaseState.PURCHASED) {
            	checkBuy(SUCCESS, itemId);
        		// retry up to 10 times, 5 seconds apart
        		int timeout = 0;
        		// Each failed call sleeps 5 s; after the 10th failure timeout reaches 10 and the
        		// loop ends without an 11th call, so at worst 10 requests and 50 s of sleep hold
        		// this thread.
        		while (timeout < 10 && !insertPurchaseInfoIntoDB(getDeviceId_2(), itemId)){
        			timeout++;
        			try {
        				Thread.sleep(5000);
        			} catch (InterruptedException e) {
        			}
        		}
            }
            else if (purchaseState == BillingConsts.PurchaseState.CANCELED){
            	// Canceled and refunded states leave the coin balance as it is and only retry
            	// removing the server record, with the same 10-try, 5 s loop.
            	checkBuy(FAILURE, itemId);
        		int timeout = 0;
        		while (timeout < 10 && !deletePurchaseInfoFromDB(getDeviceId_2(), itemId)){
        			timeout++;
        			try {
        				Thread.sleep(5000);
        			} catch (InterruptedException e) {
        			}
        		}
            }
            else if (purchaseState == BillingConsts.PurchaseState.REFUNDED){
            	checkBuy(FAILURE, itemId);
        		int timeout = 0;
        		while (timeout < 10 && !deletePurchaseInfoFromDB(getDeviceId_2(), itemId)){
        			timeout++;
        			try {
        				Thread.sleep(5000);
        			} catch (InterruptedException e) {
        			}
        		}
           }
        }

        @Override
        public void onRequestPurchaseResponse(BillingRequestService.RequestPurchase request,
                BillingConsts.ResponseCode responseCode) {
            // Only logs whether the purchase request was sent; coins change solely in
            // onPurchaseStateChange.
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
        public void onRestoreTransactionsResponse(BillingRequestService.RestoreTransactions request,
                BillingConsts.ResponseCode responseCode) {
            // Logs only; no restored purchase is credited here.
            if (responseCode == BillingConsts.ResponseCode.RESULT_OK) {
                Log.d(TAG, "completed RestoreTransactions request");
            } else {
                Log.d(TAG, "RestoreTransactions error: " + responseCode);
            }
        }
    }   
}
