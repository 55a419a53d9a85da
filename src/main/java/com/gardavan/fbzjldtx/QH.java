/*
 * Runs a shop screen where six item counters are bought one unit at a time with in-game coins, or
 * raised to their caps in two bundles through an external payment SDK. A small state machine
 * drives it: state 0 fades in, state 1 takes touches, state 10 fades out and then resets
 * mainCanvas.sl, and state 20 fades out over the game view before setting canvasIndex to 20.
 * upData advances the timers and the pulsing selection alpha, and render draws according to state.
 * touchDown, gou and PaymentResult change the static buy array and persist it with Data.save. init
 * must run before rendering because it loads most of the images that free releases.
 */
package com.gardavan.fbzjldtx;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.widget.TextView;

import com.g9e.openGL.Image;
import com.g9e.openGL.ImageUtil;
import com.g9e.openGL.WGL;
import com.joymeng.PaymentSdkV2.PaymentCb;
import com.joymeng.PaymentSdkV2.PaymentJoy;
import com.joymeng.PaymentSdkV2.PaymentParam;

public class QH implements PaymentCb{
	MC mainCanvas;
	Image buttonImage11,buttonImage12,buttonImage21,buttonImage22,image;
	Image[] labelImages=new Image[4];
	Image checkMark, selectFrame, numberFont, divider;
	/**
	 * Purchase count per item, indexed like prices, max and itemImages; it is static, so counts
	 * outlive any one QH instance, and index 5 is kept in step with Data.sNum.
	 */
	public static int[] buy = new int[6];
	final int[] prices =new int[]{500,500,600,200,500,300};
	final int[] max=new int[]{9,9,9, 6,6,9};
	Image[] itemImages=new Image[6];
	/**
	 * rowY is overwritten per row inside renderJM, so its initial 160 is never used for drawing.
	 */
	int rowY=160, rowHeight=66, selectedIndex,timer, state,id,alpha,alphaStep;
	int buyIndex,buyFlashTimer;
	/**
	 * Only the two lower bundle-button images load here, and free does not release them, so they
	 * persist across init/free cycles.
	 */
	public QH(MC m) {
		mainCanvas = m;
		buttonImage11=ImageUtil.loadImage("ui/qh_jf11.png");
		buttonImage12=ImageUtil.loadImage("ui/qh_jf12.png");
	}

	public void init(Resources res) {
		selectFrame = ImageUtil.loadImage("ui/qh_huan.png");
		numberFont = ImageUtil.loadImage("shu4.png");
		checkMark= ImageUtil.loadImage("ui/zy_xie.png");
		labelImages[0]=ImageUtil.loadImage("sp/sp_zi11.png");
		labelImages[1]=ImageUtil.loadImage("ui/zi21.png");
		labelImages[2]=ImageUtil.loadImage("sp/sp_zi12.png");
		labelImages[3]=ImageUtil.loadImage("ui/zi22.png");
		for (int i = 0; i < itemImages.length; i++) {
			itemImages[i]=ImageUtil.loadImage("ui/zy_zi" + (i+1) + ".png");
		}
		buttonImage21=ImageUtil.loadImage("ui/qh_21.png");
		buttonImage22=ImageUtil.loadImage("ui/qh_22.png");
	}

	public void free() {
		ImageUtil.deleteImage(selectFrame);
		selectFrame=null;
		ImageUtil.deleteImage(numberFont);
		numberFont = null;
		ImageUtil.deleteImage(checkMark);
		checkMark = null;
		for (int i = 0; i < labelImages.length; i++) {
			ImageUtil.deleteImage(labelImages[i]);
			labelImages[i] = null;
		}
		for (int i = 0; i < itemImages.length; i++) {
			ImageUtil.deleteImage(itemImages[i]);
			itemImages[i] = null;
		}
		ImageUtil.deleteImage(buttonImage21);
		buttonImage21=null;
		ImageUtil.deleteImage(buttonImage22);
		buttonImage22=null;
	}

	/**
	 * Restarts the fade-in and copies the saved Data.sNum into buy[5] so the stored count is
	 * shown.
	 */
	public void reset() {
		state = 0;
		timer = 0;
		id=0;
		selectedIndex = 0;
		alpha = 255;
		alphaStep =10;
		buy[5]=Data.sNum;
		mainCanvas.canvasIndex = 17;
	}

	public void render(Canvas g, Paint paint) {
		switch (state) {
		case 0:
		case 10:
			mainCanvas.menu.renderBG();
			mainCanvas.menu.renderBGG();
			// In state 0 the timer climbs 0 to 9, so the fade alpha runs 5 to 230; in state 10 it
			// falls from 10 by 2, giving 255, 205, 155 and so on.
			renderJM(timer*25+5);
			Tools.drawBitmap(Menu.gg, 0, 0,-1);
			break;
		case 1:
			mainCanvas.menu.renderBG();
			mainCanvas.menu.renderBGG();
			renderJM(255);
			Tools.drawBitmap(Menu.gg, 0, 0,-1);
			break;
		case 20:
			mainCanvas.game.render(g, paint);
			mainCanvas.menu.renderBG(timer*25+5);
			mainCanvas.menu.renderBGG(timer*25+5);
			renderJM(timer*25+5);
			// The banner slides upward as the timer falls: y is 0 at timer 10 and -80 at timer 0.
			Tools.drawBitmap(Menu.gg, 0, timer*8-80,-1);
			break;
		default:
			break;
		}
	}

	public void renderJM(int al) {
		// Puts the fade alpha al in the low byte with the upper 24 bits set, the colour format
		// every draw call here uses.
		int c= 0xffffff00|al;
		for (int i = 0; i < itemImages.length; i++) {
			// Rows 0-2 start at 110 and rows 3-5 at 165, so row i is drawn at rowY+66*i; for
			// example, row 3 is at 165+198=363.
			if(i<3) rowY=110;
			else rowY=165;
			Tools.drawBitmap(itemImages[i], 60, rowY + rowHeight * i, c);
			Tools.drawBitmap(this.checkMark, 389, rowY +rowHeight*i+37,c);
			Tools.paintNum(this.numberFont, 410, rowY +rowHeight*i+38,max[i], 1, 0,c);//设置最大值
			// Rows 3 and 5 show the raw count through paintNum1, while the other rows clamp the
			// shown value to the cap.
			if(i==3||i==5){
				Tools.paintNum1(this.numberFont, 387, rowY +rowHeight*i+38,buy[i], 0,c);
			}else{
				if(buy[i]<max[i]){
					Tools.paintNum(this.numberFont, 387, rowY +rowHeight*i+38,buy[i], 1, 0,c);//设置购买到的当前值
				}else{
					Tools.paintNum(this.numberFont, 387, rowY +rowHeight*i+38,max[i], 1, 0,c);//设置购买到的最大值
				}
				
			}
			// The last bought row's units digit is drawn enlarged, at scale 3.0 when the timer is
			// 5 down to 1.4 at 1; the timer drops once per render, so the effect lasts five
			// frames.
			if (buyFlashTimer > 0&&buyIndex==i) {//右边数字飞动
				int n=buy[i]%10;
				WGL.getSingle().drawClipImage(numberFont, n*10, 0,
						n*10+10, 16,
						382, rowY +rowHeight*i+38+8, 5, 8,
						1+buyFlashTimer*0.4f,1+buyFlashTimer*0.4f,
						0,c);
				buyFlashTimer--;
			}
			Tools.paintNum2(this.numberFont, 185, rowY +rowHeight*i+36, Math.abs (prices[i]), 0,c);
		}
		if (this.selectedIndex <3){
			// The selection frame's pulsing alpha (50 to 255) is scaled by the fade; for example,
			// alpha 128 with al 255 gives 128.
			Tools.drawBitmap(this.selectFrame, 54, 110+this.selectedIndex*this.rowHeight-6, (this.alpha*al/255)|0xffffff00);
		}else{
			Tools.drawBitmap(this.selectFrame, 54, 165+this.selectedIndex*this.rowHeight-6, (this.alpha*al/255)|0xffffff00);
		}
		//上底板
		c=(120*al/255)|0xffffff00;
		Tools.drawBitmap(this.buttonImage21, 210, 271,c);
		c=(MC.alp * al / 255)|0xffffff00;
		Tools.drawBitmap(this.buttonImage22, 210, 271,c);
		//下底板
		c=(120*al/255)|0xffffff00;
		Tools.drawBitmap(this.buttonImage11, 210, 526,c);
		c=(MC.alp * al / 255)|0xffffff00;
		Tools.drawBitmap(this.buttonImage12, 210, 526,c);
		
		c=al|0xffffff00;
		Tools.drawBitmap(mainCanvas.menu.gou[0], 321, 715,c);
		Tools.drawBitmap(mainCanvas.menu.gou[2], 359, 722,c);
		Tools.paintNum3(this.numberFont, 397, 724, (int)Game.jbNum, 0,c);
		
		Tools.drawBitmap(labelImages[0], 80, 717,c);
		// While a press counts down from 4, the pressed artwork fades with (timer*60+15): 255 at 4
		// and 75 at 1.
		if(timer>0&&id==0&&state==1){
			c=((timer*60+15)*al/255)|0xffffff00;
			Tools.drawBitmap(mainCanvas.menu.an22, 42, 697,c);
			Tools.paintMImage(mainCanvas.menu.an22, 120, 697, 78,c);
			Tools.drawBitmap(labelImages[2], 59, 681,c);
			c=al|0xffffff00;
		}else{
			Tools.drawBitmap(mainCanvas.menu.an21, 42, 697,c);
			Tools.paintMImage(mainCanvas.menu.an21, 120, 697, 78,c);
		}
		Tools.drawBitmap(labelImages[1], 180, 645,c);
		if(timer>0&&id==1&&state==1){
			c=((timer*60+15)*al/255)|0xffffff00;
			Tools.paintMImage(mainCanvas.menu.an12, 240, 622, 149,c);
			Tools.drawBitmap(labelImages[3], 146, 610,c);
			Tools.drawBitmap(mainCanvas.menu.an12, 96, 622,c);
			c=al|0xffffff00;
		}else{
			Tools.drawBitmap(mainCanvas.menu.an11, 96, 627,c);
			Tools.paintMImage(mainCanvas.menu.an11, 240, 627, 144,c);
		}
		
		
	}

	public void upData() {
		mainCanvas.menu.upDataBG();
		this.alpha += this.alphaStep;
		// Alpha bounces between 50 and 255 in steps of 10, flipping the sign of the step at each
		// bound.
		if (this.alpha >= 255) {
			this.alpha = 255;
			this.alphaStep = -Math.abs(alphaStep);
		} else if (this.alpha <= 50) {
			this.alpha = 50;
			this.alphaStep =Math.abs(alphaStep);
		}
		switch (this.state) {
		case 0:
			timer++;
			if (this.timer >= 10) {
				this.timer = 0;
				this.state = 1;
			}
			break;
		case 1:
			// Runs on every update while the screen is interactive; Data.jx values 0 to 2 are
			// passed to jx.reset, and any other value calls nothing.
			if (!Data.isBuy&&SeletLevel.jd[1]>0) {
				mainCanvas.ts.reset(10, 17);
			}
			if(Data.jx==0){
				mainCanvas.jx.reset(0, 17);
			}else if(Data.jx==1){
				mainCanvas.jx.reset(1, 17);
			}else if(Data.jx==2){
				mainCanvas.jx.reset(2, 17);
			}
			// The timer is nonzero only after touchDown sets it to 4, so the chosen action (id)
			// fires on the fourth update after the press.
			if(timer>0){
				timer--;
				if(timer<=0){
					switch(id){
					case 0:
						this.timer = 10;
						this.state = 10;
						break;
					case 1:
						// Builds a fresh game before the fade, because state 20 renders the game
						// underneath this screen.
						mainCanvas.game.newGame();
						mainCanvas.game.init(null);
						mainCanvas.game.reset();
						timer = 10;
						state = 20;
						mainCanvas.canvasIndex = 17;
						break;
					}
				}
			}
			break;

		case 10:
			// Fades out twice as fast as the fade-in: from 10 to 0 in five updates.
			this.timer -= 2;
			if (this.timer <= 0) {
				switch(id){
				case 0:
					 mainCanvas.sl.reset();
					break;
				}
			}
			break;
		case 20:
			this.timer--;
			if (this.timer <=0) {
				switch(id){
				case 1:
					mainCanvas.canvasIndex = 20;
					break;
				}
				
			}
			break;
		}
	}

	/**
	 * Shows a dialog with the string resource sid; only the positive button starts a charge with
	 * paymentId, and the negative button just dismisses.
	 */
	public void showWinTOThis(int sid, final int paymentId) {
		TextView messageView = new TextView(MID.mid);
		messageView.setText(MID.res.getString(sid));
		messageView.setTextSize(18);
		messageView.setTextColor(Color.WHITE);
		AlertDialog.Builder builder = new AlertDialog.Builder(MID.mid);
		builder.setTitle("\u786e\u8ba4\u652f\u4ed8").setView(messageView).setNegativeButton("\u53d6\u6d88", null);
		builder.setPositiveButton("\u786e\u5b9a", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				PaymentJoy.getInstance(QH.this).startCharge(new PaymentParam(paymentId));
			}
		});
		builder.show();
	}

	public void touchDown(float x, float y) {
		switch (this.state) {
		case 1:
			// Touches are ignored while a press is counting down; regions are tested in order and
			// the first match wins.
			if (this.timer == 0) {
				if (y > 600&&y<690&&x>90&&x<390) {
					id=1;
					this.timer = 4;
					MC.gameSound(1);
				}else if (y > 700&&x<240) {
					id=0;
					this.timer = 4;
					MC.gameSound(1);
				}else if (x > 240&&x<460&&y>290&&y<345) {
					// The upper bundle cannot be charged once items 0-2 are all at their caps.
					if(buy[0]>=max[0]&&buy[1]>=max[1]&&buy[2]>=max[2]) return;
					PaymentJoy.getInstance(this).startCharge(new PaymentParam(11));
					MC.gameSound(1);
				}else if (x > 240&&x<460&&y>525&&y<600) {
					if(buy[3]>=max[3]&&buy[4]>=max[4]&&buy[5]>=max[5]) return;
					PaymentJoy.getInstance(this).startCharge(
							new PaymentParam(12));
					MC.gameSound(1);
				}else if(x>60&&x<420&&y>110&&y<110+rowHeight*3) {
					gou((int) ((y - 110) / rowHeight));
				}else if(x>60&&x<420&&y>rowHeight*3+165&&y<rowHeight*6+165) {
					gou((int) ((y - 165) / rowHeight));
				}
			}
			break;
		}
	}
	/**
	 * Buys one unit only below the cap and at a positive price, deducting coins, starting the
	 * digit flash, syncing Data.sNum and saving; with too few coins it calls ts.reset(0,17)
	 * instead, and sound 1 plays either way.
	 */
	public void gou(int idx){
		this.selectedIndex=idx;
		if (buy[idx]<max[idx] && prices[idx]>0) {
			if (Game.jbNum >= prices[idx]) {
				Game.jbNum -= prices[idx];
				buy[idx]++;
				buyIndex=idx;
				buyFlashTimer=5;
				Data.sNum=buy[5];
				Data.save();
				MC.gameSound(2);
			} else {
				mainCanvas.ts.reset(0, 17);
			}
			MC.gameSound(1);
		}
	}

	public void touchUp(float x, float y) {}
	public void touchMove(float x, float y) { }
	@Override
	public void PaymentResult(int PaymentId, String[] paychannel) {
		if (1== PaymentId) {
			if (paychannel[0].equals("11")) {
				if(buy[0] < max[0]) buy[0] = max[0];
				if(buy[1] < max[1]) buy[1] = max[1];
				if(buy[2] < max[2]) buy[2] = max[2];
				Data.save();
				MC.gameSound(2);
			}else if(paychannel[0].equals("12")){
				if(buy[3] < max[3]) buy[3] = max[3];
				if(buy[4] < max[4]) buy[4] = max[4];
				if(buy[5] < max[5]) buy[5] = max[5];
				if(Data.sNum<buy[5]) Data.sNum = buy[5];
				Data.save();
				MC.gameSound(2);
			}

		}
	}
}
