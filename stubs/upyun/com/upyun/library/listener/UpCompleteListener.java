// Stand-in for UpYun UpCompleteListener (not served): isSuccess and the service's JSON reply.
package com.upyun.library.listener;

public interface UpCompleteListener {
    void onComplete(boolean isSuccess, String result);
}
