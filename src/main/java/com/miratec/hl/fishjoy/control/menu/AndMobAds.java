/*
 * Shows a banner ad in a top-aligned layout placed over the activity's content, and changes its
 * visibility by posting to a shared handler. It also shows a rate dialog at most once per install.
 * Whether that dialog has appeared is stored as a one-byte record 1 in the RecordStore named by
 * STR_RMS. showRateDialog sets rateContext before reading or saving, because RecordStore opens its
 * files through that context. languageType selects the entry of each text array and must be 0 or
 * 1.
 */
package com.miratec.hl.fishjoy.control.menu;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

public class AndMobAds {
    /**
     * Store name for the rate flag. RecordStore appends the record id to it, so record 1 lives in
     * the private file "ppgp1".
     */
    private static final String STR_RMS = "ppgp";
    
    public static boolean B_SHOW_ADMOB = true;
    /**
     * Built when the class is first loaded, so it is bound to that thread's looper. Runnables
     * posted to it run on that thread, which must be the UI thread for the view calls to work.
     */
    static Handler handler = new Handler(); 
    public static AdView adView;
    private static boolean adsClosed = false;
    private static int adsTimer = 1;
    private static boolean showRateOnce = false;
    public static Context rateContext;
    public static LinearLayout layout ;
    public static int languageType = 0;
    
    /**
     * Entries at the same index in rateStr, OkStr and CancelStr belong together, and languageType
     * picks that index.
     */
    private static String [] rateStr = {
    	"please rank us 5 stars!" +
    	"You will get a pleasant journey!",
    	"请给于我们5分评价,您将获得愉快的旅程!"
    			
    };
    private static String [] OkStr = {
    	"Yes",
    	"是"
    };
    private static String [] CancelStr = {
    	"No",
    	"否"
    };
    
    
	/**
	 * Returns at once when ads are off. Otherwise each call builds a new layout and ad view,
	 * replaces the static references and starts a non-test ad request.
	 */
	public static void setupAds(Activity context) {
        if(!B_SHOW_ADMOB){
            return;
        }
		layout = new LinearLayout(context);
        // addContentView stacks the layout on top of what the activity already shows, sized only
        // to fit the banner.
        context.addContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    	adView = new AdView(context, AdSize.BANNER, "YOUR_ADMOB_PUBLISHER_ID");
    	layout.addView(adView);
    	layout.setGravity(Gravity.TOP);

    
        AdRequest adRequest = new AdRequest();
        adRequest.setTesting(false);
        adView.loadAd(adRequest);


    }
          /**
           * Posting lets callers on any thread request the change, and the null check covers calls
           * made before setupAds.
           */
          public static void setVisibleAds(){
              if(B_SHOW_ADMOB){
                  handler.post(new Runnable() {
                      public void run() {
                          if(adView != null)adView.setVisibility(View.VISIBLE);
                      }
                  });
            }
          }
          public static void setInvisibleAds(){
              if(B_SHOW_ADMOB){
                  handler.post(new Runnable() {
                      public void run() {
                              if(adView != null)adView.setVisibility(View.INVISIBLE);
                      }
                  });
              }
          }



          /**
           * Hides the banner and records that the user closed it.
           */
          public static void setAdsClosed(){
              setInvisibleAds();
              adsClosed = true;
              adsTimer = 0;
          }

    public static void AdsLogic(){
    }
    
    /**
     * Reads the stored flag first, so a flag saved in an earlier run keeps the dialog from showing
     * again.
     */
    public static void showRateDialog(Context context){
    	rateContext = context;
    	readRmsData();
    	if(!AndMobAds.showRateOnce){
    		// The flag is set and saved before the dialog appears, so closing it with either
    		// button still counts as shown.
    		AndMobAds.showRateOnce = true;
    		saveRmsData();
    	    new AlertDialog.Builder(rateContext)
    		.setTitle("Rate")
    		.setMessage(rateStr[languageType])
    		.setNegativeButton(CancelStr[languageType], new DialogInterface.OnClickListener() {
    			public void onClick(DialogInterface dialog, int which) {

    			}
    		}).setPositiveButton(OkStr[languageType], new DialogInterface.OnClickListener() {
    		public void onClick(DialogInterface dialog, int whichButton) {
    		// Opens the store listing for this package through a market URI.
    		Uri uri = Uri.parse("market://details?id=com.miratec.hl.fishjoy.control.menu");
    		Intent it = new Intent(Intent.ACTION_VIEW, uri);
    		rateContext.startActivity(it);
    		}
    		}).show();
    	}
    }
    
    /**
     * Writes showRateOnce as a single boolean byte (1 for true, 0 for false) into record 1,
     * replacing the old value. Errors are printed, not thrown.
     */
    public static void saveRmsData() {
		RecordStore rs = null;
		try {
			rs = RecordStore.openRecordStore(STR_RMS, false);
		} catch (Exception e) {
		}
		if (rs == null) {
			rs = RecordStore.openRecordStore(STR_RMS, true);
			rs.addRecord(new byte[1], 0, 1);
		}
		try {
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(baos);

			try {
				dos.writeBoolean(showRateOnce);
			} catch (Exception e) {

			}
			dos.close();
			byte[] sav = baos.toByteArray();
			rs.setRecord(1, sav, 0, sav.length);
			rs.closeRecordStore();
			baos.close();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * When no record can be read, as on a first run, RecordStore returns null and showRateOnce
	 * keeps its current value, false at start.
	 */
	public static void readRmsData() {
		RecordStore rs = RecordStore.openRecordStore(STR_RMS, false);
		if (rs == null) {
			return;
		}
		try {
			byte[] load = rs.getRecord(1);
			if (load != null) {
				DataInputStream dis = new DataInputStream(new ByteArrayInputStream(load));

				showRateOnce = dis.readBoolean();
				dis.close();
				rs.closeRecordStore();
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}
}
