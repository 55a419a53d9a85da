/*
 * Reads and writes saved progress in the private preferences file "data": coins, bought items,
 * owned planes, level progress, the five best scores and the sound and button-side settings. load
 * takes each key's stored value and keeps the field's current value when the key is absent, so the
 * static fields must already hold their defaults. save writes the same keys and commits with
 * apply, which updates memory at once and writes to disk in the background.
 */
package com.gardavan.fbzjldtx;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Saved state, kept in SharedPreferences. A first run owns plane 1 only; everything else keeps the
 * value its field starts with. isBuy is set only by a successful full-version charge.
 */
public class Data {
	public static int sNum;
	public static boolean isBuy;
	public static int jx;
	public static int lb;

	static SharedPreferences prefs() {
		return MID.mid.getSharedPreferences("data", Context.MODE_PRIVATE);
	}

	public static void load() {
		SharedPreferences p = prefs();
		Game.jbNum = p.getFloat("jbNum", Game.jbNum);
		for (int i = 0; i < QH.buy.length; i++) {
			QH.buy[i] = p.getInt("buy" + i, QH.buy[i]);
		}
		sNum = p.getInt("sNum", sNum);
		isBuy = p.getBoolean("isBuy", isBuy);
		jx = p.getInt("jx", jx);
		lb = p.getInt("lb", lb);
		// Plane 1 is marked owned on every load, and save never writes have0, so plane 1 cannot
		// end up locked.
		SeletPlayer.have[0] = true;
		for (int i = 1; i < SeletPlayer.have.length; i++) {
			SeletPlayer.have[i] = p.getBoolean("have" + i, SeletPlayer.have[i]);
		}
		for (int i = 0; i < SeletLevel.jd.length; i++) {
			SeletLevel.jd[i] = p.getInt("jd" + i, SeletLevel.jd[i]);
		}
		for (int i = 0; i < PH.scores.length; i++) {
			PH.scores[i] = p.getInt("ph" + i, PH.scores[i]);
		}
		Seting.isYou = p.getBoolean("isYou", Seting.isYou);
		MC.isSound = p.getBoolean("isSound", MC.isSound);
	}

	public static void save() {
		SharedPreferences.Editor e = prefs().edit();
		e.putFloat("jbNum", Game.jbNum);
		for (int i = 0; i < QH.buy.length; i++) {
			e.putInt("buy" + i, QH.buy[i]);
		}
		e.putInt("sNum", sNum);
		e.putBoolean("isBuy", isBuy);
		e.putInt("jx", jx);
		e.putInt("lb", lb);
		for (int i = 1; i < SeletPlayer.have.length; i++) {
			e.putBoolean("have" + i, SeletPlayer.have[i]);
		}
		for (int i = 0; i < SeletLevel.jd.length; i++) {
			e.putInt("jd" + i, SeletLevel.jd[i]);
		}
		for (int i = 0; i < PH.scores.length; i++) {
			e.putInt("ph" + i, PH.scores[i]);
		}
		e.putBoolean("isYou", Seting.isYou);
		e.putBoolean("isSound", MC.isSound);
		e.apply();
	}
}
