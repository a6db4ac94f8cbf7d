/*
 * One reminder option: label, whether to alert, minutes before.
 */
package com.valneno.smileback.user.model;

public class RemindItem {

    public String title;
    public boolean remind;
    public int time;

}
