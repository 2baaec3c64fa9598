package com.velverex;

import com.game.asset.GameAssets;
import com.game.asset.Sprites;
import com.game.screen.BaseScreen;
import com.game.welcome.WelcomeScreen;
import com.mellerio.nativeuielements.NativeCallbacks;
import com.mellerio.nativeuielements.NativeUi;
import com.menu.assets.MainScreenAssets;

/**
 * The game the launcher hands to libGDX: it loads the assets and starts on the welcome screen.
 */
public class ToffeeSnapper extends BaseScreen {

	public ToffeeSnapper(NativeUi nativeView, NativeCallbacks nativeElement) {
		this.nativeView = nativeView;
		this.nativeElement = nativeElement;
	}

	@Override
	public void create() {
		GameAssets.load();
		MainScreenAssets.loadAssets();
		super.create();
	}

	@Override
	public com.game.level.BaseScreen createStage() {
		return new WelcomeScreen(this);
	}

	@Override
	public void dispose() {
		GameAssets.dispose();
		MainScreenAssets.dispose();
		Sprites.dispose();
	}
}
