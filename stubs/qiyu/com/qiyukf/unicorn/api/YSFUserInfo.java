// Stand-in for Qiyu YSFUserInfo (not served): the user id and the JSON array of extra user fields.
package com.qiyukf.unicorn.api;

public class YSFUserInfo {
    public String userId;
    public String data;
}
