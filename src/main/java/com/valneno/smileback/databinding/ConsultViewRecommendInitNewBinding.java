/*
 * View binding for the consult_view_recommend_init_new layout. It has a QMUIConstraintLayout root
 * and twelve required children: three spacer views, three bottom and welcome texts, two guide
 * texts, two images and a start frame. The inflate overloads build the layout without attaching it
 * and pass the root to bind. bind checks the children in alphabetical id order, from bottomSpace
 * to vTopSpace, and throws a NullPointerException naming the first one that is missing. A binding
 * is returned only when all twelve are present.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.qmuiteam.qmui.layout.QMUIFrameLayout;

public final class ConsultViewRecommendInitNewBinding implements ViewBinding {
    @NonNull
    private final QMUIConstraintLayout rootView;

    @NonNull
    public final View bottomSpace;

    @NonNull
    public final AppCompatTextView bottomText1;

    @NonNull
    public final AppCompatTextView bottomText2;

    @NonNull
    public final AppCompatImageView ivRmdDog;

    @NonNull
    public final AppCompatImageView ivRmdText;

    @NonNull
    public final QMUIFrameLayout layoutStart;

    @NonNull
    public final View middleSpace1;

    @NonNull
    public final View middleSpace2;

    @NonNull
    public final AppCompatTextView tvGuideDesc;

    @NonNull
    public final AppCompatTextView tvGuideTitle;

    @NonNull
    public final AppCompatTextView tvWelcomeText;

    @NonNull
    public final View vTopSpace;

    private ConsultViewRecommendInitNewBinding(@NonNull QMUIConstraintLayout rootView,
            @NonNull View bottomSpace, @NonNull AppCompatTextView bottomText1,
            @NonNull AppCompatTextView bottomText2, @NonNull AppCompatImageView ivRmdDog,
            @NonNull AppCompatImageView ivRmdText, @NonNull QMUIFrameLayout layoutStart,
            @NonNull View middleSpace1, @NonNull View middleSpace2,
            @NonNull AppCompatTextView tvGuideDesc, @NonNull AppCompatTextView tvGuideTitle,
            @NonNull AppCompatTextView tvWelcomeText, @NonNull View vTopSpace) {
        this.rootView = rootView;
        this.bottomSpace = bottomSpace;
        this.bottomText1 = bottomText1;
        this.bottomText2 = bottomText2;
        this.ivRmdDog = ivRmdDog;
        this.ivRmdText = ivRmdText;
        this.layoutStart = layoutStart;
        this.middleSpace1 = middleSpace1;
        this.middleSpace2 = middleSpace2;
        this.tvGuideDesc = tvGuideDesc;
        this.tvGuideTitle = tvGuideTitle;
        this.tvWelcomeText = tvWelcomeText;
        this.vTopSpace = vTopSpace;
    }

    @Override
    @NonNull
    public QMUIConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ConsultViewRecommendInitNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ConsultViewRecommendInitNewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Not attached during inflation, so the root handed to bind is the layout's own
        // QMUIConstraintLayout. A true attachToParent with a null parent throws a
        // NullPointerException at addView.
        View root = inflater.inflate(R.layout.consult_view_recommend_init_new, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ConsultViewRecommendInitNewBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup first records its id, so once the nested checks fail, the code after this
        // block knows which of the twelve views was absent.
        missingId: {
            id = R.id.bottomSpace;
            View bottomSpace = ViewBindings.findChildViewById(rootView, R.id.bottomSpace);
            if (bottomSpace != null) {
                id = R.id.bottomText1;
                AppCompatTextView bottomText1 = ViewBindings.findChildViewById(rootView, R.id.bottomText1);
                if (bottomText1 != null) {
                    id = R.id.bottomText2;
                    AppCompatTextView bottomText2 = ViewBindings.findChildViewById(rootView, R.id.bottomText2);
                    if (bottomText2 != null) {
                        id = R.id.ivRmdDog;
                        AppCompatImageView ivRmdDog = ViewBindings.findChildViewById(rootView, R.id.ivRmdDog);
                        if (ivRmdDog != null) {
                            id = R.id.ivRmdText;
                            AppCompatImageView ivRmdText = ViewBindings.findChildViewById(rootView, R.id.ivRmdText);
                            if (ivRmdText != null) {
                                id = R.id.layoutStart;
                                QMUIFrameLayout layoutStart = ViewBindings.findChildViewById(rootView, R.id.layoutStart);
                                if (layoutStart != null) {
                                    id = R.id.middleSpace1;
                                    View middleSpace1 = ViewBindings.findChildViewById(rootView, R.id.middleSpace1);
                                    if (middleSpace1 != null) {
                                        id = R.id.middleSpace2;
                                        View middleSpace2 = ViewBindings.findChildViewById(rootView, R.id.middleSpace2);
                                        if (middleSpace2 != null) {
                                            id = R.id.tvGuideDesc;
                                            AppCompatTextView tvGuideDesc = ViewBindings.findChildViewById(rootView, R.id.tvGuideDesc);
                                            if (tvGuideDesc != null) {
                                                id = R.id.tvGuideTitle;
                                                AppCompatTextView tvGuideTitle = ViewBindings.findChildViewById(rootView, R.id.tvGuideTitle);
                                                if (tvGuideTitle != null) {
                                                    id = R.id.tvWelcomeText;
                                                    AppCompatTextView tvWelcomeText = ViewBindings.findChildViewById(rootView, R.id.tvWelcomeText);
                                                    if (tvWelcomeText != null) {
                                                        id = R.id.vTopSpace;
                                                        View vTopSpace = ViewBindings.findChildViewById(rootView, R.id.vTopSpace);
                                                        if (vTopSpace != null) {
                                                            // Reached only when all twelve lookups succeed. The
                                                            // root must be a QMUIConstraintLayout, or this cast
                                                            // throws ClassCastException.
                                                            return new ConsultViewRecommendInitNewBinding((QMUIConstraintLayout) rootView,
                                                                    bottomSpace, bottomText1, bottomText2, ivRmdDog, ivRmdText,
                                                                    layoutStart, middleSpace1, middleSpace2, tvGuideDesc,
                                                                    tvGuideTitle, tvWelcomeText, vTopSpace);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            break missingId;
        }
        // Converts the last id tried into its resource name for the exception message, so a
        // missing middleSpace2, for example, is reported by that entry name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
