/*
 * Every callback is empty here. AndroidX's watcher instead notes the recreated activity's start
 * and destruction and then drops its reference.
 */
package recreate;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/** Stand-in for AndroidX's activity recreator lifecycle watcher: currentActivity is the activity being recreated. */
public final class RecreationCallbacks implements Application.ActivityLifecycleCallbacks {

    public Object currentActivity;

    @Override
    public void onActivityCreated(Activity activity, Bundle state) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle state) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
