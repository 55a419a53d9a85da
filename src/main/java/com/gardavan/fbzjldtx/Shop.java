package com.gardavan.fbzjldtx;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.g9e.openGL.Image;
import com.joymeng.PaymentSdkV2.PaymentCb;

public class Shop implements PaymentCb {
	MC mc;
	public Shop(MC m) {
		mc = m;
	}
	public void init() {}
	public void reset(int back) {}
	public void render(Canvas g, Paint p) {}
	public void upData() {}
	public void touchDown(float x, float y) {}
	public void touchUp(float x, float y) {}
	public void touchMove(float x, float y) {}
	public void PaymentResult(int r, String[] s) {}
}
