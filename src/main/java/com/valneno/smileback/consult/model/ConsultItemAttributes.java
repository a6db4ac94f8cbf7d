/*
 * Display fields of one counselor entry, with price held both as text and as integer price_f.
 */
package com.valneno.smileback.consult.model;

/**
 * 咨询师详情属性
 */

public class ConsultItemAttributes {

	public String realname;
	public String avatar;
	public String link;
	public String price;
	public String status;
	public int price_f;
	public String summary;
	public String expert_title;
	public String location;

}
