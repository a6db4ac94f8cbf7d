/*
 * Binds chat message items to one of several row layouts chosen by item type, and routes taps back
 * to a host through MsgDelegate. convert fills the views for each type, picking left or right
 * variants by whether the sender is the current user. It then applies shared avatar, timestamp and
 * rich-text handling to whichever views the type branch selected. Rich text is built by
 * handleContent with MsgTextSpan for links, phone numbers and mail. Menu rows use a nested
 * MsgDetailMenuAdapter whose clicks return through onItemClick, and radio buttons encode their row
 * and index in a view tag that onClick parses.
 */
package com.valneno.smileback.user.msg.detail;

import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.flexbox.FlexboxLayout;
import com.valneno.smileback.R;
import com.valneno.smileback.app.AppContext;
import com.valneno.smileback.common.UIUtils;
import com.valneno.smileback.common.net.JDXLClient;
import com.valneno.smileback.user.model.User;
import com.valneno.smileback.user.msg.detail.model.MsgItem;
import com.valneno.smileback.user.msg.detail.model.MsgItemAttributes;
import com.valneno.smileback.user.msg.detail.model.MsgItemContent;
import com.valneno.smileback.user.msg.detail.model.MsgItemNode;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

class MsgDetailAdapter extends BaseMultiItemQuickAdapter<MsgItem, BaseViewHolder> implements BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener, View.OnClickListener {
    /**
     * Receiver of content and button taps; it may be null, and every callback site in this adapter
     * checks it before calling.
     */
    MsgDetailAdapter.MsgDelegate delegate;
    /**
     * Widest an image bubble may be, in pixels; zero until the first image loads, then computed
     * once as screen width minus 126dp and kept for the adapter's lifetime.
     */
    private int maxWidth;
    MsgDetailAdapter() {
        // Starts with no data. The type codes registered below must match MsgItem.getItemType();
        // types 6, 10 and -102 share the empty layout, and -100 and -101 give loading and
        // buffering rows.
        super(null);
        addItemType(0, R.layout.msg_item_text);
        addItemType(1, R.layout.msg_item_image);
        addItemType(2, R.layout.msg_item_card);
        addItemType(3, R.layout.msg_item_announcement);
        addItemType(5, R.layout.msg_item_radio);
        addItemType(6, R.layout.msg_item_none);
        addItemType(7, R.layout.msg_item_article);
        addItemType(9, R.layout.msg_item_audio);
        addItemType(10, R.layout.msg_item_none);
        addItemType(11, R.layout.msg_item_menu);
        addItemType(-100, R.layout.msg_item_loading);
        addItemType(-101, R.layout.msg_item_buffering);
        addItemType(-102, R.layout.msg_item_none);
        // Image, article and card-detail child clicks arrive in onItemChildClick through this
        // listener.
        setOnItemChildClickListener(this);
    }

    @Override
    protected void convert(BaseViewHolder helper, MsgItem item) {
        boolean isSelf;

        MsgItemAttributes msg = item.attributes;

        User user = AppContext.getInstance().getCurrentUser();
        // With no signed-in user the row is left unbound, including avatar, time and content.
        if (user == null) {
            return;
        }
        // A message with an empty sender id is drawn as received, on the left side.
        if (TextUtils.isEmpty(msg.user_id)) {
            isSelf = false;
        } else {
            isSelf = msg.user_id.equals(user.id);
        }

        // Each type branch below assigns only the views its layout has; any left null are skipped
        // by the shared avatar, time and content steps after the branch.
        TextView contentTextView = null;
        ImageView avatarImageView = null;
        TextView timeTextView = null;
        if (item.getItemType() == 0) {

            // Both bubbles exist in the layout, and one is hidden explicitly because a recycled
            // holder may have shown the other side for a previous item.
            if (isSelf) {
                helper.getView(R.id.msg_text_left).setVisibility(View.GONE);
                helper.getView(R.id.msg_text_right).setVisibility(View.VISIBLE);

                avatarImageView = helper.getView(R.id.msg_text_right_avatar);
                timeTextView = helper.getView(R.id.msg_text_right_time);
                // On own messages the sending spinner is shown only while msgStatus is -1.
                contentTextView = helper.getView(R.id.msg_text_right_content);
                ((ProgressBar) helper.getView(R.id.msg_text_right_progress)).setVisibility(item.msgStatus == -1 ? View.VISIBLE : View.GONE);
            } else {
                helper.getView(R.id.msg_text_right).setVisibility(View.GONE);
                helper.getView(R.id.msg_text_left).setVisibility(View.VISIBLE);

                avatarImageView = helper.getView(R.id.msg_text_left_avatar);
                timeTextView = helper.getView(R.id.msg_text_left_time);
                contentTextView = helper.getView(R.id.msg_text_left_content);
            }

        } else if (item.getItemType() == 1) {

            ImageView imageView;
            if (isSelf) {
                helper.getView(R.id.msg_image_left).setVisibility(View.GONE);
                helper.getView(R.id.msg_image_right).setVisibility(View.VISIBLE);

                avatarImageView = helper.getView(R.id.msg_image_right_avatar);
                timeTextView = helper.getView(R.id.msg_image_right_time);
                imageView = helper.getView(R.id.msg_image_right_content);
                ((ProgressBar) helper.getView(R.id.msg_image_right_progress)).setVisibility(item.msgStatus == -1 ? View.VISIBLE : View.GONE);
            } else {
                helper.getView(R.id.msg_image_right).setVisibility(View.GONE);
                helper.getView(R.id.msg_image_left).setVisibility(View.VISIBLE);

                avatarImageView = helper.getView(R.id.msg_image_left_avatar);
                timeTextView = helper.getView(R.id.msg_image_left_time);
                imageView = helper.getView(R.id.msg_image_left_content);
            }

            // Both image views get the listener because either side may be visible; taps reach
            // onItemChildClick as content taps.
            helper.addOnClickListener(R.id.msg_image_right_content);
            helper.addOnClickListener(R.id.msg_image_left_content);

            {
                // Prefer the local compressed image path when the content carries one, and fall
                // back to the server thumbnail URL.
                String url = msg.content != null ? msg.content.localCompressedImagePath : null;
                if (TextUtils.isEmpty(url)) {
                    url = JDXLClient.getImageURL(msg.image_thumbnail);
                }

                if (!TextUtils.isEmpty(url)) {
                    // A custom target is used rather than loading straight into the view so that
                    // the bubble's layout size can be set from the loaded drawable.
                    Glide.with(imageView.getContext()).load(url).apply(UIUtils.imageOptionsCorners).into(new CustomViewTarget<ImageView, Drawable>(imageView) {
                        @Override
                        protected void onResourceCleared(@Nullable Drawable placeholder) {
                            view.setImageDrawable(placeholder);
                        }

                        @Override
                        public void onLoadFailed(@Nullable Drawable errorDrawable) {
                            view.setImageDrawable(errorDrawable);
                        }

                        @Override
                        public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                            view.setImageDrawable(resource);

                            // 根据返回的尺寸调整本地尺寸，并用最大尺寸
                            ViewGroup.LayoutParams params = view.getLayoutParams();
                            if (maxWidth == 0) {
                                maxWidth = UIUtils.getScreenSize(view.getContext()).width - SizeUtils.dp2px(63f + 63);
                            }
                            // Width is capped at maxWidth and height scaled by the same factor.
                            // For example, maxWidth 702 and a 1000x800 drawable give factor 0.702
                            // and height 561.6, which are halved and cast to 351x280.
                            float width = Math.min(maxWidth, resource.getMinimumWidth());
                            float factor = width * 1f / resource.getMinimumWidth();
                            float height = factor * resource.getMinimumHeight();

                            // 计算压缩比（2）
                            width /= 2f;
                            height /= 2f;

                            // Layout params are reassigned only when the size differs, avoiding a
                            // relayout on rebinds.
                            if ((params.width != width) || params.height != height) {
                                params.width = (int) width;
                                params.height = (int) height;
                                view.setLayoutParams(params);
                            }
                        }
                    });
                } else {
                    // Without any URL the pending request is cancelled and the picture cleared, so
                    // a recycled view does not keep a previous item's image.
                    Glide.with(imageView.getContext()).clear(imageView);
                    imageView.setImageDrawable(null);
                }
            }

        } else if (item.getItemType() == 2) {

            helper.setText(R.id.msg_card_title, msg.title);
            helper.addOnClickListener(R.id.msg_card_detail);

            timeTextView = helper.getView(R.id.msg_item_time);
            contentTextView = helper.getView(R.id.msg_card_content);

            // The bottom bar's visibility follows whether the card has a link.
            helper.setGone(R.id.msg_item_card_bottom, !TextUtils.isEmpty(msg.link));

        } else if (item.getItemType() == 3) {

            contentTextView = helper.getView(R.id.msg_card_announcement);

        } else if (item.getItemType() == 5) {

            FlexboxLayout radioList = helper.getView(R.id.msg_radio_list);
            // Radio buttons are shown only when this row is the last in the list; on any earlier
            // row the whole list is gone.
            boolean shouldShow = helper.getAdapterPosition() == getData().size() - 1;
            radioList.setVisibility(shouldShow ? View.VISIBLE : View.GONE);
            if (shouldShow && (radioList.getTag() == null || !radioList.getTag().equals(msg.buttons))) {
                int radioListCount = (msg.buttons == null ? 0 : msg.buttons.size());
                // Reconciles the child count with the button count by removing from the end or
                // inflating new items, reusing existing children; a null button list empties it.
                while (radioList.getChildCount() != radioListCount) {
                    if (radioList.getChildCount() > radioListCount) {
                        radioList.removeViewAt(radioList.getChildCount() - 1);
                    } else {
                        radioList.addView(LayoutInflater.from(radioList.getContext()).inflate(R.layout.msg_item_radio_item, null));
                    }
                }

                for (int i = 0; i < radioListCount; i++) {
                    TextView itemTextView = radioList.getChildAt(i).findViewById(R.id.msg_radio_item);
                    // The tag encodes adapter position and button index, so row 4, button 1 gives
                    // "4_1", which onClick splits to find the button text.
                    itemTextView.setTag(helper.getAdapterPosition() + "_" + i);
                    itemTextView.setOnClickListener(this);

                    itemTextView.setText(msg.buttons.get(i));
                }
            }

        } else if (item.getItemType() == 7) {

            ImageView imageView = helper.getView(R.id.msg_article_image);
            String url = JDXLClient.getImageURL(msg.image_thumbnail);
            if (!TextUtils.isEmpty(url)) {
                Glide.with(imageView.getContext()).load(url).into(imageView);
            }

            helper.setText(R.id.msg_article_title, msg.title);

            avatarImageView = helper.getView(R.id.msg_item_avatar);
            timeTextView = helper.getView(R.id.msg_item_time);
            contentTextView = helper.getView(R.id.msg_article_content);

            helper.addOnClickListener(R.id.msg_article_container);

        } else if (item.getItemType() == 11) {

            RecyclerView menuRecyclerView = helper.getView(R.id.msg_menu_content);
            // The nested list's layout manager and adapter are created once per holder and reused
            // on rebinding; setMsg then swaps in this item's buttons.
            if (menuRecyclerView.getLayoutManager() == null) {
                menuRecyclerView.setLayoutManager(new LinearLayoutManager(menuRecyclerView.getContext()));
            }
            MsgDetailMenuAdapter menuAdapter;
            if (menuRecyclerView.getAdapter() == null) {
                menuAdapter = new MsgDetailMenuAdapter();
                // Menu taps come back to onItemClick, which tells them apart from this adapter's
                // own clicks by adapter type.
                menuAdapter.setOnItemClickListener(this);
                menuAdapter.bindToRecyclerView(menuRecyclerView);
            } else {
                menuAdapter = (MsgDetailMenuAdapter) menuRecyclerView.getAdapter();
            }
            menuAdapter.setMsg(item);

            avatarImageView = helper.getView(R.id.msg_item_avatar);
            timeTextView = helper.getView(R.id.msg_item_time);

        }

        // Shared steps for all types: the avatar is loaded only where the branch picked an avatar
        // view and a URL exists, and time is set only when a time view was picked.
        String avatar = JDXLClient.getImageURL(msg.user.avatar);
        if (avatarImageView != null && !TextUtils.isEmpty(avatar)) {
            Glide.with(avatarImageView.getContext()).load(avatar).apply(UIUtils.imageOptionsCircle).into(avatarImageView);
        }

        if (timeTextView != null) {
            timeTextView.setText(formatTime(item.attributes.created_at));
        }

        // handleContent returns at once for a null view, so types without a content view pass
        // through.
        handleContent(contentTextView, item.attributes.content);
    }

    /**
     * created_at is in seconds and is scaled to milliseconds for Date; the pattern gives
     * year/month/day and 24-hour hours:minutes.
     */
    private String formatTime(long timestamp) {
        return new SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.CHINA).format(new Date(timestamp * 1000L));
    }

    /**
     * Concatenates content nodes into one spannable string and shows the view, or hides the view
     * when content is null.
     */
    private void handleContent(TextView textView, MsgItemContent content) {
        if (textView == null) {
            return;
        }

        if (content != null) {

            SpannableStringBuilder sb = new SpannableStringBuilder();
            for (MsgItemNode node : content.nodes) {
                // Line-break nodes have their text replaced by a newline in place, so the node
                // object itself is changed.
                if (node.type.equals(MsgItemNode.TYPE_BR)) {
                    node.content = "\n";
                }

                // Each node's range is recorded before appending. Text "Hi " followed by link
                // "site" gives "Hi site" with the link span covering 3 to 7.
                int start = sb.length();
                int end = sb.length() + node.content.length();
                sb.append(node.content);

                if (node.type.equals(MsgItemNode.TYPE_LINK) || node.type.equals(MsgItemNode.TYPE_TEL) || node.type.equals(MsgItemNode.TYPE_MAIL)) {
                    sb.setSpan(new MsgTextSpan(node), start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                }
            }

            // LinkMovementMethod is what lets taps reach the ClickableSpan; without it
            // MsgTextSpan.onClick would not fire.
            textView.setMovementMethod(LinkMovementMethod.getInstance());
            textView.setText(sb);

            textView.setVisibility(View.VISIBLE);
        } else {
            textView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Only the nested menu adapter's item clicks are handled here. The tapped button string is
        // passed with the menu's message to onItemTap, and empty strings are ignored.
        if (adapter instanceof MsgDetailMenuAdapter) {
            MsgDetailMenuAdapter menuAdapter = ((MsgDetailMenuAdapter) adapter);
            String text = menuAdapter.getItem(position);
            if (this.delegate != null && !TextUtils.isEmpty(text)) {
                this.delegate.onItemTap(menuAdapter.getMsg(), text);
            }
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The four content views share one action: the tapped row's item goes to onContentTap.
        if (adapter == this) {
            switch (view.getId()) {
                case R.id.msg_image_left_content:
                case R.id.msg_image_right_content:
                case R.id.msg_article_container:
                case R.id.msg_card_detail:
                    if (this.delegate != null) {
                        this.delegate.onContentTap(this.getItem(position));
                    }
                    break;
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.msg_radio_item) {
            // The tag written during binding is split back into adapter position and button index.
            // Both are bounds-checked because the data or buttons can change after binding.
            String[] split = ((String) v.getTag()).split("_");
            int position = Integer.parseInt(split[0]);
            int pathPostion = Integer.parseInt(split[1]);
            if (position >= getData().size()) {
                // Every exit path reports the click to the analytics helper.
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }

            MsgItem item = getData().get(position);
            MsgItemAttributes msg = item.attributes;
            if (msg.buttons == null || pathPostion >= msg.buttons.size()) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }

            if (this.delegate != null) {
                this.delegate.onItemTap(item, msg.buttons.get(pathPostion));
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Callbacks the hosting screen implements; itemTag carries the tapped button or menu string.
     */
    public interface MsgDelegate {
        void onContentTap(MsgItem msg);

        void onContentLongTap(MsgItem content);

        void onItemTap(MsgItem content, Object itemTag);
    }
}
