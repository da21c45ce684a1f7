/*
 * Binds the splash layout, R.layout.activity_splash, whose root ConstraintLayout is exposed as
 * main and whose one looked-up child is progressBar; inflate builds the tree, and bind either
 * wraps it or throws naming the missing ID.
 */
package hidden.cam.detector.spyware.antispyware.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import hidden.cam.detector.spyware.antispyware.app.R;

public final class ActivitySplashBinding implements ViewBinding {
@NonNull
private final ConstraintLayout rootView;

@NonNull
public final ConstraintLayout main;

@NonNull
public final ProgressBar progressBar;

private ActivitySplashBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout main,
                              @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.main = main;
    this.progressBar = progressBar;
}

@Override
@NonNull
public ConstraintLayout getRoot() {
    return rootView;
}

@NonNull
public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
}

@NonNull
public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                            boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
        parent.addView(root);
    }
    return bind(root);
}

@NonNull
public static ActivitySplashBinding bind(@NonNull View rootView) {
    int id;
    missingId:
    {
        // main is the root itself, taken before any lookup; the cast throws ClassCastException if
        // the root is another type.
        ConstraintLayout main = (ConstraintLayout) rootView;

        id = R.id.progressBar;
        // The only child lookup, so progressBar is the only ID the error path can ever report.
        ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
        if (progressBar == null) {
            break missingId;
        }

        return new ActivitySplashBinding((ConstraintLayout) rootView, main, progressBar);
    }
    // Turns the int ID into its resource name, of the form package:id/progressBar, for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
