// Stand-in for a class of an outside SDK, under the name the code gives it: it keeps the
// context it is made from.
package e.i.a.c;

import android.content.Context;

public class e_2 {
    private final Context context;

    private e_2(Context context) {
        this.context = context;
    }

    public static e_2 a(Context context) {
        return new e_2(context);
    }
}
