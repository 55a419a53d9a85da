/*
 * Scrolls a level backdrop downward, with drifting cloud sprites and side decorations that fall
 * with the scroll. init loads the images for the chosen level and seeds the clouds and items.
 * upData then advances everything once per frame, render draws the backdrop and items, and
 * renderYun draws the clouds separately. Clouds and items read the outer instance's cloudImages,
 * itemImages, level, topItemY and scrollSpeed, so cloudImages must be loaded before any Cloud is
 * built and level set before any item is reset. After free, clouds is null and renderYun and
 * upData skip them.
 */
package com.gardavan.fbzjldtx;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.g9e.openGL.Image;
import com.g9e.openGL.ImageUtil;

public class GameBG {
	int loopHeight;
	/**
	 * Backdrop offset; after the first upData it stays in [-800, 0).
	 */
	int y;
	int scrollSpeed;
	int baseSpeed;
	/**
	 * Frames of faster scrolling left; init and reset set it to 100 and upData counts it down.
	 */
	public static int t;
	Image bgImage;
	Image[] cloudImages;
	Image[] itemImages = new Image[9];
	Cloud[] clouds;
	FallingItem[] items = new FallingItem[4];
	/**
	 * Top edge of the highest falling item; FallingItem.reset stacks each new item above it and
	 * lowers it to the new top.
	 */
	float topItemY = 0.0F;
	int level;
	public static int yx = -80;
	public static int yy = 80;

	public GameBG() {
		for (int i = 0; i < items.length; i++)
			items[i] = new FallingItem();
	}

	public void init(Resources res, int l) {
		level = l;
		// Level 8 is swapped for a random level, and the stored level is what FallingItem.reset
		// uses to pick item art.
		if (level == 8) {
			level = Tools.getIntRandom(1, 8);
		}
		bgImage = ImageUtil.loadImage("game/bg0" + level + "_1.jpg");
		cloudImages = new Image[4];

		cloudImages[0] = ImageUtil.loadImage("bg01_2.png");
		cloudImages[1] = ImageUtil.loadImage("bg01_3.png");
		cloudImages[2] = ImageUtil.loadImage("bg01_4.png");
		cloudImages[3] = ImageUtil.loadImage("bg01_5.png");

		for (int i = 0; i < itemImages.length; i++)
			itemImages[i] = ImageUtil.loadImage("game/bg_dj_" + (i + 1)
					+ ".png");

		// cloudImages must already be filled here, because the Cloud constructor calls reset,
		// which reads it.
		clouds = new Cloud[5];
		// The starting y overrides the one from reset, so clouds spread over -800 to 800 instead
		// of all starting above the screen.
		for (int i = 0; i < clouds.length; i++)
			clouds[i] = new Cloud(
					MC.ran.nextFloat() * 1600.0F - 800.0F);

		// Starting at 800 puts the first item 10 to 600 pixels plus its height above the bottom
		// edge, and each later one above the last.
		topItemY = 800.0F;
		for (int i = 0; i < items.length; i++) {
			items[i].reset(Math.abs(MC.ran.nextInt() % 2));
		}
		baseSpeed = 2;
		scrollSpeed = baseSpeed * 2;
		loopHeight = 800;
		y = 0;
		t = 100;
	}

	public void free() {
		ImageUtil.deleteImage(bgImage);
		bgImage = null;

		if (cloudImages != null) {
			for (int i = 0; i < cloudImages.length; i++) {
				ImageUtil.deleteImage(cloudImages[i]);
				cloudImages[i] = null;
			}
		}
		cloudImages = null;

		for (int i = 0; i < itemImages.length; i++) {
			ImageUtil.deleteImage(itemImages[i]);
			itemImages[i] = null;
		}
		if (clouds != null) {
			for (int i = 0; i < clouds.length; i++) {
				clouds[i] = null;
			}
		}
		clouds = null;
	}

	public void reset() {
		y = 0;
		t = 100;
	}

	public void render() {
		Tools.drawBitmap(bgImage, 0.0F, y, -1);
		for (int i = 0; i < items.length; i++)
			items[i].render();
	}

	public void renderYun(Canvas g, Paint paint) {
		if (clouds != null) {
			for (int i = 0; i < clouds.length; i++) {
				clouds[i].render(g, paint);
			}
		}
	}

	/**
	 * Each frame moves the backdrop 6 pixels, or 10 while t is above zero, and the items 12, or 20
	 * during that boost.
	 */
	public void upData() {
		y += baseSpeed * 3;
		scrollSpeed = 12;
		if (t > 0) {
			scrollSpeed = 20;
			t -= 1;
			y += baseSpeed * 2;
		}

		// Wraps the offset: from 0, the first boosted frame gives y 10, which becomes -790.
		if (y >= 0) {
			y -= loopHeight;
		}

		if (clouds != null) {
			for (int i = 0; i < clouds.length; i++) {
				clouds[i].upData();
			}
		}
		// topItemY moves with the items so it keeps marking the highest item's top.
		topItemY += scrollSpeed;
		for (int i = 0; i < items.length; i++) {
			items[i].updata();
			if (items[i].y > 800.0F) {
				// If every item has already come on screen, the recycled item goes just above the
				// top edge rather than above an item far down the screen.
				if (topItemY > 0.0F) {
					topItemY = 0.0F;
				}
				items[i].reset(Math.abs(MC.ran.nextInt() % 2));
			}
		}
	}

	class Cloud {
		int id;
		int halfWidth;
		int halfHeight;
		float speed = 0.0F;
		float x = 0.0F;
		float y = 0.0F;

		Cloud(float startY) {
			reset();
			y = startY;
		}

		void reset() {
			// x in [0, 480), y in [-1000, -200) above the screen, speed in [4, 30) per frame.
			x = MC.ran.nextFloat() * 480.0F;
			y = -MC.ran.nextFloat() * 800.0F - 200.0F;
			speed = MC.ran.nextFloat() * 26.0F + 4.0F;
			id = Math.abs(MC.ran.nextInt() % cloudImages.length);
			halfWidth = (int) (cloudImages[id].size.width / 2.0F);
			halfHeight = (int) (cloudImages[id].size.height / 2.0F);
		}

		void render(Canvas g, Paint paint) {
			// Drawn centred on (x, y), and only once its lower half has reached the top edge.
			if (y > -halfHeight)
				Tools.drawBitmap(cloudImages[id], x - halfWidth, y
						- halfHeight, -1);
		}

		void upData() {
			y += speed;
			// Recycled once the whole image has passed below 800.
			if (y > 800 + halfHeight)
				reset();
		}
	}

	class FallingItem {
		int id;
		float y;
		boolean flipped;

		/**
		 * k is kept only for levels outside 1 to 7; those levels overwrite id with their own art
		 * indices.
		 */
		void reset(int k) {
			id = k;
			switch (level) {
			case 1:
				this.id = Math.abs(MC.ran.nextInt() % 2);
				break;
			case 2:
				this.id = Math.abs(MC.ran.nextInt() % 2) + 2;
				break;
			case 3:
				this.id = Math.abs(MC.ran.nextInt() % 2) + 4;
				break;
			case 4:
				this.id = 3;
				break;
			case 5:
				this.id = Math.abs(MC.ran.nextInt() % 2) + 6;
				break;
			case 6:
				this.id = 8;
				break;
			case 7:
				// Level 7 picks ids 1, 3, 5 or 7 by which quarter of the 0 to 100 draw comes up.
				int a = Tools.getIntRandom(0, 100);
				if (a < 25) {
					this.id = 1;
				} else {
					if (a < 50) {
						this.id = 3;
					} else {
						if (a < 75)
							this.id = 5;
						else
							this.id = 7;
					}
				}
			}
			// Places the item 10 to 600 pixels plus its own height above topItemY: with topItemY
			// 800, a draw of 0.5 and height 100, y is 800 - 295 - 10 - 100 = 395, and topItemY
			// drops to 395.
			y = topItemY - MC.ran.nextFloat() * 590.0F - 10.0F - itemImages[this.id].size.height;
			if (y < topItemY)
				topItemY = y;
			flipped = MC.ran.nextFloat() < 0.5D;
		}

		void render() {
			// Unflipped items are drawn at the left edge; flipped ones go through paintMImage at x
			// 480 minus their width, against the right edge.
			if (!flipped)
				Tools.drawBitmap(itemImages[id], 0.0F, y, -1);
			else
				Tools.paintMImage(itemImages[id], 480.0F - itemImages[id].size.width, y, -1);
		}

		void updata() {
			y += scrollSpeed;
		}
	}
}
