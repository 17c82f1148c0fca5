/*
 * Receives push broadcasts and logs each one with its extras. For a custom message it reads the
 * title, the text and a JSON extra holding url, urlIcon and urlBg. It stays silent if the url is a
 * market link to an installed non-system app. Otherwise it hands the fields to Notifier, using
 * notifyFormNetWork when a background address is present and notify when not. Every other action
 * only logs.
 */
package com.miratec.hl.fishjoy.control.menu;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MyReceiver extends BroadcastReceiver {
	private static final String TAG = "MyReceiver";

	@Override
	public void onReceive(Context context, Intent intent) {
		// printBundle walks the extras, so a broadcast without extras fails here.
		Bundle bundle = intent.getExtras();
		Log.d(TAG, "onReceive - " + intent.getAction() + ", extras: "
				+ printBundle(bundle));
		if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction())) {
		} else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent
				.getAction())) {

			String clTitle = bundle.getString(JPushInterface.EXTRA_TITLE);
			String clText = bundle.getString(JPushInterface.EXTRA_MESSAGE);
			String extvalues = bundle.getString(JPushInterface.EXTRA_EXTRA);
			String openUrl = null;
			String urlIcon = null;
			String urlBg = null;
			try {
				// Missing extras parse as an empty object, so the first get below throws and every
				// field stays null.
				final JSONObject jo = new JSONObject(extvalues != null ? extvalues : "{}");
				// JSONObject.get throws when a key is absent, and all three reads share one try. A
				// missing "url" therefore leaves icon and background null too, while a missing
				// "urlBg" keeps the first two.
				openUrl = (String) jo.get("url");
				urlIcon = (String) jo.get("urlIcon");
				urlBg = (String) jo.get("urlBg");
			} catch (JSONException e) {
				e.printStackTrace();
			}
			if (openUrl != null) {
				if (openUrl.startsWith("market:")) {
					// skip the "market://details?id=" prefix to get the package name
					String packageName = openUrl.substring(20);
					// Skips the notification when the linked app is already installed.
					if (checkInstalledApp(packageName, context)) {
						return;
					}
				}
			}
			Notifier notifier = new Notifier(context);
			// A background address selects the network variant, which also takes the icon address.
			if(urlBg != null){
				notifier.notifyFormNetWork(clTitle, clText, openUrl,urlIcon,urlBg);
			}else{
			notifier.notify(clTitle, clText, openUrl);
			}
		} else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent
				.getAction())) {
		} else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent
				.getAction())) {
		} else if (JPushInterface.ACTION_RESTOREPUSH.equals(intent.getAction())) {
		} else if (JPushInterface.ACTION_STOPPUSH.equals(intent.getAction())) {
		} else {
			Log.d(TAG, "Unhandled intent - " + intent.getAction());
		}
	}

	/**
	 * Scans every installed package, skipping those with FLAG_SYSTEM set, and returns true if any
	 * name matches. The loop keeps going after a match.
	 */
	private boolean checkInstalledApp(String packageName, Context context) {
		boolean result = false;
		List<PackageInfo> packages = context.getPackageManager()
				.getInstalledPackages(0);

		for (int j = 0; j < packages.size(); j++) {
			PackageInfo packageInfo = packages.get(j);
			if ((packageInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0) {
				if (packageName.equals(packageInfo.packageName)) {
					result = true;
				}
			}
		}
		return result;
	}

	/**
	 * Bundle.getString gives null for values that are not strings, so those print as null.
	 */
	private static String printBundle(Bundle bundle) {
		StringBuilder sb = new StringBuilder();
		for (String key : bundle.keySet()) {
			sb.append("\nkey:" + key + ", value:" + bundle.getString(key));
		}
		return sb.toString();
	}
}
