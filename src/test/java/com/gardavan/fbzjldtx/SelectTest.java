/*
 * Walks plane selection (15), level selection (16) and the upgrade screen (17) by taps, each
 * followed by 25 frames. toQH reaches the upgrade screen for plane 1 on level 2. The tests check
 * which planes and levels open, item prices and caps, the first-run guides (screen 5, Data.jx) and
 * how the gift hotspot and mc.lb step Data.lb, using saved values where storage matters.
 */
package com.gardavan.fbzjldtx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** Plane and level selection, the upgrade screen, its guides and the gift-pack hotspot, by taps. */
@RunWith(RobolectricTestRunner.class)
public class SelectTest {
	/** The main menu, with the guides up to jx seen. */
	static MC start(int jx) {
		MC mc = Play.start();
		Data.jx = jx;
		return mc;
	}

	/** Plane 1, level 2: the upgrade screen. */
	static MC toQH() {
		// jd[0] at 1 unlocks level 2. The taps are menu start, confirm the plane, then level 2 at
		// (340,220).
		MC mc = start(5);
		SeletLevel.jd[0] = 1;
		tap(240, 270);
		tap(240, 595);
		tap(340, 220);
		return mc;
	}

	/** A tap, its press timer and the next screen's fade-in. */
	static void tap(float x, float y) {
		Play.tap(x, y);
		// 25 frames cover the press timer and the next screen's fade-in, so the following tap
		// always meets a ready screen.
		Play.frames(25);
	}

	static int saved(String key) {
		return MID.mid.getSharedPreferences("data", 0).getInt(key, -1);
	}

	@Test
	public void planeSelection() {
		MC mc = start(5);
		// Confirming the unowned plane 2 stays on 15 and sets Data.lb to 2, the gift entry for
		// that plane. The next plane, owned via have[2], confirms as Player.id 3.
		SeletPlayer.have[2] = true;
		tap(240, 270);
		tap(400, 300);
		tap(240, 595);
		assertEquals(15, mc.canvasIndex);
		assertFalse(SeletPlayer.have[1]);
		assertEquals(2, Data.lb);
		tap(400, 300);
		tap(240, 595);
		assertEquals(3, Player.id);
		assertEquals(16, mc.canvasIndex);
		tap(100, 750);
		tap(100, 750);
		assertEquals(10, mc.canvasIndex);
	}

	@Test
	public void levelSelectionLocksByJd() {
		MC mc = start(5);
		tap(240, 270);
		tap(240, 595);
		SeletLevel.jd[2] = 3;
		SeletLevel.jd[6] = 1;
		// Level i sits at (140 + 200·(i % 2), 220 + 125·(i / 2)); for example, i 3 is at
		// (340,345). Only jd[2] and jd[6] are set, so only i 3 and 7 open, as levels 4 and 8.
		for (int i = 1; i < 8; i++) {
			tap(140 + i % 2 * 200, 220 + i / 2 * 125);
			boolean open = i == 3 || i == 7;
			assertEquals(open ? 17 : 16, mc.canvasIndex);
			if (open) {
				assertEquals(i + 1, Game.level);
				tap(100, 750);
				assertEquals(16, mc.canvasIndex);
			}
		}
		tap(100, 750);
		assertEquals(15, mc.canvasIndex);
	}

	@Test
	public void upgradeScreen() {
		MC mc = toQH();
		// Item 0 costs 500, leaving 200 coins, too few for the next two items tapped. Starting the
		// game from this screen resets score and lives to 0 and 3.
		Game.jbNum = 700;
		tap(200, 143);
		assertEquals(200, Game.jbNum, 0);
		assertEquals(1, QH.buy[0]);
		assertEquals(1, saved("buy0"));
		tap(300, 310);
		tap(300, 560);
		assertEquals(1, QH.buy[0]);
		assertEquals(0, QH.buy[3]);
		tap(100, 750);
		assertEquals(16, mc.canvasIndex);
		tap(340, 220);
		Game.score = 5;
		Game.sm = 1;
		tap(240, 640);
		assertEquals(20, mc.canvasIndex);
		assertEquals(2, mc.game.bg.level);
		assertEquals(0, Game.score);
		assertEquals(3, Game.sm);
	}

	@Test
	public void upgradeMaxAndPrices() {
		MC mc = toQH();
		// From 8, the two taps stop at 9 and spend 600 in all. The bomb and skill then take the
		// coins down to 100. The shield's tap with 100 coins buys nothing and opens the tip box
		// (11).
		Game.jbNum = 1200;
		QH.buy[2] = 8;
		tap(200, 275);
		tap(200, 275);
		assertEquals(9, QH.buy[2]);
		assertEquals(600, Game.jbNum, 0);
		tap(200, 396);
		tap(200, 528);
		assertEquals(1, QH.buy[3]);
		assertEquals(1, Data.sNum);
		assertEquals(100, Game.jbNum, 0);
		tap(200, 462);
		assertEquals(0, QH.buy[4]);
		assertEquals(100, Game.jbNum, 0);
		assertEquals(11, mc.canvasIndex);
	}

	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void guidesOnFirstRun() {
		MC mc = start(0);
		tap(240, 270);
		tap(240, 595);
		// With jx 0, choosing a level opens guide screen 5 instead of the upgrade screen.
		tap(140, 220);
		assertEquals(5, mc.canvasIndex);
		tap(240, 640);
		// the highlighted item shows in its own colours, then fades out with the backdrop
		int item = mc.qh.itemImages[1].bitmap.getPixel(200, 30);
		assertEquals(item, Play.frame().getPixel(260, 205));
		Play.tap(240, 200);
		Play.frames(4);
		assertNotEquals(item, Play.frame().getPixel(260, 205));
		Play.frames(21);
		assertEquals(1, QH.buy[1]);
		assertEquals(5, mc.canvasIndex);
		tap(240, 430);
		assertEquals(1, QH.buy[4]);
		// guides 0 and 1 each gave the 500 their item cost
		assertEquals(1586, Game.jbNum, 0);
		assertEquals(2, saved("jx"));
		tap(240, 640);
		assertEquals(3, saved("jx"));
		assertEquals(20, mc.canvasIndex);
	}

	@Test
	public void giftHotspot() {
		// Each hotspot tap steps Data.lb (0 to 2, 2 to 3, 3 to 0) without leaving the screen, and
		// the last value is saved. With answer 0 nothing is paid.
		MC mc = start(5);
		tap(240, 270);
		tap(60, 60);
		assertEquals(2, Data.lb);
		assertEquals(15, mc.canvasIndex);
		tap(240, 595);
		tap(60, 60);
		assertEquals(3, Data.lb);
		tap(140, 220);
		tap(60, 60);
		assertEquals(0, Data.lb);
		assertEquals(17, mc.canvasIndex);
		assertEquals(0, saved("lb"));
	}

	@Test
	public void giftPackWalkSkipsOwnedPlanes() {
		// Calls mc.lb directly after launch. With plane 1 owned, lb goes 0 to 3 to 0, and once
		// plane 2 is owned too, 0 stays 0.
		MC mc = Play.launch();
		SeletPlayer.have[1] = true;
		mc.lb();
		assertEquals(3, Data.lb);
		mc.lb();
		assertEquals(0, Data.lb);
		SeletPlayer.have[2] = true;
		mc.lb();
		assertEquals(0, Data.lb);
	}
}
