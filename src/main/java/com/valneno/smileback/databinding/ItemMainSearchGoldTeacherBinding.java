/*
 * Binds the item_main_search_gold_teacher layout, whose QSSkinConstraintLayout root holds one
 * radius avatar image and two skin text views. inflate builds the tree without letting the
 * inflater attach it, then bind resolves the three children by id. bind returns an instance only
 * when all three are found; otherwise it throws with the resource name of the first id it could
 * not find.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinConstraintLayout;
import com.open.qskit.skin.view.QSSkinTextView;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

/**
 * Every field is final and is set once by the private constructor, which only bind calls after its
 * null checks.
 */
public final class ItemMainSearchGoldTeacherBinding implements ViewBinding {
    @NonNull
    private final QSSkinConstraintLayout rootView;

    @NonNull
    public final QMUIRadiusImageView2 ivMainSearchTeacherAvatar;

    @NonNull
    public final QSSkinTextView textMainSearchTeacherIntro;

    @NonNull
    public final QSSkinTextView textMainSearchTeacherName;

    /**
     * Only called from bind, after all three lookups returned non-null views.
     */
    private ItemMainSearchGoldTeacherBinding(@NonNull QSSkinConstraintLayout rootView,
            @NonNull QMUIRadiusImageView2 ivMainSearchTeacherAvatar,
            @NonNull QSSkinTextView textMainSearchTeacherIntro,
            @NonNull QSSkinTextView textMainSearchTeacherName) {
        this.rootView = rootView;
        this.ivMainSearchTeacherAvatar = ivMainSearchTeacherAvatar;
        this.textMainSearchTeacherIntro = textMainSearchTeacherIntro;
        this.textMainSearchTeacherName = textMainSearchTeacherName;
    }

    @Override
    @NonNull
    public QSSkinConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMainSearchGoldTeacherBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMainSearchGoldTeacherBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that the returned view is this layout's root; the parent, if
        // given, only provides layout params.
        View root = inflater.inflate(R.layout.item_main_search_gold_teacher, parent, false);
        // parent must be non-null when attachToParent is true, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMainSearchGoldTeacherBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.ivMainSearchTeacherAvatar;
            QMUIRadiusImageView2 ivMainSearchTeacherAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivMainSearchTeacherAvatar == null) {
                break missingId;
            }

            id = R.id.textMainSearchTeacherIntro;
            QSSkinTextView textMainSearchTeacherIntro = ViewBindings.findChildViewById(rootView, id);
            if (textMainSearchTeacherIntro == null) {
                break missingId;
            }

            id = R.id.textMainSearchTeacherName;
            QSSkinTextView textMainSearchTeacherName = ViewBindings.findChildViewById(rootView, id);
            if (textMainSearchTeacherName == null) {
                break missingId;
            }

            // The cast requires the root to be a QSSkinConstraintLayout; any other class throws
            // ClassCastException.
            return new ItemMainSearchGoldTeacherBinding((QSSkinConstraintLayout) rootView, ivMainSearchTeacherAvatar,
                    textMainSearchTeacherIntro, textMainSearchTeacherName);
        }
        // id still holds the value set just before the failed lookup.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
