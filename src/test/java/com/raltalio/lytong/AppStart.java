/*
 * Launches the app, lets it idle for two seconds, then builds the main activity from the intent
 * the launch started and prints the tab titles, the headline and every news row.
 */
package com.raltalio.lytong;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.widget.TextView;

import com.raltalio.lytong.main.view.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The README's start command: launches the app in Robolectric against the backend stand-in and
 * prints what the main screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() {
        TestSupport.launch();
        TestSupport.idleFor(2000);
        Intent next = TestSupport.nextStarted();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        RecyclerView news = main.findViewById(R.id.news_recycler);
        // Printing starts only once at least two news rows are present, so a partly loaded list is
        // not printed.
        TestSupport.waitFor(() -> news.getAdapter().getItemCount() > 1);
        Menu tabs = ((android.support.design.widget.BottomNavigationView) main.findViewById(R.id.main_tab_nav)).getMenu();
        StringBuilder shown = new StringBuilder("Tabs:");
        for (int i = 0; i < tabs.size(); i++) {
            // Titles are joined with " | ", and only the first is preceded by a single space.
            shown.append(i == 0 ? " " : " | ").append(tabs.getItem(i).getTitle());
        }
        shown.append("\nHeadline: ").append(((TextView) main.findViewById(R.id.news_note_tv)).getText());
        for (int i = 0; i < news.getAdapter().getItemCount(); i++) {
            // Trimming and turning each whitespace run into two spaces puts each row's text on a
            // single line.
            shown.append("\n  ").append(TestSupport.text(TestSupport.row(news, i)).trim().replaceAll("\\s+", "  "));
        }
        System.out.println(shown);
    }
}
