/*
 * Shows one chat conversation and lets the user send text and pick images. On create it binds
 * views, builds a bottom-stacked list and requests the conversation user record named by
 * conversationUserID. That reply sets the title, stores conversationId and shows or hides the
 * input area by conversation status. It also sends system-notification conversations to
 * SystemMsgActivity and otherwise loads the first page of messages. Older pages load when the list
 * asks for more, following the next link of the last MsgDetailBean. Typed text appears at once
 * under a local "Custom_" id whose status the post reply updates; EventBus events carry incoming
 * messages, resend and image-send requests, and the save-image dialog flow.
 */
package com.valneno.smileback.activity.message;

import android.Manifest;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valneno.smileback.JDXLApplication;
import com.valneno.smileback.JDXLClient;
import com.valneno.smileback.JDXLConstant;
import com.valneno.smileback.R;
import com.valneno.smileback.adapter.msg.MsgDetailAdapter;
import com.valneno.smileback.bean.msg.ConversationUserBean;
import com.valneno.smileback.bean.msg.MsgDetailBean;
import com.valneno.smileback.bean.msg.SingleMsgDetailBean;
import com.valneno.smileback.callbacks.msg.ConversationUserCallback;
import com.valneno.smileback.callbacks.msg.MsgDetailCallback;
import com.valneno.smileback.callbacks.msg.NewSingleMsgCallback;
import com.valneno.smileback.event.HideKeyboardEvent;
import com.valneno.smileback.event.msg.NewMsgEvent;
import com.valneno.smileback.event.msg.OnDialogClickEvent;
import com.valneno.smileback.event.msg.ResendMsgEvent;
import com.valneno.smileback.event.msg.SendImgMsgEvent;
import com.valneno.smileback.event.msg.ShowDialogEvent;
import com.valneno.smileback.event.msg.UpdateMsgListEvent;
import com.valneno.smileback.fragment.SaveImageDialogFragment;
import com.valneno.smileback.listener.KeyboardChangeListener;
import com.valneno.smileback.sensors.SensorsUtils;
import com.valneno.smileback.utils.JDXLImageUtils;
import com.valneno.smileback.utils.JDXLPermissionUtils;
import com.valneno.smileback.utils.JDXLToastUtils;
import com.valneno.smileback.views.recycler.LoadMoreListener;
import com.valneno.smileback.views.recycler.RecyclerViewDownRefresh;
import com.valneno.smileback.views.recycler.WrapContentLinearLayoutManager;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.BitmapCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * conversationUserID, postMsgRead, hideKeyboard, showProgressDialog, performSubscribe and D are
 * not declared here, so they come from BaseHandleMsgActivity or its ancestors.
 */
public class ChatRoomActivity extends BaseHandleMsgActivity implements LoadMoreListener {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.chat_room_rv)
    RecyclerViewDownRefresh chatRoomRv;

    @BindView(R.id.chat_room_etv)
    EditText chatRoomEtv;

    @BindView(R.id.chat_room_send_btn)
    TextView chatRoomSendBtn;

    @BindView(R.id.chat_room_select_img_iv)
    ImageView chatRoomSelectImgIv;

    @BindView(R.id.chat_room_off_tv)
    TextView chatRoomOffTv;

    @BindView(R.id.chat_room_on_container)
    LinearLayout chatRoomOnContainer;

    @BindView(R.id.send_select_fl)
    FrameLayout sendSelectFl;

    /**
     * Its data list is what scrolling, setSentMsgStatus and the keyboard listener index into;
     * index size-1 is the bottom row.
     */
    private MsgDetailAdapter msgDetailAdapter;

    /**
     * Server ids of messages confirmed by sendMsg, and only sendMsg adds to it. handleAddingMsg
     * skips any item whose id is in here, so an event carrying a message this screen just sent is
     * not shown a second time.
     */
    private HashSet<String> mDataId = new HashSet<>();

    /**
     * Server conversation id taken from the getConversationStatus reply. It is null until that
     * reply arrives, and sendMsg, fetchMsgDetail and both message builders read it.
     */
    private String conversationId;

    /**
     * Most recent page reply. onLoadMore reads its next link, and the builders take the user id
     * and avatar from its session meta; while it is null, built messages get neither.
     */
    MsgDetailBean msgDetailBean;

    /**
     * Image URL from the last ShowDialogEvent, read when the dialog's confirm event arrives.
     */
    private String imageUrl;

    /**
     * Bitmap downloaded by fetchImage, kept so that a later permission result with code 200 can
     * still save it.
     */
    private Bitmap bitmap;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chatroom);
        // Binding must follow setContentView because ButterKnife looks the views up in the
        // inflated layout.
        ButterKnife.bind(this);
        // The getConversationStatus callbacks dismiss this dialog on both success and error.
        showProgressDialog(this, null, null, false);
        initAdapter();
        // Sends a request only if conversationUserID is already non-empty; otherwise it returns at
        // once.
        getConversationStatus(false);
        performSubscribe();
        initAppBar(toolbar, null);
        controlInput();
        initKeyboardListener();
    }

    @Override
    public void getWebLocation() {
        super.getWebLocation();
        // Fills conversationUserID from the extras written by createIntent.
        getIntentData();
    }

    @Subscribe
    public void HideKeyboardEvent(HideKeyboardEvent hideKeyboardEvent) {
        hideKeyboard();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reports this screen to the sensors tracker under the msg_system_notification string.
        SensorsUtils.trackAppViewScreen(this,getString(R.string.msg_system_notification));
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Passes onlyGetStatus true, so returning to the screen refreshes only the input area's
        // visibility; the title and the message list are left as they are.
        getConversationStatus(true);
    }

    private void getIntentData() {
        // Without extras, conversationUserID keeps whatever value it already had.
        if (getIntent().getExtras() != null) {
            conversationUserID = getIntent().getExtras().getString("CONVERSATION_USER_ID_KEY");
        }
    }

    // 初始化适配器
    private void initAdapter() {
        WrapContentLinearLayoutManager wrapContentLinearLayoutManager = new WrapContentLinearLayoutManager(this);
        chatRoomRv.setLayoutManager(wrapContentLinearLayoutManager);
        // Stacking from the end makes a short conversation sit against the bottom, as chats do.
        wrapContentLinearLayoutManager.setStackFromEnd(true);
        msgDetailAdapter = new MsgDetailAdapter(this);
        chatRoomRv.setAdapter(msgDetailAdapter);
        // This activity is its own LoadMoreListener, so onLoadMore below handles requests for
        // older messages.
        chatRoomRv.setCanLoadMore(true);
        chatRoomRv.setLoadMoreListener(this);
    }

    // 监听键盘
    private void initKeyboardListener() {
        KeyboardChangeListener keyboardChangeListener = new KeyboardChangeListener(this);
        keyboardChangeListener.setKeyBoardListener(new KeyboardChangeListener.KeyBoardListener() {
            @Override
            public void onKeyboardChange(boolean isShow, int keyboardHeight) {
                // When the keyboard opens, the visible area shrinks; scrolling to the last index
                // keeps the newest message in view.
                if (isShow) {
                    chatRoomRv.scrollToPosition(msgDetailAdapter.getDataList().size()-1);
                }
            }
        });
    }

    // 向上滑动时，如果有更多
    @Override
    public void onLoadMore() {
        // Nothing happens before the first page reply has arrived. An empty next link means there
        // are no older pages, so loadMoreEnd stops further requests.
        if (msgDetailBean != null) {
            if (!TextUtils.isEmpty(msgDetailBean.getLinks().getNext())) {
                fetchMsgDetail(msgDetailBean.getLinks().getNext(), false);
            } else {
                chatRoomRv.loadMoreEnd();
            }
        }
    }

    // 获取会话详情
    private void getConversationStatus(final boolean onlyGetStatus) {
        if (!TextUtils.isEmpty(conversationUserID)) {
            // The conversation user record comes back through ConversationUserCallback, with the
            // device token sent in the X-JDXL header.
            OkHttpUtils.get()
                    .url(JDXLClient.BASE_API + "/api/v1/conversation_users/" + conversationUserID)
                    .addHeader("X-JDXL", JDXLApplication.getInstance().getDeviceToken())
                    .build()
                    .execute(new ConversationUserCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            dismissProgressDialogCycle();
                            JDXLToastUtils.showLongToast("网络错误，请检查网络并退出重试");
                        }

                        @Override
                        public void onResponse(ConversationUserBean response, int id) {
                            // Dismissed before any checks, so every reply, even one without data,
                            // closes the dialog.
                            dismissProgressDialogCycle();
                            if (response.getData() != null && response.getData().getAttributes() != null) {
                                // The title is set only on the first fetch, not on the status-only
                                // refresh from onRestart.
                                if (!TextUtils.isEmpty(response.getData().getAttributes().getName()) && !onlyGetStatus) {
                                    toolbar.setTitle(response.getData().getAttributes().getName());
                                }
                                if (response.getData().getAttributes().getConversation() != null) {
                                    if (!TextUtils.isEmpty(response.getData().getAttributes().getConversation().getId())) {
                                        conversationId = response.getData().getAttributes().getConversation().getId();
                                        // 判断是不是"系统通知",是的话跳到系统通知页面
                                        if (conversationId != null && conversationId.contains("SystemNotification")) {
                                            startActivity(SystemMsgActivity.createIntent(ChatRoomActivity.this, conversationUserID));
                                            finish();
                                            return;
                                        }
                                        if (!onlyGetStatus) {
                                            // First page: the base messages URL with needClear
                                            // true, so the list is replaced rather than extended.
                                            fetchMsgDetail(JDXLClient.BASE_API + "/api/v1/messages", true);
                                        }
                                    }
                                    // 会话状态,如果结束，显示结束的标题，隐藏输入框.正常状态下，不显示文字，显示输入框
                                    if (response.getData().getAttributes().getConversation().getStatus() == 0) {
                                        chatRoomOffTv.setVisibility(View.GONE);
                                        chatRoomOnContainer.setVisibility(View.VISIBLE);
                                    } else {
                                        chatRoomOnContainer.setVisibility(View.GONE);
                                        chatRoomOffTv.setVisibility(View.VISIBLE);
                                    }
                                }
                            }
                        }
                    });
        }
    }

    // 获取消息详情
    private void fetchMsgDetail(String url, final boolean needClear) {
        // url is either the base messages endpoint or a server next link; the conversation filter
        // is added to either one.
        OkHttpUtils.get()
                .url(url)
                .addHeader("X-JDXL", JDXLApplication.getInstance().getDeviceToken())
                .addParams("filter[conversation_id]", conversationId)
                .build()
                .execute(new MsgDetailCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        chatRoomRv.loadMoreComplete();
                        JDXLToastUtils.showShortToast("网络异常,请检查网络并重试");
                    }

                    @Override
                    public void onResponse(MsgDetailBean response, int id) {
                        // Stored before the error check, so onLoadMore follows this reply's links
                        // even when it carries errors.
                        msgDetailBean = response;
                        // The adapter gets the session user id and the conversation user id on
                        // every reply; both are read before the errors check.
                        msgDetailAdapter.setUserId(response.getMeta().getSession().getUser_id());
                        msgDetailAdapter.setConversationUserID(conversationUserID);
                        if (response.errors != null) {
                            JDXLToastUtils.showLongToast(response.errors.getDetail());
                        } else {
                            if (response.getData() != null) {
                                // A page with data is rendered, and postMsgRead then marks the
                                // conversation as read.
                                renderData(response.getData(), needClear);
                                postMsgRead();
                            }
                        }
                        // Runs after every successful reply, with or without errors, so the
                        // load-more indicator always resets; onError does the same.
                        chatRoomRv.loadMoreComplete();
                    }
                });
    }

    /**
     * sentId links the reply back to the local placeholder made before sending. It is null for
     * SendImgMsgEvent sends, so in that case no list item changes status.
     */
    private void sendMsg(String conversationId, int typeId, String content, final String sentId) {
        OkHttpUtils.post()
                .url(JDXLClient.BASE_API + "/api/v1/messages")
                .addHeader("X-JDXL", JDXLApplication.getInstance().getDeviceToken())
                .addParams("message[conversation_id]", conversationId)
                .addParams("message[type_id]", String.valueOf(typeId))
                .addParams("message[content]", content)
                .build()
                .execute(new NewSingleMsgCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        JDXLToastUtils.showShortToast("网络错误，请检查网络连接");
                        // A network failure sets MSG_SEND_FAIL on the item with this sentId.
                        setSentMsgStatus(JDXLConstant.MSG_SEND_FAIL, sentId);
                    }

                    @Override
                    public void onResponse(SingleMsgDetailBean response, int id) {
                        // A reply with errors also marks the item failed and shows the server's
                        // detail text.
                        if (response.errors != null) {
                            setSentMsgStatus(JDXLConstant.MSG_SEND_FAIL, sentId);
                            JDXLToastUtils.showShortToast("发送失败：" + response.errors.getDetail());
                        } else if (!mDataId.contains(response.getData().getId())) {
                            // Recording the id lets handleAddingMsg ignore a later NewMsgEvent
                            // carrying this same message.
                            mDataId.add(response.getData().getId());
                            setSentMsgStatus(JDXLConstant.MSG_SEND_SUCCESS, sentId);
                        }
                    }
                });
    }

    // 改变消息的状态
    private void setSentMsgStatus(int sentStatus, String sentId) {
        // An empty or null sentId does nothing. Otherwise the whole list is scanned, and every
        // item with that id is updated and redrawn.
        if (!TextUtils.isEmpty(sentId)) {
            for (int i = 0, size = msgDetailAdapter.getDataList().size(); i < size; i++) {
                if (sentId.equals(((MsgDetailBean.DataBean) msgDetailAdapter.getDataList().get(i)).getId())) {
                    ((MsgDetailBean.DataBean) msgDetailAdapter.getDataList().get(i)).setMsgStatus(sentStatus);
                    msgDetailAdapter.notifyItemChanged(i);
                }
            }
        }
    }

    // 渲染数据
    private void renderData(ArrayList<MsgDetailBean.DataBean> msgListData, boolean needClear) {
        // An empty page changes nothing.
        if (msgDetailAdapter != null && msgListData.size() > 0) {
            // Reverses in place, so the reply's own data list is reordered too. After the
            // reversal, the last element is the one updateMsgList reports.
            Collections.reverse(msgListData);
            if (needClear) {
                // First page: the list is replaced, scrolled to the bottom, and the last item is
                // posted as the conversation preview.
                msgDetailAdapter.clearItems();
                msgDetailAdapter.addItems(msgListData);
                chatRoomRv.scrollToPosition(msgDetailAdapter.getDataList().size() - 1);
                updateMsgList(msgListData.get(msgListData.size() - 1));
            } else {
                // An older page is inserted at index 0. Scrolling to msgListData.size()-1 shows
                // the row just above the earlier top. For example, 20 items added ahead of 15 give
                // 35 rows, and position 19 is the last added item, directly above the former first
                // row.
                msgDetailAdapter.addItems(msgListData, 0);
                chatRoomRv.scrollToPosition(msgListData.size() - 1);
            }
        }
    }

    // 监听新消息
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNewMsgEvent(NewMsgEvent event) {
        // ThreadMode.MAIN delivers the event on the UI thread, which the adapter and list changes
        // need.
        handleAddingMsg(event.getNewMsg());
    }

    // 处理新消息
    public void handleAddingMsg(MsgDetailBean.DataBean dataBean) {
        // Null items and ids already confirmed by sendMsg are ignored; local placeholders use ids
        // that the server never returns.
        if (dataBean != null && !mDataId.contains(dataBean.getId())) {
            msgDetailAdapter.addItem(dataBean);
            if (msgDetailAdapter.getDataList().size() > 0) {
                // New items always go to the bottom, so the list scrolls to the last index.
                chatRoomRv.scrollToPosition(msgDetailAdapter.getDataList().size() - 1);
            } else {
                chatRoomRv.scrollToPosition(0);
            }
            // Every added item, local or incoming, marks the conversation read and updates the
            // preview in the message list.
            postMsgRead();
            updateMsgList(dataBean);
        }
    }

    // 通知事件更新消息列表
    private void updateMsgList(MsgDetailBean.DataBean dataBean) {
        // Builds the preview text. Text nodes are joined in order, and an image node replaces
        // everything so far with "[图片]". Nodes text "a", image, text "b" give "a", then "[图片]",
        // then "[图片]b".
        String lastContent = "";
        if (dataBean.getAttributes().getContent() != null) {
            if (dataBean.getAttributes().getContent().getNodes() != null) {
                for (MsgDetailBean.DataBean.AttributesBean.ContentBean.NodesBean nodesBean : dataBean.getAttributes().getContent().getNodes()) {
                    if (nodesBean.getType().equals("text")) {
                        lastContent = lastContent + nodesBean.getContent();
                    } else if (nodesBean.getType().equals("image")) {
                        lastContent = "[图片]";
                    }
                }
            } else if (!TextUtils.isEmpty(dataBean.getAttributes().getContent().getLocalCompressedImagePath())) {
                lastContent = "[图片]";
            }
            // Posted only when content exists; a message with null content sends no update.
            EventBus.getDefault().post(new UpdateMsgListEvent(dataBean.getAttributes().getConversation_id(), lastContent));
        }
    }

    @OnClick({R.id.chat_room_off_tv, R.id.send_select_fl})
    public void onViewClicked(View view) {
        // send_select_fl is the shared area that either sends text or opens the picker, depending
        // on the mode.
        switch (view.getId()) {
            case R.id.chat_room_off_tv:
                JDXLToastUtils.showShortToast(getString(R.string.chat_room_off_tips));
                break;
            case R.id.send_select_fl:
                performFlClick();
                break;
            default:
                break;
        }
    }

    // 选择图片或发送消息
    private void performFlClick() {
        // The send button's visibility, which textWatcher sets, decides the mode. Visible means
        // there is text, and a tap sends it; otherwise the tap picks an image.
        if (chatRoomSendBtn.getVisibility() == View.VISIBLE) {
            if (chatRoomEtv != null && !TextUtils.isEmpty(chatRoomEtv.getText().toString())) {
                // The local id is "Custom_" plus the current milliseconds, for example
                // "Custom_1000". The placeholder shows as sending until setSentMsgStatus finds it
                // by this id.
                String sentId = "Custom_" + System.currentTimeMillis();
                handleAddingMsg(buildTextMsgBean(chatRoomEtv.getText().toString(), sentId));
                sendMsg(conversationId, 0, chatRoomEtv.getText().toString(), sentId);
                // Clearing the field fires textWatcher, which swaps the send button back to the
                // image icon.
                chatRoomEtv.setText("");
            }
        } else {
            // 预先判断是否有相册权限
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                // Request code 1 is answered in onRequestPermissionsResult, which opens the album
                // if the user grants access.
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
            } else {
                openAlbum();
            }
        }
    }

    // 打开相册
    private void openAlbum() {
        Intent intent = new Intent(Intent.ACTION_PICK); // 打开相册
        intent.setData(MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        // Request code 0 is matched in onActivityResult.
        startActivityForResult(intent, 0); // 打开相册
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            // Code 1 comes from the album permission request in performFlClick.
            case 1:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    openAlbum();
                } else {
                    JDXLToastUtils.showShortToast("您需要批准应用访问您的相册才可以使用该功能");
                }
                break;
            // Code 200 saves the bitmap kept by fetchImage. A denial for which the system will not
            // show a rationale opens the missing-permission dialog; any other denial shows a
            // toast.
            case 200:
                if (JDXLPermissionUtils.hasAllPermissionsGranted(grantResults)) {
                    JDXLImageUtils.saveImageToGallery(this, bitmap);
                } else if (!ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    JDXLPermissionUtils.showMissingPermissionDialog(this,"存储空间");
                } else {
                    JDXLToastUtils.showLongToast("您需要同意\"存储\"权限才可以保存图片。");
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 0:
                // Cancelled picks, or any other result code, do nothing.
                if (resultCode == RESULT_OK) {
                    handleImage(data);
                }
                break;
            default:
                break;
        }
    }

    // 处理图片
    private void handleImage(Intent data) {
        // Turns the picked Uri into a file path in one of three ways: media or downloads document
        // ids, a content query, or a file path. Any case left without a path ends in a toast.
        String imagePath = null;
        Uri uri = data.getData();
        if (DocumentsContract.isDocumentUri(this, uri)) { // 如果是document类型的Uri，则通过document id处理
            String docId = DocumentsContract.getDocumentId(uri);
            // 是否是media类型的Uri
            if ("com.android.providers.media.documents".equals(uri.getAuthority())) {
                // A document id such as "image:42" yields "42", and the selection becomes
                // "_id=42".
                String id = docId.split(":")[1]; // 解析出数字格式的id
                String selection = MediaStore.Images.Media._ID + "=" + id;
                imagePath = getImagePath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, selection);
                D("filePath", "media documents 类型 path:" + imagePath);
            } else if ("com.android.providers.downloads.documents".equals(uri.getAuthority())) {  // 是否是download类型的Uri
                // Only a numeric downloads document id is looked up; other ids give no path.
                if (TextUtils.isDigitsOnly(docId)) {
                    // A numeric id such as "17" is appended to the public downloads content Uri
                    // and then queried.
                    Uri contentUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.valueOf(docId));
                    imagePath = getImagePath(contentUri, null);
                }
                D("filePath", "downloads documents 类型 path:" + imagePath);
            }
            // 如果是content类型的Uri，则使用普通方式处理
        } else if ("content".equalsIgnoreCase(uri.getScheme())) {
            imagePath = getImagePath(uri, null);
            D("filePath", "content 类型 path:" + imagePath);
            // 如果是file类型的Uri，直接获取图片路径即可
        } else if ("file".equalsIgnoreCase(uri.getScheme())) {
            imagePath = uri.getPath();
            D("filePath", "file 类型 path:" + imagePath);
        }
        // Stops on an unknown authority or scheme, or when the query found no row.
        if (TextUtils.isEmpty(imagePath)) {
            JDXLToastUtils.showShortToast("无法读取所选图片");
            return;
        }
        CompressImg(imagePath);
    }

    // 压缩图片
    private void CompressImg(final String imagePath) {
        // Luban compresses off the calling flow and reports back through the listener.
        Luban.with(this)
                .load(new File(imagePath))
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(File file) {
                        // Only adds a local image item holding the original and compressed paths;
                        // no send request is made here. A failed compression adds nothing and
                        // shows a toast.
                        handleAddingMsg(buildImageMsgBean(imagePath, file.getAbsolutePath()));
                    }

                    @Override
                    public void onError(Throwable e) {
                        JDXLToastUtils.showShortToast("图片处理失败，请重试");

                    }
                })
                .launch();
    }

    @Subscribe
    public void onSendMsgEvent(SendImgMsgEvent sendImgMsgEvent) {
        // sentId is null, so no placeholder status changes. The type id and content come from the
        // event as given.
        sendMsg(conversationId, sendImgMsgEvent.getTypeId(), sendImgMsgEvent.getContent(), null);
    }

    @Subscribe
    public void onReSendMsgEvent(ResendMsgEvent resendMsgEvent) {
        // Resends as type 0 under the original sentId, so the failed item's status follows the new
        // reply.
        sendMsg(conversationId, 0, resendMsgEvent.getContent(), resendMsgEvent.getSentId());
    }

    private String getImagePath(Uri uri, String selection) {
        String path = null;
        // A null selection queries the Uri itself; the media branch passes an "_id=" selection.
        Cursor cursor = getContentResolver().query(uri, null, selection, null, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                // Reads only the first row's DATA column. The path stays null if the cursor is
                // null or has no rows.
                path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
            }
            cursor.close();
        }
        return path;
    }

    // 控制输入
    private void controlInput() {
        // textWatcher switches between the send button and the image icon as text is typed.
        chatRoomEtv.addTextChangedListener(textWatcher);
        chatRoomEtv.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only editor action id 4 triggers a send. Other ids return false, so default
                // handling still runs.
                if (actionId == 4) {
                    // Same steps as the send branch of performFlClick: a local placeholder first,
                    // then the post with the same sentId, then clearing the field.
                    if (chatRoomEtv != null && !TextUtils.isEmpty(chatRoomEtv.getText().toString())) {
                        String sentId = "Custom_" + System.currentTimeMillis();
                        handleAddingMsg(buildTextMsgBean(chatRoomEtv.getText().toString(), sentId));
                        sendMsg(conversationId, 0, chatRoomEtv.getText().toString(), sentId);
                        chatRoomEtv.setText("");
                    }
                    // The action is consumed even when the field is empty, so nothing else reacts
                    // to it.
                    return true;
                }
                return false;
            }
        });
    }

    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Empty text shows the image icon and hides send; any text does the reverse. INVISIBLE
            // keeps each view's space so the layout does not shift.
            if (TextUtils.isEmpty(String.valueOf(s))) {
                chatRoomSendBtn.setVisibility(View.INVISIBLE);
                chatRoomSelectImgIv.setVisibility(View.VISIBLE);
            } else {
                chatRoomSelectImgIv.setVisibility(View.INVISIBLE);
                chatRoomSendBtn.setVisibility(View.VISIBLE);
            }
        }
    };

    // 创建文本消息实体
    private MsgDetailBean.DataBean buildTextMsgBean(String text, String sentID) {
        // Local placeholder for typed text. It carries MSG_SENDING and the given id, and its type
        // 0 and single text node match what sendMsg posts with typeId 0.
        MsgDetailBean.DataBean dataBean = new MsgDetailBean.DataBean();
        dataBean.setMsgStatus(JDXLConstant.MSG_SENDING);
        dataBean.setId(sentID);
        dataBean.setType(JDXLConstant.MSG_TYPE);
        MsgDetailBean.DataBean.AttributesBean attributesBean = new MsgDetailBean.DataBean.AttributesBean();
        attributesBean.setConversation_id(conversationId);
        attributesBean.setType_id(0);
        if (msgDetailBean != null) {
            if (msgDetailBean.getMeta() != null) {
                attributesBean.setUser_id(msgDetailBean.getMeta().getSession().getUser_id());
            }
        }
        MsgDetailBean.DataBean.AttributesBean.UserBean userBean = new MsgDetailBean.DataBean.AttributesBean.UserBean();
        if (msgDetailBean != null) {
            if (msgDetailBean.getMeta() != null) {
                userBean.setAvatar(msgDetailBean.getMeta().getSession().getAvatar());
            }
        }
        attributesBean.setUser(userBean);
        MsgDetailBean.DataBean.AttributesBean.ContentBean contentBean = new MsgDetailBean.DataBean.AttributesBean.ContentBean();
        MsgDetailBean.DataBean.AttributesBean.ContentBean.NodesBean nodesBean = new MsgDetailBean.DataBean.AttributesBean.ContentBean.NodesBean();
        nodesBean.setType(JDXLConstant.TYPE_TEXT);
        nodesBean.setContent(text);
        ArrayList<MsgDetailBean.DataBean.AttributesBean.ContentBean.NodesBean> nodesList = new ArrayList<>();
        nodesList.add(nodesBean);
        contentBean.setNodes(nodesList);
        attributesBean.setContent(contentBean);
        // created_at is in seconds: milliseconds divided by 1000.
        attributesBean.setCreated_at((System.currentTimeMillis()) / 1000);
        dataBean.setAttributes(attributesBean);
        return dataBean;
    }

    // 创建图片消息实体
    private MsgDetailBean.DataBean buildImageMsgBean(String localOriginalImagePath, String localCompressedImagePath) {
        // The image placeholder's id is plain milliseconds with no prefix, and no status is set.
        // Its content holds only local paths and no nodes, which updateMsgList previews as "[图片]".
        MsgDetailBean.DataBean dataBean = new MsgDetailBean.DataBean();
        dataBean.setId(String.valueOf(System.currentTimeMillis()));
        dataBean.setType(JDXLConstant.MSG_TYPE);
        MsgDetailBean.DataBean.AttributesBean attributesBean = new MsgDetailBean.DataBean.AttributesBean();
        attributesBean.setConversation_id(conversationId);
        attributesBean.setType_id(1);
        if (msgDetailBean != null) {
            if (msgDetailBean.getMeta() != null) {
                attributesBean.setUser_id(msgDetailBean.getMeta().getSession().getUser_id());
            }
        }
        MsgDetailBean.DataBean.AttributesBean.UserBean userBean = new MsgDetailBean.DataBean.AttributesBean.UserBean();
        if (msgDetailBean != null) {
            if (msgDetailBean.getMeta() != null) {
                userBean.setAvatar(msgDetailBean.getMeta().getSession().getAvatar());
            }
        }
        attributesBean.setUser(userBean);
        MsgDetailBean.DataBean.AttributesBean.ContentBean contentBean = new MsgDetailBean.DataBean.AttributesBean.ContentBean();
        contentBean.setLocalImagePath(localOriginalImagePath);
        contentBean.setLocalCompressedImagePath(localCompressedImagePath);
        attributesBean.setContent(contentBean);
        attributesBean.setCreated_at(System.currentTimeMillis() / 1000);
        dataBean.setAttributes(attributesBean);
        return dataBean;
    }

    @Subscribe
    public void onShowDialogEvent(ShowDialogEvent showDialogEvent) {
        // The URL is stored before the dialog opens; the user's confirmation then arrives as an
        // OnDialogClickEvent.
        imageUrl = showDialogEvent.getImageUrl();
        showTitleDialog();
    }

    // 展示"保存图片"的对话框
    public void showTitleDialog() {
        SaveImageDialogFragment saveImageDialogFragment = new SaveImageDialogFragment();
        saveImageDialogFragment.show(getFragmentManager(), "GraphValidateCodeFragment");
    }

    // 监听对话框中"确认"点击事件,用来保存图片
    @Subscribe
    public void onDialogClick(OnDialogClickEvent clickEvent) {
        // With no stored URL the confirmation does nothing.
        if (!TextUtils.isEmpty(imageUrl)) {
            fetchImage();
        }
    }

    // 判断图片地址是否包含"http"，是就不拼接，否则拼接"https:"
    private void fetchImage() {
        OkHttpUtils.get()
                .url(imageUrl.contains("http") ? imageUrl : "https:" + imageUrl)
                .build()
                .execute(new BitmapCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        JDXLToastUtils.showShortToast("保存图片失败");
                    }

                    @Override
                    public void onResponse(Bitmap response, int id) {
                        // Kept in the field so that both saveImage and a later permission result
                        // can use it.
                        bitmap = response;
                        if (bitmap != null) {
                            saveImage();
                        }
                    }
                });
    }

    // 判断写内存卡权限
    public void saveImage() {
        // If the permission is held, the image is saved at once. Otherwise the permission is
        // requested; a permanent denial shows the missing-permission dialog.
        if (JDXLPermissionUtils.isPermissionNotLacked(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            JDXLImageUtils.saveImageToGallery(this, bitmap);
        } else {
            JDXLPermissionUtils.requestPermission(this,Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
    }

    public static Intent createIntent(Context context, String conversationUserId) {
        // This key is the one getIntentData reads back into conversationUserID.
        Bundle bundle = new Bundle();
        bundle.putString("CONVERSATION_USER_ID_KEY", conversationUserId);
        Intent intent = new Intent(context, ChatRoomActivity.class);
        intent.putExtras(bundle);
        return intent;
    }

}
