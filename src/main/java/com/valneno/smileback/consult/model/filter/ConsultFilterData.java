/*
 * Holds a consult filter payload: a list of filter categories, plus single named categories such
 * as price, type, time, gender, cities and fields.
 */
package com.valneno.smileback.consult.model.filter;

import java.util.List;

public class ConsultFilterData {
    public List<ConsultFilterItem> filters;
    public ConsultFilterItem filter;
    public ConsultFilterItem price;
    public ConsultFilterItem type;
    public ConsultFilterItem target;
    public ConsultFilterItem time;
    public ConsultFilterItem gender;
    public ConsultFilterItem mobileCities;
    public ConsultFilterItem fields;
}
