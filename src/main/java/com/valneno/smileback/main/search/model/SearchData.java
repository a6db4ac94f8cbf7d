/*
 * Wraps one search response record: an id, type and links, plus attributes that group results into
 * six sections, each a SearchSection typed by its item class so every list keeps its concrete item
 * type.
 */
package com.valneno.smileback.main.search.model;

import com.valneno.smileback.common.model.Links;

public class SearchData {

    public String                   id;
    public String                   type;
    public Links                    links;
    public SearchAttributes         attributes;

    public class SearchAttributes {
        public SearchSection<SearchKnowledgeItem>   knowledge;  // 知识
        public SearchSection<SearchQuestionsItem>   questions;  // 问答
        public SearchSection<SearchEventsItem>      events;   // 活动
        public SearchSection<SearchExpertsItem>     experts;  // 咨询师
        public SearchSection<SearchServicesItem>    services;   // 服务
        public SearchSection<SearchTestingsItem>    testings;   // 测试
    }

}
