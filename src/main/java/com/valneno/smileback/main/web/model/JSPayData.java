/*
 * A type with no fields or methods.
 */
package com.valneno.smileback.main.web.model;

public class JSPayData {
}
