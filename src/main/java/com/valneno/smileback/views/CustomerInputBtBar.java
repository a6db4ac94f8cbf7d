/*
 * Provides the chat screen's bottom input bar, which inflates a layout holding a text field, a
 * send button and phone and email labels, and turns what is typed into a posted message. Typing
 * only recolors the send button. Both the keyboard's send action and a click on the button go
 * through sendMsg. sendMsg trims the text and either shows a toast or clears the field and posts a
 * SendMessageEvent on the default EventBus. Lifting a finger off the phone or email label records
 * a tracking event but leaves the touch unconsumed.
 */
package com.valneno.smileback.views;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valneno.smileback.R;
import com.valneno.smileback.bean.ChatMsgBean;
import com.valneno.smileback.event.SendMessageEvent;
import com.valneno.smileback.sensors.SensorsUtils;
import com.valneno.smileback.sensors.SensorscConfig;
import com.valneno.smileback.utils.JDXLFakeMonkUtils;
import com.valneno.smileback.utils.JDXLToastUtils;
import com.valneno.smileback.utils.NoUnderlineSpan;

import org.greenrobot.eventbus.EventBus;

public class CustomerInputBtBar extends LinearLayout implements View.OnClickListener, View.OnTouchListener {
    public TextView sendBt;
    public EditText contentEt;
    private TextView tvTel, tvEmail;
    private final int MIN_INTERVAL_SEND_MESSAGE = 1000;

    public CustomerInputBtBar(Context context) {
        super(context);
        initView(context);
    }

    public CustomerInputBtBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CustomerInputBtBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    /**
     * All three constructors call this. Inflating with this bar as the root attaches the layout's
     * children to it, so the findViewById calls below can find them.
     */
    private void initView(Context context) {
        inflate(context, R.layout.view_input_bottom_bar, this);
        sendBt = findViewById(R.id.input_bottom_bar_btn_send);
        contentEt = findViewById(R.id.input_bottom_bar_et_content);
        tvTel = findViewById(R.id.service_phone_tv);
        tvEmail = findViewById(R.id.service_email_tv);
        tvEmail.setOnTouchListener(this);
        tvTel.setOnTouchListener(this);
        NoUnderlineSpan span = new NoUnderlineSpan();
        // The span covers the whole label only when its text is already a Spannable. A label
        // holding plain text is left as it is. With SPAN_INCLUSIVE_EXCLUSIVE, text inserted at the
        // start of the label joins the span and text appended at its end does not.
        if(tvTel.getText() instanceof Spannable){
            Spannable s = (Spannable) tvTel.getText();
            s.setSpan(span, 0 ,s.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        NoUnderlineSpan spanEmail = new NoUnderlineSpan();
        if(tvEmail.getText() instanceof Spannable){
            Spannable s = (Spannable) tvEmail.getText();
            s.setSpan(spanEmail, 0 ,s.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        setEditorActionListener();
        setEditTextChangeListener();
        sendBt.setOnClickListener(this);
    }

    private void setEditorActionListener() {
        contentEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Returns true only for IME_ACTION_SEND, which consumes that action. Any other
                // action returns false, so the keyboard's default handling still runs.
                boolean flag = false;
                switch (actionId) {
                    case EditorInfo.IME_ACTION_SEND:
                        sendMsg();
                        flag = true;
                        break;
                }
                return flag;
            }
        });
    }

    private void setEditTextChangeListener() {
        contentEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Only the color shows that the field is empty; the button stays clickable.
                // Clicking it with an empty field is handled inside sendMsg.
                if (TextUtils.isEmpty(charSequence)) {
                    sendBt.setTextColor(ContextCompat.getColor(getContext(), R.color.textSecondary));
                } else {
                    sendBt.setTextColor(ContextCompat.getColor(getContext(), R.color.color_4CB5AB));
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }



    @Override
    public void onClick(View view) {
        // Compares by reference because this bar is registered only on sendBt, but any view passed
        // in is checked.
        if (view == sendBt) {
            sendMsg();
            // Tracking runs after sendMsg even when the text was empty and only a toast was shown.
            // The payload is trackButton(0), the button's id as a string and its label.
            SensorsUtils.track3(getContext(), new String[]{SensorscConfig.trackButton(0), String.valueOf(sendBt.getId()),sendBt.getText().toString()});
        }
}

    private void sendMsg() {
        // Because of the trim, "   " counts as empty and shows the toast, and "  hi " is sent as
        // "hi".
        String content = contentEt.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            JDXLToastUtils.showShortToast(getContext().getResources().getString(R.string.message_is_null));
        } else {
            // Clearing the field fires onTextChanged with empty text, which sets the send button
            // back to the textSecondary color.
            contentEt.setText("");
            SendMessageEvent chatMsgBean = new SendMessageEvent();
            ChatMsgBean bean = new ChatMsgBean();
            bean.setAvatar(JDXLFakeMonkUtils.getSessions().getAvatar());
            bean.setContent(content);
            chatMsgBean.bean = bean;
            // The event's bean carries the session avatar and the trimmed text, and subscribers to
            // SendMessageEvent receive it from here.
            EventBus.getDefault().post(chatMsgBean);
        }
    }


    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Only ACTION_UP is tracked, which gives one record per tap instead of one for each down
        // and move event.
        if (event.getAction()==MotionEvent.ACTION_UP){

            switch (v.getId()) {
                case R.id.service_phone_tv:
                    SensorsUtils.track3(getContext(), new String[]{SensorscConfig.trackButton(0), String.valueOf(tvTel.getId()),tvTel.getText().toString()});
                    break;
                case R.id.service_email_tv:
                    SensorsUtils.track3(getContext(), new String[]{SensorscConfig.trackButton(0), String.valueOf(tvEmail.getId()),tvEmail.getText().toString()});
                    break;
            }
        }

        // Returning false leaves the touch unconsumed, so the label's own touch handling still
        // runs after tracking.
        return false;
    }
}
