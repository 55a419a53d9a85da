package com.gardavan.fbzjldtx;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.g9e.openGL.Image;
import com.g9e.openGL.ImageUtil;
import com.joymeng.PaymentSdkV2.PaymentCb;
import com.joymeng.PaymentSdkV2.PaymentJoy;
import com.joymeng.PaymentSdkV2.PaymentParam;

/** Shop (canvasIndex 13): a row per coin pack, charged through billing; back returns to its opener. */
public class Shop implements PaymentCb {
	MC mc;
	/** PaymentParam of each row and the coins it adds (named in strings S02, S04, S05, S08, S09). */
	static final int[] PACKS = {2, 4, 5, 8, 9};
	static final int[] COINS = {1000, 3000, 6000, 10000, 20000};
	Image shu, backZi;
	int back, state, timer, id;

	public Shop(MC m) {
		mc = m;
	}

	public void init() {
		shu = ImageUtil.loadImage("shu3.png");
		backZi = ImageUtil.loadImage("sp/sp_zi11.png");
	}

	public void reset(int back) {
		this.back = back;
		state = 0;
		timer = 0;
		id = 0;
		mc.canvasIndex = 13;
	}

	public void render(Canvas g, Paint p) {
		int a = state == 0 ? timer * 25 + 5 : 255;
		int c = 0xffffff00 | a;
		mc.menu.renderBG();
		mc.menu.renderBGG(a);
		Tools.drawBitmap(Menu.gg, 0, state == 0 ? timer * 8 - 80 : 0, -1);
		boolean pressed = state == 1 && timer > 0;
		for (int i = 0; i < PACKS.length; i++) {
			int y = 240 + i * 90;
			if (pressed && id == i) {
				Tools.drawBitmap(mc.menu.an12, 96, y - 5, c);
				Tools.paintMImage(mc.menu.an12, 240, y - 5, 149, c);
			} else {
				Tools.drawBitmap(mc.menu.an11, 96, y, c);
				Tools.paintMImage(mc.menu.an11, 240, y, 144, c);
			}
			Tools.drawBitmap(mc.menu.gou[0], 150, y + 18, c);
			Tools.drawBitmap(mc.menu.gou[2], 192, y + 23, c);
			Tools.paintNum2(shu, 226, y + 22, COINS[i], 0, c);
		}
		Tools.drawBitmap(mc.menu.gou[0], 250, 715, c);
		Tools.drawBitmap(mc.menu.gou[2], 290, 720, c);
		Tools.paintNum2(shu, 320, 719, (int) Game.jbNum, 0, c);
		Image b = pressed && id == 5 ? mc.menu.an22 : mc.menu.an21;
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
			if (id == 5) {
				mc.canvasIndex = (byte) back;
			} else {
				PaymentJoy.getInstance(this).startCharge(new PaymentParam(PACKS[id]));
			}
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

	public void touchUp(float x, float y) {}

	public void touchMove(float x, float y) {}

	@Override
	public void PaymentResult(int result, String[] data) {
		if (result == 1) {
			for (int i = 0; i < PACKS.length; i++) {
				if (data[0].equals(String.valueOf(PACKS[i]))) {
					Game.jbNum += COINS[i];
					Data.save();
					MC.gameSound(2);
				}
			}
		}
	}
}
