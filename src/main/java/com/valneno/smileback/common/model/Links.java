package com.valneno.smileback.common.model;

/**
 * The links block of a Ruby API answer (JSON:API): the resource itself and, for lists, the
 * neighbouring pages; absent ones stay null.
 */
public class Links {

    public String self;
    public String first;
    public String prev;
    public String next;
    public String last;

}
