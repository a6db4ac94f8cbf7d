/*
 * Wraps the views of the jd_mood_export_activity layout in one object with a typed field for each.
 * The fields include a custom time row, an export button, two no-record texts, a record list with
 * a RecyclerView, a StatusView, four type buttons and their container. inflate builds the tree and
 * passes its FrameLayout root to bind. bind looks all thirteen ids up in the order the fields are
 * declared. It returns a binding only if every lookup succeeds, and otherwise throws naming the
 * first missing id. Every public field is final, non-null and set only by the private constructor.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.valneno.smileback.common.view.StatusView;
import com.open.qskit.skin.view.QSSkinButtonView;
import com.open.qskit.skin.view.QSSkinLinearLayout;

public final class JdMoodExportActivityBinding implements ViewBinding {
  /**
   * bind casts the root to FrameLayout, so the layout's root must have that type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final QSSkinLinearLayout customTimeLayout;

  @NonNull
  public final TextView customTimeView;

  @NonNull
  public final QSSkinButtonView exportView;

  @NonNull
  public final TextView noCustomRecordView;

  @NonNull
  public final TextView noFixedRecordView;

  @NonNull
  public final LinearLayout recordLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final StatusView statusView;

  /**
   * type1View through type4View are four separate buttons found by four separate ids. Each must
   * exist or bind throws.
   */
  @NonNull
  public final QSSkinButtonView type1View;

  @NonNull
  public final QSSkinButtonView type2View;

  @NonNull
  public final QSSkinButtonView type3View;

  @NonNull
  public final QSSkinButtonView type4View;

  @NonNull
  public final LinearLayout typeLayout;

  /**
   * All thirteen child views arrive already checked for null by bind. The constructor stores them
   * as given.
   */
  private JdMoodExportActivityBinding(@NonNull FrameLayout rootView,
      @NonNull QSSkinLinearLayout customTimeLayout, @NonNull TextView customTimeView,
      @NonNull QSSkinButtonView exportView, @NonNull TextView noCustomRecordView,
      @NonNull TextView noFixedRecordView, @NonNull LinearLayout recordLayout,
      @NonNull RecyclerView recyclerView, @NonNull StatusView statusView,
      @NonNull QSSkinButtonView type1View, @NonNull QSSkinButtonView type2View,
      @NonNull QSSkinButtonView type3View, @NonNull QSSkinButtonView type4View,
      @NonNull LinearLayout typeLayout) {
    this.rootView = rootView;
    this.customTimeLayout = customTimeLayout;
    this.customTimeView = customTimeView;
    this.exportView = exportView;
    this.noCustomRecordView = noCustomRecordView;
    this.noFixedRecordView = noFixedRecordView;
    this.recordLayout = recordLayout;
    this.recyclerView = recyclerView;
    this.statusView = statusView;
    this.type1View = type1View;
    this.type2View = type2View;
    this.type3View = type3View;
    this.type4View = type4View;
    this.typeLayout = typeLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdMoodExportActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdMoodExportActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so this returns the layout root rather than parent. Parent, when non-null,
    // only supplies layout params.
    View root = inflater.inflate(R.layout.jd_mood_export_activity, parent, false);
    if (attachToParent) {
      // Precondition: attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdMoodExportActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A labelled block stands in for a chain of checks. Any null breaks out with id left on the
    // failing lookup, and control skips the return below.
    missingId: {
      // Each id is written to the shared variable just before its lookup. That is what lets the
      // error path name the right view.
      id = R.id.customTimeLayout;
      // findChildViewById searches below rootView and returns null when no view has the id. The
      // cast to the field type comes from the call's generic return.
      QSSkinLinearLayout customTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (customTimeLayout == null) {
        break missingId;
      }

      id = R.id.customTimeView;
      TextView customTimeView = ViewBindings.findChildViewById(rootView, id);
      if (customTimeView == null) {
        break missingId;
      }

      id = R.id.exportView;
      QSSkinButtonView exportView = ViewBindings.findChildViewById(rootView, id);
      if (exportView == null) {
        break missingId;
      }

      id = R.id.noCustomRecordView;
      TextView noCustomRecordView = ViewBindings.findChildViewById(rootView, id);
      if (noCustomRecordView == null) {
        break missingId;
      }

      id = R.id.noFixedRecordView;
      TextView noFixedRecordView = ViewBindings.findChildViewById(rootView, id);
      if (noFixedRecordView == null) {
        break missingId;
      }

      id = R.id.recordLayout;
      LinearLayout recordLayout = ViewBindings.findChildViewById(rootView, id);
      if (recordLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.statusView;
      StatusView statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.type1View;
      QSSkinButtonView type1View = ViewBindings.findChildViewById(rootView, id);
      if (type1View == null) {
        break missingId;
      }

      id = R.id.type2View;
      QSSkinButtonView type2View = ViewBindings.findChildViewById(rootView, id);
      if (type2View == null) {
        break missingId;
      }

      id = R.id.type3View;
      QSSkinButtonView type3View = ViewBindings.findChildViewById(rootView, id);
      if (type3View == null) {
        break missingId;
      }

      id = R.id.type4View;
      QSSkinButtonView type4View = ViewBindings.findChildViewById(rootView, id);
      if (type4View == null) {
        break missingId;
      }

      id = R.id.typeLayout;
      LinearLayout typeLayout = ViewBindings.findChildViewById(rootView, id);
      if (typeLayout == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeed. The FrameLayout cast throws
      // ClassCastException for a root of another type.
      return new JdMoodExportActivityBinding((FrameLayout) rootView, customTimeLayout, customTimeView,
          exportView, noCustomRecordView, noFixedRecordView, recordLayout, recyclerView, statusView,
          type1View, type2View, type3View, type4View, typeLayout);
    }
    // For example, if customTimeView through recordLayout are found but recyclerView is absent,
    // the message names the recyclerView entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
