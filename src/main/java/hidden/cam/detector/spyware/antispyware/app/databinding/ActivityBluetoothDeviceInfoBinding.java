/*
 * Gives typed access to the views of the device-info layout, so callers read each view from a
 * field instead of looking it up by id themselves. The inflate overloads build the view tree from
 * the layout resource and pass its root to bind. bind resolves every required child by id and
 * returns a filled instance, or throws an error naming the first id it could not find. The root
 * appears twice: once as rootView and once as main, and both hold the same ConstraintLayout.
 */
package hidden.cam.detector.spyware.antispyware.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import hidden.cam.detector.spyware.antispyware.app.R;

public final class ActivityBluetoothDeviceInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView UUIDAddress;

  @NonNull
  public final TextView connectionBluetooth;

  @NonNull
  public final TextView deviceAddress;

  @NonNull
  public final TextView deviceName;

  @NonNull
  public final ImageView imageBack;

  @NonNull
  public final TextView levelRSSI;

  /**
   * Not looked up by id: bind casts the root view itself into this field.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final RelativeLayout relativeLayoutTop;

  @NonNull
  public final TextView textView;

  private ActivityBluetoothDeviceInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView UUIDAddress, @NonNull TextView connectionBluetooth,
      @NonNull TextView deviceAddress, @NonNull TextView deviceName, @NonNull ImageView imageBack,
      @NonNull TextView levelRSSI, @NonNull ConstraintLayout main,
      @NonNull RelativeLayout relativeLayoutTop, @NonNull TextView textView) {
    this.rootView = rootView;
    this.UUIDAddress = UUIDAddress;
    this.connectionBluetooth = connectionBluetooth;
    this.deviceAddress = deviceAddress;
    this.deviceName = deviceName;
    this.imageBack = imageBack;
    this.levelRSSI = levelRSSI;
    this.main = main;
    this.relativeLayoutTop = relativeLayoutTop;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBluetoothDeviceInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is attached
    // to nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBluetoothDeviceInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the parent only supplies layout params;
    // attaching is done by hand on the next lines, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_bluetooth_device_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBluetoothDeviceInfoBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the error below with its id.
    int id;
    missingId: {
      // id is overwritten before each lookup, so after a break it still holds the id that failed.
      // For example, a layout lacking levelRSSI leaves id at R.id.levelRSSI, and the error names
      // that view; the lookup order decides which id is reported when several are missing.
      id = R.id.UUIDAddress;
      TextView UUIDAddress = ViewBindings.findChildViewById(rootView, id);
      if (UUIDAddress == null) {
        break missingId;
      }

      id = R.id.connectionBluetooth;
      TextView connectionBluetooth = ViewBindings.findChildViewById(rootView, id);
      if (connectionBluetooth == null) {
        break missingId;
      }

      id = R.id.deviceAddress;
      TextView deviceAddress = ViewBindings.findChildViewById(rootView, id);
      if (deviceAddress == null) {
        break missingId;
      }

      id = R.id.deviceName;
      TextView deviceName = ViewBindings.findChildViewById(rootView, id);
      if (deviceName == null) {
        break missingId;
      }

      id = R.id.imageBack;
      ImageView imageBack = ViewBindings.findChildViewById(rootView, id);
      if (imageBack == null) {
        break missingId;
      }

      id = R.id.levelRSSI;
      TextView levelRSSI = ViewBindings.findChildViewById(rootView, id);
      if (levelRSSI == null) {
        break missingId;
      }

      // The root is cast rather than searched for, so there is no null check here. A root that is
      // not a ConstraintLayout fails with a ClassCastException instead of the missing-view error.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.relativeLayoutTop;
      RelativeLayout relativeLayoutTop = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutTop == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      return new ActivityBluetoothDeviceInfoBinding((ConstraintLayout) rootView, UUIDAddress,
          connectionBluetooth, deviceAddress, deviceName, imageBack, levelRSSI, main,
          relativeLayoutTop, textView);
    }
    // getResourceName turns the numeric id into its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
