/*
 * One page of the expert list: experts, a status map keyed by string, paging info and share data.
 */
package com.valneno.smileback.consult.model;

import com.valneno.smileback.common.model.PageMore;
import com.valneno.smileback.main.share.ShareData;

import java.util.List;
import java.util.Map;

public class ConsultList {

    public Map<String, ConsultItem.Status> status;
    public List<ConsultItem> experts;
    public PageMore page;
    public ShareData share;
}
