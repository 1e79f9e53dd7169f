/*
 * Wraps the activity_media_player layout, a RelativeLayout root whose eight required children
 * include a toolbar, ad containers and the RecyclerView rvMediaPlayer. Either inflate overload
 * passes the new tree to bind, which resolves the ids in order. A missing id breaks out to a
 * NullPointerException that names it, and success hands all references to the private constructor.
 * The object holds no state beyond those final references.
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

public final class ActivityMediaPlayerBinding implements ViewBinding {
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

  /**
   * Only the view reference is held; this class sets neither an adapter nor a layout manager on
   * it.
   */
  @NonNull
  public final RecyclerView rvMediaPlayer;

  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  /**
   * Reachable only through bind, which ensures each argument is non-null.
   */
  private ActivityMediaPlayerBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout adLayoutRectangleBanner, @NonNull TextView adMedia,
      @NonNull ImageView ivBack, @NonNull LinearLayout llToolbar,
      @NonNull RelativeLayout rlAdLoading, @NonNull RelativeLayout rlAds,
      @NonNull RecyclerView rvMediaPlayer, @NonNull ShimmerFrameLayout shimmerViewContainer) {
    this.rootView = rootView;
    this.adLayoutRectangleBanner = adLayoutRectangleBanner;
    this.adMedia = adMedia;
    this.ivBack = ivBack;
    this.llToolbar = llToolbar;
    this.rlAdLoading = rlAdLoading;
    this.rlAds = rlAds;
    this.rvMediaPlayer = rvMediaPlayer;
    this.shimmerViewContainer = shimmerViewContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMediaPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMediaPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the inflater from attaching, while parent still shapes the root's
    // layout params. addView below attaches when asked and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_media_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMediaPlayerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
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

      id = R.id.rvMediaPlayer;
      // The lookup casts to RecyclerView, so the view with this id must be a RecyclerView or a
      // subclass. Otherwise it throws ClassCastException instead of taking the missing-view path.
      RecyclerView rvMediaPlayer = ViewBindings.findChildViewById(rootView, id);
      if (rvMediaPlayer == null) {
        break missingId;
      }

      id = R.id.shimmer_view_container;
      ShimmerFrameLayout shimmerViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (shimmerViewContainer == null) {
        break missingId;
      }

      // The root cast assumes the top element of activity_media_player is a RelativeLayout.
      return new ActivityMediaPlayerBinding((RelativeLayout) rootView, adLayoutRectangleBanner,
          adMedia, ivBack, llToolbar, rlAdLoading, rlAds, rvMediaPlayer, shimmerViewContainer);
    }
    // For example, with only rvMediaPlayer absent, the seventh check breaks, id equals
    // R.id.rvMediaPlayer, and shimmer_view_container is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
