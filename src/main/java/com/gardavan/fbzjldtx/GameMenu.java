/*
 * Drives an overlay drawn over the game scene, with four menu buttons, three item rows bought with
 * in-game coins, and a bundle button that starts a payment. A mode field runs a small state
 * machine. Mode 0 fades the overlay in over 10 frames, and mode 1 accepts touches. A tap
 * highlights a button for 4 frames, then mode 10 or 20 fades out and acts on the chosen button.
 * Mode 30, entered from reset2, fades back in. upData advances the mode and a pulsing alpha,
 * render draws by mode through renderJM, touchDown handles taps in mode 1, and PaymentResult
 * applies a finished bundle payment to QH.buy.
 */
package com.gardavan.fbzjldtx;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.widget.TextView;

import com.g9e.openGL.Image;
import com.g9e.openGL.ImageUtil;
import com.joymeng.PaymentSdkV2.PaymentCb;
import com.joymeng.PaymentSdkV2.PaymentJoy;
import com.joymeng.PaymentSdkV2.PaymentParam;

public class GameMenu implements PaymentCb {
	MC mainCanvas;
	Image[] ziImages = new Image[8];
	int id;
	int mode;
	/**
	 * Counts fade frames in modes 0, 10, 20 and 30, and highlight frames in mode 1.
	 */
	int timer;
	/**
	 * Pulses between 50 and 255 in steps of alphaStep, and scales the tuo images in renderJM.
	 */
	int alpha;
	int alphaStep;
	final int y = 177;

	public GameMenu(MC m) {
		mainCanvas = m;
	}

	public void init() {
		for (int i = 0; i < ziImages.length; i++)
			ziImages[i] = ImageUtil.loadImage("game/gm_zi" + (i + 1) + ".png");
	}

	public void free() {
		for (int i = 0; i < ziImages.length; i++) {
			ImageUtil.deleteImage(ziImages[i]);
			ziImages[i] = null;
		}
	}

	public void reset() {
		mode = 0;
		timer = 0;
		id = 0;
		alpha = 255;
		alphaStep = 10;
		// Loads the stored count for slot 5 into QH.buy[5] before the overlay shows.
		QH.buy[5] = Data.sNum;
		mainCanvas.canvasIndex = 25;
	}

	public void reset2() {
		// Starts in mode 30 with timer 10, so upData counts down and the overlay fades back in to
		// mode 1 without the mode 0 slide.
		mode = 30;
		timer = 10;
		id = 0;
		alpha = 255;
		alphaStep = 10;
		mainCanvas.canvasIndex = 25;
	}

	public void render(Canvas g, Paint paint) {
		mainCanvas.game.render(g, paint);
		switch (mode) {
		// Modes 0 and 10 share drawing. Timer rises in mode 0 and falls in mode 10, so the same
		// formulas fade in or out: timer 0 gives overlay alpha 5 and Menu.gg at y -80, and timer
		// 10 gives 255 and y 0.
		case 0:
		case 10:
			mainCanvas.menu.renderBG(timer * 18);
			mainCanvas.menu.renderBGG(timer * 18);
			renderJM(timer * 25 + 5);
			Tools.drawBitmap(Menu.gg, 0.0F, timer * 8 - 80, -1);
			break;
		case 1:
			mainCanvas.menu.renderBG(180);
			mainCanvas.menu.renderBGG(180);
			renderJM(255);
			Tools.drawBitmap(Menu.gg, 0.0F, 0.0F, -1);
			break;
		case 20:
		// Timer rises in mode 20 and falls in mode 30. (10 - timer) * 25 + 5 gives 255 at timer 0
		// and 5 at timer 10, while the background value runs from 185 to 255.
		case 30:
			mainCanvas.menu.renderBG(timer * 7 + 185);
			mainCanvas.menu.renderBGG(timer * 7 + 185);
			renderJM((10 - timer) * 25 + 5);
			Tools.drawBitmap(Menu.gg, 0.0F, 0.0F, -1);
		}
	}

	public void renderJM(int a) {
		// The low byte carries a, with every higher bit set; the colour values passed to Tools
		// below use the same form.
		int paint = a | 0xFFFFFF00;
		for (int i = 0; i < 4; i++) {
			Tools.drawBitmap(ziImages[i], 180.0F, 162 + i * 80, paint);
			// Only the tapped button gets the pressed art, and only while its 4-frame highlight
			// runs in mode 1.
			if ((timer <= 0) || (id != i) || (mode != 1)) {
				Tools.drawBitmap(mainCanvas.menu.an11, 96.0F, 144 + i * 80,
						paint);
				Tools.paintMImage(mainCanvas.menu.an11, 240.0F,
						144 + i * 80, 144, paint);
			} else {
				// Highlight alpha falls with timer and is scaled by a: at a 255, timer 4 gives 255
				// and timer 1 gives 75. The value is restored after this button.
				paint = (timer * 60 + 15) * a / 255 | 0xFFFFFF00;
				Tools.paintMImage(mainCanvas.menu.an12, 240.0F,
						139 + i * 80, 149, paint);
				Tools.drawBitmap(ziImages[i + 4], 146.0F, 127 + i * 80,
						paint);
				Tools.drawBitmap(mainCanvas.menu.an12, 96.0F, 139 + i * 80,
						paint);
				paint = a | 0xFFFFFF00;
			}
		}

		// Item rows from top to bottom are QH slots 5, 3 and 4, matching the row mapping in
		// touchDown.
		Tools.drawBitmap(mainCanvas.qh.itemImages[5], 60.0F,
				520.0F, paint);
		Tools.drawBitmap(mainCanvas.qh.checkMark,
				389.0F, 557.0F, paint);
		Tools.paintNum(mainCanvas.qh.numberFont,
				410.0F, 558.0F,
				mainCanvas.qh.max[5], 1, 0, paint);
		Tools.paintNum1(mainCanvas.qh.numberFont,
				387.0F, 558.0F, QH.buy[5], 0,
				paint);
		Tools.paintNum2(mainCanvas.qh.numberFont,
				185.0F, 556.0F,
				Math.abs(mainCanvas.qh.prices[5]), 0,
				paint);

		Tools.drawBitmap(mainCanvas.qh.itemImages[3], 60.0F,
				600.0F, paint);
		Tools.drawBitmap(mainCanvas.qh.checkMark,
				389.0F, 637.0F, paint);
		Tools.paintNum(mainCanvas.qh.numberFont,
				410.0F, 638.0F,
				mainCanvas.qh.max[3], 1, 0, paint);
		Tools.paintNum3(mainCanvas.qh.numberFont,
				382.0F, 638.0F, QH.buy[3], 0,
				paint);
		Tools.paintNum2(mainCanvas.qh.numberFont,
				185.0F, 636.0F,
				Math.abs(mainCanvas.qh.prices[3]), 0,
				paint);

		Tools.drawBitmap(mainCanvas.qh.itemImages[4], 60.0F,
				680.0F, paint);
		Tools.drawBitmap(mainCanvas.qh.checkMark,
				389.0F, 717.0F, paint);
		Tools.paintNum(mainCanvas.qh.numberFont,
				410.0F, 718.0F,
				mainCanvas.qh.max[4], 1, 0, paint);
		Tools.paintNum(mainCanvas.qh.numberFont,
				387.0F, 718.0F, QH.buy[4], 1, 0,
				paint);
		Tools.paintNum2(mainCanvas.qh.numberFont,
				185.0F, 716.0F,
				Math.abs(mainCanvas.qh.prices[4]), 0,
				paint);

		// Bundle button: a faint base layer at 120/255 of a, plus a second layer whose strength
		// follows MC.alp.
		Tools.drawBitmap(mainCanvas.qh.buttonImage11, 210.0F,
				426.0F, a * 120 / 255 | 0xFFFFFF00);
		Tools.drawBitmap(mainCanvas.qh.buttonImage12, 210.0F,
				426.0F, MC.alp * a / 255 | 0xFFFFFF00);

		// The tuo images use the pulsing alpha from upData, scaled by the overlay fade a.
		paint = alpha * a / 255 | 0xFFFFFF00;
		Tools.paintM2Image(mainCanvas.menu.tuo, 114.0F, 100.0F, 28, paint);
		Tools.paintRotateImage(mainCanvas.menu.tuo, 240.0F, 100.0F,
				180.0F, 126.0F, 28.0F, paint);
	}

	public void upData() {
		mainCanvas.menu.upDataBG();
		alpha += alphaStep;
		// Bounces alpha: with step 10 it climbs to 255, steps down to 50, then climbs again.
		if (alpha >= 255) {
			alpha = 255;
			alphaStep = -Math.abs(alphaStep);
		} else if (alpha <= 50) {
			alpha = 50;
			alphaStep = Math.abs(alphaStep);
		}

		switch (mode) {
		case 0:
			timer += 1;
			if (timer >= 10) {
				timer = 0;
				mode = 1;
			}
			break;
		case 1:
			// Mode 1 stays idle while timer is 0; a tap sets timer to 4, and the action starts
			// when it runs out.
			if (timer > 0) {
				timer -= 1;
				if (timer <= 0)
					switch (id) {
					// Buttons 0 and 1 fade out through mode 10 with timer counting down from 10;
					// buttons 2 and 3 fade out through mode 20 with timer counting up from 0.
					case 0:
					case 1:
						mode = 10;
						timer = 10;
						break;
					case 2:
					case 3:
						mode = 20;
						timer = 0;
						break;
					}
			}
			break;
		case 10:
			timer -= 1;
			if (timer <= 0) {
				switch (id) {
				case 0:
					mainCanvas.canvasIndex = 20;
					break;
				case 1:
					mainCanvas.game.newGame();
					mainCanvas.game.reset();
					break;
				}
			}
			break;
		case 20:
			timer += 1;
			if (timer >= 10) {
				switch (id) {
				case 2:
					mainCanvas.seting.reset(25);
					break;
				case 3:
					// With sound on, the game and boss music are paused and the menu music is
					// started before the menu is reset.
					if (MC.isSound) {
						if (MC.gamemp.isPlaying())
							MC.gamemp.pause();
						if (MC.bossmp.isPlaying())
							MC.bossmp.pause();
						MC.menump.start();
					}
					MC.SID = 1;
					mainCanvas.menu.reset();
				}
			}
			break;
		case 30:
			timer -= 1;
			if (timer <= 0) {
				timer = 0;
				mode = 1;
			}
			break;
		}
	}

	/**
	 * Shows a confirm dialog with the text of string resource stringId. The positive button starts
	 * a charge with tag as its PaymentParam, and the negative button only closes the dialog.
	 */
	public void showWinTOThis(int stringId, final int tag) {
		TextView messageView = new TextView(MID.mid);
		messageView.setText(MID.res.getString(stringId));
		messageView.setTextSize(18.0F);
		messageView.setTextColor(Color.WHITE);
		AlertDialog.Builder builder = new AlertDialog.Builder(
				MID.mid);
		builder.setTitle("确认支付")
				.setView(messageView).setNegativeButton("取消", null);

		builder.setPositiveButton("确定",
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog,
							int which) {
						PaymentJoy.getInstance(GameMenu.this).startCharge(
								new PaymentParam(tag));
					}
				});
		builder.show();
	}

	public void touchDown(float x, float y) {
		switch (mode) {
		case 1:
			// Taps are ignored while a button highlight is running.
			if (timer != 0)
				break;
			if ((x > 60.0F) && (x < 420.0F) && (y > 137.0F)
					&& (y < 457.0F)) {
				// Maps y to a button row: y 137 to 216 gives 0, and y 300 gives (300 - 137) / 80 =
				// 2.
				id = (int) ((y - 177.0F + 40.0F) / 80.0F);
				timer = 4;
				MC.gameSound(1);
			} else if ((x > 240.0F) && (x < 460.0F)
					&& (y > 430.0F) && (y < 500.0F)) {
				// nothing to sell once every pack item is maxed out
				if ((QH.buy[3] >= mainCanvas.qh.max[3])
						&& (QH.buy[4] >= mainCanvas.qh.max[4])
						&& (QH.buy[5] >= mainCanvas.qh.max[5])) {
					break;
				}
				// Tag 12 is the one PaymentResult checks before filling the three item slots.
				PaymentJoy.getInstance(this).startCharge(
						new PaymentParam(12));
				MC.gameSound(1);
			}
			if ((x > 60.0F) && (x < 420.0F) && (y > 510.0F)
					&& (y < 750.0F)) {
				// Rows from y 510 give 2, 3 and 4; row 2 is mapped to slot 5 so the rows match the
				// 5, 3, 4 order drawn in renderJM.
				int item = (int) ((y - 510.0F) / 80.0F) + 2;
				if (item == 2)
					item = 5;
				// Items that are sold out or have no positive price are skipped.
				if ((QH.buy[item] >= mainCanvas.qh.max[item])
						|| (mainCanvas.qh.prices[item] <= 0))
					break;
				// When paid with coins, the price leaves Game.jbNum, one more item is counted, and
				// Data.sNum is kept equal to QH.buy[5].
				if (Game.jbNum >= mainCanvas.qh.prices[item]) {
					Game.jbNum -= mainCanvas.qh.prices[item];
					QH.buy[item] += 1;
					Data.sNum = QH.buy[5];
					if (item == 2) {
						Player.hl = 2;
					}
					MC.gameSound(2);
				} else {
					// Without enough coins, ts.reset(0, 25) is called instead.
					mainCanvas.ts.reset(0, 25);
				}
				MC.gameSound(1);
				break;
			}
		}
	}

	@Override
	public void PaymentResult(int sate, String[] para)
	{
		// Handles only status 1 with tag "12". Each of slots 3, 4 and 5 is raised to its max,
		// never lowered, and the result is saved through Data.save.
		if (1 == sate && para[0].equals("12"))
		{
			if (QH.buy[3] < mainCanvas.qh.max[3])
				QH.buy[3] = mainCanvas.qh.max[3];
			if (QH.buy[4] < mainCanvas.qh.max[4])
				QH.buy[4] = mainCanvas.qh.max[4];
			if (QH.buy[5] < mainCanvas.qh.max[5])
			{
				QH.buy[5] = mainCanvas.qh.max[5];
				Data.sNum = QH.buy[5];
			}
			Data.save();
			MC.gameSound(2);
		}
    }
}
