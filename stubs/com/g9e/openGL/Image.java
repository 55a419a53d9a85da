// Stand-in for the game's 2D engine (com.g9e.openGL, not served by any registry): an image is a decoded Bitmap.
package com.g9e.openGL;

import android.graphics.Bitmap;

public class Image {
	public static class Size {
		public float width;
		public float height;
	}

	public final Size size = new Size();
	public final Bitmap bitmap;

	public Image(Bitmap b) {
		bitmap = b;
		size.width = b.getWidth();
		size.height = b.getHeight();
	}
}
