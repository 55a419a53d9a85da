package com.gardavan.fbzjldtx;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.g9e.openGL.Image;
import com.g9e.openGL.ImageUtil;

import java.util.Arrays;

/**
 * The enemies: they come in from the top on a timer that quickens with Game.level, fly down and
 * fire at the plane; after the level's count of them the boss enters, crosses the top and fires
 * fans. Each is a ZD: id 0..2 its kind, 3 the boss; d its hp.
 */
public class NPCManager {
	MC mc;
	ZD[] a;
	public int num;
	Image[] img = new Image[4];
	/** frames since the last spawn; spawns this game */
	int t, s;

	public NPCManager(int max, MC m) {
		a = new ZD[max];
		mc = m;
	}

	public void init(Resources r) {
		for (int i = 0; i < img.length; i++) {
			img[i] = ImageUtil.loadImage("game/npc" + (i + 1) + ".png");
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
		num = t = s = 0;
	}

	public void renderYing(Canvas g, Paint p) {
		for (int i = 0; i < num; i++) {
			ZD.renderYing(a[i].img, a[i].x, a[i].y);
		}
	}

	public void render(Canvas g, Paint p) {
		ZD.render(a, num);
	}

	public void upData(Game g) {
		num = ZD.compact(a, num);
		// The timer waits while every slot is taken, so the boss always finds one.
		if (num < a.length && ++t >= 44 - 4 * Game.level) {
			t = 0;
			int last = 20 + 5 * Game.level;
			if (s == 0 && Data.jx == 4) {
				mc.jx.reset(4, 20);
			}
			if (s < last) {
				int k = MC.ran.nextInt(3);
				add(k, Tools.getIntRandom(40, 440), 0, 5 - k, 2 << k);
			} else if (s == last) {
				add(3, 240, 3, 2, Game.boss_max = Game.boss_hp = 100 * Game.level);
				MC.gameSound(11);
				if (Data.jx == 3) {
					mc.jx.reset(3, 20);
				}
			}
			s++;
		}
		for (int i = 0; i < num; i++) {
			ZD e = a[i];
			e.upData();
			if (e.id == 3) {
				if (e.y > 150) {
					e.vy = 0;
				}
				if (e.x < 100 && e.vx < 0 || e.x > 380 && e.vx > 0) {
					e.vx = -e.vx;
				}
			}
			if (e.t % (e.id == 3 ? 25 : 40) == 20) {
				double r = Math.atan2(Player.y - e.y, Player.x - e.x);
				int k = e.id == 3 ? 3 : 0;
				for (int j = -k; j <= k; j++) {
					g.nzm.create(e.x, e.y, r + j * 0.25);
				}
			}
			if (e.near(Player.x, Player.y, e.img.size.width / 2)) {
				g.player.hit();
				if (e.id < 3) {
					damage(e, e.d, g);
				}
			}
		}
	}

	void add(int id, float x, float vx, float vy, int hp) {
		a[num] = new ZD(img[id], x, -60, vx, vy, hp);
		a[num++].id = id;
	}

	/** Whether bullet b touches a live enemy; the first one it touches takes its damage. */
	boolean hit(ZD b, Game g) {
		for (int i = 0; i < num; i++) {
			if (a[i].visible && b.near(a[i].x, a[i].y, a[i].img.size.width / 2)) {
				damage(a[i], b.d, g);
				return true;
			}
		}
		return false;
	}

	/** Takes d off e's hp. A kill pays score, coins, now and then a power-up; the boss's wins the game. */
	void damage(ZD e, int d, Game g) {
		e.d -= d;
		if (e.id == 3) {
			Game.boss_hp = Math.max(e.d, 0);
		}
		if (e.d > 0) {
			return;
		}
		e.visible = false;
		Game.score += e.id == 3 ? 5000 : 100 << e.id;
		g.b_npc++;
		for (int k = 0; k <= 3 * e.id; k++) {
			g.jm.create(1, e.x, e.y);
		}
		if (MC.ran.nextInt(8) == 0) {
			g.dm.create(e.x, e.y);
		}
		g.tm.create(e.x, e.y);
		g.ym.create(e.x, e.y);
		MC.gameSound(0);
		if (e.id == 3) {
			Game.boss_max = 0;
			mc.over.reset();
		}
	}
}
