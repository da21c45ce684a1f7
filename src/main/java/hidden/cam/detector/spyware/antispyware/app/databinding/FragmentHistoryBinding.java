/*
 * Connects the history fragment layout to typed fields for its settings image, bottom container,
 * history RecyclerView, top bar and title text. inflate builds the view tree and hands its root to
 * bind, which checks that all five children exist before constructing the holder.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import hidden.cam.detector.spyware.antispyware.app.R;

public final class FragmentHistoryBinding implements ViewBinding {
    public final ImageView imageSettings;
    public final LinearLayout layoutBottom;
    public final RecyclerView recyclerViewItemHistory;
    public final RelativeLayout relativeLayoutTop;
    /**
     * Private root, returned unchanged by getRoot. It is the same object passed to bind, cast to
     * ConstraintLayout.
     */
    private final ConstraintLayout rootView;
    public final TextView textView;

    private FragmentHistoryBinding(ConstraintLayout rootView, ImageView imageSettings, LinearLayout layoutBottom, RecyclerView recyclerViewItemHistory, RelativeLayout relativeLayoutTop, TextView textView) {
        this.rootView = rootView;
        this.imageSettings = imageSettings;
        this.layoutBottom = layoutBottom;
        this.recyclerViewItemHistory = recyclerViewItemHistory;
        this.relativeLayoutTop = relativeLayoutTop;
        this.textView = textView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static FragmentHistoryBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflation never attaches through the inflater. When attachToParent is true the root is added
     * explicitly with addView, so parent must not be null in that case.
     */
    public static FragmentHistoryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_history, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups search rootView's children and their subtrees, not rootView itself, in the order
     * imageSettings, layoutBottom, recyclerViewItemHistory, relativeLayoutTop, textView. rootView
     * is cast to ConstraintLayout only once all five are found.
     */
    public static FragmentHistoryBinding bind(View rootView) {
        int id = R.id.imageSettings;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (imageView != null) {
            id = R.id.layoutBottom;
            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (linearLayout != null) {
                id = R.id.recyclerViewItemHistory;
                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                if (recyclerView != null) {
                    id = R.id.relativeLayoutTop;
                    RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
                    if (relativeLayout != null) {
                        id = R.id.textView;
                        TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (textView != null) {
                            return new FragmentHistoryBinding((ConstraintLayout) rootView, imageView, linearLayout, recyclerView, relativeLayout, textView);
                        }
                    }
                }
            }
        }
        // Only the first missing id is reported, because id is left at the value of the failed
        // lookup; a layout without layoutBottom reports id/layoutBottom even if later views are
        // missing too.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
