/*
 * Starts the app as a launcher would, with the test server from JobTest behind it. The launcher
 * class is found from the manifest's launch intent and is built through create, start and resume.
 * Then every visible non-empty text in the window and in any shown dialog is gathered. The test
 * passes when at least one text shows.
 */
package com.solvivia;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

/**
 * The start: launches the manifest's launcher activity through the app's Application against the
 * replacement server and prints what the first screen shows.
 */
public class AppStart extends JobTest {

    @Test
    public void start() {
        android.content.Context app = ApplicationProvider.getApplicationContext();
        // Comes from the manifest's launcher entry; if there is none, it is null and the next line
        // fails.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> launcher;
        try {
            launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        // setup drives the activity through create, start, resume and visible, as on a real start.
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        // Dialogs opened at start are counted too, because they live in their own windows, outside
        // the activity's decor view.
        for (android.app.Dialog dialog : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
            collect(dialog.getWindow().getDecorView(), texts);
        }
        System.out.println("Started " + activity.getClass().getName() + " against " + server.port());
        System.out.println("It shows: " + texts);
        // An empty list means nothing readable reached the screen.
        assertTrue(texts.size() > 0);
    }

    /**
     * Depth-first walk: a view that is not VISIBLE is skipped with its whole subtree, so texts on
     * hidden panels are never counted, and empty texts are left out.
     */
    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
