/*
 * Holds one expert's full profile as parsed from JSON. The public snake_case fields match the JSON
 * keys, and nested static bean classes hold share data, avatar, experience hours, issue counts,
 * videos, answers, lectures, titles and the annual audit. Only ExpertTitleBean has logic, four
 * checks on its value string; the rest is plain data. Renaming a field changes which JSON key it
 * binds to unless an annotation pins the key.
 */
package com.valneno.smileback.consult.model;

import com.google.gson.annotations.SerializedName;
import com.valneno.module.consult.detail.bean.JDConsultantNoticeData;

import java.util.List;

public class ConsultDetail {

    public int id;
    public ShareBean share;
    public AvatarBean avatar;
    public String realname;
    public String location;
    public List<String> direction;
    public String counseling_time;
    public List<String> crowds;
    public List<String> work_process;
    public List<String> special_price;
    public List<String> summary;
    public List<String> certificate;
    public ExperienceBean experience;
    public IssuesBean issues;
    public List<ShortTermJobBean> short_term_job;
    public List<String> education_history;
    public AnnualAuditBean annual_audit;
    public ExpertTitleBean expert_title;
    public List<InterviewBean> interview;
    public VideosBean videos;
    public CounselingTypeBean counseling_type;
    public AnswersBean answers;
    public LecturesBean lectures;
    public String total_family_counseling;
    public String total_individual_counseling;
    public String faq4;
    public long enter_date;
    public int valid_code;
    public JDConsultantNoticeData expertBean;

    public List<List<String>> cities;
    public List<TagBean> tag;
    /**
     * training_history and training share TrainingHistoryBean, so both hold item and date pairs.
     */
    public List<TrainingHistoryBean> training_history;
    public List<TrainingHistoryBean> training;
    public List<PhotosBean> photos;
    public List<String> books;

    public static class TagBean{
        public String key;
        public String value;
    }

    /**
     * Same shape as TrainingHistoryBean, item plus date, but a separate type, so changing one
     * leaves the other as it is.
     */
    public static class ShortTermJobBean{
        public String item;
        public String date;
    }

    public static class TrainingHistoryBean{
        public String item;
        public String date;
    }

    public static class PhotosBean{
        public String image;
        public String thumb_image;
    }

    public static class InterviewBean {
        public String question;
        public String answer;
    }

    /**
     * size is parsed as its own field and is not computed from values.
     */
    public static class AnswersBean {
        public int size;
        public List<ValuesBeanXXXX> values;

        public static class ValuesBeanXXXX {
            public int votes;
            public String question_answer;
            public String question_summary;
            public String question_title;
            public String url;
        }
    }

    public static class VideosBean {
        public int size;
        public List<ValuesBeanXXX> values;

        public static class ValuesBeanXXX {
            public int type_id;
            public String title;
            public String id;
            public int view_count;
            public int vote_count;
            public String summary;
            public String url;
            public String thumb_image;
        }
    }

    public static class ShareBean {
        public String title;
        public String image;
        public String weibo_share_text;
        public String link;
        public String content;
        public String channel;
        public boolean obtain_coupon;
    }

    /**
     * Hours come in two shapes: values groups label/hours pairs under a key, while
     * enter_experiences is a flat list of the same pairs.
     */
    public static class ExperienceBean {
        public String tip;
        public List<ValuesBeanXX> values;
        public List<EnterExperiencesBean> enter_experiences;

        public static class EnterExperiencesBean {
            public String label;
            public String hours;
        }

        public static class ValuesBeanXX {
            public String key;
            public List<ValuesBeanX> values;

            /**
             * Same fields as EnterExperiencesBean, but a distinct type nested one level deeper
             * under a keyed group.
             */
            public static class ValuesBeanX {
                public String label;
                public String hours;
            }
        }
    }

    public static class AvatarBean {
        public String url;
        public String thumb_url;
    }

    /**
     * code is a list of integers here, while ConsultDetailStatus.CounselingTypeBean holds its
     * codes in an int array.
     */
    public static class CounselingTypeBean {
        public String full;
        /**
         * short is a Java keyword, so the field is named shortX and the annotation binds it to the
         * JSON key "short".
         */
        @SerializedName("short")
        public String shortX;
        public List<Integer> code;

    }

    /**
     * Per-kind counts sit beside one mixed items list whose entries are tagged by their type
     * string; the counts are parsed, not derived from items.
     */
    public static class IssuesBean {
        public int questions_num;
        public int interviews_num;
        public int articles_num;
        public int lectures_num;
        public int videos_num;
        public List<ItemsBean> items;

        public static class ItemsBean {
            public int id;
            public String type;
            public String title;
            public String image;
            public String url;
        }
    }

    public static class LecturesBean {
        public int size;
        public List<ValuesBean> values;

        public static class ValuesBean {
            public String id;
            public String summary;
            public String thumb_image;
            public String title;
            public int type_id;
            public String url;
            public int view_count;
            public int vote_count;
        }
    }

    public static class ExpertTitleBean {

        public String value;
        public String label;

        /**
         * Each check calls equals on the literal, so a null value makes every check return false
         * rather than throw. At most one check can be true. The strings are the same as
         * ConsultItem's TYPE_ constants.
         */
        public boolean isStudentExpert(){
            return "student_expert".equals(value);
        }
        public boolean isLearnerExpert(){
            return "learner_expert".equals(value);
        }
        public boolean isJuniorExpert(){
            return "junior_expert".equals(value);
        }
        public boolean isSuperiorExpert(){
            return "superior_expert".equals(value);
        }

    }

    public static class AnnualAuditBean {
        public String year;
        public List<String> material;
    }
}
