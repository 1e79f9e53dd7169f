/*
 * Wraps the activity_main layout, whose root LinearLayout holds six LinearLayout children named
 * lay… alongside ad, loading, shimmer and back-button views. inflate builds the tree and hands it
 * to bind, which checks twelve ids in declaration order. bind exits at the first id that is absent
 * and reports it by resource name in a NullPointerException. Only when all twelve are found does
 * the private constructor run, so each public field of an instance is non-null.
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

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout adLayoutRectangleBanner;

  @NonNull
  public final TextView adMedia;

  /**
   * Filled from R.id.iv_back, while the device detail, device list and media player bindings look
   * up R.id.ivBack for their field of the same name.
   */
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout layBluetoothAutoConnect;

  @NonNull
  public final LinearLayout layBluetoothMedia;

  @NonNull
  public final LinearLayout layBluetoothRadar;

  @NonNull
  public final LinearLayout layBluetoothStrength;

  @NonNull
  public final LinearLayout layDeviceList;

  @NonNull
  public final LinearLayout layScanBluetoothDevice;

  @NonNull
  public final RelativeLayout rlAdLoading;

  @NonNull
  public final RelativeLayout rlAds;

  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  /**
   * Private. bind is its only caller, and only after every lookup returned non-null.
   */
  private ActivityMainBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout adLayoutRectangleBanner, @NonNull TextView adMedia,
      @NonNull ImageView ivBack, @NonNull LinearLayout layBluetoothAutoConnect,
      @NonNull LinearLayout layBluetoothMedia, @NonNull LinearLayout layBluetoothRadar,
      @NonNull LinearLayout layBluetoothStrength, @NonNull LinearLayout layDeviceList,
      @NonNull LinearLayout layScanBluetoothDevice, @NonNull RelativeLayout rlAdLoading,
      @NonNull RelativeLayout rlAds, @NonNull ShimmerFrameLayout shimmerViewContainer) {
    this.rootView = rootView;
    this.adLayoutRectangleBanner = adLayoutRectangleBanner;
    this.adMedia = adMedia;
    this.ivBack = ivBack;
    this.layBluetoothAutoConnect = layBluetoothAutoConnect;
    this.layBluetoothMedia = layBluetoothMedia;
    this.layBluetoothRadar = layBluetoothRadar;
    this.layBluetoothStrength = layBluetoothStrength;
    this.layDeviceList = layDeviceList;
    this.layScanBluetoothDevice = layScanBluetoothDevice;
    this.rlAdLoading = rlAdLoading;
    this.rlAds = rlAds;
    this.shimmerViewContainer = shimmerViewContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root receives no layout params derived from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached. Passing parent only lets the inflater create matching layout
    // params, and addView below does the attaching, which requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // A missing id makes bind throw, so a failed inflate never returns a partial binding, though
    // the root may already have been added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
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

      // A layout that declares the back button as ivBack instead would fail at this step, with
      // iv_back named in the message.
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // The six lay… containers are resolved in the same order as the fields. Reordering these
      // checks changes which id is reported when several are missing, not whether bind fails.
      id = R.id.layBluetoothAutoConnect;
      LinearLayout layBluetoothAutoConnect = ViewBindings.findChildViewById(rootView, id);
      if (layBluetoothAutoConnect == null) {
        break missingId;
      }

      id = R.id.layBluetoothMedia;
      LinearLayout layBluetoothMedia = ViewBindings.findChildViewById(rootView, id);
      if (layBluetoothMedia == null) {
        break missingId;
      }

      id = R.id.layBluetoothRadar;
      LinearLayout layBluetoothRadar = ViewBindings.findChildViewById(rootView, id);
      if (layBluetoothRadar == null) {
        break missingId;
      }

      id = R.id.layBluetoothStrength;
      LinearLayout layBluetoothStrength = ViewBindings.findChildViewById(rootView, id);
      if (layBluetoothStrength == null) {
        break missingId;
      }

      id = R.id.layDeviceList;
      LinearLayout layDeviceList = ViewBindings.findChildViewById(rootView, id);
      if (layDeviceList == null) {
        break missingId;
      }

      id = R.id.layScanBluetoothDevice;
      LinearLayout layScanBluetoothDevice = ViewBindings.findChildViewById(rootView, id);
      if (layScanBluetoothDevice == null) {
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

      // Every local is assigned on this path, because each null check above breaks out before the
      // next assignment.
      return new ActivityMainBinding((LinearLayout) rootView, adLayoutRectangleBanner, adMedia,
          ivBack, layBluetoothAutoConnect, layBluetoothMedia, layBluetoothRadar,
          layBluetoothStrength, layDeviceList, layScanBluetoothDevice, rlAdLoading, rlAds,
          shimmerViewContainer);
    }
    // id holds the last value assigned before the break. For example, a layout missing only
    // layDeviceList reports R.id.layDeviceList, and layScanBluetoothDevice and the later ids are
    // never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
