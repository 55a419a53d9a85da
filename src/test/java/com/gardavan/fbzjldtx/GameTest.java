/*
 * Drives the game screen through Play with the guides marked seen (Data.jx 5). Each test sets
 * statics, spawns enemies, bullets or pick-ups, taps the side buttons and runs frames, then checks
 * score, lives, stock and canvasIndex. open reaches screen 20 from the upgrade screen. enemy
 * places a still enemy so a test controls where hits land.
 */
package com.gardavan.fbzjldtx;

import static android.view.MotionEvent.ACTION_DOWN;
import static android.view.MotionEvent.ACTION_MOVE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The game screen (20) opened from QH, Seting.isYou false: shield (60,480), skill (60,585), bomb (60,690). */
@RunWith(RobolectricTestRunner.class)
public class GameTest {
	MC mc;
	Game g;

	/**
	 * The tap at (240,645) only lands after the upgrade screen's 12-frame fade-in, and 30 more
	 * frames let the game screen come up.
	 */
	void open() {
		mc = Play.start();
		Data.jx = 5;
		mc.qh.reset();
		Play.frames(12);
		Play.tap(240, 645);
		Play.frames(30);
		g = mc.game;
		assertEquals(20, mc.canvasIndex);
	}

	/** An enemy of kind k with hp at x,y, standing still. */
	ZD enemy(int k, float x, float y, int hp) {
		// The new enemy is the last active entry, a[num-1]; y is set afterwards so it stands where
		// the test needs it.
		g.nm.add(k, x, 0, 0, hp);
		ZD e = g.nm.a[g.nm.num - 1];
		e.y = y;
		return e;
	}

	@Test
	public void dragMovesThePlaneWhichFiresAndKills() {
		open();
		Play.touch(ACTION_DOWN, 240, 400);
		Play.touch(ACTION_MOVE, 300, 350);
		assertEquals(300, Player.x, 0);
		assertEquals(630, Player.y, 0);
		g.pzm.reset();
		Player.hl = 3;
		// With hl 3 and the player bullets cleared, 8 frames are expected to leave exactly 6 of
		// them on screen.
		Play.frames(8);
		assertEquals(6, g.pzm.n);
		int score = Game.score;
		enemy(0, 300, 450, 1);
		Play.frames(12);
		// One hit on a 1-hp enemy adds 100 to the score, counts one kill in b_npc and leaves
		// entries in both jm and ym.
		assertEquals(score + 100, Game.score);
		assertEquals(1, g.b_npc, 0);
		assertTrue(g.jm.count > 0 && g.ym.n > 0);
		// A drag far off the screen is clamped, x to 450 and y to 60.
		Play.touch(ACTION_MOVE, 900, -900);
		assertEquals(450, Player.x, 0);
		assertEquals(60, Player.y, 0);
	}

	@Test
	public void enemiesComeFasterByLevelAndFireAtThePlane() {
		open();
		Play.frames(100);
		int s1 = g.nm.s;
		Game.level = 8;
		Play.frames(100);
		// After level is raised to 8, the spawn count nm.s must grow in 100 frames by more than
		// twice what the first 100 frames at level 1 gave.
		assertTrue(g.nm.s - s1 > 2 * s1);
		g.nm.reset();
		g.nzm.reset();
		// Setting t to 19 makes the enemy fire on its next frame: one bullet, moving right and
		// down toward the plane.
		enemy(0, 100, 300, 5).t = 19;
		Play.frames(1);
		assertEquals(1, g.nzm.l);
		assertTrue(g.nzm.a[0].vx > 0 && g.nzm.a[0].vy > 0);
	}

	@Test
	public void hitsCostLivesUnlessShieldedAndTheLastLoses() {
		open();
		// With sm at 2, one hit leaves 1 and starts both MC.zdTime and bh. The second bullet lands
		// while bh is still up, and the third while isBJ is set, so sm stays 1 through both.
		Game.sm = 2;
		g.nzm.create(Player.x, Player.y, 0);
		Play.frames(1);
		assertEquals(1, Game.sm);
		assertTrue(MC.zdTime > 0 && g.player.bh > 0);
		g.nzm.create(Player.x, Player.y, 0);
		Play.frames(1);
		g.player.bh = 0;
		g.player.isBJ = true;
		g.nzm.create(Player.x, Player.y, 0);
		Play.frames(1);
		assertEquals(1, Game.sm);
		g.player.isBJ = false;
		// A body collision with no bh and no isBJ takes the last life, which ends the game as a
		// loss on screen 30.
		enemy(0, Player.x, Player.y, 5);
		Play.frames(1);
		assertEquals(0, Game.sm);
		assertTrue(g.isDead);
		assertEquals(30, mc.canvasIndex);
	}

	@Test
	public void bossEntersAfterTheLevelsEnemiesAndItsDeathWins() {
		open();
		// nm.s at 25 counts the level's enemies as spawned, so within 25 frames the boss (id 3)
		// enters with boss_max 100 and its track (SID 3) plays.
		g.nm.s = 25;
		Play.frames(25);
		ZD boss = g.nm.a[0];
		assertEquals(3, boss.id);
		assertEquals(100, Game.boss_max);
		assertEquals(3, MC.SID);
		assertTrue(MC.bossmp.isPlaying());
		int score = Game.score;
		boss.x = Player.x;
		boss.y = 300;
		boss.vx = 0;
		// The boss is parked still under the plane with d 1, so 20 frames of fire bring boss_max
		// to 0, add 5000 to the score and end the game as a win.
		boss.d = 1;
		Play.frames(20);
		assertEquals(0, Game.boss_max);
		assertEquals(score + 5000, Game.score);
		assertFalse(g.isDead);
		assertEquals(30, mc.canvasIndex);
	}

	@Test
	public void bombShieldAndSkill() {
		open();
		// One bomb (buy[3]) and one shield (buy[4]) are in stock. The bomb tap uses the bomb, and
		// a single frame clears the enemy bullets and kills the 20-hp enemy.
		QH.buy[3] = QH.buy[4] = 1;
		enemy(2, 100, 300, 20);
		g.nzm.create(100, 100, 0);
		Play.tap(60, 690);
		assertTrue(BS.visible && MC.isZD);
		assertEquals(0, QH.buy[3]);
		Play.frames(1);
		assertEquals(0, g.nzm.l);
		assertEquals(1, g.b_npc, 0);
		Play.frames(30);
		assertFalse(BS.visible || MC.isZD);
		// The shield tap sets bh to 120. The skill tap sets isBJ and costs one sNum. skillTimer
		// reaching S_T_MAX gives that sNum back.
		Play.tap(60, 480);
		assertEquals(120, g.player.bh);
		assertEquals(0, QH.buy[4]);
		int s = Data.sNum;
		Play.tap(60, 585);
		assertTrue(g.player.isBJ);
		assertEquals(s - 1, Data.sNum);
		Play.frames(100);
		assertFalse(g.player.isBJ);
		assertTrue(g.skillTimer < 5);
		g.skillTimer = Game.S_T_MAX - 1;
		Play.frames(1);
		assertEquals(s, Data.sNum);
		// none left: bomb, shield and skill each charge and stay unpaid
		Data.sNum = 0;
		g.skillTimer = 0;
		Play.tap(60, 690);
		Play.tap(60, 480);
		Play.tap(60, 585);
		// PaymentJoy.answer is still 0 from launch, so each charge stays unpaid: stock stays at 0,
		// and the game is neither paused nor in isBJ.
		assertEquals(0, QH.buy[3] + QH.buy[4] + Data.sNum);
		assertFalse(g.pause || g.player.isBJ);
	}

	@Test
	public void powerUpsRaiseFirepowerBombsAndShieldUpToTheirCaps() {
		open();
		// Starting one below HL_MAX and with 5 bombs, the two kind-0 pick-ups only reach HL_MAX
		// and the two kind-1 pick-ups only reach 6 bombs. The kind-2 pick-up pushes bh above 100.
		Player.hl = Player.HL_MAX - 1;
		QH.buy[3] = 5;
		for (int k : new int[] {0, 0, 1, 1, 2}) {
			g.dm.create(Player.x, Player.y);
			g.dm.a[g.dm.n - 1].id = k;
			Play.frames(1);
		}
		assertEquals(Player.HL_MAX, Player.hl);
		assertEquals(6, QH.buy[3]);
		assertTrue(g.player.bh > 100);
	}

	@Test
	public void pauseMenuBuysContinuesRestartsAndLeaves() {
		open();
		// (440,100) opens the pause screen (25). After its fade-in, (240,550) buys one sNum for
		// 300 coins (1000 to 700). (240,177) continues, (240,257) restarts with score 0, (240,337)
		// opens screen 14 whose back returns to 25, and (240,417) leaves for the menu.
		Play.tap(440, 100);
		assertEquals(25, mc.canvasIndex);
		Play.frames(12);
		Game.jbNum = 1000;
		int s = Data.sNum;
		Play.tap(240, 550);
		assertEquals(s + 1, Data.sNum);
		assertEquals(700, Game.jbNum, 0);
		Play.tap(240, 177);
		Play.frames(16);
		assertEquals(20, mc.canvasIndex);
		mc.keyDown(KeyEvent.KEYCODE_BACK);
		Play.frames(12);
		Play.tap(240, 257);
		Play.frames(16);
		assertEquals(20, mc.canvasIndex);
		assertEquals(0, Game.score);
		Play.tap(440, 100);
		Play.frames(12);
		Play.tap(240, 337);
		Play.frames(26);
		assertEquals(14, mc.canvasIndex);
		Play.tap(100, 750);
		Play.frames(15);
		assertEquals(25, mc.canvasIndex);
		Play.tap(240, 417);
		Play.frames(16);
		assertEquals(10, mc.canvasIndex);
	}

	@Test
	public void guidesShowTheSkillOnTheFirstSpawnAndTheBombWhenTheBossEnters() {
		open();
		// With jx 4 the first spawn shows guide screen 5, and tapping the skill there closes it
		// and starts isBJ. With jx 3 the boss's entry shows it again and gives one bomb, and using
		// that bomb advances jx to 4.
		Data.jx = 4;
		Play.frames(25);
		assertEquals(5, mc.canvasIndex);
		Play.frames(6);
		Play.tap(60, 585);
		Play.frames(6);
		assertEquals(20, mc.canvasIndex);
		assertTrue(g.player.isBJ);
		Data.jx = 3;
		g.nm.s = 25;
		Play.frames(50);
		assertEquals(5, mc.canvasIndex);
		assertEquals(1, QH.buy[3]);
		Play.tap(60, 690);
		Play.frames(6);
		assertEquals(20, mc.canvasIndex);
		assertTrue(BS.visible);
		assertEquals(0, QH.buy[3]);
		assertEquals(4, Data.jx);
	}
}
