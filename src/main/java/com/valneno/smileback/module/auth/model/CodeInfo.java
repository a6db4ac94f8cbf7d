package com.valneno.smileback.module.auth.model;

/**
 * 说明：请求验证码后得到的信息
 */

public class CodeInfo {
    /**
     * 验证码有效期
     */
    public int expire;
}
