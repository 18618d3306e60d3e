// Host launcher (stand-in for a phone): boots the app through its manifest (Application, launcher
// Activity), prints each screen it reaches (view tree with ids and texts) and writes a PNG of it, and
// takes the user's actions from standard input, one a line:
//   click ID | type ID TEXT | back | pick FILE | wait MS | quit
// It does the phone's part and nothing more. Named so that surefire does not run it as a test.
package host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.Deque;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShowApp {
    private final Deque<ActivityController<? extends Activity>> screens = new ArrayDeque<>();
    private int shots;

    @Test
    public void run() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("application " + app.getClass().getName());
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        System.out.println("launching " + launch.getComponent().flattenToShortString());
        open(launch);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        String line;
        while ((line = in.readLine()) != null) {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#")) continue;
            String[] part = line.split("\\s+", 3);
            System.out.println("> " + line);
            try {
                switch (part[0]) {
                    case "click": find(part[1]).performClick(); break;
                    case "type": ((EditText) find(part[1])).setText(part.length > 2 ? part[2] : ""); break;
                    case "back": back(); break;
                    case "pick": pick(new File(part[1])); break;
                    case "wait": waitFor(Long.parseLong(part[1])); break;
                    case "quit": return;
                    default: System.out.println("unknown action " + part[0]); continue;
                }
            } catch (RuntimeException e) {
                System.out.println("action failed: " + e);
            }
            settle();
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
        ActivityController<? extends Activity> c = Robolectric.buildActivity(cls, intent);
        if (!screens.isEmpty()) screens.peek().pause().stop();
        screens.push(c);
        c.setup();
        settle();
    }

    /** Runs what is due on the main thread, follows screens started or finished, then shows the top. */
    private void settle() {
        idle();
        boolean changed = true;
        while (changed) {
            changed = false;
            Activity a = top();
            if (a == null) return;
            Intent next = shadowOf(a).getNextStartedActivity();
            if (next == null) next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                open(next);
                return;
            } else if (next != null) {
                System.out.println("asked the phone for " + next.getAction() + " (answer with: pick FILE)");
            }
            if (a.isFinishing()) {
                finishTop();
                changed = true;
            }
        }
        show();
    }

    private void finishTop() {
        ActivityController<? extends Activity> done = screens.pop();
        ShadowActivity finished = shadowOf(done.get());
        int code = finished.getResultCode();
        Intent data = finished.getResultIntent();
        done.pause().stop().destroy();
        if (screens.isEmpty()) {
            System.out.println("the app closed its last screen");
            return;
        }
        Activity prev = top();
        ShadowActivity.IntentForResult asked = shadowOf(prev).getNextStartedActivityForResult();
        screens.peek().restart().start().resume();
        if (asked != null) shadowOf(prev).receiveResult(asked.intent, code, data);
        idle();
    }

    private void back() {
        Dialog d = ShadowDialog.getLatestDialog();
        if (d != null && d.isShowing()) {
            d.onBackPressed();
            return;
        }
        top().onBackPressed();
    }

    /** What a gallery or camera app would hand back to the screen that asked. */
    private void pick(File file) throws Exception {
        Activity a = top();
        ShadowActivity.IntentForResult asked = shadowOf(a).getNextStartedActivityForResult();
        if (asked == null) {
            System.out.println("no screen is waiting for a picture");
            return;
        }
        Intent data = new Intent();
        Uri out = asked.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        if (out != null && out.getPath() != null) {
            Files.copy(file.toPath(), new File(out.getPath()).toPath(),
                    java.nio.file.StandardCopyOption.REPLACE_EXISTING);
            data.setData(out);
        } else {
            data.setData(Uri.fromFile(file.getAbsoluteFile()));
        }
        shadowOf(a).receiveResult(asked.intent, Activity.RESULT_OK, data);
    }

    /**
     * The phone's clock runs with the wall clock (Robolectric's stands still unless moved), and its
     * display draws the top screen every frame: animations and timers go on, and views that load
     * what they show when drawn (a zoomable picture) do so.
     */
    private void waitFor(long ms) throws InterruptedException {
        long end = System.currentTimeMillis() + ms;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            View root = top() == null ? null : top().getWindow().getDecorView();
            if (root != null && root.getWidth() > 0 && root.getHeight() > 0) {
                root.draw(new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888)));
            }
            Thread.sleep(20);
        }
    }

    private void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private View find(String idName) {
        Activity a = top();
        int id = a.getResources().getIdentifier(idName, "id", a.getPackageName());
        if (id == 0) throw new IllegalArgumentException("no id " + idName);
        Dialog d = ShadowDialog.getLatestDialog();
        View v = d != null && d.isShowing() && d.getWindow() != null ? d.getWindow().getDecorView().findViewById(id) : null;
        if (v == null) v = a.getWindow().getDecorView().findViewById(id);
        if (v == null) throw new IllegalArgumentException("no view " + idName + " on this screen");
        return v;
    }

    private void show() {
        Activity a = top();
        if (a == null) return;
        System.out.println("screen " + a.getClass().getName());
        View root = a.getWindow().getDecorView();
        print(root, "  ");
        Dialog d = ShadowDialog.getLatestDialog();
        if (d != null && d.isShowing() && d.getWindow() != null) {
            System.out.println("dialog");
            print(d.getWindow().getDecorView(), "  ");
        }
        try {
            int w = Math.max(root.getWidth(), 1), h = Math.max(root.getHeight(), 1);
            Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            File dir = new File(System.getProperty("launch.shots", "target/screens"));
            dir.mkdirs();
            File png = new File(dir, String.format("%02d-%s.png", ++shots, a.getClass().getSimpleName()));
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("screenshot " + w + "x" + h + " -> " + png.getPath());
        } catch (Exception e) {
            System.out.println("no screenshot: " + e);
        }
    }

    private void print(View v, String indent) {
        if (v.getVisibility() != View.VISIBLE) return;
        StringBuilder s = new StringBuilder(indent).append(v.getClass().getSimpleName());
        if (v.getId() != View.NO_ID) {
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
        System.out.println(s);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) print(g.getChildAt(i), indent + "  ");
        }
    }
}
