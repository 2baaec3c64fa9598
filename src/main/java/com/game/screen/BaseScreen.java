package com.game.screen;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.game.asset.GameAssets;
import com.game.input.TouchInputHandler;
import com.game.render.GameRenderer;
import com.game.screen.component.ComponentList;
import com.velverex.GameSettings;
import com.mellerio.nativeuielements.NativeCallbacks;
import com.mellerio.nativeuielements.NativeUi;

public abstract class BaseScreen implements ApplicationListener, Cloneable {

    public boolean loaded = false;

    protected com.game.level.BaseScreen currentStage;
    private TouchInputHandler inputHandler;
    protected NativeUi nativeView;
    protected NativeCallbacks nativeElement;
    private ComponentList updater;


    @Override
    public void create() {
        // The stage is built first. setInputHandler must be called before render, which uses the
        // input handler without a null check.
        currentStage = createStage();
        updater = new ComponentList();
    }

    @Override
    public void resize( int width, int height ) {
    }

    public void setUpdater( ComponentList updater ) {
        this.updater = updater;
    }

    public void setInputHandler( TouchInputHandler inputHandler ) {
        this.inputHandler = inputHandler;
    }

    /**
     * Passing the current stage (by equals) keeps it. A different stage gets prepare() and then
     * dispose() before being replaced.
     */
    public void setStage( com.game.level.BaseScreen stage ) {
        if( currentStage != null && !currentStage.equals( stage ) ) {
            currentStage.prepare();
            currentStage.dispose();
        }
        currentStage = stage;
    }

    @Override
    public void render() {
        if( currentStage != null ) {
            currentStage.update( Gdx.graphics.getDeltaTime() );
            // frames with a long delta are only updated, not ticked
            if( Gdx.graphics.getDeltaTime() > 0.5 ) {
                return;
            }
            // With a value of 0.6 the stage updates but tick and inputHandler.update are skipped;
            // 0.5 itself still ticks.
            currentStage.tick( Gdx.graphics.getDeltaTime() );
            inputHandler.update();
        }
    }

    @Override
    public void pause() {
        // Sets the static GameRenderer flag; the loaded field above is not touched here.
        GameRenderer.paused = true;

        if( currentStage != null ) {
            currentStage.prepare();
        }

        if( GameAssets.happyMusic != null ) {
            GameAssets.happyMusic.pause();
        }
    }

    @Override
    public void resume() {
        // The happyMusic call is only made when the sound setting is on; release() mirrors the
        // prepare() in pause().
        if( GameSettings.isSound() ) {
            if( GameAssets.happyMusic != null ) {
                GameAssets.happyMusic.play();
            }
        }

        if( currentStage != null ) {
            currentStage.release();
        }

    }

    abstract public com.game.level.BaseScreen createStage();

    public ComponentList getUpdater() {
        return updater;
    }

    public TouchInputHandler getInputHandler() {
        return inputHandler;
    }

    public com.game.level.BaseScreen getStage() {
        return currentStage;
    }

    public NativeUi getNativeView() {
        return nativeView;
    }

    public NativeCallbacks getNativeElement() {
        return nativeElement;
    }

}
