/*
 * A NullPointerException subclass that carries a message, so existing NullPointerException
 * handlers also catch it.
 */
package com.chad.old_library.adapter.base.util;

public class ItemProviderException extends NullPointerException {
    public ItemProviderException(String s) {
        super(s);
    }
}
