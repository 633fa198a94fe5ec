/*
 * Robolectric tests for the outlet-finding tab of MainActivity. Setup grants location permissions
 * and enables the GPS provider. It then starts the app, turns the main pager to page 1 and waits
 * for the first ten outlets. The tests search, send a new location fix, narrow the list through
 * filter popups, and open the detail, address and dialog screens. They check row counts, row text
 * and the intents that are started. Every row count goes through rows, which adds the footer row.
 * Filter popups are reached through popup, which reads the latest popup window the application has
 * shown.
 */
package com.raltalio.lytong;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.raltalio.lytong.bank.BankDialogFragment;
import com.raltalio.lytong.bank.view.BankAddrActivity;
import com.raltalio.lytong.bank.view.BankDetailActivity;
import com.raltalio.lytong.main.view.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FindBankTest {

    private MainActivity main;
    private RecyclerView list;

    @Before
    public void openFindBankTab() {
        Application app = RuntimeEnvironment.getApplication();
        // Permissions and the GPS provider are set before MainActivity is started, so they are
        // already in place when the activity and its list are created.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        TestSupport.launch();
        main = TestSupport.start(MainActivity.class, null);
        ((ViewPager) main.findViewById(R.id.main_container)).setCurrentItem(1);
        list = main.findViewById(R.id.bank_recycler);
        // Every test begins from this first page of ten outlets.
        rows(10);
    }

    /** Waits for count outlets (the footer row comes on top). */
    private void rows(int count) {
        // The adapter count includes one footer row, so rows(10) waits for 11 items.
        TestSupport.waitFor(() -> list.getAdapter().getItemCount() == count + 1);
    }

    private void search(String keyword) {
        EditText search = main.findViewById(R.id.et_bank_search);
        search.setText(keyword);
        // The query is submitted through the IME search action once the text is set, so an empty
        // keyword also submits a search.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    /** Opens a filter popup and returns it. */
    private PopupWindow popup(int filter) {
        main.findViewById(filter).performClick();
        // This reads whichever popup was shown most recently, so it must be called right after the
        // click and before another popup opens.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    private static View chip(PopupWindow popup, int list, int position) {
        // Returns the row at position in the recycler with id list inside the popup's content
        // view.
        return TestSupport.row(popup.getContentView().findViewById(list), position);
    }

    @Test
    public void outletsPageSearchFilterByBankReloadOnANewFixAndOpenDetail() {
        TestSupport.scrollToEnd(list);
        // Scrolling to the end loads another page, taking the list from 10 outlets to 14.
        rows(14);

        search("延安路");
        rows(1);
        assertTrue(TestSupport.text(TestSupport.row(list, 0)).contains("延安路支行"));
        search("");
        // Searching with an empty keyword brings back the unfiltered first page of ten.
        rows(10);

        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(30.2821);
        fix.setLongitude(120.1651);
        shadowOf((LocationManager) main.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
        // The new fix makes the list reload, and the wait ends once row 0 shows a different branch
        // name than before.
        TestSupport.waitFor(() -> TestSupport.text(TestSupport.row(list, 0)).contains("教工路支行"));

        PopupWindow banks = popup(R.id.tv_item_bank);
        RecyclerView bankList = banks.getContentView().findViewById(R.id.popbank_recycler);
        // The bank popup fills to six rows. Tapping row 4 narrows the outlet list to three.
        TestSupport.waitFor(() -> bankList.getAdapter().getItemCount() == 6);
        TestSupport.row(bankList, 4).performClick();
        rows(3);
        assertTrue(TestSupport.text(TestSupport.row(list, 2)).contains("招商银行"));

        TestSupport.row(list, 0).performClick();
        // The row click starts BankDetailActivity and passes the outlet as the Serializable extra
        // "bean". Its toString must name the chosen bank.
        Intent detail = TestSupport.assertStarted(BankDetailActivity.class);
        assertTrue(detail.getExtras().getSerializable("bean").toString().contains("招商银行"));
    }

    @Test
    public void typeFeatureAndWeekdayFiltersNarrowTheList() {
        PopupWindow types = popup(R.id.tv_item_classify);
        TestSupport.row(types.getContentView().findViewById(R.id.popbank_recycler), 2).performClick();
        // Row 2 of the type popup narrows the ten outlets to five.
        rows(5);

        PopupWindow choice = popup(R.id.tv_item_choice);
        View chip = chip(choice, R.id.popweek_recycler, 5);
        chip.performClick();
        // Row 5 is looked up again after the click, and its label must now have the selected tab
        // color.
        TextView saturday = chip(choice, R.id.popweek_recycler, 5).findViewById(R.id.tv_item_trait);
        assertEquals(RuntimeEnvironment.getApplication().getColor(R.color.bottomTabSelected), saturday.getCurrentTextColor());
        choice.getContentView().findViewById(R.id.pop_tv_submit).performClick();
        // The weekday choice takes effect on submit, narrowing five outlets to three.
        rows(3);

        choice = popup(R.id.tv_item_choice);
        chip(choice, R.id.popweek_recycler, 0).performClick();
        chip(choice, R.id.popweek_recycler, 2).performClick();
        chip(choice, R.id.poptrait_recycler, 0).performClick();
        chip(choice, R.id.poptrait_recycler, 3).performClick();
        // This round picks two more weekdays and two features and then dismisses without submit.
        // The list still narrows to one, so dismissing also applies the choice.
        choice.dismiss();
        rows(1);
        assertTrue(TestSupport.text(TestSupport.row(list, 0)).contains("西湖大道自助点"));
    }

    @Test
    public void bankDetailShowsTheOutletAndDials() {
        TestSupport.row(list, 0).performClick();
        // The intent started by the row click is used to create the detail activity itself.
        BankDetailActivity detail = TestSupport.start(BankDetailActivity.class, TestSupport.nextStarted());
        String shown = TestSupport.text(detail.getWindow().getDecorView());
        assertTrue(shown, shown.contains("营业时间:") && shown.contains("特色功能:") && shown.contains("轮休:") && shown.contains("杭州市"));
        TextView tel = detail.findViewById(R.id.tv_bank_tel);
        tel.performClick();
        Intent dial = TestSupport.nextStarted();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The dial intent's data is "tel:" followed by the number shown in tv_bank_tel.
        assertEquals("tel:" + tel.getText(), dial.getDataString());
        detail.findViewById(R.id.tv_bank_loc).performClick();
        // With no map app installed, tapping the location starts nothing.
        assertNull(TestSupport.nextStarted());
        TestSupport.installMapApp("com.baidu.BaiduMap");
        detail.findViewById(R.id.tv_bank_loc).performClick();
        // Once a map package is installed, the same tap starts an intent whose data scheme is the
        // one checked here.
        assertEquals("baidumap", TestSupport.nextStarted().getData().getScheme());
    }

    @Test
    public void bankAddressPageAndBankDialog() {
        Intent intent = new Intent(main, BankAddrActivity.class).putExtra("adUrl", "http://app.example/map/outlet101.html");
        BankAddrActivity addr = TestSupport.start(BankAddrActivity.class, intent);
        // The adUrl extra is loaded into the WebView exactly as it was passed.
        assertEquals("http://app.example/map/outlet101.html", shadowOf((WebView) addr.findViewById(R.id.addr_web)).getLastLoadedUrl());

        BankDialogFragment dialog = new BankDialogFragment();
        dialog.show(main.getSupportFragmentManager(), "bank");
        // The dialog is shown through the fragment manager and does not appear at once, so the
        // test waits until it is showing before it inspects it.
        TestSupport.waitFor(() -> dialog.getDialog() != null && dialog.getDialog().isShowing());
        assertTrue(dialog.getDialog().findViewById(R.id.popbank_recycler) != null);
        // The dialog window is anchored to the bottom of the screen.
        assertEquals(android.view.Gravity.BOTTOM, dialog.getDialog().getWindow().getAttributes().gravity);
    }
}
