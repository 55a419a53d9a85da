package com.gardavan.fbzjldtx;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.g9e.openGL.Image;
import com.g9e.openGL.ImageUtil;

/**
 * Battle report (canvasIndex 31) of the game just played: kills, coins picked, time in seconds and
 * score. state 0 fades in over 10 frames, 1 waits; a press runs a 4-frame timer, then the menu
 * track replaces the result's (both ways lead to menu screens) and Ranking opens the ranking, Back
 * the level selection.
 */
public class ZB {
	MC mc;
	Image[] ziImages = new Image[5];
	int state, timer, id;

	public ZB(MC m) {
		mc = m;
	}

	public void init(Resources r) {
		for (int i = 0; i < ziImages.length; i++) {
			ziImages[i] = ImageUtil.loadImage("zb/zi" + (i + 1) + ".png");
		}
	}

	public void reset() {
		state = 0;
		timer = 0;
		id = 0;
		mc.canvasIndex = 31;
	}

	public void render(Canvas g, Paint p) {
		int a = mc.menu.renderFrame(state, timer);
		int c = 0xffffff00 | a;
		Game game = mc.game;
		int[] values = {(int) game.b_npc, (int) game.b_jb, (int) (game.b_et - game.b_st), Game.score};
		Tools.paintM2Image(mc.menu.tuo, 114, 150, 28, c);
		Tools.paintRotateImage(mc.menu.tuo, 240, 150, 180, 126, 28, c);
		Tools.drawBitmap(ziImages[4], 180, 132, c);
		for (int i = 0; i < values.length; i++) {
			Tools.drawBitmap(ziImages[i], 70, 230 + i * 70, c);
			Tools.paintNum1(mc.ph.shu, 410, 235 + i * 70, values[i], 0, c);
		}
		boolean pressed = state == 1 && timer > 0;
		mc.menu.renderButton(560, pressed && id == 1, c);
		Tools.drawBitmap(mc.menu.ziImages[3], 180, 577, c);
		mc.menu.renderBack(pressed && id == 0, mc.qh.labelImages[0], c);
	}

	public void upData() {
		mc.menu.upDataBG();
		switch (state) {
		case 0:
			timer++;
			if (timer >= 10) {
				timer = 0;
				state = 1;
			}
			break;
		case 1:
			if (timer > 0) {
				timer--;
				if (timer <= 0) {
					if (MC.isSound) {
						if (MC.winmp.isPlaying()) {
							MC.winmp.pause();
						}
						if (MC.lostmp.isPlaying()) {
							MC.lostmp.pause();
						}
						MC.menump.start();
					}
					MC.SID = 1;
					if (id == 1) {
						mc.ph.reset();
					} else {
						mc.sl.reset();
					}
				}
			}
			break;
		}
	}

	public void touchDown(float x, float y) {
		if (state != 1 || timer != 0) {
			return;
		}
		if (x > 96 && x < 384 && y > 560 && y < 630) {
			id = 1;
		} else if (x < 200 && y > 697) {
			id = 0;
		} else {
			return;
		}
		timer = 4;
		MC.gameSound(1);
	}
}
