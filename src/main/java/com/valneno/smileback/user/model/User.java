/*
 * A user record stored through DBFlow's BaseModel, with the avatar turned into a full image URL by
 * JDXLClient. equals first tries the inherited check, then treats two Users that share a non-null
 * id as equal.
 */
package com.valneno.smileback.user.model;

import com.valneno.smileback.common.net.JDXLClient;
import com.raizlabs.android.dbflow.structure.BaseModel;

import java.util.Date;

@Deprecated
public class User extends BaseModel {

    public String id;

    public String name;

    public String avatar;

    public String getAvatar() {
        return JDXLClient.getImageURL(avatar);
    }

    /**
     * Set from JDXLClient's web base URL each time a User is built.
     */
    public String domain = JDXLClient.BASE_URL(JDXLClient.URL_TYPE.WEB);

    public String link;

    public String image;

    public String json;

    public boolean active;

    public Date activeDate;

    @Override
    public boolean equals(Object obj) {
        boolean result = super.equals(obj);
        if (!result && obj instanceof User) {
            User u = (User) obj;
            // A null id never matches, even when both ids are null.
            result = id != null && id.equals(u.id);
        }
        return result;
    }

}
