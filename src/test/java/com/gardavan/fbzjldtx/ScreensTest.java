/*
 * Plays settings, About, the shop, the tip box and the confirm dialogs by taps from the main menu
 * or the upgrade screen. PaymentJoy.answer decides whether a charge pays: 1 pays and 0 leaves it
 * unpaid, and tests set it back to 0. saved reads the "data" preferences, so asserts on it check
 * what Data.save stored rather than memory.
 */
package com.gardavan.fbzjldtx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.TextView;

import com.joymeng.PaymentSdkV2.PaymentJoy;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSoundPool;

/** Settings, About, Shop and the tip box, played by taps from the main menu or QH. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
	/**
	 * The 5 frames let the tapped screen's press timer (4 frames in TS and ZB) run out and act.
	 */
	static void press(float x, float y) {
		Play.tap(x, y);
		Play.frames(5);
	}

	static SharedPreferences saved() {
		return MID.mid.getSharedPreferences("data", 0);
	}

	@Test
	public void settingsSwitchSoundAndSideAndKeepThem() {
		MC mc = Play.start();
		press(240, 365);
		Play.frames(10);
		// Opening settings from the menu plays the s_an tap sound. (240,330) turns sound off and
		// pauses the menu track, after which the side switch at (240,450) plays no sound.
		ShadowSoundPool pool = shadowOf(MC.spool);
		assertTrue(pool.wasResourcePlayed(R.raw.s_an));
		press(240, 330);
		assertFalse(MC.isSound);
		assertFalse(MC.menump.isPlaying());
		pool.clearPlayed();
		press(240, 450);
		assertFalse(pool.wasResourcePlayed(R.raw.s_an));
		assertTrue(Seting.isYou);
		press(100, 750);
		assertEquals(10, mc.canvasIndex);

		// isYou is cleared only in memory, so after the relaunch both settings must come from
		// storage. Opened from the pause screen with SID 2, turning sound on starts the game
		// track, not the menu one, and back returns to 25.
		Seting.isYou = false;
		mc = Play.relaunch();
		assertTrue(Seting.isYou);
		assertFalse(MC.isSound);
		MC.SID = 2;
		mc.seting.reset(25);
		Play.frames(10);
		press(240, 330);
		assertTrue(MC.gamemp.isPlaying());
		assertFalse(MC.menump.isPlaying());
		press(100, 750);
		assertEquals(25, mc.canvasIndex);
	}

	@Test
	public void aboutReturnsToMenu() {
		MC mc = Play.start();
		press(240, 635);
		Play.frames(10);
		assertEquals(12, mc.canvasIndex);
		press(100, 750);
		assertEquals(10, mc.canvasIndex);
	}

	@Test
	public void shopRowsChargeTheirPacks() {
		MC mc = Play.start();
		press(240, 455);
		Play.frames(10);
		press(240, 275);
		// With answer still 0, the first row's charge adds no coins. Rows at y 275 + 90i then add
		// 1000 to 20000 each, the new total is saved as "jbNum", and isBuy stays false.
		assertEquals(1586, Game.jbNum, 0);
		PaymentJoy.answer = 1;
		int[] coins = {1000, 3000, 6000, 10000, 20000};
		for (int i = 0; i < 5; i++) {
			float before = Game.jbNum;
			press(240, 275 + i * 90);
			assertEquals(before + coins[i], Game.jbNum, 0);
		}
		PaymentJoy.answer = 0;
		assertEquals(Game.jbNum, saved().getFloat("jbNum", 0), 0);
		assertFalse(Data.isBuy);
		press(100, 750);
		assertEquals(10, mc.canvasIndex);
	}

	@Test
	public void tipBoxForCoinsOpensShopOrReturns() {
		MC mc = Play.start();
		// With 0 coins, the tap at (240,140) opens the tip box with id 0. (140,473) lies in TS's
		// OK band (x 62 to 218, y 440 to 506), which opens the shop with back 17. (340,473) is
		// Cancel, which returns straight to 17.
		Game.jbNum = 0;
		Data.jx = 5;
		mc.qh.reset();
		Play.frames(12);
		press(240, 140);
		assertEquals(11, mc.canvasIndex);
		press(140, 473);
		assertEquals(13, mc.canvasIndex);
		Play.frames(10);
		press(100, 750);
		assertEquals(17, mc.canvasIndex);
		press(240, 140);
		press(340, 473);
		assertEquals(17, mc.canvasIndex);
	}

	@Test
	public void tipBoxFullVersionOnlyByAPaidChargeOne() {
		MC mc = Play.start();
		// jd[1] set and isBuy false make the upgrade screen open the full-version box at once. OK
		// with answer 0 leaves it open. With answer 1, PaymentResult "1" sets isBuy, saves it and
		// returns toward 17.
		SeletLevel.jd[1] = 1;
		Data.jx = 5;
		mc.qh.reset();
		Play.frames(12);
		assertEquals(11, mc.canvasIndex);
		press(140, 473);
		assertEquals(11, mc.canvasIndex);
		assertFalse(Data.isBuy);
		PaymentJoy.answer = 1;
		press(140, 473);
		PaymentJoy.answer = 0;
		assertTrue(Data.isBuy);
		assertTrue(saved().getBoolean("isBuy", false));
		Play.frames(3);
		assertEquals(17, mc.canvasIndex);
		// Cancel on the full-version box leads to level selection (16) through TS's sl.reset
		// branch.
		Data.isBuy = false;
		Play.frames(7);
		press(340, 473);
		assertEquals(16, mc.canvasIndex);
	}

	@Test
	public void giftPackGoesToTheEntryMcLbCharged() {
		MC mc = Play.start();
		Data.jx = 5;
		mc.qh.reset();
		Play.frames(12);
		PaymentJoy.answer = 1;
		// The hotspot tap leaves Data.lb at 2, so PaymentResult "3" gives entry (2 + 3) % 4 = 1,
		// plane 1. From lb 3 the walk reaches 0, giving entry (0 + 3) % 4 = 3: GIFT_COINS, no
		// plane, and isBuy untouched.
		Play.tap(60, 60);
		assertTrue(SeletPlayer.have[1]);
		assertFalse(SeletPlayer.have[2]);
		assertTrue(saved().getBoolean("have1", false));
		Data.lb = 3;
		Play.tap(60, 60);
		PaymentJoy.answer = 0;
		assertEquals(1586 + 5000, Game.jbNum, 0);
		assertFalse(SeletPlayer.have[2]);
		assertFalse(Data.isBuy);
	}

	@Test
	public void confirmDialogsShowTheirTextAndChargeOnOk() {
		MC mc = Play.start();
		PaymentJoy.answer = 1;
		// Each dialog's OK, with answer 1, is expected to raise a different stock: shields to 6,
		// sNum to 9, buy[0] to 9.
		confirm(() -> mc.game.showWinTOThis(R.string.S10, 10), R.string.S10);
		assertEquals(6, QH.buy[4]);
		confirm(() -> mc.gm.showWinTOThis(R.string.S12, 12), R.string.S12);
		assertEquals(9, Data.sNum);
		confirm(() -> mc.qh.showWinTOThis(R.string.S11, 11), R.string.S11);
		assertEquals(9, QH.buy[0]);
		PaymentJoy.answer = 0;
	}

	static void confirm(Runnable show, int text) {
		show.run();
		// Idling the main looper after the click lets the charge's result be handled before the
		// caller's asserts.
		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(MID.res.getString(text), ((TextView) shadowOf(d).getView()).getText().toString());
		d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}
}
