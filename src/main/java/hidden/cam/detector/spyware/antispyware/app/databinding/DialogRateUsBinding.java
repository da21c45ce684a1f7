/*
 * Holds typed references to the rate-us dialog's views, with the dialog's ConstraintLayout as
 * root: a ScaleRatingBar, two LinearLayouts, a close image and two text views. Instances come only
 * from bind, either directly or through the inflate overloads, and every field is assigned once in
 * the private constructor.
 */
package hidden.cam.detector.spyware.antispyware.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import hidden.cam.detector.spyware.antispyware.app.R;
import hidden.cam.detector.spyware.antispyware.app.settings.ratingbar.ScaleRatingBar;

public final class DialogRateUsBinding implements ViewBinding {
    /**
     * Holds the view found under R.id.Submit; the field keeps that id's capitalized spelling.
     */
    public final LinearLayout Submit;
    public final ImageView imageCloseRate;
    public final LinearLayout linearLayout6;
    private final ConstraintLayout rootView;
    public final ScaleRatingBar scaleRatingBar;
    public final TextView textNoInternet;
    public final TextView textRateUs;

    private DialogRateUsBinding(ConstraintLayout rootView, LinearLayout Submit, ImageView imageCloseRate, LinearLayout linearLayout6, ScaleRatingBar scaleRatingBar, TextView textNoInternet, TextView textRateUs) {
        this.rootView = rootView;
        this.Submit = Submit;
        this.imageCloseRate = imageCloseRate;
        this.linearLayout6 = linearLayout6;
        this.scaleRatingBar = scaleRatingBar;
        this.textNoInternet = textNoInternet;
        this.textRateUs = textRateUs;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates with no parent and no attachment, so placing getRoot() is left to the caller.
     */
    public static DialogRateUsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A non-null parent lends layout params only. Attachment happens through addView when
     * attachToParent is true, and that path requires parent to be non-null.
     */
    public static DialogRateUsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_rate_us, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Six lookups run in field order, each nested inside the previous success, so bind stops at
     * the first absent id. A view found under the right id but of the wrong class fails at its
     * cast with ClassCastException instead.
     */
    public static DialogRateUsBinding bind(View rootView) {
        int id = R.id.Submit;
        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (linearLayout != null) {
            id = R.id.imageCloseRate;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageView != null) {
                id = R.id.linearLayout6;
                LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                if (linearLayout2 != null) {
                    id = R.id.scaleRatingBar;
                    ScaleRatingBar scaleRatingBar = (ScaleRatingBar) ViewBindings.findChildViewById(rootView, id);
                    if (scaleRatingBar != null) {
                        id = R.id.textNoInternet;
                        TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (textView != null) {
                            id = R.id.textRateUs;
                            TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, id);
                            if (textView2 != null) {
                                return new DialogRateUsBinding((ConstraintLayout) rootView, linearLayout, imageView, linearLayout2, scaleRatingBar, textView, textView2);
                            }
                        }
                    }
                }
            }
        }
        // For example, if scaleRatingBar is present but textNoInternet is not, id equals
        // R.id.textNoInternet here and the message ends in id/textNoInternet.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
