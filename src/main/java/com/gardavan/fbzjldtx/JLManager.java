/*
 * Keeps a fixed-capacity pool of coins. init loads six animation frames, create spawns a JL that
 * uses them, and upData advances each active coin and removes finished ones. Active coins are kept
 * packed in slots 0 to count-1.
 */
package com.gardavan.fbzjldtx;

import com.g9e.openGL.Image;
import com.g9e.openGL.ImageUtil;

public class JLManager {
	JL[] coins;
	Image[][] images = new Image[2][];
	int count;

	public JLManager(int max) {
		coins = new JL[max];
	}

	public void init() {
		images[0] = new Image[6];
		for (int i = 0; i < images[0].length; i++)
			images[0][i] = ImageUtil.loadImage("game/jb" + (i + 1) + ".png");
	}

	public void free() {
		for (int i = 0; i < images.length; i++) {
			if (images[i] != null) {
				for (int j = 0; j < images[i].length; j++) {
					ImageUtil.deleteImage(images[i][j]);
					images[i][j] = null;
				}
			}
			images[i] = null;
		}
	}

	public void reset() {
		for (int i = 0; i < coins.length; i++)
			coins[i] = null;
		count = 0;
	}

	public void render() {
		for (int i = 0; i < count; i++)
			coins[i].render();
	}

	public void upData(Game parent) {
		for (int i = 0; i < count; i++) {
			coins[i].upData(parent);
			if (!coins[i].visible) {
				// swap the last active entry into this slot
				coins[i] = coins[count - 1];
				coins[count - 1] = null;
				count -= 1;
				i--;
			}
		}
	}

	public void create(int id, float x, float y) {
		// When the pool is full, the new coin is dropped.
		if (count < coins.length) {
			switch (id) {
			case 1:
				coins[count] = new JL(images[0], 1, x, y);
			}
			count += 1;
		}
	}
}
