package com.game.render;

import com.badlogic.gdx.a_2;
import com.badlogic.gdx.g;
import com.badlogic.gdx.graphics.c;
import com.badlogic.gdx.graphics.g2d.n;
import com.badlogic.gdx.graphics.h;
import com.game.fish.sprite.AnimatedSprite;
import com.game.fish.sprite.MovingSprite;
import com.game.level.BaseScreen;
import com.game.level.widget.Widget;

public class GameRenderer {
	/**
	 * This is g.b.b() divided by 480, so 960 gives 2.0. SCALE_Y does the same with 320.
	 */
	public static final float SCALE_X = g.b.b() / 480f;
	public static final float SCALE_Y = g.b.c() / 320f;
	public static c gl = null;
	public static boolean paused = false;
	private BaseScreen world = null;
	/**
	 * Items with no velocity move by offsetX times deltaTime each frame. With -225 and 0.016 s
	 * that is -3.6 units.
	 */
	public float offsetX = -225, offsetY = 0;
	float offsetZ = 0;

	private n batch;
	private a_2 app;
	private h camera;

	public GameRenderer(BaseScreen world) {
		this.batch = new n(25);
		app = g.a;
		camera = new h(480, 320);

		camera.a.a(240f, 160f, 50f);

		this.world = world;
		gl = app.b().a();
		initGl();
	}

	/**
	 * Draws items, then bullets, then obstacles, each in its own batch pass.
	 */
	private void renderWorld(float deltaTime) {
		Widget overlay = null;
		// color and depth buffer bits
		gl.glClear(16640);

		batch.b();

		// length is read once per pass.
		for (int i = 0, length = world.getItems().size(); i < length; i++) {
			MovingSprite item = (MovingSprite) world.getItems().get(i);
			if (item.visible) {
				item.draw(batch, deltaTime, offsetX, offsetY);
			}

		}
		
		batch.d();
		
	
		batch.b();

		for (int i = 0, length = world.getBullets().size(); i < length; i++) {
			AnimatedSprite item = (AnimatedSprite) world.getBullets().get(i);
			if (item.visible) {
				item.draw(batch, deltaTime);
			}

		}
		
		batch.d();
				
		
		batch.b();
		
		
		for (int i = 0, length = world.getObstacles().size(); i < length; i++) {

			Widget item = (Widget) world.getObstacles().get(i);


			if (item.isVisible()) {
				item.draw(batch, deltaTime);
			}

			else {
				// Only the last hidden obstacle is kept, so at most one is removed per frame.
				overlay = item;

			}

		}
		
		batch.d();
		
		// Removing after the loop keeps the index loop over obstacles intact.
		if (overlay != null) { 
			world.getObstacles().remove(overlay);			
		}
		
	}

	private void initGl() {
		// texture 2D
		gl.glEnable(3553);
		gl.glViewport(0, 0, app.b().b(), app
				.b().c());
		camera.a();
		batch.a(camera.f);
		gl.glClearColor(0.0f, 0.0f, 0.0f, 1.0f);
		// color buffer bit
		gl.glClear(16384);
	}

	public h getCamera() {
		return this.camera;
	}

	public void render(float deltaTime) {
		renderWorld(deltaTime);

	}

	public n getBatch() {
		return batch;
	}

	public void dispose() {
		batch.c();

	}

}
