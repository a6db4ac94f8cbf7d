package com.valneno.smileback.base.impl;

import android.view.Menu;

/**
 * Implemented by screens whose toolbar message button depends on login state.
 */
public interface ToolBarMenuMsgImpl {
    /**
     * 初始化 消息按钮
     * @param menu3
     * @param login
     */
    void initMessageMenu(Menu menu3, boolean login);
}
