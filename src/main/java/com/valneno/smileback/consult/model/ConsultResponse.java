/*
 * Consult list response that adds paging links and share data beside the inherited list payload.
 */
package com.valneno.smileback.consult.model;

import com.valneno.smileback.common.model.PageMore;
import com.valneno.smileback.common.net.Response;
import com.valneno.smileback.main.share.ShareData;

import java.util.List;

/**
 * 咨询师获取列表返回体
 * 返回格式Response<List<ConsultItem>>
 */

public class ConsultResponse extends Response<List<ConsultItem>> {

	public PageMore links;
	public ShareData share;

}
