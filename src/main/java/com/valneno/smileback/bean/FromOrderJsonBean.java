/*
 * Order data with snake_case fields for the target user id, orderable id, counseling type, a promo
 * code token and a list of form answers. Every id and value is held as a String, and each field is
 * reached through a plain getter and setter pair.
 */
package com.valneno.smileback.bean;

import java.util.List;

public class FromOrderJsonBean {
    /**
     * Ids are Strings, not numbers, so a value such as "42" passes through exactly as set, with no
     * parsing or validation.
     */
    String to_user_id;

    public String getTo_user_id() {
        return to_user_id;
    }

    public void setTo_user_id(String to_user_id) {
        this.to_user_id = to_user_id;
    }

    public String getOrderable_id() {
        return orderable_id;
    }

    public void setOrderable_id(String orderable_id) {
        this.orderable_id = orderable_id;
    }

    public String getCounseling_type() {
        return counseling_type;
    }

    public void setCounseling_type(String counseling_type) {
        this.counseling_type = counseling_type;
    }

    String orderable_id;
    String counseling_type;
    /**
     * Null until set; nothing here checks it or fills it in.
     */
    String promo_code_token;

    public String getPromo_code_token() {
        return promo_code_token;
    }

    public void setPromo_code_token(String promo_code_token) {
        this.promo_code_token = promo_code_token;
    }

    public List<FormRespondent> getForm_respondent() {
        return form_respondent;
    }

    public void setForm_respondent(List<FormRespondent> form_respondent) {
        this.form_respondent = form_respondent;
    }

    /**
     * Declared after its accessors. The list reference is stored directly, so adding answers to
     * the caller's list after setForm_respondent also changes this bean's list.
     */
    List<FormRespondent> form_respondent;

    /**
     * Static nested class, so it can be created without an outer instance. Each instance pairs a
     * control id with the value entered for it, both held as Strings.
     */
    public static class FormRespondent {
        String control_id;
        String control_value;

        public String getControl_id() {
            return control_id;
        }

        public void setControl_id(String control_id) {
            this.control_id = control_id;
        }

        public String getControl_value() {
            return control_value;
        }

        public void setControl_value(String control_value) {
            this.control_value = control_value;
        }
    }
}
