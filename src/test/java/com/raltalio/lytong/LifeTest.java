/*
 * Robolectric tests for the easy-life tab of MainActivity, the LifeMoreActivity shop list and the
 * shop detail page. Setup runs TestSupport.launch and then resets the stored position to fixed
 * coordinates. The list tests start LifeMoreActivity with a "typeid" extra. They page by a touch
 * drag, search, and filter through popups opened by pick. Each waits on the adapter count through
 * shops. The detail test opens a shop from the list and checks its dial and map intents.
 */
package com.raltalio.lytong;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.raltalio.lytong.home.view.AdActivity;
import com.raltalio.lytong.life.LifeMoreActivity;
import com.raltalio.lytong.life.ShopDetailActivity;
import com.raltalio.lytong.main.view.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LifeTest {

    @Before
    public void site() {
        TestSupport.launch();
        // distances are from here (other tests may have moved the fix)
        com.raltalio.util.ConstantKt.setSYS_LAT("30.2741");
        com.raltalio.util.ConstantKt.setSYS_LNG("120.1551");
    }

    private static void shops(RecyclerView list, int count) {
        // This adapter has no footer row here, so count is the exact adapter item count.
        TestSupport.waitFor(() -> list.getAdapter().getItemCount() == count);
    }

    private static LifeMoreActivity lifeList(String typeId) {
        // The "typeid" extra selects one class of shop. An empty string lists every class.
        return TestSupport.start(LifeMoreActivity.class, new Intent(RuntimeEnvironment.getApplication(), LifeMoreActivity.class).putExtra("typeid", typeId));
    }

    /** Opens one of the list's filter popups and taps its row. */
    private static void pick(LifeMoreActivity activity, int filter, int position) {
        activity.findViewById(filter).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView rows = popup.getContentView().findViewById(R.id.popbank_recycler);
        // The popup's rows load after it opens, so the tap waits until row position exists.
        TestSupport.waitFor(() -> rows.getAdapter().getItemCount() > position);
        TestSupport.row(rows, position).performClick();
    }

    @Test
    public void easyLifeTabShowsAdvertsClassesAndShops() {
        MainActivity main = TestSupport.start(MainActivity.class, null);
        ((ViewPager) main.findViewById(R.id.main_container)).setCurrentItem(2);
        RecyclerView grid = main.findViewById(R.id.life_recycler);
        shops(grid, 12);
        // The life tab shows 12 shops and 2 advert pages.
        assertEquals(2, ((ViewPager) main.findViewById(R.id.life_viewpger)).getAdapter().getCount());
        String shop = TestSupport.text(TestSupport.row(grid, 0));
        assertTrue(shop, shop.contains("湖滨小馆") && shop.contains("中国工商银行"));
        LinearLayout classes = main.findViewById(R.id.ll_container_classify);
        // The class strip holds four views.
        assertEquals(4, classes.getChildCount());

        classes.getChildAt(1).performClick();
        assertEquals("2", TestSupport.assertStarted(LifeMoreActivity.class).getStringExtra("typeid"));
        main.findViewById(R.id.fl_life_more).performClick();
        // Child 1 opens the list with typeid "2", while the more button passes an empty typeid.
        assertEquals("", TestSupport.nextStarted().getStringExtra("typeid"));
        TestSupport.row(grid, 0).performClick();
        TestSupport.assertStarted(ShopDetailActivity.class);
        ((ViewPager) main.findViewById(R.id.life_viewpger)).getChildAt(0).performClick();
        TestSupport.assertStarted(AdActivity.class);
    }

    @Test
    public void lifeListPagesSearchesFiltersAndOrders() {
        LifeMoreActivity activity = lifeList("");
        RecyclerView list = activity.findViewById(R.id.life_recycler);
        shops(list, 10);
        list.scrollToPosition(9);
        TestSupport.layout(list);
        long t = android.os.SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 500, 400, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 500, 200, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 500, MotionEvent.ACTION_MOVE, 500, 200, 0));
        // The drag goes down at y=400, then moves to y=200 twice, then lifts. There are two move
        // events but only one drag.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 500, MotionEvent.ACTION_UP, 500, 200, 0));
        // The private field "offset" must be 1, so the drag requested exactly one page.
        assertEquals("one page asked for by one drag", 1, (int) ReflectionHelpers.getField(activity, "offset"));
        // That page brings the list from 10 shops to 12.
        shops(list, 12);

        EditText search = activity.findViewById(R.id.et_life_search);
        search.setText("超市");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        shops(list, 2);
        search.setText("");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // One keyword leaves 2 shops, and an empty search restores the first 10.
        shops(list, 10);

        pick(activity, R.id.tv_item_liferank, 1);
        // Rank row 1 reorders the list so that a different shop comes first.
        TestSupport.waitFor(() -> TestSupport.text(TestSupport.row(list, 0)).contains("星光影城"));
        pick(activity, R.id.tv_item_lifeclassify, 3);
        shops(list, 3);
        pick(activity, R.id.tv_item_lifebank, 2);
        shops(list, 1);
        // Class row 3 narrows the list to 3 shops, and bank row 2 then narrows it to the one shop
        // checked here.
        assertTrue(TestSupport.text(TestSupport.row(list, 0)).contains("城北加油站"));

        TestSupport.row(list, 0).performClick();
        TestSupport.assertStarted(ShopDetailActivity.class);
    }

    @Test
    public void lifeListOfOneClassAndShopDetail() {
        LifeMoreActivity activity = lifeList("1");
        RecyclerView list = activity.findViewById(R.id.life_recycler);
        shops(list, 4);
        TestSupport.row(list, 0).performClick();
        // The detail activity is created from the intent that the row click started.
        ShopDetailActivity detail = TestSupport.start(ShopDetailActivity.class, TestSupport.nextStarted());
        String shown = TestSupport.text(detail.getWindow().getDecorView());
        assertTrue(shown, shown.contains("湖滨小馆，欢迎光临。") && shown.contains("工行信用卡") && shown.contains("农行借记卡"));
        LinearLayout banks = detail.findViewById(R.id.ll_shop_bank);
        // The bank section of the detail page holds six child views.
        assertEquals(6, banks.getChildCount());
        detail.findViewById(R.id.tv_shop_tel).performClick();
        Intent dial = TestSupport.nextStarted();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The dial intent carries the shop's number as "tel:" data.
        assertEquals("tel:0571-60002000", dial.getDataString());
        TestSupport.installMapApp("com.autonavi.minimap");
        detail.findViewById(R.id.tv_shop_addr).performClick();
        // With the map package installed, tapping the address starts an intent whose data scheme
        // is the one checked here.
        assertEquals("androidamap", TestSupport.nextStarted().getData().getScheme());
    }
}
