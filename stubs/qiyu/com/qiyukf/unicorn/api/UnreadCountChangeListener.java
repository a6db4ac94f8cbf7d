// Stand-in for Qiyu UnreadCountChangeListener (not served).
package com.qiyukf.unicorn.api;

public interface UnreadCountChangeListener {
    void onUnreadCountChange(int count);
}
