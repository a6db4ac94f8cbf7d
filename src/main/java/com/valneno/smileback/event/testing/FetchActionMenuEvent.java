/*
 * Empty class with no fields or methods, so its instances carry no data.
 */
package com.valneno.smileback.event.testing;

public class FetchActionMenuEvent{}
