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
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.backend.Backend;

/**
 * Not a test (surefire's includes do not match the name). main() starts the backend, points the
 * app's base URLs at it, then runs {@link #run()} through JUnitCore, since Robolectric builds its
 * sandbox through its runner.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {
    private static final String HELP = String.join("\n",
            "commands:",
            "  screen                 print the screen (activity, views, dialogs, last toast)",
            "  click <id|text>        click the view with that id name or text",
            "  type <id|text> <text>  type text into an editable view (replaces its text)",
            "  ime <id|text>          press the keyboard's action key (send, search, done) on it",
            "  back                   press back",
            "  install <package>      install an app on the phone (QQ, com.tencent.mobileqq, is installed at start)",
            "  uninstall <package>    remove an app from the phone",
            "  wait [ms]              let the main looper and background work run (default 1000)",
            "  help                   this list",
            "  quit                   end the run");

    private static final String QQ_PACKAGE = "com.tencent.mobileqq";

    /** The activities the app has started, the last one on top. */
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();

    public static void main(String[] args) {
        Backend backend = Backend.shared();
        System.out.println("backend: " + backend.getApiUrl() + " (socket " + backend.getSocketUrl() + ")");
        Result result = new JUnitCore().run(Launch.class);
        result.getFailures().forEach(f -> System.err.println(f.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("application: " + app.getClass().getName());
        Intent main = new Intent(Intent.ACTION_MAIN)
                .addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(app.getPackageName());
        List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(main, 0);
        if (found.isEmpty()) throw new IllegalStateException("no launcher activity in the manifest");
        main.setClassName(app.getPackageName(), found.get(0).activityInfo.name);
        // The phone has the QQ app, as a user who signs in with QQ has.
        install(QQ_PACKAGE);
        start(main);
        settle(300);
        printScreen();
        System.out.println(HELP);

        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        String line;
        while (true) {
            System.out.print("> ");
            System.out.flush();
            line = in.readLine();
            if (line == null) break;
            line = line.trim();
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
                        settle(0);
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
                    case "back":
                        back();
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
        stack.add(Robolectric.buildActivity(type, intent).setup());
        if (previous != null && !previous.get().isFinishing()) previous.stop();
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
            if (wasTop && top() != null) top().restart().resume();
            changed = true;
        }
        return changed;
    }

    /** Lets queued main-looper work, background threads' answers and started activities run. */
    private void settle(long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            while (followActivities()) {
                shadowOf(Looper.getMainLooper()).idle();
            }
            if (System.currentTimeMillis() >= end) break;
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        } while (true);
        if (stack.isEmpty()) System.out.println("(no activity left: the app has closed; type quit)");
    }

    private static void install(String packageName) {
        if (packageName.isEmpty()) throw new IllegalArgumentException("which package?");
        android.content.pm.PackageInfo info = new android.content.pm.PackageInfo();
        info.packageName = packageName;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
        System.out.println("(installed " + packageName + ")");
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
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.getWindow() != null) roots.add(dialog.getWindow().getDecorView());
        }
        return roots;
    }

    private Dialog topDialog() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i).isShowing()) return shown.get(i);
        }
        return null;
    }

    /** Finds a shown view by id name, else by its exact text, else by text containing the target; dialogs first. */
    private View find(String target, boolean editable) {
        if (target.isEmpty()) throw new IllegalArgumentException("which view? give an id or a text");
        List<View> roots = roots();
        java.util.Collections.reverse(roots);
        for (int pass = 0; pass < 3; pass++) {
            for (View root : roots) {
                View found = find(root, target, pass, editable);
                if (found != null) return found;
            }
        }
        throw new IllegalArgumentException("no shown view with id or text \"" + target + "\"");
    }

    private View find(View view, String target, int pass, boolean editable) {
        if (view.getVisibility() != View.VISIBLE) return null;
        boolean kindOk = !editable || view instanceof EditText;
        if (kindOk) {
            if (pass == 0 && target.equals(idName(view))) return view;
            if (view instanceof TextView) {
                String text = String.valueOf(((TextView) view).getText());
                if (pass == 1 && text.equals(target)) return view;
                if (pass == 2 && !text.isEmpty() && text.contains(target)) return view;
            }
            if (pass == 1 && view.getContentDescription() != null && target.contentEquals(view.getContentDescription())) return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), target, pass, editable);
                if (found != null) return found;
            }
        }
        return null;
    }

    private void printScreen() {
        ActivityController<? extends Activity> top = top();
        StringBuilder out = new StringBuilder();
        out.append("== activity: ").append(top == null ? "(none)" : top.get().getClass().getName()).append('\n');
        if (top != null) dump(top.get().getWindow().getDecorView(), "  ", out);
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (!dialog.isShowing() || dialog.getWindow() == null) continue;
            out.append("== dialog: ").append(dialog.getClass().getName()).append('\n');
            dump(dialog.getWindow().getDecorView(), "  ", out);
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

    /** Prints the visible views that carry an id, a text or a state; plain containers only as nesting. */
    private static void dump(View view, String indent, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) return;
        String line = describe(view);
        boolean worth = view.getId() != View.NO_ID || view instanceof TextView || view instanceof Checkable || view.isClickable();
        String childIndent = indent;
        if (worth) {
            out.append(indent).append(line).append('\n');
            childIndent = indent + "  ";
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) dump(group.getChildAt(i), childIndent, out);
        }
    }

    private static String describe(View view) {
        StringBuilder line = new StringBuilder(view.getClass().getSimpleName());
        String id = idName(view);
        if (id != null) line.append(" #").append(id);
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text.length() > 0) line.append(" \"").append(text.toString().replace("\n", "\\n")).append('"');
            if (view instanceof EditText && ((TextView) view).getHint() != null) line.append(" hint=\"").append(((TextView) view).getHint()).append('"');
        }
        if (view.getContentDescription() != null && !(view instanceof TextView)) line.append(" desc=\"").append(view.getContentDescription()).append('"');
        if (view instanceof Checkable) line.append(((Checkable) view).isChecked() ? " [checked]" : " [unchecked]");
        if (!view.isEnabled()) line.append(" [disabled]");
        if (view.isClickable()) line.append(" [clickable]");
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
