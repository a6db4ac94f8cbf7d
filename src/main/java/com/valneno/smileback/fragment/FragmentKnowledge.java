/*
 * A web tab at index 3 whose page is fetched only on demand. Registration on the event bus happens
 * in onPreInit and ends in onDestroy. On an EventFragmentInit for index 3, or a refresh click
 * while isInit is false, it gets the push registration ID. That ID is applied through
 * setUserAgentString to the session's WebView before the first visit, and isInit is then set. Once
 * initialised, the same event only reloads, and EventRefresh reloads for ALL or index 3.
 */
package com.valneno.smileback.fragment;

import com.fast.library.utils.NetUtils;
import com.valneno.smileback.MIPush.MiReceiveReg;
import com.valneno.smileback.event.EventFragmentInit;
import com.valneno.smileback.event.EventRefresh;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FragmentKnowledge extends CommonFragment {

    @Override
    protected void onPreInit() {
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserEvent(EventFragmentInit event) {
        // Only index 3 concerns this tab; other tabs' events pass through untouched.
        if (event.index == 3) {
            if (!isInit) {
                if (NetUtils.isNetConnected()) {
                    MiReceiveReg.getRegID(mCommonActivyt, new MiReceiveReg.RegIDListener() {
                        @Override
                        public void geRegIDSuccess(String regID) {
                            // The user agent is set before visit so the first page load already
                            // uses it.
                            mCommonActivyt.setUserAgentString(mWebLoaderSession.getWebView(), regID);
                            mWebLoaderSession.visit("https://www.webapp.example/readings?part=video&utm_source=app&utm_medium=open&utm_term=smileback&utm_campaign=smileback");
                            isInit = true;
                        }
                    });
                } else {
                    // No network: the error view replaces the WebView until a reload click
                    // succeeds.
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
                    mCommonActivyt.setUserAgentString(mWebLoaderSession.getWebView(), regID);
                    mWebLoaderSession.visit("https://www.webapp.example/readings?part=video&utm_source=app&utm_medium=open&utm_term=smileback&utm_campaign=smileback");
                    isInit = true;
                }
            });
        } else {
            setErrorView(true);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserEvent(EventRefresh event) {
        // ALL (-1) and this tab's own index 3 both lead to a reload.
        switch (event.getIndex()) {
            case EventRefresh.ALL:
            case 3:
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
