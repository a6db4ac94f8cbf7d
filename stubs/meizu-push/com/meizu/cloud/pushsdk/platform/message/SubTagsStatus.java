// Stand-in for Meizu push SubTagsStatus (not served): the app ignores its content.
package com.meizu.cloud.pushsdk.platform.message;

import java.io.Serializable;

public class SubTagsStatus implements Serializable {
}
