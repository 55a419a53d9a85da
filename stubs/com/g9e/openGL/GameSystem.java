// Stand-in for the game's 2D engine (com.g9e.openGL, not served by any registry): keeps the frame settings.
package com.g9e.openGL;

public class GameSystem {
	static int fps = 20;
	static boolean showFps;
	static int backColor;

	public static void setFps(int f) {
		fps = f;
	}

	public static int getFps() {
		return fps;
	}

	public static void setShowFps(boolean b) {
		showFps = b;
	}

	public static void setBackColor(int c) {
		backColor = c;
	}
}
