package com.open.qskit.extension;

import android.view.ViewGroup;

/**
 * A screen that inflates its ViewBindings into a parent view of its own (binding()).
 * <p>
 * Java, so that Kotlin code may both override getBindingParentView() and read it as the
 * bindingParentView property.
 */
public interface BindingHolder {

    ViewGroup getBindingParentView();
}
