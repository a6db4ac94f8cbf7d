/*
 * An empty class whose instances hold no data; only the type tells them apart.
 */
package com.valneno.smileback.event.msg;

public class OnDialogClickEvent {
}
