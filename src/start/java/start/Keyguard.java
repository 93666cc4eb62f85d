package start;

import android.app.Activity;
import android.app.KeyguardManager;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowKeyguardManager;

/**
 * The phone's keyguard in the tests and the start command (named in robolectric.properties): as on a phone, a screen
 * may ask to dismiss it without a callback; Robolectric's own answers that callback even when there is none.
 */
@Implements(KeyguardManager.class)
public class Keyguard extends ShadowKeyguardManager {
  @Implementation
  @Override
  protected void requestDismissKeyguard(Activity activity, KeyguardManager.KeyguardDismissCallback callback) {
    if (callback != null || isKeyguardLocked()) super.requestDismissKeyguard(activity, callback);
  }
}
