/*
 * Wraps one payment record as an id, a type string, its attributes and its links; TYPE_RECHARGES
 * is one value the type field can carry.
 */
package com.valneno.smileback.main.pay.model;

import com.valneno.smileback.common.model.Links;

public class PayDetailData {

    public static final String TYPE_RECHARGES = "recharges";

    public String id;

    public String type;

    public PayAttributes attributes;

    public Links links;

}
