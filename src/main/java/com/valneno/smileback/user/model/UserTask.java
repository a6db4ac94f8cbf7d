/*
 * Plain data holder for a task's texts, links and meta item list.
 */
package com.valneno.smileback.user.model;

import java.util.List;

public class UserTask {

    public String title;
    public String text;
    public String icon;
    public String image;
    public String link;
    public List<UserTaskItem> meta;
}
