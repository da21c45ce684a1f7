/*
 * Gives typed access to the views of the scan-results layout, including two separate recycler
 * views, a nested scroll view and a LinearLayout. inflate builds the tree from the layout resource
 * and hands the root to bind. bind looks up each required child by id in a fixed order, then
 * either constructs the binding or throws an error naming the first id that was not found. The
 * root ConstraintLayout is stored both as rootView and as main.
 */
package hidden.cam.detector.spyware.antispyware.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import hidden.cam.detector.spyware.antispyware.app.R;

public final class ActivityBluetoothScanResultsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageBack;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final LinearLayout linearSuspicious;

  @NonNull
  public final ConstraintLayout main;

  /**
   * Each of the two recycler views is found and checked on its own, so a layout lacking either one
   * fails to bind.
   */
  @NonNull
  public final RecyclerView recyclerViewItemWifi;

  @NonNull
  public final RecyclerView recyclerViewItemWifiSuspicious;

  @NonNull
  public final RelativeLayout relativeLayoutTop;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView textView;

  private ActivityBluetoothScanResultsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageBack, @NonNull ImageView imageView3,
      @NonNull LinearLayout linearSuspicious, @NonNull ConstraintLayout main,
      @NonNull RecyclerView recyclerViewItemWifi, @NonNull RecyclerView recyclerViewItemWifiSuspicious,
      @NonNull RelativeLayout relativeLayoutTop, @NonNull NestedScrollView scrollView,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.imageBack = imageBack;
    this.imageView3 = imageView3;
    this.linearSuspicious = linearSuspicious;
    this.main = main;
    this.recyclerViewItemWifi = recyclerViewItemWifi;
    this.recyclerViewItemWifiSuspicious = recyclerViewItemWifiSuspicious;
    this.relativeLayoutTop = relativeLayoutTop;
    this.scrollView = scrollView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBluetoothScanResultsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the returned root is detached and has no layout params from
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBluetoothScanResultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params from it, while false keeps it from
    // attaching; the explicit addView below does the attaching, and that call needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_bluetooth_scan_results, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBluetoothScanResultsBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the error below with its id.
    int id;
    missingId: {
      // Lookups run in this order and each failure breaks out with id still set. For example, if
      // imageView3 is absent, id stays R.id.imageView3 and the later lookups are never tried.
      id = R.id.imageBack;
      ImageView imageBack = ViewBindings.findChildViewById(rootView, id);
      if (imageBack == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.linearSuspicious;
      LinearLayout linearSuspicious = ViewBindings.findChildViewById(rootView, id);
      if (linearSuspicious == null) {
        break missingId;
      }

      // The root is taken by cast, not by lookup, so a missing id cannot occur here; a root of
      // another class throws ClassCastException.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.recyclerViewItemWifi;
      RecyclerView recyclerViewItemWifi = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewItemWifi == null) {
        break missingId;
      }

      id = R.id.recyclerViewItemWifiSuspicious;
      RecyclerView recyclerViewItemWifiSuspicious = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewItemWifiSuspicious == null) {
        break missingId;
      }

      id = R.id.relativeLayoutTop;
      RelativeLayout relativeLayoutTop = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutTop == null) {
        break missingId;
      }

      id = R.id.scrollView;
      // findChildViewById is generic, so the cast to NestedScrollView happens on assignment; a
      // view with this id but of another class throws ClassCastException rather than breaking out.
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      return new ActivityBluetoothScanResultsBinding((ConstraintLayout) rootView, imageBack,
          imageView3, linearSuspicious, main, recyclerViewItemWifi, recyclerViewItemWifiSuspicious,
          relativeLayoutTop, scrollView, textView);
    }
    // Reached only through a break, when id names the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
