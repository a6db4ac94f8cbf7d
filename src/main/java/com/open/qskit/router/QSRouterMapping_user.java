/*
 * Registers the sign-in and sign-up paths with QSRouters, both sending the request to the same
 * login starter with identical extras and flags.
 */
package com.open.qskit.router;

import com.valneno.smileback.user.login.activity.JDLoginActivity;

public final class QSRouterMapping_user {
    public static final void map() {
        // One QSExtraTypes instance is shared by both routes; splitting "mark" on commas gives a
        // one-element array, so only that key is declared boolean.
        QSExtraTypes types = new QSExtraTypes();
        types.setBooleanExtra("mark".split(","));
        QSRouters.INSTANCE.map("/sign_in", new QSMethodInvoker() {
            @Override
            public void invoke(QSRouterRequest request) {
                JDLoginActivity.Companion.startLogin(request);
            }
        }, types, false, 1);
        QSRouters.INSTANCE.map("/sign_up", new QSMethodInvoker() {
            @Override
            public void invoke(QSRouterRequest request) {
                JDLoginActivity.Companion.startLogin(request);
            }
        }, types, false, 1);
    }
}
