/*
 * Drives the app from a script in -Dsteps. It starts the backend, sets backend.url before any
 * screen is built, resolves the launcher activity, and keeps a stack of activity controllers that
 * mirrors the app's back stack. After each step it lets the main looper drain, pushes any activity
 * just started, and pops finished ones, handing their results to the screen below. It then prints
 * and saves the top screen. The fields shot and lastToast carry over between show calls, so
 * screenshots are numbered in step order and each new toast is printed once.
 */
package com.lannotor.xylophone;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayDeque;
import java.util.Deque;

import backend.BackendServer;

/**
 * The README's start command (not part of the test suite): starts the backend stand-in and the
 * app in its host from its launcher activity, runs the steps given in -Dsteps (click:target, type:target=text, back,
 * separated by ';'; a target is a view's id name or the text it shows, in the showing dialog or
 * on the screen), and after each one prints the texts that the screen shows and saves a PNG of it in
 * target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp") // a phone's screen
public class StartApp {

    /**
     * Numbers each screenshot; the prefix makes the files sort in step order.
     */
    private int shot;

    @Test
    public void start() throws Exception {
        // Port 0 from -Dbackend.port lets start() pick a free port.
        BackendServer backend = BackendServer.start(Integer.getInteger("backend.port", BackendServer.DEFAULT_PORT));
        System.setProperty("backend.url", "http://127.0.0.1:" + backend.port() + "/");
        StudentApplication app = (StudentApplication) RuntimeEnvironment.getApplication();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(app.getPackageName());
        // get(0) throws if the app declares no launcher activity.
        ResolveInfo info = app.getPackageManager().queryIntentActivities(launcher, 0).get(0);
        launcher.setClassName(app, info.activityInfo.name);
        // Used as a stack: push and peek work on the head, so the head is always the screen in
        // front.
        Deque<ActivityController<? extends Activity>> screens = new ArrayDeque<>();
        screens.push(launch(launcher));
        show(screens.peek().get(), "start");
        // An unset property gives one empty step, which is skipped.
        for (String step : System.getProperty("steps", "").split(";")) {
            if (step.trim().isEmpty()) {
                continue;
            }
            // Limit 2 lets the text after the first ':' contain ':'. A "back" step never reads
            // parts[1], but a click or type step without ':' throws here.
            String[] parts = step.trim().split(":", 2);
            Activity activity = screens.peek().get();
            if (parts[0].equals("back")) {
                activity.onBackPressed();
            } else {
                // Limit 2 lets typed text contain '='. A type step without '=' has no target[1]
                // and throws.
                String[] target = parts[1].split("=", 2);
                View view = find(activity, target[0]);
                if (parts[0].equals("type")) {
                    ((EditText) view).setText(target[1]);
                } else {
                    view.performClick();
                }
            }
            // Settles before looking for a started activity, so that a start posted from a
            // background reply is seen.
            settle();
            // Reading consumes the intent, so at most one new screen is pushed per step.
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null && next.getComponent() != null) { // not the system's permission request
                // Pauses and stops the screen below, as it would be once covered.
                screens.peek().pause().stop();
                screens.push(launch(next));
            }
            // Screens that finished close; one started for a result hands it to the one below, which
            // comes back to the front.
            while (screens.size() > 1 && screens.peek().get().isFinishing()) {
                Activity done = screens.pop().pause().stop().destroy().get();
                // The finished screen's own intent is passed as the request, so the shadow can
                // match it to the request code it was started with.
                shadowOf(screens.peek().get()).receiveResult(done.getIntent(), shadowOf(done).getResultCode(),
                        shadowOf(done).getResultIntent());
                // Brings the screen below back to the front, then settles so that work it starts
                // on resume finishes.
                screens.peek().restart().resume();
                settle();
            }
            ActivityController<? extends Activity> top = screens.peek();
            // Finished screens under the top are dropped without delivering a result.
            screens.removeIf(screen -> screen != top && screen.get().isFinishing());
            // Only the bottom screen is left here, since the loop stops at size 1, so its
            // finishing means the app has closed.
            if (top.get().isFinishing()) {
                System.out.println("== " + step.trim() + " -> the app has no screen left");
                break;
            }
            show(top.get(), step.trim());
        }
    }

    /** The view of the showing dialog, or else of the screen, with this id name or this text. */
    private static View find(Activity activity, String name) {
        // getIdentifier answers 0 when no id has that name, and then the name is matched as text.
        int id = activity.getResources().getIdentifier(name, "id", activity.getPackageName());
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The showing dialog is searched first, so its view wins over a screen view with the same
        // id or text. The latest dialog may already be dismissed, which is why isShowing is
        // checked.
        for (View root : dialog != null && dialog.isShowing()
                ? new View[] {dialog.getWindow().getDecorView(), activity.getWindow().getDecorView()}
                : new View[] {activity.getWindow().getDecorView()}) {
            View view = id != 0 ? root.findViewById(id) : withText(root, name);
            if (view != null) {
                return view;
            }
        }
        throw new IllegalArgumentException("no view " + name + " on " + activity.getClass().getSimpleName());
    }

    private static View withText(View view, String text) {
        // Skips GONE and INVISIBLE views along with all their children.
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        // Matches the whole text exactly, depth first in child order; the first match wins.
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
            View clickable = view; // the text's own view or the row or button that holds it
            // Climbs to the nearest clickable ancestor. If there is none, the text view itself is
            // returned.
            while (!clickable.isClickable() && clickable.getParent() instanceof View) {
                clickable = (View) clickable.getParent();
            }
            return clickable.isClickable() ? clickable : view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private ActivityController<? extends Activity> launch(Intent intent) throws Exception {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName())
                .asSubclass(Activity.class);
        // setup() runs create, start, post-create, resume and makes the activity visible.
        ActivityController<? extends Activity> screen = Robolectric.buildActivity(type, intent).setup();
        // Lets the requests the new screen makes on creation finish before the next step.
        settle();
        return screen;
    }

    /** Lets background requests finish and their results reach the main thread. */
    private void settle() throws InterruptedException {
        // Background threads post their replies to the main looper, which runs them only when
        // idled. Twenty rounds of idle plus a 50 ms sleep give replies about a second to arrive,
        // and the final idle runs whatever arrived during the last sleep.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String lastToast;

    private void show(Activity activity, String step) throws Exception {
        System.out.println("== " + step + " -> " + activity.getClass().getSimpleName());
        View root = activity.getWindow().getDecorView();
        printTexts(root);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("   [dialog]");
            printTexts(dialog.getWindow().getDecorView());
        }
        // The latest toast stays latest until another is shown, so it is printed only when its
        // text differs from the last one printed.
        String toast = ShadowToast.getTextOfLatestToast();
        if (toast != null && !toast.equals(lastToast)) {
            System.out.println("   toast: " + (lastToast = toast));
        }
        File dir = new File("target/screens");
        dir.mkdirs();
        // createBitmap throws for a zero size, which a root that has not been laid out would give.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1),
                Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // For example, "3-MainActivity.png" for the fourth screenshot.
        File png = new File(dir, (shot++) + "-" + activity.getClass().getSimpleName() + ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality argument has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("   saved " + png.getPath());
    }

    private void printTexts(View view) {
        // Prints non-empty texts of visible views in tree order, including buttons and edit fields
        // since they are TextViews.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("   " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
