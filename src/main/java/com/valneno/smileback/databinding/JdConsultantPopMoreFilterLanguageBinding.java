/*
 * Binds a popup filter section with a title, a hint, a list, and a toggle made of a text, an image
 * and a LinearLayout. Its layout is inflated directly into a non-null parent, and that parent is
 * then passed to bind as the root. bind looks up six views in a fixed order and builds the binding
 * only when every one is found; otherwise it reports the first missing id in that order.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinImageView;
import com.open.qskit.skin.view.QSSkinTextView;

public final class JdConsultantPopMoreFilterLanguageBinding implements ViewBinding {
    /**
     * The parent the layout was inflated into, so getRoot returns a container that may also hold
     * views added by other code.
     */
    private final View rootView;

    public final QSSkinImageView ivToggle;

    public final LinearLayout layoutToggle;

    public final RecyclerView rvList;

    public final QSSkinTextView tvHint;

    public final QSSkinTextView tvTitle;

    public final QSSkinTextView tvToggle;

    private JdConsultantPopMoreFilterLanguageBinding(View rootView, QSSkinImageView ivToggle,
            LinearLayout layoutToggle, RecyclerView rvList, QSSkinTextView tvHint,
            QSSkinTextView tvTitle, QSSkinTextView tvToggle) {
        this.rootView = rootView;
        this.ivToggle = ivToggle;
        this.layoutToggle = layoutToggle;
        this.rvList = rvList;
        this.tvHint = tvHint;
        this.tvTitle = tvTitle;
        this.tvToggle = tvToggle;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static JdConsultantPopMoreFilterLanguageBinding inflate(LayoutInflater inflater,
            ViewGroup parent) {
        // A null parent is rejected up front: the layout has to be attached to a container, and
        // that container is what bind receives.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(R.layout.jd_consultant_pop_more_filter_language, parent);
        // Views are searched across all of parent's children, so a matching id already present
        // under parent from earlier content is found first.
        return bind(parent);
    }

    public static JdConsultantPopMoreFilterLanguageBinding bind(View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        missingId: {
            // The first failed lookup decides the message: with both tv_hint and tv_toggle
            // missing, the exception names tv_hint, because it is checked earlier.
            id = R.id.iv_toggle;
            QSSkinImageView ivToggle = ViewBindings.findChildViewById(rootView, id);
            if (ivToggle == null) {
                break missingId;
            }
            id = R.id.layout_toggle;
            LinearLayout layoutToggle = ViewBindings.findChildViewById(rootView, id);
            if (layoutToggle == null) {
                break missingId;
            }
            id = R.id.rv_list;
            RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
            if (rvList == null) {
                break missingId;
            }
            id = R.id.tv_hint;
            QSSkinTextView tvHint = ViewBindings.findChildViewById(rootView, id);
            if (tvHint == null) {
                break missingId;
            }
            id = R.id.tv_title;
            QSSkinTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }
            id = R.id.tv_toggle;
            QSSkinTextView tvToggle = ViewBindings.findChildViewById(rootView, id);
            if (tvToggle == null) {
                break missingId;
            }
            // Reached only after all six lookups returned non-null, so every public field of the
            // binding is non-null.
            return new JdConsultantPopMoreFilterLanguageBinding((View) rootView, ivToggle,
                    layoutToggle, rvList, tvHint, tvTitle, tvToggle);
        }
        // getResourceName turns the int id into its full resource name for the message and throws
        // Resources.NotFoundException if the id has no name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
