package com.garlanix.tg.parent.common.widget.recycle;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The list the paged screens use, laid out in an activity with their footer row: the caller's
 * adapter adds, removes and moves rows with item notifications and the list shows what it holds.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SwipeRecyclerViewTest {

    /** One text row per name. */
    static class NameAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        final List<String> names = new ArrayList<>();

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new RecyclerView.ViewHolder(new TextView(parent.getContext())) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ((TextView) holder.itemView).setText(names.get(position));
        }

        @Override
        public int getItemCount() {
            return names.size();
        }
    }

    private SwipeRecyclerView swipeRecyclerView;
    private NameAdapter adapter;

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        swipeRecyclerView = new SwipeRecyclerView(activity);
        activity.setContentView(swipeRecyclerView, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        adapter = new NameAdapter();
        swipeRecyclerView.setAdapter(adapter);
        TextView footer = new TextView(activity);
        footer.setText("暂无更多");
        swipeRecyclerView.setFooterView(footer);
        layout();
    }

    private void layout() {
        RecyclerView recyclerView = swipeRecyclerView.getRecyclerView();
        shadowOf(Looper.getMainLooper()).idle();
        recyclerView.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        recyclerView.layout(0, 0, 480, 1600);
        recyclerView.getItemAnimator().endAnimations();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The texts of the rows shown, top to bottom. */
    private List<String> rows() {
        RecyclerView recyclerView = swipeRecyclerView.getRecyclerView();
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            rows.add(((TextView) recyclerView.getChildAt(i)).getText().toString());
        }
        return rows;
    }

    private void add(String... names) {
        int start = adapter.names.size();
        adapter.names.addAll(Arrays.asList(names));
        adapter.notifyItemRangeInserted(start, names.length);
        layout();
    }

    @Test
    public void firstRowsAddedAndAllRemovedBringAndTakeTheFooterRow() {
        add("小明", "小红");
        assertEquals(Arrays.asList("小明", "小红", "暂无更多"), rows());
        add("小刚");
        assertEquals(Arrays.asList("小明", "小红", "小刚", "暂无更多"), rows());

        adapter.names.clear();
        adapter.notifyItemRangeRemoved(0, 3);
        layout();
        assertEquals(Collections.emptyList(), rows());

        add("小丽");
        assertEquals(Arrays.asList("小丽", "暂无更多"), rows());
    }

    @Test
    public void movedRowShowsAtItsNewPlace() {
        add("小明", "小红", "小刚");
        adapter.names.add(2, adapter.names.remove(0));
        adapter.notifyItemMoved(0, 2);
        layout();
        assertEquals(Arrays.asList("小红", "小刚", "小明", "暂无更多"), rows());
    }
}
