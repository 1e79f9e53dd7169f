/*
 * Binds the activity_scan_bluetooth layout to typed fields covering the scan controls (start
 * button, progress bar, device RecyclerView, on/off and supported labels), the back icon, layout
 * containers, and the ad and shimmer views. inflate produces the layout root and hands it to bind,
 * and bind may also be called on a root obtained elsewhere. bind checks fourteen child ids one
 * after another, stops at the first absent one and throws with its resource name. When all are
 * present, it passes them, plus the root, to the private constructor. The resulting instance only
 * carries these final references.
 */
package com.gv.auto.connect.bluetooth.devices.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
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

public final class ActivityScanBluetoothBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout adLayoutBanner;

  @NonNull
  public final TextView adMedia;

  /**
   * Typed as MaterialButton, so the view found for btnStartScan must be a MaterialButton or the
   * assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final MaterialButton btnStartScan;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout layDetails;

  @NonNull
  public final LinearLayout llToolbar;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout rlAdLoading;

  @NonNull
  public final RelativeLayout rlAds;

  @NonNull
  public final RecyclerView rvScanDevice;

  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  @NonNull
  public final TextView tvOnOff;

  @NonNull
  public final TextView tvSupported;

  /**
   * Arguments arrive in the same order bind resolves them; adding a view means updating the
   * fields, this signature and the call in bind together.
   */
  private ActivityScanBluetoothBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout adLayoutBanner, @NonNull TextView adMedia,
      @NonNull MaterialButton btnStartScan, @NonNull ImageView ivBack,
      @NonNull LinearLayout layDetails, @NonNull LinearLayout llToolbar, @NonNull LinearLayout llTop,
      @NonNull ProgressBar progressBar, @NonNull RelativeLayout rlAdLoading,
      @NonNull RelativeLayout rlAds, @NonNull RecyclerView rvScanDevice,
      @NonNull ShimmerFrameLayout shimmerViewContainer, @NonNull TextView tvOnOff,
      @NonNull TextView tvSupported) {
    this.rootView = rootView;
    this.adLayoutBanner = adLayoutBanner;
    this.adMedia = adMedia;
    this.btnStartScan = btnStartScan;
    this.ivBack = ivBack;
    this.layDetails = layDetails;
    this.llToolbar = llToolbar;
    this.llTop = llTop;
    this.progressBar = progressBar;
    this.rlAdLoading = rlAdLoading;
    this.rlAds = rlAds;
    this.rvScanDevice = rvScanDevice;
    this.shimmerViewContainer = shimmerViewContainer;
    this.tvOnOff = tvOnOff;
    this.tvSupported = tvSupported;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScanBluetoothBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent no layout params are generated for the root and it is returned detached,
    // so the caller must place getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScanBluetoothBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false even when attaching is requested, so inflate returns the
    // layout root. When attachToParent is true, the root is then added to parent, which must not
    // be null.
    View root = inflater.inflate(R.layout.activity_scan_bluetooth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScanBluetoothBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block lets any failed lookup jump straight to the error path. id is always set
    // before the lookup, so it names the failing view: a layout lacking btnStartScan ends here
    // with id equal to R.id.btnStartScan.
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

      id = R.id.btnStartScan;
      MaterialButton btnStartScan = ViewBindings.findChildViewById(rootView, id);
      if (btnStartScan == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.layDetails;
      LinearLayout layDetails = ViewBindings.findChildViewById(rootView, id);
      if (layDetails == null) {
        break missingId;
      }

      id = R.id.ll_toolbar;
      LinearLayout llToolbar = ViewBindings.findChildViewById(rootView, id);
      if (llToolbar == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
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

      id = R.id.rvScanDevice;
      RecyclerView rvScanDevice = ViewBindings.findChildViewById(rootView, id);
      if (rvScanDevice == null) {
        break missingId;
      }

      id = R.id.shimmer_view_container;
      ShimmerFrameLayout shimmerViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (shimmerViewContainer == null) {
        break missingId;
      }

      id = R.id.tvOnOff;
      TextView tvOnOff = ViewBindings.findChildViewById(rootView, id);
      if (tvOnOff == null) {
        break missingId;
      }

      id = R.id.tvSupported;
      TextView tvSupported = ViewBindings.findChildViewById(rootView, id);
      if (tvSupported == null) {
        break missingId;
      }

      // Fourteen lookups have succeeded by this point; the unchecked cast requires the root itself
      // to be a RelativeLayout.
      return new ActivityScanBluetoothBinding((RelativeLayout) rootView, adLayoutBanner, adMedia,
          btnStartScan, ivBack, layDetails, llToolbar, llTop, progressBar, rlAdLoading, rlAds,
          rvScanDevice, shimmerViewContainer, tvOnOff, tvSupported);
    }
    // Only the first missing id is reported. Views after it are never looked up, so a layout
    // missing several views fails one name at a time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
