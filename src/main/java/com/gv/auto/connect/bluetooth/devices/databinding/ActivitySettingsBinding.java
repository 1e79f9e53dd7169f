/*
 * Binds the settings screen's eight required child views and its RelativeLayout root to typed
 * fields. Both inflate methods end in bind, which checks the children in declaration order and
 * either builds the binding or throws for the first id it could not find.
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

public final class ActivitySettingsBinding implements ViewBinding {
  /**
   * Typed RelativeLayout here, unlike the LinearLayout root of the scan detail binding; bind casts
   * the given root to this class.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout adLayoutRectangleBanner;

  @NonNull
  public final TextView adMedia;

  /**
   * Bound from R.id.iv_back, not the R.id.ivBack used by ActivityScanDeviceDetailBinding.
   */
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout layoutBgTittle;

  @NonNull
  public final RelativeLayout rlAdLoading;

  @NonNull
  public final RelativeLayout rlAds;

  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  @NonNull
  public final TextView tvTittle;

  private ActivitySettingsBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout adLayoutRectangleBanner, @NonNull TextView adMedia,
      @NonNull ImageView ivBack, @NonNull LinearLayout layoutBgTittle,
      @NonNull RelativeLayout rlAdLoading, @NonNull RelativeLayout rlAds,
      @NonNull ShimmerFrameLayout shimmerViewContainer, @NonNull TextView tvTittle) {
    this.rootView = rootView;
    this.adLayoutRectangleBanner = adLayoutRectangleBanner;
    this.adMedia = adMedia;
    this.ivBack = ivBack;
    this.layoutBgTittle = layoutBgTittle;
    this.rlAdLoading = rlAdLoading;
    this.rlAds = rlAds;
    this.shimmerViewContainer = shimmerViewContainer;
    this.tvTittle = tvTittle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * inflate always receives false, so it returns the layout root and not parent; addView attaches
   * it afterwards and needs a non-null parent when attachToParent is true.
   */
  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each id is assigned before its lookup, so after a break id names the view that was missing.
   * For instance, a layout without tv_tittle passes the first seven checks, and the exception
   * reports tv_tittle. The tree must hold all eight ids, and its root must be a RelativeLayout for
   * the cast below.
   */
  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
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

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.layout_bg_tittle;
      LinearLayout layoutBgTittle = ViewBindings.findChildViewById(rootView, id);
      if (layoutBgTittle == null) {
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

      id = R.id.tv_tittle;
      TextView tvTittle = ViewBindings.findChildViewById(rootView, id);
      if (tvTittle == null) {
        break missingId;
      }

      // Reached only after all eight lookups returned views, so every constructor argument is
      // non-null.
      return new ActivitySettingsBinding((RelativeLayout) rootView, adLayoutRectangleBanner,
          adMedia, ivBack, layoutBgTittle, rlAdLoading, rlAds, shimmerViewContainer, tvTittle);
    }
    // Runs only after a break and converts the stored id into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
