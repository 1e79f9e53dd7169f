/*
 * Binds the activity_paired_device layout to typed fields: a RecyclerView for the device list,
 * empty-state and heading TextViews, the back icon, the toolbar, and the ad, loading and shimmer
 * containers. Callers get an instance from inflate, which inflates the layout and delegates to
 * bind, or from bind on a root they already have. bind resolves each of the ten child ids in a
 * fixed order and throws NullPointerException naming the first id not found, so every public field
 * of a returned instance is set. Nothing is mutable after construction.
 */
package com.gv.auto.connect.bluetooth.devices.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.gv.auto.connect.bluetooth.devices.R;

public final class ActivityPairedDeviceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout adLayoutBanner;

  @NonNull
  public final TextView adMedia;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llToolbar;

  @NonNull
  public final RelativeLayout rlAdLoading;

  @NonNull
  public final RelativeLayout rlAds;

  @NonNull
  public final RecyclerView rvDeviceList;

  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvHeading;

  /**
   * Private, so the only route to an instance is bind, after every lookup has succeeded; the
   * argument order must match the call in bind.
   */
  private ActivityPairedDeviceBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout adLayoutBanner, @NonNull TextView adMedia, @NonNull ImageView ivBack,
      @NonNull LinearLayout llToolbar, @NonNull RelativeLayout rlAdLoading,
      @NonNull RelativeLayout rlAds, @NonNull RecyclerView rvDeviceList,
      @NonNull ShimmerFrameLayout shimmerViewContainer, @NonNull TextView tvEmpty,
      @NonNull TextView tvHeading) {
    this.rootView = rootView;
    this.adLayoutBanner = adLayoutBanner;
    this.adMedia = adMedia;
    this.ivBack = ivBack;
    this.llToolbar = llToolbar;
    this.rlAdLoading = rlAdLoading;
    this.rlAds = rlAds;
    this.rvDeviceList = rvDeviceList;
    this.shimmerViewContainer = shimmerViewContainer;
    this.tvEmpty = tvEmpty;
    this.tvHeading = tvHeading;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPairedDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching, so the root is returned
    // detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPairedDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_paired_device, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true; a null parent here throws, so callers passing true
      // must pass a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPairedDeviceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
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

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_toolbar;
      LinearLayout llToolbar = ViewBindings.findChildViewById(rootView, id);
      if (llToolbar == null) {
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

      // Each block reassigns id before its lookup, which keeps id pointing at the view that failed
      // when control breaks out of the labelled block.
      id = R.id.rvDeviceList;
      RecyclerView rvDeviceList = ViewBindings.findChildViewById(rootView, id);
      if (rvDeviceList == null) {
        break missingId;
      }

      id = R.id.shimmer_view_container;
      ShimmerFrameLayout shimmerViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (shimmerViewContainer == null) {
        break missingId;
      }

      id = R.id.tvEmpty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tvHeading;
      TextView tvHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvHeading == null) {
        break missingId;
      }

      // The root is cast rather than checked, so binding a root that is not a RelativeLayout
      // throws ClassCastException after all ten children were found.
      return new ActivityPairedDeviceBinding((RelativeLayout) rootView, adLayoutBanner, adMedia,
          ivBack, llToolbar, rlAdLoading, rlAds, rvDeviceList, shimmerViewContainer, tvEmpty,
          tvHeading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
