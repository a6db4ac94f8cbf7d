/*
 * Lists one message's button strings as menu rows and keeps that message, so a click handler can
 * pair the tapped text with it through getMsg after setMsg has run.
 */
package com.valneno.smileback.user.msg.detail;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valneno.smileback.R;
import com.valneno.smileback.user.msg.detail.model.MsgItem;

public class MsgDetailMenuAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private MsgItem msg;

    MsgDetailMenuAdapter() {
        super(R.layout.msg_item_menu_item);
    }

    public void setMsg(MsgItem msg) {
        this.msg = msg;
        this.setNewData(msg.attributes.buttons);
    }

    public MsgItem getMsg() {
        return msg;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.msg_menu_content_item, item);
    }
}
