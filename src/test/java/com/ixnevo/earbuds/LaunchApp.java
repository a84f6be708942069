/*
 * Runs the app's welcome screen inside Robolectric from a plain main method, prints what is on
 * screen and saves a PNG screenshot. main sets the output path and Robolectric's jar setting,
 * starts a local backend unless api.host is already set, then runs this class through JUnitCore.
 * The JVM exits with 0 if the run passed and 1 if it failed. launch() draws the window and any
 * dialog windows into one bitmap, and rejects a nearly uniform picture as blank before writing the
 * file.
 */
package com.ixnevo.earbuds;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.FileOutputStream;

import stubserver.StubServer;

/**
 * Starts the app in Robolectric as a program, with the backend stand-in running on this machine:
 *   mvn -q test-compile exec:java [-Dexec.args=out.png]
 * Prints the texts on screen and writes a PNG screenshot. Not matched by surefire's includes.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LaunchApp {
    public static void main(String[] args) throws Exception {
        // The path goes into a system property because launch() runs as a JUnit test and cannot
        // take main's arguments.
        System.setProperty("launch.png", args.length > 0 ? args[0] : "target/screenshot.png");
        // exec:java runs inside Maven's JVM, so surefire's argLine does not apply here
        if (System.getProperty("robolectric.usePreinstrumentedJars") == null) {
            System.setProperty("robolectric.usePreinstrumentedJars", "false");
        }
        StubServer server = null;
        String host = System.getProperty("api.host");
        if (host == null || host.isEmpty()) {
            // Port 0 is passed and the port in use is read back through port(), so the URL below
            // names the real port.
            server = StubServer.start(0);
            System.setProperty("api.host", "http://127.0.0.1:" + server.port() + "/");
            System.out.println("backend stand-in: " + System.getProperty("api.host"));
        }
        // The class runs through JUnitCore so that RobolectricTestRunner builds the Android
        // sandbox; calling launch() directly would run without it.
        Result r = new JUnitCore().run(LaunchApp.class);
        r.getFailures().forEach(f -> System.err.println(f.getTrace()));
        // The server is stopped only if this method started it; a given api.host is left alone.
        if (server != null) server.stop();
        System.exit(r.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void launch() throws Exception {
        Activity a = Robolectric.buildActivity(WelcomeActivityDhf.class).setup().get();
        // Idling the main looper runs the posted work, such as layout and any dialog the welcome
        // screen shows, before sizes are read.
        ShadowLooper.idleMainLooper();
        View decor = a.getWindow().getDecorView();
        System.out.println("app=" + a.getApplication().getClass().getName() + " activity=" + a.getClass().getName()
            + " window=" + decor.getWidth() + "x" + decor.getHeight());
        printTexts(decor);
        // At w360dp-h640dp and xhdpi (2 px per dp), a full-screen decor view is 720x1280 px, so
        // the bitmap holds 921,600 pixels.
        Bitmap bmp = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmp);
        decor.draw(canvas);
        // dialogs (such as the user agreement) have windows of their own: print them and draw them on top
        for (Fragment f : ((FragmentActivity) a).getSupportFragmentManager().getFragments()) {
            if (f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null) {
                View dialog = ((DialogFragment) f).getDialog().getWindow().getDecorView();
                System.out.println("dialog: " + f.getClass().getSimpleName());
                printTexts(dialog);
                canvas.save();
                // This centres the dialog on the screen: a 600 px wide dialog on a 720 px window
                // is shifted by 60 px; save and restore undo the shift before the next dialog is
                // drawn.
                canvas.translate((decor.getWidth() - dialog.getWidth()) / 2f, (decor.getHeight() - dialog.getHeight()) / 2f);
                dialog.draw(canvas);
                canvas.restore();
            }
        }
        int[] px = new int[bmp.getWidth() * bmp.getHeight()];
        bmp.getPixels(px, 0, bmp.getWidth(), 0, 0, bmp.getWidth(), bmp.getHeight());
        // The bottom-right pixel is taken as the background colour; any pixel that differs counts
        // as drawn content.
        int bg = px[px.length - 1], differ = 0;
        for (int p : px) if (p != bg) differ++;
        System.out.println("pixels differing from background: " + differ + " of " + px.length);
        // Fewer than 1000 differing pixels (about 0.1% of 921,600) means the screen is treated as
        // blank and the run fails.
        if (differ < 1000) throw new AssertionError("screenshot looks blank");
        String png = System.getProperty("launch.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality value of 100 has no effect on the output.
            bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + png);
    }

    private static void printTexts(View v) {
        // A view that is not shown is skipped together with all of its children, so texts on
        // hidden pages or tabs are not printed.
        if (!v.isShown()) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            System.out.println("text: " + ((TextView) v).getText());
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            // Children are visited in order, depth first, so texts print in the same order as the
            // view tree.
            for (int i = 0; i < g.getChildCount(); i++) printTexts(g.getChildAt(i));
        }
    }
}
