/*
 * Settings screen: two toggles, one for sound and one for the side of the in-game buttons, and a
 * back button, with the shared fade-in and 4-frame press timer. Toggling sound starts or pauses
 * the music track that MC.SID selects. Back saves, then calls gm.reset2 if the screen was opened
 * with 25, and otherwise opens the main menu.
 */
package com.gardavan.fbzjldtx;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.media.MediaPlayer;

import com.g9e.openGL.Image;
import com.g9e.openGL.ImageUtil;

/** Settings (canvasIndex 14): sound on/off and the side of the game's buttons; back is 10 or 25 (pause menu). */
public class Seting {
	MC mc;
	/** The game's skill, bomb and shield buttons sit on the right. */
	public static boolean isYou;
	Image[] ziImages = new Image[4];
	int back, state, timer, id;

	public Seting(MC m) {
		mc = m;
	}

	public void init(Resources r) {
		for (int i = 0; i < ziImages.length; i++) {
			ziImages[i] = ImageUtil.loadImage("set/zi" + (i + 1) + ".png");
		}
	}

	public void reset(int back) {
		this.back = back;
		state = 0;
		timer = 0;
		id = 0;
		mc.canvasIndex = 14;
	}

	public void render(Canvas g, Paint p) {
		int a = mc.menu.renderFrame(state, timer);
		int c = 0xffffff00 | a;
		boolean pressed = state == 1 && timer > 0;
		for (int i = 0; i < 2; i++) {
			mc.menu.renderButton(300 + i * 120, pressed && id == i, c);
		}
		Tools.drawBitmap(ziImages[MC.isSound ? 0 : 1], 180, 317, c);
		Tools.drawBitmap(ziImages[isYou ? 3 : 2], 180, 437, c);
		mc.menu.renderBack(pressed && id == 2, mc.qh.labelImages[0], c);
	}

	public void upData() {
		mc.menu.upDataBG();
		if (state == 0) {
			if (++timer >= 10) {
				timer = 0;
				state = 1;
			}
		} else if (timer > 0 && --timer == 0) {
			switch (id) {
			case 0:
				MC.isSound = !MC.isSound;
				// SID 3 picks the boss track, 2 the game track, and any other value the menu
				// track.
				MediaPlayer mp = MC.SID == 3 ? MC.bossmp : MC.SID == 2 ? MC.gamemp : MC.menump;
				if (MC.isSound) {
					mp.start();
				} else if (mp.isPlaying()) {
					mp.pause();
				}
				break;
			case 1:
				isYou = !isYou;
				break;
			case 2:
				// Saving here keeps both toggles even if the app closes before anything else
				// saves.
				Data.save();
				if (back == 25) {
					mc.gm.reset2();
				} else {
					mc.menu.reset();
				}
				break;
			}
		}
	}

	public void touchDown(float x, float y) {
		if (state != 1 || timer != 0) {
			return;
		}
		if (x > 96 && x < 384 && y > 300 && y < 490 && (y - 300) % 120 < 70) {
			// Rows start at y 300, 120 apart and 70 high: y 440 gives (440-300)/120 = 1, the
			// button-side toggle.
			id = (int) ((y - 300) / 120);
		} else if (x < 200 && y > 697) {
			id = 2;
		} else {
			return;
		}
		timer = 4;
		MC.gameSound(1);
	}
}
