/*
 * Key and display-name pair shared by filter categories and by their selectable options.
 */
package com.valneno.smileback.consult.model.filter;

public class ConsultFilter {
    public String key;
    public String name; // 名称
}
