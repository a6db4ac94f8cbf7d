// Stand-in for Meizu push PushSwitchStatus (not served): the app ignores its content.
package com.meizu.cloud.pushsdk.platform.message;

import java.io.Serializable;

public class PushSwitchStatus implements Serializable {
}
