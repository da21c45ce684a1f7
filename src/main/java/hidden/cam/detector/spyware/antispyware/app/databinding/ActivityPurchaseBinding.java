/*
 * Gives an activity typed references to the views of the purchase screen, built from
 * R.layout.activity_purchase. The two inflate overloads create the view tree and pass its root to
 * bind. bind can also be called on a root the caller already has. It looks up each required child
 * by ID in a fixed order, then either builds the binding from the found views or throws a
 * NullPointerException naming the first ID it could not find. Every field is final, so an instance
 * keeps pointing at the views it was built with.
 */
package hidden.cam.detector.spyware.antispyware.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import hidden.cam.detector.spyware.antispyware.app.R;

public final class ActivityPurchaseBinding implements ViewBinding {
/**
 * Value returned by getRoot(); bind passes the same cast root for this and for main, so both refer
 * to one object.
 */
@NonNull
private final ConstraintLayout rootView;

@NonNull
public final LinearLayout LinearListText;

@NonNull
public final MaterialCardView closeBtn;

@NonNull
public final ImageView ivChoosePlan;

@NonNull
public final LinearLayout linearLayout4;

@NonNull
public final LinearLayout linearLayoutPodpisca;

@NonNull
public final LinearLayout llTrial;

/**
 * Filled from the root view itself rather than by a child lookup, so main and getRoot() return the
 * same ConstraintLayout.
 */
@NonNull
public final ConstraintLayout main;

@NonNull
public final LinearLayout month;

@NonNull
public final TextView monthPeriod;

@NonNull
public final TextView monthPrice;

@NonNull
public final ImageView monthRadio;

@NonNull
public final TextView privacy;

@NonNull
public final Switch scTrial;

@NonNull
public final LinearLayout startTrial;

@NonNull
public final TextView termsUse;

@NonNull
public final TextView textButTonTrial;

@NonNull
public final TextView textPurchase;

@NonNull
public final PlayerView vpPlayer;

@NonNull
public final LinearLayout year;

@NonNull
public final TextView yearPeriod;

@NonNull
public final TextView yearPrice;

@NonNull
public final ImageView yearRadio;

/**
 * Private, so instances come only from bind, which has already confirmed each argument is
 * non-null; the body just stores them.
 */
private ActivityPurchaseBinding(@NonNull ConstraintLayout rootView,
                                @NonNull LinearLayout LinearListText, @NonNull MaterialCardView closeBtn,
                                @NonNull ImageView ivChoosePlan, @NonNull LinearLayout linearLayout4,
                                @NonNull LinearLayout linearLayoutPodpisca, @NonNull LinearLayout llTrial,
                                @NonNull ConstraintLayout main, @NonNull LinearLayout month,
                                @NonNull TextView monthPeriod, @NonNull TextView monthPrice,
                                @NonNull ImageView monthRadio, @NonNull TextView privacy, @NonNull Switch scTrial,
                                @NonNull LinearLayout startTrial, @NonNull TextView termsUse,
                                @NonNull TextView textButTonTrial, @NonNull TextView textPurchase,
                                @NonNull PlayerView vpPlayer, @NonNull LinearLayout year,
                                @NonNull TextView yearPeriod, @NonNull TextView yearPrice,
                                @NonNull ImageView yearRadio) {
    this.rootView = rootView;
    this.LinearListText = LinearListText;
    this.closeBtn = closeBtn;
    this.ivChoosePlan = ivChoosePlan;
    this.linearLayout4 = linearLayout4;
    this.linearLayoutPodpisca = linearLayoutPodpisca;
    this.llTrial = llTrial;
    this.main = main;
    this.month = month;
    this.monthPeriod = monthPeriod;
    this.monthPrice = monthPrice;
    this.monthRadio = monthRadio;
    this.privacy = privacy;
    this.scTrial = scTrial;
    this.startTrial = startTrial;
    this.termsUse = termsUse;
    this.textButTonTrial = textButTonTrial;
    this.textPurchase = textPurchase;
    this.vpPlayer = vpPlayer;
    this.year = year;
    this.yearPeriod = yearPeriod;
    this.yearPrice = yearPrice;
    this.yearRadio = yearRadio;
}

@Override
@NonNull
public ConstraintLayout getRoot() {
    // Returns the root that was inflated or handed to bind, as the ViewBinding contract requires.
    return rootView;
}

@NonNull
public static ActivityPurchaseBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
}

@NonNull
public static ActivityPurchaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                              boolean attachToParent) {
    // attachToRoot is always false here; the parent, when given, only lets the inflater build
    // layout params for the root, and attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_purchase, parent, false);
    // When attachToParent is true the parent must be non-null, or addView throws
    // NullPointerException; when it is false the caller must add the root itself.
    if (attachToParent) {
        parent.addView(root);
    }
    return bind(root);
}

@NonNull
public static ActivityPurchaseBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still holds the ID of the view that was not
    // found.
    int id;
    // Labeled block: every failed lookup breaks to the error path below it, and a complete run
    // returns from inside, so the code after the block runs only on failure.
    missingId:
    {
        id = R.id.LinearListText;
        // findChildViewById searches the root's descendants; the generic result is cast to the
        // declared type on assignment, so a view of another class under this ID throws
        // ClassCastException instead of yielding null.
        LinearLayout LinearListText = ViewBindings.findChildViewById(rootView, id);
        if (LinearListText == null) {
            break missingId;
        }

        id = R.id.closeBtn;
        MaterialCardView closeBtn = ViewBindings.findChildViewById(rootView, id);
        if (closeBtn == null) {
            break missingId;
        }

        id = R.id.ivChoosePlan;
        ImageView ivChoosePlan = ViewBindings.findChildViewById(rootView, id);
        if (ivChoosePlan == null) {
            break missingId;
        }

        id = R.id.linearLayout4;
        LinearLayout linearLayout4 = ViewBindings.findChildViewById(rootView, id);
        if (linearLayout4 == null) {
            break missingId;
        }

        id = R.id.linearLayoutPodpisca;
        LinearLayout linearLayoutPodpisca = ViewBindings.findChildViewById(rootView, id);
        if (linearLayoutPodpisca == null) {
            break missingId;
        }

        id = R.id.llTrial;
        LinearLayout llTrial = ViewBindings.findChildViewById(rootView, id);
        if (llTrial == null) {
            break missingId;
        }

        // No lookup and no change to id here; if the layout's root is not a ConstraintLayout this
        // cast throws ClassCastException.
        ConstraintLayout main = (ConstraintLayout) rootView;

        id = R.id.month;
        LinearLayout month = ViewBindings.findChildViewById(rootView, id);
        if (month == null) {
            break missingId;
        }

        id = R.id.month_period;
        TextView monthPeriod = ViewBindings.findChildViewById(rootView, id);
        if (monthPeriod == null) {
            break missingId;
        }

        id = R.id.month_price;
        TextView monthPrice = ViewBindings.findChildViewById(rootView, id);
        if (monthPrice == null) {
            break missingId;
        }

        id = R.id.month_radio;
        ImageView monthRadio = ViewBindings.findChildViewById(rootView, id);
        if (monthRadio == null) {
            break missingId;
        }

        id = R.id.privacy;
        TextView privacy = ViewBindings.findChildViewById(rootView, id);
        if (privacy == null) {
            break missingId;
        }

        id = R.id.scTrial;
        Switch scTrial = ViewBindings.findChildViewById(rootView, id);
        if (scTrial == null) {
            break missingId;
        }

        id = R.id.start_trial;
        LinearLayout startTrial = ViewBindings.findChildViewById(rootView, id);
        if (startTrial == null) {
            break missingId;
        }

        id = R.id.terms_use;
        TextView termsUse = ViewBindings.findChildViewById(rootView, id);
        if (termsUse == null) {
            break missingId;
        }

        id = R.id.textButTonTrial;
        TextView textButTonTrial = ViewBindings.findChildViewById(rootView, id);
        if (textButTonTrial == null) {
            break missingId;
        }

        id = R.id.textPurchase;
        TextView textPurchase = ViewBindings.findChildViewById(rootView, id);
        if (textPurchase == null) {
            break missingId;
        }

        id = R.id.vpPlayer;
        // The Media3 PlayerView is found like any other view; bind attaches no player to it.
        PlayerView vpPlayer = ViewBindings.findChildViewById(rootView, id);
        if (vpPlayer == null) {
            break missingId;
        }

        id = R.id.year;
        LinearLayout year = ViewBindings.findChildViewById(rootView, id);
        if (year == null) {
            break missingId;
        }

        id = R.id.year_period;
        TextView yearPeriod = ViewBindings.findChildViewById(rootView, id);
        if (yearPeriod == null) {
            break missingId;
        }

        id = R.id.year_price;
        TextView yearPrice = ViewBindings.findChildViewById(rootView, id);
        if (yearPrice == null) {
            break missingId;
        }

        id = R.id.year_radio;
        ImageView yearRadio = ViewBindings.findChildViewById(rootView, id);
        if (yearRadio == null) {
            break missingId;
        }

        // Reached only when all lookups succeeded; the root is cast again and passed twice, as
        // rootView and as main.
        return new ActivityPurchaseBinding((ConstraintLayout) rootView, LinearListText, closeBtn,
                ivChoosePlan, linearLayout4, linearLayoutPodpisca, llTrial, main, month, monthPeriod,
                monthPrice, monthRadio, privacy, scTrial, startTrial, termsUse, textButTonTrial, textPurchase,
                vpPlayer, year, yearPeriod, yearPrice, yearRadio);
    }
    // Only the first missing ID in lookup order is reported: if LinearListText is found but
    // closeBtn is not, id still equals R.id.closeBtn and getResourceName yields a string of the
    // form package:id/closeBtn.
    String missingId = rootView.getResources().getResourceName(id);
    // The caller sees "Missing required view with ID: " followed by that name, so the absent
    // layout entry can be located directly.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
