/*
 * Wraps the activity_device_detail layout in an object that holds its root LinearLayout and eleven
 * named child views, so callers reach each view through a field instead of repeated lookups.
 * Either inflate overload passes the new view tree to bind. bind looks up every required child by
 * id in a fixed order and builds the instance only when all of them are present. A missing child
 * stops bind with a NullPointerException that names the resource, so every instance a caller holds
 * has all its fields set.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.gv.auto.connect.bluetooth.devices.R;

public final class ActivityDeviceDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout adLayoutRectangleBanner;

  @NonNull
  public final TextView adMedia;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RelativeLayout rlAdLoading;

  @NonNull
  public final RelativeLayout rlAds;

  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvAlias;

  @NonNull
  public final TextView tvDeviceClass;

  @NonNull
  public final TextView tvDeviceType;

  @NonNull
  public final TextView tvUuids;

  /**
   * Private, so the only way to get an instance is bind, which passes a non-null view for every
   * parameter.
   */
  private ActivityDeviceDetailBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout adLayoutRectangleBanner, @NonNull TextView adMedia,
      @NonNull ImageView ivBack, @NonNull RelativeLayout rlAdLoading,
      @NonNull RelativeLayout rlAds, @NonNull ShimmerFrameLayout shimmerViewContainer,
      @NonNull TextView tvAddress, @NonNull TextView tvAlias, @NonNull TextView tvDeviceClass,
      @NonNull TextView tvDeviceType, @NonNull TextView tvUuids) {
    this.rootView = rootView;
    this.adLayoutRectangleBanner = adLayoutRectangleBanner;
    this.adMedia = adMedia;
    this.ivBack = ivBack;
    this.rlAdLoading = rlAdLoading;
    this.rlAds = rlAds;
    this.shimmerViewContainer = shimmerViewContainer;
    this.tvAddress = tvAddress;
    this.tvAlias = tvAlias;
    this.tvDeviceClass = tvDeviceClass;
    this.tvDeviceType = tvDeviceType;
    this.tvUuids = tvUuids;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container. Use the
    // three-argument form when the view will sit inside a known ViewGroup.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attaching false lets the inflater build layout params that match
    // parent, and addView below does the attaching. parent must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_device_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind throws if any required id is absent, and by then the root may already have been added
    // to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ad_layout_rectangle_banner;
      // findChildViewById searches below rootView, and its result is cast to the type of the
      // local. A view with this id but of an unrelated class therefore throws ClassCastException
      // instead of breaking out.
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

      id = R.id.shimmer_view_container;
      ShimmerFrameLayout shimmerViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (shimmerViewContainer == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvAlias;
      TextView tvAlias = ViewBindings.findChildViewById(rootView, id);
      if (tvAlias == null) {
        break missingId;
      }

      id = R.id.tvDeviceClass;
      TextView tvDeviceClass = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceClass == null) {
        break missingId;
      }

      id = R.id.tvDeviceType;
      TextView tvDeviceType = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceType == null) {
        break missingId;
      }

      id = R.id.tvUuids;
      TextView tvUuids = ViewBindings.findChildViewById(rootView, id);
      if (tvUuids == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded.
      return new ActivityDeviceDetailBinding((LinearLayout) rootView, adLayoutRectangleBanner,
          adMedia, ivBack, rlAdLoading, rlAds, shimmerViewContainer, tvAddress, tvAlias,
          tvDeviceClass, tvDeviceType, tvUuids);
    }
    // id still holds the lookup that failed. For example, if both ivBack and tvAlias are absent,
    // the break at ivBack leaves id at R.id.ivBack, and the message names that resource in
    // package:type/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
