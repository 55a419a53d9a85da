package com.gardavan.fbzjldtx;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.g9e.openGL.Image;
import com.g9e.openGL.ImageUtil;

/**
 * Ranking (canvasIndex 35): the five best scores, highest first (Over keeps them, Data saves them).
 * state 0 fades in over 10 frames, 1 waits; Back runs a 4-frame timer, then opens the main menu.
 */
public class PH {
	MC mc;
	Image shu;
	int state, timer;
	public static int[] scores = new int[5];

	public PH(MC m) {
		mc = m;
	}

	public void init(Resources r) {
		shu = ImageUtil.loadImage("shu3.png");
	}

	public void reset() {
		state = 0;
		timer = 0;
		mc.canvasIndex = 35;
	}

	public void render(Canvas g, Paint p) {
		int a = state == 0 ? timer * 25 + 5 : 255;
		int c = 0xffffff00 | a;
		mc.menu.renderBG();
		mc.menu.renderBGG(a);
		Tools.drawBitmap(Menu.gg, 0, state == 0 ? timer * 8 - 80 : 0, -1);
		Tools.paintM2Image(mc.menu.tuo, 114, 150, 28, c);
		Tools.paintRotateImage(mc.menu.tuo, 240, 150, 180, 126, 28, c);
		Tools.drawBitmap(mc.menu.ziImages[3], 180, 132, c);
		for (int i = 0; i < scores.length; i++) {
			Tools.paintNum2(shu, 80, 240 + i * 80, i + 1, 0, c);
			Tools.paintNum1(shu, 400, 240 + i * 80, scores[i], 0, c);
		}
		Image back = state == 1 && timer > 0 ? mc.menu.an22 : mc.menu.an21;
		Tools.drawBitmap(back, 42, 697, c);
		Tools.paintMImage(back, 120, 697, 78, c);
		Tools.drawBitmap(mc.qh.labelImages[0], 80, 717, c);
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
					mc.menu.reset();
				}
			}
			break;
		}
	}

	public void touchDown(float x, float y) {
		if (state == 1 && timer == 0 && x < 200 && y > 697) {
			timer = 4;
			MC.gameSound(1);
		}
	}
}
