/*
 * Registers the message-module routes with the shared QSRouters registry when map() is called.
 * Four paths point at activity classes, and one path with a :user_id segment is handled by an
 * invoker that passes the whole request to JDIMHelper.conversationUsers.
 */
package com.open.qskit.router;

import com.valneno.module.msg.history.JDMsgHistoryChatActivity;
import com.valneno.module.msg.im.JDIMHelper;
import com.valneno.module.msg.list.JDMsgListActivity;
import com.valneno.module.msg.videoConsult.JDVideoConsultActivity;

public final class QSRouterMapping_msg {
    public static final void map() {
        QSRouters.INSTANCE.map("/conversation_users", JDMsgListActivity.class, null, true, 0);
        QSRouters.INSTANCE.map("/conversations/history", JDMsgHistoryChatActivity.class, null, true, 0);
        // Both video paths name the same activity with the same trailing arguments, so either path
        // opens one screen.
        QSRouters.INSTANCE.map("/video", JDVideoConsultActivity.class, null, true, 1);
        QSRouters.INSTANCE.map("/counselings/video", JDVideoConsultActivity.class, null, true, 1);
        QSRouters.INSTANCE.map("/conversation_users/:user_id", new QSMethodInvoker() {
            @Override
            public void invoke(QSRouterRequest request) {
                JDIMHelper.conversationUsers(request);
            }
        }, null, true, 0);
    }
}
