/*
 * Game screen that places a player fish and a large touch button, then attaches a TiltInput that
 * moves the fish. The constructor order matters: the button and the player must exist, and the
 * stage must be set to this screen, before TiltInput is built, because its constructor reads both
 * back through g.getStage().
 */
package com.mellerio.tilt;

import com.badlogic.gdx.math.Rectangle;
import com.game.fish.Fish;
import com.game.fish.sprite.AnimatedSprite;
import com.game.level.BaseScreen;
import com.game.level.widget.Button;

public class AcceleratorScreen extends BaseScreen {
	protected AnimatedSprite player;
	protected Button acceleratorComponent;
	protected TiltInput tiltController;
	
	public AcceleratorScreen(com.game.screen.BaseScreen g) {
		super(g);

		createAcceleratorComponent();
		createPlayer();

		g.setStage(this);
		tiltController = new TiltInput(g);
		tiltController.setActive(true);
		stage.add(tiltController);
	}
	
    private final void createAcceleratorComponent () {
    	acceleratorComponent = new Button("accelerator_component", 10, 10, 460, 240, this);
    	acceleratorComponent.setScale(0.01f);
    	acceleratorComponent.setBounds(new Rectangle(10, 10, 460, 240));
    	game.getInputHandler().addListener(1, acceleratorComponent);
    	obstacles.add(acceleratorComponent);
    }
	
	private void createPlayer () {
		player = new Fish();
		// Starts at x = 10, the left limit down to which TiltInput's constant drift pulls it.
		player.x = 10;
		bullets.add(player);
	}
	
	@Override
	public void prepare ()
	{

	}
	
	@Override
	public void release ()
	{

	}
	
	public AnimatedSprite getPlayer ()
	{
		return player;
	}
	
	public Button getAcceleratorComponent ()
	{
		return acceleratorComponent;
	}
}
