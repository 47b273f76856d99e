/*
 * Builds one reusable native-ad layout and fills it from an a_2 ad by overriding b_2's createView
 * and renderAdView. createView inflates native_ad_item once, caches it in mDevelopView and
 * detaches it from any old parent before returning it. renderAdView then wipes every widget and
 * either shows only the media view, when isNativeExpress is true, or binds the icon, choice logo,
 * main image, title, description, call-to-action and source label. The views that should take
 * clicks are gathered in mClickView, which getClickView hands out as the same list object, so its
 * contents are replaced on every render.
 */
package com.braveno.shoping;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.anythink.nativead.api.ATNativeImageView;
import com.anythink.nativead.api.b_2;

import e.c.f.f.b.a_2;

import java.util.ArrayList;
import java.util.List;

// 开发者按照自己的需要定制Native广告view的界面
public class NativeDemoRender implements b_2<a_2> {

    /**
     * Used to build the ATNativeImageView instances in renderAdView, rather than the context
     * passed to createView.
     */
    Context mContext;
    int mNetworkType;
    View mDevelopView; // 开发者定制的广告布局View
    List<View> mClickView = new ArrayList<>();// 开发者接入广告需要自行在对应可以发生点击事件的view对象加入该列表
    public NativeDemoRender(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public View createView(Context context, int networkType) {
        // 创建广告布局文件
        if (mDevelopView == null) {
            // Inflated with a null root and only once per renderer, so every call returns the same
            // view and one renderer can show only one ad at a time.
            mDevelopView = LayoutInflater.from(context).inflate(R.layout.native_ad_item, null);
        }
        mNetworkType = networkType; // 保存推广的广告平台，便于接入方根据不同的平台定制相应的UI效果
        // Android refuses to add a view that already has a parent, so the cached layout is
        // detached first and the caller can attach it to a new container.
        if (mDevelopView.getParent() != null) {
            ((ViewGroup) mDevelopView.getParent()).removeView(mDevelopView);
        }
        return mDevelopView;
    }

    public List<View> getClickView() {
        return mClickView;
    }

    @Override
    public void renderAdView(View view, a_2 ad) {
        // Cleared first so clickable views from the previous ad are not kept; the express branch
        // adds nothing, leaving the list empty.
        mClickView.clear();
        // 获取广告布局文件中各个控件对象
        TextView titleTextView = view.findViewById(R.id.native_ad_title);
        TextView textTextView = view.findViewById(R.id.native_ad_desc);
        TextView ctaTextView = view.findViewById(R.id.native_ad_install_btn);
        TextView advertisingLabelTextView = view.findViewById(R.id.native_ad_from);
        FrameLayout mediaView = view.findViewById(R.id.native_ad_content_image_area);
        FrameLayout iconView = view.findViewById(R.id.native_ad_image);
        ATNativeImageView logoView = view.findViewById(R.id.native_ad_logo);

        // 将广告UI的组件进行回收
        titleTextView.setText(""); // 释放于ad绑定的控件
        textTextView.setText(""); // 释放于ad绑定的控件
        ctaTextView.setText("");//释放于ad绑定的控件
        advertisingLabelTextView.setText("");//释放于ad绑定的控件
        // Drops the children added by the previous render, otherwise icons and media views would
        // pile up in these frames.
        mediaView.removeAllViews();
        iconView.removeAllViews();
        logoView.setImageDrawable(null);//释放于ad绑定的控件

        // 自行根据返回的广告元素，绑定控件，并处理声明点击的事件
        //主图
        View mainImageView = ad.getAdMediaView(mediaView, mediaView.getWidth());

        // Express ads supply their own finished view, so every separate element except the media
        // area is hidden.
        if (ad.isNativeExpress()) {//模板渲染广告，只显示主图区域
            titleTextView.setVisibility(View.GONE);
            textTextView.setVisibility(View.GONE);
            ctaTextView.setVisibility(View.GONE);
            logoView.setVisibility(View.GONE);
            iconView.setVisibility(View.GONE);
            // The ad may hand back a view still attached from an earlier render; it is detached so
            // addView does not fail.
            if (mainImageView.getParent() != null) {
                ((ViewGroup) mainImageView.getParent()).removeView(mainImageView);
            }
            // Fills the width and wraps the height.
            mediaView.addView(mainImageView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        } else {//自渲染广告，显示各个元素
            titleTextView.setVisibility(View.VISIBLE);
            textTextView.setVisibility(View.VISIBLE);
            ctaTextView.setVisibility(View.VISIBLE);
            logoView.setVisibility(View.VISIBLE);
            iconView.setVisibility(View.VISIBLE);
            View iconImageView = ad.getAdIconView();//如果第三方广告位有自定义图标View，则显示它，否则根据图标地址加载
            ATNativeImageView atNativeImageView = new ATNativeImageView(mContext);
            // When no ready-made icon view exists, the icon URL is loaded into a new
            // ATNativeImageView, which is also registered as clickable; a supplied icon view is
            // added but not put in the click list.
            if (iconImageView == null) {
                iconView.addView(atNativeImageView);
                atNativeImageView.setImage(ad.getIconImageUrl());
                mClickView.add(atNativeImageView);
            } else {
                iconView.addView(iconImageView);
            }
            if (!TextUtils.isEmpty(ad.getAdChoiceIconUrl())) {
                //添加Logo
                logoView.setImage(ad.getAdChoiceIconUrl());
            }

            //显示主图
            if (mainImageView != null) {//如果available，则直接展示，否则根据主图地址自行展示
                // Same detach step as in the express branch, for the same reason.
                if (mainImageView.getParent() != null) {
                    ((ViewGroup) mainImageView.getParent()).removeView(mainImageView);
                }
                mediaView.addView(mainImageView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            } else {
                //没有mainImageView，只能自己取到源已经返回的数据进行动态展示了
                ATNativeImageView imageView = new ATNativeImageView(mContext);
                imageView.setImage(ad.getMainImageUrl());
                // The fallback image fills both dimensions of the media area, whereas a supplied
                // media view only wraps its height.
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                imageView.setLayoutParams(layoutParams);
                mediaView.addView(imageView, layoutParams);
                // Only this fallback image is made clickable; a supplied media view is not added
                // to mClickView.
                mClickView.add(imageView);
            }

            // 设置标题
            titleTextView.setText(ad.getTitle());//标题不一定有，有可能会空
            // 设置描述
            textTextView.setText(ad.getDescriptionText());//描述不一定有，有可能会空
            // 设置按钮文本
            ctaTextView.setText(ad.getCallToActionText());//按钮不一定有，有可能会空
            // The source label is shown only when getAdFrom has text; otherwise it is GONE, so the
            // layout keeps no space for it.
            if (!TextUtils.isEmpty(ad.getAdFrom())) {
                advertisingLabelTextView.setText(ad.getAdFrom() != null ? ad.getAdFrom() : "");
                advertisingLabelTextView.setVisibility(View.VISIBLE);
            } else {
                advertisingLabelTextView.setVisibility(View.GONE);
            }
            // Title, description and call-to-action are always clickable in the self-rendered
            // branch, even when their text is empty.
            mClickView.add(titleTextView);
            mClickView.add(textTextView);
            mClickView.add(ctaTextView);
        }
    }
}
