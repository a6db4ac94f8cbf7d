package com.valneno.smileback.user.model;

public class UserData {

    /**
     * The signed-in user; null or without an id when nobody is signed in.
     */
    public User user;

    public UserTask todo;

}
