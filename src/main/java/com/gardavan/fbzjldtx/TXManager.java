package com.gardavan.fbzjldtx;

/** Explosions: a blast that grows and fades over a few frames, then is gone. */
public class TXManager extends ZD.YanManager {
	public TXManager(int max) {
		super(max);
		path = "game/bz.png";
		life = 8;
		drift = 0;
	}

	public void upData() {
		updata();
	}
}
