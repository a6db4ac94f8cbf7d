/*
 * One selectable filter value; equality ignores key and name and compares value plus the location
 * flag, so equal values with different location flags differ.
 */
package com.valneno.smileback.consult.model;

/**
 * 过滤器数值
 */

public class ConsultFilterValue {
	public String key;
	public String value;
	public String name;
	public boolean location;

	public String getQueryName() {
		return "filter[" + key + "]";
	}

	@Override
	public boolean equals(Object obj) {
		boolean result = super.equals(obj);
		if (!result && obj instanceof ConsultFilterValue) {
			ConsultFilterValue o = (ConsultFilterValue) obj;
			result = o.value.equals(value) && o.location == location;
		}
		return result;
	}
}
