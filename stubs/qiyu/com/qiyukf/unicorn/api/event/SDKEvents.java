// Stand-in for Qiyu SDKEvents (not served): the app's handlers for chat SDK events; the stand-in chat
// screen raises none.
package com.qiyukf.unicorn.api.event;

public class SDKEvents {
}
