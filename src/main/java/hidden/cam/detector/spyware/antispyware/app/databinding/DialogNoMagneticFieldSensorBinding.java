/*
 * Binds the no-magnetic-field-sensor dialog layout to three typed child views plus its
 * ConstraintLayout root, created either through inflate or by calling bind on an already inflated
 * view.
 */
package hidden.cam.detector.spyware.antispyware.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import hidden.cam.detector.spyware.antispyware.app.R;

public final class DialogNoMagneticFieldSensorBinding implements ViewBinding {
    public final LinearLayout linearLayoutPremium;
    private final ConstraintLayout rootView;
    public final TextView textCancel;
    public final TextView textTitleDialog;

    private DialogNoMagneticFieldSensorBinding(ConstraintLayout rootView, LinearLayout linearLayoutPremium, TextView textCancel, TextView textTitleDialog) {
        this.rootView = rootView;
        this.linearLayoutPremium = linearLayoutPremium;
        this.textCancel = textCancel;
        this.textTitleDialog = textTitleDialog;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static DialogNoMagneticFieldSensorBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passes false to the inflater so the returned view is the layout root. If attachToParent is
     * true, the root is added with addView, which needs a non-null parent.
     */
    public static DialogNoMagneticFieldSensorBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_no_magnetic_field_sensor, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up linearLayoutPremium, textCancel and textTitleDialog in that order among rootView's
     * descendants. The root is cast to ConstraintLayout only after all three are found.
     */
    public static DialogNoMagneticFieldSensorBinding bind(View rootView) {
        int id = R.id.linearLayoutPremium;
        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (linearLayout != null) {
            id = R.id.textCancel;
            TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textView != null) {
                id = R.id.textTitleDialog;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (textView2 != null) {
                    return new DialogNoMagneticFieldSensorBinding((ConstraintLayout) rootView, linearLayout, textView, textView2);
                }
            }
        }
        // id still holds the lookup that returned null, so a layout lacking textCancel yields
        // "Missing required view with ID:" followed by a name ending in id/textCancel.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
