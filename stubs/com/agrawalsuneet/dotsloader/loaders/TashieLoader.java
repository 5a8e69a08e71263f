package com.agrawalsuneet.dotsloader.loaders;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** Stand-in for the dots loader widget of that name (no registry serves it): a plain view, shown or hidden. */
public class TashieLoader extends View {

    public TashieLoader(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
