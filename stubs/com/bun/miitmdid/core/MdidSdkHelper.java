// Stand-in for the MSA identifier SDK (com.bun.miitmdid): there is no identifier service here.
// InitSdk reports support at once, with ids that are random UUIDs kept for the process.
package com.bun.miitmdid.core;

import android.content.Context;

import com.bun.miitmdid.interfaces.IIdentifierListener;
import com.bun.miitmdid.interfaces.IdSupplier;

import java.util.UUID;

public class MdidSdkHelper {
    private static final String OAID = UUID.randomUUID().toString();
    private static final String VAID = UUID.randomUUID().toString();
    private static final String AAID = UUID.randomUUID().toString();

    public static int InitSdk(Context context, boolean isLogOn, IIdentifierListener listener) {
        listener.OnSupport(true, new IdSupplier() {
            @Override
            public String getOAID() {
                return OAID;
            }

            @Override
            public String getVAID() {
                return VAID;
            }

            @Override
            public String getAAID() {
                return AAID;
            }
        });
        return 0;
    }
}
