package hidden.cam.detector.spyware.antispyware.app.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * A 270-degree arc, open at the bottom, filled clockwise in proportion to progress / max, with the
 * progress number in its middle. Written in Java so that Kotlin callers may use both
 * setProgress(x) and the property form progress = x.
 */
public class ArcProgress extends View {

    private static final float ARC_ANGLE = 270f;
    private static final int FINISHED_COLOR = 0xFF2F80ED;
    private static final int UNFINISHED_COLOR = 0x33808080;

    private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arcRect = new RectF();
    private final float strokeWidth;

    private int max = 100;
    private int progress = 0;

    public ArcProgress(Context context) {
        this(context, null);
    }

    public ArcProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        strokeWidth = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeCap(Paint.Cap.ROUND);
        arcPaint.setStrokeWidth(strokeWidth);
        textPaint.setColor(FINISHED_COLOR);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_SP, 40, getResources().getDisplayMetrics()));
    }

    public void setMax(int max) {
        if (max > 0) {
            this.max = max;
            invalidate();
        }
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = Math.max(0, Math.min(progress, max));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The arc sits in the largest centred square that fits, inset by half the stroke.
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom());
        float cx = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float radius = size / 2f - strokeWidth / 2f;
        arcRect.set(cx - radius, cy - radius, cx + radius, cy + radius);

        // 0 degrees points right and angles grow clockwise, so 135 starts the arc at bottom left.
        float startAngle = 90f + (360f - ARC_ANGLE) / 2f;
        arcPaint.setColor(UNFINISHED_COLOR);
        canvas.drawArc(arcRect, startAngle, ARC_ANGLE, false, arcPaint);
        float finishedAngle = ARC_ANGLE * progress / max;
        if (finishedAngle > 0) {
            arcPaint.setColor(FINISHED_COLOR);
            canvas.drawArc(arcRect, startAngle, finishedAngle, false, arcPaint);
        }

        float textY = cy - (textPaint.descent() + textPaint.ascent()) / 2f;
        canvas.drawText(String.valueOf(progress), cx, textY, textPaint);
    }
}
