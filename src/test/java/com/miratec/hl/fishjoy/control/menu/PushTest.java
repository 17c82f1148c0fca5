/*
 * Robolectric tests of push handling and of the NotificationDetail screen. push broadcasts a JPush
 * message and returns every notification posted so far. tap fires a notification's content intent
 * and returns the activity it started. Messages carrying an icon and a background open the detail
 * screen, and a message with only a URL opens that URL. A market link for an installed app posts
 * nothing. A message with no URL or no extras still posts, but has no tap action. The last test
 * drives the detail screen's keys and touches.
 */
package com.miratec.hl.fishjoy.control.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewGroup;

import cn.jpush.android.api.JPushInterface;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.List;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PushTest {
	private final Application app = RuntimeEnvironment.getApplication();

	private String png(int width, int height) throws Exception {
		// Writes a real PNG to the cache dir, named by its size (such as 24x24.png), and returns
		// it as a file URL so the code that loads icons or backgrounds can read it.
		File file = new File(app.getCacheDir(), width + "x" + height + ".png");
		// A blank RGB image; only its width and height are checked.
		ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "png", file);
		return file.toURI().toURL().toString();
	}

	private List<Notification> push(String title, String extras) {
		// Carries the package name as the category, the title, a message made of the title plus "
		// text", and the JSON extras string.
		app.sendBroadcast(new Intent(JPushInterface.ACTION_MESSAGE_RECEIVED)
				.addCategory(app.getPackageName())
				.putExtra(JPushInterface.EXTRA_TITLE, title)
				.putExtra(JPushInterface.EXTRA_MESSAGE, title + " text")
				.putExtra(JPushInterface.EXTRA_EXTRA, extras));
		// Idling the main looper lets the receiver run before notifications are read.
		shadowOf(Looper.getMainLooper()).idle();
		// The list holds every notification posted in the test, so sizes and indexes grow across
		// calls.
		return shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications();
	}

	private Intent tap(Notification notification) throws Exception {
		// Sending the PendingIntent does what a user tap would do.
		notification.contentIntent.send();
		return shadowOf(app).getNextStartedActivity();
	}

	@Test
	public void messageWithBackgroundOpensDetail() throws Exception {
		String icon = png(24, 24);
		// Both messages use the same icon but different URLs and backgrounds.
		Notification first = push("First", "{\"url\":\"http://example.com/one\",\"urlIcon\":\"" + icon
				+ "\",\"urlBg\":\"file:/bg1.png\"}").get(0);
		List<Notification> shown = push("Second", "{\"url\":\"http://example.com/two\",\"urlIcon\":\"" + icon
				+ "\",\"urlBg\":\"file:/bg2.png\"}");
		// Two entries show the second post did not replace the first; removing the first leaves
		// the second at index 0.
		assertEquals(2, shown.size());
		shown.remove(first);
		assertEquals("First", first.extras.getString(Notification.EXTRA_TITLE));
		assertEquals("First text", first.extras.getString(Notification.EXTRA_TEXT));
		assertEquals(R.drawable.push_icon, first.getSmallIcon().getResId());
		// The PNG from urlIcon became the large icon.
		assertNotNull(first.getLargeIcon());

		Intent detail = tap(first);
		assertEquals(NotificationDetail.class.getName(), detail.getComponent().getClassName());
		assertEquals("First", detail.getStringExtra(NotificationDetail.NOTIFICATION_TITLE));
		assertEquals("First text", detail.getStringExtra(NotificationDetail.NOTIFICATION_MESSAGE));
		assertEquals("http://example.com/one", detail.getStringExtra(NotificationDetail.NOTIFICATION_URI));
		assertEquals(icon, detail.getStringExtra(NotificationDetail.NOTIFICATION_ICON_URI));
		assertEquals("file:/bg1.png", detail.getStringExtra(NotificationDetail.NOTIFICATION_BG_URI));
		// The second notification keeps its own background, so the two PendingIntents stayed
		// separate.
		assertEquals("file:/bg2.png", tap(shown.get(0)).getStringExtra(NotificationDetail.NOTIFICATION_BG_URI));
	}

	@Test
	public void messageWithoutBackgroundOpensUrl() throws Exception {
		Notification shown = push("Plain", "{\"url\":\"http://example.com/page\"}").get(0);
		// No urlIcon means no large icon.
		assertNull(shown.getLargeIcon());
		Intent view = tap(shown);
		// With no background, a tap opens the URL directly instead of the detail screen.
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals("http://example.com/page", view.getDataString());
	}

	@Test
	public void marketUrlOfInstalledAppPostsNothing() {
		PackageInfo installed = new PackageInfo();
		installed.packageName = "com.example.installed";
		installed.applicationInfo = new ApplicationInfo();
		installed.applicationInfo.packageName = installed.packageName;
		// Registering the package makes the first market link's id count as installed.
		shadowOf(app.getPackageManager()).installPackage(installed);
		// A link to an installed app posts nothing; a link to a missing app posts one
		// notification.
		assertTrue(push("Installed", "{\"url\":\"market://details?id=com.example.installed\"}").isEmpty());
		assertEquals(1, push("Missing", "{\"url\":\"market://details?id=com.example.missing\"}").size());
	}

	@Test
	public void extrasWithoutUrlStillNotify() {
		// Empty JSON still posts, but with no tap action.
		Notification shown = push("No url", "{}").get(0);
		assertEquals("No url", shown.extras.getString(Notification.EXTRA_TITLE));
		assertNull(shown.contentIntent);
		// Index 1 because the list still holds the notification from the previous push.
		assertNull(push("No extras", null).get(1).contentIntent);
	}

	@Test
	public void detailShowsBackgroundAndOpensUrlOnTouch() throws Exception {
		Intent intent = new Intent(app, NotificationDetail.class)
				.putExtra(NotificationDetail.NOTIFICATION_URI, "http://example.com/page")
				.putExtra(NotificationDetail.NOTIFICATION_BG_URI, png(40, 30));
		NotificationDetail detail = Robolectric.buildActivity(NotificationDetail.class, intent).setup().get();
		// A copy of the same intent with the URL set to null, used to check a touch that has
		// nothing to open.
		Intent withoutUrlIntent = new Intent(intent).putExtra(NotificationDetail.NOTIFICATION_URI, (String) null);
		NotificationDetail withoutUrl = Robolectric.buildActivity(NotificationDetail.class, withoutUrlIntent).setup().get();
		ViewGroup content = detail.findViewById(android.R.id.content);
		// The background sits on the content frame's first child, and its bitmap keeps the PNG's
		// 40 by 30 size.
		Bitmap bg = ((BitmapDrawable) content.getChildAt(0).getBackground()).getBitmap();
		assertEquals(40, bg.getWidth());
		assertEquals(30, bg.getHeight());

		long now = SystemClock.uptimeMillis();
		detail.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		detail.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		// Back is consumed, so the screen stays open.
		assertFalse(detail.isFinishing());
		detail.onKeyDown(KeyEvent.KEYCODE_HOME, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_HOME));
		// The Home key starts the home-screen intent.
		assertTrue(shadowOf(detail).getNextStartedActivity().hasCategory(Intent.CATEGORY_HOME));

		// An ACTION_UP at (10, 10) counts as a tap.
		detail.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 10, 10, 0));
		Intent view = shadowOf(detail).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals("http://example.com/page", view.getDataString());
		// The touch opens the URL and also closes the screen.
		assertTrue(detail.isFinishing());

		withoutUrl.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 10, 10, 0));
		assertNull(shadowOf(withoutUrl).getNextStartedActivity());
		// Without a URL, the touch only closes the screen.
		assertTrue(withoutUrl.isFinishing());
	}
}
