/*
 * The tab at index 0, which unlike the other tabs starts loading as soon as its views exist. It
 * registers on the event bus in onPreInit and unregisters in onDestroy. The first load fetches the
 * push registration ID, passes it to the activity's setUserAgentString for mWebView, visits the
 * start page and sets isInit. If the tab is offline at creation, it shows the error view, and a
 * later EventFragmentInit for index 0 or a refresh click repeats that first load. EventRefresh
 * with ALL or 0 reloads the page.
 */
package com.valneno.smileback.fragment;

import android.view.View;

import com.fast.library.utils.NetUtils;
import com.valneno.smileback.MIPush.MiReceiveReg;
import com.valneno.smileback.event.EventFragmentInit;
import com.valneno.smileback.event.EventRefresh;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FragmentMain extends CommonFragment {

    @Override
    protected void onPreInit() {
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onInit(View view) {
        // super.onInit must come first: it calls onPreInit for the bus registration and creates
        // mWebLoaderSession and mWebView, which are used below.
        super.onInit(view);
        // The first load starts here without waiting for an EventFragmentInit; isInit turns true
        // only when the ID callback runs.
        if (NetUtils.isNetConnected()) {
            MiReceiveReg.getRegID(mCommonActivyt, new MiReceiveReg.RegIDListener() {
                @Override
                public void geRegIDSuccess(String regID) {
                    mCommonActivyt.setUserAgentString(mWebView, regID);
                    mWebLoaderSession.visit("https://www.webapp.example/?utm_source=app&utm_medium=open&utm_term=smileback&utm_campaign=smileback");
                    isInit = true;
                }
            });
        } else {
            setErrorView(true);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserEvent(EventFragmentInit event) {

        if (event.index == 0) {
            // If the load started in onInit has already set isInit, the event just reloads the
            // page.
            if (!isInit) {
                if (NetUtils.isNetConnected()) {
                    MiReceiveReg.getRegID(mCommonActivyt, new MiReceiveReg.RegIDListener() {
                        @Override
                        public void geRegIDSuccess(String regID) {
                            mCommonActivyt.setUserAgentString(mWebView, regID);
                            mWebLoaderSession.visit("https://www.webapp.example/?utm_source=app&utm_medium=open&utm_term=smileback&utm_campaign=smileback");
                            isInit = true;
                        }
                    });
                } else {
                    // Offline at this point: the error view stays up until a reload click finds a
                    // connection.
                    setErrorView(true);
                }
            } else {
                mWebLoaderSession.reload();
            }
        }
    }

    @Override
    public void isReload() {
        if (NetUtils.isNetConnected()) {
            MiReceiveReg.getRegID(mCommonActivyt, new MiReceiveReg.RegIDListener() {
                @Override
                public void geRegIDSuccess(String regID) {
                    mCommonActivyt.setUserAgentString(mWebView, regID);
                    mWebLoaderSession.visit("https://www.webapp.example/?utm_source=app&utm_medium=open&utm_term=smileback&utm_campaign=smileback");
                    isInit = true;
                }
            });
        } else {
            setErrorView(true);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserEvent(EventRefresh event) {
        // Reloads for EventRefresh.ALL or this tab's index 0; other indices are ignored.
        switch (event.getIndex()) {
            case EventRefresh.ALL:
            case 0:
                mWebLoaderSession.reload();
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
