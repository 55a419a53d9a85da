package com.gardavan.fbzjldtx;

import android.content.res.Resources;

import com.g9e.openGL.Image;
import com.g9e.openGL.ImageUtil;

import java.util.Arrays;

/** The plane's bullets: each one damages the first enemy it touches and is gone. */
public class PZDManager {
	ZD[] a;
	int n;
	Image img;

	public PZDManager(int max) {
		a = new ZD[max];
	}

	public void init(Resources r) {
		img = ImageUtil.loadImage("game/zd_p.png");
	}

	public void free() {
		ImageUtil.deleteImage(img);
		img = null;
	}

	public void reset() {
		Arrays.fill(a, null);
		n = 0;
	}

	public void render() {
		ZD.render(a, n);
	}

	public void updata(Game g) {
		for (int i = 0; i < n; i++) {
			a[i].upData();
			if (g.nm.hit(a[i], g)) {
				a[i].visible = false;
			}
		}
		n = ZD.compact(a, n);
	}

	/** One bullet flying up, drifting sideways by vx a frame. */
	void create(float x, float y, float vx) {
		if (n < a.length) {
			a[n++] = new ZD(img, x, y, vx, -20, 1);
		}
	}
}
