package com.valneno.smileback.user.listen.model.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 倾听通话指令
 */
@SuppressWarnings("unused")
@Retention(RetentionPolicy.SOURCE)
@Target({ElementType.PARAMETER, ElementType.FIELD, ElementType.METHOD})
public @interface ListenCommand {
    /**
     * 创建
     */
    String CALL = "call";
    /**
     * 打通
     */
    String ANSWER = "answer";
    /**
     * 正常结束
     */
    String HANGUP = "hangup";
    /**
     * 无应答
     */
    String NO_RESPONSE = "no_response";
    /**
     * 取消
     */
    String CANCEL = "cancel";
    /**
     * 接听
     */
    String RECEIVE = "receive";
    /**
     * 拒绝
     */
    String REJECT = "reject";
    /**
     * 处理成功
     */
    String OK = "ok";
    /**
     * 处理失败
     */
    String ERROR = "error";
    /**
     * 忙线
     */
    String BUSY = "busy";
    /**
     * 会话结束
     */
    String OVER = "over";
}
