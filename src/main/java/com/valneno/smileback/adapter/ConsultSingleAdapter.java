/*
 * Empty public class with no fields or methods, holding no behavior.
 */
package com.valneno.smileback.adapter;

public class ConsultSingleAdapter {
}
