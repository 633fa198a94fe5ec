/*
 * Robolectric tests for the home tab, the news list, the news and advert pages, and settings.
 * Setup runs TestSupport.launch before each test. The tests open screens from list rows, the
 * headline, advert pages and the title bar. They check the "ids" extra that each started intent
 * carries. newsIntent builds that same extra by hand to open the detail and advert pages directly.
 */
package com.raltalio.lytong;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.raltalio.lytong.guide.view.SettingActivity;
import com.raltalio.lytong.home.view.AdActivity;
import com.raltalio.lytong.home.view.MoneyNewsActivity;
import com.raltalio.lytong.home.view.NewsDetailActivity;
import com.raltalio.lytong.main.view.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @Before
    public void site() {
        TestSupport.launch();
    }

    private static Intent newsIntent(Class<?> type, String ids) {
        return new Intent(org.robolectric.RuntimeEnvironment.getApplication(), type).putExtra("ids", ids);
    }

    @Test
    public void headlineTapBeforeTheHomeDataLoadsOpensNothing() {
        android.net.ConnectivityManager net = (android.net.ConnectivityManager) org.robolectric.RuntimeEnvironment.getApplication()
                .getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        // Clearing the active network info makes the device offline before MainActivity is
        // created.
        org.robolectric.Shadows.shadowOf(net).setActiveNetworkInfo(null);
        MainActivity main = TestSupport.start(MainActivity.class, null);
        // Drops one already-started intent, so the next check sees only what the headline tap
        // starts.
        TestSupport.nextStarted();
        main.findViewById(R.id.news_note_tv).performClick();
        // While offline the home data never loads, and tapping the headline starts no activity.
        assertEquals(null, TestSupport.nextStarted());
    }

    @Test
    public void homeTabShowsHeadlineAdvertsAndNewsAndOpensThem() {
        MainActivity main = TestSupport.start(MainActivity.class, null);
        RecyclerView news = main.findViewById(R.id.news_recycler);
        // The wait ends once the news list holds six rows.
        TestSupport.waitFor(() -> news.getAdapter().getItemCount() == 6);
        TextView note = main.findViewById(R.id.news_note_tv);
        assertEquals("关于调整个人存款利率的公告", note.getText().toString());
        assertTrue(TestSupport.text(TestSupport.row(news, 0)).contains("金融资讯"));
        assertTrue(TestSupport.text(TestSupport.row(news, 1)).contains("金融资讯第12期"));
        // Drains a pending started intent so that each later check matches its own tap.
        TestSupport.nextStarted();

        TestSupport.row(news, 0).performClick();
        TestSupport.assertStarted(MoneyNewsActivity.class);
        TestSupport.row(news, 1).performClick();
        // Row 1 passes "hn12", the id matching the issue named in its text.
        assertEquals("hn12", TestSupport.nextStarted().getStringExtra("ids"));
        note.performClick();
        assertEquals("inf1", TestSupport.nextStarted().getStringExtra("ids"));
        ViewPager adverts = main.findViewById(R.id.news_ad_viewpager);
        assertEquals(3, adverts.getAdapter().getCount());
        adverts.getChildAt(0).performClick();
        // Page 0 of the advert pager opens AdActivity with the id "ad1".
        assertEquals("ad1", TestSupport.assertStarted(AdActivity.class).getStringExtra("ids"));
        ((android.view.View) note.getParent()).findViewById(R.id.bar_left_iv).performClick();
        // bar_left_iv is found in the headline's parent layout and opens SettingActivity.
        TestSupport.assertStarted(SettingActivity.class);
    }

    @Test
    public void moneyNewsPagesOnScrollingToTheEndAndOpensARow() {
        MoneyNewsActivity activity = TestSupport.start(MoneyNewsActivity.class, null);
        RecyclerView list = activity.findViewById(R.id.money_news_recycler);
        TestSupport.waitFor(() -> list.getAdapter().getItemCount() == 10);
        TestSupport.scrollToEnd(list);
        // The first page holds 10 rows, and scrolling to the end loads 2 more, for 12.
        TestSupport.waitFor(() -> list.getAdapter().getItemCount() == 12);
        TestSupport.row(list, 11).performClick();
        // Row 11, the last row loaded, opens the detail page with the id "hn1".
        assertEquals("hn1", TestSupport.assertStarted(NewsDetailActivity.class).getStringExtra("ids"));
    }

    @Test
    public void newsDetailAndAdvertShowTheirPages() {
        NewsDetailActivity news = TestSupport.start(NewsDetailActivity.class, newsIntent(NewsDetailActivity.class, "hn3"));
        // The page shown depends only on the "ids" extra: "hn3" loads the third issue, and "ad2"
        // loads the second promotion.
        assertTrue(TestSupport.webPage(news.findViewById(R.id.newsdetail_web)).contains("金融资讯第3期"));
        AdActivity ad = TestSupport.start(AdActivity.class, newsIntent(AdActivity.class, "ad2"));
        assertTrue(TestSupport.webPage(ad.findViewById(R.id.ad_web)).contains("首页推荐活动2"));
    }

    @Test
    public void settingsShowsTheIntroductionAndSendsAComment() {
        SettingActivity activity = TestSupport.start(SettingActivity.class, null);
        TextView desc = activity.findViewById(R.id.tv_app_desc);
        TestSupport.waitFor(() -> desc.getText().toString().contains("银行网点查询"));
        Button submit = activity.findViewById(R.id.app_comment_submit);
        submit.performClick();
        // An empty comment only shows a toast and leaves the activity open.
        assertEquals("内容不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) activity.findViewById(R.id.tv_app_comment)).setText("网点信息很有用");
        submit.performClick();
        // With text entered, submitting finishes the activity, and after that the thank-you toast
        // is shown.
        TestSupport.waitFor(activity::isFinishing);
        assertEquals("留言已收到，感谢您的反馈", ShadowToast.getTextOfLatestToast());
    }
}
