// Stand-in for Tencent IM V2TIMGroupMemberFullInfo (not served): a group member as lists and searches return it.
package com.tencent.imsdk.v2;

public class V2TIMGroupMemberFullInfo extends V2TIMGroupMemberInfo {
}
