/*
 * Shows a hint overlay above another screen and waits for the player to tap one highlighted spot.
 * reset picks the spot by id, remembers the screen to return to, and sets MC.canvasIndex to 5, so
 * MC then routes render, upData and touchDown here. Phase 0 fades in over five ticks. Phase 1
 * spins the ring and bounces the icon until a tap lands in that id's hit box. Phase 10 fades out,
 * then hands control and the stored tap back to QH or Game.
 */
package com.gardavan.fbzjldtx;

import com.g9e.openGL.Image;
import com.g9e.openGL.ImageUtil;
import com.g9e.openGL.WGL;

public class JX {
	/**
	 * Centre of the ring and anchor of the icon, set per id in reset.
	 */
	float x;
	float y;
	/**
	 * Height of the icon above its anchor; upData keeps it at zero or below.
	 */
	float offsetY;
	float angle;
	float velocityY;
	float touchX;
	float touchY;
	float scaleX;
	float scaleY;
	
	int timer;
	int id;
	int targetId;
	int targetCanvas;
	/**
	 * 0 is fading in, 1 is waiting for a tap and 10 is fading out; any other value paints only the
	 * screen underneath and stops all updates.
	 */
	int phase;
	MC owner;
	Image icon;
	
	
	public JX(MC m) {
		owner = m;
	}
	
	public void init(){
		icon = ImageUtil.loadImage("ui/jx_sz.png");
		
	}
	
	public void free(){
		ImageUtil.deleteImage(icon);
		icon=null;
	}
	
	/**
	 * These side effects run on every call: ids 0 and 1 add 500 to Game.jbNum, id 3 adds one to
	 * QH.buy[3], and id 4 sets game.skillTimer to Game.S_T_MAX. target must never be 5, or render would
	 * paint this overlay inside itself without end.
	 */
	public void reset(int id,int target) {
		this.id = id;
		targetCanvas = target;
		phase=0;
		timer=0;
		switch (id) {
		case 0:
			x=365;
			y=220;
			scaleX=0.6f;
			scaleY=0.6f;
			Game.jbNum+=500;
			break;
		case 1:
			x=365;
			y=460;
			scaleX=0.6f;
			scaleY=0.6f;
			Game.jbNum+=500;
			break;
		case 2:
			x=240;
			y=660;
			scaleX=1;
			scaleY=1;
			break;
		case 3:
			// isYou puts the spot on the right (x 418) instead of the left (x 62); touchDown tests
			// the same side.
			if(Seting.isYou){
				x=418;
				y=691;
			}else{
				x=62;
				y=691;
			}
			scaleX=1;
			scaleY=1;
			QH.buy[3]++;
			break;
		case 4:
			if(Seting.isYou){
				x=418;
				y=585;
			}else{
				x=62;
				y=585;
			}
			scaleX=1;
			scaleY=1;
			owner.game.skillTimer=Game.S_T_MAX;
			break;
		}
		offsetY=0;
		velocityY=-5;
		owner.canvasIndex = 5;
	}
	public void render() {
		// draw the screen underneath, then the dimmed overlay on top
		owner.paint(null, targetCanvas);
		switch(phase){
		case 0:
		case 10:
			// In phase 0 timer climbs 0 to 4, so the dim reaches 120 and the element 200. In phase
			// 10 it counts 5 down to 1, starting at 150 and 250, close to phase 1's 150 and 255.
			WGL.getSingle().drawRect(0, 0, MC.SW, MC.SH, timer*30);
			renderJM(timer*50);
			break;
		case 1:
			WGL.getSingle().drawRect(0, 0, MC.SW, MC.SH, 150);
			renderJM(255);
			break;
		}
	
		
	}
	public void renderJM(int a){
		// a is 0..255 and fills the low byte (alpha); the colour stays white.
		int color = 0xffffff00|a;
		switch (id) {
		case 0:
			Tools.drawBitmap(owner.qh.itemImages[1], 60, 175, color);
			Tools.drawBitmap(owner.qh.checkMark, 389, 212, color); 
			Tools.paintNum(owner.qh.numberFont, 410, 213, owner.qh.max[1], 1, 0, color);
			Tools.paintNum(owner.qh.numberFont, 387, 213, QH.buy[1], 1, 0, color);
			break;
		case 1:
			Tools.drawBitmap(owner.qh.itemImages[4], 60, 430, color);
			Tools.drawBitmap(owner.qh.checkMark, 389, 467, color); 
			Tools.paintNum(owner.qh.numberFont, 410, 468, owner.qh.max[4], 1, 0, color);
			Tools.paintNum(owner.qh.numberFont, 387, 468, QH.buy[4], 1, 0, color);
			break;
		case 2:
			Tools.drawBitmap(owner.qh.labelImages[1], 180, 645, color);
			break;
		case 3:
			if (Seting.isYou) {
				// Ids 3 and 4 draw their underlay with -1, the full-alpha form of the same white,
				// so it stays solid while the ring and icon fade.
				Tools.drawBitmap(owner.game.uibs1, 367, 640,-1);
				Tools.paintNum(owner.game.shu, 467, 720, QH.buy[3], 1, 0,-1 );
			} else {
				Tools.drawBitmap(owner.game.uibs1, 11, 640,-1);
				Tools.paintNum(owner.game.shu, 111, 720, QH.buy[3], 1, 0,-1);
			}
			break;
		case 4:
			if (Seting.isYou) {
				Tools.drawBitmap(owner.game.uis2, 318, 485,-1);
			} else {
				Tools.drawBitmap(owner.game.uis2, -38, 485,-1);
			}
			break;
		}
		Tools.paintRotateImage(Game.quan, x, y, angle, 106, 105, scaleX, scaleY, color);
		switch (id) {
		case 0:
		case 1:
		case 2:
		case 3:
		case 4:
			Tools.drawBitmap(icon, x-20, y-130+offsetY, color);
			break;
		}
	}
	public void upData() {
		switch (phase) {
		case 0:
			timer++;
			// Taps are not accepted until these five fade ticks have passed.
			if(timer>=5){
				timer=0;
				phase=1;
			}
			break;
			
		case 1:
			angle += 2.0f;
			// Wraps once past 360, e.g. 360 plus 2 gives 362, which becomes 2.
			if (angle > 360) {
				angle -= 360;
			}
			// bouncing pointer
			offsetY += velocityY;
			velocityY+=1.0f;
			// Starting at 0 with speed -5, the icon rises to -15 by the fifth tick. It falls back
			// to 0 on the eleventh tick and overshoots to 6 on the twelfth, where it snaps to 0
			// and is launched again.
			if(offsetY>0){
				offsetY=0;
				velocityY=-5;
			}
			break;
		case 10:
			timer--;
			// Counts this hint as finished and saves it before the screen changes back.
			if (timer<=0) {
				Data.jx++;
				Data.save();
				owner.canvasIndex = (byte)targetCanvas;
				// pass the stored touch on to the screen underneath
				switch (id) {
				case 0:
				case 1:
				case 2:
					owner.qh.touchDown(touchX,touchY);
					break;
				case 3:
				case 4:
					owner.game.touchDown(touchX,touchY);
					break;
				}
			}
			break;
		}
		
	}
	
	public void touchDown(float x,float y) {
			// Taps during either fade are ignored. The boxes use strict bounds, so a tap exactly
			// on an edge misses. A hit stores the tap and starts the five-tick fade out instead of
			// acting at once.
			if(phase==1){
			switch (id) {
			case 0:
				if(x>60&&x<420&&y>170&&y<230){
					touchX=x;
					touchY=y;
					timer=5;
					phase=10;
				}
				break;
			case 1:
				if(x>60&&x<420&&y>405&&y<465){
					touchX=x;
					touchY=y;
					timer=5;
					phase=10;
				}
				break;
			case 2:
				if(y>600&&y<690&&x>90&&x<390){
					touchX=x;
					touchY=y;
					timer=5;
					phase=10;
				}
				break;
			case 3:
				if((Seting.isYou&&x>360&&  y>635 && y < 745)||(!Seting.isYou&&x<120&&  y>635  && y < 745)){
					touchX=x;
					touchY=y;
					timer=5;
					phase=10;
				}
				break;
			case 4:
				if((Seting.isYou&&x>360&&  y>530 && y < 640)||(!Seting.isYou&&x<120&&  y>530  && y < 640)){
					touchX=x;
					touchY=y;
					timer=5;
					phase=10;
				}
				break;
			}
			}
	}
}
