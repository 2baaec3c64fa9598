/*
 * The states a level screen can be in; BaseScreen starts in GAME_RUNNING.
 */
package com.game.level;

public enum ScreenState {
    GAME_RUNNING, GAME_PAUSED, PAUSED_NO_MENU, CONTINUE_GAME, GAME_HELP, END_GAME, END
}
