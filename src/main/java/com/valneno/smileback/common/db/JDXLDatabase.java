/*
 * Holds the database name and its current schema version number.
 */
package com.valneno.smileback.common.db;

/**
 * 数据库
 */
public class JDXLDatabase {

    public static final String NAME = "jdxl";
    public static final int VERSION = 7;
}
