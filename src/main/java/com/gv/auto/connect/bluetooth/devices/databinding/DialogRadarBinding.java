/*
 * Binds the dialog_radar layout, whose RelativeLayout root holds a button, a RecyclerView and a
 * text view; inflate creates the tree and bind resolves those three children by ID into final
 * fields.
 */
package com.gv.auto.connect.bluetooth.devices.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gv.auto.connect.bluetooth.devices.R;

public final class DialogRadarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final RecyclerView rvName;

  @NonNull
  public final TextView tvNearDevice;

  private DialogRadarBinding(@NonNull RelativeLayout rootView, @NonNull Button btnOk,
      @NonNull RecyclerView rvName, @NonNull TextView tvNearDevice) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.rvName = rvName;
    this.tvNearDevice = tvNearDevice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRadarBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRadarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView does, so attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.dialog_radar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRadarBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Checks run btnOk, rvName, tv_near_device; the first one not found breaks out with id still
    // set to it, so with rvName missing, tv_near_device is never searched.
    missingId: {
      id = R.id.btnOk;
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.rvName;
      RecyclerView rvName = ViewBindings.findChildViewById(rootView, id);
      if (rvName == null) {
        break missingId;
      }

      id = R.id.tv_near_device;
      TextView tvNearDevice = ViewBindings.findChildViewById(rootView, id);
      if (tvNearDevice == null) {
        break missingId;
      }

      // All three found; a root that is not a RelativeLayout throws ClassCastException here.
      return new DialogRadarBinding((RelativeLayout) rootView, btnOk, rvName, tvNearDevice);
    }
    // The integer ID becomes its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
