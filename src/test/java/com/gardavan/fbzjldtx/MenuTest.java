/*
 * Checks the main menu. Each row pairs a button's y at x 240 with the canvasIndex it must open.
 * The back key from the last opened screen returns to the menu (10), and on the menu it finishes
 * the activity.
 */
package com.gardavan.fbzjldtx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {
	@Test
	public void buttonsOpenTheirScreens() {
		MC mc = Play.start();
		int[][] rows = {{275, 15}, {365, 14}, {455, 13}, {545, 35}, {635, 12}};
		for (int[] row : rows) {
			// Reset before each row brings the menu back, and its 10-frame fade-in has to finish
			// before a tap counts.
			mc.menu.reset();
			Play.frames(10);
			Play.tap(240, row[0]);
			Play.frames(5);
			assertEquals(row[1], mc.canvasIndex);
		}
		Play.frames(20);
		mc.keyDown(KeyEvent.KEYCODE_BACK);
		Play.frames(20);
		assertEquals(10, mc.canvasIndex);
	}

	@Test
	public void backKeyClosesTheActivity() {
		MC mc = Play.start();
		mc.keyDown(KeyEvent.KEYCODE_BACK);
		Play.frames(5);
		assertTrue(Play.activity.get().isFinishing());
	}
}
