/*
 * Holds typed references to the nine views of the fragment_scan layout that code reads, found once
 * when the layout is inflated or an existing view is bound. Both inflate overloads inflate the
 * layout unattached and hand the root to bind. bind looks up each id below the root and either
 * builds the binding through the private constructor or throws, naming the first id it could not
 * find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import hidden.cam.detector.spyware.antispyware.app.R;

/**
 * Binds the views of fragment_scan that ScanFragment uses.
 */
public final class FragmentScanBinding implements ViewBinding {
  /**
   * Held privately and returned by getRoot; the public fields are the children that bind finds
   * below it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageBluetooth;

  @NonNull
  public final ImageView imageSettings;

  @NonNull
  public final ImageView imageWifi;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final LottieAnimationView lottiPress;

  @NonNull
  public final RelativeLayout relativeLayoutTop;

  @NonNull
  public final TextView textNameWifi;

  @NonNull
  public final TextView textScan;

  @NonNull
  public final TextView textView;

  /**
   * Only bind calls this, and only after every lookup has returned a view, so no field is ever
   * null.
   */
  private FragmentScanBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageBluetooth, @NonNull ImageView imageSettings,
      @NonNull ImageView imageWifi, @NonNull LinearLayout layoutBottom,
      @NonNull LottieAnimationView lottiPress, @NonNull RelativeLayout relativeLayoutTop,
      @NonNull TextView textNameWifi, @NonNull TextView textScan, @NonNull TextView textView) {
    this.rootView = rootView;
    this.imageBluetooth = imageBluetooth;
    this.imageSettings = imageSettings;
    this.imageWifi = imageWifi;
    this.layoutBottom = layoutBottom;
    this.lottiPress = lottiPress;
    this.relativeLayoutTop = relativeLayoutTop;
    this.textNameWifi = textNameWifi;
    this.textScan = textScan;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScanBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the XML root's layout_* attributes are not turned into layout params until
    // the root is added to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attach false even when attachToParent is true, so root is the
    // layout's own root view rather than the parent; it is added to the parent below. parent must
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScanBinding bind(@NonNull View rootView) {
    // Every lookup sets id first, so after a break it names the view that was not found.
    int id;
    // Any null lookup breaks out of this block to the throw below. Control never falls off the
    // block's end, because its last statement returns.
    missingId: {
      id = R.id.imageBluetooth;
      ImageView imageBluetooth = ViewBindings.findChildViewById(rootView, id);
      if (imageBluetooth == null) {
        break missingId;
      }

      id = R.id.imageSettings;
      ImageView imageSettings = ViewBindings.findChildViewById(rootView, id);
      if (imageSettings == null) {
        break missingId;
      }

      id = R.id.imageWifi;
      ImageView imageWifi = ViewBindings.findChildViewById(rootView, id);
      if (imageWifi == null) {
        break missingId;
      }

      id = R.id.layoutBottom;
      LinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.lottiPress;
      LottieAnimationView lottiPress = ViewBindings.findChildViewById(rootView, id);
      if (lottiPress == null) {
        break missingId;
      }

      id = R.id.relativeLayoutTop;
      RelativeLayout relativeLayoutTop = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutTop == null) {
        break missingId;
      }

      id = R.id.textNameWifi;
      TextView textNameWifi = ViewBindings.findChildViewById(rootView, id);
      if (textNameWifi == null) {
        break missingId;
      }

      id = R.id.textScan;
      TextView textScan = ViewBindings.findChildViewById(rootView, id);
      if (textScan == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The cast assumes fragment_scan's root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new FragmentScanBinding((ConstraintLayout) rootView, imageBluetooth, imageSettings,
          imageWifi, layoutBottom, lottiPress, relativeLayoutTop, textNameWifi, textScan,
          textView);
    }
    // getResourceName gives the full name. Example: a missing textScan reports "Missing required
    // view with ID: hidden.cam.detector.spyware.antispyware.app:id/textScan".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
