/*
 * Prints what it sees instead of asserting, so it fails only when launching, the layout cast or a
 * key event throws.
 */
package com.calsanix.ghaisan_nurzaman.codalengkap;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/**
 * Starts the app as Android does, from the manifest's launcher activity, under Robolectric: prints
 * what the screen shows, presses back and prints what follows. Run with mvn -q test -Dtest=Start.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void start() throws Exception {
        ShadowLog.stream = System.out;
        Context context = RuntimeEnvironment.getApplication();
        // Null when the manifest declares no launcher activity, which would fail on the next line.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // asSubclass throws ClassCastException if the launcher class is not an Activity.
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity screen = Robolectric.buildActivity(launcher, launch).setup().get();
        System.out.println("screen " + launcher.getSimpleName() + ", title \"" + screen.getTitle() + "\"");
        ViewGroup layout = (ViewGroup) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
        for (int i = 0; i < layout.getChildCount(); i++) {
            View view = layout.getChildAt(i);
            // Sizes print raw: -1 is MATCH_PARENT and -2 WRAP_CONTENT.
            System.out.println("view " + view.getClass().getSimpleName() + " " + view.getLayoutParams().width + "x"
                    + view.getLayoutParams().height + (view instanceof WebView
                            ? ", loaded " + shadowOf((WebView) view).getLastLoadedUrl() : ""));
        }
        System.out.println("back pressed");
        // Down and up are both sent because Activity calls onBackPressed on the key's up event
        // after tracking its down.
        screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        System.out.println("screen finishing: " + screen.isFinishing());
    }
}
