// Stand-in for QMUI arch (com.qmuiteam:arch is not served; the core com.qmuiteam:qmui 2.0.1 is): activity/fragment bases and swipe back.
package com.qmuiteam.qmui.arch;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

/**
 * Fragment whose view comes from {@link #onCreateView()}. Inside a {@link QMUIFragmentActivity} it
 * can start further fragments onto the activity's stack, and back pops it.
 */
public abstract class QMUIFragment extends Fragment {

    private static final String TAG = "QMUIFragment";

    protected abstract View onCreateView();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        return onCreateView();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewCreated(view);
    }

    /** Called once the view from {@link #onCreateView()} is in place. */
    protected void onViewCreated(@NonNull View rootView) {
    }

    /** True while the fragment is added to an activity and not being removed. */
    public boolean isAttachedToActivity() {
        return getActivity() != null && isAdded() && !isRemoving();
    }

    /** Shows the fragment on top of this one in the hosting QMUIFragmentActivity. */
    public void startFragment(QMUIFragment fragment) {
        FragmentActivity activity = getActivity();
        if (activity instanceof QMUIFragmentActivity) {
            ((QMUIFragmentActivity) activity).startFragment(fragment);
        } else {
            Log.e(TAG, "startFragment needs a QMUIFragmentActivity host, not " + activity);
        }
    }

    /**
     * Leaves this fragment: pops it from the host's fragment stack (the activity finishes with the
     * last one); a fragment outside that stack, e.g. a pager page, passes back to the activity.
     */
    protected void onBackPressed() {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        if (activity instanceof QMUIFragmentActivity && getParentFragment() == null
                && ((QMUIFragmentActivity) activity).getCurrentFragment() == this) {
            ((QMUIFragmentActivity) activity).popBackStack();
        } else {
            activity.onBackPressed();
        }
    }

    /**
     * Whether a swipe-back drag may close this fragment. Fragments here do not swipe back, so
     * nothing asks this; subclasses state their wish.
     */
    protected boolean canDragBack(Context context, int dragDirection, int moveEdge) {
        return false;
    }
}
