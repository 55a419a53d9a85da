package com.gardavan.fbzjldtx;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.media.MediaPlayer;

import com.g9e.openGL.Image;
import com.g9e.openGL.ImageUtil;

/**
 * Result (canvasIndex 30): the game's last frame under a win or lose banner. state 0 fades the
 * banner in over 10 frames, 1 waits; any tap runs a 4-frame timer, then opens the battle report.
 */
public class Over {
	MC mc;
	Image win, lost;
	int state, timer;

	public Over(MC m) {
		mc = m;
	}

	public void init(Resources r) {
		win = ImageUtil.loadImage("over/win.png");
		lost = ImageUtil.loadImage("over/lost.png");
	}

	public void reset() {
		state = 0;
		timer = 0;
		mc.game.b_et = System.currentTimeMillis() / 1000;
		// A bomb's shake would outlast the game: BS.upData no longer runs to stop it.
		MC.isZD = false;
		if (MC.isSound) {
			if (MC.gamemp.isPlaying()) {
				MC.gamemp.pause();
			}
			if (MC.bossmp.isPlaying()) {
				MC.bossmp.pause();
			}
			MediaPlayer mp = mc.game.isDead ? MC.lostmp : MC.winmp;
			mp.seekTo(0);
			mp.start();
		}
		if (!mc.game.isDead) {
			SeletLevel.jd[Game.level - 1] = 1;
		}
		rank(Game.score);
		Data.save();
		mc.canvasIndex = 30;
	}

	/** Inserts s into PH.scores, which stay highest first; the lowest falls off the end. */
	private void rank(int s) {
		for (int i = 0; i < PH.scores.length; i++) {
			if (s > PH.scores[i]) {
				int t = PH.scores[i];
				PH.scores[i] = s;
				s = t;
			}
		}
	}

	public void render(Canvas g, Paint p) {
		mc.game.render(g, p);
		int a = state == 0 ? timer * 25 + 5 : 255;
		Tools.drawBitmap(mc.game.isDead ? lost : win, 60, 340, 0xffffff00 | a);
	}

	public void upData() {
		switch (state) {
		case 0:
			timer++;
			if (timer >= 10) {
				timer = 0;
				state = 1;
			}
			break;
		case 1:
			if (timer > 0) {
				timer--;
				if (timer <= 0) {
					mc.zb.reset();
				}
			}
			break;
		}
	}

	public void touchDown(float x, float y) {
		if (state == 1 && timer == 0) {
			timer = 4;
			MC.gameSound(1);
		}
	}
}
