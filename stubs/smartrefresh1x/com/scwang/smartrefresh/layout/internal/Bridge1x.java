// Stand-in for SmartRefreshLayout 1.x (not served): the 1.x names as thin adapters over the served 2.x kernel (com.scwang.smart.refresh).
package com.scwang.smartrefresh.layout.internal;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

/**
 * Turns 2.x objects into their 1.x types: a 1.x object is returned as it is, any other is wrapped in
 * a proxy that forwards every call (the 1.x interfaces add no methods).
 */
public final class Bridge1x {

    private Bridge1x() {
    }

    public static RefreshLayout layout(com.scwang.smart.refresh.layout.api.RefreshLayout layout) {
        if (layout == null || layout instanceof RefreshLayout) {
            return (RefreshLayout) layout;
        }
        return forward(RefreshLayout.class, layout);
    }

    public static RefreshHeader header(com.scwang.smart.refresh.layout.api.RefreshHeader header) {
        if (header == null || header instanceof RefreshHeader) {
            return (RefreshHeader) header;
        }
        return forward(RefreshHeader.class, header);
    }

    private static <T> T forward(Class<T> type, final Object target) {
        Object proxy = Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, new InvocationHandler() {
            @Override
            public Object invoke(Object self, Method method, Object[] args) throws Throwable {
                try {
                    return method.invoke(target, args);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
            }
        });
        return type.cast(proxy);
    }
}
