/*
 * Binds a popup filter section with two title and hint pairs and two lists, rvDay and rvSlot. Its
 * layout is inflated straight into a non-null parent, and that parent becomes the root handed to
 * bind. bind resolves the six views in a fixed order, stops at the first one that is absent and
 * throws with its resource name, so a binding exists only when all six were found.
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

public final class JdConsultantPopMoreFilterTimeBinding implements ViewBinding {
    /**
     * The container passed to inflate or bind, not a view made by this layout.
     */
    private final View rootView;

    public final RecyclerView rvDay;

    public final RecyclerView rvSlot;

    public final QSSkinTextView tvHint;

    /**
     * tvHint2 and tvTitle2 come from the ids tv_hint_2 and tv_title_2 and are separate views from
     * tvHint and tvTitle.
     */
    public final QSSkinTextView tvHint2;

    public final QSSkinTextView tvTitle;

    public final QSSkinTextView tvTitle2;

    private JdConsultantPopMoreFilterTimeBinding(View rootView, RecyclerView rvDay,
            RecyclerView rvSlot, QSSkinTextView tvHint, QSSkinTextView tvHint2,
            QSSkinTextView tvTitle, QSSkinTextView tvTitle2) {
        this.rootView = rootView;
        this.rvDay = rvDay;
        this.rvSlot = rvSlot;
        this.tvHint = tvHint;
        this.tvHint2 = tvHint2;
        this.tvTitle = tvTitle;
        this.tvTitle2 = tvTitle2;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static JdConsultantPopMoreFilterTimeBinding inflate(LayoutInflater inflater,
            ViewGroup parent) {
        // Rejected before inflating because the layout's views go directly into parent, and parent
        // is the root for bind.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(R.layout.jd_consultant_pop_more_filter_time, parent);
        // All of parent's children are searched, so an id already present under parent resolves to
        // that earlier view.
        return bind(parent);
    }

    public static JdConsultantPopMoreFilterTimeBinding bind(View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        missingId: {
            // The first lookup to fail decides the error: with rv_slot and tv_title_2 both
            // missing, the exception names rv_slot.
            id = R.id.rv_day;
            RecyclerView rvDay = ViewBindings.findChildViewById(rootView, id);
            if (rvDay == null) {
                break missingId;
            }
            id = R.id.rv_slot;
            RecyclerView rvSlot = ViewBindings.findChildViewById(rootView, id);
            if (rvSlot == null) {
                break missingId;
            }
            id = R.id.tv_hint;
            QSSkinTextView tvHint = ViewBindings.findChildViewById(rootView, id);
            if (tvHint == null) {
                break missingId;
            }
            id = R.id.tv_hint_2;
            QSSkinTextView tvHint2 = ViewBindings.findChildViewById(rootView, id);
            if (tvHint2 == null) {
                break missingId;
            }
            id = R.id.tv_title;
            QSSkinTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }
            id = R.id.tv_title_2;
            QSSkinTextView tvTitle2 = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle2 == null) {
                break missingId;
            }
            // Reached only after all six lookups succeeded, so no public field is null.
            return new JdConsultantPopMoreFilterTimeBinding((View) rootView, rvDay, rvSlot, tvHint,
                    tvHint2, tvTitle, tvTitle2);
        }
        // getResourceName converts the id to its full resource name for the message and throws
        // Resources.NotFoundException if the id has no name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
