/*
 * Binds the infrared fragment layout to public final fields on one holder object; its children
 * include a TextureView, a flash image, a colour RecyclerView and scan text. The inflate overloads
 * inflate the layout and delegate to bind. bind checks eight required children in order and either
 * returns a fully populated holder or throws.
 */
package hidden.cam.detector.spyware.antispyware.app.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import hidden.cam.detector.spyware.antispyware.app.R;

public final class FragmentInfraredBinding implements ViewBinding {
    public final ImageView imageFlash;
    public final ImageView imageSettings;
    public final LinearLayout layoutBottom;
    public final RecyclerView recyclerViewColor;
    public final RelativeLayout relativeLayoutTop;
    private final ConstraintLayout rootView;
    public final TextView textScan;
    public final TextView textView;
    /**
     * Typed as android.view.TextureView, so the cast in bind fails if the layout declares a
     * different view class under R.id.textureView.
     */
    public final TextureView textureView;

    /**
     * Private, so instances only come from bind, which passes a non-null view for every argument.
     */
    private FragmentInfraredBinding(ConstraintLayout rootView, ImageView imageFlash, ImageView imageSettings, LinearLayout layoutBottom, RecyclerView recyclerViewColor, RelativeLayout relativeLayoutTop, TextView textScan, TextView textView, TextureView textureView) {
        this.rootView = rootView;
        this.imageFlash = imageFlash;
        this.imageSettings = imageSettings;
        this.layoutBottom = layoutBottom;
        this.recyclerViewColor = recyclerViewColor;
        this.relativeLayoutTop = relativeLayoutTop;
        this.textScan = textScan;
        this.textView = textView;
        this.textureView = textureView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Equivalent to inflate(inflater, null, false): no parent layout params and no attachment.
     */
    public static FragmentInfraredBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing false to the inflater keeps the returned view as the layout root. Attaching then
     * goes through addView, which requires parent to be non-null when attachToParent is true.
     */
    public static FragmentInfraredBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_infrared, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each findChildViewById call searches below rootView, and a null result ends the nested
     * chain. The id variable is reassigned before each lookup, so it names the lookup that failed.
     */
    public static FragmentInfraredBinding bind(View rootView) {
        int id = R.id.imageFlash;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (imageView != null) {
            id = R.id.imageSettings;
            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageView2 != null) {
                id = R.id.layoutBottom;
                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                if (linearLayout != null) {
                    id = R.id.recyclerViewColor;
                    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                    if (recyclerView != null) {
                        id = R.id.relativeLayoutTop;
                        RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
                        if (relativeLayout != null) {
                            id = R.id.textScan;
                            TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
                            if (textView != null) {
                                id = R.id.textView;
                                TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                if (textView2 != null) {
                                    id = R.id.textureView;
                                    TextureView textureView = (TextureView) ViewBindings.findChildViewById(rootView, id);
                                    if (textureView != null) {
                                        // rootView is cast to ConstraintLayout only here, so a
                                        // wrong root type surfaces after all eight children were
                                        // found.
                                        return new FragmentInfraredBinding((ConstraintLayout) rootView, imageView, imageView2, linearLayout, recyclerView, relativeLayout, textView, textView2, textureView);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, a layout missing both textScan and textureView reports only textScan,
        // because textScan is checked first and id still holds it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
