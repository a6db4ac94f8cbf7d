/*
 * Menu entry for the user screen that either wraps an Item or a bare section through MenuItem's
 * constructors, or carries a UserTask and sets its item type to TASK.
 */
package com.valneno.smileback.user.model;

import com.valneno.smileback.user.menu.model.Item;
import com.valneno.smileback.user.menu.model.MenuItem;

public class UserItem extends MenuItem {
    public static final int TASK = 2;

    public UserTask task;

    public UserItem(Item item, int section) {
        super(item, section);
    }

    public UserItem(int section) {
        super(section);
    }

    public UserItem(UserTask task, int section) {
        this.index = section;
        this.task = task;
        this.itemType = TASK;
    }
}
