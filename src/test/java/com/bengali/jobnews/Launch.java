/*
 * Looks the launcher activity up through the package manager rather than by class, so it follows
 * whatever the manifest marks as launcher, then builds that activity with the same intent.
 */
package com.bengali.jobnews;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.bengali.job.news.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

// starts the app's launcher activity in Robolectric and prints the rows it shows (README: start)
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp")
public class Launch {
    @Test
    @SuppressWarnings("unchecked")
    public void start() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.bengali.job.news");
        // The class comes from a string, hence the unchecked cast.
        Activity home = Robolectric.buildActivity((Class<Activity>) Class.forName(launch.getComponent().getClassName()), launch).setup().get();
        ListView menu = (ListView) ((ViewGroup) home.findViewById(android.R.id.content)).getChildAt(0);
        // getChildCount counts only the rows the ListView has laid out, so rows below the tall
        // h1000dp screen would not be printed.
        for (int i = 0; i < menu.getChildCount(); i++) {
            System.out.println(((TextView) menu.getChildAt(i).findViewById(R.id.ltitle)).getText());
        }
    }
}
