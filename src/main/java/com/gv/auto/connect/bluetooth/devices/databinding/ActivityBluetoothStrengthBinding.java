/*
 * Gathers the views of the activity_bluetooth_strength layout into one object with eight typed
 * child references. The inflate overloads create the view tree and pass its root to bind. bind
 * checks each child in turn and either calls the private constructor with all of them or throws
 * naming the first one missing. Fields are final, so a binding stays tied to the tree it was made
 * from.
 */
package com.gv.auto.connect.bluetooth.devices.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;
import com.gv.auto.connect.bluetooth.devices.R;

public final class ActivityBluetoothStrengthBinding implements ViewBinding {
  /**
   * Private and handed out only by getRoot, typed as RelativeLayout because bind casts the root to
   * that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout adLayoutBanner;

  @NonNull
  public final TextView adMedia;

  @NonNull
  public final MaterialButton btnScan;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RelativeLayout rlAdLoading;

  @NonNull
  public final RelativeLayout rlAds;

  @NonNull
  public final RecyclerView rvBluetoothScan;

  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  /**
   * Private, so the only way to get an instance is through bind or the inflate overloads.
   */
  private ActivityBluetoothStrengthBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout adLayoutBanner, @NonNull TextView adMedia,
      @NonNull MaterialButton btnScan, @NonNull ImageView ivBack,
      @NonNull RelativeLayout rlAdLoading, @NonNull RelativeLayout rlAds,
      @NonNull RecyclerView rvBluetoothScan, @NonNull ShimmerFrameLayout shimmerViewContainer) {
    this.rootView = rootView;
    this.adLayoutBanner = adLayoutBanner;
    this.adMedia = adMedia;
    this.btnScan = btnScan;
    this.ivBack = ivBack;
    this.rlAdLoading = rlAdLoading;
    this.rlAds = rlAds;
    this.rvBluetoothScan = rvBluetoothScan;
    this.shimmerViewContainer = shimmerViewContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBluetoothStrengthBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attachment returns a detached root that the caller must attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBluetoothStrengthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; with attachToParent true the root is added afterwards, so
    // parent must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_bluetooth_strength, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBluetoothStrengthBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    // A null result breaks straight to the throw, leaving id set to the view just searched. If
    // btnScan is absent, id is R.id.btnScan and ivBack onward are never looked up.
    missingId: {
      id = R.id.ad_layout_banner;
      RelativeLayout adLayoutBanner = ViewBindings.findChildViewById(rootView, id);
      if (adLayoutBanner == null) {
        break missingId;
      }

      id = R.id.ad_media;
      TextView adMedia = ViewBindings.findChildViewById(rootView, id);
      if (adMedia == null) {
        break missingId;
      }

      id = R.id.btnScan;
      MaterialButton btnScan = ViewBindings.findChildViewById(rootView, id);
      if (btnScan == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rl_ad_loading;
      RelativeLayout rlAdLoading = ViewBindings.findChildViewById(rootView, id);
      if (rlAdLoading == null) {
        break missingId;
      }

      id = R.id.rl_ads;
      RelativeLayout rlAds = ViewBindings.findChildViewById(rootView, id);
      if (rlAds == null) {
        break missingId;
      }

      id = R.id.rvBluetoothScan;
      RecyclerView rvBluetoothScan = ViewBindings.findChildViewById(rootView, id);
      if (rvBluetoothScan == null) {
        break missingId;
      }

      id = R.id.shimmer_view_container;
      ShimmerFrameLayout shimmerViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (shimmerViewContainer == null) {
        break missingId;
      }

      // Reached only when all eight views exist; the cast throws ClassCastException if the
      // layout's root is not a RelativeLayout.
      return new ActivityBluetoothStrengthBinding((RelativeLayout) rootView, adLayoutBanner, adMedia,
          btnScan, ivBack, rlAdLoading, rlAds, rvBluetoothScan, shimmerViewContainer);
    }
    // Looks up the resource name of the failing id so the message identifies the missing view by
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
