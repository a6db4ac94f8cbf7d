/*
 * Wraps an Item as a list row, or marks a section row that has no Item. getItemType lets a
 * multi-type adapter choose the row layout.
 */
package com.valneno.smileback.user.menu.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class MenuItem implements MultiItemEntity {

    public static final int SECTION = 0;
    public static final int ITEM = 1;

    public int itemType;

    public Item item;

    public MenuItem(){
        itemType = SECTION;
    }

    public MenuItem(Item item){
        this.item = item;
        itemType = ITEM;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
