/*
 * Robolectric tests of MainActivity's start-up: where the banner and close button go, AdMob turned
 * off, hiding and showing the banner, the rate dialog, and RecordStore files. newProcess runs
 * before each test: it clears the static showRateOnce flag and the record of shown dialogs, but
 * keeps app files. Calling it in the middle of a test acts as a restart. start builds a fully
 * set-up activity, and the tests then read AndMobAds' statics.
 */
package com.miratec.hl.fishjoy.control.menu;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.google.ads.AdView;

import java.io.File;
import java.lang.reflect.Field;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	/** A new process: the static "already asked" flag is cleared, the app's files are kept. */
	@Before
	public void newProcess() throws Exception {
		// Reflection reaches a field that is not accessible; the null target works because the
		// field is static.
		Field showRateOnce = AndMobAds.class.getDeclaredField("showRateOnce");
		showRateOnce.setAccessible(true);
		showRateOnce.setBoolean(null, false);
		// After this reset, getLatestAlertDialog reports only dialogs shown later.
		ShadowAlertDialog.reset();
	}

	private MainActivity start() {
		// setup runs create, start and resume, so onCreate's ad and dialog work is done before the
		// test reads anything.
		return Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	@Test
	public void startShowsBannerAndCloseButton() {
		MainActivity activity = start();
		AdView adView = AndMobAds.adView;
		assertSame(AndMobAds.layout, adView.getParent());
		// The ad layout sits directly under the activity's content frame.
		assertSame(activity.findViewById(android.R.id.content), AndMobAds.layout.getParent());
		float density = activity.getResources().getDisplayMetrics().density;
		// The banner is 320 by 50 dp, scaled by density; at density 1.5 that is 480 by 75 pixels.
		assertEquals((int) (320 * density), adView.getWidth());
		assertEquals((int) (50 * density), adView.getHeight());
		// Child 0 is the banner and child 1 is the close button added after it.
		CloseBtn closeBtn = (CloseBtn) AndMobAds.layout.getChildAt(1);
		assertEquals(R.drawable.close, shadowOf(closeBtn.getDrawable()).getCreatedFromResId());
	}

	@Test
	public void noAdsWhenAdMobIsOff() {
		// The flag is static, so finally restores it; otherwise later tests would start with ads
		// off.
		AndMobAds.B_SHOW_ADMOB = false;
		try {
			ViewGroup content = start().findViewById(android.R.id.content);
			assertEquals(0, content.getChildCount());
		} finally {
			AndMobAds.B_SHOW_ADMOB = true;
		}
	}

	@Test
	public void closeButtonHidesBannerAndSetVisibleAdsShowsIt() {
		start();
		AndMobAds.layout.getChildAt(1).performClick();
		// Runs main-thread work posted by the click before the check.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(View.INVISIBLE, AndMobAds.adView.getVisibility());
		AndMobAds.setVisibleAds();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(View.VISIBLE, AndMobAds.adView.getVisibility());
	}

	@Test
	public void rateDialogIsShownOnceEver() throws Exception {
		MainActivity activity = start();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		assertEquals("Rate", shadowOf(dialog).getTitle());
		// Declining closes the dialog and must start no activity.
		dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(dialog.isShowing());
		assertNull(shadowOf(activity).getNextStartedActivity());

		// Acts as a restart: the flag is cleared but files remain, so no dialog appears only if
		// the earlier answer was stored.
		newProcess();
		start();
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void rateYesOpensStoreLink() {
		MainActivity activity = start();
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, started.getAction());
		// The store link is built from the app's own package name.
		assertEquals("market://details?id=" + activity.getPackageName(), started.getDataString());
	}

	@Test
	public void recordStoreKeepsRecordsInAppFiles() {
		Context app = RuntimeEnvironment.getApplication();
		// RecordStore finds its files through this context.
		AndMobAds.rateContext = app;
		// Stores 3 bytes from offset 1, {1, 2, 3}, as record 2; the file name is the store name
		// plus the record id, "scores" + 2 = "scores2".
		RecordStore.openRecordStore("scores", true).setRecord(2, new byte[] {9, 1, 2, 3}, 1, 3);
		File file = app.getFileStreamPath("scores2");
		assertTrue(file.isFile());

		RecordStore rs = RecordStore.openRecordStore("scores", false);
		assertArrayEquals(new byte[] {1, 2, 3}, rs.getRecord(2));
		// A record never written reads as null.
		assertNull(rs.getRecord(3));
		assertTrue(RecordStore.deleteFile(file.getPath()));
		// Once the file is deleted, the record reads as null.
		assertNull(rs.getRecord(2));
		// Deleting a file that is already gone returns false.
		assertFalse(RecordStore.deleteFile(file.getPath()));
	}
}
