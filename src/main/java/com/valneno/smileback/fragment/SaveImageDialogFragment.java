/*
 * Shows a title-less, cancelable dialog holding a single text view. Tapping that text posts an
 * OnDialogClickEvent on the default EventBus and then closes the dialog. onCreateView inflates the
 * layout and attaches the click listener before returning the root view.
 */
package com.valneno.smileback.fragment;

import android.app.DialogFragment;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.valneno.smileback.R;
import com.valneno.smileback.event.msg.OnDialogClickEvent;

import org.greenrobot.eventbus.EventBus;

public class SaveImageDialogFragment extends DialogFragment {

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,  @Nullable ViewGroup container, Bundle savedInstanceState) {
        // The title feature is requested here, before the inflated view becomes the dialog's
        // content, because a window accepts feature requests only before its content is set.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);

        View root = inflater.inflate(R.layout.save_image_tv, container);
        findViewById(root);
        setCancelable(true);
        return root;
    }

    private void findViewById(View view) {
        TextView saveImageTv = (TextView) view.findViewById(R.id.save_image_tv);
        saveImageTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The event is posted first and the dialog is dismissed afterwards.
                EventBus.getDefault().post(new OnDialogClickEvent());
                dismiss();
            }
        });
    }
}
