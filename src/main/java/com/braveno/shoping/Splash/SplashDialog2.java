/*
 * Shows the privacy consent layout as a dialog; when its agree button is clicked, it closes itself
 * and then notifies the listener given at construction.
 */
package com.braveno.shoping.Splash;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.braveno.shoping.R;

/**
 * The privacy consent dialog: the privacy text and an agree button. Agree dismisses it and
 * calls the listener.
 */
public class SplashDialog2 extends Dialog {
    public interface onComfirmListener {
        void OnListener();
    }

    private final onComfirmListener listener;

    public SplashDialog2(Context context, onComfirmListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_splash2);
        findViewById(R.id.privacy_agree).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the listener runs, so the callback sees it
                // already closed; the listener must not be null, since it is called without a
                // check.
                dismiss();
                listener.OnListener();
            }
        });
    }
}
