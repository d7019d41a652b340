package com.gardabex.cmccbzlr;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import com.google.wons.main.RSMSDK;

import java.lang.reflect.Field;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class RSMBSMMOperTest {
	private wbqbandroid activity;

	// What the billing SDK logged and what the game was handed, in order.
	private static String log() {
		// Messages are joined in logging order, each followed by "; ", so an empty result means
		// neither tag logged anything.
		String log = "";
		for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
			if (item.tag.equals("RSMSDK") || item.tag.equals("Cocos2dxHelper")) {
				log += item.msg + "; ";
			}
		}
		return log;
	}

	@Before
	public void launch() {
		// Creating the activity logs the SDK init line; clearing the log afterwards keeps that
		// line out of every test's expected output.
		activity = Robolectric.setupActivity(wbqbandroid.class);
		ShadowLog.clear();
	}

	@Test
	public void launcherActivityInitialisesBillingSdk() {
		// The package's launch intent must resolve to this activity. A second instance is then
		// built from it, and exactly one init line is expected because the log was cleared after
		// the first.
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.gardabex.cmccbzlr");
		assertEquals(wbqbandroid.class.getName(), launch.getComponent().getClassName());
		Robolectric.buildActivity(wbqbandroid.class, launch).setup();
		assertEquals("init YOUR_APP_ID; ", log());
	}

	@Test
	public void paidPurchaseHandsGameItsResultId() throws Exception {
		// The billing stand-in answers unpaid; only tests switch it.
		Field paid = RSMSDK.class.getDeclaredField("paid");
		// The field is package-private in another package, so reflection is needed; the null
		// target works because the field is static.
		paid.setAccessible(true);
		paid.set(null, true);
		try {
			// Each call is expected to produce one result in call order, mapping 33→1, 34→2, 40→7,
			// 35→3, 36→4 and 37→5.
			for (int price : new int[] {33, 34, 40, 35, 36, 37}) {
				RSMBSMMOper.start(activity, price);
			}
		} finally {
			paid.set(null, false);
		}
		assertEquals("setSmsBuyResult 1; setSmsBuyResult 2; setSmsBuyResult 7; setSmsBuyResult 3; "
				+ "setSmsBuyResult 4; setSmsBuyResult 5; ", log());
	}

	@Test
	public void unpaidPurchaseHandsGameFailure() {
		RSMBSMMOper.start(activity, 33);
		assertEquals("setSmsBuyResult 0; ", log());
	}

	@Test
	public void unlockIsGrantedWithoutSdk() {
		RSMBSMMOper.start(activity, 38);
		assertEquals("setSmsBuyResult 6; ", log());
	}

	@Test
	public void unknownPriceOrNoActivityDoesNothing() {
		// Price 39 is not among the prices used above, and neither it nor a null activity may log
		// anything or open a dialog.
		RSMBSMMOper.start(activity, 39);
		RSMBSMMOper.start(null, 33);
		RSMBSMMOper.exit(null);
		assertEquals("", log());
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}

	// Shows the exit dialog, clicks one of its buttons and checks that it closed.
	private void exitWith(int button, String label) {
		RSMBSMMOper.exit(activity);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("确定退出宝石爆破？", shadowOf(dialog).getTitle().toString());
		assertEquals(label, dialog.getButton(button).getText().toString());
		dialog.getButton(button).performClick();
		// Runs the work the click posted to the main looper, so the dismissal has taken effect
		// before isShowing is checked.
		ShadowLooper.idleMainLooper();
		assertFalse(dialog.isShowing());
	}

	@Test
	public void exitConfirmHandsGame100() {
		exitWith(DialogInterface.BUTTON_POSITIVE, "确定");
		assertEquals("setSmsBuyResult 100; ", log());
	}

	@Test
	public void exitCancelOnlyCloses() {
		exitWith(DialogInterface.BUTTON_NEGATIVE, "取消");
		assertEquals("", log());
	}
}
