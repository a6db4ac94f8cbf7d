/*
 * One category inside a filter, carrying its own selectable values; two categories count as equal
 * when they are the same object or their value strings match.
 */
package com.valneno.smileback.consult.model;

import java.util.List;

/**
 * 过滤器分类
 */

public class ConsultFilterCategories {

	public String key;
	public String value;
	public String name;
	public List<ConsultFilterValue> values;

	@Override
	public boolean equals(Object obj) {
		boolean result = super.equals(obj);
		if (!result && obj instanceof ConsultFilterCategories) {
			ConsultFilterCategories o = (ConsultFilterCategories) obj;
			result = o.value.equals(value);
		}
		return result;
	}
}
