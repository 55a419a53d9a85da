package com.gardavan.fbzjldtx;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.ViewGroup;

import com.joymeng.PaymentSdkV2.PaymentJoy;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;
import java.util.Arrays;

/** Starts MID as a user would, runs frames and taps; statics start as in a new process. */
class Play {
	static ActivityController<MID> activity;

	/** Launches MID, runs the logo countdown and taps into the main menu. */
	static MC start() {
		launch();
		tap(240, 400);
		frames(12);
		return MC.mc;
	}

	/** Launches MID (a new process: statics as their fields start) and runs the logo countdown. */
	static MC launch() {
		Game.jbNum = 1586f;
		Game.level = 1;
		Game.score = 165487;
		Game.sm = 3;
		Player.id = 1;
		Arrays.fill(QH.buy, 0);
		Arrays.fill(SeletPlayer.have, false);
		Arrays.fill(SeletLevel.jd, 0);
		Arrays.fill(PH.scores, 0);
		Data.sNum = 0;
		Data.isBuy = false;
		Data.jx = 0;
		Data.lb = 0;
		Seting.isYou = false;
		PaymentJoy.answer = 0;
		relaunch();
		return MC.mc;
	}

	/** A new activity over the same saved data. */
	static MC relaunch() {
		ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(600_000, 0));
		activity = Robolectric.buildActivity(MID.class).setup();
		frames(21);
		return MC.mc;
	}

	static void frames(int n) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50L * n));
	}

	/** The screen as MID's view paints it now (needs native graphics). */
	static Bitmap frame() {
		Bitmap frame = Bitmap.createBitmap(MID.SW, MID.SH, Bitmap.Config.ARGB_8888);
		((ViewGroup) activity.get().findViewById(android.R.id.content)).getChildAt(0).draw(new Canvas(frame));
		return frame;
	}

	static void tap(float x, float y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_UP, x, y);
	}

	static void touch(int action, float x, float y) {
		MC.mc.onTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
		shadowOf(Looper.getMainLooper()).idle();
	}
}
