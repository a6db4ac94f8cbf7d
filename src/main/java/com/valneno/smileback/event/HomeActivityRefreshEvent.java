/*
 * Signal object carrying one flag that a receiver reads through needShowDialog(). The constructor
 * always overwrites the field's default of true.
 */
package com.valneno.smileback.event;

public class HomeActivityRefreshEvent {
    private boolean isShowDialog = true;

    public HomeActivityRefreshEvent(boolean needShowDialog) {
        isShowDialog = needShowDialog;
    }

    public boolean needShowDialog() {
        return isShowDialog;
    }
}
