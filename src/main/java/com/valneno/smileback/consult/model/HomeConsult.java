/*
 * Holds the consult home page answer as objects. The top level and the expert tabs use public
 * fields, and the nested sections use private fields with getters. Field names match the answer's
 * snake_case keys. Each TabExpertsBean also carries two transient fields that the screen fills
 * later: the experts' reservation status and whether a location request is still needed. Because
 * they are transient, Java serialization skips them, and so does Gson by default.
 */
package com.valneno.smileback.consult.model;

import com.valneno.smileback.main.share.ShareData;

import java.util.List;
import java.util.Map;

/**
 * The consult home page: head image, guide, filter entries, banner, featured experts, expert tabs
 * and the posts/classes footer.
 */
public class HomeConsult {

    public ShareData share;
    public String head_image;
    public FirstBean first;
    public SecondBean second;
    public List<BannerBean> banner;
    public TabExpertsBean featured_experts;
    /**
     * Each element is one tab, and featured_experts uses the same shape for a single block.
     */
    public List<TabExpertsBean> expert_list;
    public List<PostsBean> posts;
    public List<WxclassBean> wxclass;

    /**
     * Like SecondBean, BannerBean, PostsBean and WxclassBean, it has private fields and only
     * getters, so code outside the class can read these values but not change them.
     */
    public static class FirstBean {
        private String title;
        private String link;
        private List<String> text_carousel;

        public String getTitle() {
            return title;
        }

        public String getLink() {
            return link;
        }

        public List<String> getText_carousel() {
            return text_carousel;
        }
    }

    /**
     * A top block with a title and a text, above a list of entries that each have their own text,
     * icon and link.
     */
    public static class SecondBean {
        private TopBean top;
        private List<BelowBean> below;

        public TopBean getTop() {
            return top;
        }

        public List<BelowBean> getBelow() {
            return below;
        }

        public static class TopBean {
            private String title;
            private String text;

            public String getTitle() {
                return title;
            }

            public String getText() {
                return text;
            }
        }

        public static class BelowBean {
            private String text;
            private String icon;
            private String link;

            public String getText() {
                return text;
            }

            public String getIcon() {
                return icon;
            }

            public String getLink() {
                return link;
            }
        }
    }

    public static class BannerBean {
        private String image;
        private String link;

        public String getImage() {
            return image;
        }

        public String getLink() {
            return link;
        }
    }

    /**
     * One tab of experts. The tab of type "local" lists experts near the user and is filled from a
     * location request, so it starts with needRequest set.
     */
    public static class TabExpertsBean {
        public String title;
        public String text;
        public String link;
        public String type;
        public List<ConsultItem> experts;
        /**
         * Reservation status of the experts, requested after the list is shown and kept here.
         */
        public transient Map<String, ConsultItem.Status> status;
        /**
         * Not read from the answer: the initializer sets it to true on every tab, not only on the
         * local one.
         */
        public transient boolean needRequest = true;

        public boolean isLocal() {
            // The constant is compared first, so a null type gives false instead of throwing.
            return "local".equals(type);
        }
    }

    public static class PostsBean {
        private String title;
        private String image;
        private String link;
        private String expert_name;
        private String expert_ttle;

        public String getTitle() {
            return title;
        }

        public String getImage() {
            return image;
        }

        public String getLink() {
            return link;
        }

        public String getExpert_name() {
            return expert_name;
        }

        public String getExpert_ttle() {
            return expert_ttle;
        }
    }

    /**
     * It has the same fields and getters as PostsBean but is a separate type, so code written for
     * one does not accept the other.
     */
    public static class WxclassBean {
        private String title;
        private String image;
        private String link;
        private String expert_name;
        private String expert_ttle;

        public String getTitle() {
            return title;
        }

        public String getImage() {
            return image;
        }

        public String getLink() {
            return link;
        }

        public String getExpert_name() {
            return expert_name;
        }

        public String getExpert_ttle() {
            return expert_ttle;
        }
    }
}
