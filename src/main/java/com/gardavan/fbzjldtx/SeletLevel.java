package com.gardavan.fbzjldtx;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.g9e.openGL.Image;
import com.joymeng.PaymentSdkV2.PaymentCb;

public class SeletLevel {
	MC mc;
	public SeletLevel(MC m) {
		mc = m;
	}
	public static int[] jd = new int[8];
	public void init(Resources r) {}
	public void reset() {}
	public void render(Canvas g, Paint p) {}
	public void upData() {}
	public void touchDown(float x, float y) {}
	public void touchUp(float x, float y) {}
	public void touchMove(float x, float y) {}
}
