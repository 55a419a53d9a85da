/*
 * Central controller of the game. The constructor builds each screen object, and the single
 * canvasIndex value chooses which one paint, update, onTouchEvent and keyDown talk to. Screens
 * switch by writing canvasIndex, as JX does with 5. Index 0 is the logo screen: its countdown in
 * update loads screens, sounds and saved data step by step, and only then can a tap open the menu.
 * update also pulses shared alphas and shakes the view through WGL.x, and the static helpers play
 * effects once initMic has filled the sound pool.
 */
package com.gardavan.fbzjldtx;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.inputmethod.InputMethodManager;

import com.g9e.openGL.GameSystem;
import com.g9e.openGL.Image;
import com.g9e.openGL.ImageUtil;
import com.g9e.openGL.WGL;
import com.joymeng.PaymentSdkV2.PaymentJoy;
import com.joymeng.PaymentSdkV2.PaymentParam;

import java.util.Random;

public class MC {
	public static final int SW = 480;
	public static final int SH = 800;
	public static final int WITE_TIME = 55;
	public static final int UPDATA_NUM = 18;
	int fps;
	public byte canvasIndex = 0;
	public static int SID = 0;
	public static Random ran = new Random();
	public static MC mc;
	static Context context;
	int timer;
	/**
	 * While isZD is true the view shakes strongly; otherwise zdTime gives the number of ticks of
	 * weaker shake left.
	 */
	public static boolean isZD = false;
	public static int zdTime = 0;
	/**
	 * alp pulses the logo text alpha between 100 and 255 in steps of av; the sign of av gives the
	 * direction.
	 */
	public static int alp = 255;
	public static int av = 15;
	/**
	 * lbAlpha pulses between 0 and 255 in steps of lbAlphaStep and drives the top layer that
	 * renderLB draws.
	 */
	int lbAlpha;
	int lbAlphaStep;
	int shakeTimer = 0;
	/**
	 * SoundPool ids filled by initMic, indexed by playSound.
	 */
	public static int[] soundID = new int[13];
	/**
	 * Taken from the payment SDK's music setting in the constructor; it gates the menu music start
	 * and every effect.
	 */
	public static boolean isSound = true;


	Menu menu;
	SeletPlayer sp;
	SeletLevel sl;
	QH qh;
	Game game;
	GameMenu gm;
	Seting seting;
	Over over;
	About about;
	PH ph;
	ZB zb;
	Shop shop;
	public JX jx;
	Image logo;
	Image logozi;
	Image[] lbImages = new Image[2];
	Resources res;
	InputMethodManager input;

	SurfaceHolder surfaceHolder;
	Canvas bufg;
	Bitmap buf;
	public static AudioManager mgr;
	public static Paint black;
	public static Paint red;
	/**
	 * Zero or more lets renderLB draw; a negative value counts up by one per call without drawing.
	 */
	int lbTimer = 0;

	public static MediaPlayer menump;
	public static MediaPlayer gamemp;
	public static MediaPlayer bossmp;
	public static MediaPlayer winmp;
	public static MediaPlayer lostmp;
	public static SoundPool spool;

	/**
	 * Only builds objects and loads the two logo images. Each screen's heavier init waits for the
	 * logo countdown in update, which starts from timer = 20.
	 */
	public MC() {
		ran = new Random();
		GameSystem.setFps(20);
		GameSystem.setShowFps(true);
		GameSystem.setBackColor(255);
		menu = new Menu(this);
		sp = new SeletPlayer(this);
		sl = new SeletLevel(this);
		qh = new QH(this);
		game = new Game(this);
		gm = new GameMenu(this);
		seting = new Seting(this);
		over = new Over(this);
		ph = new PH(this);
		zb = new ZB(this);
		shop = new Shop(this);
		// ts is declared further down but must be assigned here like the other screens.
		ts = new TS(this);
		about = new About(this);
		jx = new JX(this);
		logo = ImageUtil.loadImage("logo.jpg");
		logozi = ImageUtil.loadImage("logo2.png");

		lbAlpha = 255;
		lbAlphaStep = 20;
		canvasIndex = 0;
		timer = 20;
		isSound = PaymentJoy.isMusicon();
	}

	public void paint() {
		paint(null, canvasIndex);
	}

	/**
	 * The Paint passed on to the screens is always null here, and g is null when called through
	 * paint().
	 */
	public void paint(Canvas g, int index) {
		Paint p = null;
		switch (index) {
		case 0:
			WGL.getSingle().drawRect(0, 0, SW, SH, -1);
			Tools.drawBitmap(logo, 0, 0, -1);
			// The tap hint appears only once the countdown has finished loading.
			if (timer <= 0) {
				Tools.drawBitmap(logozi, 95, 640, 0xffffff00 | alp);
			}
			break;
		case 5:
			jx.render();
			break;
		case 10:
			menu.render();
			break;

		case 11:
			ts.render();
			break;
		case 12:
			about.render(g, p);
			break;
		case 13:
			shop.render(g, p);
			break;

		case 14:
			seting.render(g, p);
			break;
		case 15:
			sp.render(g, p);
			// Screens 15, 16, 17, 31 and 35 draw the gift button at (60, 50), inside the 150 by
			// 140 hotspot that onTouchEvent tests; the game screen draws it smaller at (50, 210).
			renderLB(60, 50, 0.6f);
			break;
		case 16:
			sl.render(g, p);
			renderLB(60, 50, 0.6f);
			break;
		case 17:
			qh.render(g, p);
			renderLB(60, 50, 0.6f);
			break;

		case 20:
			game.render(g, p);
			renderLB(50, 210, 0.5f);

			break;
		case 25:
			gm.render(g, p);
			break;
		case 30:
			over.render(g, p);
			break;
		case 31:
			zb.render(g, p);
			renderLB(60, 50, 0.6f);
			break;
		case 35:
			ph.render(g, p);
			renderLB(60, 50, 0.6f);
			break;

		}
	}

	/**
	 * Draws a base layer at a fixed alpha of 150 and a top layer at the pulsing lbAlpha, both from
	 * the same anchor and scale.
	 */
	public void renderLB(float x, float y, float scale) {

		if (lbTimer >= 0) {
			Tools.paintScaleBitmap(lbImages[0], x, y, 126, 108, scale, scale, 0xffffff00 | 150);
			Tools.paintScaleBitmap(lbImages[1], x, y, 126, 108, scale, scale, 0xffffff00 | lbAlpha);
		} else {
			lbTimer += 1;
		}

	}

	public void update() {
		// Nothing advances while MID.isRun is false, including the logo countdown and the shake.
		if (MID.isRun) {
			// Example: from 255 with av 15, the next value of 270 clamps to 255 and av turns to
			// -15; later 90 clamps to 100 and av turns back to 15.
			alp += av;
			if (alp > 255) {
				alp = 255;
				av = -Math.abs(av);
			} else if (alp < 100) {
				alp = 100;
				av = Math.abs(av);
			}
			lbAlpha += lbAlphaStep;
			if (lbAlpha > 255) {
				lbAlpha = 255;
				lbAlphaStep = -Math.abs(lbAlphaStep);
			} else if (lbAlpha < 0) {
				lbAlpha = 0;
				lbAlphaStep = Math.abs(lbAlphaStep);
			}
			switch (canvasIndex) {
			case 0:
				// loading steps run on the logo screen countdown
				if (timer > 0) {

					timer--;
					if (timer == 5) {
						initMic();
					} else if (timer == 8) {
						menu.init(res);
						game.initPart();
						sp.init();
						sl.init(res);
						qh.init(res);
						gm.init();
						seting.init(res);
						over.init(res);
						ph.init(res);
						zb.init(res);
						shop.init();
						about.init();
						jx.init();
						lbImages[0] = ImageUtil.loadImage("ui/lb1.png");
						lbImages[1] = ImageUtil.loadImage("ui/lb2.png");						
					} else if (timer == 3) {
						Data.load();
					} else if (timer == 2) {
						if(isSound){
							menump.start();
						}
						SID = 1;
					}
				}
				break;
			case 5:
				jx.upData();
				break;
			case 10:
				menu.upData();
				break;
			case 11:
				ts.upData();
				break;
			case 12:
				about.upData();
				break;
			case 13:
				shop.upData();
				break;
			case 14:
				seting.upData();
				break;
			case 15:
				sp.upData();
				break;
			case 16:
				sl.upData();
				break;
			case 17:
				qh.upData();
				break;
			case 20:
				// While game.pause is set the game screen still renders but does not advance.
				if (!game.pause) {
					game.upData();
				}
				break;
			case 25:
				gm.upData();
				break;
			case 30:
				over.upData();
				break;
			case 31:
				zb.upData();
				break;
			case 35:
				ph.upData();
				break;
			}

			// screen shake: strong while isZD is set, weak while zdTime counts down
			if (isZD) {
				switch (shakeTimer) {
				case 0:
					WGL.x = 5;
					break;
				case 1:
					WGL.x = 5;
					break;
				case 2:
					WGL.x = -5;
					break;
				case 3:
					WGL.x = -5;
					break;
				}
				shakeTimer++;
				if (shakeTimer > 3) {
					shakeTimer = 0;
				}
			} else {
				if (zdTime > 0) {
					zdTime--;
					switch (zdTime % 2) {
					case 0:
						WGL.x = -2;
						break;
					case 1:
						WGL.x = 2;
						break;
					}
				} else {
					WGL.x = 0;
				}
			}
		}
	}

	/**
	 * Data.lb walks 0 to 3. Below 3, it first moves past every index whose SeletPlayer.have entry
	 * is true, stopping at 3. A charge with parameter 3 starts whatever the index, then the index
	 * moves on by one, wrapping 4 to 0, and is saved. Example: with have[0] and have[1] true and
	 * have[2] false, 0 becomes 2, then 3 after the charge; the next call skips the loop and wraps
	 * to 0.
	 */
	public void lb() {
		// skip entries whose player is already owned
		if (Data.lb < 3) {
			while (true) {
				if (!SeletPlayer.have[Data.lb]) {
				break;
				} else {
					Data.lb++;
					if (Data.lb >= 3) {
					break;
					}
				}
			}
		}
		PaymentJoy.getInstance(ts).startCharge(new PaymentParam(3));
		Data.lb++;
		if (Data.lb > 3) {
			Data.lb = 0;
		}
		Data.save();
	}

	TS ts;

	public boolean onTouchEvent(MotionEvent e) {
		float touchX = e.getX();
		float touchY = e.getY();
		// Touches arrive in surface pixels and are scaled to the 480 by 800 layout, e.g. on a 720
		// by 1280 surface (360, 640) becomes (240, 400).
		if (SW != MID.SW || SH != MID.SH) {
			touchX = SW * touchX / MID.SW;
			touchY = SH * touchY / MID.SH;
		}
		if (e.getAction() == MotionEvent.ACTION_DOWN) {
			// A down touch on the gift hotspot calls lb and returns at once, so the screen
			// underneath never sees it.
			if (canvasIndex == 15 || canvasIndex == 16 || canvasIndex == 17 || canvasIndex == 31 || canvasIndex == 35) {
				if (touchX < 150 && touchY < 140) {
					lb();
					return true;
				}
			}else if(canvasIndex == 20){
				if (touchX < 120 && touchY < 270&& touchY>150) {
					lb();
					return true;
				}
			}

			switch (canvasIndex) {
			// The logo screen only leaves once its countdown has ended.
			case 0:
				if (timer <= 0) {
					menu.reset();
				}
				break;
			case 5:
				jx.touchDown(touchX, touchY);
				break;
			case 10:
				menu.touchDown(touchX, touchY);
				break;
			case 11:
				ts.touchDown(touchX, touchY);
				break;
			case 12:
				about.touchDown(touchX, touchY);
				break;
			case 13:
				shop.touchDown(touchX, touchY);
				break;
			case 14:
				seting.touchDown(touchX, touchY);
				break;

			case 15:
				sp.touchDown(touchX, touchY);
				break;
			case 16:
				sl.touchDown(touchX, touchY);
				break;
			case 17:
				qh.touchDown(touchX, touchY);
				break;

			case 20:
				game.touchDown(touchX, touchY);
				break;
			case 25:
				gm.touchDown(touchX, touchY);
				break;
			case 30:
				over.touchDown(touchX, touchY);
				break;
			case 31:
				zb.touchDown(touchX, touchY);
				break;
			case 35:
				ph.touchDown(touchX, touchY);
				break;

			}
		} else if (e.getAction() == MotionEvent.ACTION_UP) {
			switch (canvasIndex) {
			case 13:
				shop.touchUp(touchX, touchY);
				break;
			case 15:
				sp.touchUp(touchX, touchY);
				break;
			case 16:
				sl.touchUp(touchX, touchY);
				break;
			case 20:
				game.touchUp(touchX, touchY);
				break;

			}
		} else if (e.getAction() == MotionEvent.ACTION_MOVE) {
			switch (canvasIndex) {
			case 13:
				shop.touchMove(touchX, touchY);
				break;
			case 15:
				sp.touchMove(touchX, touchY);
				break;
			case 16:
				sl.touchMove(touchX, touchY);
				break;
			case 20:
				game.touchMove(touchX, touchY);
				break;

			}
		}
		// Every event is reported as handled, whatever the screen.
		return true;
	}

	/**
	 * Only the back key counts as handled; on screens 5 and 11 it is consumed with no action.
	 */
	public boolean keyDown(int key) {
		boolean handled = false;
		if (key == KeyEvent.KEYCODE_BACK) {

			handled = true;
			// back key acts as a tap on each screen's back button
			switch (canvasIndex) {
			case 0:

				if (timer <= 0) {
					menu.reset();
				}
				break;
			// Most screens take the synthetic tap at (100, 750); the game, game menu and over
			// screens use their own points.
			case 10:
				menu.touchDown(100, 750);
				break;
			case 12:
				about.touchDown(100, 750);
				break;
			case 13:
				shop.touchDown(100, 750);
				break;
			case 14:
				seting.touchDown(100, 750);
				break;
			case 15:
				sp.touchDown(100, 750);
				break;
			case 16:
				sl.touchDown(100, 750);
				break;
			case 17:
				qh.touchDown(100, 750);
				break;
			case 20:
				game.touchDown(470, 100);
				break;
			case 25:
				gm.touchDown(240, 417);
				break;
			case 30:
				over.touchDown(400, 200);
				break;
			case 31:
				zb.touchDown(100, 750);
				break;
			case 35:
				ph.touchDown(100, 750);
				break;
			}
		}
		return handled;
	}

	/**
	 * Uses MID.mid as its context and sets mgr and spool, which playSound reads, so effects can
	 * only play after the countdown reaches 5. Menu, game and boss music loop; the win and lose
	 * tracks play once.
	 */
	public void initMic() {

		mgr = (AudioManager) MID.mid.getSystemService(Context.AUDIO_SERVICE);
		menump = MediaPlayer.create(MID.mid,R.raw.menu_mp);
		menump.setLooping(true);
		
		gamemp = MediaPlayer.create(MID.mid,R.raw.game_mp);
		gamemp.setLooping(true);
		bossmp = MediaPlayer.create(MID.mid,R.raw.boss_mp);
		bossmp.setLooping(true);
		winmp = MediaPlayer.create(MID.mid,R.raw.mp_win);
		winmp.setLooping(false);
		lostmp = MediaPlayer.create(MID.mid,R.raw.mp_lost);
		lostmp.setLooping(false);

		// Up to 8 effects can sound at once on the music stream; the last argument of load is 1
		// for most sounds, 2 for ids 8 and 9 and 3 for 10 and 11.
		spool = new SoundPool(8, AudioManager.STREAM_MUSIC, 100);

		soundID[0] = spool.load(MID.mid, R.raw.s_b1, 1);
		soundID[1] = spool.load(MID.mid, R.raw.s_b2, 1);
		soundID[2] = spool.load(MID.mid, R.raw.s_an, 1);
		soundID[3] = spool.load(MID.mid, R.raw.s_dj, 1);
		soundID[4] = spool.load(MID.mid, R.raw.s_jb, 1);
		soundID[5] = spool.load(MID.mid, R.raw.s_s, 1);
		soundID[6] = spool.load(MID.mid, R.raw.s_bs, 1);
		soundID[7] = spool.load(MID.mid, R.raw.s_xing, 1);

		soundID[8] = spool.load(MID.mid, R.raw.s_zd1, 2);
		soundID[9] = spool.load(MID.mid, R.raw.s_zd2, 2);

		soundID[10] = spool.load(MID.mid, R.raw.s_jg, 3);
		soundID[11] = spool.load(MID.mid, R.raw.s_huo, 3);

		soundID[12] = spool.load(MID.mid, R.raw.s_boss, 1);

	}

	public static void playSound(int i) {
		// Out-of-range indices and a muted game play nothing; both channels use the current music
		// stream volume.
		if (isSound && i >= 0 && i < soundID.length) {
			int v = mgr.getStreamVolume(AudioManager.STREAM_MUSIC);  
			spool.play(soundID[i], v, v, 1, 0, 1f);
		}
	}

	/**
	 * Maps game events to sounds. Event 0 picks sound 0 or 1 evenly, event 8 plays sound 9 half
	 * the time, event 9 plays 10 with 40% chance and event 10 plays 11 with 20% chance. Events 1
	 * to 7 and 11 play the sound one index higher, and any other event does nothing.
	 */
	public static void gameSound(int sound_index) {
		if (isSound) {
			switch (sound_index) {
			case 0:
				if (ran.nextFloat() < 0.5) {
					playSound(0);
				} else {
					playSound(1);
				}
				break;
			case 1:
				playSound(2);
				break;
			case 2:
				playSound(3);
				break;
			case 3:
				playSound(4);
				break;
			case 4:
				playSound(5);
				break;
			case 5:
				playSound(6);
				break;
			case 6:
				playSound(7);
				break;
			case 7:
				playSound(8);
				break;
			case 8:
				if (ran.nextFloat() < 0.5) {
					playSound(9);
				}
				break;
			case 9:
				if (ran.nextFloat() < 0.4) {
					playSound(10);
				}
				break;
			case 10:
				if (ran.nextFloat() < 0.2) {
					playSound(11);
				}
				break;
			case 11:
				playSound(12);
				break;
			}
		}
	}

}
