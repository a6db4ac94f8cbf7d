/*
 * Plain data holder for the attributes of a payment record: status codes, payment channel codes,
 * prices, balance flags and display text, all read and written through public fields.
 */
package com.valneno.smileback.main.pay.model;

public class PayAttributes {

    /**
     * Values the status field is compared against, from 0 (await) to 3 (refund).
     */
    public static final int STATUS_AWAIT = 0;
    public static final int STATUS_COMPLETE = 1;
    public static final int STATUS_CLOSED = 2;
    public static final int STATUS_REFUND = 3;

    public static final String CHANNEL_WECHAT = "wx";
    public static final String CHANNEL_ALIPAY = "alipay";
    public static final String CHANNEL_UNION = "upacp";

    public double balance;
    public boolean can_pay_with_balance;
    public boolean can_pay_with_part_balance;
    public String description;
    public String expired_at_text;
    public String jump_path;
    public String last_payment_channel;
    public String order_link;
    public String order_text;
    public String orders_humanize;
    public String orders_link;
    public float original_price;
    public double price;
    public String recharge_type;
    public int status;
    public String status_humanize;
    public String tips_content;
    public String tips_title;

}
