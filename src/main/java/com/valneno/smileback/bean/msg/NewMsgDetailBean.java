/*
 * Data holder for a chat message record made of an identifier string and a nested MessageBean,
 * which pairs an action string with a MsgDetailBean.DataBean payload. Both levels are plain
 * getters and setters with no checks, so every field stays null until it is set.
 */
package com.valneno.smileback.bean.msg;

/**
 * 用于展示新的详细聊天记录
 */

public class NewMsgDetailBean {

    private String identifier;
    private MessageBean message;

    public String getIdentifier() {
        return identifier;
    }

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    public MessageBean getMessage() {
        return message;
    }

    public void setMessage(MessageBean message) {
        this.message = message;
    }

    public static class MessageBean {
        private String action;
        private MsgDetailBean.DataBean data;

        public String getAction() {
            return action;
        }

        public void setAction(String action) {
            this.action = action;
        }

        public MsgDetailBean.DataBean getData() {
            return data;
        }

        public void setData(MsgDetailBean.DataBean data) {
            this.data = data;
        }
    }
}
