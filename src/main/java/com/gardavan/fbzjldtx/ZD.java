package com.gardavan.fbzjldtx;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.g9e.openGL.Image;
import com.g9e.openGL.ImageUtil;

import java.util.Arrays;

/**
 * A bullet; enemies, power-ups, explosions and smoke are ZDs too (d: damage or hp, t: frames
 * lived, id: kind). A manager keeps its active ones in a[0..n-1].
 */
public class ZD {
	float x, y, vx, vy;
	int d, t, id;
	Image img;
	boolean visible = true;

	public ZD(Image img, float x, float y, float vx, float vy, int d) {
		this.img = img;
		this.x = x;
		this.y = y;
		this.vx = vx;
		this.vy = vy;
		this.d = d;
	}

	void upData() {
		x += vx;
		y += vy;
		t++;
		visible &= x > -100 && x < 580 && y > -100 && y < 900;
	}

	boolean near(float px, float py, float r) {
		return Math.abs(x - px) < r && Math.abs(y - py) < r;
	}

	/** img centred on x,y, scaled by s. */
	static void draw(Image img, float x, float y, float s, int c) {
		Tools.paintScaleBitmap(img, x, y, img.size.width / 2, img.size.height / 2, s, s, c);
	}

	/** Its shadow: dark, shifted by GameBG.yx/yy. */
	static void renderYing(Image img, float x, float y) {
		draw(img, x + GameBG.yx, y + GameBG.yy, 1, 0x00000060);
	}

	static void render(ZD[] a, int n) {
		for (int i = 0; i < n; i++) {
			draw(a[i].img, a[i].x, a[i].y, 1, -1);
		}
	}

	/** Drops the entries gone from a[0..n-1], swapping the last active one in; returns the count. */
	static int compact(ZD[] a, int n) {
		for (int i = n - 1; i >= 0; i--) {
			if (!a[i].visible) {
				a[i] = a[--n];
				a[n] = null;
			}
		}
		return n;
	}

	/** Smoke puffs that drift and fade over life frames; TXManager reuses it for explosions. */
	public static class YanManager {
		ZD[] a;
		int n, life = 20;
		float drift = 2;
		String path = "game/yan.png";
		Image img;

		public YanManager(int max) {
			a = new ZD[max];
		}

		public void init(Resources r) {
			img = ImageUtil.loadImage(path);
		}

		public void free() {
			ImageUtil.deleteImage(img);
			img = null;
		}

		public void reset() {
			Arrays.fill(a, null);
			n = 0;
		}

		public void render(Canvas g, Paint p) {
			for (int i = 0; i < n; i++) {
				draw(img, a[i].x, a[i].y, 0.5f + a[i].t / (float) life, 0xffffff00 | 255 - a[i].t * 255 / life);
			}
		}

		public void updata() {
			for (int i = 0; i < n; i++) {
				a[i].upData();
				a[i].visible &= a[i].t < life;
			}
			n = compact(a, n);
		}

		public void create(float x, float y) {
			if (n < a.length) {
				a[n++] = new ZD(img, x, y, (MC.ran.nextFloat() - 0.5f) * drift, drift, 0);
			}
		}
	}
}
