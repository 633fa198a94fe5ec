/*
 * Robolectric tests for shared library helpers. They cover BaseRecyclerAdapter, with its view
 * types, footer, load-more states and edits, and the typed SpUtilsKt preference helpers. They also
 * cover the ResUtils resource lookups, WebUtilsKt loading with headers and posts, and the
 * TSUtilsKt toast and in-view messages. Each adapter test drives a real RecyclerView by layout and
 * scrolling. Each assertion reads the listener values or the rows that the view binds.
 */
package com.raltalio.lytong;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.jalderio.mbase.adapter.BaseRecyclerAdapter;
import com.jalderio.mutils.ResUtils;
import com.jalderio.mutils.SpUtilsKt;
import com.jalderio.mutils.TSUtilsKt;
import com.jalderio.mutils.web.WebUtilsKt;
import com.raltalio.lytong.common.TypeFactoryForList;
import com.raltalio.lytong.entity.WayBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.Headers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LibraryTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Builds count rows whose titles ("policy 0", "policy 1", …) and ids ("w0", "w1", …) differ by
     * index. All other fields are the same.
     */
    private static ArrayList<WayBean.Data> policies(int count) {
        ArrayList<WayBean.Data> list = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            list.add(new WayBean.Data("", "policy " + i, "w" + i, "2026-01-01"));
        }
        return list;
    }

    @Test
    public void adapterTypesFooterAndLoadMoreStates() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        BaseRecyclerAdapter<WayBean.Data> adapter = new BaseRecyclerAdapter<>(new TypeFactoryForList(), policies(3), activity);
        adapter.setAutoLoadMore(true).setOpenLoadMore(true).setFooterView(R.layout.test_footer);
        List<Boolean> loads = new ArrayList<>();
        List<BaseRecyclerAdapter.LoadStatus> states = new ArrayList<>();
        adapter.setOnLoadMoreListener(loads::add);
        adapter.setOnLoadStatusChangeListener(states::add);
        // Three data rows plus the footer give 4 items.
        assertEquals(4, adapter.getItemCount());
        assertEquals(R.layout.layout_item_way1, adapter.getItemViewType(0));
        // Data rows take the layout id from TypeFactoryForList as their view type, and the footer
        // takes 0x101.
        assertEquals(0x101, adapter.getItemViewType(3));

        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        list.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(150, android.view.View.MeasureSpec.EXACTLY));
        // The list is laid out at a height of only 150 px, so that a 2000 px scroll reaches the
        // footer.
        list.layout(0, 0, 1080, 150);
        // Laying out the list does not fire a load.
        assertTrue(loads.isEmpty());
        adapter.setAutoLoadMore(true);
        list.scrollBy(0, 2000);
        assertEquals(Collections.singletonList(false), loads);
        // Reaching the footer fires exactly one load, with false, and leaves the status at
        // LOADING.
        assertEquals(BaseRecyclerAdapter.LoadStatus.LOADING, states.get(states.size() - 1));
        adapter.notifyDataSetChanged(); // the footer is bound again
        list.scrollBy(0, -5);
        // While the status is LOADING, binding the footer again does not fire another load.
        assertEquals("no second load while loading", 1, loads.size());
        adapter.loadFailed();
        list.scrollBy(0, 5);
        // After loadFailed, the next scroll fires a load with true, so the flag tells a retry
        // apart from a first request.
        assertEquals(java.util.Arrays.asList(false, true), loads);
        adapter.loadNoData();
        adapter.notifyDataSetChanged();
        list.scrollBy(0, -5);
        // After loadNoData, binding the footer again fires no further load.
        assertEquals("no load after the last page", 2, loads.size());

        adapter.clear();
        adapter.setAutoLoadMore(true);
        TestSupport.layout(list);
        assertEquals("an empty list is a first load: no load more", 2, loads.size());
        // A cleared list is laid out with no load fired, and the footer is hidden.
        assertEquals(android.view.View.GONE, adapter.getFooterView().getVisibility());
    }

    @Test
    public void adapterEditsKeepShownRowsInStep() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ArrayList<WayBean.Data> data = policies(2);
        // Index 2 holds the same object as index 0.
        data.add(data.get(0));
        BaseRecyclerAdapter<WayBean.Data> adapter = new BaseRecyclerAdapter<>(new TypeFactoryForList(), data, activity);
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        TestSupport.layout(list);
        adapter.addData(new WayBean.Data("", "policy new", "w9", "2026-01-01"), 0);
        adapter.addData(new WayBean.Data("", "policy last", "w8", "2026-01-01"));
        // After the two adds the rows are [new, 0, 1, 0, last]. Removing one row at index 3 drops
        // the duplicate and leaves [new, 0, 1, last].
        adapter.removeData(3, 1);
        TestSupport.layout(list);
        String[] shown = {"policy new", "policy 0", "policy 1", "policy last"};
        assertEquals(shown.length, adapter.getItemCount());
        for (int i = 0; i < shown.length; i++) {
            // Each bound row must show its title in this order, so inserts and removals have
            // reached the view.
            assertTrue(TestSupport.text(TestSupport.row(list, i)).contains(shown[i]));
        }
    }

    @Test
    public void sharedPreferencesKeepTypedValues() {
        // Each value type is stored under its own key in the "test" preference file.
        SpUtilsKt.put(context, "test", "name", "value");
        SpUtilsKt.put(context, "test", "count", 3);
        SpUtilsKt.put(context, "test", "on", true);
        SpUtilsKt.put(context, "test", "ratio", 1.5f);
        SpUtilsKt.put(context, "test", "big", 5L);
        SpUtilsKt.put(context, "test", "lat", 30.25);
        assertEquals("value", SpUtilsKt.get(context, "test", "name", ""));
        assertEquals(3, SpUtilsKt.get(context, "test", "count", 0));
        assertEquals(true, SpUtilsKt.get(context, "test", "on", false));
        assertEquals(1.5f, SpUtilsKt.get(context, "test", "ratio", 0f));
        assertEquals(5L, SpUtilsKt.get(context, "test", "big", 0L));
        // A double is read back as its string "30.25". Reading it with a double default returns
        // null.
        assertEquals("30.25", SpUtilsKt.get(context, "test", "lat", ""));
        assertNull(SpUtilsKt.get(context, "test", "lat", 1.0));
        // getAll returns all six keys stored above.
        assertEquals(6, SpUtilsKt.getAll(context, "test").size());
        SpUtilsKt.remove(context, "test", "name");
        assertFalse(SpUtilsKt.contains(context, "test", "name"));
        // A removed key gives back the default that was passed in.
        assertEquals("missing", SpUtilsKt.get(context, "test", "name", "missing"));
        SpUtilsKt.clear(context, "test");
        assertTrue(SpUtilsKt.getAll(context, "test").isEmpty());
    }

    @Test
    public void resourcesWebViewLoadsAndMessages() {
        assertEquals(3, ResUtils.getStrList(context, R.array.dbfs).size());
        assertEquals("个月", ResUtils.getStr(context, R.string.time_unit));
        assertTrue(ResUtils.getDrawable(context, R.drawable.ic_default_img2) != null);
        assertEquals("android.resource://com.raltalio.lytong/" + R.drawable.ic_about, ResUtils.resIdToUri(context, R.drawable.ic_about).toString());

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        WebView web = new WebView(activity);
        activity.setContentView(web);
        WebUtilsKt.loadWithHeaders(web, "http://news.example/a", Collections.singletonMap("Token", "t"));
        assertEquals("http://news.example/a", shadowOf(web).getLastLoadedUrl());
        // loadWithHeaders loads the URL with the given map as extra HTTP headers.
        assertEquals("t", shadowOf(web).getLastAdditionalHttpHeaders().get("Token"));
        WebUtilsKt.postLoadURL(web, "http://news.example/WebKit/news_a.aspx", new Headers.Builder().add("Token", "bad").build(),
                Collections.singletonMap("params", "x"));
        // Posting with the token "bad" leads to a page containing the error text.
        assertTrue(TestSupport.webPage(web).contains("出错了"));

        TSUtilsKt.T(activity, "提示");
        assertEquals("提示", ShadowToast.getTextOfLatestToast());
        FrameLayout content = new FrameLayout(activity);
        activity.setContentView(content);
        TSUtilsKt.S(content, "已保存");
        TestSupport.idleFor(100);
        // S shows the message inside the given view, and after 100 ms of idle time the text is
        // found in the window's views.
        assertTrue(TestSupport.text(activity.getWindow().getDecorView()).contains("已保存"));
    }
}
