// Stand-in for androidx.viewbinding (not served here): the interface every generated *Binding implements.
package androidx.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;

/** A generated view binding: gives the root view of the layout it was made from. */
public interface ViewBinding {
    @NonNull
    View getRoot();
}
