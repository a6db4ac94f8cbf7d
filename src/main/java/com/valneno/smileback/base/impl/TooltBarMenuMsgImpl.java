/*
 * Interface for filling a toolbar message menu, with a flag saying whether to show it.
 */
package com.valneno.smileback.base.impl;

import android.view.Menu;

public interface TooltBarMenuMsgImpl {
    void initMessageMenu(Menu menu, boolean show);
}
