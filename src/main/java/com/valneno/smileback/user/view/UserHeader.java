/*
 * Custom LinearLayout that inflates the user header layout into itself and shows either a user's
 * name, id, avatar and a second image, or a login/register prompt. A tap acts only once the host
 * has set fragment: with no current user in AppContext it calls fragment.showLogin(), otherwise it
 * opens the user's link in WebActivity. setUser falls back to AppContext's current user when
 * passed null.
 */
package com.valneno.smileback.user.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.valneno.smileback.R;
import com.valneno.smileback.app.AppContext;
import com.valneno.smileback.common.UIUtils;
import com.valneno.smileback.common.net.JDXLClient;
import com.valneno.smileback.main.web.WebActivity;
import com.valneno.smileback.user.UserFragment;
import com.valneno.smileback.user.model.User;

public class UserHeader extends LinearLayout implements View.OnClickListener {

    private TextView nameView;
    private View containerView;
    private TextView idView;
    private ImageView avatarView;
    private ImageView arrowView;

    /**
     * Set by the host; while it is null, taps on the header top are ignored.
     */
    public UserFragment fragment;

    public UserHeader(Context context) {
        super(context);
        init();
    }

    public UserHeader(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public UserHeader(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Attaching to this view lets the findViewById calls below find the inflated children;
        // every constructor runs init, so the fields are set however the view is created.
        LayoutInflater.from(getContext()).inflate(R.layout.user_header, this, true);
        findViewById(R.id.user_header_top).setOnClickListener(this);
        nameView = (TextView) findViewById(R.id.user_name);
        containerView = findViewById(R.id.user_id_container);
        idView = (TextView) findViewById(R.id.user_id);
        avatarView = (ImageView) findViewById(R.id.user_avatar);
        arrowView = (ImageView) findViewById(R.id.user_arrow);
    }

    @Override
    public void onClick(View v) {
        if (fragment == null) {
            return;
        }
        // Reads the signed-in user at tap time, not the user last passed to setUser.
        User user = AppContext.getInstance().getCurrentUser();
        if (user == null) {
            fragment.showLogin();
        } else {
            WebActivity.showWeb(user.link, fragment.getActivity());
        }
    }

    public void setUser(@Nullable User user) {
        if (user == null) {
            user = AppContext.getInstance().getCurrentUser();
        }
        if (user != null) {
            nameView.setText(user.name);
            // The id row is hidden when the id is null or empty.
            containerView.setVisibility(TextUtils.isEmpty(user.id) ? GONE : VISIBLE);
            idView.setText(user.id);
            String avatar = user.getAvatar();
            if (!TextUtils.isEmpty(avatar)) {
                Glide.with(getContext()).load(avatar).apply(UIUtils.imageOptionsCircle).into(avatarView);
            } else {
                avatarView.setImageResource(R.drawable.default_avatar);
            }
            // arrowView shows the URL that JDXLClient.getImageURL returns for user.image, and is
            // hidden when that URL is empty.
            String image = JDXLClient.getImageURL(user.image);
            if (!TextUtils.isEmpty(image)) {
                arrowView.setVisibility(VISIBLE);
                Glide.with(getContext()).load(image).apply(UIUtils.imageOptionsCircle).into(arrowView);
            } else {
                arrowView.setVisibility(GONE);
            }
        } else {
            // No user was passed and none is signed in, so every view is reset and nothing from an
            // earlier user stays visible.
            nameView.setText(R.string.user_login_register);
            containerView.setVisibility(GONE);
            avatarView.setImageResource(R.drawable.default_avatar);
            arrowView.setVisibility(GONE);
        }
    }

}
