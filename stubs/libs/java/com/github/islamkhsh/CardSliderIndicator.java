// Stand-in for CardSliderViewPager, com.github.islamkhsh (not served by the registry here): the page indicator view
// placed under a CardSliderViewPager in a layout; nothing links it to a pager here, so it stays an empty row.
package com.github.islamkhsh;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class CardSliderIndicator extends LinearLayout {

    public CardSliderIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
