/*
 * Plane picker: shows the plane at index cur, with a lock if it is not owned, plus arrows on
 * either side, an OK button and back. reset starts at the current Player.id. After the press
 * timer, the arrows step cur around the three planes. OK on an owned plane sets Player.id and
 * opens level selection, OK on a locked plane calls mc.lb, and back opens the menu.
 */
package com.gardavan.fbzjldtx;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.g9e.openGL.Image;
import com.g9e.openGL.ImageUtil;

/**
 * Plane selection (canvasIndex 15). state 0 fades in over 10 frames, 1 waits for input; a press
 * runs a 4-frame timer, then acts: arrows (id 0, 1), OK (2), back (3).
 */
public class SeletPlayer {
	MC mc;
	public static boolean[] have = new boolean[3];
	Image[] planes = new Image[3];
	Image arrow, lock, ok;
	int cur, state, timer, id;

	public SeletPlayer(MC m) {
		mc = m;
	}

	public void init() {
		for (int i = 0; i < planes.length; i++) {
			planes[i] = ImageUtil.loadImage("sp/plane" + (i + 1) + ".png");
		}
		arrow = ImageUtil.loadImage("sp/arrow.png");
		lock = ImageUtil.loadImage("sp/lock.png");
		ok = ImageUtil.loadImage("sp/ok.png");
	}

	public void reset() {
		state = 0;
		timer = 0;
		cur = Player.id - 1;
		mc.canvasIndex = 15;
	}

	public void render(Canvas g, Paint p) {
		int a = mc.menu.renderFrame(state, timer);
		int c = 0xffffff00 | a;
		boolean press = state == 1 && timer > 0;
		// A pressed arrow's low byte follows the timer, scaled by the fade: 255 at timer 4, then
		// 195, 135 and 75 at timer 1, so the arrow dims while the press runs.
		int pc = 0xffffff00 | (timer * 60 + 15) * a / 255;
		Tools.drawBitmap(planes[cur], 140, 200, c);
		if (!have[cur]) {
			Tools.drawBitmap(lock, 208, 268, c);
		}
		Tools.drawBitmap(arrow, 30, 255, press && id == 0 ? pc : c);
		Tools.paintMImage(arrow, 360, 255, press && id == 1 ? pc : c);
		mc.menu.renderButton(560, press && id == 2, c);
		Tools.drawBitmap(ok, 180, 577, c);
		mc.menu.renderBack(press && id == 3, mc.qh.labelImages[0], c);
	}

	public void upData() {
		mc.menu.upDataBG();
		if (state == 0) {
			if (++timer >= 10) {
				timer = 0;
				state = 1;
			}
		} else if (timer > 0 && --timer <= 0) {
			switch (id) {
			case 0:
				// Adding 2 mod 3 steps back one plane without going negative: from 0 it gives 2.
				cur = (cur + 2) % 3;
				break;
			case 1:
				cur = (cur + 1) % 3;
				break;
			case 2:
				if (have[cur]) {
					Player.id = cur + 1;
					mc.sl.reset();
				} else {
					mc.lb();
				}
				break;
			case 3:
				mc.menu.reset();
				break;
			}
		}
	}

	public void touchDown(float x, float y) {
		if (state != 1 || timer != 0) {
			return;
		}
		if (y > 240 && y < 360 && (x < 130 || x > 350)) {
			id = x < 130 ? 0 : 1;
		} else if (x > 96 && x < 384 && y > 560 && y < 630) {
			id = 2;
		} else if (x < 200 && y > 697) {
			id = 3;
		} else {
			return;
		}
		timer = 4;
		MC.gameSound(1);
	}

	public void touchUp(float x, float y) {}

	public void touchMove(float x, float y) {}
}
