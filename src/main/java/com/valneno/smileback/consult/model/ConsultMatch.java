/*
 * A match entry pairing a title with a link.
 */
package com.valneno.smileback.consult.model;

/**
 * 匹配项
 */

public class ConsultMatch {

	public String title;
	public String link;

}
