/*
 * Drives NameAdapter inside a real RecyclerView hosted by a Robolectric activity, so binding,
 * click delivery and paging go through RecyclerView itself rather than through direct calls. setUp
 * sets the paging listener, page size, end view and both click listeners before it attaches the
 * adapter. Each test then feeds pages with notifyDataChangeAfter and calls layout() so that rows
 * are bound before they are read or tapped. The listeners record clicks and page requests into the
 * shared lists and counter that the assertions read.
 */
package com.garlanix.tg.parent.common.base.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garlanix.tg.parent.common.base.adapter.holder.MyBaseViewHolder;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The list adapter every screen uses, in a real RecyclerView: rows are shown, clicks reach the
 * listeners with the data position, pages are asked for while they come full, and a short page
 * ends the list with the end view.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MyBaseQuickAdapterTest {

    /** One row per name: the name in text1, a tappable text2. */
    static class NameAdapter extends MyBaseQuickAdapter<String> {
        NameAdapter() {
            // The platform two-line item layout provides the text1 and text2 views that convert
            // fills. The data argument is null, so every row the tests check comes from
            // notifyDataChangeAfter.
            super(android.R.layout.simple_list_item_2, null);
        }

        @Override
        protected void convert(MyBaseViewHolder helper, String item) {
            // Registering text2 with addOnClickListener sends a tap on it to the child-click
            // listener, not the item-click listener. Tapping text2 on row 2 adds 2 to childClicks
            // and adds nothing to itemClicks.
            helper.setText(android.R.id.text1, item)
                    .setText(android.R.id.text2, "删除")
                    .addOnClickListener(android.R.id.text2);
        }
    }

    private RecyclerView recyclerView;
    private NameAdapter adapter;
    private TextView endView;
    /**
     * Item texts in tap order, filled by the item-click listener.
     */
    private final List<String> itemClicks = new ArrayList<>();
    /**
     * Positions reported by the child-click listener.
     */
    private final List<Integer> childClicks = new ArrayList<>();
    /**
     * Counts calls to the load-more listener; the tests compare it before and after each step to
     * see when a page was asked for.
     */
    private int pageRequests;

    @Before
    public void setUp() {
        // setup() takes the activity through create, start and resume, so the content view set
        // below sits in a live window.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        recyclerView = new RecyclerView(activity);
        // Without a layout manager RecyclerView lays out no children, and
        // findViewHolderForAdapterPosition would find nothing.
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        activity.setContentView(recyclerView, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        adapter = new NameAdapter();
        adapter.setLoadMoreListener(() -> pageRequests++);
        // Page size 3: a page of three fills it and keeps the load-more row, while the later
        // one-item page is short and ends the list.
        adapter.openLoadMore(3, true);
        endView = new TextView(activity);
        endView.setText("没有更多了");
        adapter.setEndView(endView);
        adapter.setOnItemClickListener((a, view, position) -> itemClicks.add((String) a.getItem(position)));
        adapter.setOnItemChildClickListener((a, view, position) -> childClicks.add(position));
        // The adapter is attached after all configuration, so the first layout already binds with
        // the listeners, page size and end view in place.
        recyclerView.setAdapter(adapter);
    }

    /**
     * Runs pending main-looper work, then forces a measure and a layout at a fixed 480x1600 so
     * every row of these short lists gets bound. It idles again afterwards for work posted during
     * layout.
     */
    private void layout() {
        shadowOf(Looper.getMainLooper()).idle();
        recyclerView.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        recyclerView.layout(0, 0, 480, 1600);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private View row(int position) {
        // Works only for positions that are laid out; for an unbound position the holder is null
        // and this throws NullPointerException.
        return recyclerView.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void showsPagesDeliversClicksAndEndsOnShortPage() {
        adapter.notifyDataChangeAfter(Arrays.asList("小明", "小红", "小刚"));
        layout();

        // Three rows and the load-more row; binding the load-more row asked for the next page.
        assertEquals(4, adapter.getItemCount());
        assertEquals("小红", ((TextView) row(1).findViewById(android.R.id.text1)).getText().toString());
        assertEquals(1, pageRequests);

        // Tapping row 1's item view reports position 1, so the listener looks up the second item;
        // tapping text2 on row 2 reaches only the child listener.
        row(1).performClick();
        row(2).findViewById(android.R.id.text2).performClick();
        assertEquals(Arrays.asList("小红"), itemClicks);
        assertEquals(Arrays.asList(2), childClicks);

        // A page shorter than the page size ends the list: no load-more row, the end view below.
        adapter.notifyDataChangeAfter(Arrays.asList("小丽"));
        layout();
        // getItemSize counts data rows only (3 + 1 = 4). getItemCount adds one footer row, which
        // now holds the end view instead of the load-more row, giving 5.
        assertEquals(4, adapter.getItemSize());
        assertEquals(5, adapter.getItemCount());
        // The end view is wrapped in a container row at position 4, so it is that row's first
        // child rather than the row itself.
        assertSame(endView, ((ViewGroup) row(4)).getChildAt(0));
        // Still 1: binding the end row does not ask for another page.
        assertEquals(1, pageRequests);
    }

    @Test
    public void failedPageIsAskedForAgainWhenTheRetryRowIsTapped() {
        adapter.notifyDataChangeAfter(Arrays.asList("小明", "小红", "小刚"));
        layout();
        assertEquals(1, pageRequests);

        // loadMoreFail turns the footer at position 3 into a retry row, and that row is itself a
        // TextView.
        adapter.loadMoreFail();
        layout();
        TextView retry = (TextView) row(3);
        assertEquals("加载失败，请点我重试", retry.getText().toString());
        // Showing the failure does not request the page again.
        assertEquals(1, pageRequests);

        // Only the tap asks again, and the count goes from 1 to 2 once layout has run.
        retry.performClick();
        layout();
        assertEquals(2, pageRequests);
    }
}
