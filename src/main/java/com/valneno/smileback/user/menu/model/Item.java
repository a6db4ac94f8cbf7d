/*
 * Holds one menu entry's fields and lets it travel through an Android Parcel. The private
 * constructor reads fields in the order writeToParcel writes them. Only ten fields are written:
 * title, subtitle, type, image, link, bubble, number, round_remind, unit and json. After a round
 * trip the rest hold their initial values: account_id, note, note_icon and switch_link are null,
 * password is 0, and binding and switch_type are -1.
 */
package com.valneno.smileback.user.menu.model;

import android.os.Parcel;
import android.os.Parcelable;

public class Item implements Parcelable {

    public String title;

    public String subtitle;

    public String type;

    public String account_id;

    public String image;

    public String link;

    public String note;

    public int bubble = 0;

    public int binding = -1;

    public int switch_type = -1;

    public String note_icon;

    public int password;

    public float number;

    public boolean round_remind;

    public String unit;

    public String switch_link;

    public String json;

    public Item(){}

    /**
     * The reads must follow writeToParcel exactly in order and type, or every later field is read
     * from the wrong place.
     */
    private Item(Parcel in) {
        this.title = in.readString();
        this.subtitle = in.readString();
        this.type = in.readString();
        this.image = in.readString();
        this.link = in.readString();
        this.bubble = in.readInt();
        this.number = in.readFloat();
        // The boolean travels as an int, 1 for true and 0 for false.
        this.round_remind = in.readInt() == 1;
        this.unit = in.readString();
        this.json = in.readString();
    }

    public final static String TYPE_SETTINGS = "settings";

    public final static String TYPE_MESSAGE = "message";

    public final static String TYPE_ORDERS = "orders";

    public final static String TYPE_RECHARGE = "recharge";

    public final static String TYPE_SHARE = "share";


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeString(this.subtitle);
        dest.writeString(this.type);
        dest.writeString(this.image);
        dest.writeString(this.link);
        dest.writeInt(this.bubble);
        dest.writeFloat(this.number);
        dest.writeInt(this.round_remind?1:0);
        dest.writeString(this.unit);
        dest.writeString(this.json);
    }

    @Override
    public int describeContents() {
        // Returning 0 states that the parcel holds no special objects such as file descriptors.
        return 0;
    }

    /**
     * Android finds this static CREATOR field to rebuild Items, and arrays of them, from a Parcel.
     */
    public static final Creator<Item> CREATOR = new Creator<Item>() {
        @Override
        public Item createFromParcel(Parcel source) {
            return new Item(source);
        }

        @Override
        public Item[] newArray(int size) {
            return new Item[size];
        }
    };
}
