/*
 * Carries the tab list and an optional alert with its buttons for the listen screen.
 */
package com.valneno.smileback.user.listen.model;

import java.util.List;

public class ListenTabBean {
    public AlertBean alert;
    public List<TabBean> list;

    /**
     * Builds a fallback tab with value 1, leaving every text field null.
     */
    public static TabBean defaultTab() {
        TabBean tabBean = new TabBean();
        tabBean.value = 1;
        return tabBean;
    }

    public static class AlertBean {
        public int alertId;
        public String title;
        public String content;

        public List<ButtonBean> buttons;

        public static class ButtonBean {
            public String title;
            public int target;
        }


    }

    public static class TabBean {
        public int value;
        public String title;
        public String des;

        public String alertTitle;
        public String alertDes;

    }

}
