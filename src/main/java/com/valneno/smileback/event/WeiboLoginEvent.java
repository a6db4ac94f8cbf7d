/*
 * Empty event class, so only its type carries information.
 */
package com.valneno.smileback.event;

public class WeiboLoginEvent {
}
