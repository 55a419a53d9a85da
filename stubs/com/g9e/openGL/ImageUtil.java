// Stand-in for the game's 2D engine (com.g9e.openGL, not served by any registry): loads images from the app's assets.
package com.g9e.openGL;

import android.content.Context;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

public class ImageUtil {
	static Context context;

	/** MID hands over its Context before MC is built. */
	public static void setContext(Context c) {
		context = c;
	}

	public static Image loadImage(String path) {
		try (InputStream in = context.getAssets().open(path)) {
			return new Image(BitmapFactory.decodeStream(in));
		} catch (IOException e) {
			throw new IllegalStateException("missing image " + path, e);
		}
	}

	public static void deleteImage(Image img) {
		if (img != null) {
			img.bitmap.recycle();
		}
	}
}
