// The launcher (test class path, not part of the app): starts the backend replacement and then the
// app under Robolectric as a phone would (the manifest's application, then its MAIN/LAUNCHER
// activity), and stands in for the phone's screen and finger with commands typed on standard
// input. It holds no app logic: it follows the activities the app starts and finishes, and prints
// and pokes at views. Run it with: mvn -q test-compile exec:exec@launch (see README.md, "Start").
package stubs.launcher;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Checkable;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowView;
import org.robolectric.util.ReflectionHelpers;

import stubs.backend.Backend;

/**
 * Not a test (surefire's includes do not match the name). main() starts the backend and points the
 * app's base URLs at it, or keeps the URLs of a running one that are given, then runs {@link #run()}
 * through JUnitCore, since Robolectric builds its sandbox through its runner.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {
    private static final String HELP = String.join("\n",
            "commands:",
            "  screen                 print the screen (activity, views, dialogs, last toast)",
            "  click <id|text>[#n]    click the view with that id name or text (#n: the nth match, as the screen numbers a repeated id)",
            "  type <id|text>[#n] <text>  type text into an editable view (replaces its text)",
            "  ime <id|text>[#n]      press the keyboard's action key (send, search, done) on it",
            "  refresh <id|text>[#n]  pull down the pull-to-refresh list that holds that view",
            "  allow / deny           answer the system's permission request",
            "  back                   press back",
            "  launch                 tap the app's icon",
            "  install <package>      install an app on the phone (QQ, com.tencent.mobileqq, is installed at start)",
            "  uninstall <package>    remove an app from the phone",
            "  wait [ms]              let the main looper and background work run (default 1000)",
            "  help                   this list",
            "  quit                   end the run");

    private static final String QQ_PACKAGE = "com.tencent.mobileqq";

    /** The shortest move of the app's clock while it settles: about one frame. */
    private static final long FRAME_MS = 20;
    /** How often a phone that waits for a command moves on: its clock, what came in, the screen. */
    private static final long IDLE_STEP_MS = 50;
    /** Printed when the app's last activity has finished. */
    private static final String APP_CLOSED = "(no activity left: the app has closed; type launch or quit)";
    /** A target's optional nth-match suffix, e.g. tvCover#3. */
    private static final Pattern NTH = Pattern.compile("(.+)#(\\d+)");

    /** The activities the app has started, the last one on top. */
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    /** What the app's icon starts: the manifest's MAIN/LAUNCHER activity. */
    private Intent main;
    /** What the screen shows, drawn each frame. */
    private Bitmap screen;
    /** The last permission request answered with allow or deny. */
    private PermissionsRequest answered;
    /** The lines typed on standard input, read on a thread of their own; "quit" at its end. */
    private final BlockingQueue<String> typed = new LinkedBlockingQueue<>();

    public static void main(String[] args) {
        String apiUrl = System.getProperty("karaoke.api.url", "");
        String socketUrl = System.getProperty("karaoke.socket.url", "");
        if (apiUrl.isEmpty() || socketUrl.isEmpty()) {
            // No backend given: the phone gets one of its own.
            Backend backend = Backend.shared();
            apiUrl = backend.getApiUrl();
            socketUrl = backend.getSocketUrl();
        } else if (System.getProperty("karaoke.track.url", "").isEmpty()) {
            // A running backend (e.g. shared with a second phone) also takes the analytics events.
            Backend.pointAppAt(apiUrl, socketUrl);
        }
        System.out.println("backend: " + apiUrl + " (socket " + socketUrl + ")");
        Result result = new JUnitCore().run(Launch.class);
        result.getFailures().forEach(f -> System.err.println(f.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("application: " + app.getClass().getName());
        main = new Intent(Intent.ACTION_MAIN)
                .addCategory(Intent.CATEGORY_LAUNCHER)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .setPackage(app.getPackageName());
        List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(main, 0);
        if (found.isEmpty()) throw new IllegalStateException("no launcher activity in the manifest");
        main.setClassName(app.getPackageName(), found.get(0).activityInfo.name);
        // The phone's clock moves only with the waits: frames come when it passes their vsync,
        // instead of each frame moving it on (which ran an animation to its end at once).
        ShadowChoreographer.setPaused(true);
        // View animations run as the screen draws them, and end with the view's own callbacks.
        ShadowView.setUseRealViewAnimations(true);
        // The phone has the QQ app, as a user who signs in with QQ has.
        install(QQ_PACKAGE);
        start(main);
        settle(300);
        printScreen();
        System.out.println(HELP);

        Thread reader = new Thread(() -> {
            BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
            try {
                for (String typedLine; (typedLine = in.readLine()) != null; ) typed.add(typedLine);
            } catch (java.io.IOException e) {
                System.err.println("standard input: " + e);
            }
            typed.add("quit");
        }, "stdin");
        reader.setDaemon(true);
        reader.start();
        while (true) {
            System.out.print("> ");
            System.out.flush();
            String line = nextLine().trim();
            if (line.isEmpty()) continue;
            String[] parts = line.split("\\s+", 2);
            String arg = parts.length > 1 ? parts[1] : "";
            try {
                switch (parts[0]) {
                    case "quit":
                    case "exit":
                        return;
                    case "help":
                        System.out.println(HELP);
                        continue;
                    case "screen":
                        printScreen();
                        continue;
                    case "click":
                        click(arg);
                        break;
                    case "type":
                        type(arg);
                        break;
                    case "ime":
                        ime(arg);
                        break;
                    case "refresh":
                        refresh(arg);
                        break;
                    case "allow":
                    case "deny":
                        answerPermission(parts[0].equals("allow"));
                        break;
                    case "back":
                        back();
                        break;
                    case "launch":
                        launch();
                        break;
                    case "install":
                        install(arg);
                        continue;
                    case "uninstall":
                        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).removePackage(arg);
                        System.out.println("(removed " + arg + ")");
                        continue;
                    case "wait":
                        settle(arg.isEmpty() ? 1000 : Long.parseLong(arg));
                        break;
                    default:
                        System.out.println("unknown command; type help");
                        continue;
                }
                settle(300);
                printScreen();
            } catch (RuntimeException e) {
                System.out.println("error: " + e);
            }
        }
    }

    // ---- activities, as the phone's activity manager would run them ----

    private void start(Intent intent) {
        // the system's permission dialog: the screen print shows the request, allow / deny answer it
        if (PackageManager.ACTION_REQUEST_PERMISSIONS.equals(intent.getAction())) return;
        ComponentName component = intent.getComponent();
        if (component == null) {
            List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(intent, 0);
            if (found.isEmpty()) {
                System.out.println("(started outside the app, nothing here handles it: " + intent + ")");
                return;
            }
            component = new ComponentName(found.get(0).activityInfo.packageName, found.get(0).activityInfo.name);
        }
        Class<? extends Activity> type;
        try {
            type = Class.forName(component.getClassName()).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            System.out.println("(no such activity: " + component.getClassName() + ")");
            return;
        }
        ActivityController<? extends Activity> previous = top();
        if (previous != null) previous.pause();
        System.out.println("[start " + type.getSimpleName() + "]");
        ActivityController<? extends Activity> started = Robolectric.buildActivity(type, intent).setup();
        stack.add(started);
        // An activity drawn over a translucent one (a permission request, a sign-in) stays paused.
        if (previous != null && !previous.get().isFinishing() && !isTranslucent(started.get())) previous.stop();
    }

    private static boolean isTranslucent(Activity activity) {
        android.content.res.TypedArray a = activity.getTheme().obtainStyledAttributes(new int[] {android.R.attr.windowIsTranslucent});
        try {
            return a.getBoolean(0, false);
        } finally {
            a.recycle();
        }
    }

    /** Resumes the activity that is on top again; a stopped one restarts first. */
    private void resumeTop() {
        ActivityController<? extends Activity> top = top();
        if (top == null) return;
        if (((LifecycleOwner) top.get()).getLifecycle().getCurrentState() == Lifecycle.State.CREATED) top.restart();
        top.resume();
    }

    /**
     * The app's icon: with no activity left it starts the MAIN/LAUNCHER activity again; with the
     * app open, going home stops the top activity and the icon brings the app's task back to it.
     */
    private void launch() {
        ActivityController<? extends Activity> top = top();
        if (top == null) {
            start(main);
            return;
        }
        System.out.println("[home: " + top.get().getClass().getSimpleName() + " stops; the icon brings it back]");
        top.pause().stop();
        resumeTop();
    }

    private ActivityController<? extends Activity> top() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1);
    }

    /** Starts what the app asked to start and closes what it finished, until nothing changes. */
    private boolean followActivities() {
        boolean changed = false;
        Application app = RuntimeEnvironment.getApplication();
        Intent next;
        while ((next = shadowOf(app).getNextStartedActivity()) != null) {
            start(next);
            changed = true;
        }
        for (int i = stack.size() - 1; i >= 0; i--) {
            ActivityController<? extends Activity> controller = stack.get(i);
            if (!controller.get().isFinishing()) continue;
            boolean wasTop = i == stack.size() - 1;
            stack.remove(i);
            System.out.println("[finish " + controller.get().getClass().getSimpleName() + "]");
            controller.pause().stop().destroy();
            if (wasTop) resumeTop();
            changed = true;
        }
        return changed;
    }

    /**
     * Waits for the next typed line while the phone runs on, as a phone does: its clock moves with
     * the wall clock, and what comes in (another phone's doings, answers, timers) is handled as it
     * comes, in a step every IDLE_STEP_MS.
     */
    private String nextLine() throws InterruptedException {
        long wall = System.currentTimeMillis();
        while (true) {
            String line = typed.poll(IDLE_STEP_MS, TimeUnit.MILLISECONDS);
            long now = System.currentTimeMillis();
            boolean open = !stack.isEmpty();
            try {
                step(now - wall, false);
            } catch (RuntimeException e) {
                System.out.println("error: " + e);
            }
            wall = now;
            if (open && stack.isEmpty()) System.out.println(APP_CLOSED);
            if (line != null) return line;
        }
    }

    /**
     * Moves the app's clock on by millis and runs what is due, then draws the screen (all of it, or
     * only the windows that changed) and follows the activities; whether an activity started or finished.
     */
    private boolean step(long millis, boolean drawAll) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        shadowOf(Looper.getMainLooper()).idle();
        drawScreen(drawAll);
        boolean changed = false;
        while (followActivities()) {
            changed = true;
            shadowOf(Looper.getMainLooper()).idle();
        }
        return changed;
    }

    /** Lets queued main-looper work, background threads' answers and started activities run. */
    private void settle(long millis) throws InterruptedException {
        // the app's clock moves by the time asked, in step with the wall clock (so that background
        // work and the backend keep the same time), a frame at least each step
        long start = SystemClock.uptimeMillis();
        long end = start + millis;
        long wallStart = System.currentTimeMillis();
        boolean changed = true;
        shadowOf(Looper.getMainLooper()).idle();
        // a step at least after each change: layout and drawing wait for the clock to pass a vsync,
        // and the frame that the clock's last move made due runs on the idle after it
        while (changed || SystemClock.uptimeMillis() < end) {
            Thread.sleep(FRAME_MS);
            long due = Math.min(end, start + System.currentTimeMillis() - wallStart);
            changed = step(Math.max(FRAME_MS, due - SystemClock.uptimeMillis()), true);
        }
        if (stack.isEmpty()) System.out.println(APP_CLOSED);
    }

    /**
     * The screen draws the windows each frame (all, or only those that changed since they were last
     * drawn), at the frame's time as a window's ViewRootImpl does: scrolls (computeScroll) and view
     * animations move on as they draw.
     */
    private void drawScreen(boolean all) {
        for (View root : roots()) {
            if (root.getWidth() == 0 || root.getHeight() == 0 || !all && !root.isDirty()) continue;
            Object attachInfo = ReflectionHelpers.getField(root, "mAttachInfo");
            if (attachInfo != null) ReflectionHelpers.setField(attachInfo, "mDrawingTime", SystemClock.uptimeMillis());
            if (screen == null || screen.getWidth() != root.getWidth() || screen.getHeight() != root.getHeight()) {
                screen = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            }
            root.draw(new Canvas(screen));
        }
    }

    private static void install(String packageName) {
        if (packageName.isEmpty()) throw new IllegalArgumentException("which package?");
        android.content.pm.PackageInfo info = new android.content.pm.PackageInfo();
        info.packageName = packageName;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
        System.out.println("(installed " + packageName + ")");
    }

    // ---- the system's permission dialog ----

    /** The runtime permission request of the top activity that is not answered yet. */
    private PermissionsRequest pendingPermission() {
        ActivityController<? extends Activity> top = top();
        PermissionsRequest request = top == null ? null : shadowOf(top.get()).getLastRequestedPermission();
        return request == answered ? null : request;
    }

    /** Answers it as the dialog's buttons do: the activity that asked gets the result. */
    private void answerPermission(boolean allow) {
        PermissionsRequest request = pendingPermission();
        if (request == null) throw new IllegalStateException("no permission request on the screen");
        answered = request;
        if (allow) shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
        int[] results = new int[request.requestedPermissions.length];
        Arrays.fill(results, allow ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        top().get().onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
    }

    // ---- the finger ----

    private void click(String target) {
        View view = find(target, false);
        View clickable = view;
        while (clickable != null && !clickable.isClickable() && clickable.getParent() instanceof View) {
            clickable = (View) clickable.getParent();
        }
        if (clickable == null || !clickable.isClickable()) clickable = view;
        if (!clickable.isEnabled()) {
            System.out.println("(" + describe(clickable) + " is disabled)");
            return;
        }
        clickable.performClick();
    }

    private void type(String arg) {
        String[] parts = arg.split("\\s+", 2);
        View view = find(parts[0], true);
        ((EditText) view).setText(parts.length > 1 ? parts[1] : "");
    }

    private void ime(String target) {
        EditText view = (EditText) find(target, true);
        int action = view.getImeOptions() & android.view.inputmethod.EditorInfo.IME_MASK_ACTION;
        view.onEditorAction(action == 0 ? android.view.inputmethod.EditorInfo.IME_ACTION_DONE : action);
    }

    /** A finger pulls down the pull-to-refresh list that holds the view and lets go past its trigger. */
    private void refresh(String target) {
        View view = find(target, false);
        while (view != null && !(view instanceof SwipeRefreshLayout)) {
            view = view.getParent() instanceof View ? (View) view.getParent() : null;
        }
        if (view == null) throw new IllegalArgumentException("no pull-to-refresh list holds \"" + target + "\"");
        float x = view.getWidth() / 2f;
        float y = view.getHeight() / 10f;
        float distance = 300 * view.getResources().getDisplayMetrics().density;
        long downTime = SystemClock.uptimeMillis();
        touch(view, downTime, MotionEvent.ACTION_DOWN, x, y);
        for (int step = 1; step <= 10; step++) touch(view, downTime, MotionEvent.ACTION_MOVE, x, y + distance * step / 10);
        touch(view, downTime, MotionEvent.ACTION_UP, x, y + distance);
    }

    private static void touch(View view, long downTime, int action, float x, float y) {
        MotionEvent event = MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    private void back() {
        Dialog dialog = topDialog();
        if (dialog != null) {
            dialog.onBackPressed();
            return;
        }
        ActivityController<? extends Activity> top = top();
        if (top == null) throw new IllegalStateException("no activity");
        top.get().onBackPressed();
    }

    // ---- the screen ----

    private List<View> roots() {
        List<View> roots = new ArrayList<>();
        ActivityController<? extends Activity> top = top();
        if (top != null) roots.add(top.get().getWindow().getDecorView());
        for (Dialog dialog : shownDialogs()) roots.add(dialog.getWindow().getDecorView());
        return roots;
    }

    /** The dialogs that show, each once, the last on top: ShadowDialog lists a dialog again at each show(). */
    private static List<Dialog> shownDialogs() {
        List<Dialog> dialogs = new ArrayList<>();
        for (Dialog dialog : new LinkedHashSet<>(ShadowDialog.getShownDialogs())) {
            if (dialog.isShowing() && dialog.getWindow() != null) dialogs.add(dialog);
        }
        return dialogs;
    }

    private Dialog topDialog() {
        List<Dialog> shown = shownDialogs();
        return shown.isEmpty() ? null : shown.get(shown.size() - 1);
    }

    /** The views of a window that show on the screen (inside the window, on a selected page), in the print's order. */
    private static void shown(View view, List<View> out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (onScreen(view)) out.add(view);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) shown(group.getChildAt(i), out);
        }
    }

    /** Whether the view shows inside its window; a WebView (never laid out here) where its parent shows. */
    private static boolean onScreen(View view) {
        if (view instanceof WebView && view.getParent() instanceof View) view = (View) view.getParent();
        return view.getGlobalVisibleRect(new Rect());
    }

    private List<List<View>> shownByWindow() {
        List<List<View>> windows = new ArrayList<>();
        for (View root : roots()) {
            List<View> views = new ArrayList<>();
            shown(root, views);
            windows.add(views);
        }
        return windows;
    }

    /**
     * Finds a shown view by id name, else by its exact text, else by its description, else by text
     * containing the target: the first in the topmost window (dialogs first), or with #n the nth in
     * the screen print's order.
     */
    private View find(String target, boolean editable) {
        if (target.isEmpty()) throw new IllegalArgumentException("which view? give an id or a text");
        Matcher nth = NTH.matcher(target);
        int n = nth.matches() ? Integer.parseInt(nth.group(2)) : 0;
        String wanted = n > 0 ? nth.group(1) : target;
        List<List<View>> windows = shownByWindow();
        for (int pass = 0; pass < 4; pass++) {
            List<View> matches = new ArrayList<>();
            for (List<View> window : windows) {
                List<View> inWindow = new ArrayList<>();
                for (View view : window) {
                    if (matches(view, wanted, pass, editable)) inWindow.add(view);
                }
                if (n == 0) matches.addAll(0, inWindow);
                else matches.addAll(inWindow);
            }
            if (matches.size() >= Math.max(n, 1)) return matches.get(Math.max(n, 1) - 1);
        }
        throw new IllegalArgumentException("no shown view with id or text \"" + target + "\"");
    }

    private static boolean matches(View view, String target, int pass, boolean editable) {
        if (editable && !(view instanceof EditText)) return false;
        if (pass == 0) return target.equals(idName(view));
        if (view instanceof TextView) {
            String text = String.valueOf(((TextView) view).getText());
            if (pass == 1 && text.equals(target)) return true;
            if (pass == 3 && !text.isEmpty() && text.contains(target)) return true;
        }
        return pass == 2 && view.getContentDescription() != null && target.contentEquals(view.getContentDescription());
    }

    private void printScreen() {
        ActivityController<? extends Activity> top = top();
        // an id that shows more than once gets its number, #n, as find counts it
        Map<String, Integer> idCounts = new HashMap<>();
        for (List<View> window : shownByWindow()) {
            for (View view : window) {
                if (idName(view) != null) idCounts.merge(idName(view), 1, Integer::sum);
            }
        }
        Map<String, Integer> numbered = new HashMap<>();
        StringBuilder out = new StringBuilder();
        out.append("== activity: ").append(top == null ? "(none)" : top.get().getClass().getName()).append('\n');
        if (top != null) dump(top.get().getWindow().getDecorView(), "  ", out, idCounts, numbered);
        for (Dialog dialog : shownDialogs()) {
            out.append("== dialog: ").append(dialog.getClass().getName()).append('\n');
            dump(dialog.getWindow().getDecorView(), "  ", out, idCounts, numbered);
        }
        PermissionsRequest request = pendingPermission();
        if (request != null) {
            out.append("== permission request: ").append(String.join(", ", request.requestedPermissions)).append(" (allow / deny)\n");
        }
        out.append("== last toast: ").append(lastToast()).append('\n');
        System.out.print(out);
    }

    private static String lastToast() {
        String text = ShadowToast.getTextOfLatestToast();
        if (text != null && !text.isEmpty()) return "\"" + text + "\"";
        Toast toast = ShadowToast.getLatestToast();
        if (toast != null && toast.getView() != null) {
            List<String> texts = new ArrayList<>();
            collectTexts(toast.getView(), texts);
            if (!texts.isEmpty()) return "\"" + String.join(" ", texts) + "\"";
        }
        return "(none)";
    }

    private static void collectTexts(View view, List<String> texts) {
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) texts.add(String.valueOf(((TextView) view).getText()));
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collectTexts(((ViewGroup) view).getChildAt(i), texts);
        }
    }

    /** Prints the shown views that carry an id, a text or a state; plain containers only as nesting. */
    private static void dump(View view, String indent, StringBuilder out, Map<String, Integer> idCounts, Map<String, Integer> numbered) {
        if (view.getVisibility() != View.VISIBLE) return;
        boolean worth = view.getId() != View.NO_ID || view instanceof TextView || view instanceof Checkable || view.isClickable()
                || view instanceof WebView || view instanceof SwipeRefreshLayout && ((SwipeRefreshLayout) view).isRefreshing();
        String childIndent = indent;
        if (worth && onScreen(view)) {
            String id = idName(view);
            int nth = id != null && idCounts.getOrDefault(id, 0) > 1 ? numbered.merge(id, 1, Integer::sum) : 0;
            out.append(indent).append(describe(view, nth)).append('\n');
            childIndent = indent + "  ";
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) dump(group.getChildAt(i), childIndent, out, idCounts, numbered);
        }
    }

    private static String describe(View view) {
        return describe(view, 0);
    }

    private static String describe(View view, int nth) {
        StringBuilder line = new StringBuilder(view.getClass().getSimpleName());
        String id = idName(view);
        if (id != null) line.append(" #").append(id);
        if (nth > 0) line.append('#').append(nth);
        if (view instanceof WebView) line.append(" url=\"").append(((WebView) view).getUrl()).append('"');
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text.length() > 0) line.append(" \"").append(text.toString().replace("\n", "\\n")).append('"');
            if (view instanceof EditText && ((TextView) view).getHint() != null) line.append(" hint=\"").append(((TextView) view).getHint()).append('"');
        }
        if (view.getContentDescription() != null && !(view instanceof TextView)) line.append(" desc=\"").append(view.getContentDescription()).append('"');
        if (view instanceof Checkable) line.append(((Checkable) view).isChecked() ? " [checked]" : " [unchecked]");
        if (!view.isEnabled()) line.append(" [disabled]");
        if (view.isClickable()) line.append(" [clickable]");
        if (view instanceof SwipeRefreshLayout && ((SwipeRefreshLayout) view).isRefreshing()) line.append(" [refreshing]");
        return line.toString();
    }

    private static String idName(View view) {
        if (view.getId() == View.NO_ID) return null;
        try {
            return view.getResources().getResourceEntryName(view.getId());
        } catch (Resources.NotFoundException e) {
            return "0x" + Integer.toHexString(view.getId());
        }
    }
}
