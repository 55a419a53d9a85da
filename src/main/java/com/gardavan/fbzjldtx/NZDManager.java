package com.gardavan.fbzjldtx;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.g9e.openGL.Image;
import com.g9e.openGL.ImageUtil;

import java.util.Arrays;

/** The enemies' bullets: one that touches the plane hits it and is gone. */
public class NZDManager {
	ZD[] a;
	public int l;
	Image img;

	public NZDManager(int max, Game g) {
		a = new ZD[max];
	}

	public void init(Resources r) {
		img = ImageUtil.loadImage("game/zd_e.png");
	}

	public void free() {
		ImageUtil.deleteImage(img);
		img = null;
	}

	public void reset() {
		Arrays.fill(a, null);
		l = 0;
	}

	public void render(Canvas g, Paint p) {
		ZD.render(a, l);
	}

	public void upData(Game g) {
		for (int i = 0; i < l; i++) {
			a[i].upData();
			if (a[i].near(Player.x, Player.y, 20)) {
				a[i].visible = false;
				g.player.hit();
			}
		}
		l = ZD.compact(a, l);
	}

	/** One bullet from x,y at angle r (radians), 6 px a frame. */
	void create(float x, float y, double r) {
		if (l < a.length) {
			a[l++] = new ZD(img, x, y, (float) (6 * Math.cos(r)), (float) (6 * Math.sin(r)), 1);
		}
	}
}
