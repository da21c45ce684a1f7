/*
 * Gives typed access to the views of the permissions layout: a continue button, the list
 * container, three Switch widgets and a title. inflate builds the tree from the layout resource
 * and hands the root to bind. bind resolves each child by id and either returns the binding or
 * throws an error naming the first id not found. The root ConstraintLayout is kept both as
 * rootView and as main.
 */
package hidden.cam.detector.spyware.antispyware.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import hidden.cam.detector.spyware.antispyware.app.R;

public final class ActivityPermissionsBinding implements ViewBinding {
  /**
   * Same object as main; getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout continueBtn;

  @NonNull
  public final LinearLayout llPermissionsList;

  @NonNull
  public final ConstraintLayout main;

  /**
   * The three switches are separate required fields, so the layout must contain all of them.
   */
  @NonNull
  public final Switch scBluetooth;

  @NonNull
  public final Switch scCamera;

  @NonNull
  public final Switch scWifi;

  @NonNull
  public final TextView tvTitle;

  private ActivityPermissionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout continueBtn, @NonNull LinearLayout llPermissionsList,
      @NonNull ConstraintLayout main, @NonNull Switch scBluetooth, @NonNull Switch scCamera,
      @NonNull Switch scWifi, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.continueBtn = continueBtn;
    this.llPermissionsList = llPermissionsList;
    this.main = main;
    this.scBluetooth = scBluetooth;
    this.scCamera = scCamera;
    this.scWifi = scWifi;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPermissionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPermissionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent lends layout params only; the addView below attaches, which needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_permissions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPermissionsBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the error below with its id.
    int id;
    missingId: {
      // Lookups go in this order and stop at the first null. For example, if scCamera is missing,
      // id stays R.id.scCamera and scWifi and tvTitle are skipped.
      id = R.id.continueBtn;
      LinearLayout continueBtn = ViewBindings.findChildViewById(rootView, id);
      if (continueBtn == null) {
        break missingId;
      }

      id = R.id.llPermissionsList;
      LinearLayout llPermissionsList = ViewBindings.findChildViewById(rootView, id);
      if (llPermissionsList == null) {
        break missingId;
      }

      // Cast from the root rather than looked up, so it cannot trigger the missing-view error; a
      // root that is not a ConstraintLayout throws ClassCastException.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.scBluetooth;
      // The generic lookup casts to Switch on assignment, so a view of another class under this id
      // throws ClassCastException.
      Switch scBluetooth = ViewBindings.findChildViewById(rootView, id);
      if (scBluetooth == null) {
        break missingId;
      }

      id = R.id.scCamera;
      Switch scCamera = ViewBindings.findChildViewById(rootView, id);
      if (scCamera == null) {
        break missingId;
      }

      id = R.id.scWifi;
      Switch scWifi = ViewBindings.findChildViewById(rootView, id);
      if (scWifi == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivityPermissionsBinding((ConstraintLayout) rootView, continueBtn,
          llPermissionsList, main, scBluetooth, scCamera, scWifi, tvTitle);
    }
    // id here is the view whose lookup returned null; getResourceName turns it into a readable
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
