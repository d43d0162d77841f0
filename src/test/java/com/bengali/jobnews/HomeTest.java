/*
 * Robolectric tests of the home menu and the settings entry. The first builds HomeActivity, takes
 * the ListView at the root of its content, and checks each of the seven rows' titles and the
 * activity that clicking the row starts. The second builds ApplicationSetting on its own and
 * checks that, on creation, it opens the system details screen for the app's package and finishes
 * itself.
 */
package com.bengali.jobnews;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.bengali.job.news.R;
import com.bengali.jobnews.AgeCal.age_calculator;
import com.bengali.jobnews.OnlineListView.CurrentAffairsPage;
import com.bengali.jobnews.OnlineListView.JobNewsPage;
import com.bengali.jobnews.OnlineListView.MockTestPage;
import com.bengali.jobnews.OnlineListView.SuggestionPage;
import com.bengali.jobnews.OnlineListView.SuggestionPdfPage;
import com.bengali.jobnews.activity.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp")
public class HomeTest {
    @Test
    public void eachMenuRowOpensItsScreen() {
        HomeActivity home = Robolectric.setupActivity(HomeActivity.class);
        ListView menu = (ListView) ((ViewGroup) home.findViewById(android.R.id.content)).getChildAt(0);
        String[] titles = {"Job News", "Suggestion PDF", "Current Affairs", "Mock Test", "Suggestion", "Age Calculator", "Settings"};
        Class<?>[] screens = {JobNewsPage.class, SuggestionPdfPage.class, CurrentAffairsPage.class, MockTestPage.class,
                SuggestionPage.class, age_calculator.class, ApplicationSetting.class};
        assertEquals(7, menu.getCount());
        for (int i = 0; i < 7; i++) {
            View row = menu.getChildAt(i);
            assertEquals(titles[i], ((TextView) row.findViewById(R.id.ltitle)).getText().toString());
            row.performClick();
            // getNextStartedActivity takes each intent off the queue, so every click is checked on
            // its own; titles and screens must stay in menu order.
            assertEquals(screens[i].getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void settingsEntryOpensTheAppsSystemSettings() {
        ApplicationSetting setting = Robolectric.setupActivity(ApplicationSetting.class);
        Intent intent = shadowOf(setting).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, intent.getAction());
        // The URI carries the application id com.bengali.job.news, not the Java package
        // com.bengali.jobnews.
        assertEquals("package:com.bengali.job.news", intent.getDataString());
        assertTrue(setting.isFinishing());
    }
}
