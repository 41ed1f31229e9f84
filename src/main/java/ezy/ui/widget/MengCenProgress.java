/*
 * Draws a circular progress indicator as a grey bitmap stretched over the view, with a pie sector
 * cut away that grows with progress. The setters store the maximum and the current value, notify
 * the optional listener and request a redraw. onDraw then works out the elapsed fraction, clips
 * out the sector starting at twelve o'clock, and paints the bitmap over what remains.
 */
package ezy.ui.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Region;
import android.util.AttributeSet;
import android.view.View;

import me.dradalin.framework.R;

/**
 * 圆形进度条
 */

public class MengCenProgress extends View {

    /**
     * setProgress calls this on every run, even when the value has not changed, passing the
     * maximum, the clamped progress and their ratio.
     */
    public interface OnProgressChangeListener {
        void onChange(int maxProgress, int progress, float rateOfProgress);
    }

    private OnProgressChangeListener mOnChangeListener;

    private int mMaxProgress = 100;
    private int mProgress = 0;

    private Bitmap mBitmap = null;
    private Paint mPaint = new Paint();
    private RectF mRectF = new RectF();
    private Path mPath = new Path();

    public MengCenProgress(Context context) {
        super(context);
        init();
    }

    public MengCenProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
    }

    public void setOnProgressChangeListener(OnProgressChangeListener mOnChangeListener) {
        this.mOnChangeListener = mOnChangeListener;
    }

    public void setMax(int max) {
        // A negative maximum is stored as 0, and the current progress is not clamped again against
        // the new maximum.
        this.mMaxProgress = max < 0 ? 0 : max;
    }

    public int getMax() {
        return mMaxProgress;
    }

    public void setProgress(int progress) {
        // Only the upper bound is enforced, so a value above the maximum is cut to it while a
        // negative value passes through unchanged.
        if (progress > mMaxProgress) progress = mMaxProgress;
        this.mProgress = progress;
        if (mOnChangeListener != null) {
            mOnChangeListener.onChange(mMaxProgress, progress, getRateOfProgress());
        }
        invalidate();
    }

    public int getProgress(){
        return mProgress;
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int centerX = getWidth() / 2;
        // centerY is also passed below as the clip radius, so the size of the sector follows the
        // view's height.
        int centerY = getHeight() / 2;
        float startAngle = -90F;
        // For example, a rate of 0.25 gives the end angle -90 + 90 = 0.
        // Angles run clockwise on screen, so -90 is twelve o'clock.
        float endAngle = startAngle + getRateOfProgress() * 360F;

        // The bitmap is decoded on the first draw and kept in the field, so later redraws reuse
        // it.
        if (mBitmap == null) {
            mBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_lbs_red_bag_gray);
        }

        // The whole bitmap is scaled to the view's size.
        Rect src = new Rect(0, 0, mBitmap.getWidth(), mBitmap.getHeight());
        Rect dst = new Rect(0, 0, getWidth(), getHeight());
        // Cut out the already elapsed sector so the grey bitmap only covers the remaining part
        clipPath(canvas,centerX,centerY,centerY, startAngle ,endAngle);
        canvas.drawBitmap(mBitmap, src, dst, mPaint);
        canvas.save();
    }

    private float getRateOfProgress() {
        // This is float division, so a progress of 30 out of 120 gives 0.25, which is a quarter
        // turn.
        return ((float) mProgress) / mMaxProgress;
    }

    private void clipPath(Canvas canvas, float centerX, float centerY, float radius, float startAngle, float endAngle) {
        Path path = new Path();
        path.moveTo(centerX, centerY);
        // Math.cos and Math.sin take radians, hence the conversion from degrees; with a start
        // angle of -90 this point sits at (centerX, centerY - radius).
        path.lineTo((float) (centerX + radius * Math.cos(startAngle * Math.PI / 180)), (float) (centerY + radius * Math.sin(startAngle * Math.PI / 180)));
        path.lineTo((float) (centerX + radius * Math.cos(endAngle * Math.PI / 180)), (float) (centerY + radius * Math.sin(endAngle * Math.PI / 180)));
        path.close();

        RectF rectF = new RectF(centerX - radius, centerY - radius, centerX + radius, centerY + radius);
        // addArc takes a start angle and a sweep in degrees, so the sector covers rate times 360
        // degrees clockwise from twelve o'clock and fills the space between the triangle's two
        // spokes.
        path.addArc(rectF, startAngle, endAngle - startAngle);

        canvas.clipPath(path, Region.Op.DIFFERENCE);
    }

}
