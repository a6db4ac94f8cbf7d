// Stand-in for Alibaba Sophix SophixApplication (not served): does what the hot-fix host does at start.
// In onCreate (after the subclass has set Sophix up in attachBaseContext) it creates the Application named
// by @SophixEntry, attaches it to this application's base context, puts it where the framework looks for
// the application (LoadedApk / ActivityThread), and forwards onCreate and the other lifecycle calls to it.
package com.taobao.sophix;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;

public class SophixApplication extends Application {
    private static final String TAG = "SophixApplication";

    private Application realApplication;

    @Override
    public void onCreate() {
        super.onCreate();
        Class<? extends Application> entry = findEntry();
        if (entry == null) {
            Log.w(TAG, "no @SophixEntry on " + getClass().getName() + "; running without a real application");
            return;
        }
        Application real = create(entry);
        realApplication = real;
        install(real);
        registerActivityLifecycleCallbacks(new Forwarder(real));
        real.onCreate();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (realApplication != null) {
            realApplication.onConfigurationChanged(newConfig);
        }
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        if (realApplication != null) {
            realApplication.onLowMemory();
        }
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        if (realApplication != null) {
            realApplication.onTrimMemory(level);
        }
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        if (realApplication != null) {
            realApplication.onTerminate();
        }
    }

    /** The annotation sits on this class or on a class nested in it (or in a superclass). */
    private Class<? extends Application> findEntry() {
        for (Class<?> c = getClass(); c != null && c != SophixApplication.class; c = c.getSuperclass()) {
            SophixEntry own = c.getAnnotation(SophixEntry.class);
            if (own != null) {
                return own.value();
            }
            for (Class<?> nested : c.getDeclaredClasses()) {
                SophixEntry entry = nested.getAnnotation(SophixEntry.class);
                if (entry != null) {
                    return entry.value();
                }
            }
        }
        return null;
    }

    /** Instantiates the real application and attaches it to this one's base context, as the framework would. */
    private Application create(Class<? extends Application> entry) {
        Application real;
        try {
            real = entry.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("can't create " + entry.getName(), e);
        }
        Context base = getBaseContext();
        Method attach;
        try {
            // Application.attach(Context) is what the framework calls: attachBaseContext plus its own fields.
            attach = Application.class.getDeclaredMethod("attach", Context.class);
        } catch (NoSuchMethodException e) {
            attach = null;
        }
        try {
            if (attach == null) {
                attach = ContextWrapper.class.getDeclaredMethod("attachBaseContext", Context.class);
            }
            attach.setAccessible(true);
            attach.invoke(real, base);
        } catch (InvocationTargetException e) {
            if (real.getBaseContext() == null) {
                throw new IllegalStateException("can't attach " + entry.getName(), e.getCause());
            }
            Log.w(TAG, "attached " + entry.getName() + " without the framework fields", e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("can't attach " + entry.getName(), e);
        }
        return real;
    }

    /** Makes getApplicationContext() and the process's application answer the real application. */
    @SuppressWarnings("unchecked")
    private void install(Application real) {
        try {
            Object loadedApk = read(getBaseContext(), "mPackageInfo");
            if (loadedApk != null && read(loadedApk, "mApplication") == this) {
                write(loadedApk, "mApplication", real);
            }
            Object thread = Class.forName("android.app.ActivityThread").getMethod("currentActivityThread").invoke(null);
            if (thread != null) {
                if (read(thread, "mInitialApplication") == this) {
                    write(thread, "mInitialApplication", real);
                }
                Object all = read(thread, "mAllApplications");
                if (all instanceof List) {
                    List<Application> apps = (List<Application>) all;
                    int index = apps.indexOf(this);
                    if (index >= 0) {
                        apps.set(index, real);
                    }
                }
            }
        } catch (ReflectiveOperationException | RuntimeException e) {
            Log.w(TAG, "can't install the real application", e);
        }
    }

    private static Field field(Class<?> type, String name) throws NoSuchFieldException {
        for (Class<?> c = type; c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return f;
            } catch (NoSuchFieldException ignored) {
                // look in the superclass
            }
        }
        throw new NoSuchFieldException(name);
    }

    private static Object read(Object target, String name) throws ReflectiveOperationException {
        return field(target.getClass(), name).get(target);
    }

    private static void write(Object target, String name, Object value) throws ReflectiveOperationException {
        field(target.getClass(), name).set(target, value);
    }

    /**
     * Activities that still report to this application (their getApplication() is this one) reach the
     * callbacks the real application registered on itself.
     */
    private static final class Forwarder implements ActivityLifecycleCallbacks {
        private final Application real;

        Forwarder(Application real) {
            this.real = real;
        }

        private void dispatch(String name, Activity activity, Bundle state, boolean withState) {
            try {
                Method m = withState
                        ? Application.class.getDeclaredMethod(name, Activity.class, Bundle.class)
                        : Application.class.getDeclaredMethod(name, Activity.class);
                m.setAccessible(true);
                if (withState) {
                    m.invoke(real, activity, state);
                } else {
                    m.invoke(real, activity);
                }
            } catch (ReflectiveOperationException e) {
                Log.w(TAG, "can't forward " + name, e);
            }
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            dispatch("dispatchActivityCreated", activity, savedInstanceState, true);
        }

        @Override
        public void onActivityStarted(Activity activity) {
            dispatch("dispatchActivityStarted", activity, null, false);
        }

        @Override
        public void onActivityResumed(Activity activity) {
            dispatch("dispatchActivityResumed", activity, null, false);
        }

        @Override
        public void onActivityPaused(Activity activity) {
            dispatch("dispatchActivityPaused", activity, null, false);
        }

        @Override
        public void onActivityStopped(Activity activity) {
            dispatch("dispatchActivityStopped", activity, null, false);
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            dispatch("dispatchActivitySaveInstanceState", activity, outState, true);
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            dispatch("dispatchActivityDestroyed", activity, null, false);
        }
    }
}
