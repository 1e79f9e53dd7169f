/*
 * Wraps the activity_device_list layout: inflate produces the view tree, and bind resolves twelve
 * children by id into fields next to the RelativeLayout root. The native_ad_layout_shimmer child
 * is handed to AdmobNativeAdMediumNewTemplateShimmerBinding.bind, so that sub-tree is exposed as
 * its own binding object rather than as a View. The lookups run in a fixed order and stop at the
 * first missing id, which is named in a NullPointerException. When nothing is missing, the private
 * constructor stores every reference for callers to read through the public fields and getRoot.
 */
package com.gv.auto.connect.bluetooth.devices.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.gv.auto.connect.bluetooth.devices.R;

public final class ActivityDeviceListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout adLayout;

  @NonNull
  public final TextView adMedia;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout layPairedDevice;

  @NonNull
  public final LinearLayout layScanDevice;

  @NonNull
  public final LinearLayout llToolbar;

  @NonNull
  public final FrameLayout nativeAdLayout;

  /**
   * Typed as another binding class rather than a View. bind builds it from the child with id
   * native_ad_layout_shimmer.
   */
  @NonNull
  public final AdmobNativeAdMediumNewTemplateShimmerBinding nativeAdLayoutShimmer;

  @NonNull
  public final RelativeLayout rlAdLoading;

  @NonNull
  public final RelativeLayout rlNative;

  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  @NonNull
  public final Switch switchBluetooth;

  /**
   * Private, because every instance comes from bind after all lookups have succeeded.
   */
  private ActivityDeviceListBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout adLayout, @NonNull TextView adMedia, @NonNull ImageView ivBack,
      @NonNull LinearLayout layPairedDevice, @NonNull LinearLayout layScanDevice,
      @NonNull LinearLayout llToolbar, @NonNull FrameLayout nativeAdLayout,
      @NonNull AdmobNativeAdMediumNewTemplateShimmerBinding nativeAdLayoutShimmer,
      @NonNull RelativeLayout rlAdLoading, @NonNull RelativeLayout rlNative,
      @NonNull ShimmerFrameLayout shimmerViewContainer, @NonNull Switch switchBluetooth) {
    this.rootView = rootView;
    this.adLayout = adLayout;
    this.adMedia = adMedia;
    this.ivBack = ivBack;
    this.layPairedDevice = layPairedDevice;
    this.layScanDevice = layScanDevice;
    this.llToolbar = llToolbar;
    this.nativeAdLayout = nativeAdLayout;
    this.nativeAdLayoutShimmer = nativeAdLayoutShimmer;
    this.rlAdLoading = rlAdLoading;
    this.rlNative = rlNative;
    this.shimmerViewContainer = shimmerViewContainer;
    this.switchBluetooth = switchBluetooth;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here, because attaching happens afterwards through
    // addView. When attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.activity_device_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ad_layout;
      // The generic lookup casts to the local's type, so a view with this id but an unrelated
      // class throws ClassCastException rather than breaking out.
      RelativeLayout adLayout = ViewBindings.findChildViewById(rootView, id);
      if (adLayout == null) {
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

      id = R.id.layPairedDevice;
      LinearLayout layPairedDevice = ViewBindings.findChildViewById(rootView, id);
      if (layPairedDevice == null) {
        break missingId;
      }

      id = R.id.layScanDevice;
      LinearLayout layScanDevice = ViewBindings.findChildViewById(rootView, id);
      if (layScanDevice == null) {
        break missingId;
      }

      id = R.id.ll_toolbar;
      LinearLayout llToolbar = ViewBindings.findChildViewById(rootView, id);
      if (llToolbar == null) {
        break missingId;
      }

      id = R.id.native_ad_layout;
      FrameLayout nativeAdLayout = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdLayout == null) {
        break missingId;
      }

      id = R.id.native_ad_layout_shimmer;
      // Looked up as a plain View because the next line converts it. A null here still breaks out,
      // with native_ad_layout_shimmer as the reported id.
      View nativeAdLayoutShimmer = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdLayoutShimmer == null) {
        break missingId;
      }
      // Runs before the rl_ad_loading lookup. Any exception from this nested bind is not caught
      // here, so it reaches the caller before the remaining ids are checked.
      AdmobNativeAdMediumNewTemplateShimmerBinding binding_nativeAdLayoutShimmer = AdmobNativeAdMediumNewTemplateShimmerBinding.bind(nativeAdLayoutShimmer);

      id = R.id.rl_ad_loading;
      RelativeLayout rlAdLoading = ViewBindings.findChildViewById(rootView, id);
      if (rlAdLoading == null) {
        break missingId;
      }

      id = R.id.rl_native;
      RelativeLayout rlNative = ViewBindings.findChildViewById(rootView, id);
      if (rlNative == null) {
        break missingId;
      }

      id = R.id.shimmer_view_container;
      ShimmerFrameLayout shimmerViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (shimmerViewContainer == null) {
        break missingId;
      }

      id = R.id.switchBluetooth;
      Switch switchBluetooth = ViewBindings.findChildViewById(rootView, id);
      if (switchBluetooth == null) {
        break missingId;
      }

      // Passes the nested binding, not the raw View, to match the constructor's parameter type.
      return new ActivityDeviceListBinding((RelativeLayout) rootView, adLayout, adMedia, ivBack,
          layPairedDevice, layScanDevice, llToolbar, nativeAdLayout, binding_nativeAdLayoutShimmer,
          rlAdLoading, rlNative, shimmerViewContainer, switchBluetooth);
    }
    // For example, with every earlier view present but rl_native missing, id was last set to
    // R.id.rl_native, and the message ends with that resource's package:id/name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
