/*
 * A web tab at index 1 that loads its start page only when asked to, and reloads on later
 * requests. It registers on the event bus in onPreInit and unregisters in onDestroy, so it gets
 * events only between its view setup and its destruction. An EventFragmentInit for index 1, or a
 * refresh click before initialisation, first fetches the push registration ID. It then passes that
 * ID to the activity's setUserAgentString for the WebView, visits the start page and sets isInit;
 * later requests just reload.
 */
package com.valneno.smileback.fragment;

import com.fast.library.utils.NetUtils;
import com.valneno.smileback.MIPush.MiReceiveReg;
import com.valneno.smileback.event.EventFragmentInit;
import com.valneno.smileback.event.EventRefresh;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FragmentConsulting extends CommonFragment {

    @Override
    protected void onPreInit() {
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserEvent(EventRefresh event) {
        // Reloads for EventRefresh.ALL or this tab's index 1; other indices are ignored.
        switch (event.getIndex()) {
            case EventRefresh.ALL:
            case 1:
                mWebLoaderSession.reload();
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserEvent(EventFragmentInit event) {

        if (event.index == 1) {
            // isInit becomes true only inside the ID callback, so this branch repeats until an ID
            // has arrived.
            if (!isInit) {
                if (NetUtils.isNetConnected()) {
                    MiReceiveReg.getRegID(mCommonActivyt, new MiReceiveReg.RegIDListener() {
                        @Override
                        public void geRegIDSuccess(String regID) {
                            mCommonActivyt.setUserAgentString(mWebView, regID);
                            mWebLoaderSession.visit("https://www.webapp.example/matching_mode?utm_source=app&utm_medium=open&utm_term=smileback&utm_campaign=smileback");
                            isInit = true;
                        }
                    });
                } else {
                    // When offline, the error view is shown; its reload button leads back to
                    // isReload.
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
                    mWebLoaderSession.visit("https://www.webapp.example/matching_mode?utm_source=app&utm_medium=open&utm_term=smileback&utm_campaign=smileback");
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
