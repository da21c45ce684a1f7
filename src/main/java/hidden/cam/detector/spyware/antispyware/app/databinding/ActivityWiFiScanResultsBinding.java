/*
 * Wraps an inflated WiFi scan results layout and exposes its child views as typed final fields.
 * Callers either pass a LayoutInflater to one of the inflate overloads, which inflate the layout
 * and hand the resulting root to bind, or call bind directly on an existing view tree. bind looks
 * up each required child by id in a fixed order, then either builds the holder or throws, naming
 * the first id it could not find.
 */
package hidden.cam.detector.spyware.antispyware.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import hidden.cam.detector.spyware.antispyware.app.R;

public final class ActivityWiFiScanResultsBinding implements ViewBinding {
    public final ImageView imageBack;
    public final ImageView imageView3;
    public final LinearLayout linearSuspicious;
    /**
     * Refers to the same object as rootView, because bind passes the one cast root for both
     * constructor arguments.
     */
    public final ConstraintLayout main;
    public final RecyclerView recyclerViewItemWifi;
    public final RecyclerView recyclerViewItemWifiSuspicious;
    public final RelativeLayout relativeLayoutTop;
    /**
     * Kept private and exposed only through getRoot, which returns exactly the view that was given
     * to bind.
     */
    private final ConstraintLayout rootView;
    public final NestedScrollView scrollView;
    public final TextView textView;

    private ActivityWiFiScanResultsBinding(ConstraintLayout rootView, ImageView imageBack, ImageView imageView3, LinearLayout linearSuspicious, ConstraintLayout main, RecyclerView recyclerViewItemWifi, RecyclerView recyclerViewItemWifiSuspicious, RelativeLayout relativeLayoutTop, NestedScrollView scrollView, TextView textView) {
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

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * With no parent, the layout gets no parent layout params and is never attached, so the caller
     * must add getRoot() somewhere itself.
     */
    public static ActivityWiFiScanResultsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Always inflates with attachToRoot false, so the inflater returns the layout's own root and a
     * non-null parent only supplies layout params. Attaching is done here with addView, so parent
     * must be non-null whenever attachToParent is true.
     */
    public static ActivityWiFiScanResultsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_wi_fi_scan_results, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each lookup searches the descendants of rootView, not rootView itself. The id variable is
     * overwritten before every lookup, so when a lookup yields null it still holds that id and
     * control falls through to the throw.
     */
    public static ActivityWiFiScanResultsBinding bind(View rootView) {
        int id = R.id.imageBack;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (imageView != null) {
            id = R.id.imageView3;
            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageView2 != null) {
                id = R.id.linearSuspicious;
                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                if (linearLayout != null) {
                    // The root is cast here, before the remaining lookups, so a root that is not a
                    // ConstraintLayout fails with ClassCastException even if later children are
                    // missing.
                    ConstraintLayout constraintLayout = (ConstraintLayout) rootView;
                    id = R.id.recyclerViewItemWifi;
                    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                    if (recyclerView != null) {
                        id = R.id.recyclerViewItemWifiSuspicious;
                        RecyclerView recyclerView2 = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                        if (recyclerView2 != null) {
                            id = R.id.relativeLayoutTop;
                            RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
                            if (relativeLayout != null) {
                                id = R.id.scrollView;
                                NestedScrollView nestedScrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
                                if (nestedScrollView != null) {
                                    id = R.id.textView;
                                    TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
                                    if (textView != null) {
                                        return new ActivityWiFiScanResultsBinding(constraintLayout, imageView, imageView2, linearLayout, constraintLayout, recyclerView, recyclerView2, relativeLayout, nestedScrollView, textView);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Turns the numeric id into its full resource name; for example, a missing
        // recyclerViewItemWifi gives a message ending in id/recyclerViewItemWifi.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
