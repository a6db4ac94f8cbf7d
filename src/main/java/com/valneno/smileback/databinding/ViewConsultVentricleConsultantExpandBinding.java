/*
 * Gives typed access to eighteen views of a layout whose views are added straight into a caller's
 * parent. inflate puts the layout into a required parent and then calls bind on that parent, so
 * the parent becomes the binding's root. bind looks up the children by id in a fixed order and
 * builds the binding only when all are found. The first missing child ends the walk with a
 * NullPointerException naming its resource. Instances come only from bind, so each field is set
 * once and is non-null.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinButtonView;
import com.open.qskit.skin.view.QSSkinImageView;
import com.open.qskit.skin.view.QSSkinLinearLayout;
import com.open.qskit.skin.view.QSSkinTextView;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.qmuiteam.qmui.layout.QMUILinearLayout;

import java.util.Objects;

/**
 * Every field is final, so a binding stays tied to the views found when bind ran; rebinding means
 * calling bind again.
 */
public final class ViewConsultVentricleConsultantExpandBinding implements ViewBinding {
  /**
   * This is the parent passed to inflate, or whatever view was passed to bind; children are
   * searched for below it.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final QMUILinearLayout btnMakeAppointment;

  @NonNull
  public final QSSkinImageView imgConsultCardType;

  @NonNull
  public final QMUIConstraintLayout layoutCardConsultantInfo;

  @NonNull
  public final QSSkinLinearLayout layoutLine;

  @NonNull
  public final QSSkinLinearLayout layoutLine1;

  @NonNull
  public final QMUILinearLayout layoutTag;

  /**
   * This and rvConsultCardHelpLine2 are typed as plain View, so the lookup accepts any widget
   * class under these ids.
   */
  @NonNull
  public final View rvConsultCardHelpLine1;

  @NonNull
  public final View rvConsultCardHelpLine2;

  @NonNull
  public final RecyclerView rvConsultCardList;

  @NonNull
  public final AppCompatTextView textMakeAppointment;

  @NonNull
  public final QSSkinTextView tvConsultCardCertificates;

  @NonNull
  public final QSSkinButtonView tvConsultCardCertificatesTitle;

  @NonNull
  public final QSSkinTextView tvConsultCardRmd;

  @NonNull
  public final AppCompatTextView tvConsultCardSelectAddress;

  @NonNull
  public final AppCompatTextView tvConsultCardSelectName;

  @NonNull
  public final QSSkinButtonView tvConsultCardSelectType;

  @NonNull
  public final AppCompatTextView tvConsultantTimeHint;

  @NonNull
  public final QSSkinTextView tvRmdTitle;

  private ViewConsultVentricleConsultantExpandBinding(@NonNull View rootView,
      @NonNull QMUILinearLayout btnMakeAppointment, @NonNull QSSkinImageView imgConsultCardType,
      @NonNull QMUIConstraintLayout layoutCardConsultantInfo,
      @NonNull QSSkinLinearLayout layoutLine, @NonNull QSSkinLinearLayout layoutLine1,
      @NonNull QMUILinearLayout layoutTag, @NonNull View rvConsultCardHelpLine1,
      @NonNull View rvConsultCardHelpLine2, @NonNull RecyclerView rvConsultCardList,
      @NonNull AppCompatTextView textMakeAppointment,
      @NonNull QSSkinTextView tvConsultCardCertificates,
      @NonNull QSSkinButtonView tvConsultCardCertificatesTitle,
      @NonNull QSSkinTextView tvConsultCardRmd,
      @NonNull AppCompatTextView tvConsultCardSelectAddress,
      @NonNull AppCompatTextView tvConsultCardSelectName,
      @NonNull QSSkinButtonView tvConsultCardSelectType,
      @NonNull AppCompatTextView tvConsultantTimeHint, @NonNull QSSkinTextView tvRmdTitle) {
    this.rootView = rootView;
    this.btnMakeAppointment = btnMakeAppointment;
    this.imgConsultCardType = imgConsultCardType;
    this.layoutCardConsultantInfo = layoutCardConsultantInfo;
    this.layoutLine = layoutLine;
    this.layoutLine1 = layoutLine1;
    this.layoutTag = layoutTag;
    this.rvConsultCardHelpLine1 = rvConsultCardHelpLine1;
    this.rvConsultCardHelpLine2 = rvConsultCardHelpLine2;
    this.rvConsultCardList = rvConsultCardList;
    this.textMakeAppointment = textMakeAppointment;
    this.tvConsultCardCertificates = tvConsultCardCertificates;
    this.tvConsultCardCertificatesTitle = tvConsultCardCertificatesTitle;
    this.tvConsultCardRmd = tvConsultCardRmd;
    this.tvConsultCardSelectAddress = tvConsultCardSelectAddress;
    this.tvConsultCardSelectName = tvConsultCardSelectName;
    this.tvConsultCardSelectType = tvConsultCardSelectType;
    this.tvConsultantTimeHint = tvConsultantTimeHint;
    this.tvRmdTitle = tvRmdTitle;
  }

  /**
   * Returns the parent given to inflate or the view given to bind, not a view created from the
   * layout.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewConsultVentricleConsultantExpandBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // A null parent fails here with the message "parent", before anything is inflated.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches to parent when parent is non-null, so calling this twice
    // on one parent adds the views twice.
    inflater.inflate(R.layout.view_consult_ventricle_consultant_expand, parent);
    // Binding runs against the whole parent, so a child the parent held before this call that has
    // one of these ids can be found instead of the new one.
    return bind(parent);
  }

  /**
   * Nothing is inflated or attached here; the given view must already contain every required
   * child.
   */
  @NonNull
  public static ViewConsultVentricleConsultantExpandBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // A failed lookup breaks out of this labeled block, skipping the return at its end and falling
    // through to the throw below.
    missingId: {
      // id is assigned before each lookup so that after a break it still holds the id of the child
      // that was not found.
      id = R.id.btnMakeAppointment;
      QMUILinearLayout btnMakeAppointment = ViewBindings.findChildViewById(rootView, id);
      if (btnMakeAppointment == null) {
        break missingId;
      }

      id = R.id.imgConsultCardType;
      QSSkinImageView imgConsultCardType = ViewBindings.findChildViewById(rootView, id);
      if (imgConsultCardType == null) {
        break missingId;
      }

      id = R.id.layoutCardConsultantInfo;
      QMUIConstraintLayout layoutCardConsultantInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutCardConsultantInfo == null) {
        break missingId;
      }

      id = R.id.layoutLine;
      QSSkinLinearLayout layoutLine = ViewBindings.findChildViewById(rootView, id);
      if (layoutLine == null) {
        break missingId;
      }

      // Example: if only layoutLine1 were absent, the first four lookups pass, this one breaks
      // with id equal to R.id.layoutLine1, and the later thirteen are never looked up.
      id = R.id.layoutLine1;
      QSSkinLinearLayout layoutLine1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutLine1 == null) {
        break missingId;
      }

      id = R.id.layoutTag;
      QMUILinearLayout layoutTag = ViewBindings.findChildViewById(rootView, id);
      if (layoutTag == null) {
        break missingId;
      }

      id = R.id.rvConsultCardHelpLine1;
      View rvConsultCardHelpLine1 = ViewBindings.findChildViewById(rootView, id);
      if (rvConsultCardHelpLine1 == null) {
        break missingId;
      }

      id = R.id.rvConsultCardHelpLine2;
      View rvConsultCardHelpLine2 = ViewBindings.findChildViewById(rootView, id);
      if (rvConsultCardHelpLine2 == null) {
        break missingId;
      }

      id = R.id.rvConsultCardList;
      RecyclerView rvConsultCardList = ViewBindings.findChildViewById(rootView, id);
      if (rvConsultCardList == null) {
        break missingId;
      }

      id = R.id.textMakeAppointment;
      AppCompatTextView textMakeAppointment = ViewBindings.findChildViewById(rootView, id);
      if (textMakeAppointment == null) {
        break missingId;
      }

      id = R.id.tvConsultCardCertificates;
      QSSkinTextView tvConsultCardCertificates = ViewBindings.findChildViewById(rootView, id);
      if (tvConsultCardCertificates == null) {
        break missingId;
      }

      id = R.id.tvConsultCardCertificatesTitle;
      QSSkinButtonView tvConsultCardCertificatesTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvConsultCardCertificatesTitle == null) {
        break missingId;
      }

      id = R.id.tvConsultCardRmd;
      QSSkinTextView tvConsultCardRmd = ViewBindings.findChildViewById(rootView, id);
      if (tvConsultCardRmd == null) {
        break missingId;
      }

      id = R.id.tvConsultCardSelectAddress;
      AppCompatTextView tvConsultCardSelectAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvConsultCardSelectAddress == null) {
        break missingId;
      }

      id = R.id.tvConsultCardSelectName;
      AppCompatTextView tvConsultCardSelectName = ViewBindings.findChildViewById(rootView, id);
      if (tvConsultCardSelectName == null) {
        break missingId;
      }

      id = R.id.tvConsultCardSelectType;
      QSSkinButtonView tvConsultCardSelectType = ViewBindings.findChildViewById(rootView, id);
      if (tvConsultCardSelectType == null) {
        break missingId;
      }

      id = R.id.tvConsultantTimeHint;
      AppCompatTextView tvConsultantTimeHint = ViewBindings.findChildViewById(rootView, id);
      if (tvConsultantTimeHint == null) {
        break missingId;
      }

      id = R.id.tvRmdTitle;
      QSSkinTextView tvRmdTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRmdTitle == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeed; arguments must follow the constructor's
      // parameter order, and two views of the same type passed in the wrong order would still
      // compile but fill the wrong fields.
      return new ViewConsultVentricleConsultantExpandBinding(rootView, btnMakeAppointment,
          imgConsultCardType, layoutCardConsultantInfo, layoutLine, layoutLine1, layoutTag,
          rvConsultCardHelpLine1, rvConsultCardHelpLine2, rvConsultCardList, textMakeAppointment,
          tvConsultCardCertificates, tvConsultCardCertificatesTitle, tvConsultCardRmd,
          tvConsultCardSelectAddress, tvConsultCardSelectName, tvConsultCardSelectType,
          tvConsultantTimeHint, tvRmdTitle);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/entry name for the message. The local missingId does not clash with the label,
    // because labels have their own namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
