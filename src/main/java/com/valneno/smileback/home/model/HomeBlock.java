/*
 * Plain data for one section of the home feed, read from JSON: indexType names the section kind,
 * matched against the TYPE_ constants, and list holds its items as raw JSON. Items are turned into
 * typed objects only when getList is first called, and the result is cached in convertList.
 * changeList can replace that cached list, and setObject/getObject carry one extra value of any
 * type.
 */
package com.valneno.smileback.home.model;

import com.blankj.utilcode.util.GsonUtils;
import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.List;

public class HomeBlock {

    public static final String TYPE_SERVICE = "service";
    public static final String TYPE_BANNER = "banner";
    public static final String TYPE_EXPERT = "experts";
    public static final String TYPE_TESTING = "testing";
    public static final String TYPE_COURSE = "course";
    public static final String TYPE_RECOMMEND = "item";
    public static final String TYPE_RECOMMEND_MORE = "item_more";
    public static final String TYPE_RECOMMEND_ARTICLE = "item_article";
    public static final String TYPE_RECOMMEND_VIDEO = "item_video";
    public static final String TYPE_RECOMMEND_TITLE = "item_title";
    public static final String TYPE_FM = "fm";
    public static final String TYPE_TOPIC = "topic";
    public static final String TYPE_OPERATION = "operation";
    public static final String TYPE_OPERATION_MSG = "operationMsg";
    public String indexType;
    public String title;

    public String linkText;
    public String linkUrl;

    public String icon;
    public String infUrl;
    /**
     * Holds one value of any type; getObject hands it back without a type check.
     */
    private Object obj;
    /**
     * Cache filled on the first getList call and returned on every later call, whatever class
     * those later calls ask for.
     */
    private List convertList;

    /**
     * Raw JSON items; after getList has converted them this is set to null, so only convertList
     * holds the items from then on.
     */
    public List<JsonElement> list;

    public void setObject(Object object) {
        obj = object;
    }

    public <T> T getObject() {
        // The cast is unchecked, so a type mismatch shows up as a ClassCastException where the
        // caller assigns the result.
        return (T) obj;
    }

    public <T> List<T> getList(Class<T> cls) {
        if (convertList == null) {
            convertList = new ArrayList<>();

            if (list != null) {

                // If one element fails to parse, the loop stops there and keeps the items already
                // converted, so the list may come back short.
                try {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        Object obj = GsonUtils.getGson().fromJson(list.get(i), cls);
                        convertList.add(obj);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Drops the raw JSON after one conversion attempt, even if it failed partway, so
                // the conversion never runs a second time.
                list = null;
            }
        }

        return convertList;
    }

    /**
     * Replaces the cached list outright; if this runs before getList, the raw JSON is never
     * converted.
     */
    public void changeList(List list) {
        convertList = list;
    }
}
