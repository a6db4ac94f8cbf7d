/*
 * Holds one entry of the expert list, plus getters that turn raw fields into display text. getCity
 * reduces a comma-separated location to one city; getShortAddress and getAddress apply it to the
 * first or to every location, and getDesInfo joins the time and the summary. Each getter caches
 * its first result, so later field changes do not show.
 */
package com.valneno.smileback.consult.model;

import android.text.TextUtils;

import com.blankj.utilcode.util.Utils;
import com.google.gson.annotations.SerializedName;
import com.valneno.smileback.R;

import java.util.List;

public class ConsultItem {

    /**
     * These are the same strings that ConsultDetail.ExpertTitleBean tests against.
     */
    public final static String TYPE_STUDENT = "student_expert";
    public final static String TYPE_LEARNER = "learner_expert";
    public final static String TYPE_JUNIOR = "junior_expert";
    public final static String TYPE_SUPERIOR = "superior_expert";

    public Title expert_title;

    public Avatar avatar;
    public List<Location> location;

    public String id;
    public String realname;
    public String summary;
    public List<String> consulting_fields;
    public long counseling_price;
    public String counseling_time;
    public CounselingTypeBean counseling_type;

    public int annual_audit;

    private String address;
    private String shortAddress;
    private String desInfo;

    /**
     * 判断是否属于海外
     */
    private boolean isOverseas(String location){
        return "港澳台及海外".equals(location);
    }

    /**
     * 判断是否属于港澳台
     */
    private boolean isWebPage(String location){
        return "港澳台".equals(location);
    }

    /**
     * Splits on commas. With exactly four segments, an overseas first segment picks the third
     * segment when the second matches isWebPage, and the second segment otherwise; any other first
     * segment picks the third. Any other count picks the last segment, and split drops trailing
     * empties, so "a,b,c," gives "c". Null or empty input gives "".
     */
    public String getCity(String location){
        String city = null;
        if (!TextUtils.isEmpty(location)) {
            //切割字符串
            String[] split = location.split(",");
            if(split.length == 4){
                //海外地址取第二或第三段作为城市
                if(isOverseas(split[0])){
                    if(isWebPage(split[1])){
                        city = split[2];
                    }else{
                        city = split[1];
                    }
                }else{
                    city = split[2];
                }
            }else{
                //其他情况展示最后一个城市地址
                city = split[split.length - 1];
            }
        }

        return city == null ? "" : city;
    }

    /**
     * Uses only the first location; with no locations the cache stays null, so this returns null
     * and tries again on each call.
     */
    public String getShortAddress() {

        if (shortAddress == null) {
            if (location != null && location.size() > 0) {
                Location firstLocation = location.get(0);
                shortAddress = getCity(firstLocation.city);
            }
        }

        return shortAddress;
    }

    /**
     * 获取全部的地点 显示格式为 地点 地址/地点 地址
     */
    public String getAddress() {
        // Each entry is the getCity result, plus a space and the address when one is set, joined
        // with "/". For example, "a,b,c,d" with address "A" and "x" without one give "c A/x".
        if (address == null) {
            StringBuilder sb = new StringBuilder();
            if (location != null && location.size() > 0) {
                Location everyLocation;
                int locationSize = location.size();
                for (int i = 0; i < locationSize; i++) {
                    everyLocation = location.get(i);

                    //如果当前已经有添加过数据，则添加一个 “/”
                    if (sb.length() > 0) {
                        sb.append("/");
                    }

                    sb.append(getCity(everyLocation.city));
                    if (!TextUtils.isEmpty(everyLocation.address)) {
                        //添加地点与地址之间的空格
                        sb.append(" ");
                        sb.append(everyLocation.address);
                    }

                }
            }

            address = sb.toString();
        }

        return address;
    }

    /**
     * Puts counseling_time into the app's consult_expert_time string resource, then adds the
     * summary with tabs and newlines turned into spaces; the separating space is added only when
     * both parts exist.
     */
    public String getDesInfo() {
        if (desInfo == null) {
            StringBuilder sb = new StringBuilder();
            //处理时间
            if (!TextUtils.isEmpty(counseling_time)) {
                sb.append(Utils.getApp().getResources().getString(R.string.consult_expert_time, counseling_time));
            }

            //处理简介信息
            if (!TextUtils.isEmpty(summary)) {
                if (sb.length() > 0) {
                    sb.append(" ");
                }

                sb.append(summary.replace("\t", " ")
                        .replace("\n", " "));
            }

            desInfo = sb.toString();
        }

        return desInfo;
    }

    public static class CounselingTypeBean {
        public String full;
        /**
         * short : 面询/视频
         * code : [1,2]
         */

        @SerializedName("short")
        public String shortX;
        public List<Integer> code;
    }

    public class Status {
        public long price;
        public String reservation_status;
    }

    public class Title {
        public String value;
        public String label;
    }

    public class Avatar {
        public String url;
        public String thumb_url;
    }

    public class Location {
        public String city;
        public String address;
    }

}
