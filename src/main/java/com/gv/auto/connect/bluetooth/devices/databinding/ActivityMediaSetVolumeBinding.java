/*
 * Holds typed references to the views of the activity_media_set_volume layout, including the call
 * and media volume SeekBars, the back icon, the toolbar and the ad and shimmer containers. Both
 * inflate overloads inflate that layout and hand the root to bind, which can also be called
 * directly on an already inflated root. bind looks up every required child by id, fails on the
 * first one missing, and passes them all to the private constructor, so a built instance never
 * holds a null view. The instance holds no state beyond these final references.
 */
package com.gv.auto.connect.bluetooth.devices.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.gv.auto.connect.bluetooth.devices.R;

public final class ActivityMediaSetVolumeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout adLayoutRectangleBanner;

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
  public final SeekBar sbCallVolume;

  @NonNull
  public final SeekBar sbMediaVolume;

  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  private ActivityMediaSetVolumeBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout adLayoutRectangleBanner, @NonNull TextView adMedia,
      @NonNull ImageView ivBack, @NonNull LinearLayout llToolbar,
      @NonNull RelativeLayout rlAdLoading, @NonNull RelativeLayout rlAds,
      @NonNull SeekBar sbCallVolume, @NonNull SeekBar sbMediaVolume,
      @NonNull ShimmerFrameLayout shimmerViewContainer) {
    this.rootView = rootView;
    this.adLayoutRectangleBanner = adLayoutRectangleBanner;
    this.adMedia = adMedia;
    this.ivBack = ivBack;
    this.llToolbar = llToolbar;
    this.rlAdLoading = rlAdLoading;
    this.rlAds = rlAds;
    this.sbCallVolume = sbCallVolume;
    this.sbMediaVolume = sbMediaVolume;
    this.shimmerViewContainer = shimmerViewContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMediaSetVolumeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMediaSetVolumeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false in this call, so the returned View is the layout's own root rather
    // than the parent. The parent still supplies layout params. The root is added by hand only
    // when attachToParent is true, and that case requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_media_set_volume, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMediaSetVolumeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every step stores its id before the lookup, so a break leaves id naming the first missing
    // view. If ad_media were absent, the search would stop there and no later id would be tried.
    missingId: {
      id = R.id.ad_layout_rectangle_banner;
      RelativeLayout adLayoutRectangleBanner = ViewBindings.findChildViewById(rootView, id);
      if (adLayoutRectangleBanner == null) {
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

      id = R.id.sbCallVolume;
      SeekBar sbCallVolume = ViewBindings.findChildViewById(rootView, id);
      if (sbCallVolume == null) {
        break missingId;
      }

      id = R.id.sbMediaVolume;
      SeekBar sbMediaVolume = ViewBindings.findChildViewById(rootView, id);
      if (sbMediaVolume == null) {
        break missingId;
      }

      id = R.id.shimmer_view_container;
      ShimmerFrameLayout shimmerViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (shimmerViewContainer == null) {
        break missingId;
      }

      // Only reached when all nine children were found; the cast requires the root view itself to
      // be a RelativeLayout.
      return new ActivityMediaSetVolumeBinding((RelativeLayout) rootView,
          adLayoutRectangleBanner, adMedia, ivBack, llToolbar, rlAdLoading, rlAds, sbCallVolume,
          sbMediaVolume, shimmerViewContainer);
    }
    // Turns the numeric id left by the break into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
