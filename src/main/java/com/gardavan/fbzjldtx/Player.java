package com.gardavan.fbzjldtx;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.g9e.openGL.Image;
import com.g9e.openGL.ImageUtil;

/**
 * The plane on the game screen (canvasIndex 20): it follows the finger's drag and fires hl streams
 * every 4 frames. isBJ (the skill) fires HL_MAX streams and takes no hits for 100 frames; bh (the
 * shield) takes no hits while it counts down.
 */
public class Player {
	/** the cap power-ups raise hl to */
	static final int HL_MAX = 5;
	Game game;
	Image[] img = new Image[3];
	Image shield;
	public boolean isBJ;
	public int bh;
	public static int id = 1;
	public static float x, y;
	public static int hl;
	/** frames since the last shot; frames of the skill so far */
	int t, bj;
	/** where the finger was last */
	float fx, fy;

	public Player(Game g) {
		game = g;
	}

	public void init(Resources r) {
		for (int i = 0; i < img.length; i++) {
			img[i] = ImageUtil.loadImage("game/player" + (i + 1) + ".png");
		}
		shield = ImageUtil.loadImage("game/hd.png");
	}

	public void free() {
		for (int i = 0; i < img.length; i++) {
			ImageUtil.deleteImage(img[i]);
			img[i] = null;
		}
		ImageUtil.deleteImage(shield);
		shield = null;
	}

	public void reset() {
		x = 240;
		y = 680;
		hl = QH.buy[2] > 0 ? 2 : 1;
		isBJ = false;
		bh = t = bj = 0;
	}

	public void renderYing(Canvas g, Paint p) {
		ZD.renderYing(img[id - 1], x, y);
	}

	public void render() {
		ZD.draw(img[id - 1], x, y, 1, -1);
		if (bh > 0 || isBJ) {
			ZD.draw(shield, x, y, 1, 0xffffff00 | 120);
		}
	}

	public void updata(PZDManager pzm) {
		if (bh > 0) {
			bh--;
		}
		// when the skill ends, Game.upData refills the ring from 0
		if (isBJ && ++bj >= 100) {
			isBJ = false;
			bj = 0;
			game.skillTimer = 0;
		}
		if (++t >= 4) {
			t = 0;
			int n = isBJ ? HL_MAX : hl;
			for (int i = 0; i < n; i++) {
				float k = i - (n - 1) / 2f;
				pzm.create(x + k * 14, y - 40, k);
			}
		}
	}

	/** A hit by an enemy or its bullet: with no shield or skill it costs a life; the last one ends the game lost. */
	void hit() {
		if (isBJ || bh > 0) {
			return;
		}
		Game.sm--;
		game.tm.create(x, y);
		MC.zdTime = 10;
		bh = 40;
		if (Game.sm <= 0) {
			game.isDead = true;
			game.mc.over.reset();
		}
	}

	public void touchDown(float tx, float ty) {
		fx = tx;
		fy = ty;
	}

	public void touchUp(float tx, float ty) {
	}

	public void touchMove(float tx, float ty) {
		x = Math.max(30, Math.min(450, x + tx - fx));
		y = Math.max(60, Math.min(770, y + ty - fy));
		fx = tx;
		fy = ty;
	}
}
