package com.gardavan.fbzjldtx;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.g9e.openGL.Image;
import com.joymeng.PaymentSdkV2.PaymentCb;

public class SeletPlayer {
	MC mc;
	public SeletPlayer(MC m) {
		mc = m;
	}
	public static boolean[] have = new boolean[3];
	public void init() {}
	public void reset() {}
	public void render(Canvas g, Paint p) {}
	public void upData() {}
	public void touchDown(float x, float y) {}
	public void touchUp(float x, float y) {}
	public void touchMove(float x, float y) {}
}
