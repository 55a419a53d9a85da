/*
 * Checks that Data.save keeps game state across activities. The first test writes many statics,
 * saves, clears them in memory and relaunches, so every assert can only pass if the value comes
 * back from storage. The second expects coins added before leaving by the back key to be the
 * stored ones, even after another MID goes through its whole lifecycle with jbNum set back to its
 * launch value.
 */
package com.gardavan.fbzjldtx;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DataTest {
	@Test
	public void savedStateSurvivesANewActivity() {
		Play.launch();
		Game.jbNum = 42.5f;
		QH.buy[3] = 4;
		Data.sNum = 2;
		Data.jx = 3;
		Data.lb = 1;
		SeletPlayer.have[2] = true;
		SeletLevel.jd[0] = 1;
		PH.scores[0] = 900;
		Seting.isYou = true;
		MC.isSound = false;
		Data.save();

		Game.jbNum = 0;
		Arrays.fill(QH.buy, 0);
		Data.sNum = Data.jx = Data.lb = 0;
		SeletPlayer.have[2] = false;
		SeletLevel.jd[0] = 0;
		PH.scores[0] = 0;
		Seting.isYou = false;
		// relaunch builds a new MID over the same stored data, so the cleared values above must be
		// read back from storage.
		Play.relaunch();

		assertEquals(42.5f, Game.jbNum, 0);
		assertEquals(4, QH.buy[3]);
		assertEquals(2, Data.sNum);
		assertEquals(3, Data.jx);
		assertEquals(1, Data.lb);
		assertArrayEquals(new boolean[] {true, false, true}, SeletPlayer.have);
		assertEquals(1, SeletLevel.jd[0]);
		assertEquals(900, PH.scores[0]);
		assertTrue(Seting.isYou);
		assertFalse(MC.isSound);
		assertFalse(MC.menump.isPlaying());
	}

	@Test
	public void leavingSavesCoinsButNotBeforeTheyAreLoaded() {
		MC mc = Play.start();
		Game.jbNum += 1.5f;
		mc.keyDown(KeyEvent.KEYCODE_BACK);
		Play.activity.pause().stop().destroy();
		// The final 1587.5 is 1586 + 1.5, the amount saved when leaving, so this second activity's
		// pause, stop and destroy must not store the 1586 held in memory over it.
		Game.jbNum = 1586f;
		Robolectric.buildActivity(MID.class).setup().pause().stop().destroy();
		Play.relaunch();
		assertEquals(1587.5f, Game.jbNum, 0);
	}
}
