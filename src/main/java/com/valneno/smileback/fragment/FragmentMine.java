/*
 * A web tab at index 4 that waits for an EventFragmentInit with its index before loading anything.
 * onPreInit registers it on the event bus, and onDestroy unregisters it. The first load, from that
 * event or from a refresh click through isReload, gets the push registration ID. It then sets the
 * session WebView's user agent from that ID via the activity, visits the start page and marks
 * isInit. After that, the same event and EventRefresh for ALL or 4 only reload.
 */
package com.valneno.smileback.fragment;

import com.fast.library.utils.NetUtils;
import com.valneno.smileback.MIPush.MiReceiveReg;
import com.valneno.smileback.event.EventFragmentInit;
import com.valneno.smileback.event.EventRefresh;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FragmentMine extends CommonFragment {

    @Override
    protected void onPreInit() {
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserEvent(EventFragmentInit event) {
        // Events for other tab indices are ignored here.
        if (event.index == 4) {
            if (!isInit) {
                if (NetUtils.isNetConnected()) {
                    MiReceiveReg.getRegID(mCommonActivyt, new MiReceiveReg.RegIDListener() {
                        @Override
                        public void geRegIDSuccess(String regID) {
                            // The ID reaches the WebView through the activity before visit, so the
                            // first request already uses the new user agent setting.
                            mCommonActivyt.setUserAgentString(mWebLoaderSession.getWebView(), regID);
                            mWebLoaderSession.visit("https://www.webapp.example/users/home?utm_source=app&utm_medium=open&utm_term=smileback&utm_campaign=smileback");
                            isInit = true;
                        }
                    });
                } else {
                    // Offline: the error view is shown, and its reload button later retries
                    // through isReload.
                    setErrorView(true);
                }
            } else {
                mWebLoaderSession.reload();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserEvent(EventRefresh event) {
        // A refresh for ALL (-1) or for index 4 reloads the current page; nothing else does.
        switch (event.getIndex()) {
            case EventRefresh.ALL:
            case 4:
                mWebLoaderSession.reload();
                break;
        }
    }

    @Override
    public void isReload() {
        if (NetUtils.isNetConnected()) {
            MiReceiveReg.getRegID(mCommonActivyt, new MiReceiveReg.RegIDListener() {
                @Override
                public void geRegIDSuccess(String regID) {
                    mCommonActivyt.setUserAgentString(mWebLoaderSession.getWebView(), regID);
                    mWebLoaderSession.visit("https://www.webapp.example/users/home?utm_source=app&utm_medium=open&utm_term=smileback&utm_campaign=smileback");
                    isInit = true;
                }
            });
        } else {
            setErrorView(true);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
