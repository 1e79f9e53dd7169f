/*
 * Binds the eu_consent_custom layout, whose root is a ScrollView, to fifteen typed fields. inflate
 * expands the layout and gives the root to bind, which searches for every child in a fixed order:
 * the app icon, five label text views, four relative layouts, four further text views and a linear
 * layout. Only when all fifteen are present does bind build the binding; the first absent one ends
 * binding with a NullPointerException naming its resource. Callers then read the public fields and
 * getRoot, which nothing in the class reassigns.
 */
package com.gv.auto.connect.bluetooth.devices.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gv.auto.connect.bluetooth.devices.R;

public final class EuConsentCustomBinding implements ViewBinding {
  /**
   * Typed as ScrollView because bind casts the supplied root to that class.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * The icon is the first lookup in bind, so it is the one reported whenever it is absent,
   * whatever else is missing.
   */
  @NonNull
  public final ImageView eudialogImgAppicon;

  @NonNull
  public final TextView eudialogLblContinue;

  @NonNull
  public final TextView eudialogLblExit;

  @NonNull
  public final TextView eudialogLblIrrelevant;

  /**
   * Five labels are bound but only four RelativeLayouts; learnmore has a TextView field and no
   * matching layout field.
   */
  @NonNull
  public final TextView eudialogLblLearnmore;

  @NonNull
  public final TextView eudialogLblRemoveads;

  @NonNull
  public final RelativeLayout eudialogRelContinue;

  @NonNull
  public final RelativeLayout eudialogRelExit;

  @NonNull
  public final RelativeLayout eudialogRelIrrelevant;

  @NonNull
  public final RelativeLayout eudialogRelRemoveads;

  @NonNull
  public final TextView eudialogTxtAppname;

  @NonNull
  public final TextView eudialogTxtAskcontinue;

  @NonNull
  public final TextView eudialogTxtCare;

  @NonNull
  public final TextView eudialogTxtDesc;

  /**
   * Last in the lookup order, so it is reported missing only when all fourteen earlier views were
   * found.
   */
  @NonNull
  public final LinearLayout llEuConsent;

  /**
   * Private so every instance comes from bind, which has checked all fifteen views before calling
   * it.
   */
  private EuConsentCustomBinding(@NonNull ScrollView rootView,
      @NonNull ImageView eudialogImgAppicon, @NonNull TextView eudialogLblContinue,
      @NonNull TextView eudialogLblExit, @NonNull TextView eudialogLblIrrelevant,
      @NonNull TextView eudialogLblLearnmore, @NonNull TextView eudialogLblRemoveads,
      @NonNull RelativeLayout eudialogRelContinue, @NonNull RelativeLayout eudialogRelExit,
      @NonNull RelativeLayout eudialogRelIrrelevant, @NonNull RelativeLayout eudialogRelRemoveads,
      @NonNull TextView eudialogTxtAppname, @NonNull TextView eudialogTxtAskcontinue,
      @NonNull TextView eudialogTxtCare, @NonNull TextView eudialogTxtDesc,
      @NonNull LinearLayout llEuConsent) {
    this.rootView = rootView;
    this.eudialogImgAppicon = eudialogImgAppicon;
    this.eudialogLblContinue = eudialogLblContinue;
    this.eudialogLblExit = eudialogLblExit;
    this.eudialogLblIrrelevant = eudialogLblIrrelevant;
    this.eudialogLblLearnmore = eudialogLblLearnmore;
    this.eudialogLblRemoveads = eudialogLblRemoveads;
    this.eudialogRelContinue = eudialogRelContinue;
    this.eudialogRelExit = eudialogRelExit;
    this.eudialogRelIrrelevant = eudialogRelIrrelevant;
    this.eudialogRelRemoveads = eudialogRelRemoveads;
    this.eudialogTxtAppname = eudialogTxtAppname;
    this.eudialogTxtAskcontinue = eudialogTxtAskcontinue;
    this.eudialogTxtCare = eudialogTxtCare;
    this.eudialogTxtDesc = eudialogTxtDesc;
    this.llEuConsent = llEuConsent;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static EuConsentCustomBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root has no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EuConsentCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach even with a parent, and addView does it instead; a true
    // attachToParent with a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.eu_consent_custom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EuConsentCustomBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Each of the fifteen checks assigns id before searching, so any break leaves id on the view
    // that failed. Example: if eudialog_lbl_exit is absent, the break comes on the third check, id
    // equals R.id.eudialog_lbl_exit, and the remaining twelve views are not searched.
    missingId: {
      id = R.id.eudialog_img_appicon;
      ImageView eudialogImgAppicon = ViewBindings.findChildViewById(rootView, id);
      if (eudialogImgAppicon == null) {
        break missingId;
      }

      id = R.id.eudialog_lbl_continue;
      TextView eudialogLblContinue = ViewBindings.findChildViewById(rootView, id);
      if (eudialogLblContinue == null) {
        break missingId;
      }

      id = R.id.eudialog_lbl_exit;
      TextView eudialogLblExit = ViewBindings.findChildViewById(rootView, id);
      if (eudialogLblExit == null) {
        break missingId;
      }

      id = R.id.eudialog_lbl_irrelevant;
      TextView eudialogLblIrrelevant = ViewBindings.findChildViewById(rootView, id);
      if (eudialogLblIrrelevant == null) {
        break missingId;
      }

      id = R.id.eudialog_lbl_learnmore;
      TextView eudialogLblLearnmore = ViewBindings.findChildViewById(rootView, id);
      if (eudialogLblLearnmore == null) {
        break missingId;
      }

      id = R.id.eudialog_lbl_removeads;
      TextView eudialogLblRemoveads = ViewBindings.findChildViewById(rootView, id);
      if (eudialogLblRemoveads == null) {
        break missingId;
      }

      id = R.id.eudialog_rel_continue;
      RelativeLayout eudialogRelContinue = ViewBindings.findChildViewById(rootView, id);
      if (eudialogRelContinue == null) {
        break missingId;
      }

      id = R.id.eudialog_rel_exit;
      RelativeLayout eudialogRelExit = ViewBindings.findChildViewById(rootView, id);
      if (eudialogRelExit == null) {
        break missingId;
      }

      id = R.id.eudialog_rel_irrelevant;
      RelativeLayout eudialogRelIrrelevant = ViewBindings.findChildViewById(rootView, id);
      if (eudialogRelIrrelevant == null) {
        break missingId;
      }

      id = R.id.eudialog_rel_removeads;
      RelativeLayout eudialogRelRemoveads = ViewBindings.findChildViewById(rootView, id);
      if (eudialogRelRemoveads == null) {
        break missingId;
      }

      id = R.id.eudialog_txt_appname;
      TextView eudialogTxtAppname = ViewBindings.findChildViewById(rootView, id);
      if (eudialogTxtAppname == null) {
        break missingId;
      }

      id = R.id.eudialog_txt_askcontinue;
      TextView eudialogTxtAskcontinue = ViewBindings.findChildViewById(rootView, id);
      if (eudialogTxtAskcontinue == null) {
        break missingId;
      }

      id = R.id.eudialog_txt_care;
      TextView eudialogTxtCare = ViewBindings.findChildViewById(rootView, id);
      if (eudialogTxtCare == null) {
        break missingId;
      }

      id = R.id.eudialog_txt_desc;
      TextView eudialogTxtDesc = ViewBindings.findChildViewById(rootView, id);
      if (eudialogTxtDesc == null) {
        break missingId;
      }

      id = R.id.ll_eu_consent;
      LinearLayout llEuConsent = ViewBindings.findChildViewById(rootView, id);
      if (llEuConsent == null) {
        break missingId;
      }

      // Reached only with all fifteen views found; a root that is not a ScrollView throws
      // ClassCastException at the cast.
      return new EuConsentCustomBinding((ScrollView) rootView, eudialogImgAppicon,
          eudialogLblContinue, eudialogLblExit, eudialogLblIrrelevant, eudialogLblLearnmore,
          eudialogLblRemoveads, eudialogRelContinue, eudialogRelExit, eudialogRelIrrelevant,
          eudialogRelRemoveads, eudialogTxtAppname, eudialogTxtAskcontinue, eudialogTxtCare,
          eudialogTxtDesc, llEuConsent);
    }
    // The leftover id is converted to its resource name so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
