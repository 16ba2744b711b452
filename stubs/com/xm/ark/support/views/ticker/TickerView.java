/*
 * Stand-in for the ad SDK's rolling number view (the real ad SDK com.xm.ark is not available from any registry).
 * It keeps only the members the app calls.
 */
package com.xm.ark.support.views.ticker;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/** A number view; the stand-in sets the text at once, without the rolling animation. */
public class TickerView extends TextView {

    public TickerView(Context context) {
        super(context);
    }

    public TickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setText(String text) {
        super.setText(text);
    }
}
