/*
 * Serializable wrapper around a single SessionBean; serializing it needs the session, when
 * non-null, to be serializable as well.
 */
package com.valneno.smileback.bean;

import java.io.Serializable;

public class MetaBean implements Serializable{
    private SessionBean session;

    public SessionBean getSession() {
        return session;
    }

    public void setSession(SessionBean session) {
        this.session = session;
    }
}
