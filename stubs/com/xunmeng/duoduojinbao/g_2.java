// Stand-in for the PDD Jinbao SDK (com.xunmeng.duoduojinbao), under the name the code gives it:
// its authorization is a licence server and always refuses. a(url) opens the url as a new-task
// ACTION_VIEW intent with the context given to a(context, listener).
package com.xunmeng.duoduojinbao;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class g_2 {
    public interface a_2 {
        void a(boolean isSetSuc);
    }

    private static Context context;

    public static void a(Context context, a_2 listener) {
        g_2.context = context;
        listener.a(false);
    }

    public static void a(String url) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
