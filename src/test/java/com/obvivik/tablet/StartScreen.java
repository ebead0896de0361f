package com.obvivik.tablet;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.runner.notification.RunNotifier;
import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts a program under Robolectric from its application class and launcher activity, prints what the first
 * screen shows and saves a PNG of it under app/target/. It asserts nothing: it is how a person looks at a program
 * (StartProgramA, StartProgramB).
 */
public final class StartScreen {

    private StartScreen() {
    }

    public static void start(String activity, String png) throws Exception {
        System.out.println("=== application: " + RuntimeEnvironment.getApplication().getClass().getName());
        Class<? extends Activity> type;
        try {
            type = Class.forName(activity).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            System.out.println("not started: " + activity + " is not in the build yet");
            return;
        }
        Activity a = Robolectric.buildActivity(type).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        View root = a.getWindow().getDecorView();
        System.out.println("=== " + a.getClass().getName() + " (title: " + a.getTitle() + ")");
        dump(root);
        Bitmap bmp = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bmp));
        File out = new File("target", png);
        try (FileOutputStream fos = new FileOutputStream(out)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, fos);
        }
        System.out.println("=== screenshot " + out.getAbsolutePath());
    }

    /** The port of a server address that a program's setting names ("http://127.0.0.1:8642/..." -> 8642). */
    public static int port(String url) {
        return Uri.parse(url).getPort();
    }

    /** The stand-in servers a runner starts before its program; closing stops them, the last started first. */
    public static final class Servers implements AutoCloseable {
        private final List<AutoCloseable> started = new ArrayList<>();

        /** Keeps a started stand-in and says, for the log, which it is and where it listens. */
        public <T extends AutoCloseable> T add(T server, String which) {
            started.add(server);
            System.out.println("=== stand-in up: " + which);
            return server;
        }

        @Override
        public void close() throws Exception {
            for (int i = started.size() - 1; i >= 0; i--) {
                started.get(i).close();
            }
        }
    }

    private static void dump(View v) {
        if (!v.isShown()) {
            return;
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            String id = v.getId() > 0 ? " #" + v.getResources().getResourceEntryName(v.getId()) : "";
            System.out.println(v.getClass().getSimpleName() + id + ": " + ((TextView) v).getText());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                dump(((ViewGroup) v).getChildAt(i));
            }
        }
    }

    /** Says so plainly, instead of starting, while the class's APPLICATION is not in the build. */
    public static class Runner extends RobolectricTestRunner {
        private final String application;

        public Runner(Class<?> testClass) throws InitializationError {
            super(testClass);
            try {
                application = (String) testClass.getField("APPLICATION").get(null);
            } catch (ReflectiveOperationException e) {
                throw new InitializationError(e);
            }
        }

        @Override
        protected void runChild(FrameworkMethod method, RunNotifier notifier) {
            try {
                Class.forName(application);
            } catch (ClassNotFoundException e) {
                System.out.println("not started: " + application + " is not in the build yet");
                return;
            }
            super.runChild(method, notifier);
        }
    }
}
