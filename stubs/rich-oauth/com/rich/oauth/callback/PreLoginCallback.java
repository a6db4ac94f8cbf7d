// Stand-in for the one-tap carrier login SDK's PreLoginCallback (not served): outcome of RichAuth.preLogin.
package com.rich.oauth.callback;

public interface PreLoginCallback {
    void onPreLoginSuccess();

    void onPreLoginFailure(String reason);
}
