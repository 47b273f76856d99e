// Stand-in for the AnyThink native ad (e.c.f.f.b), under the name the code gives it: the getters
// give what the ad network delivered, which whoever plays the network fills in.
package e.c.f.f.b;

import android.view.View;
import android.view.ViewGroup;

public class a_2 {
    public String title, descriptionText, callToActionText, adFrom;
    public String iconImageUrl, adChoiceIconUrl, mainImageUrl;
    public View adIconView, adMediaView;
    public boolean nativeExpress;

    public String getTitle() {
        return title;
    }

    public String getDescriptionText() {
        return descriptionText;
    }

    public String getCallToActionText() {
        return callToActionText;
    }

    public String getAdFrom() {
        return adFrom;
    }

    public String getIconImageUrl() {
        return iconImageUrl;
    }

    public String getAdChoiceIconUrl() {
        return adChoiceIconUrl;
    }

    public String getMainImageUrl() {
        return mainImageUrl;
    }

    public View getAdIconView() {
        return adIconView;
    }

    public View getAdMediaView(ViewGroup parent, int width) {
        return adMediaView;
    }

    public boolean isNativeExpress() {
        return nativeExpress;
    }
}
