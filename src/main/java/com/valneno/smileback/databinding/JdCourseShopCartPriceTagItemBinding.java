/*
 * Turns the layout R.layout.jd_course_shop_cart_price_tag_item into a holder of typed views:
 * inflate builds the tree and passes its root to bind, which finds the two QSSkinTextView children
 * by id and stores them with the root. Instances are immutable, and callers reach the views
 * through the public fields and getRoot.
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
import com.open.qskit.skin.view.QSSkinLinearLayout;
import com.open.qskit.skin.view.QSSkinTextView;

public final class JdCourseShopCartPriceTagItemBinding implements ViewBinding
{
    @NonNull
    private final QSSkinLinearLayout rootView;

    @NonNull
    public final QSSkinTextView textTagPrice;

    @NonNull
    public final QSSkinTextView textTagPriceUni;

    /**
     * Private, so bind is the only way to get an instance, and bind has already checked that both
     * children exist.
     */
    private JdCourseShopCartPriceTagItemBinding(@NonNull QSSkinLinearLayout rootView, @NonNull QSSkinTextView textTagPrice, @NonNull QSSkinTextView textTagPriceUni)
    {
        this.rootView = rootView;
        this.textTagPrice = textTagPrice;
        this.textTagPriceUni = textTagPriceUni;
    }

    @Override
    @NonNull
    public QSSkinLinearLayout getRoot()
    {
        return rootView;
    }

    @NonNull
    public static JdCourseShopCartPriceTagItemBinding inflate(@NonNull LayoutInflater inflater)
    {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static JdCourseShopCartPriceTagItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent)
    {
        // Passing false lets the inflater use parent only for layout parameters; the view is
        // attached by hand below, so parent must be non-null whenever attachToParent is true, or
        // addView throws.
        View root = inflater.inflate(R.layout.jd_course_shop_cart_price_tag_item, parent, false);
        if (attachToParent)
        {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static JdCourseShopCartPriceTagItemBinding bind(@NonNull View rootView)
    {

        // Lookups stop at the first missing id, and the message gives the resource name rather
        // than the integer, for example the package-qualified name of text_tag_price.
        QSSkinTextView textTagPrice = ViewBindings.findChildViewById(rootView, R.id.text_tag_price);
        if (textTagPrice == null)
        {
            String missingId = rootView.getResources().getResourceName(R.id.text_tag_price);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        QSSkinTextView textTagPriceUni = ViewBindings.findChildViewById(rootView, R.id.text_tag_price_uni);
        if (textTagPriceUni == null)
        {
            String missingId = rootView.getResources().getResourceName(R.id.text_tag_price_uni);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The cast requires the layout's root element to be a QSSkinLinearLayout; any other root
        // type fails here with ClassCastException.
        return new JdCourseShopCartPriceTagItemBinding((QSSkinLinearLayout) rootView, textTagPrice, textTagPriceUni);
    }
}
