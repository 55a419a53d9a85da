/*
 * Drives the game under Robolectric with native graphics: one test launches it, checks the
 * starting state, taps at 240,400, waits twelve frames for canvas 10 and saves that frame as a
 * PNG. The other checks that an activity pause and resume restarts the menu track only if it was
 * playing at the pause.
 */
package com.gardavan.fbzjldtx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/** The start: MID through the logo countdown, a tap into the main menu, its frame saved as target/menu.png. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {
	@Test
	public void startReachesMainMenu() throws Exception {
		MC mc = Play.launch();
		assertEquals(0, mc.canvasIndex);
		assertTrue(MC.menump.isPlaying());
		assertEquals(1, MC.SID);
		assertTrue(SeletPlayer.have[0]);
		Play.tap(240, 400);
		Play.frames(12);
		assertEquals(10, mc.canvasIndex);

		Bitmap frame = Play.frame();
		// Corner and tap point must differ in colour, so the saved frame cannot be a single flat
		// fill.
		assertNotEquals(frame.getPixel(0, 0), frame.getPixel(240, 400));
		// The target directory must already exist, or FileOutputStream throws.
		try (FileOutputStream out = new FileOutputStream(new File("target", "menu.png"))) {
			frame.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}

	@Test
	public void pauseAndResumeRestartOnlyThePausedTrack() {
		Play.launch();
		Play.activity.pause();
		assertFalse(MC.menump.isPlaying());
		Play.activity.resume();
		assertTrue(MC.menump.isPlaying());
		// With the track stopped by hand before the activity pauses, the resume must leave it
		// silent.
		MC.menump.pause();
		Play.activity.pause().resume();
		assertFalse(MC.menump.isPlaying());
	}
}
