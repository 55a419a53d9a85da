package com.gardavan.fbzjldtx;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.g9e.openGL.Image;
import com.joymeng.PaymentSdkV2.PaymentCb;

public class Player {
	public Player(Game g) {}
	public boolean isBJ;
	public int bh;
	public static int id = 1;
	public static float x, y;
	public static int hl;
	public void init(Resources r) {}
	public void free() {}
	public void reset() {}
	public void renderYing(Canvas g, Paint p) {}
	public void render() {}
	public void updata(PZDManager pzm) {}
	public void touchDown(float x, float y) {}
	public void touchUp(float x, float y) {}
	public void touchMove(float x, float y) {}
}
