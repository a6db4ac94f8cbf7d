/*
 * Holds a single integer count as a plain data object.
 */
package com.valneno.smileback.user.listen.model;

public class ExamCount {
    public int count;
}
