/*
 * Runs the app interactively under Robolectric rather than testing it. start grants the storage
 * permission and opens the launcher activity from the package's launch intent. Then, for as long
 * as the start.seconds property says, it repeatedly idles the main looper, reports videos as
 * prepared, and opens any activity the app starts in place of the current one. show prints the
 * visible view tree of each screen it reaches. Under native graphics mode it also writes a PNG of
 * the screen, numbered in the order the shots were taken.
 */
package com.weltano.sxdmvpandroidlibrary;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.VideoView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.config.ConfigurationRegistry;
import org.robolectric.shadows.ShadowVideoView;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Starts the app under Robolectric, its host here (not a test: run it with
 * mvn -q test -Dtest=StartApp). The host application has already started the API server
 * replacement. It launches the manifest's launcher, grants the storage permission as the user
 * would, plays any video the screen sets, lets time pass, and prints each screen it reaches with
 * a screenshot under target/screens (drawn with native graphics, which the build chooses where
 * Robolectric has them).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {
    /**
     * This is read once, when the class loads. Long.getLong falls back to 15 when the property is
     * missing or is not a number.
     */
    private static final long SECONDS = Long.getLong("start.seconds", 15);

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The permission is granted before any screen is created, so the app finds it already
        // held.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity screen = open(launch);
        int shots = 0;
        // shots numbers the output: the first screen is 1, each newly opened screen takes the next
        // number, and the state after time runs out takes one more.
        show(screen, ++shots);
        long end = System.currentTimeMillis() + SECONDS * 1000;
        while (System.currentTimeMillis() < end) {
            // Idling runs the work posted to the main looper, including server replies that other
            // threads handed to it.
            shadowOf(Looper.getMainLooper()).idle();
            play(screen.getWindow().getDecorView());
            // getNextStartedActivity hands over each started intent once, so each screen the app
            // starts is opened only once here. The previous activity is not closed.
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null) {
                screen = open(next);
                show(screen, ++shots);
            }
            // The pause gives background threads time to deliver replies between rounds.
            Thread.sleep(50);
        }
        // This last shot records whatever the current screen shows once the time is up.
        show(screen, ++shots);
    }

    private static Activity open(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup takes the activity through create, start, resume and visible, so it has a laid-out
        // window to print and draw.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The host's part of playing media: a video view with a path is reported prepared once. */
    private static void play(View view) {
        if (view instanceof VideoView) {
            ShadowVideoView video = shadowOf((VideoView) view);
            // onPrepared fires only while the shadow state is not yet START. Once playback has
            // started, later rounds skip this view, so the listener is not called every 50 ms.
            if (video.getVideoPath() != null && video.getCurrentVideoState() != ShadowVideoView.START
                    && video.getOnPreparedListener() != null) {
                video.getOnPreparedListener().onPrepared(new MediaPlayer());
            }
        } else if (view instanceof ViewGroup) {
            // The search recurses through every child, so a video view is found at any depth of
            // the view tree.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                play(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    private static void show(Activity screen, int shot) throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        View root = screen.getWindow().getDecorView();
        System.out.println("=== " + screen.getClass().getSimpleName());
        print(root, "");
        // Screenshots are written only in native graphics mode. In any other mode, the printed
        // tree is the only output.
        if (ConfigurationRegistry.get(GraphicsMode.Mode.class) != GraphicsMode.Mode.NATIVE) {
            return;
        }
        // The bitmap takes the decor view's laid-out size. At xhdpi's factor of 2, the configured
        // 360x640 dp come to 720x1280 pixels.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The file name starts with the shot number, so the files sort in the order the screens
        // were reached, as in 2-MainActivity.png.
        File file = new File("target/screens", shot + "-" + screen.getClass().getSimpleName() + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + file);
    }

    private static void print(View view, String indent) {
        // Views that are invisible or gone are skipped along with their whole subtree, so the
        // printout lists only what can be seen.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Only positive ids are looked up. A view without an id (NO_ID, which is -1) is printed
        // with no name.
        String id = view.getId() > 0 ? " #" + view.getResources().getResourceEntryName(view.getId()) : "";
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        System.out.println(indent + view.getClass().getSimpleName() + id + text);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
