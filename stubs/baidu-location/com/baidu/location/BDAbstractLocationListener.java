// Stand-in for Baidu location BDAbstractLocationListener (not served): a location listener that also hears
// why locating failed.
package com.baidu.location;

public abstract class BDAbstractLocationListener implements BDLocationListener {
    public void onLocDiagnosticMessage(int locType, int diagnosticType, String diagnosticMessage) {
    }
}
