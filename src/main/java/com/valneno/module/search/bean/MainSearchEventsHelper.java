/*
 * Declares an empty public class with no fields, methods or behavior.
 */
package com.valneno.module.search.bean;

public class MainSearchEventsHelper {
}
