/*
 * Gives typed access to the views of the hidden-cameras layout: a back image, one recycler view, a
 * top RelativeLayout and a TextView. inflate creates the view tree from the layout resource and
 * passes the root to bind. bind resolves the children by id and either returns the binding or
 * throws an error naming the id that was missing. The root ConstraintLayout serves both as
 * rootView and as main.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import hidden.cam.detector.spyware.antispyware.app.R;

public final class ActivityHiddenCamerasBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageBack;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final RecyclerView recyclerViewHiddenCameras;

  @NonNull
  public final RelativeLayout relativeLayoutTop;

  @NonNull
  public final TextView textView;

  private ActivityHiddenCamerasBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageBack, @NonNull ConstraintLayout main,
      @NonNull RecyclerView recyclerViewHiddenCameras, @NonNull RelativeLayout relativeLayoutTop,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.imageBack = imageBack;
    this.main = main;
    this.recyclerViewHiddenCameras = recyclerViewHiddenCameras;
    this.relativeLayoutTop = relativeLayoutTop;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHiddenCamerasBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached: no parent supplies layout params and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHiddenCamerasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView call below, so the parent only lends layout params here;
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_hidden_cameras, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHiddenCamerasBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the error below with its id.
    int id;
    missingId: {
      // Checks run in this order, so when several views are missing the error names the earliest
      // one, starting with imageBack.
      id = R.id.imageBack;
      ImageView imageBack = ViewBindings.findChildViewById(rootView, id);
      if (imageBack == null) {
        break missingId;
      }

      // Cast instead of lookup, so this step has no null check; a root that is not a
      // ConstraintLayout throws ClassCastException.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.recyclerViewHiddenCameras;
      RecyclerView recyclerViewHiddenCameras = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewHiddenCameras == null) {
        break missingId;
      }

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

      return new ActivityHiddenCamerasBinding((ConstraintLayout) rootView, imageBack, main,
          recyclerViewHiddenCameras, relativeLayoutTop, textView);
    }
    // id still holds the last id tried, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
