package com.gardavan.fbzjldtx;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.g9e.openGL.Image;
import com.joymeng.PaymentSdkV2.PaymentCb;

public class NPCManager {
	public NPCManager(int max, MC m) {}
	public int num;
	public void init(Resources r) {}
	public void free() {}
	public void reset() {}
	public void renderYing(Canvas g, Paint p) {}
	public void render(Canvas g, Paint p) {}
	public void upData(Game g) {}
}
