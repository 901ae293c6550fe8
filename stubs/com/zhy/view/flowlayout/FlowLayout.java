// Stand-in for the tag flow library's FlowLayout (com.zhy.view.flowlayout): the project's own
// com.example.calendar.view.FlowLayout lays the children out in rows.
package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;

public class FlowLayout extends com.example.calendar.view.FlowLayout {
    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
