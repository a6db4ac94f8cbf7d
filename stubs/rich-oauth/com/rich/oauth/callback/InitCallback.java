// Stand-in for the one-tap carrier login SDK's InitCallback (not served): outcome of RichAuth.init.
package com.rich.oauth.callback;

public interface InitCallback {
    void onInitSuccess();

    void onInitFailure(String reason);
}
