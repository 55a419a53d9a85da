package com.gardavan.fbzjldtx;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.g9e.openGL.Image;
import com.joymeng.PaymentSdkV2.PaymentCb;

public class Seting {
	MC mc;
	public Seting(MC m) {
		mc = m;
	}
	public static boolean isYou;
	public void init(Resources r) {}
	public void reset(int back) {}
	public void render(Canvas g, Paint p) {}
	public void upData() {}
	public void touchDown(float x, float y) {}
}
