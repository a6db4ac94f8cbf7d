// Stand-in for Tencent IM v1 TIMMessage (not served): a v1 message, its sender and elements.
package com.tencent.imsdk;

import java.util.ArrayList;
import java.util.List;

public class TIMMessage {
    String sender;
    final List<TIMElem> elements = new ArrayList<>();

    public String getSender() {
        return sender;
    }

    public int getElementCount() {
        return elements.size();
    }

    public TIMElem getElement(int i) {
        return elements.get(i);
    }
}
