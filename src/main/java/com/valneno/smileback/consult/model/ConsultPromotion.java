/*
 * A promotion entry pairing an image with a link.
 */
package com.valneno.smileback.consult.model;

/**
 * 宣传项目
 */

public class ConsultPromotion {

	public String image;
	public String link;

}
