/*
 * Activity that hosts the game: onCreate builds MC and one View, then starts a main-thread loop
 * that updates MC and requests a redraw each tick. Drawing scales the canvas from MC's fixed
 * screen size to the display. Touches and keys go straight to MC. Pausing stops whichever music
 * was playing and remembers it, and resuming restarts those same players.
 */
package com.gardavan.fbzjldtx;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.g9e.openGL.GameSystem;
import com.g9e.openGL.ImageUtil;
import com.g9e.openGL.WGL;

import java.util.ArrayList;
import java.util.List;

/**
 * The launcher activity: one view shows MC's 480x800 screens scaled to the display, and a Handler
 * loop runs MC.update at GameSystem's fps.
 */
public class MID extends Activity {
	public static MID mid;
	public static Resources res;
	public static int SW;
	public static int SH;
	public static boolean isRun;
	MC mc;
	final Handler handler = new Handler(Looper.getMainLooper());

	final Runnable loop = new Runnable() {
		@Override
		public void run() {
			mc.update();
			view.invalidate();
			// Reposts itself after 1000 / fps ms, which is 33 ms at 30 fps because of integer
			// division, on top of the time the update itself takes.
			handler.postDelayed(this, 1000 / GameSystem.getFps());
		}
	};

	View view;
	final List<MediaPlayer> paused = new ArrayList<MediaPlayer>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mid = this;
		ImageUtil.setContext(this);
		res = getResources();
		SW = res.getDisplayMetrics().widthPixels;
		SH = res.getDisplayMetrics().heightPixels;
		mc = new MC();
		MC.mc = mc;
		view = new GameView(this);
		setContentView(view);
		handler.post(loop);
	}

	class GameView extends View {
		GameView(Context c) {
			super(c);
		}

		@Override
		protected void onDraw(Canvas canvas) {
			canvas.save();
			// Maps MC's logical size onto the real display, e.g. 1080 / 480 = 2.25 across, so MC
			// draws in its own coordinates; restore drops the scale afterwards.
			canvas.scale((float) SW / MC.SW, (float) SH / MC.SH);
			WGL.getSingle().setCanvas(canvas);
			mc.paint();
			canvas.restore();
		}

		@Override
		public boolean onTouchEvent(MotionEvent e) {
			return mc.onTouchEvent(e);
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// MC sees the key first; only keys it does not consume reach the default handling.
		return mc.keyDown(keyCode) || super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onPause() {
		super.onPause();
		isRun = false;
		for (MediaPlayer mp : new MediaPlayer[] {MC.menump, MC.gamemp, MC.bossmp}) {
			if (mp != null && mp.isPlaying()) {
				mp.pause();
				paused.add(mp);
			}
		}
		// Data.load runs at countdown 3; a save before it would overwrite the saved game.
		if (mc.timer <= 3) {
			Data.save();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		isRun = true;
		for (MediaPlayer mp : paused) {
			mp.start();
		}
		paused.clear();
	}

	@Override
	protected void onDestroy() {
		handler.removeCallbacks(loop);
		super.onDestroy();
	}
}
