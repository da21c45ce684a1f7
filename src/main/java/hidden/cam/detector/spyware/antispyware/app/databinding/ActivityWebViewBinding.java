/*
 * Binds the web view screen, R.layout.activity_web_view, whose root is a FrameLayout containing a
 * ProgressBar and a WebView; bind looks up both children and throws a NullPointerException naming
 * the first one not found.
 */
package hidden.cam.detector.spyware.antispyware.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import hidden.cam.detector.spyware.antispyware.app.R;

public final class ActivityWebViewBinding implements ViewBinding {
/**
 * No field besides this one refers to the root, so callers reach it through getRoot().
 */
@NonNull
private final FrameLayout rootView;

@NonNull
public final ProgressBar progressBar;

@NonNull
public final WebView webView;

private ActivityWebViewBinding(@NonNull FrameLayout rootView, @NonNull ProgressBar progressBar,
                               @NonNull WebView webView) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.webView = webView;
}

@Override
@NonNull
public FrameLayout getRoot() {
    return rootView;
}

@NonNull
public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
}

@NonNull
public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                             boolean attachToParent) {
    // Inflated with attachToRoot false; the parent only supplies layout params, and attaching is
    // done below when requested.
    View root = inflater.inflate(R.layout.activity_web_view, parent, false);
    if (attachToParent) {
        parent.addView(root);
    }
    return bind(root);
}

@NonNull
public static ActivityWebViewBinding bind(@NonNull View rootView) {
    int id;
    missingId:
    {
        id = R.id.progressBar;
        // progressBar is checked first, so if both views were absent the message names
        // progressBar.
        ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
        if (progressBar == null) {
            break missingId;
        }

        id = R.id.webView;
        WebView webView = ViewBindings.findChildViewById(rootView, id);
        if (webView == null) {
            break missingId;
        }

        // The root is cast to FrameLayout only here, after both lookups; a root of another type
        // throws ClassCastException instead of the missing-view exception.
        return new ActivityWebViewBinding((FrameLayout) rootView, progressBar, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
