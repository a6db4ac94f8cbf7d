/*
 * Binds the views of a popup filter section holding a list and a title, whose layout is inflated
 * straight into a caller-supplied parent instead of producing a root of its own. inflate adds the
 * layout's views to that parent and then passes the same parent to bind, so the parent becomes the
 * binding's root. bind looks up the two views beneath it and throws, naming the id, when one is
 * absent.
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

public final class JdConsultantPopMoreFilterGenderBinding implements ViewBinding {
    /**
     * Holds the parent the layout was inflated into, not a view created by this layout.
     */
    private final View rootView;

    public final RecyclerView rvList;

    public final QSSkinTextView tvTitle;

    private JdConsultantPopMoreFilterGenderBinding(View rootView, RecyclerView rvList,
            QSSkinTextView tvTitle) {
        this.rootView = rootView;
        this.rvList = rvList;
        this.tvTitle = tvTitle;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static JdConsultantPopMoreFilterGenderBinding inflate(LayoutInflater inflater,
            ViewGroup parent) {
        // Checked before inflating, because the views are attached directly to parent and parent
        // then serves as the root given to bind.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(R.layout.jd_consultant_pop_more_filter_gender, parent);
        // bind searches every child of parent, so if parent already held a view with the same id,
        // that earlier view is the one that gets bound.
        return bind(parent);
    }

    public static JdConsultantPopMoreFilterGenderBinding bind(View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.rv_list;
            RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
            if (rvList == null) {
                break missingId;
            }
            id = R.id.tv_title;
            QSSkinTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }
            return new JdConsultantPopMoreFilterGenderBinding((View) rootView, rvList, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
