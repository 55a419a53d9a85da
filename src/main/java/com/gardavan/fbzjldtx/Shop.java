/*
 * Coin shop: each of five rows pairs a billing item from PACKS with the coins at the same index in
 * COINS, and a footer shows the current coin total. After the press timer, a row starts a charge
 * with this object as its callback, and back restores the screen it was opened from. On success,
 * PaymentResult matches the returned item id to a row, adds that row's coins to Game.jbNum and
 * saves.
 */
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
	Image shu;
	int back, state, timer, id;

	public Shop(MC m) {
		mc = m;
	}

	public void init() {
		shu = ImageUtil.loadImage("shu3.png");
	}

	public void reset(int back) {
		this.back = back;
		state = 0;
		timer = 0;
		id = 0;
		mc.canvasIndex = 13;
	}

	public void render(Canvas g, Paint p) {
		int a = mc.menu.renderFrame(state, timer);
		int c = 0xffffff00 | a;
		boolean pressed = state == 1 && timer > 0;
		for (int i = 0; i < PACKS.length; i++) {
			int y = 240 + i * 90;
			mc.menu.renderButton(y, pressed && id == i, c);
			Tools.drawBitmap(mc.menu.gou[0], 150, y + 18, c);
			Tools.drawBitmap(mc.menu.gou[2], 192, y + 23, c);
			Tools.paintNum2(shu, 226, y + 22, COINS[i], 0, c);
		}
		Tools.drawBitmap(mc.menu.gou[0], 250, 715, c);
		Tools.drawBitmap(mc.menu.gou[2], 290, 720, c);
		Tools.paintNum2(shu, 320, 719, (int) Game.jbNum, 0, c);
		mc.menu.renderBack(pressed && id == 5, mc.qh.labelImages[0], c);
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
				// back holds the opener's canvasIndex, for example 10 for the menu; setting it
				// directly shows that screen again without calling its reset.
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
			// Rows are 90 apart and 70 high from y 240: y 420 gives 180/90 = row 2, the 6000-coin
			// pack.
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
				// The first result string is compared as text with each PACKS id: "5" matches row
				// 2 and adds 6000 coins.
				if (data[0].equals(String.valueOf(PACKS[i]))) {
					Game.jbNum += COINS[i];
					Data.save();
					MC.gameSound(2);
				}
			}
		}
	}
}
