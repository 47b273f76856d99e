// Stand-in for the AnyThink native ad SDK (com.anythink.nativead.api), under the name the code
// gives it: the renderer that the ad SDK calls.
package com.anythink.nativead.api;

import android.content.Context;
import android.view.View;

public interface b_2<T> {
    View createView(Context context, int networkType);

    void renderAdView(View view, T ad);
}
