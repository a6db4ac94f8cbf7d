/*
 * The home page response: login flag, search hint word and the ordered feed sections.
 */
package com.valneno.smileback.home.model;

import java.util.List;

public class HomeData {

    public boolean isLogin;

    public String searchWord;

    public List<HomeBlock> list;
}
