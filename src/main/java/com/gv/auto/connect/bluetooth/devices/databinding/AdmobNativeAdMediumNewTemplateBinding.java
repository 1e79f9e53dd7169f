/*
 * Binds a native ad layout whose root is a NativeAdView, exposing the icon, call-to-action button,
 * headline, media view and four RelativeLayout containers as typed fields. Both inflate methods
 * end in bind. bind verifies all eight children in order and either builds the instance or throws
 * with the resource name of the first missing id. Unlike the start and scan detail bindings, it
 * holds no nested binding.
 */
package com.gv.auto.connect.bluetooth.devices.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.gv.auto.connect.bluetooth.devices.R;
import com.gv.auto.connect.bluetooth.devices.Utils.RoundedCornerImageView;

public final class AdmobNativeAdMediumNewTemplateBinding implements ViewBinding {
  /**
   * getRoot returns this NativeAdView, and bind casts the given root to it, so the layout's top
   * element must be that class or a subclass.
   */
  @NonNull
  private final NativeAdView rootView;

  /**
   * Typed as RoundedCornerImageView from the app's Utils package; the assignment from
   * findChildViewById casts to that type, so the view at ad_app_icon must be declared as that
   * class.
   */
  @NonNull
  public final RoundedCornerImageView adAppIcon;

  @NonNull
  public final AppCompatButton adCallToAction;

  @NonNull
  public final TextView adHeadline;

  /**
   * Here ad_media is a MediaView, while the activity layouts use the same id name for a TextView;
   * each binding takes the field type from its own layout.
   */
  @NonNull
  public final MediaView adMedia;

  @NonNull
  public final RelativeLayout background;

  @NonNull
  public final RelativeLayout rlAd;

  @NonNull
  public final RelativeLayout rlAdTitle;

  @NonNull
  public final RelativeLayout rlMiddle;

  private AdmobNativeAdMediumNewTemplateBinding(@NonNull NativeAdView rootView,
      @NonNull RoundedCornerImageView adAppIcon, @NonNull AppCompatButton adCallToAction,
      @NonNull TextView adHeadline, @NonNull MediaView adMedia, @NonNull RelativeLayout background,
      @NonNull RelativeLayout rlAd, @NonNull RelativeLayout rlAdTitle,
      @NonNull RelativeLayout rlMiddle) {
    this.rootView = rootView;
    this.adAppIcon = adAppIcon;
    this.adCallToAction = adCallToAction;
    this.adHeadline = adHeadline;
    this.adMedia = adMedia;
    this.background = background;
    this.rlAd = rlAd;
    this.rlAdTitle = rlAdTitle;
    this.rlMiddle = rlMiddle;
  }

  @Override
  @NonNull
  public NativeAdView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdmobNativeAdMediumNewTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * inflate always receives false, so it returns the layout's root rather than parent; addView
   * attaches it afterwards and needs a non-null parent when attachToParent is true.
   */
  @NonNull
  public static AdmobNativeAdMediumNewTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.admob_native_ad_medium_new_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Because id is reassigned just before each lookup, a layout lacking rl_middle, the last check,
   * passes seven lookups and throws naming rl_middle. A layout lacking ad_app_icon fails at the
   * first check without any further lookups.
   */
  @NonNull
  public static AdmobNativeAdMediumNewTemplateBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.ad_app_icon;
      RoundedCornerImageView adAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (adAppIcon == null) {
        break missingId;
      }

      id = R.id.ad_call_to_action;
      AppCompatButton adCallToAction = ViewBindings.findChildViewById(rootView, id);
      if (adCallToAction == null) {
        break missingId;
      }

      id = R.id.ad_headline;
      TextView adHeadline = ViewBindings.findChildViewById(rootView, id);
      if (adHeadline == null) {
        break missingId;
      }

      id = R.id.ad_media;
      MediaView adMedia = ViewBindings.findChildViewById(rootView, id);
      if (adMedia == null) {
        break missingId;
      }

      id = R.id.background;
      RelativeLayout background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.rl_ad;
      RelativeLayout rlAd = ViewBindings.findChildViewById(rootView, id);
      if (rlAd == null) {
        break missingId;
      }

      id = R.id.rl_ad_title;
      RelativeLayout rlAdTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlAdTitle == null) {
        break missingId;
      }

      id = R.id.rl_middle;
      RelativeLayout rlMiddle = ViewBindings.findChildViewById(rootView, id);
      if (rlMiddle == null) {
        break missingId;
      }

      // Each constructor argument is non-null here, since any null result would already have left
      // the block.
      return new AdmobNativeAdMediumNewTemplateBinding((NativeAdView) rootView, adAppIcon,
          adCallToAction, adHeadline, adMedia, background, rlAd, rlAdTitle, rlMiddle);
    }
    // getResourceName gives the package:type/entry form of the failing id for the message; an id
    // these resources do not know makes it throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
