/*
 * Loads the game's shared textures, atlas regions, animations and fonts into static fields that
 * any screen can draw from. load cuts the sprite-sheet frames first and wraps them in looping
 * Animations. It then takes pellet regions from a texture atlas, single-image regions from
 * separate textures, and fonts from one TrueType file. dispose releases those textures, the atlas
 * and the fonts, and does nothing unless load has created the atlas. Fields stay null until load
 * runs.
 */
package com.game.asset;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.g2d.Animation.PlayMode;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator.FreeTypeFontParameter;

public class Sprites {
	/**
	 * The toffee regions come from the pellet atlas by name; findRegion gives null for a name the
	 * atlas lacks.
	 */
	public static TextureRegion toffee1;
	public static TextureRegion toffee2;
	public static TextureRegion toffee3;
	public static TextureRegion toffee4;
	public static TextureRegion toffee5;
	public static TextureRegion toffee6;
	public static TextureRegion toffee7;

	public static TextureRegion fish1;


	/**
	 * Each font is generated in loadFonts at the pixel size in its name and coloured there.
	 */
	public static BitmapFont fontSize16White;
	public static BitmapFont fontSize24White;

	public static BitmapFont fontSize16Black;
	public static BitmapFont fontSize24Black;
	public static BitmapFont fontSize40Black;
	public static BitmapFont fontSize20White;
	public static BitmapFont fontSize24Accent;

	/**
	 * These whole-sheet textures back every frame cut from them, so dispose frees the sheets
	 * directly.
	 */
	public static Texture cartoonSheet;
	public static Texture cartoonEatSheet;
	public static Texture sharkSheet;
	public static TextureRegion sharkEatFish;

	public static TextureRegion hooked;
	public static TextureRegion starved;

	public static TextureRegion pause;

	public static TextureRegion help;
    public static TextureRegion home;
    public static TextureRegion continueButton;
	public static TextureRegion shop;
	public static TextureRegion plants;

	/**
	 * Each cartoon animation runs 36 frames: at 0.02 s a frame one loop takes 0.72 s, and the fast
	 * one at 0.009 s takes 0.324 s.
	 */
	public static Animation cartoonAnimation;
	public static Animation cartoonFastAnimation;

	/**
	 * The eat animations use the same 36 frames: 0.1 s a frame gives a 3.6 s loop, and the fast
	 * variant at 0.02 s gives 0.72 s.
	 */
	public static Animation cartoonEatAnimation;
	public static Animation cartoonEatFastAnimation;

	/**
	 * The shark loop is 36 frames at 0.03 s each, so 1.08 s per cycle.
	 */
	public static Animation sharkAnimation;
	public static TextureRegion facebookButton;
	public static TextureRegion facebookButtonNoPearls;
	public static TextureRegion freeOffers;
	public static TextureRegion phone;
	public static TextureRegion backButton;
	public static TextureRegion lock;
	public static TextureRegion arrowTop;
	public static TextureRegion arrowDown;
	public static TextureRegion go;

	/**
	 * Kept private and also used by dispose as the sign that load has run.
	 */
	private static TextureAtlas pelletAtlas;

	/**
	 * Each array holds 36 frames in row-major order from a 6x6 split, so the frame at row r and
	 * column c sits at index r*6+c.
	 */
	private static TextureRegion[] cartoonEatFrames;
	private static TextureRegion[] cartoonFrames;
	private static TextureRegion[] sharkFrames;

	public static TextureRegion rateUs;
	public static TextureRegion quit25;
	public static TextureRegion help25;
	public static TextureRegion highscores;
	public static TextureRegion freeCoins;
	public static TextureRegion menu;
	public static TextureRegion takeADare;
	public static TextureRegion daresIntermediateText;
	public static TextureRegion button250Coins;
	public static TextureRegion button1000Coins;
	public static TextureRegion button1Pearl;
	public static TextureRegion button3Pearl;
	public static TextureRegion button5Pearl;
    public static TextureRegion buttonLive;
    public static TextureRegion buttonEnd;

	public static TextureRegion soil;

    public static TextureRegion background512;
    public static TextureRegion background1;
	public static TextureRegion shopBackground;
	public static TextureRegion border;
    public static TextureRegion borderSmall;
    public static TextureRegion borderTiny;
	public static TextureRegion daresBackground;

	public static TextureRegion hookPellet;

	public static TextureRegion fishLine;
	public static TextureRegion progressBar;
	public static TextureRegion progressBarHollow;
	public static TextureRegion gold;
	public static TextureRegion coin;
	public static TextureRegion bubbleCoin;
	public static TextureRegion bubbleHealth;
	public static TextureRegion brainRings;
	public static TextureRegion brainRingsRed;

    public static TextureRegion heart;
    public static TextureRegion harpoon;
    public static TextureRegion harpoonRed;
    public static TextureRegion shield;
    public static TextureRegion shieldRed;
    public static TextureRegion pearlWhite;

    public static TextureRegion healthPellet;

	/**
	 * Each call creates a new Texture from an internal file with no caching, so loading the same
	 * path twice gives two textures, and each must be disposed.
	 */
	public static Texture loadTexture( String file ) {
        return new Texture( Gdx.files.internal(file ) );
	}

    public static void load() {
        // Must come before the Animation constructors below, which read cartoonFrames and
        // cartoonEatFrames.
        loadCartoonSheets();

        cartoonAnimation = new Animation( 0.02f, cartoonFrames );
        cartoonFastAnimation = new Animation( 0.009f, cartoonFrames );
        cartoonEatAnimation = new Animation( 0.1f, cartoonEatFrames );
        cartoonEatFastAnimation = new Animation( 0.02f, cartoonEatFrames );

        // All four cartoon animations and the shark animation use the same play mode, PlayMode.LOOP.
        cartoonAnimation.setPlayMode( PlayMode.LOOP );
        cartoonFastAnimation.setPlayMode( PlayMode.LOOP );
        cartoonEatAnimation.setPlayMode( PlayMode.LOOP );
        cartoonEatFastAnimation.setPlayMode( PlayMode.LOOP );

	    // Fills sharkFrames, so it must run before the shark Animation is built on the next line.
	    loadSharkSheet();
	    sharkAnimation = new Animation( 0.03f, sharkFrames );
	    sharkAnimation.setPlayMode( PlayMode.LOOP );

        // Loading the atlas also loads its page textures; every region taken from it below shares
        // those pages.
        pelletAtlas = new TextureAtlas( Gdx.files.internal("data/pellets.pack" ));
        toffee1 = pelletAtlas.findRegion("toffee1");
        toffee2 = pelletAtlas.findRegion("toffee2");
        toffee3 = pelletAtlas.findRegion("toffee3");
        toffee4 = pelletAtlas.findRegion("toffee4");
        toffee5 = pelletAtlas.findRegion("toffee5");
        toffee6 = pelletAtlas.findRegion("toffee6");
        toffee7 = pelletAtlas.findRegion("toffee7");
	    gold = pelletAtlas.findRegion("gold");
        bubbleCoin = pelletAtlas.findRegion( "bubble_coin" );
        bubbleHealth = pelletAtlas.findRegion("bubble_health" );
	    brainRingsRed = pelletAtlas.findRegion("brain_rings_red");
        brainRings = pelletAtlas.findRegion("brain_rings");
        hookPellet = pelletAtlas.findRegion("hook_pellet");

        // These regions start at the texture's top-left corner and use a fixed size, e.g. the
        // harpoon covers 160x32 pixels.
        pearlWhite = new TextureRegion( loadTexture( "data/pearl_white.png" ), 0, 0, 64, 64 );
        harpoon = new TextureRegion( loadTexture( "data/harpoon.png" ), 0, 0, 160, 32 );
        harpoonRed = new TextureRegion( loadTexture( "data/harpoon_red.png" ), 0, 0, 160, 32 );
        shield = new TextureRegion( loadTexture( "data/shield.png" ), 0, 0, 64, 64 );
        healthPellet = new TextureRegion( loadTexture( "data/health_pellet.png" ), 0, 0, 64, 64);
        heart = new TextureRegion( loadTexture( "data/heart.png" ), 0, 0, 128, 128 );
        shieldRed = new TextureRegion( loadTexture( "data/shield_red.png" ), 0, 0, 64, 64 );


        fishLine = new TextureRegion( loadTexture( "data/fishline.png" ), 0, 0, 8, 512 );
        plants = new TextureRegion( loadTexture( "data/plants.png" ), 0, 0, 256, 64 );

        // This loads background.png again as a texture separate from the one GameAssets holds, and
        // it is disposed on its own in dispose.
        background512 = new TextureRegion( loadTexture( "data/background.png" ), 0, 0, 512, 512 );
        background1 = new TextureRegion( loadTexture( "data/background1.png" ), 0, 0, 512, 512 );
	    // The y offset of -40 starts the region 40 pixels above the texture's top edge, so its 512
	    // rows span from -40 to 471.
	    shopBackground =  new TextureRegion( loadTexture( "data/shop_background.png" ), 0, -40, 512, 512 );

	    border = new TextureRegion( loadTexture( "data/border.png" ), 0, 0, 480, 512 );
        borderSmall = new TextureRegion( loadTexture( "data/border_small.png" ), 0, 0, 480, 475 );
        borderTiny = new TextureRegion( loadTexture( "data/border_tiny.png" ), 0, 0, 320, 340 );
	    daresBackground = new TextureRegion( loadTexture( "data/background_dares_main.png" ), 0, 0, 1024, 943 );

        soil = new TextureRegion( loadTexture( "data/soil.png" ), 0, 0, 512, 128 );
        progressBar = new TextureRegion( loadTexture( "data/ProgressBar_vertical.png" ), 0, 0, 30, 256);
        progressBarHollow = new TextureRegion( loadTexture( "data/ProgressBar_hollow_vertical.png" ), 0, 0, 30, 256);

	    // loadFonts uses only its own generator, so its place in this sequence doesn't depend on
	    // the assets loaded before it.
	    loadFonts();

        coin = new TextureRegion( loadTexture( "data/coin.png" ), 0, 0, 64, 64 );
	    sharkEatFish = new TextureRegion( loadTexture( "data/SharkEatFish.png" ), 0, 0, 512, 512 );

        hooked = new TextureRegion( loadTexture( "data/hooked.png" ), 0, 0, 340, 100 );
        starved = new TextureRegion( loadTexture( "data/starved.png" ), 0, 0, 340, 100 );

        // The pause icon is cut as a small 12x18 region.
        pause = new TextureRegion( loadTexture( "data/pause.png" ), 0, 0, 12, 18 );

        help = new TextureRegion( loadTexture( "data/help.png" ), 0, 0, 128, 128 );
        home = new TextureRegion( loadTexture( "data/home.png" ), 0, 0, 128, 128 );
        continueButton = new TextureRegion( loadTexture( "data/continue.png" ), 0, 0, 128, 128 );
        shop = new TextureRegion( loadTexture( "data/shop.png" ), 0, 0, 128, 48 );


	    rateUs = new TextureRegion( loadTexture( "data/rate_us.png" ), 0, 0, 128, 48 );
	    quit25 = new TextureRegion( loadTexture( "data/quit_25.png" ), 0, 0, 128, 48 );
	    help25 = new TextureRegion( loadTexture( "data/help_25.png" ), 0, 0, 128, 48 );
	    highscores =new TextureRegion( loadTexture( "data/highscores.png" ), 0, 0, 256, 64 );
	    freeCoins =new TextureRegion( loadTexture( "data/freecoins.png" ), 0, 0, 256, 64 );
	    menu =new TextureRegion( loadTexture( "data/menu.png" ), 0, 0, 256, 64 );
		takeADare = new TextureRegion( loadTexture( "data/takeAdare.png" ), 0, 0, 800, 101);
		daresIntermediateText = new TextureRegion( loadTexture( "data/dares_intermediate_text.png" ), 0, 0, 800, 200);

		// The coin and pearl purchase buttons share one 90x47 size.
		button250Coins = new TextureRegion( loadTexture( "data/button_250_coins.png" ), 0, 0, 90, 47 );
	    button1000Coins= new TextureRegion( loadTexture( "data/button_1000_coins.png" ), 0, 0, 90, 47 );
		button1Pearl = new TextureRegion( loadTexture( "data/button_1_pearl.png" ), 0, 0, 90, 47  );
		button3Pearl = new TextureRegion( loadTexture( "data/button_3_pearl.png" ), 0, 0, 90, 47  );
		button5Pearl = new TextureRegion( loadTexture( "data/button_5_pearl.png" ), 0, 0, 90, 47  );

        buttonLive = new TextureRegion( loadTexture( "data/button_live.png" ), 0, 0, 116, 60 );
        buttonEnd = new TextureRegion( loadTexture( "data/button_end.png" ), 0, 0, 116, 60 );

        Texture facebookButtonTexture =  loadTexture( "data/facebook_button.png" );
		// The region size comes from the texture's own getWidth() and getHeight() rather than a fixed number.
		facebookButton = new TextureRegion( facebookButtonTexture, 0, 0, facebookButtonTexture.getWidth(), facebookButtonTexture.getHeight() );

        Texture facebookButtonTextureNoPearls =  loadTexture( "data/facebook_button_no_pearls.png" );
        facebookButtonNoPearls = new TextureRegion( facebookButtonTextureNoPearls, 0, 0, facebookButtonTextureNoPearls.getWidth(), facebookButtonTextureNoPearls.getHeight() );

		Texture freeOffersTexture = loadTexture("data/free_offers.png");
		freeOffers = new TextureRegion( freeOffersTexture, 0, 0, freeOffersTexture.getWidth(), freeOffersTexture.getHeight() );

		// The back button is cut at a fixed 40x22 from its image.
		backButton = new TextureRegion( loadTexture( "data/back_button.png" ), 0, 0, 40, 22);

	    lock = new TextureRegion( loadTexture( "data/lock.png" ), 0, 0, 128, 128 );

		phone = new TextureRegion(loadTexture( "data/phone.png" ), 0, 0, 200, 120);

		arrowTop = new TextureRegion(loadTexture( "data/arrow_top.png" ), 0, 0, 156, 290);
		arrowDown = new TextureRegion(loadTexture( "data/arrow_down.png" ), 0, 0, 156, 290);

		go = new TextureRegion(loadTexture( "data/Go.png" ), 0, 0, 80, 80);

        fish1 = new TextureRegion(loadTexture( "data/fish1.png"), 0, 0, 64, 64);
    }

	/**
	 * Textures created inline through loadTexture have no fields, so they are reached through each
	 * region's getTexture.
	 */
	public static void dispose() {
		// A null atlas means load never got as far as creating it, and then nothing here is
		// released.
		if( pelletAtlas != null ) {
			// Disposing the atlas frees its page textures, so the toffee, gold, bubble, brain ring
			// and hook pellet regions need no calls of their own.
			pelletAtlas.dispose();

			plants.getTexture().dispose();
			soil.getTexture().dispose();
            progressBar.getTexture().dispose();
            progressBarHollow.getTexture().dispose();
			fishLine.getTexture().dispose();

            background512.getTexture().dispose();
            background1.getTexture().dispose();
            shopBackground.getTexture().dispose();

			border.getTexture().dispose();
            borderSmall.getTexture().dispose();
            borderTiny.getTexture().dispose();
			daresBackground.getTexture().dispose();
            coin.getTexture().dispose();

            harpoon.getTexture().dispose();
            shield.getTexture().dispose();
            pearlWhite.getTexture().dispose();

            cartoonEatSheet.dispose();
			cartoonSheet.dispose();

            sharkSheet.dispose();
	        sharkEatFish.getTexture().dispose();

			pause.getTexture().dispose();
	        help.getTexture().dispose();
            home.getTexture().dispose();
            continueButton.getTexture().dispose();
			shop.getTexture().dispose();

			rateUs.getTexture().dispose();
			quit25.getTexture().dispose();
			help25.getTexture().dispose();
			highscores.getTexture().dispose();
			freeCoins.getTexture().dispose();
			menu.getTexture().dispose();

			takeADare.getTexture().dispose();
			daresIntermediateText.getTexture().dispose();
			button250Coins.getTexture().dispose();
			button1000Coins.getTexture().dispose();
			button1Pearl.getTexture().dispose();
			button3Pearl.getTexture().dispose();
			button5Pearl.getTexture().dispose();
			buttonLive.getTexture().dispose();
            buttonEnd.getTexture().dispose();

			for( TextureRegion fish : cartoonEatFrames ) {
				fish.getTexture().dispose();
			}

			for( TextureRegion fish : cartoonEatFrames ) {
				fish.getTexture().dispose();
			}

			for( TextureRegion fish : cartoonFrames ) {
				fish.getTexture().dispose();
			}

			facebookButton.getTexture().dispose();
            facebookButtonNoPearls.getTexture().dispose();
			freeOffers.getTexture().dispose();
			cartoonEatSheet.dispose();
			cartoonSheet.dispose();
			sharkSheet.dispose();

			backButton.getTexture().dispose();
			lock.getTexture().dispose();
			phone.getTexture().dispose();
			arrowTop.getTexture().dispose();
			arrowDown.getTexture().dispose();
			go.getTexture().dispose();

			hooked.getTexture().dispose();
			starved.getTexture().dispose();
			harpoonRed.getTexture().dispose();
			shieldRed.getTexture().dispose();
			healthPellet.getTexture().dispose();
			heart.getTexture().dispose();
			fish1.getTexture().dispose();

			// Each generated BitmapFont owns its glyph textures, so each of the seven fonts is
			// disposed on its own.
			fontSize16White.dispose();
			fontSize16Black.dispose();
			fontSize24White.dispose();
			fontSize24Black.dispose();
			fontSize24Accent.dispose();
			fontSize20White.dispose();
			fontSize40Black.dispose();
		}
	}

	/**
	 * Splits the shark sheet into a 6x6 grid. For example, a 600x600 sheet gives 100x100 cells;
	 * integer division drops leftover pixels, so a 605-wide sheet still uses 100-pixel columns and
	 * leaves 5 pixels unused.
	 */
	private static void loadSharkSheet() {
		sharkSheet = new Texture( Gdx.files.internal("shark_sprite_sheet.png" ));
		TextureRegion [][] tmp = TextureRegion.split( sharkSheet,
				sharkSheet.getWidth()/6,
				sharkSheet.getHeight()/6
		);

		// 36 is 6 rows times 6 columns; the nested loop copies row by row, so frames run left to
		// right, then top to bottom.
		sharkFrames = new TextureRegion[ 36 ];
		int index = 0;
		for( int i = 0; i < 6; i++ ) {
			for( int j = 0; j < 6; j++ ) {
				sharkFrames[ index++ ] = tmp[ i ][ j ];
			}
		}
	}

	/**
	 * Cuts the swimming and eating cartoon sheets the same way as the shark sheet: a 6x6 split
	 * flattened row by row into 36-frame arrays.
	 */
	private static void loadCartoonSheets() {

		// Cartoon Fish
		cartoonSheet = new Texture( Gdx.files.internal("cartoon_sprite_sheet.png" ));
		TextureRegion [][] tmp = TextureRegion.split( cartoonSheet,
				cartoonSheet.getWidth()/6,
				cartoonSheet.getHeight()/6
		);

		cartoonFrames = new TextureRegion[ 36 ];
		int index = 0;
		for( int i = 0; i < 6; i++ ) {
			for( int j = 0; j < 6; j++ ) {
				cartoonFrames[ index++ ] = tmp[ i ][ j ];
			}
		}


		cartoonEatSheet = new Texture( Gdx.files.internal("cartoon_eat_sprite_sheet.png" ));
		TextureRegion [][] tmp2 = TextureRegion.split( cartoonEatSheet,
				cartoonEatSheet.getWidth()/6,
				cartoonEatSheet.getHeight()/6
		);

		cartoonEatFrames = new TextureRegion[ 36 ];
		// index is reused from the first loop and must start again at 0; left at 36, the first
		// write would go past the array's end.
		index = 0;
		for( int i = 0; i < 6; i++ ) {
			for( int j = 0; j < 6; j++ ) {
				cartoonEatFrames[ index++ ] = tmp2[ i ][ j ];
			}
		}
	}

	/**
	 * One generator produces all seven fonts, and the fonts stay usable after it is disposed at
	 * the end.
	 */
	private static void loadFonts() {
        // Font
        FreeTypeFontGenerator menuGenerator = new FreeTypeFontGenerator( Gdx.files.internal("data/JungleFever.ttf") );
        // One param object is reused; each font reads param.size as it stands at its generateFont
        // call.
        FreeTypeFontParameter param = new FreeTypeFontParameter();
        // param.size takes 16, 24, 20 and 40 in turn, matching the number in each font field's name.
        param.size = 16;

        fontSize16White = menuGenerator.generateFont( param );
        // All White fonts get Color.WHITE and all Black fonts Color.BLACK; only the accent font gets
        // Color.YELLOW.
        fontSize16White.setColor( com.badlogic.gdx.graphics.Color.WHITE );

        fontSize16Black = menuGenerator.generateFont( param );
        fontSize16Black.setColor( com.badlogic.gdx.graphics.Color.BLACK );

        param.size = 24;
        fontSize24White = menuGenerator.generateFont( param );
        fontSize24White.setColor( com.badlogic.gdx.graphics.Color.WHITE );

        fontSize24Black = menuGenerator.generateFont( param );
        fontSize24Black.setColor( com.badlogic.gdx.graphics.Color.BLACK );

        fontSize24Accent = menuGenerator.generateFont( param );
        fontSize24Accent.setColor( com.badlogic.gdx.graphics.Color.YELLOW );

        param.size = 20;
        fontSize20White = menuGenerator.generateFont( param );
        fontSize20White.setColor( com.badlogic.gdx.graphics.Color.WHITE );

        param.size = 40;
        fontSize40Black= menuGenerator.generateFont( param );
        fontSize40Black.setColor( com.badlogic.gdx.graphics.Color.BLACK );

        // The generator is disposed only after the last generateFont call; any font generated
        // after this line would need a new generator.
        menuGenerator.dispose();
	}
}
