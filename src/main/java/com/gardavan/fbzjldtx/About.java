package com.gardavan.fbzjldtx;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.g9e.openGL.Image;
import com.g9e.openGL.ImageUtil;

/** About (canvasIndex 12): one panel over the menu background; back returns to the menu. */
public class About {
	MC mc;
	Image panel, backZi;
	int state, timer;

	public About(MC m) {
		mc = m;
	}

	public void init() {
		panel = ImageUtil.loadImage("about/panel.png");
		backZi = ImageUtil.loadImage("sp/sp_zi11.png");
	}

	public void reset() {
		state = 0;
		timer = 0;
		mc.canvasIndex = 12;
	}

	public void render(Canvas g, Paint p) {
		int a = state == 0 ? timer * 25 + 5 : 255;
		int c = 0xffffff00 | a;
		mc.menu.renderBG();
		mc.menu.renderBGG(a);
		Tools.drawBitmap(Menu.gg, 0, state == 0 ? timer * 8 - 80 : 0, -1);
		Tools.drawBitmap(panel, 60, 260, c);
		Image b = state == 1 && timer > 0 ? mc.menu.an22 : mc.menu.an21;
		Tools.drawBitmap(b, 42, 697, c);
		Tools.paintMImage(b, 120, 697, 78, c);
		Tools.drawBitmap(backZi, 80, 717, c);
	}

	public void upData() {
		mc.menu.upDataBG();
		if (state == 0) {
			if (++timer >= 10) {
				timer = 0;
				state = 1;
			}
		} else if (timer > 0 && --timer == 0) {
			mc.menu.reset();
		}
	}

	public void touchDown(float x, float y) {
		if (state == 1 && timer == 0 && x < 200 && y > 697) {
			timer = 4;
			MC.gameSound(1);
		}
	}
}
