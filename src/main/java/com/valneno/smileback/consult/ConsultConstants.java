/*
 * Static helpers that build relative site paths with fixed tracking query parameters: an expert's
 * card and post sections (taking an int id), counseling booking pages (taking a String id), and a
 * feedback form; the private constructor keeps the class from being instantiated.
 */
package com.valneno.smileback.consult;

/**
 * 咨询
 */
public class ConsultConstants {
    private ConsultConstants() {
        // No instance
    }

    // 直接拼接可得到下列链接：

    public static String card(int expertId) {
        return "/experts/" + expertId + "/card?utm_source=position&utm_medium=card";
    }

    public static String specialAll(int expertId) {
        // The fragment after "#" picks a section of the posts page, here the videos part; the
        // question and interview variants differ only in fragment and tracking parameters.
        return "/experts/" + expertId + "/posts?utm_source=position&utm_medium=post-more#videos";
    }

    public static String specialQuestion(int expertId) {
        return "/experts/" + expertId + "/posts?utm_source=position#questions";
    }

    public static String specialInterview(int expertId) {
        return "/experts/" + expertId + "/posts?utm_source=position#interviews";
    }

    public static String appointment(String expertId) {
        return "/counselings/new/" + expertId + "?utm_source=position&utm_medium=couseling-button";
    }

    public static String coordinate(String expertId) {
        // orderable_id is fixed at 0 here and in appointmentCoordinate, which differ only in
        // utm_medium.
        return "/counselings/new/" + expertId + "?orderable_id=0&utm_source=position&utm_medium=coordination-button";
    }

    public static String appointment(String expertId, int typeId, String orderableId) {
        // Example: appointment("7", 2, "5") gives
        // "/counselings/new/7?orderable_id=5&type_id=2&utm_source=position&utm_medium=couseling-time".
        return "/counselings/new/" + expertId + "?orderable_id=" + orderableId + "&type_id=" + typeId + "&utm_source=position&utm_medium=couseling-time";
    }

    public static String appointmentCoordinate(String expertId) {
        return "/counselings/new/" + expertId + "?orderable_id=0&utm_source=position&utm_medium=coordination-hint";
    }

    public static String feedbackMore() {
        return "/form_respondents/new?form_respondent[form_id]=1428&utm_source=position&utm_medium=more";
    }

}
