package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;
import app.chat.notify.ImMessenger;
import app.prefs.AppPrefs;
import app.routes.LoginRoute;
import com.alibaba.android.arouter.launcher.ARouter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.URL;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import standin.server.BackendStandIn;

/**
 * Plays the part of Android for the app under Robolectric: lets ARouter find the route tables (on a phone it
 * finds them by scanning the APK's dex files), starts the activities the app asks for, and lets a user's steps
 * (tap, type, back) reach the screen in front. The backend stand-in runs on this machine and the app's settings
 * point at it. Used by the start command and by the tests.
 */
public final class AppDriver {
  private static final String ROUTES = "com.alibaba.android.arouter.routes";
  private static BackendStandIn server;
  /** WorkManager's threads, one pool for every test's app (see the constructor). */
  private static final java.util.concurrent.ExecutorService WORK = java.util.concurrent.Executors.newCachedThreadPool(r -> {
    Thread t = new Thread(r, "work");
    t.setDaemon(true);
    return t;
  });
  private final Application app = RuntimeEnvironment.getApplication();
  private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
  /** For each screen: the activity in front when it was started, the intent and the request code (-1: no result asked). */
  private final Map<ActivityController<? extends Activity>, Object[]> starters = new HashMap<>();
  /** Services the app started and that run, by class name. */
  private final Map<String, org.robolectric.android.controller.ServiceController<? extends android.app.Service>> services = new HashMap<>();
  /** Every screen started since the last test ended (see {@link EndOfTest}). */
  private static final List<ActivityController<? extends Activity>> open = new ArrayList<>();
  /** The callers' sockets to the stand-in opened since the last test ended (see {@link #callFrom}), closed with its screens. */
  private static final List<okhttp3.WebSocket> callers = new ArrayList<>();
  /** The signed-in user's id. */
  private String me;

  public AppDriver() throws Exception {
    // Each test starts the app afresh: an IM socket an earlier test left open is closed, the phone has no
    // location fix and AMap's search services know no places until the test gives them, and the picture
    // picker's double-tap guard (a static of the library, read against the phone's clock, which starts again in
    // each test) forgets an earlier test's taps.
    ImMessenger.INSTANCE.disconnect();
    PhoneLocation.Companion.setFix(null);
    Place.setGiven(java.util.Collections.emptyList());
    Field lastTap = com.luck.picture.lib.utils.DoubleUtils.class.getDeclaredField("lastClickTime");
    lastTap.setAccessible(true);
    lastTap.setLong(null, 0L);
    // A new process has not opened the one-tap login page yet (the route refuses a second opening until the page resets it).
    LoginRoute.OneKeyLoginRoute.INSTANCE.reset();
    // A new process has no uploads queued (an earlier test's upload left unfinished would hold every later one back) and
    // no picture browser open (one left open keeps its screen's context, and the next picture would open there).
    com.quavano.im.chat.base.FileUploadManager.Companion.getInstance().clearTasks();
    com.quavano.module.mediabrowser.MediaBrowserLauncher.browser = null;
    // A phone has its external storage mounted, with its directory (the volume the storage checks look at).
    ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    ShadowEnvironment.addExternalDir("emulated");
    // A phone on a network: its active network reaches the internet.
    ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
    NetworkCapabilities internet = ShadowNetworkCapabilities.newInstance();
    shadowOf(internet).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
    shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), internet);
    // A phone's microphone gives its samples in real time (Robolectric's gives silence at once, as fast as asked).
    org.robolectric.shadows.ShadowAudioRecord.setSourceProvider(record -> new org.robolectric.shadows.ShadowAudioRecord.AudioRecordSource() {
      @Override public int readInShortArray(short[] data, int offset, int size, boolean blocking) {
        try {
          Thread.sleep(size * 1000L / ((long) record.getSampleRate() * record.getChannelCount()));
        } catch (InterruptedException e) {
          Thread.currentThread().interrupt();
        }
        return size;
      }
    });
    registerRoutes(app);
    // A new process's WorkManager starts with the app: on a phone the provider that work-runtime's manifest brings
    // initializes it, and Robolectric starts no provider. The one an earlier test's app made is dropped (initialize
    // would hand that one back), and the threads are shared, so no test leaves its own behind.
    androidx.work.impl.WorkManagerImpl.setDelegate(null);
    Field workManager = androidx.work.impl.WorkManagerImpl.class.getDeclaredField("sDefaultInstance");
    workManager.setAccessible(true);
    workManager.set(null, null);
    androidx.work.WorkManager.initialize(app, new androidx.work.Configuration.Builder().setExecutor(WORK).setTaskExecutor(WORK).build());
    AppPrefs.SettingsPrefs.INSTANCE.setGatewayUrl(server().getGatewayUrl());
    AppPrefs.SettingsPrefs.INSTANCE.setServiceUrl(server().getH5Url());
    AppPrefs.SettingsPrefs.INSTANCE.setSocketUrl(server().getWsUrl());
  }

  /** The backend stand-in, started once on a free local port. */
  public static synchronized BackendStandIn server() {
    if (server == null) server = new BackendStandIn().start();
    return server;
  }

  /** Registers every ARouter$$Root$$* and ARouter$$Providers$$* class of the class path, then (re)starts ARouter. */
  public static void registerRoutes(Application app) throws Exception {
    // A new process starts with ARouter's warehouse empty (a test may have put a route or provider of its own there).
    Method clear = Class.forName("com.alibaba.android.arouter.core.Warehouse").getDeclaredMethod("clear");
    clear.setAccessible(true);
    clear.invoke(null);
    Method register = Class.forName("com.alibaba.android.arouter.core.LogisticsCenter").getDeclaredMethod("register", String.class);
    register.setAccessible(true);
    for (String name : routeTables()) {
      register.invoke(null, name);
    }
    // ARouter keeps the Application in static fields, and Robolectric makes a new Application per test
    for (String c : new String[] {"com.alibaba.android.arouter.launcher.ARouter", "com.alibaba.android.arouter.launcher._ARouter"}) {
      Field hasInit = Class.forName(c).getDeclaredField("hasInit");
      hasInit.setAccessible(true);
      hasInit.setBoolean(null, false);
    }
    ARouter.init(app);
  }

  private static List<String> routeTables() throws Exception {
    TreeSet<String> out = new TreeSet<>();
    out.add(ROUTES + ".ARouter$$Root$$arouterapi");
    out.add(ROUTES + ".ARouter$$Providers$$arouterapi");
    Enumeration<URL> dirs = AppDriver.class.getClassLoader().getResources(ROUTES.replace('.', '/'));
    while (dirs.hasMoreElements()) {
      URL u = dirs.nextElement();
      String[] names = "file".equals(u.getProtocol()) ? new File(u.toURI()).list() : null;
      if (names == null) continue;
      for (String n : names) {
        if ((n.startsWith("ARouter$$Root$$") || n.startsWith("ARouter$$Providers$$")) && n.endsWith(".class") && n.indexOf('$', 20) < 0) {
          out.add(ROUTES + "." + n.substring(0, n.length() - 6));
        }
      }
    }
    return new ArrayList<>(out);
  }

  /** The user has granted the app the phone's location and GPS is on; returns the phone's location manager. */
  public static LocationManager allowLocation() {
    Application app = RuntimeEnvironment.getApplication();
    shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
    shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    return manager;
  }

  /** As on a launch after the first: the user has agreed to the privacy policy and has seen the guide. */
  public static void returningUser() {
    AppPrefs.SettingsPrefs.INSTANCE.setAgreePrivacy(true);
    AppPrefs.SettingsPrefs.INSTANCE.setFirstOpenApp(false);
  }

  /** Starts the launcher activity as the home screen does. */
  public AppDriver launch() {
    Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    if (intent == null) throw new IllegalStateException("no MAIN/LAUNCHER activity in the manifest");
    return start(intent, -1);
  }

  /**
   * Hands the app what the system would deliver: a route ("/group/path") goes through ARouter; anything else
   * is a link (shangyun://..., https://...) delivered as ACTION_VIEW to the activity whose filter takes it.
   */
  public AppDriver open(String target) {
    if (target.startsWith("/")) {
      ARouter.getInstance().build(target).navigation(app);
      return settle();
    }
    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(target)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(intent, 0);
    if (found.isEmpty()) throw new IllegalArgumentException("no activity takes " + target);
    intent.setClassName(app, found.get(0).activityInfo.name);
    return start(intent, -1);
  }

  /** Starts [intent] over the screen in front, which is paused, then stopped once the new one shows, as on a phone. */
  @SuppressWarnings("unchecked")
  private AppDriver start(Intent intent, int requestCode) {
    try {
      Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
      // FLAG_ACTIVITY_CLEAR_TASK: Android ends the task's screens, and the new one starts alone
      if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) for (ActivityController<? extends Activity> c : stack) c.get().finish();
      ActivityController<? extends Activity> task = singleTask(cls, intent);
      if (task != null) {
        // A singleTask screen already open comes to the front with the new intent; the screens above it end.
        for (int i = stack.indexOf(task) + 1; i < stack.size(); i++) if (!stack.get(i).get().isFinishing()) stack.get(i).get().finish();
        settle();
        task.newIntent(intent);
        return settle();
      }
      ActivityController<? extends Activity> below = front();
      ActivityController<? extends Activity> screen = Robolectric.buildActivity(cls, intent);
      stack.add(screen);
      open.add(screen);
      starters.put(screen, new Object[] {below == null ? null : below.get(), intent, requestCode});
      if (below != null && "RESUMED".equals(state(below))) below.pause();
      screen.setup();
      if (below != null && "PAUSED".equals(state(below))) below.stop();
    } catch (ClassNotFoundException e) {
      throw new IllegalStateException("activity not built: " + intent.getComponent(), e);
    }
    return settle();
  }

  /** The open screen of [cls] when the manifest makes it singleTask, or null. */
  private ActivityController<? extends Activity> singleTask(Class<? extends Activity> cls, Intent intent) {
    try {
      if (app.getPackageManager().getActivityInfo(intent.getComponent(), 0).launchMode != android.content.pm.ActivityInfo.LAUNCH_SINGLE_TASK) return null;
    } catch (android.content.pm.PackageManager.NameNotFoundException e) {
      return null;
    }
    for (ActivityController<? extends Activity> c : stack) if (cls.isInstance(c.get()) && !c.get().isFinishing() && !c.get().isDestroyed()) return c;
    return null;
  }

  /**
   * Ends the screens a test left open, as the system does when the app goes away, so that their view models'
   * requests and observers do not answer in the next test; the callers' sockets ({@link #callFrom}) close.
   */
  static void endScreens() {
    for (int i = open.size() - 1; i >= 0; i--) {
      ActivityController<? extends Activity> screen = open.get(i);
      try {
        if ("RESUMED".equals(state(screen))) screen.pause();
        if ("PAUSED".equals(state(screen))) screen.stop();
        if (!screen.get().isDestroyed()) screen.destroy();
      } catch (RuntimeException e) {
        System.out.println("[app-driver] ending " + screen.get().getClass().getSimpleName() + ": " + e);
      }
    }
    open.clear();
    for (okhttp3.WebSocket caller : callers) caller.close(1000, null);
    callers.clear();
  }

  /**
   * Runs what is due on the main thread, ends the screens that finished (handing their result to the screen that
   * started them for one, and resuming the screen now in front) and starts every activity that was asked for,
   * until nothing is left.
   */
  public AppDriver settle() {
    for (int i = 0; i < 20; i++) {
      shadowOf(Looper.getMainLooper()).idle();
      boolean ended = endFinished();
      Intent next = shadowOf(app).getNextStartedActivity();
      boolean served = services();
      if (next == null && !ended && !served) break;
      if (next != null && next.getComponent() != null) start(next, requestCodeOf(next));
    }
    return this;
  }

  /** Starts the services the app asked for and ends those it stopped, as Android does; true when any was. */
  @SuppressWarnings("unchecked")
  private boolean services() {
    boolean any = false;
    for (Intent i; (i = shadowOf(app).getNextStartedService()) != null; any = true) {
      try {
        String name = i.getComponent().getClassName();
        if (!services.containsKey(name)) services.put(name, Robolectric.buildService((Class<? extends android.app.Service>) Class.forName(name), i).create());
        services.get(name).withIntent(i).startCommand(0, 1);
      } catch (ClassNotFoundException e) {
        throw new IllegalStateException("service not built: " + i.getComponent(), e);
      }
    }
    for (Intent i; (i = shadowOf(app).getNextStoppedService()) != null; any = true) {
      if (services.containsKey(i.getComponent().getClassName())) services.remove(i.getComponent().getClassName()).destroy();
    }
    for (String name : new ArrayList<>(services.keySet())) {
      if (shadowOf(services.get(name).get()).isStoppedBySelf()) { services.remove(name).destroy(); any = true; }
    }
    return any;
  }

  /**
   * The user allows what the app asked the system for: the permissions the screen in front asked for (its answer is
   * handed back to it) or, when it asked for none, showing windows over other apps (the phone's settings page).
   */
  public AppDriver allow() {
    org.robolectric.shadows.ShadowActivity.PermissionsRequest asked = shadowOf(current()).getLastRequestedPermission();
    if (asked == null || asked.requestedPermissions.length == 0 || app.checkSelfPermission(asked.requestedPermissions[0]) == 0) {
      org.robolectric.shadows.ShadowSettings.setCanDrawOverlays(true);
      return settle();
    }
    shadowOf(app).grantPermissions(asked.requestedPermissions);
    current().onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[asked.requestedPermissions.length]);
    return settle();
  }

  /**
   * The request code [started] was started with, taken from the instrumentation's list; an intent for another app
   * (a picker, a share) keeps its entry there, for a test to read as a user's choice.
   */
  @SuppressWarnings("unchecked")
  private static int requestCodeOf(Intent started) {
    try {
      Object instrumentation = Shadow.extract(ShadowInstrumentation.getInstrumentation());
      Field field = ShadowInstrumentation.class.getDeclaredField("startedActivitiesForResults");
      field.setAccessible(true);
      List<org.robolectric.shadows.ShadowActivity.IntentForResult> list = (List<org.robolectric.shadows.ShadowActivity.IntentForResult>) field.get(instrumentation);
      for (int i = 0; i < list.size(); i++) {
        if (list.get(i).intent == started || list.get(i).intent.filterEquals(started)) return list.remove(i).requestCode;
      }
      return -1;
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException(e);
    }
  }

  private boolean endFinished() {
    boolean ended = false;
    for (ActivityController<? extends Activity> screen : new ArrayList<>(stack)) {
      Activity a = screen.get();
      if (!a.isFinishing() || a.isDestroyed()) continue;
      ended = true;
      ActivityController<? extends Activity> front = front();
      if (front != null && "STOPPED".equals(state(front))) front.restart();
      Object[] by = starters.get(screen);
      if (by != null && by[0] != null && (int) by[2] >= 0 && !((Activity) by[0]).isDestroyed()) {
        shadowOf((Activity) by[0]).receiveResult((Intent) by[1], shadowOf(a).getResultCode(), shadowOf(a).getResultIntent());
      }
      try {
        screen.close();
      } catch (RuntimeException e) {
        System.out.println("[app-driver] ending " + a.getClass().getSimpleName() + ": " + e);
      }
    }
    ActivityController<? extends Activity> front = front();
    if (ended && front != null) {
      if ("STOPPED".equals(state(front))) front.restart();
      if (!"RESUMED".equals(state(front))) front.resume();
    }
    return ended;
  }

  /** The screen in front (finished ones are dropped), or null. */
  private ActivityController<? extends Activity> front() {
    for (int i = stack.size() - 1; i >= 0; i--) {
      Activity a = stack.get(i).get();
      if (!a.isFinishing() && !a.isDestroyed()) return stack.get(i);
    }
    return null;
  }

  /** The lifecycle state Robolectric keeps for a screen (RESUMED, PAUSED, STOPPED, ...). */
  private static String state(ActivityController<? extends Activity> screen) {
    try {
      Field f = ActivityController.class.getDeclaredField("currentState");
      f.setAccessible(true);
      return String.valueOf(f.get(screen));
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException(e);
    }
  }

  /** Lets time pass (delays, timers), then settles. */
  public AppDriver waitFor(long millis) {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    return settle();
  }

  /** Signs [phone] in at the stand-in and makes it the app's user (token and IM user id); returns its user id. */
  public String signIn(String phone) {
    String token = server().signIn(phone);
    String id = userId(phone);
    com.quavano.module.manager.WygUserManager.getInstance().setToken(token);
    com.quavano.module.manager.WygUserManager.getInstance().setImUserId(id);
    return me = id;
  }

  /**
   * On a login or reset page: asks for the SMS code (sliding the captcha's bar as a user does) and types the code
   * the stand-in sent to [phone].
   */
  public AppDriver enterSmsCode(String phone) throws InterruptedException {
    com.quavano.view.ued.input.WygCommonVerifyCodeInputView code = (com.quavano.view.ued.input.WygCommonVerifyCodeInputView) find("viv_verify_code");
    code.getTextView().performClick();
    SeekBar bar = until(() -> {
      for (View root : windows()) {
        SeekBar found = seekBar(root);
        if (found != null) return found;
      }
      return null;
    });
    shadowOf(bar).getOnSeekBarChangeListener().onStartTrackingTouch(bar);
    shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
    standin.server.Store store = server().getStore();
    code.getEditText().setText(until(() -> { synchronized (store) { return store.getPendingCodes().get(phone); } }));
    return this;
  }

  private static SeekBar seekBar(View v) {
    if (v instanceof SeekBar) return (SeekBar) v;
    if (v instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
        SeekBar found = seekBar(((ViewGroup) v).getChildAt(i));
        if (found != null) return found;
      }
    }
    return null;
  }

  /** The text of the toast last shown (the toast library draws it in its own view), or null. */
  public static String toastText() {
    android.widget.Toast toast = org.robolectric.shadows.ShadowToast.getLatestToast();
    if (toast == null) return null;
    String text = org.robolectric.shadows.ShadowToast.getTextOfLatestToast();
    return text != null ? text : firstText(toast.getView());
  }

  /** Whether a toast with [text] was shown in this test (the toast library may draw it in its own view). */
  public static boolean toasted(String text) {
    if (org.robolectric.shadows.ShadowToast.showedToast(text)) return true;
    for (android.widget.Toast toast : shadowOf(RuntimeEnvironment.getApplication()).getShownToasts()) {
      if (text.equals(firstText(toast.getView()))) return true;
    }
    return false;
  }

  private static String firstText(View v) {
    if (v instanceof TextView) return ((TextView) v).getText().toString();
    if (v instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
        String text = firstText(((ViewGroup) v).getChildAt(i));
        if (text != null) return text;
      }
    }
    return null;
  }

  /** The stand-in's user id for [phone] (the user is made on first use). */
  public static String userId(String phone) {
    return server().userOf(server().signIn(phone)).get("id").getAsString();
  }

  /** The one-to-one chat of [me] and [other] at the stand-in (made on first use); returns its group id. */
  public static String privateChat(String me, String other) {
    synchronized (server().getStore()) {
      return standin.server.ChatRoutesKt.privateGroup(server(), me, other).get("id").getAsString();
    }
  }

  /** Connects the app's IM socket as [me] (the signed-in user) and waits until the stand-in has bound it. */
  public AppDriver connectIm(String me) throws InterruptedException {
    ImMessenger.INSTANCE.connect(RuntimeEnvironment.getApplication(), me,
        com.quavano.module.manager.WygUserManager.getInstance().getToken());
    return waitUntil(() -> server().isConnected(me));
  }

  /** Lets the app's network calls and socket frames arrive (real time, the app's clock along), until [found] gives a value; fails after 15 s. */
  @org.jetbrains.annotations.NotNull
  public <T> T until(java.util.function.Supplier<T> found) throws InterruptedException {
    long end = System.currentTimeMillis() + 15000;
    settle();
    for (T value = found.get(); ; value = found.get()) {
      if (value != null) return value;
      if (System.currentTimeMillis() > end) throw new AssertionError("timed out: " + texts());
      waitFor(20);
      Thread.sleep(20);
    }
  }

  /** As [until], for a condition. */
  public AppDriver waitUntil(java.util.function.BooleanSupplier done) throws InterruptedException {
    return until(() -> done.getAsBoolean() ? this : null);
  }

  /** Whether [screen] has been opened in this test (another may cover it since). */
  public boolean opened(Class<? extends Activity> screen) {
    for (ActivityController<? extends Activity> c : stack) if (screen.isInstance(c.get())) return true;
    return false;
  }

  /** The activity in front (finished ones are dropped). */
  public Activity current() {
    ActivityController<? extends Activity> front = front();
    if (front == null) throw new IllegalStateException("no activity is open");
    return front.get();
  }

  /** The user goes to the phone's home screen: the screen in front is paused and stopped, and the app is in the background. */
  public AppDriver home() {
    ActivityController<? extends Activity> front = front();
    if (front != null && "RESUMED".equals(state(front))) front.pause();
    if (front != null && "PAUSED".equals(state(front))) front.stop();
    return settle();
  }

  /** Whether the phone shows its home screen (the user went there and no screen of the app has come up since). */
  private boolean away() {
    ActivityController<? extends Activity> front = front();
    return front != null && "STOPPED".equals(state(front));
  }

  /**
   * The user of [phone] rings the signed-in user in their one-to-one chat, as the caller's app does over its IM socket;
   * the call signals the caller gets back are printed.
   */
  public AppDriver callFrom(String phone) throws InterruptedException {
    signedIn();
    String token = server().signIn(phone), caller = userId(phone), chat = privateChat(me, caller), channel;
    synchronized (server().getStore()) { channel = server().getStore().newId(); }
    okhttp3.WebSocket socket = new okhttp3.OkHttpClient().newWebSocket(new okhttp3.Request.Builder().url(server().getWsUrl() + token).build(),
        new okhttp3.WebSocketListener() {
          @Override public void onMessage(okhttp3.WebSocket ws, String text) {
            com.google.gson.JsonObject frame = com.google.gson.JsonParser.parseString(text).getAsJsonObject();
            if ("CALL_RESPONSE".equals(frame.get("type").getAsString())) {
              System.out.println("[caller " + phone + "] CALL_RESPONSE " + frame.getAsJsonObject("data").get("responseType").getAsString());
            }
          }
        });
    callers.add(socket);
    socket.send("{\"key\":\"client_bind\",\"data\":{\"userid\":\"" + caller + "\"}}");
    waitUntil(() -> server().isConnected(caller));
    socket.send("{\"key\":\"audio_video_call\",\"data\":{\"callType\":\"REQUEST\",\"callData\":{\"appId\":\"standin\",\"channel\":\"" + channel
        + "\",\"imGroupId\":\"" + chat + "\",\"createImUserId\":\"" + caller + "\",\"inviteImUserIds\":[\"" + me + "\"]}}}");
    return settle();
  }

  /** Views made from the notifications the app posted with a view of its own (RemoteViews), as the phone shows them. */
  private final Map<android.app.Notification, View> shade = new java.util.IdentityHashMap<>();

  /**
   * The roots of what is on screen, front first: a showing popup window, showing dialogs, then the activity in front;
   * on the home screen, the notifications the app posted with a view of its own instead of its screens.
   */
  public List<View> windows() {
    List<View> out = new ArrayList<>();
    if (away()) {
      android.app.NotificationManager manager = (android.app.NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
      for (android.app.Notification n : shadowOf(manager).getAllNotifications()) {
        if (n.contentView != null) out.add(shade.computeIfAbsent(n, k -> {
          // laid out as the shade shows it, the screen's width and its own height, so that its views can be tapped
          View v = k.contentView.apply(app, null);
          // a tap on its body (not on a button of its own) sends its content intent, as the phone's shade does
          if (k.contentIntent != null) v.setOnClickListener(body -> {
            try { k.contentIntent.send(); } catch (android.app.PendingIntent.CanceledException e) { throw new IllegalStateException(e); }
          });
          v.measure(View.MeasureSpec.makeMeasureSpec(app.getResources().getDisplayMetrics().widthPixels, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
          v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());
          return v;
        }));
      }
    }
    // windows the app put over other apps (an incoming call's banner, a minimized call)
    try {
      Class<?> global = Class.forName("android.view.WindowManagerGlobal");
      Object wm = global.getMethod("getInstance").invoke(null);
      Field views = global.getDeclaredField("mViews"), params = global.getDeclaredField("mParams");
      views.setAccessible(true);
      params.setAccessible(true);
      List<?> vs = (List<?>) views.get(wm), ps = (List<?>) params.get(wm);
      for (int i = vs.size() - 1; i >= 0; i--) {
        if (((android.view.WindowManager.LayoutParams) ps.get(i)).type == android.view.WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY) out.add((View) vs.get(i));
      }
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException(e);
    }
    if (away()) return out;
    android.widget.PopupWindow popup = shadowOf(app).getLatestPopupWindow();
    // A popup shows in its activity's window: a screen opened over that activity covers it, as on a phone.
    if (popup != null && popup.isShowing() && popup.getContentView() != null && shownOver(popup.getContentView())) out.add(popup.getContentView());
    List<Dialog> dialogs = ShadowDialog.getShownDialogs();
    for (int i = dialogs.size() - 1; i >= 0; i--) {
      Dialog d = dialogs.get(i);
      // A dialog shown again (a dialog fragment shows its dialog on each start) is listed again.
      if (d.isShowing() && d.getWindow() != null && activityOf(d.getContext()) == current() && !out.contains(d.getWindow().getDecorView())) out.add(d.getWindow().getDecorView());
    }
    out.add(current().getWindow().getDecorView());
    return out;
  }

  /** Whether a view shown in a window of its own belongs to the activity in front (or to none). */
  private boolean shownOver(View v) {
    Activity owner = activityOf(v.getContext());
    return owner == null || owner == current();
  }

  /** The activity a dialog was shown from (dialogs left behind by an activity under the front one are not on screen). */
  private static Activity activityOf(android.content.Context c) {
    while (c instanceof android.content.ContextWrapper && !(c instanceof Activity)) c = ((android.content.ContextWrapper) c).getBaseContext();
    return c instanceof Activity ? (Activity) c : null;
  }

  /** target: as below, or "<id>/<target>" for the one inside the view of that id (rows that repeat one layout share their ids). */
  public View find(String target) {
    return find(windows(), target);
  }

  /** As {@link #find(String)}, in the windows [roots] only. */
  private View find(List<View> roots, String target) {
    int slash = target.startsWith("text:") ? -1 : target.indexOf('/');
    if (slash > 0) {
      View outer = find(roots, target.substring(0, slash));
      View inside = NTH.matcher(target.substring(slash + 1)).matches() ? find(List.of(outer), target.substring(slash + 1)) : find(outer, target.substring(slash + 1));
      if (inside != null) return inside;
      throw new IllegalArgumentException("nothing on screen matches " + target);
    }
    java.util.regex.Matcher nth = NTH.matcher(target);
    if (nth.matches()) {
      // "<target>[n]": the n-th of the views it names, front window first, in the order they are laid out
      List<View> all = new ArrayList<>();
      for (View root : roots) collect(root, nth.group(1), all);
      int n = Integer.parseInt(nth.group(2));
      if (n >= 1 && n <= all.size()) return all.get(n - 1);
      throw new IllegalArgumentException("nothing on screen matches " + target + " (" + all.size() + " views match " + nth.group(1) + ")");
    }
    for (View root : roots) {
      View v = find(root, target);
      if (v != null) return v;
    }
    throw new IllegalArgumentException("nothing on screen matches " + target);
  }

  /** A target that names the n-th of repeated views: "<target>[n]", counted from 1. */
  private static final java.util.regex.Pattern NTH = java.util.regex.Pattern.compile("(.+)\\[(\\d+)]");

  /** target: "text:<shown text>" or an id name. */
  private View find(View v, String target) {
    if (v.getVisibility() != View.VISIBLE) return null;
    if (target.startsWith("text:")) {
      if (v instanceof TextView && target.substring(5).contentEquals(((TextView) v).getText())) return v;
    } else if (v.getId() > 0 && target.equals(idName(v))) {
      return v;
    }
    if (v instanceof ViewGroup) {
      ViewGroup g = (ViewGroup) v;
      for (int i = 0; i < g.getChildCount(); i++) {
        View r = find(g.getChildAt(i), target);
        if (r != null) return r;
      }
    }
    return null;
  }

  private static String idName(View v) {
    try {
      return v.getResources().getResourceEntryName(v.getId());
    } catch (RuntimeException e) {
      return null;
    }
  }

  /**
   * The windows a finger reaches, front first: a window that takes no touch is passed over, and one that takes every
   * touch on the screen, inside it or not (a dialog's, a sheet's, a focusable popup's: focusable and touch-modal), hides
   * the windows behind it; one that lets the touches outside it through (the call's banner and floating window: not
   * focusable or not touch-modal) does not.
   */
  private List<View> reachable() {
    List<View> out = new ArrayList<>();
    for (View root : windows()) {
      int flags = flags(root);
      if ((flags & android.view.WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE) != 0) continue;
      out.add(root);
      if (takesEveryTouch(flags)) break;
    }
    return out;
  }

  /** The flags of the window [root] shows in (a notification in the shade, in none, lets touches outside it through). */
  private static int flags(View root) {
    android.view.WindowManager.LayoutParams p = params(root);
    return p != null ? p.flags : android.view.WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
  }

  /** The layout of the window [root] shows in, or null (a notification in the shade). */
  private static android.view.WindowManager.LayoutParams params(View root) {
    android.view.ViewGroup.LayoutParams p = root.getRootView().getLayoutParams();
    return p instanceof android.view.WindowManager.LayoutParams ? (android.view.WindowManager.LayoutParams) p : null;
  }

  /** The window in front of [v]'s that lies over [v]'s middle (one that lets the touches around it through), or null. */
  private View over(View v) {
    int[] at = new int[2];
    v.getLocationOnScreen(at);
    int x = at[0] + v.getWidth() / 2, y = at[1] + v.getHeight() / 2;
    for (View root : reachable()) {
      if (root.getRootView() == v.getRootView()) return null;
      root.getLocationOnScreen(at);
      if (params(root) != null && x >= at[0] && x < at[0] + root.getWidth() && y >= at[1] && y < at[1] + root.getHeight()) return root;
    }
    return null;
  }

  private static boolean takesEveryTouch(int flags) {
    return (flags & (android.view.WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | android.view.WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL)) == 0;
  }

  /**
   * The view [target] names in a window a finger reaches, to [act] it; fails, saying what covers it, when it lies in a
   * window behind a dialog, sheet or popup.
   */
  private View reach(String act, String target) {
    List<View> roots = reachable();
    try {
      return find(roots, target);
    } catch (IllegalArgumentException notReached) {
      View cover = roots.isEmpty() ? null : roots.get(roots.size() - 1);
      if (cover == null || !takesEveryTouch(flags(cover))) throw notReached;
      try {
        find(target);
      } catch (IllegalArgumentException nowhere) {
        throw notReached;
      }
      throw new IllegalStateException("cannot " + act + " " + target + ": " + what(cover) + " covers it (close it or act on it first)");
    }
  }

  /** What the window [root] is, as a user would name it, with its first texts. */
  private String what(View root) {
    String what = "a window";
    List<String> texts = new ArrayList<>();
    if (params(root) != null && params(root).type == android.view.WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY) {
      what = "a window over other apps";
      texts.add(root.getClass().getSimpleName());
    }
    android.widget.PopupWindow popup = shadowOf(app).getLatestPopupWindow();
    if (popup != null && popup.getContentView() == root) what = "a popup";
    for (Dialog d : ShadowDialog.getShownDialogs()) {
      if (d.getWindow() == null || d.getWindow().getDecorView() != root) continue;
      boolean bottom = (d.getWindow().getAttributes().gravity & android.view.Gravity.VERTICAL_GRAVITY_MASK) == android.view.Gravity.BOTTOM;
      what = bottom || root.findViewById(com.google.android.material.R.id.design_bottom_sheet) != null ? "a sheet" : "a dialog";
      texts.add(dialogName(d, current()));
    }
    collectTexts(root, texts);
    return what + " (" + String.join(", ", texts.subList(0, Math.min(4, texts.size()))) + ")";
  }

  /** The dialog fragment that shows [d] in [activity], or the dialog's own class. */
  private static String dialogName(Dialog d, Activity activity) {
    List<androidx.fragment.app.Fragment> fragments = new ArrayList<>();
    if (activity instanceof androidx.fragment.app.FragmentActivity) fragments.addAll(((androidx.fragment.app.FragmentActivity) activity).getSupportFragmentManager().getFragments());
    for (int i = 0; i < fragments.size(); i++) {
      androidx.fragment.app.Fragment f = fragments.get(i);
      if (f instanceof androidx.fragment.app.DialogFragment && ((androidx.fragment.app.DialogFragment) f).getDialog() == d) return f.getClass().getSimpleName();
      if (f.isAdded()) fragments.addAll(f.getChildFragmentManager().getFragments());
    }
    return d.getClass().getSimpleName();
  }

  /** The view [target] names that is on the screen, where a finger can [act] it (tap, press, type, pull). */
  private View touchable(String act, String target) {
    View v = shown(act, target);
    // A finger cannot touch a view that has no size on the screen or no part on it.
    if (v.getWidth() <= 0 || v.getHeight() <= 0) throw new IllegalStateException("cannot " + act + " " + target + ": it is " + v.getWidth() + "x" + v.getHeight() + " px on the screen");
    int[] at = new int[2];
    v.getLocationOnScreen(at);
    if (!v.getGlobalVisibleRect(new android.graphics.Rect())) throw new IllegalStateException("cannot " + act + " " + target + ": no part of it is on the screen (it lies at " + at[0] + "," + at[1] + "; swipe to it first)");
    // nor one that a window in front lies over, though the touches around that window reach it
    View over = over(v);
    if (over != null) throw new IllegalStateException("cannot " + act + " " + target + ": " + what(over) + " lies over it");
    return v;
  }

  public AppDriver tap(String target) {
    View v = touchable("tap", target);
    while (!v.isClickable() && v.getParent() instanceof View) {
      // A row of a list (a popup menu's, say) is tapped through its list, as a phone's touch does.
      if (v.getParent() instanceof android.widget.AdapterView) {
        android.widget.AdapterView<?> list = (android.widget.AdapterView<?>) v.getParent();
        int position = list.getPositionForView(v);
        list.performItemClick(v, position, list.getItemIdAtPosition(position));
        return settle();
      }
      v = (View) v.getParent();
    }
    // nor click one that is disabled
    if (!v.isEnabled()) throw new IllegalStateException("cannot tap " + target + ": " + (idName(v) == null ? v.getClass().getSimpleName() : idName(v)) + " is disabled");
    v.performClick();
    return settle();
  }

  /** Long-presses [target], or the nearest view around it that takes a long press. */
  public AppDriver press(String target) {
    View v = touchable("press", target);
    while (!v.isLongClickable() && v.getParent() instanceof View) v = (View) v.getParent();
    v.performLongClick();
    return settle();
  }

  /** The finger rests [millis] on [target] (real time, the app's clock along), then lifts: a press held, as on 按住说话. */
  public AppDriver hold(String target, long millis) {
    View v = touchable("press", target);
    int[] at = new int[2];
    v.getLocationInWindow(at);
    float x = at[0] + v.getWidth() / 2f, y = at[1] + v.getHeight() / 2f;
    long down = android.os.SystemClock.uptimeMillis();
    v.getRootView().dispatchTouchEvent(android.view.MotionEvent.obtain(down, down, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
    pass(millis);
    v.getRootView().dispatchTouchEvent(android.view.MotionEvent.obtain(down, android.os.SystemClock.uptimeMillis(), android.view.MotionEvent.ACTION_UP, x, y, 0));
    return settle();
  }

  /** As much real time as the app's clock, so that the stand-in's answers arrive meanwhile. */
  private void pass(long millis) {
    for (long left = millis; left > 0; left -= 50) {
      try { Thread.sleep(50); } catch (InterruptedException e) { throw new IllegalStateException(e); }
      waitFor(50);
    }
  }

  /** [me] becomes the user signed in now, by -Dstart.user or through the app's sign-in (after a sign-out, the one last signed in). */
  private void signedIn() {
    String signedIn = com.quavano.module.manager.WygUserManager.getInstance().getImUserId();
    if (!signedIn.isEmpty()) me = signedIn;
  }

  /**
   * The user of [phone] (made at the stand-in on first use) sends [text] to the signed-in user in their one-to-one chat;
   * "file:&lt;path&gt;" sends that file (uploaded to the stand-in's storage) as a file message.
   */
  public AppDriver messageFrom(String phone, String text) {
    String other = userId(phone);
    signedIn();
    com.google.gson.JsonObject message = new com.google.gson.JsonObject();
    message.addProperty("content", text);
    synchronized (server().getStore()) {
      if (text.startsWith("file:")) {
        File file = new File(text.substring(5));
        String type = java.net.URLConnection.guessContentTypeFromName(file.getName());
        try {
          byte[] bytes = java.nio.file.Files.readAllBytes(file.toPath());
          message.addProperty("content", standin.server.FileRoutesKt.keepFile(server(), file.getName(), type == null ? "application/octet-stream" : type, bytes).get("id").getAsString());
        } catch (java.io.IOException e) {
          throw new IllegalArgumentException("cannot read " + file, e);
        }
        message.addProperty("contentType", "FILE");
      }
      standin.server.ChatRoutesKt.postMessage(server(), other, privateChat(me, other), message);
    }
    return settle();
  }

  /**
   * [id] names an EditText, or one of the app's input widgets that holds an EditText (the first one in it). The text
   * there is cleared and [text] entered as a keyboard does, one character after another, the main thread running
   * after each edit (so a TextWatcher sees each one) and, as a person's keys come far apart next to the stand-in's
   * answers, until the requests the edit started are answered.
   */
  public AppDriver type(String id, String text) {
    EditText field = (EditText) editText(touchable("type", id));
    // nor type into one that is disabled (greyed)
    if (!field.isEnabled()) throw new IllegalStateException("cannot type into " + id + ": " + (idName(field) == null ? field.getClass().getSimpleName() : idName(field)) + " is disabled");
    field.getText().clear();
    answered();
    text.codePoints().forEach(c -> { field.append(new String(Character.toChars(c))); answered(); });
    return this;
  }

  /**
   * The keyboard's action key (搜索, 完成, 下一项, ...) pressed while the field [id] names has the keyboard, as the keyboard
   * presses it: the field's editor action, or a new line in a field of several lines; then waits as [type] does.
   */
  public AppDriver imeAction(String id) {
    EditText field = (EditText) editText(touchable("type", id));
    if (!field.isEnabled()) throw new IllegalStateException("cannot type into " + id + ": " + (idName(field) == null ? field.getClass().getSimpleName() : idName(field)) + " is disabled");
    android.view.inputmethod.EditorInfo info = new android.view.inputmethod.EditorInfo();
    android.view.inputmethod.InputConnection input = field.onCreateInputConnection(info);
    if ((info.imeOptions & android.view.inputmethod.EditorInfo.IME_FLAG_NO_ENTER_ACTION) != 0) input.commitText("\n", 1);
    else input.performEditorAction(info.actionLabel != null ? info.actionId : info.imeOptions & android.view.inputmethod.EditorInfo.IME_MASK_ACTION);
    answered();
    return this;
  }

  /** Settles until the app's gateway client (NetServiceCreator's, one for every service) has no call running. */
  private void answered() {
    try {
      Field client = com.quavano.module.net.retrofit.NetServiceCreator.class.getDeclaredField("okHttpClient$delegate");
      client.setAccessible(true);
      kotlin.Lazy<?> lazy = (kotlin.Lazy<?>) client.get(com.quavano.module.net.retrofit.NetServiceCreator.INSTANCE);
      if (!lazy.isInitialized()) { settle(); return; }
      okhttp3.Dispatcher calls = ((okhttp3.OkHttpClient) lazy.getValue()).dispatcher();
      int[] quiet = {0}; // twice in a row, so an answer's hop from the IO threads to the main thread is seen
      until(() -> (calls.runningCallsCount() == 0 ? ++quiet[0] : (quiet[0] = 0)) >= 2 ? this : null);
    } catch (ReflectiveOperationException | InterruptedException e) {
      throw new IllegalStateException(e);
    }
  }

  private static View editText(View v) {
    if (v instanceof EditText || !(v instanceof ViewGroup)) return v;
    for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
      View found = editText(((ViewGroup) v).getChildAt(i));
      if (found instanceof EditText) return found;
    }
    return v;
  }

  /**
   * The back key, pressed and let go as on a phone: it goes to the window in front that takes keys (a dialog's, a sheet's,
   * a focusable popup's), else the activity's, through its key handling (onKeyDown, onKeyUp, then onBackPressed).
   */
  public AppDriver back() {
    View focused = null;
    for (View root : windows()) if (focused == null && params(root) != null && (flags(root) & android.view.WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE) == 0) focused = root.getRootView();
    if (focused == null || focused == current().getWindow().getDecorView()) {
      focused = current().getWindow().getDecorView();
      // A phone's WebView keeps the page it loaded in its history; Robolectric's keeps nothing unless told.
      for (View root : windows()) loadedPagesInHistory(root);
    }
    long now = android.os.SystemClock.uptimeMillis();
    focused.dispatchKeyEvent(new android.view.KeyEvent(now, now, android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK, 0));
    focused.dispatchKeyEvent(new android.view.KeyEvent(now, now, android.view.KeyEvent.ACTION_UP, android.view.KeyEvent.KEYCODE_BACK, 0));
    return settle();
  }

  private static void loadedPagesInHistory(View v) {
    if (v instanceof WebView) {
      WebView web = (WebView) v;
      String url = web.getUrl();
      android.webkit.WebHistoryItem item = web.copyBackForwardList().getCurrentItem();
      if (url != null && (item == null || !url.equals(item.getUrl()))) shadowOf(web).pushEntryToHistory(url);
    } else if (v instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) loadedPagesInHistory(((ViewGroup) v).getChildAt(i));
    }
  }

  /**
   * Puts at the backend stand-in what other users and the company's office left there before the start: a JSON object
   * {"kind": [record, ...]}, where "@phone" stands for that phone's user id, a record's own "id" is kept, and a "user"
   * record is merged into the user of its "phone".
   */
  public static void holdRecords(String json) {
    java.util.regex.Matcher phones = java.util.regex.Pattern.compile("\"@(\\d+)\"").matcher(json);
    com.google.gson.JsonObject kinds = com.google.gson.JsonParser.parseString(phones.replaceAll(m -> "\"" + userId(m.group(1)) + "\"")).getAsJsonObject();
    standin.server.Store store = server().getStore();
    synchronized (store) {
      for (String kind : kinds.keySet()) {
        for (com.google.gson.JsonElement e : kinds.getAsJsonArray(kind)) {
          com.google.gson.JsonObject r = e.getAsJsonObject();
          if (kind.equals("user")) {
            com.google.gson.JsonObject user = store.userFor(r.get("phone").getAsString()).getFirst();
            for (String k : r.keySet()) user.add(k, r.get(k));
          } else {
            com.google.gson.JsonElement id = r.get("id");
            store.add(kind, r, null);
            if (id != null) r.add("id", id);
            // a member has the chat in their chat list, as joining it at the stand-in gives
            if (kind.equals("member")) standin.server.ChatRoutesKt.showRow(server(), r.get("imGroupId").getAsString(), r.get("imUserId").getAsString());
          }
        }
      }
    }
  }

  /**
   * In the picture picker in front, the user picks the image file [path] from the album (the picker's grid cannot lay out here);
   * as a phone's album does, the picked picture carries its width and height, and its file's path as its real path.
   */
  public AppDriver pick(String path) {
    com.luck.picture.lib.entity.LocalMedia media = com.luck.picture.lib.entity.LocalMedia.generateLocalMedia(path, java.net.URLConnection.guessContentTypeFromName(path));
    media.setRealPath(path);
    android.graphics.BitmapFactory.Options size = new android.graphics.BitmapFactory.Options();
    size.inJustDecodeBounds = true;
    android.graphics.BitmapFactory.decodeFile(path, size);
    media.setWidth(Math.max(size.outWidth, 0));
    media.setHeight(Math.max(size.outHeight, 0));
    com.luck.picture.lib.config.SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(new ArrayList<>(List.of(media)));
    if (current().getClass().getName().startsWith("com.luck.picture.lib.")) current().finish();
    return settle();
  }

  /** In the system's document picker that the screen in front opened, the user chooses the file [path]. */
  @SuppressWarnings("unchecked")
  public AppDriver choose(String path) {
    try {
      Field field = ShadowInstrumentation.class.getDeclaredField("startedActivitiesForResults");
      field.setAccessible(true);
      List<org.robolectric.shadows.ShadowActivity.IntentForResult> list = (List<org.robolectric.shadows.ShadowActivity.IntentForResult>) field.get(Shadow.extract(ShadowInstrumentation.getInstrumentation()));
      for (int i = list.size() - 1; i >= 0; i--) {
        Intent asked = list.get(i).intent;
        if (!Intent.ACTION_OPEN_DOCUMENT.equals(asked.getAction()) && !Intent.ACTION_GET_CONTENT.equals(asked.getAction())) continue;
        list.remove(i);
        shadowOf(current()).receiveResult(asked, Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(new java.io.File(path))));
        return settle();
      }
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException(e);
    }
    throw new IllegalStateException("no document picker is open");
  }

  /**
   * Swipes the page or list that holds [target] until it is wholly in view, as a finger would (a list lays out its
   * rows only as they come into view: until the target is laid out, the first view that scrolls further is swiped up);
   * fails when no swipe brings it there.
   */
  public AppDriver swipe(String target) {
    View v = null;
    for (int i = 0, waited = 0; v == null; ) {
      try {
        v = reach("swipe to", target);
      } catch (IllegalArgumentException notYet) {
        View list = null;
        for (View root : reachable()) if (list == null) list = scrollsDown(root);
        // at its end, a list that pages asks for its next page: the user waits a moment for it to come
        if (list == null && waited < 3000) {
          pass(200);
          waited += 200;
          continue;
        }
        if (list == null || i++ == 30) throw notYet;
        waited = 0;
        list.scrollBy(0, list.getHeight() / 2);
        settle();
      }
    }
    // A horizontal pager (the picture viewer's) turns its page: swiped on itself, to its next page; for a view on a page
    // beside the one shown, toward that page until the view shows.
    if (pager(v)) {
      if (!turn(v, 1)) throw new IllegalStateException("no swipe turns " + target + " further: its last page shows");
      return this;
    }
    View pager = v;
    while (!pager(pager) && pager.getParent() instanceof View) pager = (View) pager.getParent();
    for (int i = 0; pager(pager) && side(v, pager) != 0 && i < 30; i++) if (!turn(pager, side(v, pager))) break;
    v.requestRectangleOnScreen(new android.graphics.Rect(0, 0, v.getWidth(), v.getHeight()), true);
    settle();
    android.graphics.Rect shown = new android.graphics.Rect();
    if (!v.getGlobalVisibleRect(shown) || shown.height() < v.getHeight()) throw new IllegalStateException("no swipe brings " + target + " into view");
    return this;
  }

  private static boolean pager(View v) {
    return v instanceof androidx.viewpager.widget.ViewPager || v instanceof androidx.viewpager2.widget.ViewPager2;
  }

  /** Where [v] lies beside the pager [pager]: 1 on a page after the one shown, -1 on one before, 0 in view. */
  private static int side(View v, View pager) {
    int[] at = new int[2], p = new int[2];
    v.getLocationOnScreen(at);
    pager.getLocationOnScreen(p);
    int middle = at[0] + v.getWidth() / 2;
    return middle >= p[0] + pager.getWidth() ? 1 : middle < p[0] ? -1 : 0;
  }

  /**
   * The finger drags across the pager [pager] from right to left ([towards] 1, to its next page) or from left to right
   * (-1, to the one before) and lets go, and the page settles; true when its page turned.
   */
  private boolean turn(View pager, int towards) {
    int before = pager instanceof androidx.viewpager.widget.ViewPager ? ((androidx.viewpager.widget.ViewPager) pager).getCurrentItem() : ((androidx.viewpager2.widget.ViewPager2) pager).getCurrentItem();
    int[] at = new int[2];
    pager.getLocationInWindow(at);
    float from = at[0] + pager.getWidth() * (towards > 0 ? 0.8f : 0.2f), distance = -towards * pager.getWidth() * 0.6f, y = at[1] + pager.getHeight() / 2f;
    View root = pager.getRootView();
    long down = android.os.SystemClock.uptimeMillis();
    root.dispatchTouchEvent(android.view.MotionEvent.obtain(down, down, android.view.MotionEvent.ACTION_DOWN, from, y, 0));
    for (int i = 1; i <= 10; i++) {
      root.dispatchTouchEvent(android.view.MotionEvent.obtain(down, down + 16L * i, android.view.MotionEvent.ACTION_MOVE, from + distance * i / 10, y, 0));
    }
    root.dispatchTouchEvent(android.view.MotionEvent.obtain(down, down + 176L, android.view.MotionEvent.ACTION_UP, from + distance, y, 0));
    waitFor(600);
    int after = pager instanceof androidx.viewpager.widget.ViewPager ? ((androidx.viewpager.widget.ViewPager) pager).getCurrentItem() : ((androidx.viewpager2.widget.ViewPager2) pager).getCurrentItem();
    return after != before;
  }

  /**
   * The finger pulls down on [target] (a refresh layout or its list): it touches near its top, drags a third of the
   * screen down and lets go, as a user pulls a list to refresh it. A refresh or load-more that runs (from the list's
   * first load or a reload the app asked for) is waited for first, as a user waits for its spinner to go: a pull
   * meanwhile would do nothing.
   */
  public AppDriver pull(String target) throws InterruptedException {
    View v = touchable("pull", target);
    View layout = v;
    while (!(layout instanceof com.drake.brv.PageRefreshLayout) && layout.getParent() instanceof View) layout = (View) layout.getParent();
    com.drake.brv.PageRefreshLayout refresh = layout instanceof com.drake.brv.PageRefreshLayout ? (com.drake.brv.PageRefreshLayout) layout : null;
    waitUntil(() -> refresh == null || !refresh.isRefreshing() && !refresh.isLoading());
    int[] at = new int[2];
    v.getLocationInWindow(at);
    float x = at[0] + v.getWidth() / 2f, y = at[1] + Math.min(v.getHeight() / 2f, 20 * v.getResources().getDisplayMetrics().density);
    float distance = v.getResources().getDisplayMetrics().heightPixels / 3f;
    View root = v.getRootView();
    long down = android.os.SystemClock.uptimeMillis();
    root.dispatchTouchEvent(android.view.MotionEvent.obtain(down, down, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
    for (int i = 1; i <= 10; i++) {
      root.dispatchTouchEvent(android.view.MotionEvent.obtain(down, down + 16L * i, android.view.MotionEvent.ACTION_MOVE, x, y + distance * i / 10, 0));
    }
    root.dispatchTouchEvent(android.view.MotionEvent.obtain(down, down + 176L, android.view.MotionEvent.ACTION_UP, x, y + distance, 0));
    return settle();
  }

  /** The view [target] names that is on the screen (a pager keeps its pages beside the one shown). */
  private View shown(String act, String target) {
    View first = reach(act, target);
    if (first.getGlobalVisibleRect(new android.graphics.Rect()) || target.indexOf('/') > 0 || NTH.matcher(target).matches()) return first;
    List<View> all = new ArrayList<>();
    for (View root : reachable()) collect(root, target, all);
    for (View v : all) if (v.getGlobalVisibleRect(new android.graphics.Rect())) return v;
    return first;
  }

  private void collect(View v, String target, List<View> out) {
    if (v.getVisibility() != View.VISIBLE) return;
    if (find(v, target) == v) out.add(v);
    if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), target, out);
  }

  private static View scrollsDown(View v) {
    // a view with no height (as a collapsed field) is no page a finger can swipe
    if (v.getVisibility() != View.VISIBLE || v.getHeight() == 0) return null;
    if (v.canScrollVertically(1)) return v;
    if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
      View r = scrollsDown(((ViewGroup) v).getChildAt(i));
      if (r != null) return r;
    }
    return null;
  }

  /**
   * Steps separated by ';': tap:&lt;id&gt;, tap:&lt;id&gt;/&lt;id&gt;, tap:text:&lt;text&gt;, press:&lt;id or text:...&gt; (long press), press:&lt;id or text:...&gt;=&lt;ms&gt; (the finger held that long, then lifted), from:&lt;phone&gt;=&lt;text or file:path&gt; (that user sends me text or a file), type:&lt;id&gt;=&lt;text&gt;, ime:&lt;id&gt; (the keyboard's action key on that field), back, allow, home (to the phone's home screen), call:&lt;phone&gt; (that user rings me), wait:&lt;ms&gt;, pick:&lt;image file&gt; (in the album picker), doc:&lt;file&gt; (in the document picker), swipe:&lt;id or text:...&gt; (until it is in view), pull:&lt;id or text:...&gt; (the finger pulls it down, as to refresh a list).
   */
  public AppDriver steps(String steps) {
    for (String s : steps.split(";")) {
      s = s.trim();
      if (s.isEmpty()) continue;
      if (s.equals("back")) back();
      else if (s.startsWith("ime:")) imeAction(s.substring(4));
      else if (s.equals("allow")) allow();
      else if (s.equals("home")) home();
      else if (s.startsWith("call:")) {
        try { callFrom(s.substring(5)); } catch (InterruptedException e) { throw new IllegalStateException(e); }
      }
      else if (s.startsWith("tap:")) tap(s.substring(4));
      else if (s.matches("press:.+=\\d+")) hold(s.substring(6, s.lastIndexOf('=')), Long.parseLong(s.substring(s.lastIndexOf('=') + 1)));
      else if (s.startsWith("press:")) press(s.substring(6));
      else if (s.startsWith("from:")) messageFrom(s.substring(5, s.indexOf('=')), s.substring(s.indexOf('=') + 1));
      else if (s.startsWith("type:")) type(s.substring(5, s.indexOf('=')), s.substring(s.indexOf('=') + 1));
      else if (s.startsWith("pick:")) pick(s.substring(5));
      else if (s.startsWith("doc:")) choose(s.substring(4));
      else if (s.startsWith("code:")) {
        try { enterSmsCode(s.substring(5)); } catch (InterruptedException e) { throw new IllegalStateException(e); }
      }
      else if (s.startsWith("swipe:")) swipe(s.substring(6));
      else if (s.startsWith("pull:")) {
        try { pull(s.substring(5)); } catch (InterruptedException e) { throw new IllegalStateException(e); }
      }
      else if (s.startsWith("wait:")) pass(Long.parseLong(s.substring(5)));
      else throw new IllegalArgumentException("unknown step " + s);
    }
    return this;
  }

  /** Every text shown, front window first. */
  public List<String> texts() {
    List<String> out = new ArrayList<>();
    for (View root : windows()) collectTexts(root, out);
    return out;
  }

  private static void collectTexts(View v, List<String> out) {
    if (v.getVisibility() != View.VISIBLE) return;
    if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString());
    if (v instanceof ViewGroup) {
      ViewGroup g = (ViewGroup) v;
      for (int i = 0; i < g.getChildCount(); i++) collectTexts(g.getChildAt(i), out);
    }
  }

  /** Draws the activity in front and the dialogs over it (centred, on a dimmed screen) into a PNG. */
  public File screenshot(File file) throws Exception {
    int w = app.getResources().getDisplayMetrics().widthPixels;
    int h = app.getResources().getDisplayMetrics().heightPixels;
    Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
    Canvas canvas = new Canvas(bitmap);
    canvas.drawColor(Color.WHITE);
    List<View> windows = windows();
    for (int i = windows.size() - 1; i >= 0; i--) {
      View root = windows.get(i);
      boolean dialog = i < windows.size() - 1;
      boolean overlay = params(root) != null && params(root).type == android.view.WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
      if (dialog && !overlay) canvas.drawColor(0x66000000);
      if (root.getWidth() == 0 || root.getHeight() == 0) {
        int mode = dialog ? View.MeasureSpec.AT_MOST : View.MeasureSpec.EXACTLY;
        root.measure(View.MeasureSpec.makeMeasureSpec(w, mode), View.MeasureSpec.makeMeasureSpec(h, mode));
        root.layout(0, 0, root.getMeasuredWidth(), root.getMeasuredHeight());
      }
      int save = canvas.save();
      // a window over other apps is drawn where it lies (a finger finds it there), with no dimming; a dialog, centred
      int[] at = {(w - root.getWidth()) / 2, dialog ? (h - root.getHeight()) / 2 : 0};
      if (overlay) root.getLocationOnScreen(at);
      canvas.translate(at[0], at[1]);
      root.draw(canvas);
      canvas.restoreToCount(save);
    }
    File out = file.getAbsoluteFile();
    out.getParentFile().mkdirs();
    try (OutputStream os = new FileOutputStream(out)) {
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
    }
    return out;
  }
}
