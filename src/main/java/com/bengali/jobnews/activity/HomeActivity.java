/*
 * Shows the home menu as a full-screen RecyclerView. Its MenuAdapter gets the titles from the
 * menu_titles string array and a parallel list of seven icons. Entries are matched by position, so
 * adding, removing or reordering a menu row means changing the icon list in the same way.
 */
package com.bengali.jobnews.activity;

import android.app.Activity;
import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.bengali.job.news.R;

import app.menu.MenuAdapter;

import java.util.Arrays;

public class HomeActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RecyclerView menu = new RecyclerView(this);
        // icons in the order of the menu_titles rows
        menu.setAdapter(new MenuAdapter(this, Arrays.asList(getResources().getStringArray(R.array.menu_titles)),
                Arrays.asList(R.drawable.ic_job_news, R.drawable.ic_suggestion_pdf, R.drawable.ic_current_affairs,
                        R.drawable.ic_mock_test, R.drawable.ic_suggestion, R.drawable.ic_age_calculator, R.drawable.ic_settings)));
        setContentView(menu);
    }
}
