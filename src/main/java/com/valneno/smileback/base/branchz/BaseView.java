package com.valneno.smileback.base.branchz;

/**
 * 基础View
 */
public interface BaseView<T> {
    /**
     * 请求成功
     * @param bean
     */
    void succeed(T bean, int what);

    /**
     * 请求失败
     * @param message
     */
    void error(T message, int what);
}
