/*
 * Groups consult filter items into a top row and a further set.
 */
package com.valneno.smileback.consult.model;

import java.util.List;

/**
 * 咨询师过滤器数据模型
 */

public class ConsultFilter {

	public List<ConsultFilterItem> top_filters;
	public List<ConsultFilterItem> more_filters;

}
