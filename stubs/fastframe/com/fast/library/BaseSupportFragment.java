// Stand-in for FastFrame (com.fast.library, not served): base fragment. It inflates
// setRootView(), then calls onInit with the view; clicks on views it listens to go to clickView.
package com.fast.library;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

public abstract class BaseSupportFragment extends Fragment implements View.OnClickListener {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(setRootView(), container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onInit(view);
    }

    protected abstract int setRootView();

    /** Called with the inflated view. */
    protected void onInit(View view) {
    }

    protected void clickView(View view, int id) {
    }

    @Override
    public void onClick(View v) {
        clickView(v, v.getId());
    }

    public void shortToast(int resId) {
        Toast.makeText(requireContext(), resId, Toast.LENGTH_SHORT).show();
    }

    public void showActivity(Class<?> cls, Bundle extras) {
        Intent intent = new Intent(requireContext(), cls);
        if (extras != null) {
            intent.putExtras(extras);
        }
        startActivity(intent);
    }
}
