// Stand-in for Alibaba Sophix PatchLoadStatusListener (not served): told how patch loading went.
package com.taobao.sophix.listener;

public interface PatchLoadStatusListener {
    void onLoad(int mode, int code, String info, int handlePatchVersion);
}
