/*
 * Base callback whose result is the response body parsed as an org.json JSONObject and turned back
 * into a string; a body that is not a JSON object throws.
 */
package com.valneno.smileback.callbacks;

import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Response;

import org.json.JSONObject;

public abstract class PaymentInfoCallback extends Callback<String> {

    @Override
    public String parseNetworkResponse(Response response, int id) throws Exception {
        JSONObject data = new JSONObject(response.body().string());
        return data.toString();
    }
}
