/*
 * Runs the app under Robolectric as an interactive session. launch starts StubServer, grants every
 * requested permission, sets up HostDevice and builds the splash activity; run then feeds each
 * input line to exec, which acts on a view, settles the main looper and the network calls, and
 * returns screen's text rendering. The controller stack is the shared state: syncActivities runs
 * after every looper step in settle and pass, builds the activities the top one started and tears
 * down the finished ones, handing results back through requestCodes. Views are looked up by id
 * name or shown text, in the top dialog before the activity.
 */
package com.welvafen.airstation;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ConfigurationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.Checkable;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.autonavi.indoor.entity.LocationResult;
import com.autonavi.indoor.location.IndoorLocationManager;
import com.welvafen.airstation.activity.SplashActivity;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.BufferedReader;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Dispatcher;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/**
 * The start of the app on its host, Robolectric: starts the back end's stand-in, points the app at it, installs the
 * app with its permissions and launches the launcher activity, then takes commands (one a line) and prints the
 * screen after each. It keeps the activity stack as the system would: started activities are created on top,
 * finished ones are removed and their result handed back.
 *
 * <p>Commands: {@code tap ID}, {@code type ID TEXT}, {@code item ID N}, {@code swipe ID [left|right]} (a page
 * pager's next or previous page), {@code back}, {@code wait SECONDS},
 * {@code link ID TEXT} (a tapped link: the link span TEXT of a text, or a link to the URL TEXT in a web page),
 * {@code press ID} (a finger held on the view past the system's long-press time, then lifted),
 * {@code recreate}, {@code shot FILE.png}, {@code quit}. IDs are the resource id names (android:NAME for the
 * platform's); {@code tap} also takes a shown text. {@code tapin PARENT ID} taps ID (or a text) inside the view
 * PARENT, for views that share an id (e.g. each section header's "更多"). A web page shows its address.
 *
 * <p>{@code touch ID X Y [SECONDS]} puts a finger at X,Y (pixels) inside the view, held SECONDS (a tap by default).
 * Indoor navigation: the device reports OpenGL ES 2.0; the map is {@code im_map_fragment};
 * {@code locate BID FLOOR X Y [HEADING]} is an indoor location fix and {@code locate CODE} a status code of the indoor
 * location SDK.
 *
 * <p>The device's Wi-Fi, mobile data and captive portals
 * ({@link HostDevice}): {@code wifi on|off|stuck}, {@code wifi near SSID[:open|WEP|WPA|WPA2[:PASSWORD]] ...},
 * {@code wifi join SSID [PASSWORD]}, {@code net on|off}, {@code portal SSID MKCODE|open}.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppHost {
    /**
     * Static, so it outlives each AppHost; launch stops the previous one before starting another,
     * and run stops it when the session ends normally.
     */
    private static StubServer server;

    /**
     * The last element is the top activity. launch puts the splash at index 0, open appends and
     * close removes by index; an empty stack means the app has ended.
     */
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    /**
     * Keyed by activity instance and filled when open builds it. close removes the entry and hands
     * a result back only for a non-negative code.
     */
    private final Map<Activity, Integer> requestCodes = new HashMap<>();
    /**
     * Descriptions of started intents that name no component, or a class that cannot be loaded;
     * screen prints each one once and then clears the list.
     */
    private final List<String> external = new ArrayList<>();
    /**
     * Number of toasts already reported. screen reports only the latest toast when the count
     * grows, so two toasts in one command show only the second.
     */
    private int toasts;
    /**
     * Set by syncActivities when the process was killed or the stack emptied; it stops run's loop
     * and makes screen print only the ended line.
     */
    private boolean ended;

    /** Runs the app with commands from standard input. */
    @Test
    public void run() throws Exception {
        AppHost app = launch();
        System.out.println(app.screen());
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        String line;
        // The loop stops on the ended flag, on end of input, or on a quit line.
        while (!app.ended && (line = in.readLine()) != null) {
            if (line.trim().equals("quit")) {
                break;
            }
            if (line.trim().isEmpty()) {
                continue;
            }
            // A RuntimeException from one command, such as a missing view or a bad number, is
            // printed with a "!" prefix and the session goes on; checked exceptions leave run.
            try {
                System.out.println(app.exec(line));
            } catch (RuntimeException e) {
                System.out.println("! " + e);
            }
        }
        server.stop();
    }

    /** Starts the server stand-in and the app from its launcher intent, as an install and a first tap do. */
    public static AppHost launch() throws Exception {
        // Stops the server of an earlier launch so two are never left running.
        if (server != null) {
            server.stop();
        }
        // Without this, a kill recorded in an earlier session would make syncActivities end the
        // new app at once.
        ShadowProcess.clearKilledProcesses();
        server = StubServer.start();
        // Publishes the server's address as the system property stub.server for code that reads
        // it.
        System.setProperty("stub.server", server.url());
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        // Every permission the manifest requests is granted up front, so runtime permission checks
        // pass without a prompt.
        String[] permissions = RuntimeEnvironment.getApplication().getPackageManager()
                .getPackageInfo(pkg, PackageManager.GET_PERMISSIONS).requestedPermissions;
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permissions);
        reportOpenGlEs2();
        // Creates the device for this application, so its first sticky Wi-Fi and connectivity
        // broadcasts exist before any activity registers receivers.
        HostDevice.get();
        AppHost app = new AppHost();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setComponent(new ComponentName(pkg, SplashActivity.class.getName()));
        // setup takes the splash through create, start and resume.
        app.stack.add(Robolectric.buildActivity(SplashActivity.class, launcher).setup());
        // Settling here makes the first printed screen reflect the splash's finished network calls
        // and any activity it started.
        app.settle();
        return app;
    }

    public static StubServer server() {
        return server;
    }

    /** Runs one command and returns the screen that follows. */
    public String exec(String line) throws Exception {
        // At most three parts, so parts[2] keeps its spaces: "type et_name hello world" gives the
        // text "hello world".
        String[] parts = line.trim().split("\\s+", 3);
        switch (parts[0]) {
            case "tap":
                // Takes everything after "tap " rather than parts[1], so a shown text containing
                // spaces still matches.
                clickable(find(line.trim().substring(4).trim())).performClick();
                break;
            case "tapin":
                // The parent is found anywhere on screen; the child is then searched only inside
                // it.
                clickable(within(find(parts[1]), parts[2])).performClick();
                break;
            case "type": {
                // Through the field's key listener and filters, as a keyboard's text goes.
                android.text.Editable field = ((EditText) find(parts[1])).getText();
                // With no TEXT the field is cleared.
                field.replace(0, field.length(), parts.length > 2 ? parts[2] : "");
                break;
            }
            case "item": {
                AdapterView<?> list = (AdapterView<?>) find(parts[1]);
                int position = Integer.parseInt(parts[2]);
                // getChildAt counts only laid-out rows, so the adapter position is offset by the
                // first visible one: position 7 with first visible 5 is child 2.
                View row = list.getChildAt(position - list.getFirstVisiblePosition());
                // As a finger on the list: a row its adapter reports disabled takes no tap.
                if (((ListAdapter) list.getAdapter()).isEnabled(position)) {
                    list.performItemClick(row, position, list.getItemIdAtPosition(position));
                }
                break;
            }
            case "back": {
                Dialog dialog = dialog();
                // Both the down and the up are sent, each to the showing dialog if any, otherwise
                // to the top activity.
                for (int action : new int[] {KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP}) {
                    KeyEvent key = new KeyEvent(action, KeyEvent.KEYCODE_BACK);
                    if (dialog != null) {
                        dialog.dispatchKeyEvent(key);
                    } else {
                        top().dispatchKeyEvent(key);
                    }
                }
                break;
            }
            case "swipe": {
                ViewPager pager = (ViewPager) find(parts[1]);
                // No direction or "left" moves to the next page (+1); "right" moves to the
                // previous one (-1).
                pager.setCurrentItem(pager.getCurrentItem() + ("right".equals(parts.length > 2 ? parts[2] : "") ? -1 : 1));
                break;
            }
            case "wait":
                // Fractional seconds are allowed: "wait 1.5" passes 1500 ms.
                pass(Duration.ofMillis((long) (Double.parseDouble(parts[1]) * 1000)));
                break;
            case "link":
                link(find(parts[1]), parts[2]);
                break;
            case "press":
                press(find(parts[1]));
                break;
            case "recreate":
                // Recreates the top activity in place; its controller stays in the same stack
                // slot.
                stack.get(stack.size() - 1).recreate();
                break;
            case "shot":
                shot(parts[1]);
                break;
            case "touch":
                // Split in full, since touch takes up to five words.
                touch(line.trim().split("\\s+"));
                break;
            case "locate":
                locate(line.trim().split("\\s+"));
                break;
            case "wifi":
            case "net":
            case "portal":
                // Gets the three-part array; HostDevice splits parts[2] further where a command
                // needs it.
                HostDevice.get().exec(parts);
                break;
            default:
                throw new IllegalArgumentException("unknown command: " + parts[0]);
        }
        // Every command ends by settling, so the returned screen shows its after-effects,
        // including any activity started or finished.
        settle();
        return screen();
    }

    /** Goes from the splash screen through the first run's guide to the main screen, as a user does. */
    public String enter() throws Exception {
        // Three seconds for the splash to move on, then two swipes through the guide pages before
        // the enter button.
        for (String step : new String[] {"wait 3", "swipe vp_guide", "swipe vp_guide"}) {
            exec(step);
        }
        return exec("tap btn_enter");
    }

    public Activity top() {
        // Null when the stack is empty, which callers such as find and screen do not guard.
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    public boolean ended() {
        return ended;
    }

    /** The dialog shown on top, if any. */
    public Dialog dialog() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        // Walks from the most recently shown dialog backwards and returns the first still showing,
        // so dismissing a later dialog uncovers an earlier one.
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i).isShowing()) {
                return shown.get(i);
            }
        }
        return null;
    }

    /** The shown view with that id name, or else with that text, in the top dialog first, then in the activity. */
    public View find(String name) {
        // An id of 0 means the name is not an id, and findShown then matches on text instead.
        int id = idOf(name);
        Dialog dialog = dialog();
        // The dialog is searched first, so a view with the same id behind it is never picked.
        View view = dialog != null ? findShown(dialog.getWindow().getDecorView(), id, name) : null;
        if (view == null) {
            view = findShown(top().getWindow().getDecorView(), id, name);
        }
        if (view == null) {
            throw new IllegalArgumentException("no shown view " + name);
        }
        return view;
    }

    /** The shown view with that id name, or else with that text, inside the given view. */
    private View within(View parent, String name) {
        View view = findShown(parent, idOf(name), name);
        if (view == null) {
            throw new IllegalArgumentException("no shown view " + name + " in " + idName(parent));
        }
        return view;
    }

    /** The resource id of an id name (android:NAME for the platform's), 0 for none. */
    private int idOf(String name) {
        // Strips the eight-character "android:" prefix and looks in the platform's package; other
        // names resolve in the app's package. getIdentifier gives 0 when there is no such id.
        return name.startsWith("android:")
                ? top().getResources().getIdentifier(name.substring(8), "id", "android")
                : top().getResources().getIdentifier(name, "id", top().getPackageName());
    }

    /** The view itself, or the nearest parent that takes taps. */
    private static View clickable(View view) {
        View target = view;
        // Climbs parents while they are Views; the root's parent is not a View, which ends the
        // climb.
        while (!target.isClickable() && target.getParent() instanceof View) {
            target = (View) target.getParent();
        }
        // When no ancestor is clickable, the click goes to the view that was found.
        return target.isClickable() ? target : view;
    }

    private static View findShown(View view, int id, String text) {
        // A hidden view prunes its whole subtree.
        if (!view.isShown()) {
            return null;
        }
        // A depth-first, pre-order search in child order, so the first match wins; text is
        // compared exactly, with no trimming.
        if (id != 0 ? view.getId() == id
                : view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findShown(group.getChildAt(i), id, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Taps a link: the link span showing that text in a text view, or a link to that URL in a web page, which goes
     * to the page's WebViewClient first and, once loaded, into the page's history as a browser's loads do.
     */
    private static void link(View view, String text) {
        if (view instanceof android.webkit.WebView) {
            android.webkit.WebView web = (android.webkit.WebView) view;
            var page = shadowOf(web);
            // An empty history first gets the current URL, so a back step from the tapped link has
            // somewhere to return to.
            if (web.copyBackForwardList().getSize() == 0) {
                page.pushEntryToHistory(web.getUrl());
            }
            String shown = web.getUrl();
            android.webkit.WebViewClient client = page.getWebViewClient();
            // A client that handles the URL itself stops the load.
            if (client == null || !client.shouldOverrideUrlLoading(web, text)) {
                web.loadUrl(text);
            }
            // A new history entry is pushed only when the URL actually changed.
            if (!java.util.Objects.equals(shown, web.getUrl())) {
                page.pushEntryToHistory(web.getUrl());
            }
            return;
        }
        // A text without spans fails the cast, and run prints that as a command error.
        android.text.Spanned shown = (android.text.Spanned) ((TextView) view).getText();
        for (android.text.style.ClickableSpan span : shown.getSpans(0, shown.length(),
                android.text.style.ClickableSpan.class)) {
            // Every span whose covered text equals the argument is clicked, so duplicates all
            // fire.
            if (shown.subSequence(shown.getSpanStart(span), shown.getSpanEnd(span)).toString().equals(text)) {
                span.onClick(view);
            }
        }
    }

    /** Holds a finger on the middle of the view past the system's long-press time, then lifts it. */
    private void press(View view) throws InterruptedException {
        // The extra 100 ms keeps the hold safely past the long-press timeout.
        finger(view, view.getWidth() / 2f, view.getHeight() / 2f, ViewConfiguration.getLongPressTimeout() + 100);
    }

    /** A finger put down on the view at X,Y inside it and lifted after the given time. */
    private void finger(View view, float x, float y, long heldMillis) throws InterruptedException {
        long down = SystemClock.uptimeMillis();
        // Both events share the down time so the view treats them as one gesture.
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        // Advances the looper during the hold, so the long-press callback posted on the down runs
        // before the up.
        pass(Duration.ofMillis(heldMillis));
        view.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
    }

    /** Lets time pass on the main looper and in real time alike, so background work keeps pace. */
    public void pass(Duration duration) throws InterruptedException {
        long left = duration.toMillis();
        while (left > 0) {
            // Works in slices of at most 100 ms, each slept in real time and then idled on the
            // looper: 250 ms runs as 100, 100 and 50.
            long step = Math.min(left, 100);
            Thread.sleep(step);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(step));
            // Syncs after each slice, so an activity started mid-wait is built before later slices
            // run.
            syncActivities();
            left -= step;
        }
    }

    /** Runs what is due on the main looper until it and the network calls are quiet. */
    public void settle() throws InterruptedException {
        Dispatcher dispatcher = OkHttpUtils.getClient().dispatcher();
        int quiet = 0;
        // At most 400 rounds, and done after three consecutive quiet rounds; with 25 ms naps while
        // busy, a session that never quiets stops after about ten seconds.
        for (int round = 0; round < 400 && quiet < 3; round++) {
            shadowOf(Looper.getMainLooper()).idle();
            syncActivities();
            // Busy means any OkHttp call running or queued, or main-looper work still due.
            boolean busy = dispatcher.runningCallsCount() + dispatcher.queuedCallsCount() > 0
                    || !shadowOf(Looper.getMainLooper()).isIdle();
            quiet = busy ? 0 : quiet + 1;
            Thread.sleep(busy ? 25 : 10);
        }
    }

    /** Creates the activities the app started and removes the ones it finished. */
    private void syncActivities() {
        // A killed process ends the session even while activities remain on the stack.
        if (ShadowProcess.wasKilled(android.os.Process.myPid())) {
            ended = true;
        }
        // Repeats until nothing changes, since opening one activity or closing another can start
        // or finish a further one.
        boolean changed = true;
        while (changed && !stack.isEmpty()) {
            changed = false;
            // Only the top activity's started intents are taken, one per pass.
            ShadowActivity.IntentForResult next = shadowOf(top()).getNextStartedActivityForResult();
            if (next != null) {
                open(next);
                changed = true;
            }
            // Scans from the top down and closes one finishing activity per pass, then checks
            // again.
            for (int i = stack.size() - 1; i >= 0; i--) {
                if (stack.get(i).get().isFinishing()) {
                    close(i);
                    changed = true;
                    break;
                }
            }
        }
        if (stack.isEmpty()) {
            ended = true;
        }
    }

    @SuppressWarnings("unchecked")
    private void open(ShadowActivity.IntentForResult started) {
        Intent intent = started.intent;
        ComponentName component = intent.getComponent();
        // An intent with no component is recorded as its action and data and opens nothing.
        if (component == null) {
            external.add(intent.getAction() + " " + intent.getDataString());
            return;
        }
        Class<? extends Activity> type;
        try {
            // A class that cannot be loaded is recorded by name and opens nothing.
            type = (Class<? extends Activity>) Class.forName(component.getClassName());
        } catch (ClassNotFoundException e) {
            external.add(component.getClassName());
            return;
        }
        Activity source = top();
        ActivityController<? extends Activity> below = stack.get(stack.size() - 1);
        // The old top pauses before the new activity is built and is stopped only afterwards, in
        // the order the system uses.
        below.pause();
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
        requestCodes.put(controller.get(), started.requestCode);
        stack.add(controller);
        // A source that finished while starting is not stopped here; close stops and destroys it.
        if (!source.isFinishing()) {
            below.stop();
        }
    }

    private void close(int index) {
        ActivityController<? extends Activity> controller = stack.remove(index);
        Activity finished = controller.get();
        // After the removal, an index equal to the new size means the removed activity was the
        // top.
        boolean wasTop = index == stack.size();
        if (wasTop) {
            // Only the top was resumed, so only it needs a pause.
            controller.pause();
        }
        Integer requestCode = requestCodes.remove(finished);
        if (wasTop && !stack.isEmpty()) {
            ActivityController<? extends Activity> below = stack.get(stack.size() - 1);
            // The result goes to the activity that becomes the top, and only for a non-negative
            // request code.
            if (requestCode != null && requestCode >= 0) {
                shadowOf(below.get()).callOnActivityResult(requestCode, shadowOf(finished).getResultCode(),
                        shadowOf(finished).getResultIntent());
            }
            // restart then resume brings the uncovered activity back to the foreground after it
            // received its result.
            below.restart().resume();
        }
        // The removed activity is stopped and destroyed whether or not it was the top.
        controller.stop().destroy();
    }

    /** The screen as text: activity, dialog, new toast, started outside apps, and each shown text or button. */
    public String screen() {
        StringBuilder out = new StringBuilder();
        if (ended) {
            return out.append("== app ended").toString();
        }
        Activity activity = top();
        out.append("== ").append(activity.getClass().getSimpleName()).append('\n');
        for (String started : external) {
            out.append("started outside: ").append(started).append('\n');
        }
        // Cleared here, so each outside start is printed once.
        external.clear();
        // Reports only when the total toast count has grown since the last screen.
        if (ShadowToast.shownToastCount() > toasts) {
            toasts = ShadowToast.shownToastCount();
            out.append("toast: ").append(ShadowToast.getTextOfLatestToast()).append('\n');
        }
        // Starts at the content view, so the window decor is left out.
        describe(activity.findViewById(android.R.id.content), "", out);
        Dialog dialog = dialog();
        if (dialog != null) {
            out.append("-- dialog\n");
            describe(dialog.getWindow().getDecorView(), "", out);
        }
        return out.toString().trim();
    }

    private static void describe(View view, String prefix, StringBuilder out) {
        if (view == null || !view.isShown()) {
            return;
        }
        // An id needs a nonzero package byte (its top 8 bits), which leaves out ids made by
        // View.generateViewId, since those stay below that range.
        String id = view.getId() > 0 && view.getId() >>> 24 != 0 ? idName(view) : null;
        // A web view prints its URL, and its children are not walked.
        if (view instanceof WebView) {
            out.append(prefix).append(id != null ? id + ": " : "- ").append(((WebView) view).getUrl()).append('\n');
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            String shown = text.getText().toString().replace('\n', ' ');
            // An empty field shows its hint in parentheses, such as "(hint)".
            if (view instanceof EditText && shown.isEmpty() && text.getHint() != null) {
                shown = "(" + text.getHint() + ")";
            }
            // Check boxes and similar views get "[x] " or "[ ] " before their text.
            if (view instanceof Checkable) {
                shown = (((Checkable) view).isChecked() ? "[x] " : "[ ] ") + shown;
            }
            // An unnamed text view with empty text prints nothing.
            if (!shown.isEmpty() || id != null) {
                out.append(prefix).append(id != null ? id + ": " : "- ").append(shown).append('\n');
            }
            // Text views end the walk, so a button's children are never listed.
            return;
        }
        // Other views are listed only when named and tappable, or when they are adapter views with
        // their row count.
        if (id != null && (view.isClickable() || view instanceof AdapterView)) {
            out.append(prefix).append(id).append(view instanceof AdapterView
                    ? " (" + ((AdapterView<?>) view).getCount() + " rows)" : " (tap)").append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                // Rows of an adapter view are indented and tagged with the list's id and adapter
                // position, such as "lv_x[3]".
                String row = view instanceof AdapterView
                        ? prefix + "  " + id + "[" + (((AdapterView<?>) view).getFirstVisiblePosition() + i) + "] "
                        : prefix;
                describe(group.getChildAt(i), row, out);
            }
        }
    }

    private static String idName(View view) {
        try {
            String name = view.getResources().getResourceEntryName(view.getId());
            // Platform ids get the "android:" prefix, so the printed name can be fed back to idOf.
            return view.getResources().getResourcePackageName(view.getId()).equals("android") ? "android:" + name : name;
        } catch (RuntimeException e) {
            // An id with no resource entry yields null, and the view is then treated as unnamed.
            return null;
        }
    }

    /** The device's GPU: OpenGL ES 2.0, as a phone reports it (Robolectric's default reports none). */
    private static void reportOpenGlEs2() {
        ConfigurationInfo gl = new ConfigurationInfo();
        // The major version sits in the upper 16 bits and the minor in the lower 16, so 0x20000 is
        // 2.0.
        gl.reqGlEsVersion = 0x20000;
        shadowOf((ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE))
                .setDeviceConfigurationInfo(gl);
    }

    /** A finger on the view at X,Y inside it, lifted after SECONDS (a tap by default), then the double-tap wait. */
    private void touch(String[] args) throws InterruptedException {
        finger(find(args[1]), Float.parseFloat(args[2]), Float.parseFloat(args[3]),
                args.length > 4 ? (long) (Double.parseDouble(args[4]) * 1000) : 50);
        // Waiting past the double-tap timeout lets a gesture detector confirm a single tap, so the
        // next touch is not read as a second tap.
        pass(Duration.ofMillis(ViewConfiguration.getDoubleTapTimeout() + 100));
    }

    /** The indoor location SDK's input: {@code locate BID FLOOR X Y [HEADING]} a fix, {@code locate CODE} a status. */
    private static void locate(String[] args) {
        // A single argument is a status code; any other count is read as a fix.
        if (args.length == 2) {
            IndoorLocationManager.reportStatus(Integer.parseInt(args[1]));
            return;
        }
        LocationResult fix = new LocationResult();
        fix.bid = args[1];
        fix.z = Integer.parseInt(args[2]);
        fix.x = Double.parseDouble(args[3]);
        fix.y = Double.parseDouble(args[4]);
        // Heading defaults to 0; the accuracy radius r is always 3.
        fix.a = args.length > 5 ? Float.parseFloat(args[5]) : 0;
        fix.r = 3;
        IndoorLocationManager.reportFix(fix);
    }

    /** Draws the top activity, with its dialog over it, into a PNG file. */
    private void shot(String file) throws Exception {
        View root = top().getWindow().getDecorView();
        // A window not yet laid out gets at least 320 by 480 pixels.
        int width = Math.max(root.getWidth(), 320);
        int height = Math.max(root.getHeight(), 480);
        // A root that was never laid out is measured and laid out at that size before drawing.
        if (root.getWidth() == 0) {
            root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, width, height);
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        root.draw(canvas);
        Dialog dialog = dialog();
        if (dialog != null) {
            View window = dialog.getWindow().getDecorView();
            // The dialog's window is drawn centred over the activity.
            canvas.translate((width - window.getWidth()) / 2f, (height - window.getHeight()) / 2f);
            window.draw(canvas);
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
