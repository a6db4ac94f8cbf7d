package com.valneno.smileback.user.model;

public class UserData {

    public UserTask todo;

}
