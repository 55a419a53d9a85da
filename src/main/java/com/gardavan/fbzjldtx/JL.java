/*
 * Animates one coin spawned by JLManager and credits it when it reaches the player. With id 1 it
 * bursts out at speed 10 in a random direction and pauses. It then falls under gravity or, when
 * QH.buy[1] is above 0, homes in on Player. Setting visible to false tells JLManager to drop it.
 */
package com.gardavan.fbzjldtx;

import com.g9e.openGL.Image;

public class JL {
	float x = 0.0F;
	float y = 0.0F;
	boolean visible;
	int id = 0;
	Image[] frames;
	int state;
	int frameIndex;
	int frameCount;
	int timer = 0;
	float angle;
	final int maxSpeed = 10;
	float velX;
	float velY;

	public JL(Image[] images, int id, float x, float y) {
		frames = images;
		this.id = id;
		this.x = x;
		this.y = y;

		switch (this.id) {
		case 1:
			state = 0;
			// Gives 5 to 10 frames of outward flight.
			timer = (int) (MC.ran.nextFloat() * 5.0F + 5.0F);
			angle = (float) (MC.ran.nextFloat() * Math.PI * 2.0D);
			// Angle 0 moves straight up, since y grows downward.
			velX = (float) (maxSpeed * Math.sin(angle));
			velY = (float) (-maxSpeed * Math.cos(angle));
			// Sets 6 to 20 frames per animation cycle; render spreads the six images over them.
			frameCount = (int) (MC.ran.nextFloat() * 14.0F + 6.0F);
			frameIndex = 0;
			break;
		}
		visible = true;
	}

	public void render() {
		switch (id) {
		case 1:
			// frameIndex * 6 / frameCount stays in 0..5; with frameCount 12 and frameIndex 7 it
			// picks image 3.
			Tools.drawBitmap(frames[frameIndex * 6 / frameCount], x - 20.0F, y - 20.0F, -1);
		}
	}

	public void upData(Game parent) {
		switch (id) {
		case 1:
			frameIndex += 1;
			if (frameIndex >= frameCount)
				frameIndex = 0;
			switch (state) {
			case 0:
				timer -= 1;
				x += velX;
				y += velY;
				if (timer <= 0) {
					timer = (int) (MC.ran.nextFloat() * 10.0F);
					state = 1;
				}
				break;
			case 1:
				timer -= 1;
				if (timer <= 0) {
					// Homing starts at speed 0; otherwise the coin drops from rest.
					if (QH.buy[1] > 0) {
						timer = 0;
						state = 3;
					} else {
						velY = 0.0F;
						state = 2;
					}
				}
				break;
			case 2:
				y += velY;
				// Falls faster by 1 each frame up to 25, and is dropped once below y 820.
				velY += 1.0F;
				if (velY > 25.0F)
					velY = 25.0F;
				if (y > 820.0F)
					visible = false;
				break;
			case 3:
				// fly toward the player, speeding up each frame
				float dx = Player.x - x;
				float dy = Player.y - y;
				float distance = (float) Math.sqrt(dx * dx + dy * dy);
				// Speed along the line to the player is timer, rising 0, 2, 4 and so on up to 40.
				velX = timer * dx / distance;
				velY = timer * dy / distance;
				x += velX;
				y += velY;
				timer += 2;
				if (timer > 40)
					timer = 40;
			}
			// Picks the coin up within 80 pixels on both axes. With QH.buy[0] above 0, each coin
			// adds 1.5 rather than 1 to Game.jbNum and parent.b_jb.
			if (Math.abs(x - Player.x) < 80.0F
					&& Math.abs(y - Player.y) < 80.0F) {
				Game.jbNum += 1.0F;
				if (QH.buy[0] > 0)
					Game.jbNum += 0.5F;
				parent.b_jb += 1.0F;
				if (QH.buy[0] > 0) {
					parent.b_jb += 0.5F;
				}
				visible = false;
				MC.gameSound(3);
			}
		}
	}
}
