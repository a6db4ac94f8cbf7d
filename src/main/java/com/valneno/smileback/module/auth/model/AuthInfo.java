package com.valneno.smileback.module.auth.model;

import com.valneno.smileback.common.net.JDXLClient;
import com.valneno.smileback.module.auth.helper.AuthHelper;
import com.valneno.smileback.module.auth.util.JwtUtil;
import com.raizlabs.android.dbflow.structure.BaseModel;

import io.jsonwebtoken.Claims;

import java.security.PublicKey;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 说明：登录成功后获得的 token 信息
 */
public class AuthInfo extends BaseModel {


    /*
        json web token
     */
    public String access_token;

    /*
        json web token, access_token 过期后使用该 token 请求新的 access_token
     */
    public String refresh_token;

    /*
       用户id, 从 access_token 内的 `sub` 字段（subject 缩写）中解析
     */
    public String uid;

    /*
      原用户id
    */
    public String o_uid;

    /**
     * The bind code the server sends instead of tokens when the account still needs a phone
     * (error 20009); BindPhoneActivity takes it. Not a column.
     */
    public String code;

    /**
     * True when this login created the account (the app tracks a register event). Not a column.
     */
    public Boolean register_user;

    /**
     * Set when the object is built. loadFromCursor replaces it with the stored value.
     */
    public String domain = JDXLClient.BASE_URL(JDXLClient.URL_TYPE.WEB);

    /**
     * Neither date is a table column, so both are null after loading from the database until
     * parse() succeeds.
     */
    public Date accessExpirationDate;

    public Date accessIssueAtDate;

    /**
     * The refresh token is parsed only so that it fails early, and its claims are dropped. Any
     * exception makes this return false. Fields assigned before the failing step keep their new
     * values.
     */
    public boolean parse() {
        boolean parseSuccess = false;
        try {
            PublicKey publicKey = AuthHelper.getInstance().getPublicKey();
            JwtUtil.parseToClaims(refresh_token, publicKey);
            Claims accessTokenInfo = JwtUtil.parseToClaims(access_token, publicKey);
            accessExpirationDate = accessTokenInfo.getExpiration();
            accessIssueAtDate = accessTokenInfo.getIssuedAt();
            parseUserId(accessTokenInfo.getSubject());
            parseSuccess = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return parseSuccess;
    }



    /**
     * The subject must be a JSON object holding both uid and o_uid. getString throws when either
     * key is absent.
     */
    private void parseUserId (String subject) throws JSONException {

        JSONObject jsonObject = new JSONObject(subject);
        uid = jsonObject.getString("uid");
        o_uid = jsonObject.getString("o_uid");
    }

    /**
     * Any parse exception counts as invalid, not only expiry.
     */
    public boolean isAccessTokenInvalid () {
        boolean isInvalid = false;
        try {
            JwtUtil.parseToClaims(access_token, AuthHelper.getInstance().getPublicKey());
        } catch (Exception e) {
            e.printStackTrace();
            isInvalid = true;
        }
        return isInvalid;
    }
}
