// Stand-in for Tencent IM V2TIMGroupMemberInfo (not served): a group member as events report it.
package com.tencent.imsdk.v2;

public class V2TIMGroupMemberInfo {
    private String userID;
    String nickName;
    String faceUrl;
    private String nameCard;

    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public String getNickName() {
        return nickName;
    }

    public String getFaceUrl() {
        return faceUrl;
    }

    public String getNameCard() {
        return nameCard;
    }

    public void setNameCard(String nameCard) {
        this.nameCard = nameCard;
    }
}
