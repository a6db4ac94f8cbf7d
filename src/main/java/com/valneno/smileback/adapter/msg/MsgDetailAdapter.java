/*
 * Renders a chat conversation as a RecyclerView list with five row kinds, chosen by each message's
 * type_id: text (0), image (1), card (2), announcement (3), and an invisible row for any other id.
 * getItemViewType and onCreateViewHolder turn the id into a holder, and convert fills that holder.
 * Messages whose user_id differs from the id given through setUserId go on the left. The user's
 * own messages go on the right with their send status and a retry action, and local-only images
 * are uploaded to UpYun from here. handleContent turns rich content nodes into one string with
 * clickable link, mail and phone spans. Results leave the adapter as EventBus events that other
 * code handles to send, resend or reconnect.
 */
package com.valneno.smileback.adapter.msg;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.valneno.smileback.JDXLClient;
import com.valneno.smileback.JDXLConstant;
import com.valneno.smileback.R;
import com.valneno.smileback.activity.message.ImgFullscreenActivity;
import com.valneno.smileback.activity.web.WebDetailActivity;
import com.valneno.smileback.adapter.base.BaseLoadMoreAdapter;
import com.valneno.smileback.bean.msg.MsgDetailBean;
import com.valneno.smileback.bean.msg.TextMessageTypeBean;
import com.valneno.smileback.bean.msg.UpYunResultBean;
import com.valneno.smileback.event.msg.ReconnectChatEvent;
import com.valneno.smileback.event.msg.ResendMsgEvent;
import com.valneno.smileback.event.msg.SendImgMsgEvent;
import com.valneno.smileback.event.msg.ShowDialogEvent;
import com.valneno.smileback.utils.JDXLToastUtils;
import com.valneno.smileback.utils.TimeUtils;
import com.valneno.smileback.views.ImgViewFresco;
import com.valneno.smileback.views.recycler.BaseViewHolder;
import com.upyun.library.common.UploadEngine;
import com.upyun.library.listener.UpCompleteListener;
import com.upyun.library.listener.UpProgressListener;
import com.upyun.library.utils.UpYunUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

/**
 * Items are MsgDetailBean.DataBean objects kept by the base class in mDataList. Call setUserId and
 * setConversationUserID before items are bound, because the left/right split and the upload save
 * keys read them.
 */
public class MsgDetailAdapter extends BaseLoadMoreAdapter<MsgDetailBean.DataBean, BaseViewHolder> {
    /**
     * Current user's id. A message whose user_id equals it is drawn on the right side with send
     * status. While it is null, equals never matches, so every message goes left.
     */
    private String userId;
    /**
     * Used only as the prefix of upload save keys in getSavePath. If it is unset, the keys start
     * with "null_".
     */
    private String conversationUserID;
    /**
     * Messages whose image upload is running or done, so a rebind on any holder starts none again.
     */
    private final Set<Object> uploading = new HashSet<>();

    public MsgDetailAdapter(Context context) {
        super(context);
    }

    /**
     * viewType comes from getItemViewType, so only 0 to 3 and -2 arrive here. -2, and any other
     * value, falls to the invisible holder. Each layout is inflated with attachToRoot false
     * because RecyclerView attaches item views itself.
     */
    @SuppressWarnings("ConstantConditions")
    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder holder;
        switch (viewType) {
            case 0:
                holder = new TextItemHolder(LayoutInflater.from(parent.getContext()).inflate(
                        R.layout.item_msg_detail_text_0, parent, false));
                break;
            case 1:
                holder = new ImageItemHolder(LayoutInflater.from(parent.getContext()).inflate(
                        R.layout.item_msg_detail_image_1, parent, false));
                break;
            case 2:
                holder = new CardItemHolder(LayoutInflater.from(parent.getContext()).inflate(
                        R.layout.item_msg_detail_card_2, parent, false));
                break;
            case 3:
                holder = new AnnouncementItemHolder(LayoutInflater.from(parent.getContext()).inflate(
                        R.layout.item_msg_detail_announcement_3, parent, false));
                break;
            default:
                holder = new InvisibleItemHolder(LayoutInflater.from(parent.getContext()).inflate(
                        R.layout.item_invisible_rv, parent, false));
                break;
        }
        return holder;
    }

    /**
     * The cast in each branch holds only because getItemViewType mapped this same type_id when the
     * holder was created. A type_id that changed after that point would throw ClassCastException.
     * Ids outside 0 to 3 leave the holder untouched.
     */
    @Override
    protected void convert(final BaseViewHolder holder, final MsgDetailBean.DataBean item) {
        if (item.getAttributes().getType_id() == 2) {
//卡片消息
            CardItemHolder cardItemHolder = (CardItemHolder) holder;
            // Cards have a single layout with no left or right side, so only the time, title,
            // content and link are set.
            setMessageTime(item.getAttributes().getCreated_at(), cardItemHolder.msgTimeTv);
            controlCard(item.getAttributes().getTitle(), item.getAttributes().getContent(),
                    cardItemHolder.msgDetailCardTitleTv, cardItemHolder.msgDetailCardContentTv);
            // Without a link, the divider and the link label are hidden and the click listener is
            // removed. The reset matters because a recycled card holder may still carry the
            // previous card's listener.
            if (item.getAttributes().getLink() == null) {
                cardItemHolder.msgCardDivider.setVisibility(View.GONE);
                cardItemHolder.msgDetailCardLinkTv.setVisibility(View.GONE);
                cardItemHolder.msgCardRootView.setOnClickListener(null);
            } else {
                cardItemHolder.msgDetailCardLinkTv.setVisibility(View.VISIBLE);
                cardItemHolder.msgCardDivider.setVisibility(View.VISIBLE);
                cardItemHolder.msgCardRootView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // String.valueOf turns the link object into text. openWebDetail then
                        // decides whether to open it or to show an invalid-link toast.
                        openWebDetail(String.valueOf(item.getAttributes().getLink()));
                    }
                });
            }
        } else if (item.getAttributes().getType_id() == 0) {
//文字消息
            TextItemHolder textItemHolder = (TextItemHolder) holder;
            // A text message with no user_id draws nothing, so the holder keeps whatever it showed
            // when it was last bound.
            if (item.getAttributes().getUser_id() != null) {
                if (!item.getAttributes().getUser_id().equals(getUserId())) {
//左侧
                    textItemHolder.rightTextContainer.setVisibility(View.GONE);
                    textItemHolder.leftTextContainer.setVisibility(View.VISIBLE);
                    textItemHolder.leftAvatarIvf.setImageURI(
                            item.getAttributes().getUser().getAvatar().contains("http") ?
                                    item.getAttributes().getUser().getAvatar() :
                                    "https:" + item.getAttributes().getUser().getAvatar());
                    // The left side sets no retry state, because retryIv and retryingIndicator
                    // belong to the right container, which is hidden here.
                    setMessageTime(item.getAttributes().getCreated_at(), textItemHolder.leftTimeTv);
                    handleContent(textItemHolder.msgLeftTextContentTv, item.getAttributes().getContent());
                } else {
//右侧
                    textItemHolder.leftTextContainer.setVisibility(View.GONE);
                    textItemHolder.rightTextContainer.setVisibility(View.VISIBLE);
                    textItemHolder.rightAvatarIvf.setImageURI(
                            item.getAttributes().getUser().getAvatar().contains("http") ?
                                    item.getAttributes().getUser().getAvatar() :
                                    "https:" + item.getAttributes().getUser().getAvatar());
                    setMessageTime(item.getAttributes().getCreated_at(), textItemHolder.rightTimeTv);
                    handleContent(textItemHolder.msgRightTextContentTv, item.getAttributes().getContent());
//消息状态
                    if (item.getMsgStatus() == JDXLConstant.MSG_SENDING) {
                        // While a message is sending, the spinner shows and the retry icon hides.
                        // After a failure this is reversed, and any other status hides both.
                        // INVISIBLE rather than GONE keeps their layout space as the status
                        // changes.
                        textItemHolder.retryIv.setVisibility(View.INVISIBLE);
                        textItemHolder.retryingIndicator.setVisibility(View.VISIBLE);
                    } else if (item.getMsgStatus() == JDXLConstant.MSG_SEND_FAIL) {
                        textItemHolder.retryIv.setVisibility(View.VISIBLE);
                        textItemHolder.retryingIndicator.setVisibility(View.INVISIBLE);
                    } else {
                        textItemHolder.retryIv.setVisibility(View.INVISIBLE);
                        textItemHolder.retryingIndicator.setVisibility(View.INVISIBLE);
                    }
//失败的时候
                    textItemHolder.retryIv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The listener is attached whatever the status is, but the user can
                            // reach it only while the retry icon is visible, which happens after a
                            // failure. The negative button closes the dialog and does nothing
                            // else.
                            new AlertDialog.Builder(mContext)
                                    .setMessage("发送失败，重新发送该消息？")
                                    .setCancelable(true)
                                    .setPositiveButton("重发", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialogInterface, int i) {
                                            // ReconnectChatEvent is posted before ResendMsgEvent.
                                            // The resend event carries only the text of the first
                                            // content node, together with the message id.
                                            EventBus.getDefault().post(new ReconnectChatEvent());
                                            EventBus.getDefault().post(new ResendMsgEvent(
                                                    item.getAttributes().getContent().getNodes().get(0).getContent(),
                                                    item.getId()));
                                        }
                                    })
                                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialogInterface, int i) {
                                        }
                                    })
                                    .show();
                        }
                    });
                }
            }
        } else if (item.getAttributes().getType_id() == 1) {
//图片消息
            final ImageItemHolder imageItemHolder = (ImageItemHolder) holder;
            // Unlike the text branch, there is no user_id null check before the side is chosen.
            if (!item.getAttributes().getUser_id().equals(getUserId())) {
//左侧
                imageItemHolder.rightImageContainer.setVisibility(View.GONE);
                imageItemHolder.leftImageContainer.setVisibility(View.VISIBLE);
                // The left thumbnail is set only when present, so a null thumbnail leaves the
                // ImgViewFresco showing what it had before.
                if (item.getAttributes().getImage_thumbnail() != null) {
                    imageItemHolder.leftImageIvf.setImageURI(item.getAttributes().getImage_thumbnail().contains("http") ?
                            item.getAttributes().getImage_thumbnail() :
                            "https:" + item.getAttributes().getImage_thumbnail());
                }
                imageItemHolder.leftAvatarIvf.setImageURI(item.getAttributes().getUser().getAvatar().contains("http") ?
                        item.getAttributes().getUser().getAvatar() :
                        "https:" + item.getAttributes().getUser().getAvatar());
                setMessageTime(item.getAttributes().getCreated_at(), imageItemHolder.leftTimeTv);
                imageItemHolder.leftImageIvf.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping opens full screen only when the first node's content is
                        // non-empty. That content goes in as the full image address, and the
                        // thumbnail goes in as the first address, or as null when the message has
                        // none.
                        if (!TextUtils.isEmpty(item.getAttributes().getContent().getNodes().get(0).getContent())) {
                            mContext.startActivity(ImgFullscreenActivity.createIntent(
                                    mContext,
                                    item.getAttributes().getImage_thumbnail() == null ? null :
                                    item.getAttributes().getImage_thumbnail().contains("http") ?
                                            item.getAttributes().getImage_thumbnail() :
                                            "https:" + item.getAttributes().getImage_thumbnail(),
                                    item.getAttributes().getContent().getNodes().get(0).getContent().contains("http") ?
                                            item.getAttributes().getContent().getNodes().get(0).getContent() :
                                            "https:" + item.getAttributes().getContent().getNodes().get(0).getContent()));
                        }
                    }
                });
                imageItemHolder.leftImageIvf.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View view) {
                        // A long press passes the first node's content to ShowDialogEvent.
                        // Returning true consumes the press, so the tap listener above does not
                        // also fire.
                        EventBus.getDefault().post(new ShowDialogEvent(item.getAttributes().getContent().getNodes().get(0).getContent()));
                        return true;
                    }
                });
            } else {
//右侧
                imageItemHolder.leftImageContainer.setVisibility(View.GONE);
                imageItemHolder.rightImageContainer.setVisibility(View.VISIBLE);
                // Marks the message this holder shows, so an upload updates only its own rows. A
                // holder recycled from another message drops that message's upload state.
                if (imageItemHolder.coverContainerLl.getTag() != item) {
                    // When the holder was showing another message, the cover, retry icon and
                    // spinner are reset before the tag moves to this item. When the holder is
                    // rebound to the same item, they keep the current upload's state.
                    imageItemHolder.coverContainerLl.setVisibility(View.INVISIBLE);
                    imageItemHolder.retryIv.setVisibility(View.INVISIBLE);
                    imageItemHolder.retryingIndicator.setVisibility(View.INVISIBLE);
                    imageItemHolder.coverContainerLl.setTag(item);
                }
                // Content with nodes means the image already has a remote address, so the
                // thumbnail is shown. Null nodes mean a message still sent from this device, which
                // has only local paths. Null content draws no image.
                if (item.getAttributes().getContent() != null) {
                    if (item.getAttributes().getContent().getNodes() != null) {
//已有远程图片
                        imageItemHolder.rightImageIvf.setImageURI(item.getAttributes().getImage_thumbnail().contains("http") ?
                                item.getAttributes().getImage_thumbnail() :
                                "https:" + item.getAttributes().getImage_thumbnail());
                    } else {
//只有本地图片
                        if (!TextUtils.isEmpty(item.getAttributes().getContent().getLocalImagePath())
                                && !TextUtils.isEmpty(item.getAttributes().getContent().getLocalCompressedImagePath())) {
                            // The upload is kept per message, not per holder, so a recycled
                            // holder starts its new message's upload and a rebind starts no
                            // second one. A failed upload runs again on the next bind.
                            if (!uploading.contains(item)) {
                                // The preview shows the compressed file, but the upload sends the
                                // file at localImagePath. uploadImageFile reads the owner from
                                // coverContainerLl's tag, so the tag set above must already hold
                                // this item.
                                imageItemHolder.rightImageIvf.setImageURI(
                                        "file://" + item.getAttributes().getContent().getLocalCompressedImagePath());
                                uploadImageFile(item.getAttributes().getContent().getLocalImagePath(),
                                        imageItemHolder.coverContainerLl,
                                        imageItemHolder.coverProgressTv,
                                        imageItemHolder.retryIv,
                                        imageItemHolder.retryingIndicator);
                            } else {
                                // While an upload is running or done, a rebind only restores the
                                // local preview. Progress keeps flowing to this holder because its
                                // tag still matches the owner.
                                imageItemHolder.rightImageIvf.setImageURI(
                                        "file://" + item.getAttributes().getContent().getLocalCompressedImagePath());
                            }
                        }
                    }
                }
                // The right avatar and time are set on every bind, whatever state the image is in.
                imageItemHolder.rightAvatarIvf.setImageURI(item.getAttributes().getUser().getAvatar().contains("http") ?
                        item.getAttributes().getUser().getAvatar() :
                        "https:" + item.getAttributes().getUser().getAvatar());
                setMessageTime(item.getAttributes().getCreated_at(), imageItemHolder.rightTimeTv);
                imageItemHolder.rightImageIvf.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (item.getAttributes().getContent() != null) {
                            String thumb = null;
                            String origin = null;
                            if (item.getAttributes().getContent().getNodes() != null) {
                                thumb =
                                        item.getAttributes().getImage_thumbnail().contains("http") ?
                                                item.getAttributes().getImage_thumbnail() :
                                                "https:" + item.getAttributes().getImage_thumbnail();
                                origin =
                                        item.getAttributes().getContent().getNodes().get(0).getContent().contains("http") ?
                                                item.getAttributes().getContent().getNodes().get(0).getContent() :
                                                "https:" + item.getAttributes().getContent().getNodes().get(0).getContent();
                            } else {
                                origin = "file://" + item.getAttributes().getContent().getLocalImagePath();
                            }
                            mContext.startActivity(ImgFullscreenActivity.createIntent(
                                    mContext, thumb, origin));
                        }
                    }
                });
                imageItemHolder.rightImageIvf.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View view) {
                        // The dialog is offered only when remote nodes exist, because a local-only
                        // image has no node content to hand over. The press is consumed either
                        // way.
                        if (item.getAttributes().getContent() != null
                                && item.getAttributes().getContent().getNodes() != null) {
                            EventBus.getDefault().post(new ShowDialogEvent(item.getAttributes().getContent().getNodes().get(0).getContent()));
                        }
                        return true;
                    }
                });
                // The listener is replaced on every bind, so item always refers to the message
                // this holder currently shows.
                imageItemHolder.retryIv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        new AlertDialog.Builder(mContext)
                                .setMessage("发送失败，重新发送该消息？")
                                .setCancelable(true)
                                .setPositiveButton("重发", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        EventBus.getDefault().post(new ReconnectChatEvent());
                                        // The retry icon is swapped for the spinner before the
                                        // upload restarts. uploadImageFile adds the owner back to
                                        // uploading, so later binds start no second upload. The
                                        // completion callback hides the spinner again.
                                        imageItemHolder.retryIv.setVisibility(View.INVISIBLE);
                                        imageItemHolder.retryingIndicator.setVisibility(View.VISIBLE);
                                        uploadImageFile(item.getAttributes().getContent().getLocalImagePath(),
                                                imageItemHolder.coverContainerLl,
                                                imageItemHolder.coverProgressTv,
                                                imageItemHolder.retryIv,
                                                imageItemHolder.retryingIndicator);
                                    }
                                })
                                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                    }
                                })
                                .show();
                    }
                });
            }
        } else if (item.getAttributes().getType_id() == 3) {
//公告消息
            AnnouncementItemHolder announcementItemHolder = (AnnouncementItemHolder) holder;
            // Announcements render only their content, with no time, side, avatar or click
            // handling beyond the spans.
            handleContent(announcementItemHolder.announcementContentTv,
                    item.getAttributes().getContent());
        }
    }

    /**
     * Runs after the base class's binding. A card in the last position shows its bottom
     * placeholder, and every other card hides it. For example, with 5 items only a card at
     * position 4 shows it.
     */
    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        if (mDataList.get(position).getAttributes().getType_id() == 2) {
            CardItemHolder cardItemHolder = (CardItemHolder) holder;
            cardItemHolder.bottomHolder.setVisibility(position == mDataList.size() - 1 ?
                    View.VISIBLE : View.GONE);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Maps type_id 0 to 3 to itself and every other id to -2, which onCreateViewHolder turns
        // into the invisible row. For example, type_id 7 gives -2.
        return mDataList.get(position).getAttributes().getType_id() == 0 ? 0 :
                mDataList.get(position).getAttributes().getType_id() == 1 ? 1 :
                        mDataList.get(position).getAttributes().getType_id() == 2 ? 2 :
                                mDataList.get(position).getAttributes().getType_id() == 3 ? 3 : -2;
    }

    @Override
    public int getItemCount() {
        // The count is exactly mDataList's size, and this override adds no further rows.
        return mDataList.size();
    }

    /**
     * Must be called before items are bound for the left/right split to work.
     */
    public void setUserId(String userID) {
        this.userId = userID;
    }

    private String getUserId() {
        return userId;
    }

    public void setConversationUserID(String conversationUserID) {
        this.conversationUserID = conversationUserID;
    }

    private void setMessageTime(long time, TextView textView) {
        // created_at is passed to TimeUtils as a decimal string and formatted with the pattern
        // yyyy/MM/dd HH:mm.
        textView.setText(TimeUtils.TimeStamp2Date(String.valueOf(time),
                "yyyy/MM/dd HH:mm"));
    }

    /**
     * Starts a form upload of the file at path to the configured bucket and reports into the given
     * cover, progress text, retry icon and spinner. The owner is the message held in imgCover's
     * tag. It goes into uploading before the request starts, so a rebind in the meantime starts no
     * duplicate.
     */
    private void uploadImageFile(String path,
                                 final LinearLayout imgCover,
                                 final TextView progressTv,
                                 final ImageView retryIv,
                                 final ProgressBar retryingIndicator) {
        File file = new File(path);
        // The owner is read now, not inside the callbacks, because the tag changes when the holder
        // is recycled. The callbacks compare the tag against this saved owner.
        final Object owner = imgCover.getTag();
        uploading.add(owner);
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("bucket", JDXLConstant.SPACE);
        // The save key comes from getSavePath, so each upload gets a key built from the
        // conversation user id and the current time.
        paramsMap.put("save-key", getSavePath(conversationUserID));
        // md5Hex reads and hashes the whole file before the request is sent, and the hash goes out
        // as the content-md5 field.
        paramsMap.put("content-md5", UpYunUtils.md5Hex(file));

        UpProgressListener upProgressListener = new UpProgressListener() {
            @Override
            public void onRequestProgress(long writtenBytes, long totalBytes) {
                // A holder recycled for another message no longer shows this upload.
                if (imgCover.getTag() != owner) return;
                imgCover.setVisibility(View.VISIBLE);
                // Multiplying in long before dividing keeps whole-percent precision and avoids int
                // overflow. For example, 512000 of 1024000 bytes gives 100 * 512000 / 1024000 =
                // 50, shown as "50%".
                int progress = (int) (100L * writtenBytes / totalBytes);
                progressTv.setText(String.valueOf(progress + "%"));
            }
        };

        UpCompleteListener completeListener = new UpCompleteListener() {
            @Override
            public void onComplete(boolean isSuccess, String result) {
                // Completion hides the cover and spinner and only failure brings the retry icon
                // back, while the holder still shows this message.
                boolean shown = imgCover.getTag() == owner;
                if (shown) {
                    imgCover.setVisibility(View.GONE);
                    retryingIndicator.setVisibility(View.INVISIBLE);
                }
                // On success, the returned JSON is parsed into UpYunResultBean and its url is
                // appended to the fixed host prefix. The result goes out as a type 1 message
                // through SendImgMsgEvent. The owner stays in uploading, so later binds only show
                // the local preview.
                if (isSuccess) {
                    EventBus.getDefault().post(new SendImgMsgEvent(1,
                            "//img-cdn.example" +
                                    JSON.parseObject(result, UpYunResultBean.class).getUrl()));
                } else {
                    JDXLToastUtils.showShortToast("网络错误，请检查网络并重试");
                    // Removing the owner lets the next bind, or a retry tap, upload again. The
                    // retry icon comes back only if the holder still shows this message.
                    uploading.remove(owner);
                    if (shown) retryIv.setVisibility(View.VISIBLE);
                }
            }
        };
        // The operator name and the md5 of the password from JDXLConstant go with the request, and
        // completion and progress come back through the two listeners above.
        UploadEngine.getInstance()
                .formUpload(file, paramsMap, JDXLConstant.OPERATOR,
                        UpYunUtils.md5(JDXLConstant.PASSWORD),
                        completeListener, upProgressListener);
    }

    private String getSavePath(String conversationUserId) {
        // For example, conversation user id "42" at time 1000 ms gives
        // "/messages/42_1000{.suffix}". The {.suffix} part is sent literally.
        return "/messages/" + conversationUserId + "_" + System.currentTimeMillis() + "{.suffix}";
    }

    /**
     * A span that forwards clicks to a wrapped listener and draws its text underlined in the
     * selector_msg_text_link color. handleContent creates one instance for each link, mail or tel
     * range.
     */
    private class ClickSpannable extends ClickableSpan implements View.OnClickListener {
        private View.OnClickListener mOnClickListener;

        public ClickSpannable(View.OnClickListener onClickListener) {
            mOnClickListener = onClickListener;
        }

        @Override
        public void onClick(View widget) {
            mOnClickListener.onClick(widget);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // super sets up the default link drawing first. The color and underline set after it
            // override that default.
            super.updateDrawState(ds);
            ds.setColor(mContext.getResources().getColor(R.color.selector_msg_text_link));
            ds.setUnderlineText(true);
        }
    }

    /**
     * Flattens the content nodes into one string. Text and link-like nodes append their content,
     * br appends a newline, and any other type is dropped. Each link, mail and tel node also
     * records the range it took up. Null content leaves the TextView unchanged.
     */
    private void handleContent(TextView contentTv, MsgDetailBean.DataBean.AttributesBean.ContentBean content) {
        if (content != null) {
            String contentStr = "";
            List<TextMessageTypeBean> textMessages = new ArrayList<>();
            for (MsgDetailBean.DataBean.AttributesBean.ContentBean.NodesBean data : content.getNodes()) {
                if (data.getType().equals(JDXLConstant.TYPE_TEXT)) {
                    contentStr += data.getContent();
                } else if (data.getType().equals(JDXLConstant.TYPE_BR)) {
                    contentStr += "\n";
                } else if (data.getType().equals(JDXLConstant.TYPE_LINK)) {
                    contentStr += data.getContent();
                    // The range is computed after appending: start is the new length minus the
                    // node's length. For example, text "Call " followed by tel "123" gives "Call
                    // 123", with start 8 - 3 = 5 and end 8.
                    textMessages.add(new TextMessageTypeBean(
                            JDXLConstant.TYPE_LINK, data.getHref(),
                            contentStr.length() - data.getContent().length(),
                            contentStr.length()));
                } else if (data.getType().equals(JDXLConstant.TYPE_MAIL)) {
                    contentStr += data.getContent();
                    textMessages.add(new TextMessageTypeBean(
                            JDXLConstant.TYPE_MAIL, data.getHref(),
                            contentStr.length() - data.getContent().length(),
                            contentStr.length()));
                } else if (data.getType().equals(JDXLConstant.TYPE_TEL)) {
                    contentStr += data.getContent();
                    textMessages.add(new TextMessageTypeBean(
                            JDXLConstant.TYPE_TEL, data.getHref(),
                            contentStr.length() - data.getContent().length(),
                            contentStr.length()));
                }
            }
            // Each recorded range gets its own ClickSpannable, which picks its action by type: a
            // link opens openWebDetail, a tel opens the dialer, and a mail opens a mail composer.
            // SPAN_EXCLUSIVE_EXCLUSIVE keeps a span from growing when text is inserted at its
            // edges.
            SpannableStringBuilder builder = new SpannableStringBuilder(contentStr);
            for (final TextMessageTypeBean textMessageTypeBean : textMessages) {
                builder.setSpan(new ClickSpannable(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (textMessageTypeBean.getTextType().equals(JDXLConstant.TYPE_LINK)) {
                            openWebDetail(textMessageTypeBean.getUrl());
                        } else if (textMessageTypeBean.getTextType().equals(JDXLConstant.TYPE_TEL)) {
                            openTel(textMessageTypeBean.getUrl());
                        } else if (textMessageTypeBean.getTextType().equals(JDXLConstant.TYPE_MAIL)) {
                            openMail(textMessageTypeBean.getUrl());
                        }
                    }
                }), textMessageTypeBean.getStart(), textMessageTypeBean.getEnd(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            // LinkMovementMethod is what routes taps to ClickableSpans. Without it the links are
            // drawn but do nothing.
            contentTv.setMovementMethod(LinkMovementMethod.getInstance());
            contentTv.setText(builder);
        }
    }

    /**
     * Empty URLs and any URL containing "/conversation_users/" get an invalid-link toast. Other
     * URLs open WebDetailActivity, with the flag true exactly when the URL contains
     * JDXLClient.DOMAIN.
     */
    private void openWebDetail(@Nullable String url) {
        if (!TextUtils.isEmpty(url) && !url.contains("/conversation_users/")) {
            if (url.contains(JDXLClient.DOMAIN)) {
                mContext.startActivity(WebDetailActivity.createIntent(mContext, url, true));
            } else {
                mContext.startActivity(WebDetailActivity.createIntent(mContext, url, false));
            }
        } else {
            JDXLToastUtils.showShortToast("链接无效！");
        }
    }

    private void openTel(String telNumber) {
        // ACTION_DIAL opens the dialer with the number filled in and places no call itself.
        mContext.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + telNumber)));
    }

    private void openMail(String mail) {
        // ACTION_SENDTO with a mailto: URI is answered by mail apps, with the address as the
        // recipient.
        mContext.startActivity(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + mail)));
    }

    /**
     * Each view is shown or hidden explicitly on every call, so a recycled card holder never keeps
     * the previous card's title or body. Card bodies go through handleContent and so get the same
     * clickable spans as text messages.
     */
    private void controlCard(@Nullable Object title,
                             @Nullable MsgDetailBean.DataBean.AttributesBean.ContentBean content,
                             TextView tvTitle,
                             TextView tvContent) {
        if (title == null) {
            tvTitle.setVisibility(View.GONE);
        } else {
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setText(String.valueOf(title));
        }
        if (content == null) {
            tvContent.setVisibility(View.GONE);
        } else {
            tvContent.setVisibility(View.VISIBLE);
            handleContent(tvContent, content);
        }
    }

    /**
     * ButterKnife.bind in the constructor fills these fields through
     * MsgDetailAdapter$CardItemHolder_ViewBinding. The fields stay package-private because
     * ButterKnife cannot assign private fields.
     */
    class CardItemHolder extends BaseViewHolder {
        @BindView(R.id.msg_detail_card_root_view)
        LinearLayout msgCardRootView;
        @BindView(R.id.msg_time_tv)
        TextView msgTimeTv;
        @BindView(R.id.msg_detail_card_title_tv)
        TextView msgDetailCardTitleTv;
        @BindView(R.id.msg_card_divider)
        View msgCardDivider;
        @BindView(R.id.msg_card_content_tv)
        TextView msgDetailCardContentTv;
        @BindView(R.id.msg_detail_card_link_tv)
        TextView msgDetailCardLinkTv;
        @BindView(R.id.msg_detail_bottom_placeholder)
        View bottomHolder;

        CardItemHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holds both sides of an image row. Besides showing the upload cover, coverContainerLl carries
     * in its tag the message the holder shows, and upload callbacks check that tag before touching
     * the row.
     */
    class ImageItemHolder extends BaseViewHolder {
        @BindView(R.id.left_avatar_ivf)
        ImgViewFresco leftAvatarIvf;
        @BindView(R.id.left_time_tv)
        TextView leftTimeTv;
        @BindView(R.id.left_image_ivf)
        ImgViewFresco leftImageIvf;
        @BindView(R.id.left_image_container)
        LinearLayout leftImageContainer;
        @BindView(R.id.right_time_tv)
        TextView rightTimeTv;
        @BindView(R.id.right_image_ivf)
        ImgViewFresco rightImageIvf;
        @BindView(R.id.right_avatar_ivf)
        ImgViewFresco rightAvatarIvf;
        @BindView(R.id.retry_iv)
        ImageView retryIv;
        @BindView(R.id.retrying_indicator)
        ProgressBar retryingIndicator;
        @BindView(R.id.right_image_container)
        RelativeLayout rightImageContainer;
        @BindView(R.id.cover_container_ll)
        LinearLayout coverContainerLl;
        @BindView(R.id.cover_progress_tv)
        TextView coverProgressTv;

        ImageItemHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holds both sides of a text row. Only the right side's retry icon and spinner are driven by
     * the message status.
     */
    class TextItemHolder extends BaseViewHolder {
        @BindView(R.id.left_avatar_ivf)
        ImgViewFresco leftAvatarIvf;
        @BindView(R.id.left_time_tv)
        TextView leftTimeTv;
        @BindView(R.id.msg_left_text_content_tv)
        TextView msgLeftTextContentTv;

        @BindView(R.id.msg_left_text_content_container)
        LinearLayout msgLeftTextContentContainer;
        @BindView(R.id.left_text_container)
        LinearLayout leftTextContainer;
        @BindView(R.id.right_time_tv)
        TextView rightTimeTv;
        @BindView(R.id.msg_right_text_content_tv)
        TextView msgRightTextContentTv;

        @BindView(R.id.msg_right_text_content_container)
        LinearLayout msgRightTextContentContainer;
        @BindView(R.id.right_avatar_ivf)
        ImgViewFresco rightAvatarIvf;
        @BindView(R.id.right_text_container)
        RelativeLayout rightTextContainer;
        @BindView(R.id.retry_iv)
        ImageView retryIv;
        @BindView(R.id.retrying_indicator)
        ProgressBar retryingIndicator;

        TextItemHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * announcementContentContainer is bound, but convert writes only to the content TextView.
     */
    class AnnouncementItemHolder extends BaseViewHolder {
        @BindView(R.id.msg_announce_content_tv)
        TextView announcementContentTv;
        @BindView(R.id.msg_announce_content_container)
        LinearLayout announcementContentContainer;

        AnnouncementItemHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    class InvisibleItemHolder extends BaseViewHolder {
        InvisibleItemHolder(View view) {
            super(view);
        }
    }
}
