/*
 * Holds a title, modal text, a modal button label and a link, with no logic.
 */
package com.valneno.smileback.consult.model;

public class ConsultFloat {

    public String title;
    public String modal_text;
    public String modal_button;
    public String link;

}
