/*
 * Runs one round of play: the constructor builds the background, player, BS object and managers
 * and stores itself in the static game, init(Resources) loads their textures, reset starts a
 * round, and free releases it all. Each frame, upData advances every part and then render draws
 * them, with renderUI drawing the HUD on top. touchDown hit-tests the HUD's pause, bomb, skill and
 * shield buttons and passes every touch to the player. When a stock is empty it starts a
 * PaymentJoy charge, and PaymentResult credits the purchase and replays the button touch. Statics
 * such as score, sm, jbNum and boss_* are shared with other classes.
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
import com.joymeng.PaymentSdkV2.PaymentCb;
import com.joymeng.PaymentSdkV2.PaymentJoy;
import com.joymeng.PaymentSdkV2.PaymentParam;
import com.gardavan.fbzjldtx.ZD.YanManager;

public class Game implements PaymentCb 
{
	/**
	 * skillTimer counts up to this value at one step per frame, or two with QH.buy[5], and each
	 * time it reaches the cap Data.sNum gains one charge.
	 */
	public static final int S_T_MAX = 800;//技能时间
	public static final int TOP = 0;
	public static final int BOTEM = 800;
	public static final int GG = 0;
	public static int level = 1;
	public static int nd = 0;
	public static int sm = 3;
	public static int score = 165487;
	public static float jbNum = 1586f;
	GameBG bg;
	public Player player;
	public PZDManager pzm;
	public NPCManager nm;
	public NZDManager nzm;
	public TXManager tm;
	public YanManager ym;
	public JLManager jm;
	public DJManager dm;
	public BS bs;
	public long b_st;
	public long b_et;
	public boolean isDead;
	public boolean isFang;
	public float b_npc;
	public float b_jb;
	int id;
	int m;
	int t;
	/**
	 * Holds the most recently constructed Game, assigned first thing in the constructor.
	 */
	static public Game game;
	public Game(MC mc_)
	{
		game = this;
		mc=mc_;
		bg = new GameBG();
		bs = new BS(this);
		player = new Player(this);
		pzm = new PZDManager(1000);
		nm = new NPCManager(30,mc_);
		nzm = new NZDManager(1000,this);
		tm = new TXManager(100);
		ym = new YanManager(1000);
		jm = new JLManager(100);
		dm = new DJManager(20);
		quan = ImageUtil.loadImage("game/game_quan.png");
	}
	public void init(Resources r)
	{
		bg.init(r,level);		
		nm.init(r);
		nzm.init(r);
		tm.init(r);
		jm.init();
		dm.init();
		bs.init();
		uitop = ImageUtil.loadImage("game/ui_top.png");
		uizt = ImageUtil.loadImage("game/ui_zt.png");
		uibs1 = ImageUtil.loadImage("game/ui_bs.png");
		uibs2 = ImageUtil.loadImage("game/ui_bs2.png");
		uiboss1 = ImageUtil.loadImage("game/ui_boss1.png");
		uiboss2 = ImageUtil.loadImage("game/ui_boss2.png");
		uis1 = ImageUtil.loadImage("game/ui_s1.png");
		uis2 = ImageUtil.loadImage("game/ui_s2.png");
		uis3 = ImageUtil.loadImage("game/ui_s3.png");
		gui1 = ImageUtil.loadImage("game/gd01.png");
		gui2 = ImageUtil.loadImage("game/gd02.png");
		gui3 = ImageUtil.loadImage("game/gd03.png");
		shu = ImageUtil.loadImage("shu3.png");
		uism[0] = ImageUtil.loadImage("game/ui_sm1.png");
		uism[1] = ImageUtil.loadImage("game/ui_sm2.png");
		uism[2] = ImageUtil.loadImage("game/ui_sm3.png");
		uism[3] = ImageUtil.loadImage("game/ui_sm4.png");
		tc_b[0] = ImageUtil.loadImage("game/tc_b1.png");
		tc_b[1] = ImageUtil.loadImage("game/tc_b2.png");
		tc_s[0] = ImageUtil.loadImage("game/tc_s1.png");
		tc_s[1] = ImageUtil.loadImage("game/tc_s2.png");
	}
	/**
	 * player, pzm and ym are set up and released through initPart/freePart, separately from
	 * init/free.
	 */
	public void initPart()
	{
		player.init(null);		
		pzm.init(null);
		ym.init(null);
	}
	public void free()
	{
		bg.free();
		nm.free();
		nzm.free();
		tm.free();
		jm.free();
		dm.free();
		bs.free();
		ImageUtil.deleteImage(uitop);
		ImageUtil.deleteImage(uizt);
		uitop = null;
		uizt = null;
		
		ImageUtil.deleteImage(uibs1);
		ImageUtil.deleteImage(uibs2);
		uibs1 = null;
		uibs2 = null;
		
		ImageUtil.deleteImage(uiboss1);
		ImageUtil.deleteImage(uiboss2);
		uiboss1 = null;
		uiboss2 = null;
		
		ImageUtil.deleteImage(uis1);
		ImageUtil.deleteImage(uis2);
		ImageUtil.deleteImage(uis3);
		uis1 = null;
		uis2 = null;
		uis3 = null;
		
		ImageUtil.deleteImage(gui1);
		ImageUtil.deleteImage(gui2);
		ImageUtil.deleteImage(gui3);
		gui1 = null;
		gui2 = null;
		gui3 = null;
		ImageUtil.deleteImage(shu);
		shu = null;
		for(int i= 0; i< uism.length; i++)
		{
			ImageUtil.deleteImage(uism[i]);
			uism[i] = null;
		}
		for(int i= 0; i< tc_b.length; i++)
		{
			ImageUtil.deleteImage(tc_b[i]);
			tc_b[i] =null;
			ImageUtil.deleteImage(tc_s[i]);
			tc_s[i] =null;
		}
	}
	public void freePart()
	{
		player.free();		
		pzm.free();
		ym.free();
	}
	/**
	 * Clears score and lives only; per-round state is restored by reset.
	 */
	public void newGame()
	{
		score = 0;
		sm = 3;//玩家生命
	}
	/**
	 * Restores per-round state, switches from menu music to game music, and sets SID 2 and
	 * canvasIndex 20.
	 */
	public void reset()
	{
		bg.reset();
		player.reset();
		pzm.reset();
		nm.reset();
		nzm.reset();
		tm.reset();
		ym.reset();
		jm.reset();
		dm.reset();
		bs.reset();
		alpha = 255;
		alphaStep = 15;
		b_jb =0;
		b_npc = 0;
		isDead =false;
		isFang = false;
		b_st = System.currentTimeMillis()/1000;
		boss_t = 0;
		boss_max = 0;
		tc_bt = 0;
		tc_bi = 0;
		tc_st = 0;
		tc_si = 0;
		if (MC.isSound) {
			if (MC.menump.isPlaying()) {
				MC.menump.pause();
			}
			MC.gamemp.seekTo(0);
			MC.gamemp.start();
		}
		MC.SID = 2;
		// A full timer marks the skill as ready, so upData stops counting until the skill is used.
		skillTimer = S_T_MAX;
		// Guarantees at least one skill charge at the start of every round.
		if(Data.sNum<=0)
		{
			Data.sNum =1;
		}
		pause = false;
		mc.canvasIndex=20;
	}
	/**
	 * The call order is the draw order: shadows, clouds, the BS backdrop under the units, the BS
	 * overlay above them, and the HUD last.
	 */
	public void render(Canvas g,Paint paint)
	{
		bg.render();
		player.renderYing(g,paint);
		nm.renderYing(g,paint);
		bg.renderYun(g,paint);
		if(BS.visible)
		{
			bs.renderBG();
		}
		nm.render(g,paint);
		ym.render(g,paint);
		pzm.render();
		player.render();
		jm.render();
		dm.render(g,paint);
		nzm.render(g,paint);
		tm.render(g,paint);
		if(BS.visible)
		{
			bs.render();
		}
		renderUI();
	}
	Image uitop;
	Image uizt;
	Image uibs1;
	Image uibs2;
	Image uiboss1;
	Image uiboss2;
	Image uis1;
	Image uis2;
	Image uis3;
	Image gui1;
	Image gui2;
	Image gui3;
	int quan_n=0;
	public static int boss_hp;
	public static int boss_max;
	public static int boss_t;
	Image shu;
	Image uism[] = new Image[4];
	Image tc_b[] = new Image[2];
	Image tc_s[] = new Image[2];
	int tc_bi;
	int tc_bt;
	int tc_fi=0;
	int tc_st;
	int tc_si;
	public void renderUI()
	{
		// tc_fi cycles 0..5, so tc_fi/3 alternates between banner frames 0 and 1 every three
		// frames.
		tc_fi++;
		if(tc_fi>=6)
		{
			tc_fi = 0;
		}
		Tools.drawBitmap(uitop, 0, 0, 0xffffffff);
		Tools.paintNum3(shu, 240, 30, score, 0, 0xffffffff);
		Tools.paintNum2(shu, 45,15, (int)jbNum, 0, 0xffffffff);
		// elapsed time in hundredths of a second
		int time = (int) (System.currentTimeMillis()-b_st*1000)/10;
		// The elapsed time is split into hundredths, seconds and minutes; 754321 ms gives 75432,
		// shown as 32, then 754 s shown as 34, then 12 minutes.
		Tools.paintNum(shu, 470, 15, time%100, 2, 0, 0xffffffff);
		time/=100;
		Tools.paintNum(shu, 422, 15, time%60, 2, 0, 0xffffffff);
		time/=60;
		Tools.paintNum(shu, 376, 15, time%100, 2, 0, 0xffffffff);
		// tc_bi steps 0..5 slide a banner in from x=480 by 56 pixels per step, ending at x=200.
		if(tc_bi>0)
		Tools.drawBitmap(tc_b[tc_fi/3], 480-tc_bi*56, 190, 0xffffffff);
		if(tc_si>0)
		Tools.drawBitmap(tc_s[tc_fi/3], 480-tc_si*56, 300, 0xffffffff);
		for(int i= 0;i<sm;i++)
		{
			// Player.id picks the life icon, so it must be 1..4.
			Tools.drawBitmap(uism[Player.id-1], i*40, 80, 0xffffffff);
		}
		Tools.drawBitmap(uizt, 424, 67, 0xffffffff);
		if(QH.buy[1]> 0)
		{
			Tools.drawBitmap(gui1, 419, 130, 0xffffffff);
			Tools.paintNum(shu, 465, 140, QH.buy[1], 1, 0, 0xffffffff);
		}
		
		if(QH.buy[0]>0)
		{
			Tools.drawBitmap(gui3, 419, 170, 0xffffffff);
			Tools.paintNum(shu, 465, 185, QH.buy[0], 1, 0, 0xffffffff);
		}
		if(boss_t>0)
		{
			// boss_t steps 0..10 slide the boss bar from x=-370 to x=0.
			Tools.drawBitmap(uiboss1, boss_t*37-10*37, 100, 0xffffffff);
			if(boss_max > 0)
			{
				// With boss_hp 30 and boss_max 120, hpWidth is 89 and the source offset is 267;
				// the boss_max check avoids division by zero.
				int hpWidth = boss_hp*356/boss_max;
				Tools.paintImage(uiboss2,boss_t*37-10*37+13, 120,
						356-hpWidth,0, 356,28,0xffffffff);
			}
		}
		// Rotation angle for the spinning quan ring, advanced 3 degrees per frame and wrapped past
		// 360.
		quan_n+=3;
		if(quan_n>360)
		{
			quan_n-=360;
		}
		// Seting.isYou puts the button column on the right (x near 360..480) instead of the left;
		// touchDown mirrors the same layout.
		if(Seting.isYou)
		{
			Tools.drawBitmap(gui2, 373, 434, 0xffffffff);
			Tools.paintNum3(shu, 461, 508, QH.buy[4], 0, 0xffffffff);
			if(QH.buy[4]<=0)
			{
				Tools.paintRotateImage(quan, 418, 479, quan_n,106, 105, 0xffffffff);
			}
			Tools.drawBitmap(uis1, 318,485, 0xffffffff);
			// Each tick covers 5 degrees and 72 ticks make a full circle; skillTimer 400 gives 36
			// ticks, a half ring.
			int t = skillTimer*72/S_T_MAX;
			for(int i =0;i<t;i++)
			{
				Tools.paintRotateImage(uis3,  418, 585, i*5, 3,45, 0xffffffff);
			}
			// This is the same condition under which touchDown sends a skill tap to payment 7.
			if(skillTimer < S_T_MAX && Data.sNum<=0)
			{
				Tools.paintRotateImage(quan, 418, 585, quan_n,106, 105, 0xffffffff);
			}
			else
			Tools.drawBitmap(uis2,318,485, 0xffffff00|alpha);
			// When the skill is usable, the alpha pulse from upData is ORed into the colour's low
			// byte.
			Tools.paintNum3(shu, 461, 614, Data.sNum, 0, 0xffffffff);
			if(QH.buy[3] > 0)
			{
				Tools.drawBitmap(uibs1, 367, 640, 0xffffffff);
			}
			else
			{
				Tools.drawBitmap(uibs2, 367, 640, 0xffffffff);
				Tools.paintRotateImage(quan, 418, 691, quan_n,106, 105, 0xffffffff);
			}
			Tools.paintNum3(shu, 461, 720, QH.buy[3], 0, 0xffffffff);
		}
		else
		{
			Tools.drawBitmap(gui2, 17, 434, 0xffffffff);
			Tools.paintNum3(shu, 105, 508, QH.buy[4], 0, 0xffffffff);
			if(QH.buy[4]<=0)
			{
				Tools.paintRotateImage(quan, 62, 479, quan_n,106, 105, 0xffffffff);
			}
			Tools.drawBitmap(uis1, -38, 485, 0xffffffff);
			int t = skillTimer*72/S_T_MAX;
			for(int i =0;i<t;i++)
			{
				Tools.paintRotateImage(uis3,  62, 585, i*5, 3,45, 0xffffffff);
			}
			if(skillTimer < S_T_MAX && Data.sNum<=0)
			{
				Tools.paintRotateImage(quan, 62, 585, quan_n,106, 105, 0xffffffff);
			}
			else
			Tools.drawBitmap(uis2,-38,485, 0xffffff00|alpha);
			Tools.paintNum3(shu, 105, 614, Data.sNum, 0, 0xffffffff);
			if(QH.buy[3] > 0)
			{
				Tools.drawBitmap(uibs1, 11, 640, 0xffffffff);
			}
			else
			{
				Tools.drawBitmap(uibs2, 11, 640, 0xffffffff);
				Tools.paintRotateImage(quan, 62, 691, quan_n,106, 105, 0xffffffff);
			}
			Tools.paintNum3(shu, 111, 720, QH.buy[3], 0, 0xffffffff);
		}
	}
	int skillTimer;
	public static Image quan;
	int alpha;
	int alphaStep;
	public void upData()
	{
		// Alpha bounces between 50 and 255 in steps of 15, reversing direction at each bound.
		alpha += alphaStep;
		if(alpha>=255)
		{
			alpha = 255;
			alphaStep = -Math.abs(alphaStep);
		}
		else if(alpha <=50)
		{
			alpha = 50;
			alphaStep = Math.abs(alphaStep);
		}
		if(skillTimer < S_T_MAX)
		{
			skillTimer++;
			if(QH.buy[5] >0)
				skillTimer++;
			if(skillTimer >= S_T_MAX)
			{
				Data.sNum ++;
			}
		}
		bg.upData();
		pzm.updata(this);
		nm.upData(this);
		nzm.upData(this);
		tm.upData();
		ym.updata();
		jm.upData(this);
		dm.upData(this);
		player.updata(pzm);
		if(BS.visible)
		{
			bs.upData();
		}
		// The music switch happens only while the other track is still playing, so it runs once
		// per transition rather than every frame.
		if(boss_max>0)
		{
			if (MC.isSound) {
				if (MC.gamemp.isPlaying()) {
					MC.gamemp.pause();
					MC.bossmp.seekTo(0);
					MC.bossmp.start();
				}

			}
			MC.SID = 3;
			if(boss_t<10)
			{
				boss_t++;
			}
		}
		else
		{
			if (MC.isSound) {
				if (MC.bossmp.isPlaying()) {
					MC.bossmp.pause();
					MC.gamemp.start();
				}
			}
			MC.SID = 2;
			if(boss_t>0)
			{
				boss_t--;
			}
		}
		// Banner state machine: while nzm.l+nm.num is at least 50, a negative tc_bt counts up to 0
		// as a cooldown, then tc_bi slides in to 5 and tc_bt is set to a 50-frame hold. Once the
		// count drops, the hold runs out, the banner slides out, and a 500-frame cooldown starts.
		if(nzm.l+nm.num>=50)
		{
			if(tc_bt<0)
			{
				tc_bt ++;
				
			}
			else
			{
				if(tc_bi<5)
				{
					tc_bi++;
					if(tc_bi>=5)
					{
						tc_bt = 50;
					}
				}
			}
		}
		else
		{
			if(tc_bi>0)
			{
				if(tc_bt>0)
				{
					tc_bt --;
				}
				else
				{
					tc_bi--;
					if(tc_bi<=0)
					{
						tc_bt = -500;
					}
				}
			}
			else if(tc_bt<0)
			{
				tc_bt ++;
				
			}
		}
		// Same state machine for the second banner, triggered at a threshold of 15.
		if(nzm.l+nm.num>=15)
		{
			
			if(tc_st<0)
			{
				tc_st ++;
				
			}
			else
			{
				if(tc_si<5)
				{
					tc_si++;
					if(tc_si>=5)
					{
						tc_st = 50;
					}
				}
			}
		}
		else
		{
			if(tc_si>0)
			{
				if(tc_st>0)
				{
					tc_st --;
				}
				else
				{
					tc_si--;
					if(tc_si<=0)
					{
						tc_st = -500;
					}
				}
			}
			else if(tc_st<0)
			{
				tc_st ++;
				
			}
		}
	}
	
	/**
	 * Shows a confirmation dialog with string resource sid; only the positive button starts the
	 * charge for paymentId, and its result arrives in PaymentResult.
	 */
	public void showWinTOThis(int sid, final int paymentId) 
	{
		final TextView messageView = new TextView(MID.mid);
		messageView.setText(MID.res.getString(sid));
		messageView.setTextSize(18); 
		messageView.setTextColor(Color.WHITE); 
		AlertDialog.Builder builder = new AlertDialog.Builder(MID.mid); 
		builder.setTitle("确认支付").setView(messageView).setNegativeButton("取消", null);
		
		builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				PaymentJoy.getInstance(Game.this).startCharge(
						new PaymentParam(paymentId));
			}
		});
		builder.show();
	}

	public void touchDown(float x, float y) {
		pause=false;
		// Tapping a fully shown banner replays a tap on the bomb (y 700) or skill (y 600) button
		// for the current layout, then hides the banner with a cooldown. The early return keeps
		// the real coordinates from reaching the player.
		if(tc_bi>=5&&x>235&&y>220&&x<340&&y<325)
		{
			if(Seting.isYou)
			{
				touchDown(400f, 700f);
			}
			else
			{
				touchDown(100f, 700f);
			}
			tc_bt = -500;
			tc_bi = 0;
			return;
		}
		if(tc_si>=5&&x>235&&y>325&&x<340&&y<440)
		{
			if(Seting.isYou)
			{
				touchDown(400f, 600f);
			}
			else
			{
				touchDown(100f, 600f);
			}
			tc_st = -500;
			tc_si = 0;
			return;
		}
		if (x > 400 && y > 60 && y < 130) // 暂停
		{
			mc.gm.reset();
			MC.gameSound(1);
			MC.isZD = false;
		} else if ((Seting.isYou&&x > 360 && y > 635 && y < 745)||
				(!Seting.isYou&&x < 120  && y > 635 && y < 745)) // 必杀
		{
			// Bombing only creates BS when it is not already visible; with no stock it starts
			// charge 6 and sets pause.
			if (QH.buy[3] > 0) {
				if (!BS.visible) {
					bs.create();
					isFang = true;
					Data.save();
					MC.gameSound(5);
				}
			} else {
				PaymentJoy.getInstance(this).startCharge(
						new PaymentParam(6));
				pause = true;
				MC.gameSound(1);
			}
			tc_bt = -500;
			tc_bi = 0;
		} else if ((Seting.isYou&&x > 360 && y > 530 && y < 640)||
				(!Seting.isYou&&x < 120 && y > 530 && y < 640)) { // 时间
			// When the timer is full but sNum is 0, the decrement is clamped back to 0. A skill
			// that is already active (isBJ) consumes nothing.
			if (skillTimer < S_T_MAX && Data.sNum <= 0) {
				PaymentJoy.getInstance(this).startCharge(
						new PaymentParam(7));
				pause = true;
				MC.gameSound(1);
			} else {
				if(!player.isBJ)
				{
					player.isBJ = true;
					Data.sNum--;
					if (Data.sNum < 0) {
						Data.sNum = 0;
					}
					Data.save();
					MC.gameSound(4);
				}			
			}
			tc_st = -500;
			tc_si = 0;
		} else if ((Seting.isYou&&x > 360 && y > 425 && y < 535)||
				(!Seting.isYou&&x < 120 && y > 425 && y < 535)) { // 护盾
			// Spends one QH.buy[4] and sets player.bh to 120; with none left it starts charge 10.
			if (QH.buy[4] > 0) {
				QH.buy[4]--;
				player.bh = 120;
				isFang = true;
				Data.save();
				MC.gameSound(4);
			} else {
				PaymentJoy.getInstance(this).startCharge(
						new PaymentParam(10));
				pause = true;
				MC.gameSound(1);
			}
		}
		// Button taps also reach the player, apart from the banner taps that returned early.
		player.touchDown( x, y);
	}

	public void touchUp(float x, float y) {
		player.touchUp( x, y);
	}

	public void touchMove(float x, float y) {
		player.touchMove(x, y);
	}

	MC mc;
	@Override
	public void PaymentResult(int paynum, String[] strings) {

		// A paynum of 1 means success, and strings[0] holds the charge id as text (10, 7 or 6,
		// matching the PaymentParam values). The skill and bomb purchases replay their button tap
		// so they take effect at once.
		if (1 == paynum) {// 成功
			if (strings[0].equals("10")) {
				QH.buy[4] += 6;
				Data.save();
			} else if (strings[0].equals("7")) {
				Data.sNum += 4;
				skillTimer = S_T_MAX;
				if(Seting.isYou)
				{
					touchDown(400f, 600f);
				}
				else
				{
					touchDown(100f, 600f);
				}
				Data.save();
			}
			else if (strings[0].equals("6")) {
				QH.buy[3]+=4;
				if(Seting.isYou)
				{
					touchDown(400f, 700f);
				}
				else
				{
					touchDown(100f, 700f);
				}
				Data.save();
			}
		}
		// Cleared whatever the outcome, so a failed or cancelled charge also resumes play.
		pause = false;
	}
	/**
	 * Set to true when a charge starts, and cleared by any touch or by PaymentResult.
	 */
	boolean pause;
}
