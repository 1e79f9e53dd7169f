/*
 * Gathers the views of the activity_bluetooth_media layout into one object with twelve typed child
 * references. One of them, nativeAdLayoutShimmer, is itself a nested binding for an included
 * layout rather than a plain view. The inflate overloads build the tree and hand its root to bind.
 * bind looks up each child in a fixed order, wraps the included layout, and then either builds the
 * binding through the private constructor or throws on the first missing id.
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

public final class ActivityBluetoothMediaBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, typed as LinearLayout to match the cast in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout adLayout;

  @NonNull
  public final TextView adMedia;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout layMediaPlayer;

  @NonNull
  public final LinearLayout layPairedDevice;

  @NonNull
  public final LinearLayout laySetVolume;

  @NonNull
  public final FrameLayout nativeAdLayout;

  /**
   * Holds a binding object, not a View; the included layout's own children are reached through it.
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
   * Private; bind is the only caller, and every argument reaching it has already passed a null
   * check.
   */
  private ActivityBluetoothMediaBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout adLayout, @NonNull TextView adMedia, @NonNull ImageView ivBack,
      @NonNull LinearLayout layMediaPlayer, @NonNull LinearLayout layPairedDevice,
      @NonNull LinearLayout laySetVolume, @NonNull FrameLayout nativeAdLayout,
      @NonNull AdmobNativeAdMediumNewTemplateShimmerBinding nativeAdLayoutShimmer,
      @NonNull RelativeLayout rlAdLoading, @NonNull RelativeLayout rlNative,
      @NonNull ShimmerFrameLayout shimmerViewContainer, @NonNull Switch switchBluetooth) {
    this.rootView = rootView;
    this.adLayout = adLayout;
    this.adMedia = adMedia;
    this.ivBack = ivBack;
    this.layMediaPlayer = layMediaPlayer;
    this.layPairedDevice = layPairedDevice;
    this.laySetVolume = laySetVolume;
    this.nativeAdLayout = nativeAdLayout;
    this.nativeAdLayoutShimmer = nativeAdLayoutShimmer;
    this.rlAdLoading = rlAdLoading;
    this.rlNative = rlNative;
    this.shimmerViewContainer = shimmerViewContainer;
    this.switchBluetooth = switchBluetooth;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBluetoothMediaBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the returned root has no parent and must be
    // attached by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBluetoothMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater; with attachToParent true the root is added
    // explicitly, which requires a non-null parent or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_bluetooth_media, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBluetoothMediaBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    // The first lookup that returns null jumps past the return to the throw below. id then names
    // that view, and no later lookup runs. If both layMediaPlayer and switchBluetooth were
    // missing, only layMediaPlayer would be reported.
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

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.layMediaPlayer;
      LinearLayout layMediaPlayer = ViewBindings.findChildViewById(rootView, id);
      if (layMediaPlayer == null) {
        break missingId;
      }

      id = R.id.layPairedDevice;
      LinearLayout layPairedDevice = ViewBindings.findChildViewById(rootView, id);
      if (layPairedDevice == null) {
        break missingId;
      }

      id = R.id.laySetVolume;
      LinearLayout laySetVolume = ViewBindings.findChildViewById(rootView, id);
      if (laySetVolume == null) {
        break missingId;
      }

      id = R.id.native_ad_layout;
      FrameLayout nativeAdLayout = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdLayout == null) {
        break missingId;
      }

      id = R.id.native_ad_layout_shimmer;
      // Looked up as a plain View because the include's root is passed on whole to another binding
      // class.
      View nativeAdLayoutShimmer = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdLayoutShimmer == null) {
        break missingId;
      }
      // Only the binding produced here is stored, and this call runs before rl_ad_loading is
      // checked. Anything it throws therefore surfaces ahead of a missing-view error for the
      // remaining ids.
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

      // Reached only after all twelve lookups succeed; the cast throws ClassCastException if the
      // layout's root is not a LinearLayout.
      return new ActivityBluetoothMediaBinding((LinearLayout) rootView, adLayout, adMedia, ivBack,
          layMediaPlayer, layPairedDevice, laySetVolume, nativeAdLayout,
          binding_nativeAdLayoutShimmer, rlAdLoading, rlNative, shimmerViewContainer,
          switchBluetooth);
    }
    // Resolves the failing numeric id to its resource name for a readable error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
