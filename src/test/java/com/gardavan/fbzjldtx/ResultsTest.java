/*
 * Follows the end of a game. end starts a real game and then calls over.reset directly with isDead
 * chosen, leading through the result screen (30), the battle report (31) and the ranking (35). The
 * tests check the win and loss tracks, the next level's unlock in SeletLevel.jd, scores kept and
 * saved in PH.scores, and the ranking's order.
 */
package com.gardavan.fbzjldtx;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The game's end: result (30), battle report (31) and ranking (35). */
@RunWith(RobolectricTestRunner.class)
public class ResultsTest {
	/** Opens a game from QH and ends it as the game does (the result's track lasts 100 ms here). */
	static MC end(boolean dead) {
		MC mc = Play.start();
		Data.jx = 5;
		mc.qh.reset();
		Play.frames(12);
		Play.tap(240, 645);
		Play.frames(30);
		assertEquals(20, mc.canvasIndex);
		// Score 900 and level 2 are set before over.reset, so a win at level 2 is expected to set
		// jd[1] and rank 900 first.
		mc.game.isDead = dead;
		Game.score = 900;
		Game.level = 2;
		mc.over.reset();
		return mc;
	}

	@Test
	public void winUnlocksNextLevelRanksScoreSavesAndTapOpensReport() {
		MC mc = end(false);
		assertEquals(30, mc.canvasIndex);
		assertTrue(MC.winmp.isPlaying());
		assertFalse(MC.gamemp.isPlaying());
		Play.frames(12);
		mc.keyDown(KeyEvent.KEYCODE_BACK);
		Play.frames(5);
		assertEquals(31, mc.canvasIndex);
		// Clearing both in memory and relaunching shows they were saved when the result screen
		// opened.
		SeletLevel.jd[1] = 0;
		PH.scores[0] = 0;
		Play.relaunch();
		assertEquals(1, SeletLevel.jd[1]);
		assertEquals(900, PH.scores[0]);
	}

	@Test
	public void lossLeavesLevelLockedAndReportLeadsOnWithMenuTrack() {
		MC mc = end(true);
		assertTrue(MC.lostmp.isPlaying());
		assertEquals(0, SeletLevel.jd[1]);
		Play.frames(12);
		Play.tap(240, 400);
		Play.frames(15);
		assertEquals(31, mc.canvasIndex);
		// Back on the report switches from the lost track to the menu track (SID 1) and opens
		// level selection (16), as ZB.upData does for id 0. The Ranking button at y 595 falls in
		// ZB's 560 to 630 band.
		Play.tap(100, 750);
		Play.frames(5);
		assertTrue(MC.menump.isPlaying());
		assertEquals(1, MC.SID);
		assertEquals(16, mc.canvasIndex);
		mc.zb.reset();
		Play.frames(12);
		Play.tap(240, 595);
		Play.frames(5);
		assertEquals(35, mc.canvasIndex);
	}

	@Test
	public void rankingOpensFromMenuAndBackReturns() {
		MC mc = Play.start();
		Play.tap(240, 545);
		Play.frames(5);
		assertEquals(35, mc.canvasIndex);
		Play.frames(10);
		Play.tap(100, 750);
		Play.frames(5);
		assertEquals(10, mc.canvasIndex);
	}

	@Test
	public void rankingKeepsFiveBestHighestFirst() {
		MC mc = Play.start();
		// Seven scores, with 50 given twice: the five highest are kept in descending order, both
		// 50s stay, and 10 and 20 are dropped.
		for (int s : new int[] {30, 50, 10, 40, 20, 60, 50}) {
			Game.score = s;
			mc.over.reset();
		}
		assertArrayEquals(new int[] {60, 50, 50, 40, 30}, PH.scores);
	}
}
