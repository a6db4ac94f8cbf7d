/*
 * Binds the views of the video catalogue widget layout to typed fields. inflate adds the layout's
 * contents directly to a required parent and passes that parent to bind, so the parent becomes the
 * binding's root; bind can also be called on any view that already holds these children. bind
 * looks up ten child views by ID in a fixed order. It returns an instance only when all are found;
 * otherwise it throws, naming the first missing ID.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.qmuiteam.qmui.layout.QMUIFrameLayout;

public final class JdMediaWidgetVideoCatalogueBinding implements ViewBinding {

    /**
     * Plain View rather than a layout type, because it is whatever container the caller supplied;
     * bind applies no cast to it.
     */
    private final View rootView;

    public final TextView downloadListView;

    public final QMUIFrameLayout downloadNumLayout;

    public final TextView downloadNumView;

    public final TextView downloadView;

    public final ImageView ivVideoCatalogueChoiceAllTag;

    /**
     * Typed only as View, so the lookup for line_view accepts a child of any class.
     */
    public final View lineView;

    /**
     * Typed as AppCompatTextView while the other text fields are TextView. The child under this ID
     * must be that class or a subclass, or the assignment in bind throws ClassCastException.
     */
    public final AppCompatTextView tvVideoCatalogueChoiceAll;

    public final ConstraintLayout videoCatalogueDownloadLayout;

    public final ConstraintLayout videoCatalogueLayout;

    public final RecyclerView videoCatalogueListView;

    /**
     * Private and called only from bind after every argument has passed its null check, so no
     * field of a binding is ever null.
     */
    private JdMediaWidgetVideoCatalogueBinding(
            View rootView,
            TextView downloadListView,
            QMUIFrameLayout downloadNumLayout,
            TextView downloadNumView,
            TextView downloadView,
            ImageView ivVideoCatalogueChoiceAllTag,
            View lineView,
            AppCompatTextView tvVideoCatalogueChoiceAll,
            ConstraintLayout videoCatalogueDownloadLayout,
            ConstraintLayout videoCatalogueLayout,
            RecyclerView videoCatalogueListView
    ) {
        this.rootView = rootView;
        this.downloadListView = downloadListView;
        this.downloadNumLayout = downloadNumLayout;
        this.downloadNumView = downloadNumView;
        this.downloadView = downloadView;
        this.ivVideoCatalogueChoiceAllTag = ivVideoCatalogueChoiceAllTag;
        this.lineView = lineView;
        this.tvVideoCatalogueChoiceAll = tvVideoCatalogueChoiceAll;
        this.videoCatalogueDownloadLayout = videoCatalogueDownloadLayout;
        this.videoCatalogueLayout = videoCatalogueLayout;
        this.videoCatalogueListView = videoCatalogueListView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static JdMediaWidgetVideoCatalogueBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // Checked first, since the views are added into parent and parent is what bind searches; a
        // null parent fails here with the message parent.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // With a non-null parent this two-argument inflate attaches the layout's views to it. The
        // returned view is ignored because bind works on parent.
        inflater.inflate(R.layout.jd_media_widget_video_catalogue, parent);
        return bind(parent);
    }

    /**
     * Each id is set before its lookup, so a break out of the labeled block leaves the failing ID
     * in id. Example: if download_num_view is absent, download_list_view and download_num_layout
     * are found, id holds R.id.download_num_view at the third null check, and the message ends
     * with that ID's resource name.
     */
    public static JdMediaWidgetVideoCatalogueBinding bind(View rootView) {

        int id;
        missingId: {
            id = R.id.download_list_view;
            TextView downloadListView = ViewBindings.findChildViewById(rootView, id);
            if (downloadListView == null) {
                break missingId;
            }

            id = R.id.download_num_layout;
            QMUIFrameLayout downloadNumLayout = ViewBindings.findChildViewById(rootView, id);
            if (downloadNumLayout == null) {
                break missingId;
            }

            id = R.id.download_num_view;
            TextView downloadNumView = ViewBindings.findChildViewById(rootView, id);
            if (downloadNumView == null) {
                break missingId;
            }

            id = R.id.download_view;
            TextView downloadView = ViewBindings.findChildViewById(rootView, id);
            if (downloadView == null) {
                break missingId;
            }

            id = R.id.iv_video_catalogue_choice_all_tag;
            ImageView ivVideoCatalogueChoiceAllTag = ViewBindings.findChildViewById(rootView, id);
            if (ivVideoCatalogueChoiceAllTag == null) {
                break missingId;
            }

            id = R.id.line_view;
            View lineView = ViewBindings.findChildViewById(rootView, id);
            if (lineView == null) {
                break missingId;
            }

            id = R.id.tv_video_catalogue_choice_all;
            AppCompatTextView tvVideoCatalogueChoiceAll = ViewBindings.findChildViewById(rootView, id);
            if (tvVideoCatalogueChoiceAll == null) {
                break missingId;
            }

            id = R.id.video_catalogue_download_layout;
            ConstraintLayout videoCatalogueDownloadLayout = ViewBindings.findChildViewById(rootView, id);
            if (videoCatalogueDownloadLayout == null) {
                break missingId;
            }

            id = R.id.video_catalogue_layout;
            ConstraintLayout videoCatalogueLayout = ViewBindings.findChildViewById(rootView, id);
            if (videoCatalogueLayout == null) {
                break missingId;
            }

            id = R.id.video_catalogue_list_view;
            RecyclerView videoCatalogueListView = ViewBindings.findChildViewById(rootView, id);
            if (videoCatalogueListView == null) {
                break missingId;
            }

            return new JdMediaWidgetVideoCatalogueBinding(rootView, downloadListView, downloadNumLayout,
                    downloadNumView, downloadView, ivVideoCatalogueChoiceAllTag, lineView,
                    tvVideoCatalogueChoiceAll, videoCatalogueDownloadLayout, videoCatalogueLayout,
                    videoCatalogueListView);
        }
        // Runs only after a break; getResourceName converts the stored int ID into its
        // package-qualified name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
