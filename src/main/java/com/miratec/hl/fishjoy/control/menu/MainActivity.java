/*
 * Starts the app's screen: sets up ads through AndMobAds, adds a close button to its ad layout
 * when AdMob is on, then offers the rate dialog.
 */
package com.miratec.hl.fishjoy.control.menu;

import android.app.Activity;
import android.os.Bundle;

public class MainActivity extends Activity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AndMobAds.setupAds(this);
		// Skipped when AdMob is off, so nothing is added to the ad layout.
		if (AndMobAds.B_SHOW_ADMOB) {
			CloseBtn closeBtn = new CloseBtn(this);
			closeBtn.setImageResource(R.drawable.close);
			AndMobAds.layout.addView(closeBtn);
		}
		AndMobAds.showRateDialog(this);
	}
}
