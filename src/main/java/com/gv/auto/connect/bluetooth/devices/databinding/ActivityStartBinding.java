/*
 * Binds the start screen's views to typed fields: three LinearLayouts named for settings, start
 * and toolbar, the native ad container with its loading views, and a nested binding for the
 * shimmer template. Both inflate methods end in bind. bind looks up each required child in
 * declaration order and wraps the shimmer view in its own binding. It either returns a complete
 * instance or throws naming the first id it could not find.
 */
package com.gv.auto.connect.bluetooth.devices.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.gv.auto.connect.bluetooth.devices.R;

public final class ActivityStartBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout adLayout;

  @NonNull
  public final TextView adMedia;

  @NonNull
  public final LinearLayout llSettings;

  @NonNull
  public final LinearLayout llStart;

  @NonNull
  public final LinearLayout llToolbar;

  @NonNull
  public final FrameLayout nativeAdLayout;

  /**
   * A nested binding rather than a view: bind finds the view with id native_ad_layout_shimmer and
   * stores what AdmobNativeAdMediumNewTemplateShimmerBinding.bind returns for it.
   */
  @NonNull
  public final AdmobNativeAdMediumNewTemplateShimmerBinding nativeAdLayoutShimmer;

  @NonNull
  public final RelativeLayout rlAdLoading;

  @NonNull
  public final RelativeLayout rlNative;

  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  private ActivityStartBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout adLayout,
      @NonNull TextView adMedia, @NonNull LinearLayout llSettings, @NonNull LinearLayout llStart,
      @NonNull LinearLayout llToolbar, @NonNull FrameLayout nativeAdLayout,
      @NonNull AdmobNativeAdMediumNewTemplateShimmerBinding nativeAdLayoutShimmer,
      @NonNull RelativeLayout rlAdLoading, @NonNull RelativeLayout rlNative,
      @NonNull ShimmerFrameLayout shimmerViewContainer) {
    this.rootView = rootView;
    this.adLayout = adLayout;
    this.adMedia = adMedia;
    this.llSettings = llSettings;
    this.llStart = llStart;
    this.llToolbar = llToolbar;
    this.nativeAdLayout = nativeAdLayout;
    this.nativeAdLayoutShimmer = nativeAdLayoutShimmer;
    this.rlAdLoading = rlAdLoading;
    this.rlNative = rlNative;
    this.shimmerViewContainer = shimmerViewContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent, so the root gets no parent-based layout parameters and is not
   * attached; the caller must place getRoot where it is shown.
   */
  @NonNull
  public static ActivityStartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * inflate always receives false so it returns the layout root and not parent; addView attaches
   * it afterwards and throws NullPointerException if attachToParent is true while parent is null.
   */
  @NonNull
  public static ActivityStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_start, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Runs ten lookups in declaration order, assigning id before each so that a break leaves id on
   * the failing one. If, say, ll_start is absent, the ad_layout, ad_media and ll_settings checks
   * pass, the fourth breaks, and the exception names ll_start. The root must also be a
   * RelativeLayout for the final cast.
   */
  @NonNull
  public static ActivityStartBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.ad_layout;
      RelativeLayout adLayout = ViewBindings.findChildViewById(rootView, id);
      if (adLayout == null) {
        break missingId;
      }

      id = R.id.ad_media;
      TextView adMedia = ViewBindings.findChildViewById(rootView, id);
      if (adMedia == null) {
        break missingId;
      }

      id = R.id.ll_settings;
      LinearLayout llSettings = ViewBindings.findChildViewById(rootView, id);
      if (llSettings == null) {
        break missingId;
      }

      id = R.id.ll_start;
      LinearLayout llStart = ViewBindings.findChildViewById(rootView, id);
      if (llStart == null) {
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
      // Null-checked before being wrapped, so the nested binding's bind never receives null from
      // here.
      View nativeAdLayoutShimmer = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdLayoutShimmer == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so any exception from the nested bind surfaces first,
      // even if a later id such as rl_native is also missing.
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

      // Every argument is non-null at this point; the cast throws ClassCastException if the root
      // is not a RelativeLayout.
      return new ActivityStartBinding((RelativeLayout) rootView, adLayout, adMedia, llSettings,
          llStart, llToolbar, nativeAdLayout, binding_nativeAdLayoutShimmer, rlAdLoading, rlNative,
          shimmerViewContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
