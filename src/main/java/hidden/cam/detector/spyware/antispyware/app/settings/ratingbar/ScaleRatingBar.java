package hidden.cam.detector.spyware.antispyware.app.settings.ratingbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RatingBar;

/**
 * The five-star bar of the rate-us dialog. Touching a star sets the rating to that many whole
 * stars; callers read it with getRating().
 */
public class ScaleRatingBar extends RatingBar {

    public ScaleRatingBar(Context context) {
        this(context, null);
    }

    public ScaleRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setNumStars(5);
        setStepSize(1f);
        setIsIndicator(false);
    }
}
