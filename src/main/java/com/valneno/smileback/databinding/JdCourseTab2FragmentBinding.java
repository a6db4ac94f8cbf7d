/*
 * Binds the layout R.layout.jd_course_tab2_fragment, whose root is a NestedScrollableHost holding
 * a JDWebView with id webView. inflate creates the views and passes the root to bind, which checks
 * that the web view is present before building the immutable holder that callers read through
 * webView and getRoot.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.module.common.web.web.JDWebView;
import com.valneno.smileback.R;
import com.open.qskit.view.NestedScrollableHost;

public final class JdCourseTab2FragmentBinding implements ViewBinding
{
    @NonNull
    private final NestedScrollableHost rootView;

    @NonNull
    public final JDWebView webView;

    private JdCourseTab2FragmentBinding(@NonNull NestedScrollableHost rootView, @NonNull JDWebView webView)
    {
        this.rootView = rootView;
        this.webView = webView;
    }

    @Override
    @NonNull
    public NestedScrollableHost getRoot()
    {
        return rootView;
    }

    @NonNull
    public static JdCourseTab2FragmentBinding inflate(@NonNull LayoutInflater inflater)
    {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static JdCourseTab2FragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent)
    {
        // The view is inflated without attaching and added afterwards, so a true flag with a null
        // parent throws at addView.
        View root = inflater.inflate(R.layout.jd_course_tab2_fragment, parent, false);
        if (attachToParent)
        {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static JdCourseTab2FragmentBinding bind(@NonNull View rootView)
    {

        // The search runs from rootView's children downward; if nothing carries the id, the check
        // below throws with the resource name.
        JDWebView webView = ViewBindings.findChildViewById(rootView, R.id.webView);
        if (webView == null)
        {
            String missingId = rootView.getResources().getResourceName(R.id.webView);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // Throws ClassCastException if the root passed in is not a NestedScrollableHost.
        return new JdCourseTab2FragmentBinding((NestedScrollableHost) rootView, webView);
    }
}
