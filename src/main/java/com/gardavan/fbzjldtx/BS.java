package com.gardavan.fbzjldtx;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.g9e.openGL.Image;
import com.joymeng.PaymentSdkV2.PaymentCb;

public class BS {
	public BS(Game g) {}
	public static boolean visible;
	public void init() {}
	public void free() {}
	public void reset() {}
	public void create() {}
	public void upData() {}
	public void renderBG() {}
	public void render() {}
}
