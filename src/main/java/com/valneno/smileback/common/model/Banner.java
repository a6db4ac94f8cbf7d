/*
 * Plain data holder pairing a banner image with its link.
 */
package com.valneno.smileback.common.model;

/**
 * Banner数据模型
 */

public class Banner {

	public String link;
	public String image;

}
