package com.raltalio.lytong;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.raltalio.lytong.main.view.MainActivity;
import com.raltalio.lytong.main.view.TabFindwayFragment;
import com.raltalio.lytong.way.LawDetailActivity;
import com.raltalio.lytong.way.WayItemFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class PolicyTest {

    @Before
    public void site() {
        TestSupport.launch();
    }

    /** The policy list of the page for typeId. */
    private static RecyclerView policies(MainActivity main, String typeId) {
        for (Fragment tab : main.getSupportFragmentManager().getFragments()) {
            if (tab instanceof TabFindwayFragment) {
                for (Fragment page : tab.getChildFragmentManager().getFragments()) {
                    if (page instanceof WayItemFragment && typeId.equals(page.getArguments().getString("param2"))) {
                        return page.getView().findViewById(R.id.wayitem_recycler);
                    }
                }
            }
        }
        throw new AssertionError("no page for type " + typeId);
    }

    @Test
    public void policyTabsListTheirTypePageSearchAndOpenAPolicy() {
        MainActivity main = TestSupport.start(MainActivity.class, null);
        ((ViewPager) main.findViewById(R.id.main_container)).setCurrentItem(3);
        TestSupport.waitFor(() -> ((TabLayout) main.findViewById(R.id.tab)).getTabCount() == 3);
        assertEquals("惠民政策", ((TabLayout) main.findViewById(R.id.tab)).getTabAt(1).getText().toString());
        TestSupport.waitFor(() -> policies(main, "1").getAdapter().getItemCount() == 10);
        RecyclerView finance = policies(main, "1");
        TestSupport.scrollToEnd(finance);
        TestSupport.waitFor(() -> finance.getAdapter().getItemCount() == 12);
        ViewPager pages = main.findViewById(R.id.container_pager);
        pages.setCurrentItem(1);
        TestSupport.waitFor(() -> policies(main, "2").getAdapter().getItemCount() == 3);
        pages.setCurrentItem(0);

        EditText search = main.findViewById(R.id.et_law_search);
        search.setText("解读1");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        TestSupport.waitFor(() -> finance.getAdapter().getItemCount() == 4);
        TestSupport.row(finance, 0).performClick();
        assertEquals("law1-12", TestSupport.assertStarted(LawDetailActivity.class).getStringExtra("ids"));
    }

    @Test
    public void policySearchAfterTheScreenIsRebuilt() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        ((ViewPager) controller.get().findViewById(R.id.main_container)).setCurrentItem(3);
        TestSupport.waitFor(() -> policies(controller.get(), "1").getAdapter().getItemCount() == 10);
        MainActivity main = controller.recreate().get();
        ((ViewPager) main.findViewById(R.id.main_container)).setCurrentItem(3);
        TestSupport.waitFor(() -> policies(main, "1").getAdapter().getItemCount() == 10);
        EditText search = main.findViewById(R.id.et_law_search);
        search.setText("解读1");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        TestSupport.waitFor(() -> policies(main, "1").getAdapter().getItemCount() == 4);
    }

    @Test
    public void policyPageWithoutATypeListsEveryPolicy() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, WayItemFragment.newInstance("", null)).commitNow();
        RecyclerView list = host.findViewById(R.id.wayitem_recycler);
        TestSupport.waitFor(() -> list.getAdapter().getItemCount() == 10);
    }

    @Test
    public void policyPageShowsThePolicy() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LawDetailActivity.class).putExtra("ids", "law2-3");
        LawDetailActivity activity = TestSupport.start(LawDetailActivity.class, intent);
        assertTrue(TestSupport.webPage(activity.findViewById(R.id.lawdetail_web)).contains("惠民政策3全文"));
    }
}
