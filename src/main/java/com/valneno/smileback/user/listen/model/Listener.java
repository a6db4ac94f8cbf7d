/*
 * Holds a listener's profile, connection status, permission level and counters for calls and
 * online time, with helpers that test the status and permission strings.
 */
package com.valneno.smileback.user.listen.model;

import java.util.List;

public class Listener {

    public String nickname;
    public String avatar;
    public String status;               // 连线状态(判断是否上下班)
    public String summary;
    public List<String> tags;
    public String permissions;          // 权限(正式,见习)
    public long permissionsUpdate;      // 权限变更时间

    public String listenerId;
    public long createAt;

    public int countOfWeek;
    public int countOfAll;
    public String tabImage;

    public static final int COUNT_OF_WEEK_MAX = 3;
    public static final int COUNT_OF_ALL_MAX = 9;
    public long onlineTotal;
    public long onlineMonth;
    public long callTotal;
    public long callMonth;
    public int warning;

    public boolean isRegular() {
        return "regular".equals(permissions);
    }

    public boolean isFree() {
        return "free".equals(status);
    }

    /**
     * Both free and busy count as online; any other status, including null, is offline.
     */
    public boolean isOnline() {
        return "free".equals(status) || "busy".equals(status);
    }
}
