/*
 * Binds a popup filter section with a title, a hint and a list. inflate adds the layout's views to
 * a required parent and binds that parent as root. bind looks up the list, the hint and the title
 * in that order, returning a binding with all three non-null or throwing with the name of the
 * first id it could not find.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinTextView;

public final class JdConsultantPopMoreFilterOtherPersonBinding implements ViewBinding {
    /**
     * The parent supplied to inflate or bind, which may hold views besides this layout's.
     */
    private final View rootView;

    public final RecyclerView rvList;

    public final QSSkinTextView tvHint;

    public final QSSkinTextView tvTitle;

    private JdConsultantPopMoreFilterOtherPersonBinding(View rootView, RecyclerView rvList,
            QSSkinTextView tvHint, QSSkinTextView tvTitle) {
        this.rootView = rootView;
        this.rvList = rvList;
        this.tvHint = tvHint;
        this.tvTitle = tvTitle;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static JdConsultantPopMoreFilterOtherPersonBinding inflate(LayoutInflater inflater,
            ViewGroup parent) {
        // Null is rejected before inflation because parent both receives the layout's views and
        // becomes the binding's root.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(R.layout.jd_consultant_pop_more_filter_other_person, parent);
        // Lookups cover all of parent's children, so an earlier view with a matching id takes
        // precedence over the newly inflated one.
        return bind(parent);
    }

    public static JdConsultantPopMoreFilterOtherPersonBinding bind(View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        missingId: {
            // Order matters only for the error: if the hint and the title are both absent, the
            // message names tv_hint.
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
            return new JdConsultantPopMoreFilterOtherPersonBinding((View) rootView, rvList, tvHint,
                    tvTitle);
        }
        // getResourceName yields the full resource name for the message and throws
        // Resources.NotFoundException for an id with no name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
