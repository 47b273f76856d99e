/*
 * Robolectric tests for NativeDemoRender, where createView supplies one cached view and
 * renderAdView fills it from an a_2 instance. A self-rendered ad is filled element by element,
 * while an express ad shows only the supplied media view. The tests also check which views
 * getClickView reports after each render. Rendering again into the same view is expected to
 * replace content rather than add to it.
 */
package com.braveno.shoping;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import e.c.f.f.b.a_2;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The ad SDK asks the renderer for its view and has it fill the view from an ad. */
@RunWith(RobolectricTestRunner.class)
public class NativeAdTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final NativeDemoRender render = new NativeDemoRender(activity);

    /**
     * Sets every text field and image url, so one render exercises all the self-rendered elements.
     */
    private static a_2 selfRendered() {
        a_2 ad = new a_2();
        ad.title = "Title";
        ad.descriptionText = "Description";
        ad.callToActionText = "Install";
        ad.adFrom = "Network";
        ad.iconImageUrl = "https://example.com/icon.png";
        ad.adChoiceIconUrl = "https://example.com/choice.png";
        ad.mainImageUrl = "https://example.com/main.png";
        return ad;
    }

    @Test
    public void selfRenderedAdFillsEveryElement() {
        View view = render.createView(activity, 1);
        // A second createView with the same arguments returns the same view object.
        assertSame(view, render.createView(activity, 1));
        render.renderAdView(view, selfRendered());

        TextView title = view.findViewById(R.id.native_ad_title);
        TextView desc = view.findViewById(R.id.native_ad_desc);
        TextView button = view.findViewById(R.id.native_ad_install_btn);
        TextView from = view.findViewById(R.id.native_ad_from);
        FrameLayout icon = view.findViewById(R.id.native_ad_image);
        FrameLayout media = view.findViewById(R.id.native_ad_content_image_area);
        assertEquals("Title", title.getText().toString());
        assertEquals("Description", desc.getText().toString());
        assertEquals("Install", button.getText().toString());
        assertEquals("Network", from.getText().toString());
        assertEquals(View.VISIBLE, from.getVisibility());
        // Each image frame holds one child tagged with its url, which shows which image went into
        // which frame.
        assertEquals("https://example.com/icon.png", icon.getChildAt(0).getTag());
        assertEquals("https://example.com/main.png", media.getChildAt(0).getTag());
        assertEquals("https://example.com/choice.png", view.findViewById(R.id.native_ad_logo).getTag());
        // The click list order is icon, main image, title, description, then button.
        assertEquals(Arrays.asList(icon.getChildAt(0), media.getChildAt(0), title, desc, button), render.getClickView());

        a_2 unsourced = selfRendered();
        // An empty source string hides the source text with GONE instead of showing a blank label.
        unsourced.adFrom = "";
        render.renderAdView(view, unsourced);
        assertEquals(View.GONE, from.getVisibility());
        // Rendering into the same view again keeps one icon child and five click views, so old
        // content is replaced, not stacked.
        assertEquals(1, icon.getChildCount());
        assertEquals(5, render.getClickView().size());
    }

    @Test
    public void expressAdShowsOnlyItsMediaView() {
        View view = render.createView(activity, 1);
        a_2 ad = new a_2();
        ad.nativeExpress = true;
        ad.adMediaView = new View(activity);
        render.renderAdView(view, ad);

        FrameLayout media = view.findViewById(R.id.native_ad_content_image_area);
        assertEquals(1, media.getChildCount());
        assertSame(ad.adMediaView, media.getChildAt(0));
        // For an express ad, each self-rendered element is hidden and no view is registered for
        // clicks.
        for (int id : new int[]{R.id.native_ad_title, R.id.native_ad_desc, R.id.native_ad_install_btn,
                R.id.native_ad_logo, R.id.native_ad_image}) {
            assertEquals(View.GONE, view.findViewById(id).getVisibility());
        }
        assertTrue(render.getClickView().isEmpty());
    }
}
