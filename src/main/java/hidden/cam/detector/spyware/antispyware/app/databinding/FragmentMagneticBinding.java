/*
 * Binds the magnetic fragment layout to ten child views plus the ConstraintLayout root: an
 * ArcProgress, two images, two containers and five text views. Callers get an instance from
 * inflate, which inflates the layout and calls bind, or from bind on an existing tree. bind checks
 * all ten children before building the holder and throws on the first one absent.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import hidden.cam.detector.spyware.antispyware.app.R;
import hidden.cam.detector.spyware.antispyware.app.util.ArcProgress;

public final class FragmentMagneticBinding implements ViewBinding {
    /**
     * Found under R.id.arc_progress, whose id spelling differs from this field's name, so the
     * layout must declare the view as arc_progress, not arcProgress.
     */
    public final ArcProgress arcProgress;
    public final ImageView imageSettings;
    public final ImageView imageView2;
    public final LinearLayout layoutBottom;
    public final RelativeLayout relativeLayoutTop;
    private final ConstraintLayout rootView;
    public final TextView textNameWifi;
    public final TextView textScan;
    public final TextView textView;
    public final TextView textView2;
    public final TextView textView3;

    /**
     * Private, and bind is its only caller. bind passes the children in parameter order, so any
     * reordering of the parameters must be matched there.
     */
    private FragmentMagneticBinding(ConstraintLayout rootView, ArcProgress arcProgress, ImageView imageSettings, ImageView imageView2, LinearLayout layoutBottom, RelativeLayout relativeLayoutTop, TextView textNameWifi, TextView textScan, TextView textView, TextView textView2, TextView textView3) {
        this.rootView = rootView;
        this.arcProgress = arcProgress;
        this.imageSettings = imageSettings;
        this.imageView2 = imageView2;
        this.layoutBottom = layoutBottom;
        this.relativeLayoutTop = relativeLayoutTop;
        this.textNameWifi = textNameWifi;
        this.textScan = textScan;
        this.textView = textView;
        this.textView2 = textView2;
        this.textView3 = textView3;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates with no parent, so the root gets no parent layout params and stays detached until
     * the caller adds it.
     */
    public static FragmentMagneticBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToRoot is always false on the inflater call, so the layout's root is returned.
     * attachToParent true requires a non-null parent, because addView is then called on it.
     */
    public static FragmentMagneticBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_magnetic, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Ten nested lookups run from arc_progress through textView3. Each searches rootView's
     * descendants, stops the chain on null, and casts to the field's class, throwing
     * ClassCastException if the id maps to another view type.
     */
    public static FragmentMagneticBinding bind(View rootView) {
        int id = R.id.arc_progress;
        ArcProgress arcProgress = (ArcProgress) ViewBindings.findChildViewById(rootView, id);
        if (arcProgress != null) {
            id = R.id.imageSettings;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageView != null) {
                id = R.id.imageView2;
                ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
                if (imageView2 != null) {
                    id = R.id.layoutBottom;
                    LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                    if (linearLayout != null) {
                        id = R.id.relativeLayoutTop;
                        RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
                        if (relativeLayout != null) {
                            id = R.id.textNameWifi;
                            TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
                            if (textView != null) {
                                id = R.id.textScan;
                                TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                if (textView2 != null) {
                                    id = R.id.textView;
                                    TextView textView3 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                    if (textView3 != null) {
                                        id = R.id.textView2;
                                        TextView textView4 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                        if (textView4 != null) {
                                            id = R.id.textView3;
                                            TextView textView5 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                            if (textView5 != null) {
                                                // Local names are shifted against field names:
                                                // textView3 here is the view from R.id.textView,
                                                // textView4 is from R.id.textView2, and textView5 is
                                                // from R.id.textView3. Each is matched to its field
                                                // by constructor position.
                                                return new FragmentMagneticBinding((ConstraintLayout) rootView, arcProgress, imageView, imageView2, linearLayout, relativeLayout, textView, textView2, textView3, textView4, textView5);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // id holds the failed lookup, so if imageView2 is absent the message ends in
        // id/imageView2, whatever later views are also missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
