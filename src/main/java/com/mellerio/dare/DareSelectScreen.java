/*
 * Shows the details of a single dare: the coin target, the cost, the winnings (twice the cost) and
 * any pearl reward, all read from DareConfig at dareIndex, along with the player's current coins.
 * It adds a GO button and a back button, and both route to a DareStartListener that holds the same
 * index. dareIndex must lie in 0–3, the length of the DareConfig arrays, or the lookups throw.
 * dismiss rebuilds DareListScreen.
 */
package com.mellerio.dare;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.math.Rectangle;
import com.game.asset.Sprites;
import com.game.screen.ComponentFactory;
import com.game.screen.BaseScreen;
import com.game.fish.sprite.MovingSprite;
import com.game.render.GameRenderer;
import com.game.level.widget.RepeatButton;
import com.game.level.widget.TextLabel;
import com.velverex.GameSettings;

public class DareSelectScreen extends com.game.level.BaseScreen {

	public DareSelectScreen(BaseScreen game, int dareIndex) {
		super(game);
		game.setStage(this);
		
		game.getNativeElement().setEnabled(true);
		
		// Assigned before the labels below read DareConfig at this index.
		this.dareIndex = dareIndex;
		MovingSprite background = new MovingSprite(Sprites.background1, 0, 0, 1f);
		items.add(background);
		
		MovingSprite figure = new MovingSprite(Sprites.daresIntermediateText, 80, 225, 0.4f);
 		items.add(figure);
		
		MovingSprite border = new MovingSprite(Sprites.border, 0, 0, 1f);
		items.add(border);
		
		if (stage != null)
			stage.clear();
		
		camera = new OrthographicCamera(320f, 480f);
		camera.position.set(160f, 240f, 0f);
		
		// Created before the buttons that take it as their handler.
		startListener = new DareStartListener(game, dareIndex);
		startListener.setActive(true);
		stage.add(startListener);
		
		initLayout();
		
		GameRenderer.paused = true;
		game.getInputHandler().addListener(4, this);
		
		// This name must match the exact string that DareStartListener compares with equals. The
		// button is drawn at x 200, but its touch bounds start at x 180.
		startButton = ComponentFactory.createComponent("startdareComponent_", 200f, 25f, 80f, 80f, this, startListener, null);
		startButton.setTexture(Sprites.go);
		startButton.setBounds(new Rectangle(180, 22f, 80f, 80f));
		
		RepeatButton backButton = ComponentFactory.createComponent("back_component", 7f, 295f, 40f, 22f, this, startListener, Sprites.backButton);
		backButton.setBounds(new Rectangle(7f, 295f, 40f, 22f));
		
		TextLabel costText = new TextLabel("cost_component", 100f, 202, "DARE:", Sprites.fontSize24White);
		obstacles.add(costText);
		
		// For example, dare index 1 shows "Collect 30 COINS".
		TextLabel costValue = new TextLabel("cost_text_component", 177f, 202, "Collect " + DareConfig.COIN_COSTS[dareIndex] + " COINS", Sprites.fontSize24Black);
		obstacles.add(costValue);
		
		costText = new TextLabel("cost_component", 100f, 169, "COST:", Sprites.fontSize24White);
		obstacles.add(costText);
		
		costValue = new TextLabel("cost_text_component", 170f, 169, DareConfig.COIN_COSTS[dareIndex] + " COINS", Sprites.fontSize24Black);
		obstacles.add(costValue);
		
		costText = new TextLabel("cost_component", 100f, 137, "WIN:", Sprites.fontSize24White);
		obstacles.add(costText);
		
		// The winnings are double the cost; for dare index 2 that is 50 × 2 = 100 COINS.
		costValue = new TextLabel("win_text_component", 170f, 137, (DareConfig.COIN_COSTS[dareIndex] * 2) + " COINS", Sprites.fontSize24Black);
		obstacles.add(costValue);
		
		// Only index 3 has a pearl reward (3), so only the last dare shows this line.
		if (DareConfig.PEARL_REWARDS[dareIndex] > 0){
			costValue = new TextLabel("win_pearl_text_component", 170f, 102, DareConfig.PEARL_REWARDS[dareIndex] + " PEARLS", Sprites.fontSize24Accent);
			obstacles.add(costValue);
		}
	}
	
	float elapsedTime = 0f;
	public int dareIndex;
	OrthographicCamera camera;
	private TextLabel coinText;
	private DareStartListener startListener;
	private RepeatButton startButton;
	
	private void initLayout() {
		addCoinDisplay();
	}
	
	private void addCoinDisplay() {
		ComponentFactory.createPlainComponent("coin_icon_component", 15f, 232, 27f, 27f, this, Sprites.coin);
		// The placeholder "1" is replaced at once with the saved coin total.
		coinText = new TextLabel("coin_text_component", 40f, 252, "1", Sprites.fontSize16Black);
		coinText.setText(GameSettings.getCoins().toString());
		obstacles.add(coinText);
	}
	
	@Override
	public void prepare() {

	}

	@Override
	public void update(float deltaTime) {

	}

	@Override
	public void release() {

	}

	@Override
	public void dismiss(float deltaTime) {
		// Going back rebuilds the list screen, which also makes its random native-element choice
		// again.
		game.setStage(new DareListScreen(game));
	}

}
