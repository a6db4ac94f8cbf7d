/*
 * Starts the Cocos game activity and puts a game name into the launch intent, where JDGameHelper
 * reads it back later. The no-argument overload passes DEFAULT_GAME_NAME.
 */
package com.valneno.module.game;

import android.content.Context;
import android.content.Intent;

import org.cocos2dx.javascript.AppActivity;

public class JDGame {

    public static final String DEFAULT_GAME_NAME = "猫狗游戏";
    public static final String EXTRA_GAME_NAME = "EXTRA_GAME_NAME";

    private JDGame() {
    }

    public static void startGame(Context context) {
        startGame(context, DEFAULT_GAME_NAME);
    }

    public static void startGame(Context context, String gameName) {
        Intent intent = new Intent(context, AppActivity.class);
        intent.putExtra(EXTRA_GAME_NAME, gameName);
        context.startActivity(intent);
    }
}
