/*
 * About screen: it draws the menu frame with its panel, fades in over 10 frames and then waits for
 * the back button. A tap there starts a 4-frame timer, so the pressed button shows before
 * Menu.reset opens the main menu.
 */
package com.gardavan.fbzjldtx;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.g9e.openGL.Image;
import com.g9e.openGL.ImageUtil;

/** About (canvasIndex 12): one panel over the menu background; back returns to the menu. */
public class About {
	MC mc;
	Image panel;
	int state, timer;

	public About(MC m) {
		mc = m;
	}

	public void init() {
		panel = ImageUtil.loadImage("about/panel.png");
	}

	public void reset() {
		state = 0;
		timer = 0;
		mc.canvasIndex = 12;
	}

	public void render(Canvas g, Paint p) {
		int a = mc.menu.renderFrame(state, timer);
		// The low byte carries the fade alpha from renderFrame: timer 2 in state 0 gives 2*25+5 =
		// 55.
		int c = 0xffffff00 | a;
		Tools.drawBitmap(panel, 60, 260, c);
		mc.menu.renderBack(state == 1 && timer > 0, mc.qh.labelImages[0], c);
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
