/*
 * The state lives in on; setSwitch stores it and asks for a redraw, and onDraw paints the track
 * and knob from it alone.
 */
package com.example.calendar.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A toggle drawn as a track and a knob: pink with the knob right when on, grey with the knob left
 * when off. Its owner changes the state with setSwitch in its click handling.
 */
public class SwitchView extends View {

    public boolean on;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final RectF rect = new RectF();

    public SwitchView(Context context) {
        super(context);
    }

    public SwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSwitch(boolean on) {
        this.on = on;
        invalidate();
    }

    public boolean isOn() {
        return on;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Example: a 100 x 40 view gives r 20, so the track ends are half circles and the knob of
        // radius 16 sits at x 80 when on and at x 20 when off.
        float w = getWidth(), h = getHeight(), r = h / 2;
        rect.set(0, 0, w, h);
        paint.setColor(on ? Color.rgb(0xe9, 0x1e, 0x63) : Color.rgb(0xbd, 0xbd, 0xbd));
        canvas.drawRoundRect(rect, r, r, paint);
        paint.setColor(Color.WHITE);
        canvas.drawCircle(on ? w - r : r, r, r * 0.8f, paint);
    }
}
