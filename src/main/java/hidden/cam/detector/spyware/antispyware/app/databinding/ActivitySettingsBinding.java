/*
 * Binds the views of the settings screen, from R.layout.activity_settings, to final fields an
 * activity can use directly. Either inflate overload builds the view tree and forwards its root to
 * bind, and bind can also wrap a root created elsewhere. bind finds each required child by ID in a
 * fixed order, from cardView to textView. It throws a NullPointerException naming the first one
 * that is absent; otherwise it passes all the found views to the private constructor.
 */
package hidden.cam.detector.spyware.antispyware.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import hidden.cam.detector.spyware.antispyware.app.R;

public final class ActivitySettingsBinding implements ViewBinding {
/**
 * Same object as main; both come from the cast root view passed to bind.
 */
@NonNull
private final ConstraintLayout rootView;

@NonNull
public final CardView cardView;

@NonNull
public final ImageView imageBack;

@NonNull
public final ImageView imageView4;

@NonNull
public final ImageView imageView6;

@NonNull
public final LinearLayout linearByPremium;

@NonNull
public final LinearLayout linearHiddenCameras;

@NonNull
public final LinearLayout linearLayoutPrivacyPolicy;

@NonNull
public final LinearLayout linearLayoutRateUs;

@NonNull
public final LinearLayout linearLayoutShare;

@NonNull
public final LinearLayout linearLayoutSupport;

@NonNull
public final LinearLayout linearLayoutTermsConditions;

/**
 * Not searched for by ID: bind assigns the root view itself.
 */
@NonNull
public final ConstraintLayout main;

@NonNull
public final RelativeLayout relativeLayoutTop;

@NonNull
public final TextView textAppName;

@NonNull
public final TextView textBuyPro;

@NonNull
public final TextView textVersion;

@NonNull
public final TextView textView;

/**
 * Only bind calls this, after every lookup has returned non-null, so the fields never hold null.
 */
private ActivitySettingsBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cardView,
                                @NonNull ImageView imageBack, @NonNull ImageView imageView4,
                                @NonNull ImageView imageView6, @NonNull LinearLayout linearByPremium,
                                @NonNull LinearLayout linearHiddenCameras,
                                @NonNull LinearLayout linearLayoutPrivacyPolicy,
                                @NonNull LinearLayout linearLayoutRateUs, @NonNull LinearLayout linearLayoutShare,
                                @NonNull LinearLayout linearLayoutSupport,
                                @NonNull LinearLayout linearLayoutTermsConditions, @NonNull ConstraintLayout main,
                                @NonNull RelativeLayout relativeLayoutTop, @NonNull TextView textAppName,
                                @NonNull TextView textBuyPro, @NonNull TextView textVersion,
                                @NonNull TextView textView) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.imageBack = imageBack;
    this.imageView4 = imageView4;
    this.imageView6 = imageView6;
    this.linearByPremium = linearByPremium;
    this.linearHiddenCameras = linearHiddenCameras;
    this.linearLayoutPrivacyPolicy = linearLayoutPrivacyPolicy;
    this.linearLayoutRateUs = linearLayoutRateUs;
    this.linearLayoutShare = linearLayoutShare;
    this.linearLayoutSupport = linearLayoutSupport;
    this.linearLayoutTermsConditions = linearLayoutTermsConditions;
    this.main = main;
    this.relativeLayoutTop = relativeLayoutTop;
    this.textAppName = textAppName;
    this.textBuyPro = textBuyPro;
    this.textVersion = textVersion;
    this.textView = textView;
}

@Override
@NonNull
public ConstraintLayout getRoot() {
    // Gives the root view that inflate created or that was passed to bind.
    return rootView;
}

@NonNull
public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent with no attaching, so the inflated root's layout params come from no container.
    return inflate(inflater, null, false);
}

@NonNull
public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                              boolean attachToParent) {
    // Attaching is never left to the inflater; a non-null parent only supplies layout params for
    // the root here.
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    // With attachToParent true and a null parent, addView throws NullPointerException, so that
    // combination needs a real container.
    if (attachToParent) {
        parent.addView(root);
    }
    // The children are resolved on the newly inflated tree before the binding is returned.
    return bind(root);
}

@NonNull
public static ActivitySettingsBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up; the error path reads it after a break to name the missing
    // view.
    int id;
    // A failed lookup breaks out of this block and success returns inside it, so the lines after
    // it are reached only on failure.
    missingId:
    {
        id = R.id.cardView;
        // Searches the root's descendants for this ID; the assignment casts the generic result to
        // CardView, so a view of another type there fails with ClassCastException, not null.
        CardView cardView = ViewBindings.findChildViewById(rootView, id);
        if (cardView == null) {
            break missingId;
        }

        id = R.id.imageBack;
        ImageView imageBack = ViewBindings.findChildViewById(rootView, id);
        if (imageBack == null) {
            break missingId;
        }

        id = R.id.imageView4;
        ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
        if (imageView4 == null) {
            break missingId;
        }

        id = R.id.imageView6;
        ImageView imageView6 = ViewBindings.findChildViewById(rootView, id);
        if (imageView6 == null) {
            break missingId;
        }

        id = R.id.linearByPremium;
        LinearLayout linearByPremium = ViewBindings.findChildViewById(rootView, id);
        if (linearByPremium == null) {
            break missingId;
        }

        id = R.id.linearHiddenCameras;
        LinearLayout linearHiddenCameras = ViewBindings.findChildViewById(rootView, id);
        if (linearHiddenCameras == null) {
            break missingId;
        }

        id = R.id.linearLayoutPrivacyPolicy;
        LinearLayout linearLayoutPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
        if (linearLayoutPrivacyPolicy == null) {
            break missingId;
        }

        id = R.id.linearLayoutRateUs;
        LinearLayout linearLayoutRateUs = ViewBindings.findChildViewById(rootView, id);
        if (linearLayoutRateUs == null) {
            break missingId;
        }

        id = R.id.linearLayoutShare;
        LinearLayout linearLayoutShare = ViewBindings.findChildViewById(rootView, id);
        if (linearLayoutShare == null) {
            break missingId;
        }

        id = R.id.linearLayoutSupport;
        LinearLayout linearLayoutSupport = ViewBindings.findChildViewById(rootView, id);
        if (linearLayoutSupport == null) {
            break missingId;
        }

        id = R.id.linearLayoutTermsConditions;
        LinearLayout linearLayoutTermsConditions = ViewBindings.findChildViewById(rootView, id);
        if (linearLayoutTermsConditions == null) {
            break missingId;
        }

        // The root is taken as main without a lookup, and id keeps the last checked value; a root
        // that is not a ConstraintLayout throws ClassCastException here.
        ConstraintLayout main = (ConstraintLayout) rootView;

        id = R.id.relativeLayoutTop;
        RelativeLayout relativeLayoutTop = ViewBindings.findChildViewById(rootView, id);
        if (relativeLayoutTop == null) {
            break missingId;
        }

        id = R.id.textAppName;
        TextView textAppName = ViewBindings.findChildViewById(rootView, id);
        if (textAppName == null) {
            break missingId;
        }

        id = R.id.textBuyPro;
        TextView textBuyPro = ViewBindings.findChildViewById(rootView, id);
        if (textBuyPro == null) {
            break missingId;
        }

        id = R.id.textVersion;
        TextView textVersion = ViewBindings.findChildViewById(rootView, id);
        if (textVersion == null) {
            break missingId;
        }

        id = R.id.textView;
        // Last of sixteen lookups; past this check every child is known to exist.
        TextView textView = ViewBindings.findChildViewById(rootView, id);
        if (textView == null) {
            break missingId;
        }

        // The root appears twice in the argument list, as rootView and as main, both cast to
        // ConstraintLayout.
        return new ActivitySettingsBinding((ConstraintLayout) rootView, cardView, imageBack, imageView4,
                imageView6, linearByPremium, linearHiddenCameras, linearLayoutPrivacyPolicy,
                linearLayoutRateUs, linearLayoutShare, linearLayoutSupport, linearLayoutTermsConditions,
                main, relativeLayoutTop, textAppName, textBuyPro, textVersion, textView);
    }
    // Example: if cardView and imageBack are found but imageView4 is not, id equals
    // R.id.imageView4 and getResourceName returns a name of the form package:id/imageView4; later
    // views are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException with the prefix "Missing required view with ID: ", so the
    // failing layout entry is named in the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
