/*
 * Holds a payment status result as a boolean flag and a url string.
 */
package com.valneno.smileback.main.pay.model;

public class PayStatusData {

    public boolean status;

    public String url;

}
