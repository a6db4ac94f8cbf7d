// Stand-in for Tencent IM v1 TIMElemType (not served): kind of a v1 message element.
package com.tencent.imsdk;

public enum TIMElemType {
    Custom
}
