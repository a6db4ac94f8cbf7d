/*
 * Describes one filter from the server and also carries its selection state; both selection lists
 * start empty instead of null, while selectedCategories starts null.
 */
package com.valneno.smileback.consult.model;

import java.util.ArrayList;
import java.util.List;

/**
 * 过滤器数据模型
 */

public class ConsultFilterItem {

	public static final String KEY_CITY = "city_name";
	public static final String KEY_PRICE = "price_range";

	public String key;
	public String name;
	public String type;
	public int count;
	public boolean allow_blank;
	public List<ConsultFilterValue> values;
	public List<ConsultFilterCategories> categories;

	public List<ConsultFilterValue> selectedValues = new ArrayList<>();
	public ConsultFilterCategories selectedCategories;

	public List<ConsultFilterValue> tempValues = new ArrayList<>();

	/**
	 * Builds the request parameter name, e.g. key "city_name" gives "filter[city_name]".
	 */
	public String getQueryName() {
		return "filter[" + key + "]";
	}

	/**
	 * True only when type is exactly "checkbox"; a null type gives false.
	 */
	public boolean isMultipleSelect() {
		return "checkbox".equals(type);
	}
}
