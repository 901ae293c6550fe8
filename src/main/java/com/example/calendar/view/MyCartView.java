/*
 * Draws a fixed chart frame: a gray vertical and horizontal axis, a title and the tick labels 10
 * to 40 to the left of the vertical axis, and one dashed red reference line. The constructor
 * scales every size once through ScreenAdapter and builds the paints. onDraw then reuses those
 * paints and the single textBounds rect for each label. The horizontal axis and the spacing
 * between ticks both come from axisBottomOffset.
 */
package com.example.calendar.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import app.calendar.util.ScreenAdapter;

import com.deb.jump.R;

public class MyCartView extends View {

    public Paint axisPaint;
    public Paint textPaint;
    public Paint.FontMetrics fontMetrics;
    /**
     * X position of the vertical axis; labels are centered horizontally in the strip from 0 to
     * axisX.
     */
    public int axisX;
    public float strokeWidth;
    /**
     * Used twice: as the gap between the view's bottom and the horizontal axis, and as the spacing
     * between tick labels.
     */
    public int axisBottomOffset;

    public Rect textBounds;
    public Paint dashPaint;
    public float dashInterval;

    public MyCartView(Context context) {
        this(context, null);
    }

    public MyCartView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyCartView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        axisPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        axisPaint.setStyle(Paint.Style.FILL);
        axisPaint.setStrokeWidth(ScreenAdapter.scaleWidth(3));
        axisPaint.setColor(Color.parseColor("#adadad"));

        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        strokeWidth = ScreenAdapter.scaleHeightFloat(3.0F);
        textPaint.setTextSize(ScreenAdapter.scaleHeightFloat(36.0F));
        textPaint.setColor(Color.parseColor("#8a000000"));
        fontMetrics = textPaint.getFontMetrics();

        axisX = ScreenAdapter.scaleWidth(96);
        axisBottomOffset = ScreenAdapter.scaleWidth(120);

        textBounds = new Rect();

        dashPaint = new Paint();
        dashPaint.setStyle(Paint.Style.STROKE);
        dashPaint.setColor(Color.parseColor("#ed737e"));
        dashPaint.setAntiAlias(true);
        dashPaint.setStrokeWidth(strokeWidth);

        dashInterval = ScreenAdapter.scaleWidth(15);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Keeps the size that the default View measurement produced.
        setMeasuredDimension(getMeasuredWidth(), getMeasuredHeight());
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // With a height of 1000 and axisBottomOffset 120, the horizontal axis sits at y = 880.
        int axisBottomY = getHeight() - axisBottomOffset;

        //纵轴
        canvas.drawLine(axisX, 0, axisX, axisBottomY, axisPaint);
        //横轴
        canvas.drawLine(axisX, axisBottomY, getWidth(), axisBottomY, axisPaint);

        //纵轴标题
        String axisTitle = getContext().getString(R.style.Base_Widget_AppCompat_PopupWindow);
        textPaint.getTextBounds(axisTitle, 0, 1, textBounds);
        // (axisX - width) / 2 is integer division and centers the text left of the axis. The
        // baseline equals the text height, so the title's top lands near the view's top edge.
        canvas.drawText(axisTitle, (axisX - textBounds.width()) / 2, textBounds.height(), textPaint);
        //10
        textPaint.getTextBounds("10", 0, 2, textBounds);
        // Each label is one axisBottomOffset further up, plus half the text height so it is
        // vertically centered on its tick. With axisBottomY 880 and offset 120, "10" centers on
        // 760 and "40" on 400.
        canvas.drawText("10", (axisX - textBounds.width()) / 2, axisBottomY + textBounds.height() / 2 - axisBottomOffset, textPaint);
        //20
        textPaint.getTextBounds("20", 0, 2, textBounds);
        canvas.drawText("20", (axisX - textBounds.width()) / 2, axisBottomY + textBounds.height() / 2 - axisBottomOffset * 2, textPaint);
        //30
        textPaint.getTextBounds("30", 0, 2, textBounds);
        canvas.drawText("30", (axisX - textBounds.width()) / 2, axisBottomY + textBounds.height() / 2 - axisBottomOffset * 3, textPaint);
        //40
        textPaint.getTextBounds("40", 0, 2, textBounds);
        canvas.drawText("40", (axisX - textBounds.width()) / 2, axisBottomY + textBounds.height() / 2 - axisBottomOffset * 4, textPaint);

        //虚线参考线
        int y = (int) (getHeight() - (getHeight() - getHeight() / 6f * 2) * 28 / 40 - getHeight() / 6f);
        // The y above maps 28 on a 0 to 40 scale onto the band between H/6 and 5H/6, independent
        // of the tick spacing. For H = 1200 it gives 1200 - 800 * 28 / 40 - 200 = 440.
        Path path = new Path();
        // Starting strokeWidth to the right of the axis keeps the dashes from drawing over the
        // axis line.
        path.moveTo(axisX + strokeWidth, y);
        path.lineTo(getWidth(), y);
        // Equal dash and gap lengths of dashInterval with phase 0 make a regular dash pattern. A
        // new effect is created on every draw.
        dashPaint.setPathEffect(new DashPathEffect(new float[]{dashInterval, dashInterval, dashInterval, dashInterval}, 0));
        canvas.drawPath(path, dashPaint);
    }
}
