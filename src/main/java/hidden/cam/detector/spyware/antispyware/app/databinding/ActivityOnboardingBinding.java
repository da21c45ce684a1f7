/*
 * Gives typed access to the views of the onboarding layout: a continue button, four ball images
 * inside a layout, a Lottie animation, a title, two pagers and a media player view. inflate builds
 * the tree from the layout resource and passes the root to bind. bind resolves eleven children by
 * id in a fixed order and either returns the binding or throws an error naming the first missing
 * id. The root ConstraintLayout is held both as rootView and as main.
 */
package hidden.cam.detector.spyware.antispyware.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.airbnb.lottie.LottieAnimationView;

import hidden.cam.detector.spyware.antispyware.app.R;
import hidden.cam.detector.spyware.antispyware.app.util.NonSwipeableViewPager;

public final class ActivityOnboardingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout continueBtn;

  /**
   * The four ball images are separate fields, and each is required, so a layout with fewer of them
   * fails to bind.
   */
  @NonNull
  public final ImageView imageBallNr1;

  @NonNull
  public final ImageView imageBallNr2;

  @NonNull
  public final ImageView imageBallNr3;

  @NonNull
  public final ImageView imageBallNr4;

  @NonNull
  public final LinearLayout layoutBall;

  @NonNull
  public final LottieAnimationView lottiPress;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as the app's own pager class, so the view with this id must be that class, not a plain
   * ViewPager.
   */
  @NonNull
  public final NonSwipeableViewPager viewPagerMain;

  @NonNull
  public final ViewPager viewPagerReview;

  @NonNull
  public final PlayerView vpPlayer;

  private ActivityOnboardingBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout continueBtn, @NonNull ImageView imageBallNr1,
      @NonNull ImageView imageBallNr2, @NonNull ImageView imageBallNr3,
      @NonNull ImageView imageBallNr4, @NonNull LinearLayout layoutBall,
      @NonNull LottieAnimationView lottiPress, @NonNull ConstraintLayout main,
      @NonNull TextView tvTitle, @NonNull NonSwipeableViewPager viewPagerMain,
      @NonNull ViewPager viewPagerReview, @NonNull PlayerView vpPlayer) {
    this.rootView = rootView;
    this.continueBtn = continueBtn;
    this.imageBallNr1 = imageBallNr1;
    this.imageBallNr2 = imageBallNr2;
    this.imageBallNr3 = imageBallNr3;
    this.imageBallNr4 = imageBallNr4;
    this.layoutBall = layoutBall;
    this.lottiPress = lottiPress;
    this.main = main;
    this.tvTitle = tvTitle;
    this.viewPagerMain = viewPagerMain;
    this.viewPagerReview = viewPagerReview;
    this.vpPlayer = vpPlayer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root without layout params from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; it only uses parent for layout params. The manual addView below
    // attaches instead, and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_onboarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOnboardingBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the error below with its id.
    int id;
    missingId: {
      // id is reassigned before every lookup, so a break leaves it on the failing view. For
      // example, if lottiPress is missing, id stays R.id.lottiPress, and tvTitle and the later
      // views are never looked up.
      id = R.id.continueBtn;
      LinearLayout continueBtn = ViewBindings.findChildViewById(rootView, id);
      if (continueBtn == null) {
        break missingId;
      }

      id = R.id.imageBallNr1;
      ImageView imageBallNr1 = ViewBindings.findChildViewById(rootView, id);
      if (imageBallNr1 == null) {
        break missingId;
      }

      id = R.id.imageBallNr2;
      ImageView imageBallNr2 = ViewBindings.findChildViewById(rootView, id);
      if (imageBallNr2 == null) {
        break missingId;
      }

      id = R.id.imageBallNr3;
      ImageView imageBallNr3 = ViewBindings.findChildViewById(rootView, id);
      if (imageBallNr3 == null) {
        break missingId;
      }

      id = R.id.imageBallNr4;
      ImageView imageBallNr4 = ViewBindings.findChildViewById(rootView, id);
      if (imageBallNr4 == null) {
        break missingId;
      }

      id = R.id.layoutBall;
      LinearLayout layoutBall = ViewBindings.findChildViewById(rootView, id);
      if (layoutBall == null) {
        break missingId;
      }

      id = R.id.lottiPress;
      LottieAnimationView lottiPress = ViewBindings.findChildViewById(rootView, id);
      if (lottiPress == null) {
        break missingId;
      }

      // Taken by casting the root, not by lookup, so this step never breaks out; a root of another
      // class throws ClassCastException.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewPagerMain;
      // The generic lookup casts on assignment, so a plain ViewPager under this id throws
      // ClassCastException instead of reaching the null check.
      NonSwipeableViewPager viewPagerMain = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerMain == null) {
        break missingId;
      }

      id = R.id.viewPagerReview;
      ViewPager viewPagerReview = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerReview == null) {
        break missingId;
      }

      id = R.id.vpPlayer;
      PlayerView vpPlayer = ViewBindings.findChildViewById(rootView, id);
      if (vpPlayer == null) {
        break missingId;
      }

      // The cast root is passed as both rootView and main.
      return new ActivityOnboardingBinding((ConstraintLayout) rootView, continueBtn, imageBallNr1,
          imageBallNr2, imageBallNr3, imageBallNr4, layoutBall, lottiPress, main, tvTitle,
          viewPagerMain, viewPagerReview, vpPlayer);
    }
    // Runs only after a break, with id naming the view that came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
