/*
 * Level picker: draws eight level tiles and the back button over the menu frame. touchDown maps a
 * tap to a tile index, ignores locked tiles and starts the 4-frame press timer. When upData runs
 * the timer out, a chosen level sets Game.level and calls qh.reset, and back returns to plane
 * selection.
 */
package com.gardavan.fbzjldtx;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.g9e.openGL.Image;
import com.g9e.openGL.ImageUtil;

/**
 * Level selection (canvasIndex 16): eight levels in two columns, level n > 1 locked until
 * jd[n-2] > 0. state 0 fades in over 10 frames, 1 waits for input; a press runs a 4-frame timer,
 * then acts: level (id 0..7), back (8).
 */
public class SeletLevel {
	MC mc;
	public static int[] jd = new int[8];
	Image lv, lv2, lock, shu;
	int state, timer, id;

	public SeletLevel(MC m) {
		mc = m;
	}

	public void init(Resources r) {
		lv = ImageUtil.loadImage("sl/lv1.png");
		lv2 = ImageUtil.loadImage("sl/lv2.png");
		lock = ImageUtil.loadImage("sp/lock.png");
		shu = ImageUtil.loadImage("shu3.png");
	}

	public void reset() {
		state = 0;
		timer = 0;
		mc.canvasIndex = 16;
	}

	private boolean open(int i) {
		// Level 1 is always open; level i+1 opens once jd[i-1] is non-zero, which Over sets when
		// that level is won.
		return i == 0 || jd[i - 1] > 0;
	}

	public void render(Canvas g, Paint p) {
		int a = mc.menu.renderFrame(state, timer);
		int c = 0xffffff00 | a;
		boolean press = state == 1 && timer > 0;
		for (int i = 0; i < 8; i++) {
			int x = 50 + i % 2 * 200, y = 170 + i / 2 * 125;
			// Locked tiles draw at half the fade alpha, for example 127 once the screen has fully
			// faded in.
			Tools.drawBitmap(press && id == i ? lv2 : lv, x, y, open(i) ? c : 0xffffff00 | a / 2);
			Tools.paintNum3(shu, x + 90, y + 50, i + 1, 0, c);
			if (!open(i)) {
				Tools.drawBitmap(lock, x + 112, y + 30, c);
			}
		}
		mc.menu.renderBack(press && id == 8, mc.qh.labelImages[0], c);
	}

	public void upData() {
		mc.menu.upDataBG();
		if (state == 0) {
			if (++timer >= 10) {
				timer = 0;
				state = 1;
			}
		} else if (timer > 0 && --timer <= 0) {
			if (id < 8) {
				Game.level = id + 1;
				mc.qh.reset();
			} else {
				mc.sp.reset();
			}
		}
	}

	public void touchDown(float x, float y) {
		if (state != 1 || timer != 0) {
			return;
		}
		if (x > 50 && x < 430 && (x - 50) % 200 < 180 && y > 170 && y < 670 && (y - 170) % 125 < 100) {
			// Row times 2 plus column: a tap at (300, 320) gives row 150/125 = 1 and column
			// 250/200 = 1, so tile 3, which is level 4.
			int i = (int) (y - 170) / 125 * 2 + (int) (x - 50) / 200;
			if (!open(i)) {
				return;
			}
			id = i;
		} else if (x < 200 && y > 697) {
			id = 8;
		} else {
			return;
		}
		timer = 4;
		MC.gameSound(1);
	}

	public void touchUp(float x, float y) {}

	public void touchMove(float x, float y) {}
}
