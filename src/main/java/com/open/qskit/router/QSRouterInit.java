/*
 * Registers the route tables of five mapping classes by calling each one's map method in sequence.
 */
package com.open.qskit.router;

public final class QSRouterInit {

    public static final void init() {
        QSRouterMapping_jdxl.map();
        QSRouterMapping_common.map();
        QSRouterMapping_user.map();
        QSRouterMapping_msg.map();
        QSRouterMapping_widget.map();
    }

}
