/*
 * Draws one fixed diagonal stroke from (30dp, 0) to (60dp, 40dp), converted with CommonUtil.dp2px
 * and independent of the view's measured size. Every constructor calls initPaint, which sets a 6dp
 * stroke with round caps. onDraw builds a linear gradient over exactly the line's endpoints and
 * then draws the line with it.
 */
package com.ralmelor.sjstudy.modules.ppx.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import me.dradalin.framework.util.CommonUtil;

public class LbsLineView extends View {

    /**
     * Created in initPaint, which all four constructors call, so it is set before any onDraw.
     */
    private Paint mPaint;

    public LbsLineView(Context context) {
        super(context);
        initPaint();
    }

    public LbsLineView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    public LbsLineView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public LbsLineView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initPaint();
    }

    private void initPaint() {
        // 定义画笔
        mPaint = new Paint();
        // 定义画笔粗细
        mPaint.setStrokeWidth(CommonUtil.dp2px(getContext(), 6));
        // 画笔两端是圆弧的
        mPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    /**
     * The gradient is allocated on every draw because its endpoints are recomputed from dp each
     * time; the annotation silences lint's allocation-in-draw warning.
     */
    @SuppressLint("DrawAllocation")
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // 创建渐变的线条
        // startX = 30dp
        int startX = CommonUtil.dp2px(getContext(), 30);
        // endX = 60dp; endY = 40dp
        int endX = CommonUtil.dp2px(getContext(), 60), endY = CommonUtil.dp2px(getContext(), 40);
        // 创建渐变
        LinearGradient linearGradient = new LinearGradient(startX, 0, endX, endY,
                new int[]{Color.parseColor("#b0daff"), Color.parseColor("#b0daff")}, null, Shader.TileMode.CLAMP);
        mPaint.setShader(linearGradient);
        // 画一条线
        canvas.drawLine(startX, 0, endX, endY, mPaint);
    }

}
