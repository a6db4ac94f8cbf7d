// Stand-in for zhy okhttputils (com.zhy.http.okhttp, not served): result handler of a request.
// parseNetworkResponse runs on OkHttp's thread; onError and onResponse run on the main thread.
package com.zhy.http.okhttp.callback;

import okhttp3.Call;
import okhttp3.Response;

public abstract class Callback<T> {
    /** Turns a successful (2xx) response into the result; a throw here goes to onError. */
    public abstract T parseNetworkResponse(Response response, int id) throws Exception;

    /** The call failed, was answered with a non-2xx code, or its response could not be parsed. */
    public abstract void onError(Call call, Exception e, int id);

    public abstract void onResponse(T response, int id);
}
