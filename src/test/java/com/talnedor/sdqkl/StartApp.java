package com.talnedor.sdqkl;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start command (README): starts the stand-in server, launches the manifest's launcher activity as Android
 * would, and prints each screen that shows with its visible text. On a first run it agrees to the dialog, as
 * a user would, and follows the app to its next screen. Not part of the test run (the pom excludes it).
 */
public class StartApp extends AppTest {

    @Test
    public void start() {
        System.out.println("stand-in server: " + server.baseUrl());
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity activity = Robolectric.buildActivity(launchClass(launch), launch).setup().get();
        idle();
        print(activity);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("== dialog ==\n" + text(dialog.getWindow().getDecorView()));
            System.out.println("(tapping 同意)");
            click(dialog.findViewById(R.id.tv_confirm));
        }
        for (int i = 0; i < 3; i++) {
            final Activity from = activity;
            if (!within(5000, () -> shadowOf(from).peekNextStartedActivity() != null)) break;
            Intent next = shadowOf(from).getNextStartedActivity();
            activity = Robolectric.buildActivity(launchClass(next), next).setup().get();
            idle();
            print(activity);
        }
        server.stop();
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> launchClass(Intent intent) {
        try {
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    private static void print(Activity activity) {
        View root = activity.getWindow().getDecorView();
        System.out.println("== screen: " + activity.getClass().getSimpleName() + " ==\n" + text(root));
    }
}
