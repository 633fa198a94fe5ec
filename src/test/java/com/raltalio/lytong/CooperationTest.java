/*
 * Drives the cooperation screens against the test backend: the cooperation tab of the main
 * activity, the bank, product and news lists, product detail and online apply, the quick-apply
 * form, the product choice with its submit dialog, and the progress query. Each test starts an
 * activity through TestSupport, waits for lists to reach an exact row count, clicks rows or
 * buttons, and checks the started intent's extras, toasts or shown text. The submit and progress
 * tests share chooseProducts and submit, and the progress test queries the number that submit
 * returned.
 */
package com.raltalio.lytong;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.Spinner;
import android.widget.TextView;

import com.raltalio.lytong.coo.view.ApplyFastActivity;
import com.raltalio.lytong.coo.view.ApplyOptionActivity;
import com.raltalio.lytong.coo.view.ApplyProgressActivity;
import com.raltalio.lytong.coo.view.BankProductActivity;
import com.raltalio.lytong.coo.view.CooBankActivity;
import com.raltalio.lytong.coo.view.CooNewsActivity;
import com.raltalio.lytong.coo.view.ProductApplyActivity;
import com.raltalio.lytong.coo.view.ProductDetailActivity;
import com.raltalio.lytong.coo.view.SubmitDialogFragment;
import com.raltalio.lytong.home.view.NewsDetailActivity;
import com.raltalio.lytong.main.view.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CooperationTest {

    @Before
    public void site() {
        TestSupport.launch();
    }

    private static Intent intent(Class<?> type) {
        return new Intent(RuntimeEnvironment.getApplication(), type);
    }

    /**
     * Waits for exactly count rows, so a different number from the backend never satisfies the
     * wait.
     */
    private static RecyclerView filled(android.app.Activity activity, int list, int count) {
        RecyclerView rows = activity.findViewById(list);
        TestSupport.waitFor(() -> rows.getAdapter().getItemCount() == count);
        return rows;
    }

    @Test
    public void cooperationTabShowsBanksAndNewsAndOpensTheirScreens() {
        MainActivity main = TestSupport.start(MainActivity.class, null);
        ((ViewPager) main.findViewById(R.id.main_container)).setCurrentItem(4);
        // After the pager moves to page 4, six bank rows are expected; the last one opens the full
        // bank list rather than one bank's products.
        RecyclerView banks = filled(main, R.id.coo_bank_recycler, 6);
        RecyclerView news = filled(main, R.id.coo_news_recycler, 5);
        assertTrue(TestSupport.text(TestSupport.row(banks, 5)).contains("全部银行"));
        TestSupport.row(banks, 1).performClick();
        assertEquals("2", TestSupport.assertStarted(BankProductActivity.class).getStringExtra("ids"));
        TestSupport.row(banks, 5).performClick();
        TestSupport.assertStarted(CooBankActivity.class);
        TestSupport.row(news, 0).performClick();
        // Only the news id is compared here; the class of the started activity is not checked.
        assertEquals("cn12", TestSupport.nextStarted().getStringExtra("ids"));
        main.findViewById(R.id.fl_coo_newmore).performClick();
        TestSupport.assertStarted(CooNewsActivity.class);
        main.findViewById(R.id.coo_tv_progress).performClick();
        TestSupport.assertStarted(ApplyProgressActivity.class);
        main.findViewById(R.id.coo_tv_apply).performClick();
        TestSupport.assertStarted(ApplyOptionActivity.class);
    }

    @Test
    public void cooperatingBanksOpenTheirProducts() {
        CooBankActivity activity = TestSupport.start(CooBankActivity.class, null);
        RecyclerView banks = filled(activity, R.id.coobank_recycler, 5);
        assertTrue(TestSupport.text(TestSupport.row(banks, 3)).contains("招商银行"));
        TestSupport.row(banks, 3).performClick();
        assertEquals("4", TestSupport.nextStarted().getStringExtra("ids"));
    }

    @Test
    public void bankProductsListAndOpenADetail() {
        // An empty bank id shows a toast instead of loading products.
        TestSupport.start(BankProductActivity.class, intent(BankProductActivity.class).putExtra("ids", ""));
        assertEquals("银行id为空", ShadowToast.getTextOfLatestToast());
        BankProductActivity activity = TestSupport.start(BankProductActivity.class, intent(BankProductActivity.class).putExtra("ids", "4"));
        RecyclerView products = filled(activity, R.id.bankproduct_recycler, 2);
        assertTrue(TestSupport.text(TestSupport.row(products, 1)).contains("招行生意贷"));
        TestSupport.row(products, 1).performClick();
        assertEquals("p7", TestSupport.assertStarted(ProductDetailActivity.class).getStringExtra("ids"));
    }

    @Test
    public void productDetailShowsFieldsDialsAndOpensTheApplyPage() {
        ProductDetailActivity activity = TestSupport.start(ProductDetailActivity.class, intent(ProductDetailActivity.class).putExtra("ids", "p2"));
        TestSupport.waitFor(() -> TestSupport.text(activity.getWindow().getDecorView()).contains("工行经营快贷"));
        String shown = TestSupport.text(activity.getWindow().getDecorView());
        assertTrue(shown, shown.contains("可贷额度:200") && shown.contains("可贷期限:24个月") && shown.contains("等额本息")
                && shown.contains("申请-审核-签约-放款") && shown.contains("年满18周岁，有稳定收入"));
        activity.findViewById(R.id.btn_tel).performClick();
        // The phone button starts an intent whose data is the tel: address shown here.
        assertEquals("tel:95581", TestSupport.nextStarted().getDataString());
        activity.findViewById(R.id.btn_apply).performClick();
        Intent apply = TestSupport.assertStarted(ProductApplyActivity.class);
        // The apply intent is actually started so that its web view content can be checked.
        ProductApplyActivity page = TestSupport.start(ProductApplyActivity.class, apply);
        assertTrue(TestSupport.webPage(page.findViewById(R.id.productdetail_web)).contains("工行经营快贷 - 在线申请"));
    }

    @Test
    public void cooperationNewsPagesAndOpensNews() {
        CooNewsActivity activity = TestSupport.start(CooNewsActivity.class, null);
        RecyclerView news = filled(activity, R.id.money_news_recycler, 10);
        // Scrolling to the end asks for the next page: the first page has 10 rows and the second
        // adds 2, making 12.
        TestSupport.scrollToEnd(news);
        TestSupport.waitFor(() -> news.getAdapter().getItemCount() == 12);
        // The last of the twelve rows carries id cn1, while row 0 on the cooperation tab carried
        // cn12.
        TestSupport.row(news, 11).performClick();
        assertEquals("cn1", TestSupport.assertStarted(NewsDetailActivity.class).getStringExtra("ids"));
    }

    @Test
    public void quickApplyOptionsOpenTheProductChoice() {
        ApplyOptionActivity activity = TestSupport.start(ApplyOptionActivity.class, null);
        ((EditText) activity.findViewById(R.id.et_ed)).setText("40");
        ((Spinner) activity.findViewById(R.id.yt_spinner)).setSelection(1);
        ((Spinner) activity.findViewById(R.id.qx_spinner)).setSelection(1);
        ((Spinner) activity.findViewById(R.id.zfzc_spinner)).setSelection(1);
        // Gives queued spinner selection callbacks time to run before the form is read.
        TestSupport.idleFor(100);
        activity.findViewById(R.id.bar_right_tv).performClick();
        Intent next = TestSupport.assertStarted(ApplyFastActivity.class);
        assertEquals("40", next.getStringExtra("ed"));
        assertEquals("经营周转", next.getStringExtra("yt"));
        assertEquals("24", next.getStringExtra("qx"));
        // dbfs is checked without its spinner being touched here, so this value comes from the
        // form's initial state.
        assertEquals("信用", next.getStringExtra("dbfs"));
        assertEquals("不支持", next.getStringExtra("zfzc"));
    }

    /** The product choice for amount 10, consumer loans of 12 months on credit. */
    private static ApplyFastActivity chooseProducts() {
        Intent intent = intent(ApplyFastActivity.class).putExtra("ed", "10").putExtra("yt", "个人消费")
                .putExtra("dbfs", "信用").putExtra("qx", "12").putExtra("zfzc", "");
        ApplyFastActivity activity = TestSupport.start(ApplyFastActivity.class, intent);
        // The choice for these values has four products.
        filled(activity, R.id.bankapply_recycler, 4);
        return activity;
    }

    private static void check(ApplyFastActivity activity, int position) {
        // Clicks the check control inside a row, not the row itself.
        TestSupport.row(activity.findViewById(R.id.bankapply_recycler), position).findViewById(R.id.apply_check).performClick();
    }

    /** Fills the submit dialog and sends it; returns the toast or the shown application number. */
    private static String submit(ApplyFastActivity activity, String name, String phone, String address) {
        activity.findViewById(R.id.bar_right_tv).performClick();
        TestSupport.idleFor(100);
        SubmitDialogFragment dialog = (SubmitDialogFragment) activity.getSupportFragmentManager().findFragmentByTag("");
        ((EditText) dialog.getDialog().findViewById(R.id.et_apply_name)).setText(name);
        ((EditText) dialog.getDialog().findViewById(R.id.et_apply_num)).setText(phone);
        ((EditText) dialog.getDialog().findViewById(R.id.et_apply_addr)).setText(address);
        // Remembering the latest popup lets the wait below tell when a new one appears.
        PopupWindow before = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        dialog.getDialog().findViewById(R.id.tv_apply_submit).performClick();
        // Any empty field stops the submit with a toast, so no popup is awaited and the toast text
        // is returned instead.
        if (name.isEmpty() || phone.isEmpty() || address.isEmpty()) {
            return ShadowToast.getTextOfLatestToast();
        }
        TestSupport.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != before);
        // The application number is read from the popup's tv_apply_rel text.
        return ((TextView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.tv_apply_rel)).getText().toString();
    }

    @Test
    public void quickApplyChoosesAtMostThreeAndSubmits() {
        ApplyFastActivity activity = chooseProducts();
        activity.findViewById(R.id.bar_right_tv).performClick();
        // Submitting with nothing checked shows the select-at-least-one toast.
        assertEquals("请至少选择一款产品", ShadowToast.getTextOfLatestToast());
        // Checking all four rows makes the fourth check show the at-most-three toast.
        for (int i = 0; i < 4; i++) {
            check(activity, i);
        }
        assertEquals("最多只能选择三种", ShadowToast.getTextOfLatestToast());
        // An empty phone number returns the phone toast, and the submit goes no further.
        assertEquals("手机号码不能为空", submit(activity, "张三", "", "杭州市延安路1号"));
        // A complete submit shows the number as the 编号: prefix, then SQ and six digits.
        assertTrue(submit(activity, "张三", "13800000000", "杭州市延安路1号").matches("编号:SQ\\d{6}"));
    }

    @Test
    public void progressQueryShowsTheApplicationsProgress() {
        ApplyFastActivity fast = chooseProducts();
        // One row is checked before submitting.
        check(fast, 1);
        // Removes the 编号: prefix to leave the bare number, SQ followed by six digits.
        String number = submit(fast, "李四", "13900000000", "杭州市庆春路2号").substring("编号:".length());
        ApplyProgressActivity activity = TestSupport.start(ApplyProgressActivity.class, null);
        ((EditText) activity.findViewById(R.id.et_apply_name)).setText("李四");
        ((EditText) activity.findViewById(R.id.et_apply_tel)).setText("13900000000");
        ((EditText) activity.findViewById(R.id.et_apply_cnum)).setText(number);
        activity.findViewById(R.id.tv_apply_search).performClick();
        TextView result = activity.findViewById(R.id.tv_rel);
        // Name, phone and number that match the submit give the accepted-status text.
        TestSupport.waitFor(() -> result.getText().toString().equals("申请已受理，等待银行审核"));
        ((EditText) activity.findViewById(R.id.et_apply_tel)).setText("13900000001");
        // A phone number one digit off makes the same query find nothing and show the not-found
        // toast.
        activity.findViewById(R.id.tv_apply_search).performClick();
        TestSupport.waitFor(() -> "未查询到该申请".equals(ShadowToast.getTextOfLatestToast()));
    }
}
