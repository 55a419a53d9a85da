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
		int a = mc.menu.renderFrame(state, timer);
		int c = 0xffffff00 | a;
		Tools.paintM2Image(mc.menu.tuo, 114, 150, 28, c);
		Tools.paintRotateImage(mc.menu.tuo, 240, 150, 180, 126, 28, c);
		Tools.drawBitmap(mc.menu.ziImages[3], 180, 132, c);
		for (int i = 0; i < scores.length; i++) {
			Tools.paintNum2(shu, 80, 240 + i * 80, i + 1, 0, c);
			Tools.paintNum1(shu, 400, 240 + i * 80, scores[i], 0, c);
		}
		mc.menu.renderBack(state == 1 && timer > 0, mc.qh.labelImages[0], c);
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
