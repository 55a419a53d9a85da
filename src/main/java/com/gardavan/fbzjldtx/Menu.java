package com.gardavan.fbzjldtx;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.g9e.openGL.Image;
import com.joymeng.PaymentSdkV2.PaymentCb;

public class Menu {
	MC mc;
	public Menu(MC m) {
		mc = m;
	}
	public static Image gg;
	Image an11, an12, an21, an22, tuo;
	Image[] gou = new Image[3];
	public void init(Resources r) {}
	public void reset() {}
	public void render() {}
	public void upData() {}
	public void touchDown(float x, float y) {}
	public void renderBG() {}
	public void renderBG(int a) {}
	public void renderBGG() {}
	public void renderBGG(int a) {}
	public void upDataBG() {}
}
