package start;

import java.io.File;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (not a test): runs the app under Robolectric as the host, from its launcher activity, and
 * writes a picture of the screen.
 *   mvn test -Dtest=StartApp -Dstart.out=target/start.png [-Dstart.user=phone] [-Dstart.location=lat,lon,city[,address]] [-Dstart.places=file.json] [-Dstart.intent=/group/path|shangyun://...] [-Dstart.steps="tap:id;back"] [-Dstart.records=file.json]
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = {PlaceSearch.class, ReverseGeocode.class},
    instrumentedPackages = {"com.amap.api.services.poisearch", "com.amap.api.services.geocoder"})
public class StartApp {
  @Test
  public void start() throws Exception {
    String out = System.getProperty("start.out", "target/start.png");
    String intent = System.getProperty("start.intent", "");
    String steps = System.getProperty("start.steps", "");
    String user = System.getProperty("start.user", "");
    String location = System.getProperty("start.location", "");
    AppDriver driver = new AppDriver();
    // the phone plays the app's sounds (the clock-in sound): Robolectric's player is told how long a file plays
    org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider(source -> new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(1000, 0));
    if (!location.isEmpty()) {
      // the user has allowed the app the phone's location, and the phone has a fix there
      android.location.LocationManager manager = AppDriver.allowLocation();
      String[] at = location.split(",", 4);
      com.amap.api.location.AMapLocation fix = new com.amap.api.location.AMapLocation("gps");
      fix.setLatitude(Double.parseDouble(at[0]));
      fix.setLongitude(Double.parseDouble(at[1]));
      if (at.length > 2) fix.setCity(at[2]);
      if (at.length > 3) fix.setAddress(at[3]);
      PhoneLocation.Companion.setFix(fix);
      // the phone's GPS reports the fix every second to the screens that listen to the system's provider
      android.os.Handler main = new android.os.Handler(android.os.Looper.getMainLooper());
      main.post(new Runnable() {
        @Override public void run() {
          org.robolectric.Shadows.shadowOf(manager).simulateLocation(new android.location.Location(fix));
          main.postDelayed(this, 1000);
        }
      });
    }
    String places = System.getProperty("start.places", "");
    // the places AMap's search services know (they cannot be reached here: PlaceSearch and ReverseGeocode answer)
    if (!places.isEmpty()) Place.load(new String(java.nio.file.Files.readAllBytes(new File(places).toPath()), java.nio.charset.StandardCharsets.UTF_8));
    String records = System.getProperty("start.records", "");
    if (!records.isEmpty()) AppDriver.holdRecords(new String(java.nio.file.Files.readAllBytes(new File(records).toPath()), java.nio.charset.StandardCharsets.UTF_8));
    if (!user.isEmpty()) {
      // a returning user who signed in at the stand-in earlier
      AppDriver.returningUser();
      driver.signIn(user);
    }
    driver.launch();
    if (!intent.isEmpty()) driver.open(intent);
    driver.steps(steps);
    try {
      driver.current();
    } catch (IllegalStateException left) {
      System.out.println("screen: none, " + left.getMessage() + " (the app was left)");
      return;
    }
    File png = driver.screenshot(new File(out));
    System.out.println("screen: " + driver.current().getClass().getName() + " -> " + png);
    for (String text : driver.texts()) System.out.println("text: " + text);
    if (AppDriver.toastText() != null) System.out.println("toast: " + AppDriver.toastText());
  }
}
