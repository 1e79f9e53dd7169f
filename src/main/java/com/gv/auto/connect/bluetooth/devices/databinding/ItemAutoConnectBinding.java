/*
 * Binds the item_auto_connect layout, a LinearLayout root holding a connect button and an address
 * text view; inflate creates the tree and bind resolves both children by ID into final fields.
 */
package com.gv.auto.connect.bluetooth.devices.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gv.auto.connect.bluetooth.devices.R;

public final class ItemAutoConnectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnConnect;

  @NonNull
  public final TextView tvAddress;

  private ItemAutoConnectBinding(@NonNull LinearLayout rootView, @NonNull Button btnConnect,
      @NonNull TextView tvAddress) {
    this.rootView = rootView;
    this.btnConnect = btnConnect;
    this.tvAddress = tvAddress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAutoConnectBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the root returns detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAutoConnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // addView does the attaching, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_auto_connect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAutoConnectBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // btnConnect is checked before tvAddress, so when both are missing the message names
    // btnConnect.
    missingId: {
      id = R.id.btnConnect;
      Button btnConnect = ViewBindings.findChildViewById(rootView, id);
      if (btnConnect == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      // Both found; the cast requires the root to be a LinearLayout, else ClassCastException.
      return new ItemAutoConnectBinding((LinearLayout) rootView, btnConnect, tvAddress);
    }
    // The integer ID is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
