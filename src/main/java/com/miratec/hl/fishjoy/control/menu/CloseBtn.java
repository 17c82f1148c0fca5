/*
 * An image view that listens to its own clicks and hides the banner through setAdsClosed.
 */
package com.miratec.hl.fishjoy.control.menu;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

public class CloseBtn extends ImageView implements View.OnClickListener {
	
	public CloseBtn(Context context){
		super (context);
		this.setOnClickListener(this);
	}
	
	public void onClick(View v){
		AndMobAds.setAdsClosed();
	}
}
