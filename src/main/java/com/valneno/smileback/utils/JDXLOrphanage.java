package com.valneno.smileback.utils;

/**
 * Desc :临时Shoe box
 */

public class JDXLOrphanage {
    //显示数据
    public static String sShowJson;
    //隐藏数据
    public static String sHideJson;
}
