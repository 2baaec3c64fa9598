/*
 * Loads the menu background, sound toggle icons, share button, looping music and click sound into
 * static fields, and releases them again. load must run before any field is read or dispose is
 * called, because dispose dereferences every field without a null check.
 */
package com.game.asset;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.velverex.GameSettings;

public class GameAssets {


    public static Texture backgroundTexture;
    public static TextureRegion backgroundRegion;
    public static TextureRegion backgroundSquare;

    public static Texture soundOnTexture;
    public static Texture soundOffTexture;

    public static TextureRegion soundOnRegion;
    public static TextureRegion soundOffRegion;

    public static Music happyMusic;
    public static Sound clickSound;

    public static TextureRegion shareButton;

    public static Texture loadTexture( String file ) {
        return new Texture( Gdx.files.internal(file ) );
    }


    public static void load() {
        soundOffTexture = loadTexture( "data/Sound_off.png" );
        soundOffRegion = new TextureRegion( soundOffTexture, 0, 0, soundOffTexture.getWidth(), soundOffTexture.getHeight() );

        soundOnTexture = loadTexture( "data/Sound_on.png" );
        soundOnRegion = new TextureRegion( soundOnTexture, 0, 0, soundOnTexture.getWidth(), soundOnTexture.getHeight() );

        backgroundTexture = loadTexture( "data/background.png" );
        // Both background regions are cut from the top-left corner of the same texture: 480x320
        // here, and a 320x320 square on the next region.
        backgroundRegion = new TextureRegion( backgroundTexture, 0, 0, 480, 320 );

        backgroundSquare = new TextureRegion( backgroundTexture, 0, 0, 320, 320 );

        happyMusic = Gdx.audio.newMusic( Gdx.files.internal(
                "data/happy-traveling.mp3"
        ));
        // Looping is set before any play call, so the track starts over on its own when it ends.
        happyMusic.setLooping( true );
        happyMusic.setVolume( 1.0f );

        // happyMusic.play() is only called here when the sound setting is on at load time.
        if( GameSettings.isSound() ) {
            happyMusic.play();
        }

        clickSound = Gdx.audio.newSound( Gdx.files.internal("data/click.mp3" ));

        // The share texture has no field of its own, so dispose reaches it through this region's
        // getTexture.
        shareButton = new TextureRegion( loadTexture( "data/share.png"  ), 0, 0, 150, 56 );
    }


    public static void dispose() {
        soundOffTexture.dispose();
        soundOnTexture.dispose();

        backgroundTexture.dispose();
        happyMusic.dispose();
        clickSound.dispose();
        shareButton.getTexture().dispose();
    }

}
