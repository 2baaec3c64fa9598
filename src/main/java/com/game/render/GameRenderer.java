/*
 * Draws a BaseScreen each frame in three SpriteBatch passes. Items are drawn with offsetX and
 * offsetY, bullets animate themselves, and obstacles come last, after which one hidden obstacle is
 * dropped from the world. The 480 by 320 camera centered at (240, 160) makes world units match the
 * bounds that sprites check. MovingSprite reads the static paused flag to stop movement.
 */
package com.game.render;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.game.fish.sprite.AnimatedSprite;
import com.game.fish.sprite.MovingSprite;
import com.game.level.BaseScreen;
import com.game.level.widget.Widget;

public class GameRenderer {
	/**
	 * This is Gdx.graphics.getWidth() divided by 480, so 960 gives 2.0. SCALE_Y does the same with 320.
	 */
	public static final float SCALE_X = Gdx.graphics.getWidth() / 480f;
	public static final float SCALE_Y = Gdx.graphics.getHeight() / 320f;
	public static GL20 gl = null;
	public static boolean paused = false;
	private BaseScreen world = null;
	public float offsetX = -225, offsetY = 0;
	float offsetZ = 0;

	private SpriteBatch batch;
	private Application app;
	private OrthographicCamera camera;

	public GameRenderer(BaseScreen world) {
		// The batch holds at most 25 sprites before it flushes them to the GPU.
		this.batch = new SpriteBatch(25);
		app = Gdx.app;
		camera = new OrthographicCamera(480, 320);

		camera.position.set(240f, 160f, 50f);

		this.world = world;
		gl = app.getGraphics().getGL20();
		initGl();
	}

	private void renderWorld(float deltaTime) {
		Widget overlay = null;
		gl.glClear(GL20.GL_COLOR_BUFFER_BIT | GL20.GL_DEPTH_BUFFER_BIT);

		batch.begin();

		// length is read once, so entries added while drawing wait until the next frame.
		for (int i = 0, length = world.getItems().size(); i < length; i++) {
			MovingSprite item = (MovingSprite) world.getItems().get(i);
			if (item.visible) {
				item.draw(batch, deltaTime, offsetX, offsetY);
			}

		}
		
		batch.end();
		
	
		batch.begin();

		for (int i = 0, length = world.getBullets().size(); i < length; i++) {
			AnimatedSprite item = (AnimatedSprite) world.getBullets().get(i);
			if (item.visible) {
				item.draw(batch, deltaTime);
			}

		}
		
		batch.end();
				
		
		batch.begin();
		
		
		for (int i = 0, length = world.getObstacles().size(); i < length; i++) {

			Widget item = world.getObstacles().get(i);


			if (item.isVisible()) {
				item.draw(batch, deltaTime);
			}

			else {
				// Only the last hidden obstacle is kept, so with two hidden ones, one is removed
				// now and the other on the next frame. Removing after the loop keeps the indexes
				// stable while iterating.
				overlay = item;

			}

		}
		
		batch.end();
		
		if (overlay != null) { 
			world.getObstacles().remove(overlay);			
		}
		
	}

	private void initGl() {
		gl.glEnable(GL20.GL_TEXTURE_2D);
		gl.glViewport(0, 0, app.getGraphics().getWidth(), app
				.getGraphics().getHeight());
		camera.update();
		// Within this class the projection is set only here, so camera changes after construction
		// do not reach the batch unless it is set again.
		batch.setProjectionMatrix(camera.combined);
		gl.glClearColor(0.0f, 0.0f, 0.0f, 1.0f);
		gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
	}

	public OrthographicCamera getCamera() {
		return this.camera;
	}

	public void render(float deltaTime) {
		renderWorld(deltaTime);

	}

	public SpriteBatch getBatch() {
		return batch;
	}

	public void dispose() {
		batch.dispose();

	}

}
