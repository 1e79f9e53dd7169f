/*
 * Binds the views of the scan device detail screen to typed fields, so activity code can use them
 * without repeated lookups. Callers either use one of the two inflate methods, which both end in
 * bind, or call bind on a view tree they already hold. bind looks up each required child by id in
 * a fixed order and wraps the shimmer placeholder view in its own nested binding. It builds the
 * object only when every lookup succeeds, and otherwise throws naming the first id it could not
 * find. All fields are final, so a binding never points at different views after construction.
 */
package com.gv.auto.connect.bluetooth.devices.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;
import com.gv.auto.connect.bluetooth.devices.R;

/**
 * Holds one final reference per required view, each non-null by construction, because bind calls
 * the private constructor only after every lookup has returned a view.
 */
public final class ActivityScanDeviceDetailBinding implements ViewBinding {
  /**
   * Top of the inflated tree, typed LinearLayout because bind casts the root it receives to that
   * class; getRoot returns it unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout adLayout;

  /**
   * A TextView in this layout, while AdmobNativeAdMediumNewTemplateBinding binds the same
   * R.id.ad_media name to a MediaView, so the field type follows whichever layout is bound.
   */
  @NonNull
  public final TextView adMedia;

  @NonNull
  public final MaterialButton btnConnect;

  /**
   * Looked up with R.id.ivBack, a different id from the R.id.iv_back that ActivitySettingsBinding
   * uses for its field of the same name, so renaming either id in a layout affects only one of the
   * two bindings.
   */
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final FrameLayout nativeAdLayout;

  /**
   * Unlike the other fields this holds a binding, not a view: bind finds the view with id
   * native_ad_layout_shimmer and stores what AdmobNativeAdMediumNewTemplateShimmerBinding.bind
   * returns for it.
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
  public final TextView tvBondingState;

  @NonNull
  public final TextView tvDeviceAddress;

  @NonNull
  public final TextView tvDeviceClass;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvFirstRssi;

  @NonNull
  public final TextView tvFirstTimeStamp;

  @NonNull
  public final TextView tvLastRssi;

  @NonNull
  public final TextView tvLastTimeStamp;

  @NonNull
  public final TextView tvMajorClass;

  @NonNull
  public final TextView tvRunningAvgRssi;

  @NonNull
  public final TextView tvScanRecord;

  @NonNull
  public final TextView tvService;

  /**
   * Private, so the only route to an instance is bind, which guarantees every argument was found;
   * it only stores references and does no checks of its own.
   */
  private ActivityScanDeviceDetailBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout adLayout, @NonNull TextView adMedia,
      @NonNull MaterialButton btnConnect, @NonNull ImageView ivBack,
      @NonNull FrameLayout nativeAdLayout,
      @NonNull AdmobNativeAdMediumNewTemplateShimmerBinding nativeAdLayoutShimmer,
      @NonNull RelativeLayout rlAdLoading, @NonNull RelativeLayout rlNative,
      @NonNull ShimmerFrameLayout shimmerViewContainer, @NonNull TextView tvBondingState,
      @NonNull TextView tvDeviceAddress, @NonNull TextView tvDeviceClass,
      @NonNull TextView tvDeviceName, @NonNull TextView tvFirstRssi,
      @NonNull TextView tvFirstTimeStamp, @NonNull TextView tvLastRssi,
      @NonNull TextView tvLastTimeStamp, @NonNull TextView tvMajorClass,
      @NonNull TextView tvRunningAvgRssi, @NonNull TextView tvScanRecord,
      @NonNull TextView tvService) {
    this.rootView = rootView;
    this.adLayout = adLayout;
    this.adMedia = adMedia;
    this.btnConnect = btnConnect;
    this.ivBack = ivBack;
    this.nativeAdLayout = nativeAdLayout;
    this.nativeAdLayoutShimmer = nativeAdLayoutShimmer;
    this.rlAdLoading = rlAdLoading;
    this.rlNative = rlNative;
    this.shimmerViewContainer = shimmerViewContainer;
    this.tvBondingState = tvBondingState;
    this.tvDeviceAddress = tvDeviceAddress;
    this.tvDeviceClass = tvDeviceClass;
    this.tvDeviceName = tvDeviceName;
    this.tvFirstRssi = tvFirstRssi;
    this.tvFirstTimeStamp = tvFirstTimeStamp;
    this.tvLastRssi = tvLastRssi;
    this.tvLastTimeStamp = tvLastTimeStamp;
    this.tvMajorClass = tvMajorClass;
    this.tvRunningAvgRssi = tvRunningAvgRssi;
    this.tvScanRecord = tvScanRecord;
    this.tvService = tvService;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent, so the layout root gets no layout parameters derived from a
   * parent and is not attached anywhere; the caller must place getRoot itself.
   */
  @NonNull
  public static ActivityScanDeviceDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * LayoutInflater.inflate always receives false here, so it returns the layout's own root rather
   * than parent, which is the view bind expects. Attaching is done afterwards with addView. When
   * attachToParent is true, parent must not be null, or addView throws NullPointerException.
   */
  @NonNull
  public static ActivityScanDeviceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_scan_device_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks views in declaration order and assigns id before each lookup, so a break leaves id
   * holding exactly the failing id. For example, if ad_layout and ad_media are found but
   * btnConnect is not, the block is left at the third check and the exception names btnConnect;
   * later views are never looked up, so only the first missing one is reported.
   */
  @NonNull
  public static ActivityScanDeviceDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Leaving this block by break is the only way to reach the throw below; the success path
    // returns from inside it.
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

      id = R.id.btnConnect;
      MaterialButton btnConnect = ViewBindings.findChildViewById(rootView, id);
      if (btnConnect == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.native_ad_layout;
      FrameLayout nativeAdLayout = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdLayout == null) {
        break missingId;
      }

      id = R.id.native_ad_layout_shimmer;
      // Looked up as a plain View because it is only handed to the nested binding's bind, not
      // stored directly; the null check runs first, so that bind never receives null from here.
      View nativeAdLayoutShimmer = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdLayoutShimmer == null) {
        break missingId;
      }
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

      id = R.id.tvBondingState;
      TextView tvBondingState = ViewBindings.findChildViewById(rootView, id);
      if (tvBondingState == null) {
        break missingId;
      }

      id = R.id.tvDeviceAddress;
      TextView tvDeviceAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceAddress == null) {
        break missingId;
      }

      id = R.id.tvDeviceClass;
      TextView tvDeviceClass = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceClass == null) {
        break missingId;
      }

      id = R.id.tvDeviceName;
      TextView tvDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceName == null) {
        break missingId;
      }

      id = R.id.tvFirstRssi;
      TextView tvFirstRssi = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstRssi == null) {
        break missingId;
      }

      id = R.id.tvFirstTimeStamp;
      TextView tvFirstTimeStamp = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstTimeStamp == null) {
        break missingId;
      }

      id = R.id.tvLastRssi;
      TextView tvLastRssi = ViewBindings.findChildViewById(rootView, id);
      if (tvLastRssi == null) {
        break missingId;
      }

      id = R.id.tvLastTimeStamp;
      TextView tvLastTimeStamp = ViewBindings.findChildViewById(rootView, id);
      if (tvLastTimeStamp == null) {
        break missingId;
      }

      id = R.id.tvMajorClass;
      TextView tvMajorClass = ViewBindings.findChildViewById(rootView, id);
      if (tvMajorClass == null) {
        break missingId;
      }

      id = R.id.tvRunningAvgRssi;
      TextView tvRunningAvgRssi = ViewBindings.findChildViewById(rootView, id);
      if (tvRunningAvgRssi == null) {
        break missingId;
      }

      id = R.id.tvScanRecord;
      TextView tvScanRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvScanRecord == null) {
        break missingId;
      }

      id = R.id.tvService;
      TextView tvService = ViewBindings.findChildViewById(rootView, id);
      if (tvService == null) {
        break missingId;
      }

      // The cast assumes the root passed to bind is a LinearLayout; any other root type fails here
      // with ClassCastException, even though every lookup has already succeeded.
      return new ActivityScanDeviceDetailBinding((LinearLayout) rootView, adLayout, adMedia,
          btnConnect, ivBack, nativeAdLayout, binding_nativeAdLayoutShimmer, rlAdLoading, rlNative,
          shimmerViewContainer, tvBondingState, tvDeviceAddress, tvDeviceClass, tvDeviceName,
          tvFirstRssi, tvFirstTimeStamp, tvLastRssi, tvLastTimeStamp, tvMajorClass,
          tvRunningAvgRssi, tvScanRecord, tvService);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message; it
    // throws Resources.NotFoundException instead if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
