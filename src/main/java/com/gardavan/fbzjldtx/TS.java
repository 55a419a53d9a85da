package com.gardavan.fbzjldtx;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.g9e.openGL.Image;
import com.joymeng.PaymentSdkV2.PaymentCb;

public class TS implements PaymentCb {
	MC mc;
	public TS(MC m) {
		mc = m;
	}
	public void reset(int id, int back) {}
	public void render() {}
	public void upData() {}
	public void touchDown(float x, float y) {}
	public void PaymentResult(int r, String[] s) {}
}
