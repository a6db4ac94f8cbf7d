package com.valneno.module.listen.main.model

/**
 * 触发列表刷新
 */
class JDListenRefreshEventBean
