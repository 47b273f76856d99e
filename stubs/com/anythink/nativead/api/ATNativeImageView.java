// Stand-in for the AnyThink native ad SDK (com.anythink.nativead.api): an ImageView that would
// load an image url. Nothing is downloaded here: setImage keeps the url as the view's tag.
package com.anythink.nativead.api;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class ATNativeImageView extends ImageView {
    public ATNativeImageView(Context context) {
        super(context);
    }

    public ATNativeImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setImage(String url) {
        setTag(url);
    }
}
