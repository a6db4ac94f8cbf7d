// Stand-in for ButterKnife (not served in the mixed 7.x/8+/10 form the code uses): binds by generated classes and by reflection.
package butterknife.internal;

import android.view.View;

/**
 * A click listener that lets one click through per main-loop turn across all its instances, so a
 * quick double tap runs doClick once.
 */
public abstract class DebouncingOnClickListener implements View.OnClickListener {

    static boolean enabled = true;

    private static final Runnable ENABLE_AGAIN = new Runnable() {
        @Override
        public void run() {
            enabled = true;
        }
    };

    @Override
    public final void onClick(View v) {
        if (enabled) {
            enabled = false;
            v.post(ENABLE_AGAIN);
            doClick(v);
        }
    }

    public abstract void doClick(View v);
}
