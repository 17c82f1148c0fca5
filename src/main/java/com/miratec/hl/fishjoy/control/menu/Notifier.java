/*
 * Posts system notifications. notify makes a tap open a plain URL, or do nothing if there is no
 * URL. notifyFormNetWork makes a tap open NotificationDetail with every field as an extra, and it
 * shows the icon fetched from urlIcon as the large icon. Both go through show, which takes each id
 * from a static counter shared by all instances.
 */
package com.miratec.hl.fishjoy.control.menu;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

public class Notifier {
	/**
	 * Seeded from the clock, cut down to an int, then incremented once per post, so notifications
	 * in one process get distinct ids.
	 */
	private static int notificationId = (int) System.currentTimeMillis();
	private Context context;

	public Notifier(Context context) {
		this.context = context;
	}

	public void notify(String title, String message, String openUrl) {
		Intent intent = null;
		// A null URL leaves the intent null, so show adds no tap action.
		if (openUrl != null) {
			intent = new Intent(Intent.ACTION_VIEW, Uri.parse(openUrl));
		}
		show(title, message, intent, null);
	}

	public void notifyFormNetWork(String title, String message, String openUrl, String urlIcon, String urlBg) {
		Intent intent = new Intent(context, NotificationDetail.class);
		intent.putExtra(NotificationDetail.NOTIFICATION_TITLE, title);
		intent.putExtra(NotificationDetail.NOTIFICATION_MESSAGE, message);
		intent.putExtra(NotificationDetail.NOTIFICATION_URI, openUrl);
		intent.putExtra(NotificationDetail.NOTIFICATION_ICON_URI, urlIcon);
		intent.putExtra(NotificationDetail.NOTIFICATION_BG_URI, urlBg);
		show(title, message, intent, NotificationDetail.getBitmapFromUrl(urlIcon));
	}

	private void show(String title, String message, Intent intent, Bitmap largeIcon) {
		// The id is also the PendingIntent request code. This keeps one notification's intent from
		// replacing another's extras.
		int id = notificationId++;
		Notification.Builder builder = new Notification.Builder(context)
				.setSmallIcon(R.drawable.push_icon)
				.setLargeIcon(largeIcon)
				.setContentTitle(title)
				.setContentText(message)
				.setAutoCancel(true);
		if (intent != null) {
			// Starting an activity from a context that is not an Activity requires a new task.
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			builder.setContentIntent(PendingIntent.getActivity(context, id, intent, 0));
		}
		NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		manager.notify(id, builder.build());
	}
}
