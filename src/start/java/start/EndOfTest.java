package start;

import android.app.Application;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowApplication;

/**
 * Robolectric ends each test by terminating the application: the screens the test left open end with it
 * ({@link AppDriver#endScreens}). Named for every run in robolectric.properties; it keeps the rest of Robolectric's
 * own shadow of the application.
 */
@Implements(Application.class)
public class EndOfTest extends ShadowApplication {
  @Implementation
  protected void onTerminate() {
    AppDriver.endScreens();
    runWhatIsDue();
    newProcess();
  }

  /**
   * What the test left due on the main thread runs, as the process's looper would have run it: Robolectric empties the
   * queue before the next test, and a LiveData whose postValue was dropped that way never delivers again (the
   * singletons' LiveData, WygUserManager's tenant among them, would stay stuck for every later test).
   */
  private static void runWhatIsDue() {
    try {
      org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
    } catch (RuntimeException e) {
      System.out.println("[app-driver] left due at the test's end: " + e);
    }
  }

  /**
   * The next test's app starts as a new process would: blankj's record of the screens started (its foreground count
   * and screen list, kept in a static) starts empty. A screen a test built without the driver is never stopped, and
   * would otherwise keep the app "in the foreground" for every later test (a call then opens its page instead of ringing).
   */
  private static void newProcess() {
    try {
      Class<?> lifecycle = Class.forName("com.blankj.utilcode.util.UtilsActivityLifecycleImpl");
      java.lang.reflect.Field instance = lifecycle.getDeclaredField("INSTANCE");
      instance.setAccessible(true);
      Object record = instance.get(null);
      for (String count : new String[] {"mForegroundCount", "mConfigCount"}) {
        java.lang.reflect.Field f = lifecycle.getDeclaredField(count);
        f.setAccessible(true);
        f.setInt(record, 0);
      }
      java.lang.reflect.Field background = lifecycle.getDeclaredField("mIsBackground");
      background.setAccessible(true);
      background.setBoolean(record, false);
      java.lang.reflect.Field screens = lifecycle.getDeclaredField("mActivityList");
      screens.setAccessible(true);
      ((java.util.List<?>) screens.get(record)).clear();
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException(e);
    }
  }
}
