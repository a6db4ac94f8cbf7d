// Stand-in for FastFrame (com.fast.library, not served): keeps the application context the other
// helpers of the framework use.
package com.fast.library;

import android.app.Application;
import android.content.Context;

public final class FastFrame {
    private static Context context;

    private FastFrame() {
    }

    public static void init(Application application) {
        context = application.getApplicationContext();
    }

    /** Used by BaseActivity when the app never called init. */
    static void attach(Context any) {
        if (context == null) {
            context = any.getApplicationContext();
        }
    }

    public static Context getApplicationContext() {
        return context;
    }
}
