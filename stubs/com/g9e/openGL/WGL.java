// Stand-in for the game's 2D engine/renderer (com.g9e.openGL, not served by any registry): draws on the
// frame's android.graphics.Canvas. Colours are 0xRRGGBBAA: RGB tints the image, the low byte is its alpha.
package com.g9e.openGL;

import android.graphics.Canvas;
import android.graphics.LightingColorFilter;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

public class WGL {
	/** Shake offset added to every draw. */
	public static int x;
	static final WGL single = new WGL();
	Canvas canvas;
	final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);

	public static WGL getSingle() {
		return single;
	}

	/** MID's view hands over each frame's Canvas before painting. */
	public void setCanvas(Canvas c) {
		canvas = c;
	}

	static int argb(int rgba) {
		return (rgba << 24) | (rgba >>> 8);
	}

	public void drawRect(float x, float y, float w, float h, int rgba) {
		paint.setColorFilter(null);
		paint.setColor(argb(rgba));
		canvas.drawRect(x + WGL.x, y, x + WGL.x + w, y + h, paint);
	}

	/** Draws the source rect of img with its anchor at x,y, scaled and rotated (degrees) about the anchor. */
	public void drawClipImage(Image img, float left, float top, float right, float bottom, float x, float y,
			float anchorX, float anchorY, float scaleX, float scaleY, float angle, int rgba) {
		paint.setColor(0xff000000);
		paint.setAlpha(rgba & 0xff);
		int rgb = rgba >>> 8;
		paint.setColorFilter(rgb == 0xffffff ? null : new LightingColorFilter(rgb, 0));
		canvas.save();
		canvas.translate(x + WGL.x, y);
		canvas.rotate(angle);
		canvas.scale(scaleX, scaleY);
		canvas.drawBitmap(img.bitmap, new Rect((int) left, (int) top, (int) right, (int) bottom),
				new RectF(-anchorX, -anchorY, right - left - anchorX, bottom - top - anchorY), paint);
		canvas.restore();
	}
}
