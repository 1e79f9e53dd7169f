/*
 * Binds the activity_privacy layout, a screen built around a WebView with a title bar, back icon
 * and banner ad container, to typed fields. inflate inflates the layout and delegates to bind.
 * bind looks up the five children in order, throws on the first one missing, and otherwise builds
 * the holder with all references set.
 */
package com.gv.auto.connect.bluetooth.devices.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gv.auto.connect.bluetooth.devices.R;

public final class ActivityPrivacyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout adLayoutBanner;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout layoutBgTittle;

  @NonNull
  public final TextView tvTittle;

  @NonNull
  public final WebView webView;

  private ActivityPrivacyBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout adLayoutBanner, @NonNull ImageView ivBack,
      @NonNull LinearLayout layoutBgTittle, @NonNull TextView tvTittle, @NonNull WebView webView) {
    this.rootView = rootView;
    this.adLayoutBanner = adLayoutBanner;
    this.ivBack = ivBack;
    this.layoutBgTittle = layoutBgTittle;
    this.tvTittle = tvTittle;
    this.webView = webView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so the binding always wraps the layout root; attaching
    // happens afterwards with addView when requested.
    View root = inflater.inflate(R.layout.activity_privacy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrivacyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.ad_layout_banner;
      RelativeLayout adLayoutBanner = ViewBindings.findChildViewById(rootView, id);
      if (adLayoutBanner == null) {
        break missingId;
      }

      // The ivBack field is filled from the iv_back id in this layout, so the field name does not
      // match the resource name here.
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

      id = R.id.tv_tittle;
      TextView tvTittle = ViewBindings.findChildViewById(rootView, id);
      if (tvTittle == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Reached only when all five lookups returned a view; the root must be a RelativeLayout for
      // the cast to pass.
      return new ActivityPrivacyBinding((RelativeLayout) rootView, adLayoutBanner, ivBack,
          layoutBgTittle, tvTittle, webView);
    }
    // If the webView lookup fails, for example, id still holds R.id.webView and the message ends
    // with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
