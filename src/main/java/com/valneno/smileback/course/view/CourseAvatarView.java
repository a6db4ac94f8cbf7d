/*
 * Shows a row of round avatar images, each sized to the view's height and shifted right by half
 * that height so they overlap. setAvatars adds or removes child image views until their count
 * equals the URL list, or hides the view for null; onDraw then positions each child and loads its
 * image through Glide, pairing list index i with view index i.
 */
package com.valneno.smileback.course.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.valneno.smileback.common.UIUtils;
import com.valneno.smileback.common.net.JDXLClient;
import com.valneno.smileback.common.view.RoundImageView;

import java.util.ArrayList;
import java.util.List;

public class CourseAvatarView extends FrameLayout {

    private List<String> avatars;
    private List<ImageView> views = new ArrayList<>();

    public CourseAvatarView(@NonNull Context context) {
        super(context);
    }

    public CourseAvatarView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CourseAvatarView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setAvatars(List<String> avatars) {
        this.avatars = avatars;

        if (avatars == null) {
            setVisibility(GONE);

            views.clear();
            removeAllViews();
            return;
        }

        setVisibility(VISIBLE);

        // Grows or shrinks one view per pass; a new view is added last among children, so it draws
        // on top, yet goes first in views, so it lands at the left; removal takes that same first
        // entry.
        while (true) {
            if (avatars.size() == views.size()) break;

            if (avatars.size() > views.size()) {
                RoundImageView imageView = new RoundImageView(getContext());
                imageView.setCorners(-1);
                addView(imageView);
                views.add(0, imageView);
            } else {
                ImageView imageView = views.get(0);
                views.remove(imageView);
                removeView(imageView);
            }
        }

        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (avatars == null) return;

        // Avatars are square, width taken from height: e.g. 40 px gives lefts 0, 20 and 40 for
        // three avatars spanning 80 px.
        int childWidth = getHeight();

        for (int i = 0; i < views.size(); i++) {
            // each avatar overlaps the previous one by half its width
            int left = i * (childWidth / 2);
            ImageView avatarView = views.get(i);
            LayoutParams params = (LayoutParams) avatarView.getLayoutParams();
            // Changes layout params only when they differ, since setLayoutParams requests a new
            // layout.
            if (params.width != childWidth || params.leftMargin != left) {
                params.width = childWidth;
                params.height = ViewGroup.LayoutParams.MATCH_PARENT;
                params.leftMargin = left;
                avatarView.setLayoutParams(params);
            }
            String url = JDXLClient.getImageURL(avatars.get(i));
            Glide.with(getContext()).load(url).apply(UIUtils.imageOptionsCircle).into(avatarView);
        }
    }
}
