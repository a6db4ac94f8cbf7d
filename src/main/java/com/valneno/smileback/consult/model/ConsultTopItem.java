/*
 * One top-section entry: icon, title, description and link.
 */
package com.valneno.smileback.consult.model;

/**
 * 顶部项目数据模型
 */

public class ConsultTopItem {

	public String icon;
	public String title;
	public String description;
	public String link;

}
