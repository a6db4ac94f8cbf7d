/*
 * Top section of the consult page, holding a left and a right item.
 */
package com.valneno.smileback.consult.model;

/**
 * 咨询师顶部
 */

public class ConsultTop {

	public ConsultTopItem left;
	public ConsultTopItem right;

}
