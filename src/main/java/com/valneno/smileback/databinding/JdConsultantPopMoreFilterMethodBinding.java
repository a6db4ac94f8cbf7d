/*
 * Binds a popup filter section with a title and a list, shaped like the gender section. inflate
 * places the layout's views inside a non-null parent and binds that parent, so the binding's root
 * is the caller's container. bind checks the list first and the title second, and throws when
 * either cannot be found, naming the first absent id.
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

public final class JdConsultantPopMoreFilterMethodBinding implements ViewBinding {
    /**
     * The caller's container, not a root owned by this layout.
     */
    private final View rootView;

    public final RecyclerView rvList;

    public final QSSkinTextView tvTitle;

    private JdConsultantPopMoreFilterMethodBinding(View rootView, RecyclerView rvList,
            QSSkinTextView tvTitle) {
        this.rootView = rootView;
        this.rvList = rvList;
        this.tvTitle = tvTitle;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static JdConsultantPopMoreFilterMethodBinding inflate(LayoutInflater inflater,
            ViewGroup parent) {
        // Checked before inflating, since the views are attached to parent and parent doubles as
        // the root given to bind.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(R.layout.jd_consultant_pop_more_filter_method, parent);
        // A view with the same id already under parent, such as a list from another section
        // inflated earlier into the same container, would be found before the one just added.
        return bind(parent);
    }

    public static JdConsultantPopMoreFilterMethodBinding bind(View rootView) {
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
            return new JdConsultantPopMoreFilterMethodBinding((View) rootView, rvList, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
