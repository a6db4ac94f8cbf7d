/*
 * Declares a presenter's two request entry points: a GET identified by an int request code and a
 * POST identified by a tag object.
 */
package com.valneno.smileback.base.prsenter;

import android.content.Context;

import java.util.Map;

public interface BasePresenter {


    /**
     * The keys and values arrays are passed separately, so an index in one array should line up
     * with the same index in the other.
     */
    void getAsync(Context context, String url, String keys[], String values[],int requestCode, boolean isShowDialog);

    void postAsync(Context context, String url, Map<String, String> params, String keys[], String values[], Object tag, boolean isShowDialog);



}
