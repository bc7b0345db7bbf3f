package recreate;

import android.os.IBinder;

import java.lang.reflect.Method;

/** Stand-in for AndroidX's activity recreator: the platform's performStopActivity methods, null where it lacks them. */
public final class Recreator {

    public static final Method performStopWithReason = find(IBinder.class, boolean.class, String.class);

    public static final Method performStop = find(IBinder.class, boolean.class);

    private static Method find(Class<?>... types) {
        try {
            Method method = Class.forName("android.app.ActivityThread").getDeclaredMethod("performStopActivity", types);
            method.setAccessible(true);
            return method;
        } catch (Exception e) {
            return null;
        }
    }
}
