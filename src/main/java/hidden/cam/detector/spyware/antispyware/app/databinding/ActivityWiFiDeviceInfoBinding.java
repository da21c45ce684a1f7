/*
 * Binds the Wi-Fi device info screen, R.layout.activity_wi_fi_device_info, exposing its TextViews,
 * imageBack, relativeLayoutTop and root as final fields. Either inflate overload builds the tree
 * and passes the root to bind. bind checks seven child IDs in order and builds the binding only if
 * all are present; otherwise it throws a NullPointerException naming the first missing one.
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

public final class ActivityWiFiDeviceInfoBinding implements ViewBinding {
@NonNull
private final ConstraintLayout rootView;

@NonNull
public final TextView connectionWiFi;

@NonNull
public final TextView deviceName;

@NonNull
public final ImageView imageBack;

@NonNull
public final TextView ipAddress;

@NonNull
public final TextView macAddress;

/**
 * Assigned the root view itself in bind, so it is the same object getRoot() returns.
 */
@NonNull
public final ConstraintLayout main;

@NonNull
public final RelativeLayout relativeLayoutTop;

@NonNull
public final TextView textView;

/**
 * Called only from bind, once all seven lookups are non-null.
 */
private ActivityWiFiDeviceInfoBinding(@NonNull ConstraintLayout rootView,
                                      @NonNull TextView connectionWiFi, @NonNull TextView deviceName,
                                      @NonNull ImageView imageBack, @NonNull TextView ipAddress,
                                      @NonNull TextView macAddress, @NonNull ConstraintLayout main,
                                      @NonNull RelativeLayout relativeLayoutTop, @NonNull TextView textView) {
    this.rootView = rootView;
    this.connectionWiFi = connectionWiFi;
    this.deviceName = deviceName;
    this.imageBack = imageBack;
    this.ipAddress = ipAddress;
    this.macAddress = macAddress;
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
public static ActivityWiFiDeviceInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root's layout params are not taken from a container.
    return inflate(inflater, null, false);
}

@NonNull
public static ActivityWiFiDeviceInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                    boolean attachToParent) {
    // The inflater never attaches; when parent is given it only shapes the root's layout params.
    View root = inflater.inflate(R.layout.activity_wi_fi_device_info, parent, false);
    // attachToParent true with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
        parent.addView(root);
    }
    return bind(root);
}

@NonNull
public static ActivityWiFiDeviceInfoBinding bind(@NonNull View rootView) {
    // Updated before each lookup so the error path can name whichever ID failed.
    int id;
    missingId:
    {
        id = R.id.connectionWiFi;
        // Searches the root's descendants; a view of another type under this ID throws
        // ClassCastException on assignment rather than returning null.
        TextView connectionWiFi = ViewBindings.findChildViewById(rootView, id);
        if (connectionWiFi == null) {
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

        id = R.id.ipAddress;
        TextView ipAddress = ViewBindings.findChildViewById(rootView, id);
        if (ipAddress == null) {
            break missingId;
        }

        id = R.id.macAddress;
        TextView macAddress = ViewBindings.findChildViewById(rootView, id);
        if (macAddress == null) {
            break missingId;
        }

        // Taken from the root without a lookup; a root that is not a ConstraintLayout throws
        // ClassCastException here.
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

        return new ActivityWiFiDeviceInfoBinding((ConstraintLayout) rootView, connectionWiFi, deviceName,
                imageBack, ipAddress, macAddress, main, relativeLayoutTop, textView);
    }
    // For example, if connectionWiFi is found but deviceName is not, id equals R.id.deviceName and
    // the message ends with a name of the form package:id/deviceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
