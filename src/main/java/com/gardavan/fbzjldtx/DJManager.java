package com.gardavan.fbzjldtx;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.g9e.openGL.Image;
import com.g9e.openGL.ImageUtil;

import java.util.Arrays;

/** Power-ups dropped by kills: they fall; the plane picks one up: id 0 firepower, 1 a bomb, 2 the shield. */
public class DJManager {
	ZD[] a;
	int n;
	Image[] img = new Image[3];

	public DJManager(int max) {
		a = new ZD[max];
	}

	public void init() {
		for (int i = 0; i < img.length; i++) {
			img[i] = ImageUtil.loadImage("game/dj" + (i + 1) + ".png");
		}
	}

	public void free() {
		for (int i = 0; i < img.length; i++) {
			ImageUtil.deleteImage(img[i]);
			img[i] = null;
		}
	}

	public void reset() {
		Arrays.fill(a, null);
		n = 0;
	}

	public void render(Canvas g, Paint p) {
		ZD.render(a, n);
	}

	public void upData(Game g) {
		for (int i = 0; i < n; i++) {
			ZD z = a[i];
			z.upData();
			if (z.near(Player.x, Player.y, 50)) {
				if (z.id == 0 && Player.hl < Player.HL_MAX) {
					Player.hl++;
				} else if (z.id == 1 && QH.buy[3] < g.mc.qh.max[3]) {
					QH.buy[3]++;
				} else if (z.id == 2) {
					g.player.bh = 120;
				}
				z.visible = false;
				MC.gameSound(2);
			}
		}
		n = ZD.compact(a, n);
	}

	/** A power-up of a random kind, falling from x,y. */
	void create(float x, float y) {
		if (n < a.length) {
			int k = MC.ran.nextInt(3);
			a[n] = new ZD(img[k], x, y, 0, 3, 0);
			a[n++].id = k;
		}
	}
}
