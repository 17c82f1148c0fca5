/*
 * Full-screen activity opened with title, message, link and image addresses passed as string
 * extras under the NOTIFICATION_* keys. onCreate saves the link in openUrl and builds a frame
 * whose background is the image downloaded from the background address. Lifting a finger anywhere
 * opens the link, if there is one, and closes the screen. The back key is consumed, so only a tap
 * leaves it this way.
 */
package com.miratec.hl.fishjoy.control.menu;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.List;

public class NotificationDetail extends Activity {

	/**
	 * Extra keys filled by the launching intent. getStringExtra returns null for any key that is
	 * absent.
	 */
	public static final String NOTIFICATION_ICON_URI = "NOTIFICATION_ICON_URI";
	public static final String NOTIFICATION_URI = "NOTIFICATION_URI";
	public static final String NOTIFICATION_BG_URI = "NOTIFICATION_BG_URI";
	public static final String NOTIFICATION_TITLE = "NOTIFICATION_TITLE";
	public static final String NOTIFICATION_MESSAGE = "NOTIFICATION_MESSAGE";
	private static final String IMG_URL = "http://www.images.example/game/gbg1.jpg";
	private static final String IMG_ICON_URL = "http://www.images.example/game/gicon1.png";
	/**
	 * Set once in onCreate and read on each finger-up.
	 */
	public String  openUrl = null;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		final Intent intent = getIntent();
		
		String notificationTitle = intent.getStringExtra(NOTIFICATION_TITLE);		
		String notificationMessage = intent.getStringExtra(NOTIFICATION_MESSAGE);
		String  notificationUri = intent.getStringExtra(NOTIFICATION_URI);		
		String  notificationIconUri = intent.getStringExtra(NOTIFICATION_ICON_URI);
		String  notificationBgUri = intent.getStringExtra(NOTIFICATION_BG_URI);	
		openUrl = notificationUri;
		// createView must run before setContentView, because it calls requestWindowFeature, which
		// Android accepts only before content is set.
		View rootView = createView(notificationTitle,notificationMessage,notificationIconUri,notificationBgUri);
		setContentView(rootView);		
	}

	/**
	 * Back returns true without calling super, so the screen stays open. Home starts the launcher,
	 * and other keys get the default handling.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean handled = true;
		if (KeyEvent.KEYCODE_HOME == keyCode) {
			Intent i = new Intent(Intent.ACTION_MAIN);
			i.addCategory(Intent.CATEGORY_HOME);
			startActivity(i);
		} else if (keyCode != KeyEvent.KEYCODE_BACK) {
			handled = super.onKeyDown(keyCode, event);
		}
		return handled;
	}

	@Override
	  public boolean onTouchEvent(MotionEvent event) {
	 
	   // Only the finger-up event acts, so a tap opens the link once. Every event returns true.
	   if (event.getAction() == MotionEvent.ACTION_UP)
	   {
			if (openUrl != null) {
				Intent intent = new Intent(Intent.ACTION_VIEW,Uri.parse(openUrl));				
			    startActivity(intent);
			}
		    // Closes the screen after the link opens, or straight away when there is none.
		    finish();
	   }
	   return true;
	}
	
	private View createView(String title,String message,String iconUrl,String BgUrl) {
		// Keeps the screen on and hides the status bar.
		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
				WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
        
        FrameLayout frameLayout = new FrameLayout(this);	
        // A failed download yields null, which becomes a drawable with no bitmap, so the frame
        // gets no image.
        Bitmap bitmap = getBitmapFromUrl(BgUrl);       
        Drawable db = convertBitmap2Drawable(bitmap);
        frameLayout.setBackgroundDrawable(db);
        return frameLayout;
	
	}
	
	/**
	 * The drawable must be a BitmapDrawable, or the cast throws ClassCastException.
	 */
	public static Bitmap convertDrawable2BitmapSimple(Drawable drawable) {   

      BitmapDrawable bd = (BitmapDrawable) drawable;   

      return bd.getBitmap();   

	}

	public static Drawable convertBitmap2Drawable(Bitmap bitmap) {   
	    return new BitmapDrawable(bitmap);
	}
	
	
	/**
	 * Returns the decoded image, or null when the address is malformed, the connection fails, or
	 * BitmapFactory cannot decode the data. Exceptions are printed.
	 */
	static Bitmap getBitmapFromUrl(String imgUrl) {
		Bitmap bitmap = null;
		try {
			URL url = new URL(imgUrl);
			InputStream is = url.openConnection().getInputStream();
			BufferedInputStream bis = new BufferedInputStream(is);
			bitmap = BitmapFactory.decodeStream(bis);			
			bis.close();
		} catch (MalformedURLException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return bitmap;
	}
	
	/**
	 * Returns true if any installed package without FLAG_SYSTEM has the given name.
	 */
	private boolean checkInstalledApp(String packageName) {		
        boolean result = false;
        List<PackageInfo> packages =  getPackageManager().getInstalledPackages(0);
		
		for (int j = 0; j < packages.size(); j++) {
			PackageInfo packageInfo = packages.get(j);
			if ((packageInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM)==0) {
				 if (packageName.equals(packageInfo.packageName)){					
					result = true;			
				 }
			}
		}
		return result;
	}
}
