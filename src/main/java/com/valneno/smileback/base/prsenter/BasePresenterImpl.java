/*
 * Forwards each presenter request to a model that the constructor builds from the supplied
 * context. Every call passes the stored view to the model along with the caller's arguments. A
 * request goes through only while the view reference is non-null.
 */
package com.valneno.smileback.base.prsenter;

import android.content.Context;

import com.valneno.smileback.base.branchz.BaseView;
import com.valneno.smileback.base.model.BaseModel;
import com.valneno.smileback.base.model.BaseModelImpl;

import java.util.Map;

public class BasePresenterImpl implements BasePresenter {

    BaseView baseView;
    BaseModel baseModel;

    /**
     * A new BaseModelImpl is created here for each presenter, so presenters never share a model
     * instance.
     */
    public BasePresenterImpl(Context context,BaseView bv) {
        this.baseView = bv;
        baseModel = new BaseModelImpl(context);
    }

    @Override
    public void getAsync(Context context, String url, String keys[], String values[],int requestCode, boolean isShowDialog) {
        // With a null view the call returns at once: no load starts and the caller gets no signal
        // that the request was skipped.
        if (baseView != null){
            baseModel.loadGet(context,baseView,url,keys,values,requestCode,isShowDialog);
        }
    }

    @Override
    public void postAsync(Context context, String url, Map<String, String> params,String keys[],String values[],Object tag,boolean isShowDialog) {
        if (baseView != null){
            baseModel.loadPost(context,baseView,url,params,keys,values,tag,isShowDialog);
        }
    }

}
