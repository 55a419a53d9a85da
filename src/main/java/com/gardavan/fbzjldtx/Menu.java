package com.gardavan.fbzjldtx;

import android.content.res.Resources;

import com.g9e.openGL.Image;
import com.g9e.openGL.ImageUtil;

/**
 * Main menu (canvasIndex 10). Also owns the background, panel and button art the other screens
 * draw. state 0 fades in over 10 frames, 1 waits for input; a press runs a 4-frame timer, then
 * opens its screen.
 */
public class Menu {
	MC mc;
	public static Image gg;
	Image an11, an12, an21, an22, tuo, bg, panel;
	Image[] gou = new Image[3];
	Image[] ziImages = new Image[6];
	int bgY, state, timer, id;

	public Menu(MC m) {
		mc = m;
	}

	public void init(Resources res) {
		gg = ImageUtil.loadImage("menu/gg.png");
		an11 = ImageUtil.loadImage("menu/an11.png");
		an12 = ImageUtil.loadImage("menu/an12.png");
		an21 = ImageUtil.loadImage("menu/an21.png");
		an22 = ImageUtil.loadImage("menu/an22.png");
		tuo = ImageUtil.loadImage("menu/tuo.png");
		bg = ImageUtil.loadImage("menu/bg.jpg");
		panel = ImageUtil.loadImage("menu/panel.png");
		gou[0] = ImageUtil.loadImage("menu/gou1.png");
		gou[2] = ImageUtil.loadImage("menu/gou3.png");
		for (int i = 0; i < ziImages.length; i++) {
			ziImages[i] = ImageUtil.loadImage("menu/zi" + (i + 1) + ".png");
		}
	}

	public void reset() {
		state = 0;
		timer = 0;
		id = 0;
		mc.canvasIndex = 10;
	}

	public void renderBG() {
		renderBG(255);
	}

	public void renderBG(int a) {
		Tools.drawBitmap(bg, 0, bgY, 0xffffff00 | a);
	}

	public void renderBGG() {
		renderBGG(255);
	}

	public void renderBGG(int a) {
		Tools.drawBitmap(panel, 20, 90, 0xffffff00 | a);
	}

	public void upDataBG() {
		// The 480x1600 background scrolls down 2 px a frame and wraps every 800.
		bgY += 2;
		if (bgY >= 0) {
			bgY -= 800;
		}
	}

	/** Background, panel and top bar of a screen that fades in while its state is 0; returns the alpha. */
	int renderFrame(int state, int timer) {
		int a = state == 0 ? timer * 25 + 5 : 255;
		renderBG();
		renderBGG(a);
		Tools.drawBitmap(gg, 0, state == 0 ? timer * 8 - 80 : 0, -1);
		return a;
	}

	/** A wide button with its top at y: the left half and its mirror, larger while pressed. */
	void renderButton(int y, boolean pressed, int c) {
		if (pressed) {
			Tools.drawBitmap(an12, 96, y - 5, c);
			Tools.paintMImage(an12, 240, y - 5, 149, c);
		} else {
			Tools.drawBitmap(an11, 96, y, c);
			Tools.paintMImage(an11, 240, y, 144, c);
		}
	}

	/** The back button at (42,697), which the back key taps at (100,750), with its label centred. */
	void renderBack(boolean pressed, Image label, int c) {
		Image b = pressed ? an22 : an21;
		Tools.drawBitmap(b, 42, 697, c);
		Tools.paintMImage(b, 120, 697, 78, c);
		Tools.drawBitmap(label, 120 - label.size.width / 2, 717, c);
	}

	public void render() {
		int c = 0xffffff00 | renderFrame(state, timer);
		Tools.paintM2Image(tuo, 114, 150, 28, c);
		Tools.paintRotateImage(tuo, 240, 150, 180, 126, 28, c);
		for (int i = 0; i < 5; i++) {
			renderButton(240 + i * 90, state == 1 && timer > 0 && id == i, c);
			Tools.drawBitmap(ziImages[i], 180, 257 + i * 90, c);
		}
		renderBack(state == 1 && timer > 0 && id == 5, ziImages[5], c);
	}

	public void upData() {
		upDataBG();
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
					switch (id) {
					case 0:
						mc.sp.reset();
						break;
					case 1:
						mc.seting.reset(10);
						break;
					case 2:
						mc.shop.reset(10);
						break;
					case 3:
						mc.ph.reset();
						break;
					case 4:
						mc.about.reset();
						break;
					case 5:
						MID.mid.finish();
						break;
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
		if (x > 96 && x < 384 && y > 240 && y < 690 && (y - 240) % 90 < 70) {
			id = (int) ((y - 240) / 90);
		} else if (x < 200 && y > 697) {
			id = 5;
		} else {
			return;
		}
		timer = 4;
		MC.gameSound(1);
	}
}
