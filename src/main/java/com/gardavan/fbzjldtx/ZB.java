package com.gardavan.fbzjldtx;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.g9e.openGL.Image;
import com.joymeng.PaymentSdkV2.PaymentCb;

public class ZB {
	MC mc;
	public ZB(MC m) {
		mc = m;
	}
	public void init(Resources r) {}
	public void reset() {}
	public void render(Canvas g, Paint p) {}
	public void upData() {}
	public void touchDown(float x, float y) {}
}
