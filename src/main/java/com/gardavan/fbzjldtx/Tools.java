package com.gardavan.fbzjldtx;

import com.g9e.openGL.Image;
import com.g9e.openGL.WGL;

/**
 * Drawing helpers over WGL.drawClipImage; colours are 0xRRGGBBAA. Digit strips hold 0-9 in ten
 * equal cells.
 */
public class Tools {
	/** A random int in [a, b). */
	public static int getIntRandom(int a, int b) {
		return a + MC.ran.nextInt(b - a);
	}

	public static void drawBitmap(Image img, float x, float y, int c) {
		paintScaleBitmap(img, x, y, 0, 0, 1, 1, c);
	}

	/** Mirrored left-right, top-left at x,y. */
	public static void paintMImage(Image img, float x, float y, int c) {
		paintMImage(img, x, y, (int) img.size.width, c);
	}

	/** The left w columns of img, mirrored left-right, top-left at x,y. */
	public static void paintMImage(Image img, float x, float y, int w, int c) {
		WGL.getSingle().drawClipImage(img, 0, 0, w, img.size.height, x, y, w, 0, -1, 1, 0, c);
	}

	/** Mirrored top-bottom about row ay, which lands on y. */
	public static void paintM2Image(Image img, float x, float y, int ay, int c) {
		WGL.getSingle().drawClipImage(img, 0, 0, img.size.width, img.size.height, x, y, 0, ay, 1, -1, 0, c);
	}

	/** The sub-rectangle l,t,r,b of img, top-left at x,y. */
	public static void paintImage(Image img, float x, float y, int l, int t, int r, int b, int c) {
		WGL.getSingle().drawClipImage(img, l, t, r, b, x, y, 0, 0, 1, 1, 0, c);
	}

	public static void paintRotateImage(Image img, float x, float y, float deg, float ax, float ay, int c) {
		paintRotateImage(img, x, y, deg, ax, ay, 1, 1, c);
	}

	public static void paintRotateImage(Image img, float x, float y, float deg, float ax, float ay, float sx,
			float sy, int c) {
		WGL.getSingle().drawClipImage(img, 0, 0, img.size.width, img.size.height, x, y, ax, ay, sx, sy, deg, c);
	}

	public static void paintScaleBitmap(Image img, float x, float y, float ax, float ay, float sx, float sy, int c) {
		paintRotateImage(img, x, y, 0, ax, ay, sx, sy, c);
	}

	/** n zero-padded to len digits, right-aligned at x. */
	public static void paintNum(Image img, float x, float y, int n, int len, int space, int c) {
		String s = String.valueOf(n);
		while (s.length() < len) {
			s = "0" + s;
		}
		paintDigits(img, x - width(img, s, space), y, s, space, c);
	}

	/** Right-aligned at x. */
	public static void paintNum1(Image img, float x, float y, int n, int space, int c) {
		paintNum(img, x, y, n, 1, space, c);
	}

	/** Left-aligned at x. */
	public static void paintNum2(Image img, float x, float y, int n, int space, int c) {
		paintDigits(img, x, y, String.valueOf(n), space, c);
	}

	/** Centred on x. */
	public static void paintNum3(Image img, float x, float y, int n, int space, int c) {
		String s = String.valueOf(n);
		paintDigits(img, x - width(img, s, space) / 2, y, s, space, c);
	}

	static float width(Image img, String s, int space) {
		return s.length() * (img.size.width / 10 + space);
	}

	static void paintDigits(Image img, float x, float y, String s, int space, int c) {
		float w = img.size.width / 10;
		for (int i = 0; i < s.length(); i++) {
			int d = s.charAt(i) - '0';
			WGL.getSingle().drawClipImage(img, d * w, 0, d * w + w, img.size.height, x + i * (w + space), y, 0, 0, 1,
					1, 0, c);
		}
	}
}
