/*
 * Pairs a record id with a list of Feedback items; the constructor stores both references as
 * given, without copying, and the getters return them unchanged.
 */
package com.valneno.smileback.user.listen.event;

import com.valneno.smileback.user.listen.model.Feedback;

import java.util.List;

public class FeedbackEvent {

    private String mRecordId;
    private List<Feedback> mFeedbacks;

    public FeedbackEvent(String recordId, List<Feedback> feedbacks) {
        mRecordId = recordId;
        mFeedbacks = feedbacks;
    }

    public String getRecordId() {
        return mRecordId;
    }

    public List<Feedback> getFeedbacks() {
        return mFeedbacks;
    }
}
