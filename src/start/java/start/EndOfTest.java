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
  }
}
