// Host launcher (stand-in for a phone): boots the app through its manifest (Application, launcher
// Activity), prints each screen it reaches (view tree with ids and texts, the dialogs and popups
// over it, toasts and notifications) and writes a PNG of it, and takes the user's actions from
// standard input, one a line (README.md, "Start", lists them). It does the phone's part and nothing
// more: the clock, touches and keys, runtime permissions (the user taps Allow), the camera
// (ShadowPhoneCamera) and its video recorder (ShadowPhoneRecorder), camera frames as JPEG
// (ShadowPhoneYuvImage), the media store and contacts (PhoneContents), the media player (PhoneMedia)
// and retriever (ShadowPhoneRetriever), surfaces, home and return, and the app's data kept in
// target/phone between starts. The OCR server stand-in runs beside it. Named so that surefire does
// not run it as a test.
package host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.ActivityThread;
import android.app.Application;
import android.app.Dialog;
import android.app.Instrumentation;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.QueuedWork;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.InputDevice;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;
import android.view.inputmethod.EditorInfo;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.ShadowView;
import org.robolectric.util.ReflectionHelpers;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Deque;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import host.ocr.OcrServer;
import host.shadows.ShadowImagesMedia;
import host.shadows.ShadowPhoneCamera;
import host.shadows.ShadowPhoneClock;
import host.shadows.ShadowPhoneRecorder;
import host.shadows.ShadowPhoneRetriever;
import host.shadows.ShadowPhoneYuvImage;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
// the app's data is put in place before the Application starts
@LazyApplication(LazyApplication.LazyLoad.ON)
// app.ocr instrumented as in CardOcrScreensTest: its native library loads are the phone's
// a phone's screen (Robolectric's default is 320x470 dp)
@Config(qualifiers = "w360dp-h640dp", instrumentedPackages = {"app.ocr"}, shadows = {ShadowImagesMedia.class, ShadowPhoneCamera.class,
        ShadowPhoneRecorder.class, ShadowPhoneRetriever.class, ShadowPhoneYuvImage.class, ShadowPhoneClock.class})
public class ShowApp {
    /** The phone: the app's data dir between starts (app/), its pictures and contacts. */
    private static final File PHONE = new File(System.getProperty("bzin.phone", "target/phone"));
    /** How much the clock moves at a time while time passes. */
    private static final long TICK = 50;

    private final Deque<ActivityController<? extends Activity>> screens = new ArrayDeque<>();
    /** Permission requests answered, notifications printed (by identity). */
    private final Set<Object> seen = Collections.newSetFromMap(new IdentityHashMap<>());
    private final Set<SurfaceHolder> surfaces = Collections.newSetFromMap(new IdentityHashMap<>());
    private Application app;
    private PhoneContents contents;
    private boolean cameraScene;
    private int toasts;
    private int shots;
    private Bitmap display;
    /** The screen the home key stopped. */
    private ActivityController<? extends Activity> away;

    @Test
    public void run() throws Exception {
        // the app's data dir and its folder on the phone's storage, as Robolectric names them
        String[][] kept = {{com.elnovio.bzin.R.class.getPackage().getName() + "-dataDir", "app"}, {"external-files", "storage"}};
        if (new File(PHONE, "app").isDirectory()) {
            System.out.println("the phone keeps the app's data of the last start (" + PHONE + ")");
        }
        for (String[] k : kept) {
            copy(new File(PHONE, k[1]), RuntimeEnvironment.getTempDirectory().createIfNotExists(k[0]).toFile());
        }
        app = RuntimeEnvironment.getApplication();
        try {
            start();
            BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
            String line;
            while ((line = in.readLine()) != null && !line.trim().equals("quit")) {
                line = line.trim();
                if (line.isEmpty() || line.startsWith("#")) continue;
                System.out.println("> " + line);
                try {
                    act(line);
                } catch (Exception e) {
                    System.out.println("action failed: " + e);
                }
                settle();
                show();
            }
        } finally {
            if (contents != null) contents.shutdown();
            QueuedWork.waitToFinish();
            for (String[] k : kept) {
                delete(new File(PHONE, k[1]));
                copy(RuntimeEnvironment.getTempDirectory().createIfNotExists(k[0]).toFile(), new File(PHONE, k[1]));
            }
        }
    }

    private void start() {
        // view animations run as the display draws them (Robolectric's own runner never tells the view they ended)
        ShadowView.setUseRealViewAnimations(true);
        try {
            OcrServer.start();
        } catch (IOException e) {
            System.out.println("OCR server: cannot listen on 127.0.0.1:" + OcrServer.PORT + ": " + e);
        }
        ShadowPhoneCamera.install();
        PhoneMedia.install();
        contents = PhoneContents.install(PHONE);
        appProcess(ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND);
        System.out.println("application " + app.getClass().getName());
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        System.out.println("launching " + launch.getComponent().flattenToShortString());
        open(launch);
        settle();
        show();
    }

    private static final Pattern NUMBERED = Pattern.compile("(\\S+)\\s+(\\d{1,4})(?:\\s+(.*))?");

    private void act(String line) throws Exception {
        String[] w = line.split("\\s+");
        String rest = line.substring(w[0].length()).trim();
        Matcher m = NUMBERED.matcher(rest);
        boolean numbered = m.matches();
        int n = numbered ? Integer.parseInt(m.group(2)) : 1;
        View v;
        switch (w[0]) {
            case "click":
            case "longclick":
                v = find(w[1], n);
                if (!v.isEnabled()) {
                    System.out.println(describe(v) + " is not enabled");
                } else if (w[0].equals("click")) {
                    System.out.println((v.performClick() ? "clicked " : "clicked (nothing listens) ") + describe(v));
                } else {
                    System.out.println((v.performLongClick() ? "long-clicked " : "long-clicked (nothing listens) ") + describe(v));
                }
                break;
            case "type":
                // type ID TEXT, or type ID N TEXT (a number then more: the Nth field)
                boolean nth = numbered && m.group(3) != null;
                String text = nth ? m.group(3) : rest.substring(w[1].length()).trim();
                EditText e = (EditText) find(w[1], nth ? Integer.parseInt(m.group(2)) : 1);
                e.requestFocus();
                e.setText(text);
                e.setSelection(e.length());
                System.out.println("typed \"" + text + "\" into " + describe(e));
                break;
            case "back": back(); break;
            case "pick": pick(new File(w[1])); break;
            case "wait": waitFor(Long.parseLong(w[1])); break;
            case "row":
            case "longrow": row(list(find(w[1], 1)), Integer.parseInt(w[2]), w[0].equals("longrow")); break;
            case "tap": tap(rest); break;
            case "touch":
                v = find(w[1], 1);
                float fx = w.length > 3 ? Float.parseFloat(w[2]) : 0.5f, fy = w.length > 3 ? Float.parseFloat(w[3]) : 0.5f;
                press(v, fx, fy, 0);
                System.out.println("touched " + describe(v) + " at " + fx + "," + fy);
                break;
            case "hold":
                v = find(w[1], 1);
                System.out.println("holding " + describe(v) + " for " + w[2] + " ms");
                press(v, 0.5f, 0.5f, Long.parseLong(w[2]));
                System.out.println("released " + describe(v));
                break;
            case "scroll": scroll(scrollable(find(w[1], 1))); break;
            case "enter":
                TextView t = (TextView) find(w[1], 1);
                int code = w.length > 2 ? Integer.parseInt(w[2]) : t.getImeOptions() & EditorInfo.IME_MASK_ACTION;
                t.onEditorAction(code == 0 ? EditorInfo.IME_ACTION_DONE : code);
                System.out.println("pressed the keyboard's action key (" + (code == 0 ? EditorInfo.IME_ACTION_DONE : code) + ") on " + describe(t));
                break;
            case "refresh":
                v = find(w[1], 1);
                drag(v, 0.1f, 0.9f);
                System.out.println("pulled " + describe(v) + " down");
                break;
            case "camera":
                camera(w.length > 1 ? new File(w[1]) : null, w.length > 3 ? Float.parseFloat(w[2]) : 0.5f,
                        w.length > 3 ? Float.parseFloat(w[3]) : 0.5f, w.length > 4 ? Float.parseFloat(w[4]) : 0.7f);
                break;
            case "photo":
                System.out.println("the phone's pictures hold " + w[1] + " as " + contents.addPhoto(new File(w[1])));
                break;
            case "contact":
                String name = rest.substring(0, rest.lastIndexOf(' ')).trim();
                System.out.println("the phone's contacts hold " + name + " " + w[w.length - 1] + " as "
                        + contents.addContact(name, w[w.length - 1]));
                break;
            case "background": home(); break;
            case "foreground": comeBack(); break;
            case "elsewhere": elsewhere(); break;
            default: System.out.println("unknown action " + w[0]);
        }
    }

    private Activity top() {
        return screens.isEmpty() ? null : screens.peek().get();
    }

    private void open(Intent intent) {
        Class<? extends Activity> cls;
        try {
            cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            System.out.println("no such screen in the build: " + intent.getComponent().getClassName());
            return;
        }
        System.out.println("opening " + cls.getName());
        ActivityController<? extends Activity> c = Robolectric.buildActivity(cls, intent);
        if (!screens.isEmpty()) screens.peek().pause().stop();
        screens.push(c);
        c.setup();
    }

    /** Runs what is due on the main thread and follows what the app did (screens, requests, surfaces...). */
    private void settle() {
        idle();
        boolean changed = true;
        while (changed) {
            changed = false;
            Activity a = top();
            if (a == null) return;
            allow(a);
            Intent next = shadowOf(a).getNextStartedActivity();
            if (next == null) next = shadowOf(app).getNextStartedActivity();
            if (next != null && next.getComponent() == null) {
                ResolveInfo r = app.getPackageManager().resolveActivity(next, 0);
                if (r != null && r.activityInfo.packageName.equals(app.getPackageName())) {
                    next.setClassName(app, r.activityInfo.name);
                }
            }
            if (next != null && next.getComponent() != null) {
                open(next);
                changed = true;
                continue;
            } else if (next != null && !PackageManager.ACTION_REQUEST_PERMISSIONS.equals(next.getAction())) {
                System.out.println("asked the phone for " + next.getAction() + (next.getData() != null ? " " + next.getData() : "")
                        + " (answer a picture request with: pick FILE)");
            }
            for (ActivityController<? extends Activity> c : screens) {
                if (c.get().isFinishing()) {
                    close(c);
                    changed = true;
                    break;
                }
            }
            idle();
        }
        surfaces();
        PhoneMedia.step();
        for (List<Toast> shown = shadowOf(app).getShownToasts(); toasts < shown.size(); toasts++) {
            System.out.println("toast \"" + toastText(shown.get(toasts)) + "\"");
        }
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        for (Notification n : shadowOf(nm).getAllNotifications()) {
            if (seen.add(n)) {
                System.out.println("notification \"" + n.extras.getCharSequence(Notification.EXTRA_TITLE) + "\": "
                        + n.extras.getCharSequence(Notification.EXTRA_TEXT));
            }
        }
    }

    /** The user taps Allow on each runtime permission request the screen made. */
    private void allow(Activity a) {
        ShadowActivity.PermissionsRequest r = shadowOf(a).getLastRequestedPermission();
        if (r == null || !seen.add(r)) return;
        shadowOf(app).grantPermissions(r.requestedPermissions);
        int[] granted = new int[r.requestedPermissions.length];
        java.util.Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
        System.out.println("permission asked and allowed: " + String.join(", ", r.requestedPermissions));
        takeAsked(i -> PackageManager.ACTION_REQUEST_PERMISSIONS.equals(i.getAction()));
        a.onRequestPermissionsResult(r.requestCode, r.requestedPermissions, granted);
    }

    /** Surfaces on show report themselves created (and sized); those gone report themselves destroyed. */
    private void surfaces() {
        Map<SurfaceHolder, View> shown = new IdentityHashMap<>();
        if (top() != null) {
            for (View root : windows()) {
                for (View v : visible(root)) {
                    if (v instanceof SurfaceView && v.isAttachedToWindow()) shown.put(((SurfaceView) v).getHolder(), v);
                }
            }
        }
        for (Map.Entry<SurfaceHolder, View> e : shown.entrySet()) {
            SurfaceHolder h = e.getKey();
            if (!surfaces.add(h)) continue;
            System.out.println("surface of " + describe((View) e.getValue().getParent()) + " created");
            for (SurfaceHolder.Callback cb : new ArrayList<>(((ShadowSurfaceView.FakeSurfaceHolder) h).getCallbacks())) {
                cb.surfaceCreated(h);
                cb.surfaceChanged(h, PixelFormat.RGBA_8888, e.getValue().getWidth(), e.getValue().getHeight());
            }
        }
        for (SurfaceHolder h : new ArrayList<>(surfaces)) {
            if (shown.containsKey(h)) continue;
            surfaces.remove(h);
            System.out.println("a surface went away");
            for (SurfaceHolder.Callback cb : new ArrayList<>(((ShadowSurfaceView.FakeSurfaceHolder) h).getCallbacks())) {
                cb.surfaceDestroyed(h);
            }
        }
    }

    private static String toastText(Toast t) {
        String text = ReflectionHelpers.getField(Shadow.extract(t), "text");
        if (text == null && t.getView() != null) {
            StringBuilder s = new StringBuilder();
            for (View v : visible(t.getView())) {
                if (v instanceof TextView) s.append(((TextView) v).getText());
            }
            text = s.toString();
        }
        return text;
    }

    /** A screen that finished goes; when it was on top, the one under it comes back with its result. */
    private void close(ActivityController<? extends Activity> done) {
        boolean wasTop = done == screens.peek();
        screens.remove(done);
        ShadowActivity finished = shadowOf(done.get());
        int code = finished.getResultCode();
        Intent data = finished.getResultIntent();
        (wasTop ? done.pause().stop() : done).destroy();
        System.out.println("closed " + done.get().getClass().getName());
        if (!wasTop) return;
        if (screens.isEmpty()) {
            System.out.println("the app closed its last screen");
            return;
        }
        Activity prev = top();
        ShadowActivity.IntentForResult asked = takeAsked(i -> i.filterEquals(done.get().getIntent()));
        screens.peek().restart().resume();
        if (asked != null) shadowOf(prev).receiveResult(asked.intent, code, data);
        idle();
    }

    /** Takes the latest request for a result that the app made (Robolectric's record of them) of that kind. */
    private static ShadowActivity.IntentForResult takeAsked(Predicate<Intent> which) {
        Instrumentation i = ((ActivityThread) RuntimeEnvironment.getActivityThread()).getInstrumentation();
        List<ShadowActivity.IntentForResult> asked = ReflectionHelpers.getField(Shadow.extract(i), "startedActivitiesForResults");
        for (int k = asked.size() - 1; k >= 0; k--) {
            if (which.test(asked.get(k).intent)) return asked.remove(k);
        }
        return null;
    }

    /** The back key, to the top-most window: a popup or dialog over the screen, else the screen. */
    private void back() {
        View root = windows().get(0);
        Dialog d = ShadowDialog.getLatestDialog();
        if (root == top().getWindow().getDecorView()) {
            top().onBackPressed();
        } else if (d != null && d.isShowing() && d.getWindow().getDecorView() == root) {
            d.onBackPressed();
        } else {
            root.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            root.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        }
        System.out.println("pressed back");
    }

    /** What a gallery or camera app would hand back to the screen that asked. */
    private void pick(File file) throws Exception {
        Activity a = top();
        ShadowActivity.IntentForResult asked = takeAsked(i -> i.getComponent() == null);
        if (asked == null) {
            System.out.println("no screen is waiting for a picture");
            return;
        }
        Intent data = new Intent();
        Uri out = asked.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        if (out != null && out.getPath() != null) {
            Files.copy(file.toPath(), new File(out.getPath()).toPath(), StandardCopyOption.REPLACE_EXISTING);
            data.setData(out);
        } else {
            data.setData(Uri.fromFile(file.getAbsoluteFile()));
        }
        shadowOf(a).receiveResult(asked.intent, Activity.RESULT_OK, data);
        System.out.println("handed " + file + " to " + a.getClass().getSimpleName());
    }

    /** Lets ms pass, in real time (replies from the servers) and on the main looper's clock. */
    private void waitFor(long ms) throws InterruptedException {
        for (long passed = 0; passed < ms; passed += TICK) {
            Thread.sleep(TICK);
            tick(Math.min(TICK, ms - passed));
        }
    }

    /** ms on the clock: what falls due runs; the display draws a frame, the camera hands one over. */
    private void tick(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(ms, TimeUnit.MILLISECONDS);
        if (top() != null) draw();
        if (cameraScene) ShadowPhoneCamera.frame();
        settle();
    }

    private void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The camera sees the picture in file (null: nothing in front of it): its middle at (x, y) of
     * the preview as the screen shows it, as wide as width of it (fractions; default 0.5 0.5 0.7).
     */
    private void camera(File file, float x, float y, float width) {
        Bitmap b = file == null ? null : BitmapFactory.decodeFile(file.getPath());
        if (file != null && b == null) throw new IllegalArgumentException("no picture in " + file);
        ShadowPhoneCamera.show(b, x, y, width);
        cameraScene = b != null;
        boolean shown = ShadowPhoneCamera.frame();
        System.out.println((b == null ? "the camera sees nothing held up" : "the camera sees " + file)
                + (shown ? "; the screen's preview got a frame" : "; no screen is previewing the camera"));
    }

    // ---------------------------------------------------------------- views and touches

    /** The windows over the top screen, top-most first (its popups, dialogs), then the screen's own. */
    private List<View> windows() {
        List<View> roots = WindowManagerGlobal.getInstance().getWindowViews();
        View screen = top().getWindow().getDecorView();
        List<View> shown = new ArrayList<>();
        // a screen's window lies under its dialogs and popups, even those added in its onCreate, before it
        for (int i = roots.size() - 1; i >= 0; i--) {
            View w = roots.get(i);
            if (w != screen && w.getVisibility() == View.VISIBLE && w.isAttachedToWindow() && activityOf(w.getContext()) == top()) shown.add(w);
        }
        shown.add(screen);
        return shown;
    }

    private static Activity activityOf(Context c) {
        while (c instanceof ContextWrapper && !(c instanceof Activity)) c = ((ContextWrapper) c).getBaseContext();
        return c instanceof Activity ? (Activity) c : null;
    }

    /** Where the phone puts a window on the screen: by its gravity and offsets (a dialog in the middle). */
    private static Rect frame(View w, View screen) {
        Rect r = new Rect(0, 0, screen.getWidth(), screen.getHeight());
        if (w == screen || !(w.getLayoutParams() instanceof WindowManager.LayoutParams)) return r;
        WindowManager.LayoutParams lp = (WindowManager.LayoutParams) w.getLayoutParams();
        Rect out = new Rect();
        Gravity.apply(lp.gravity == 0 ? Gravity.TOP | Gravity.START : lp.gravity, w.getWidth(), w.getHeight(), r, lp.x, lp.y, out);
        // as the window manager keeps a window on the display (a sheet offset by the screen's height rests on its bottom)
        Gravity.applyDisplay(lp.gravity, r, out);
        return out;
    }

    /** v and its descendants that show on the screen, in the order the tree is printed. */
    private static List<View> visible(View v) {
        List<View> all = new ArrayList<>();
        if (!onScreen(v)) return all;
        all.add(v);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) all.addAll(visible(g.getChildAt(i)));
        }
        return all;
    }

    /** The nth visible view with that id, in popups and dialogs first, then on the screen. */
    private View find(String idName, int n) {
        int id = app.getResources().getIdentifier(idName, "id", app.getPackageName());
        if (id == 0) throw new IllegalArgumentException("no id " + idName);
        int count = 0;
        for (View root : windows()) {
            for (View v : visible(root)) {
                if (v.getId() == id && ++count == n) return v;
            }
        }
        throw new IllegalArgumentException(count == 0 ? "no view " + idName + " on this screen"
                : "only " + count + " views " + idName + " on this screen");
    }

    /** v itself when it is a list (RecyclerView, ListView, GridView), else the first list inside it. */
    private static View list(View v) {
        for (View c : visible(v)) {
            if (c instanceof RecyclerView || c instanceof AbsListView) return c;
        }
        throw new IllegalArgumentException("no list in " + describe(v));
    }

    /** v itself when it scrolls (a list or a scroll view), else the first such view inside it. */
    private static View scrollable(View v) {
        for (View c : visible(v)) {
            if (c instanceof RecyclerView || c instanceof AbsListView || c instanceof ScrollView || c instanceof NestedScrollView) return c;
        }
        throw new IllegalArgumentException("nothing scrolls in " + describe(v));
    }

    /** Taps (or long-taps) the nth row of a list as laid out; a header row counts. */
    private void row(View list, int n, boolean longTap) {
        ViewGroup g = (ViewGroup) list;
        if (n < 1 || n > g.getChildCount()) throw new IllegalArgumentException(describe(list) + " shows " + g.getChildCount() + " rows");
        View row = g.getChildAt(n - 1);
        System.out.println((longTap ? "long-tapping" : "tapping") + " row " + n + " of " + describe(list) + ": " + describe(row));
        if (list instanceof AdapterView) {
            AdapterView<?> a = (AdapterView<?>) list;
            int pos = a.getFirstVisiblePosition() + n - 1;
            if (!longTap) {
                a.performItemClick(row, pos, a.getItemIdAtPosition(pos));
            } else if (a.getOnItemLongClickListener() != null) {
                a.getOnItemLongClickListener().onItemLongClick(a, row, pos, a.getItemIdAtPosition(pos));
            } else {
                row.performLongClick();
            }
        } else if (!longTap && row.hasOnClickListeners()) {
            row.performClick();
        } else if (longTap && row.isLongClickable()) {
            row.performLongClick();
        } else {
            press(row, 0.5f, 0.5f, longTap ? ViewConfiguration.getLongPressTimeout() + 100 : 0);
        }
    }

    /** Taps the first visible view showing text (exactly, else within its text) or its nearest clickable parent. */
    private void tap(String text) {
        View hit = null;
        for (int exact = 1; exact >= 0 && hit == null; exact--) {
            for (View root : windows()) {
                for (View v : visible(root)) {
                    if (hit == null && v instanceof TextView && (exact == 1 ? ((TextView) v).getText().toString().trim().equals(text)
                            : ((TextView) v).getText().toString().contains(text))) {
                        hit = v;
                    }
                }
                if (hit != null) break;
            }
        }
        if (hit == null) throw new IllegalArgumentException("nothing shows \"" + text + "\"");
        View target = hit;
        while (!target.isClickable() && target.getParent() instanceof View) target = (View) target.getParent();
        if (target.isClickable()) {
            target.performClick();
            System.out.println("tapped " + describe(hit) + (target != hit ? " (clicked " + describe(target) + ")" : ""));
        } else {
            press(hit, 0.5f, 0.5f, 0);
            System.out.println("tapped " + describe(hit));
        }
    }

    /** A finger down at (fx, fy) of v, held for ms on the clock (0: a tap), then up. */
    private void press(View v, float fx, float fy, long ms) {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        float x = at[0] + fx * v.getWidth(), y = at[1] + fy * v.getHeight();
        View root = v.getRootView();
        long down = SystemClock.uptimeMillis();
        touch(root, down, MotionEvent.ACTION_DOWN, x, y);
        try {
            if (ms > 0) waitFor(ms); else tick(TICK);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        touch(root, down, MotionEvent.ACTION_UP, x, y);
    }

    /** A finger drawn along v's middle from fy1 to fy2 of its height. */
    private void drag(View v, float fy1, float fy2) {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        float x = at[0] + v.getWidth() / 2f;
        View root = v.getRootView();
        long down = SystemClock.uptimeMillis();
        touch(root, down, MotionEvent.ACTION_DOWN, x, at[1] + fy1 * v.getHeight());
        for (int i = 1; i <= 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(16, TimeUnit.MILLISECONDS);
            touch(root, down, MotionEvent.ACTION_MOVE, x, at[1] + (fy1 + (fy2 - fy1) * i / 10) * v.getHeight());
        }
        touch(root, down, MotionEvent.ACTION_UP, x, at[1] + fy2 * v.getHeight());
        tick(500);
    }

    /** Drags the list up until it can go no further (a few drags at least once). */
    private void scroll(View list) {
        int drags = 0;
        do {
            drag(list, 0.8f, 0.2f);
            drags++;
        } while (list.canScrollVertically(1) && drags < 50);
        System.out.println("scrolled " + describe(list) + " to its end (" + drags + " drags)");
    }

    private static void touch(View root, long down, int action, float x, float y) {
        MotionEvent e = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y, 0);
        e.setSource(InputDevice.SOURCE_TOUCHSCREEN);
        root.dispatchTouchEvent(e);
        e.recycle();
    }

    // ---------------------------------------------------------------- home, return, another phone

    private void appProcess(int importance) {
        ActivityManager.RunningAppProcessInfo p = new ActivityManager.RunningAppProcessInfo(app.getPackageName(), android.os.Process.myPid(), null);
        p.importance = importance;
        ActivityManager am = (ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE);
        shadowOf(am).setProcesses(Collections.singletonList(p));
    }

    /** The home key: the screen stops and the app's process is in the background. */
    private void home() {
        away = screens.peek().pause().stop();
        appProcess(ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED);
        System.out.println("the home key: the app is in the background");
    }

    /** Back to the app: its process in the foreground, the screen it left shown again. */
    private void comeBack() {
        appProcess(ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND);
        if (away != null && away == screens.peek()) away.restart().resume();
        away = null;
        System.out.println("the app is in the foreground again");
    }

    /** Another phone logs in to the account logged in here (the backend kicks this one). */
    private void elsewhere() {
        Backend backend = Backend.get();
        JSONObject body = new JSONObject();
        boolean tourist;
        synchronized (backend.state()) {
            JSONObject u = AuthHandler.user(backend.state(), backend.session());
            if (u == null) throw new IllegalStateException("no account is logged in on this phone");
            tourist = u.optBoolean("tourist");
            BackendState.put(body, tourist ? "g" : "e", tourist ? u.optString("nick") : u.optString("phone"));
            BackendState.put(body, "w", u.optString("pwd"));
            BackendState.put(body, "d", "another-phone");
        }
        Backend.Connection other = backend.connect(new Backend.Transport() {
            @Override
            public void deliver(int mid, int cid, int err, byte[] id, byte[] body, int fiid, int tiid, long timestamp) {
            }

            @Override
            public void connectState(int state) {
            }
        });
        other.send(AuthHandler.MID_GA, tourist ? 0x03 : 0x01, 0, body.toString());
        System.out.println("another phone logs in as user " + backend.session());
    }

    // ---------------------------------------------------------------- printing

    private static String describe(View v) {
        StringBuilder s = new StringBuilder(v.getClass().getSimpleName());
        if (v.getId() != View.NO_ID && (v.getId() >>> 24) != 0) {
            try {
                s.append(" #").append(v.getResources().getResourceEntryName(v.getId()));
            } catch (RuntimeException ignored) {
                // an id made at run time
            }
        }
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            if (t != null && t.length() > 0) s.append(" \"").append(t).append('"');
            CharSequence hint = ((TextView) v).getHint();
            if ((t == null || t.length() == 0) && hint != null) s.append(" (").append(hint).append(')');
        }
        return s.toString();
    }

    private void show() {
        Activity a = top();
        if (a == null) return;
        System.out.println("screen " + a.getClass().getName());
        List<View> windows = windows();
        View root = a.getWindow().getDecorView();
        for (int i = windows.size() - 1; i >= 0; i--) {
            View w = windows.get(i);
            if (w != root) System.out.println(w.getClass().getSimpleName().contains("Popup") ? "popup" : "dialog");
            print(w, "  ");
        }
        try {
            Bitmap bitmap = draw();
            File dir = new File(System.getProperty("launch.shots", "target/screens"));
            dir.mkdirs();
            File png = new File(dir, String.format("%02d-%s.png", ++shots, a.getClass().getSimpleName()));
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("screenshot " + bitmap.getWidth() + "x" + bitmap.getHeight() + " -> " + png.getPath());
        } catch (Exception e) {
            System.out.println("no screenshot: " + e);
        }
    }

    /** The display: the top screen and the windows over it, drawn (scrolls and animations move as they draw). */
    private Bitmap draw() {
        View root = top().getWindow().getDecorView();
        int width = Math.max(root.getWidth(), 1), height = Math.max(root.getHeight(), 1);
        if (display == null || display.getWidth() != width || display.getHeight() != height) {
            display = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        }
        display.eraseColor(0);
        Canvas canvas = new Canvas(display);
        List<View> windows = windows();
        for (int i = windows.size() - 1; i >= 0; i--) {
            View w = windows.get(i);
            if (w.getLayoutParams() instanceof WindowManager.LayoutParams
                    && (((WindowManager.LayoutParams) w.getLayoutParams()).flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0) {
                canvas.drawColor((int) (((WindowManager.LayoutParams) w.getLayoutParams()).dimAmount * 255) << 24);
            }
            canvas.save();
            canvas.translate(frame(w, root).left, frame(w, root).top);
            // the frame's time, as the window's ViewRootImpl sets it: view animations go by it
            Object attachInfo = ReflectionHelpers.getField(w, "mAttachInfo");
            if (attachInfo != null) ReflectionHelpers.setField(attachInfo, "mDrawingTime", SystemClock.uptimeMillis());
            w.draw(canvas);
            canvas.restore();
        }
        return display;
    }

    /** Visible and not wholly outside its parents (a pager's other pages, rows scrolled away). */
    private static boolean onScreen(View v) {
        return v.getVisibility() == View.VISIBLE && (v.getWidth() == 0 || v.getHeight() == 0 || v.getGlobalVisibleRect(new Rect()));
    }

    private void print(View v, String indent) {
        if (!onScreen(v)) return;
        System.out.println(indent + describe(v));
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) print(g.getChildAt(i), indent + "  ");
        }
    }

    // ---------------------------------------------------------------- the phone's folder

    private static void copy(File from, File to) throws IOException {
        if (from.isDirectory()) {
            to.mkdirs();
            for (File f : from.listFiles()) copy(f, new File(to, f.getName()));
        } else if (from.isFile()) {
            Files.copy(from.toPath(), to.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
    }

    private static void delete(File f) {
        if (f.isDirectory()) {
            for (File c : f.listFiles()) delete(c);
        }
        f.delete();
    }
}
