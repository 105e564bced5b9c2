package com.agrawalsuneet.dotsloader.loaders;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for the loader library's circular dots view (the library is not served): a plain View.
 */
public class CircularDotsLoader extends View {

    public CircularDotsLoader(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
