// Stand-in for the Umeng share SDK (com.umeng.socialize): no platform app is here. A share goes
// out as an intent (ACTION_SHARE) that the activity starts for result, carrying the media and
// the platform (share()) or the display list (open()); UMShareAPI hands the result back.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Intent;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.ArrayList;

public class ShareAction {
    public static final String ACTION_SHARE = "com.umeng.socialize.SHARE";

    private final Activity activity;
    private String text;
    private SHARE_MEDIA[] displayList = new SHARE_MEDIA[0];
    private UMShareListener listener;
    private SHARE_MEDIA platform;
    private UMImage image;
    private UMWeb web;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction withText(String text) {
        this.text = text;
        return this;
    }

    public ShareAction setDisplayList(SHARE_MEDIA... platforms) {
        displayList = platforms;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.listener = listener;
        return this;
    }

    public ShareAction withMedia(UMImage image) {
        this.image = image;
        this.web = null;
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        this.web = web;
        this.image = null;
        return this;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public void share() {
        UMShareAPI.get(activity).share(activity, media().putExtra("platform", platform.name()), platform, listener);
    }

    /**
     * Umeng's open() shows its own share board for the user to pick a platform, but no board
     * appears here, and the listener is called with a null platform.
     */
    public void open() {
        ArrayList<String> names = new ArrayList<>();
        for (SHARE_MEDIA item : displayList) {
            names.add(item.name());
        }
        UMShareAPI.get(activity).share(activity, media().putStringArrayListExtra("platforms", names), null, listener);
    }

    private Intent media() {
        Intent intent = new Intent(ACTION_SHARE).putExtra("text", text);
        if (web != null) {
            intent.putExtra("url", web.url).putExtra("title", web.title)
                    .putExtra("description", web.description);
            if (web.thumb != null) {
                intent.putExtra("thumb", web.thumb.resId);
            }
        }
        if (image != null) {
            intent.putExtra("image", image.bytes);
            if (image.file != null) {
                intent.putExtra("file", image.file.getPath());
            }
        }
        return intent;
    }
}
