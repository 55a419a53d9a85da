package com.gardavan.fbzjldtx;

import com.g9e.openGL.Image;
import com.g9e.openGL.ImageUtil;
import com.g9e.openGL.WGL;
import com.joymeng.PaymentSdkV2.PaymentCb;
import com.joymeng.PaymentSdkV2.PaymentJoy;
import com.joymeng.PaymentSdkV2.PaymentParam;

/**
 * Tip box (canvasIndex 11) over the screen it came from, with OK and Cancel. id 0: too few coins
 * (OK opens the shop); id 10: full version (OK charges PaymentParam 1). Also answers MC.lb's gift
 * pack charges.
 */
public class TS implements PaymentCb {
	MC mc;
	static final int GIFT_COINS = 5000;
	Image box, zi0, zi10, ok, no;
	int id, back, state, timer, sel;

	public TS(MC m) {
		mc = m;
		box = ImageUtil.loadImage("ts/box.png");
		zi0 = ImageUtil.loadImage("ts/zi0.png");
		zi10 = ImageUtil.loadImage("ts/zi10.png");
		ok = ImageUtil.loadImage("ts/ok.png");
		no = ImageUtil.loadImage("ts/no.png");
	}

	public void reset(int id, int back) {
		this.id = id;
		this.back = back;
		state = 0;
		timer = 0;
		mc.canvasIndex = 11;
	}

	public void render() {
		mc.paint(null, back);
		// fades in over 5 frames like JX
		WGL.getSingle().drawRect(0, 0, MC.SW, MC.SH, state == 0 ? timer * 30 : 150);
		int c = 0xffffff00 | (state == 0 ? timer * 50 : 255);
		Tools.drawBitmap(box, 40, 260, c);
		Tools.drawBitmap(id == 0 ? zi0 : zi10, 90, 320, c);
		for (int i = 0; i < 2; i++) {
			Image b = state == 1 && timer > 0 && sel == i ? mc.menu.an22 : mc.menu.an21;
			Tools.drawBitmap(b, 62 + i * 200, 440, c);
			Tools.paintMImage(b, 140 + i * 200, 440, 78, c);
			Tools.drawBitmap(i == 0 ? ok : no, 100 + i * 200, 458, c);
		}
	}

	public void upData() {
		if (state == 0) {
			if (++timer >= 5) {
				timer = 0;
				state = 1;
			}
		} else if (timer > 0 && --timer == 0) {
			if (sel == 0 && id == 0) {
				mc.shop.reset(back);
			} else if (sel == 0) {
				PaymentJoy.getInstance(this).startCharge(new PaymentParam(1));
			} else if (id == 0) {
				mc.canvasIndex = (byte) back;
			} else {
				mc.sl.reset();
			}
		}
	}

	public void touchDown(float x, float y) {
		if (state == 1 && timer == 0 && y > 440 && y < 506 && (x > 62 && x < 218 || x > 262 && x < 418)) {
			sel = x < 240 ? 0 : 1;
			timer = 4;
			MC.gameSound(1);
		}
	}

	/** Paid "1" unlocks the full version; paid "3" is the gift pack entry MC.lb charged, one before Data.lb. */
	@Override
	public void PaymentResult(int result, String[] data) {
		if (result != 1) {
			return;
		}
		if (data[0].equals("1")) {
			Data.isBuy = true;
			mc.canvasIndex = (byte) back;
		} else if (data[0].equals("3")) {
			int entry = (Data.lb + 3) % 4;
			if (entry < 3) {
				SeletPlayer.have[entry] = true;
			} else {
				Game.jbNum += GIFT_COINS;
			}
		}
		Data.save();
		MC.gameSound(2);
	}
}
