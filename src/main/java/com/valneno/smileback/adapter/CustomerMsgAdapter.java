/*
 * Feeds a RecyclerView with chat messages kept in one internal list. Messages whose type is 0 get
 * a right-side holder, and all others get a left-side holder. Callers can replace the list with
 * setMessageList, prepend a batch with addMessageList, or append one message with addMessage. None
 * of these methods notify the RecyclerView, so the caller must trigger a refresh afterwards. On
 * bind, each holder gets its message and is told whether to show a timestamp, which appears on the
 * first row and wherever more than ten minutes separate a message from the one before it.
 */
package com.valneno.smileback.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.valneno.smileback.bean.ChatMsgBean;
import com.valneno.smileback.viewholder.BaseViewMsgHolder;
import com.valneno.smileback.viewholder.LeftMsgHolder;
import com.valneno.smileback.viewholder.RightMsgHolder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CustomerMsgAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final int ITEM_LEFT_TEXT = 0;
    private final int ITEM_RIGHT_TEXT = 1;
    /**
     * Ten minutes in milliseconds: 10 × 60 × 1000 = 600000.
     */
    private final long TIME_INTERVAL = 10 * 60 * 1000;
    private List<ChatMsgBean> messageList;

    public CustomerMsgAdapter() {
        this.messageList = new ArrayList<>();
    }

    /**
     * Copies the items into the adapter's own list rather than keeping the caller's list; a null
     * argument just empties it.
     */
    public void setMessageList(List<ChatMsgBean> messageList) {
        this.messageList.clear();
        if (messageList != null) {
            this.messageList.addAll(messageList);
        }
    }

    /**
     * Inserts the whole batch at index 0, ahead of existing messages, keeping the batch's order; a
     * null list throws NullPointerException.
     */
    public void addMessageList(List<ChatMsgBean> messageList) {
        this.messageList.addAll(0, messageList);
    }

    public void addMessage(ChatMsgBean chatMsgBean) {
        this.messageList.addAll(Arrays.asList(chatMsgBean));
    }

    /**
     * Returns the message at index 0, or null when the list is empty.
     */
    public ChatMsgBean getFirstMessage() {
        if (messageList != null && messageList.size() > 0) {
            return messageList.get(0);
        }
        return null;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any view type other than the two constants yields null.
        if (viewType == ITEM_LEFT_TEXT)
            return new LeftMsgHolder(parent.getContext(), parent);
        else if (viewType == ITEM_RIGHT_TEXT)
            return new RightMsgHolder(parent.getContext(), parent);
        else
            return null;
    }

    /**
     * The cast assumes every holder built by onCreateViewHolder extends BaseViewMsgHolder.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((BaseViewMsgHolder) holder).bindData(messageList.get(position));

        if (holder instanceof LeftMsgHolder) {
            ((LeftMsgHolder) holder).showTimeView(shouldShowTime(position));
        } else if (holder instanceof RightMsgHolder) {
            ((RightMsgHolder) holder).showTimeView(shouldShowTime(position));
        }

    }

    @Override
    public int getItemViewType(int position) {
        ChatMsgBean chatMsgBean = messageList.get(position);

        if (chatMsgBean.getMsgType() == 0)
            return ITEM_RIGHT_TEXT;

        return ITEM_LEFT_TEXT;
    }

    @Override
    public int getItemCount() {
        return messageList.size();
    }

    /**
     * Example: previous message at 1000000 ms and current at 1600001 ms gives a gap of 600001,
     * which is over 600000, so true; a gap of exactly 600000 gives false.
     */
    private boolean shouldShowTime(int position) {
        boolean result;

        if (position == 0) {
            result = true;
        } else {
            long lastTime = messageList.get(position - 1).getDateTime();
            long curTime = messageList.get(position).getDateTime();

            result = ((curTime - lastTime) > TIME_INTERVAL);
        }

        return result;
    }
}
