package com.open.qskit.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * A list row holding its ViewBinding and the item it shows (set on every bind).
 * <p>
 * Java, so that Kotlin code may use both data and getData().
 */
public class BindingViewHolder extends RecyclerView.ViewHolder {

    @NonNull
    private final ViewBinding binding;

    @Nullable
    private Object data;

    public BindingViewHolder(@NonNull ViewBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    @NonNull
    public ViewBinding getBinding() {
        return binding;
    }

    @Nullable
    public Object getData() {
        return data;
    }

    public void setData(@Nullable Object data) {
        this.data = data;
    }
}
