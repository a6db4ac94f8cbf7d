// Stand-in for the Cocos2d-x game activity (org.cocos2dx.javascript, an engine: not rebuilt): a
// plain screen saying the game is unavailable; it is the current game context while it lives.
package org.cocos2dx.javascript;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

public class AppActivity extends Activity {
    private static AppActivity current;

    /** The live game activity, or null. */
    public static Context getContext() {
        return current;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        current = this;
        TextView message = new TextView(this);
        message.setGravity(Gravity.CENTER);
        message.setText("游戏暂不可用");
        setContentView(message);
    }

    @Override
    protected void onDestroy() {
        if (current == this) {
            current = null;
        }
        super.onDestroy();
    }
}
