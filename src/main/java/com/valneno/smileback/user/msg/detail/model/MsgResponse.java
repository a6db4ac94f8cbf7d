/*
 * Message list response that adds paging links to the inherited list payload.
 */
package com.valneno.smileback.user.msg.detail.model;

import com.valneno.smileback.common.model.PageMore;
import com.valneno.smileback.common.net.Response;

import java.util.List;

/**
 * 消息列表返回体
 */

public class MsgResponse extends Response<List<MsgItem>> {
	public PageMore links;

}
