/*
 * Adds an oxygen display to the fishing scene: a fill bar, a hollow frame, an icon and a
 * percentage label. It then adds an OxygenMonitor that refreshes them on each update. The widgets
 * are built and the stage is set before the monitor is created, because the monitor reads the
 * player from the stage cast to OxygenHud.
 */
package com.mellerio.oxygen;

import com.game.level.widget.TextLabel;
import com.game.level.widget.Widget;
import com.game.asset.Sprites;
import com.game.screen.BaseScreen;
import com.mellerio.game.FishingScene;

public class OxygenHud extends FishingScene {

	private Widget healthBarIcon;
	private Widget healthBarFill;
	private Widget healthBarFrame;
	protected TextLabel healthText;
	protected OxygenMonitor oxygenMonitor;

	public OxygenHud(BaseScreen screen) {
		super(screen);
		createHealthWidgets();
		screen.setStage(this);
		oxygenMonitor = new OxygenMonitor(screen);
		oxygenMonitor.setActive(true);
		this.stage.add(this.oxygenMonitor);

	}

	/**
	 * Both bar widgets share one name. The monitor resizes only the fill (returned by
	 * getHealthBar) from 0 to 256. The hollow frame stays 256 high, 2 lower.
	 */
	private final void createHealthWidgets() {
		healthBarFill = new Widget("health_bar_component", 2f, 12f, 5f, 256f,
				this);
		healthBarFill.setTexture(Sprites.progressBar);
		obstacles.add(healthBarFill);

		healthBarFrame = new Widget("health_bar_component", 2f, 10f, 5f, 256f,
				this);
		healthBarFrame.setTexture(Sprites.progressBarHollow);
		obstacles.add(healthBarFrame);
		healthBarIcon = new Widget("health_icon_component", 0f, 273f, 26f, 26f,
				this);
		healthBarIcon.setTexture(Sprites.bubbleHealth);
		obstacles.add(healthBarIcon);
		// Starts at "100 %"; the monitor replaces it only when the whole-number percentage
		// changes.
		healthText = new TextLabel("health_text_component", 27f, 292f, "100 %",
				Sprites.fontSize16White);
		obstacles.add(healthText);

	}

	public Widget getHealthBar() {

		return healthBarFill;

	}

	public TextLabel getHealthText() {

		return healthText;
	}

	public Widget getHealthBarIcon() {

		return healthBarIcon;
	}

}
