/*
 * Registers no routes, because map() returns without touching QSRouters.
 */
package com.open.qskit.router;

public final class QSRouterMapping_widget {
    public static final void map() {
    }
}
