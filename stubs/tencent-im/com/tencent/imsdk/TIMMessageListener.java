// Stand-in for Tencent IM v1 TIMMessageListener (not served): receives v1 messages; true means handled.
package com.tencent.imsdk;

import java.util.List;

public interface TIMMessageListener {
    boolean onNewMessages(List<TIMMessage> msgs);
}
