/*
 * A full-size overlay for web pages that switches among a hidden, a loading and an error look.
 * Each constructor inflates the layout and starts with the image, hint and reload button hidden.
 * setState then sets the visibility of the whole view and of each child, and loads the matching
 * drawable into the image through Glide.
 */
package com.valneno.smileback.main.web.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.valneno.smileback.R;

public class WebLoadingView extends LinearLayout {
    /**
     * NONE hides the whole view. LOADING shows only the image. ERROR shows the image, the hint and
     * the reload button.
     */
    public enum LoadingState {
        NONE, LOADING, ERROR
    }

    /**
     * Stays null until the first setState call, so getState returns null before then.
     */
    private LoadingState state;
    private ImageView imageView;
    private TextView hintView;
    private Button reloadButton;

    public WebLoadingView(Context context) {
        super(context);
        init();
    }

    public WebLoadingView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public WebLoadingView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.web_loading, this, true);
        // Asks to fill the parent in both directions; params given when a parent adds this view
        // would replace these.
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        imageView = findViewById(R.id.web_loading_img);
        imageView.setVisibility(GONE);
        hintView = findViewById(R.id.web_loading_hint);
        hintView.setVisibility(GONE);
        reloadButton = findViewById(R.id.web_loading_reload);
        reloadButton.setVisibility(GONE);
    }

    public LoadingState getState() {
        return state;
    }

    public void setState(LoadingState state) {
        this.state = state;
        if (state == LoadingState.NONE) {
            setVisibility(GONE);
        } else {
            setVisibility(VISIBLE);
            if (state == LoadingState.LOADING) {
                // The RESOURCE disk cache strategy stores the decoded image in Glide's disk cache,
                // so switching back to a state reuses it instead of decoding the drawable again.
                Glide.with(getContext())
                        .load(R.drawable.web_loading)
                        .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE))
                        .into(imageView);
                imageView.setVisibility(VISIBLE);
                hintView.setVisibility(GONE);
                reloadButton.setVisibility(GONE);
            } else {
                Glide.with(getContext())
                        .load(R.drawable.web_loading_error)
                        .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE))
                        .into(imageView);
                imageView.setVisibility(VISIBLE);
                hintView.setVisibility(VISIBLE);
                reloadButton.setVisibility(VISIBLE);
            }
        }
    }
}
