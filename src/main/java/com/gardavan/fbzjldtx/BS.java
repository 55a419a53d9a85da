/*
 * Bomb effect: create spends one stored bomb, sets the shake flag and starts a 30-frame run. Each
 * upData clears the enemy bullets. Only the first frame deals 20 damage to each visible enemy with
 * y > 0, and frame 30 hides the bomb and stops the shake.
 */
package com.gardavan.fbzjldtx;

import com.g9e.openGL.Image;
import com.g9e.openGL.ImageUtil;
import com.g9e.openGL.WGL;

/** The bomb: for 30 frames it clears the enemies' bullets and shakes the screen; it damages every enemy on screen once. */
public class BS {
	public static boolean visible;
	Game game;
	Image img;
	int t;

	public BS(Game g) {
		game = g;
	}

	public void init() {
		img = ImageUtil.loadImage("game/bs.png");
	}

	public void free() {
		ImageUtil.deleteImage(img);
		img = null;
	}

	public void reset() {
		visible = false;
		t = 0;
	}

	public void create() {
		QH.buy[3]--;
		visible = true;
		t = 0;
		MC.isZD = true;
	}

	public void upData() {
		game.nzm.reset();
		if (t == 0) {
			NPCManager nm = game.nm;
			for (int i = 0; i < nm.num; i++) {
				if (nm.a[i].visible && nm.a[i].y > 0) {
					nm.damage(nm.a[i], 20, game);
				}
			}
		}
		if (++t >= 30) {
			visible = false;
			MC.isZD = false;
		}
	}

	public void renderBG() {
		WGL.getSingle().drawRect(0, 0, MC.SW, MC.SH, 0x00000078);
	}

	public void render() {
		// The scale grows by 1/20 a frame while the alpha falls by 8: at t 29 the scale is
		// 0.5+1.45 = 1.95 and the alpha is 255-232 = 23.
		ZD.draw(img, 240, 400, 0.5f + t / 20f, 0xffffff00 | 255 - t * 8);
	}
}
