/*
 * A homework list with three row types: student, teacher and placeholder. Each Homework reports
 * its own item type. getDefItemViewType returns that type, onCreateDefViewHolder maps it to a
 * layout through the layouts array filled in the constructor, and convert binds student and
 * teacher rows through their holders. Placeholder rows keep their layout unbound.
 * findStudentHomework walks upward from a position to the nearest student row, and delete removes
 * the first row whose id matches.
 */
package com.garlanix.tg.parent.ui.work.adapter;

import android.util.SparseArray;
import android.view.ViewGroup;

import com.garlanix.tg.common.utils.StringCompareUtils;
import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.common.base.adapter.MyBaseQuickAdapter;
import com.garlanix.tg.parent.common.base.adapter.holder.MyBaseViewHolder;
import com.garlanix.tg.parent.ui.work.holder.StudentWorkHolder;
import com.garlanix.tg.parent.ui.work.holder.TeacherWorkHolder;
import com.garlanix.tg.parent.ui.work.model.Homework;

public class WorkAdapter extends MyBaseQuickAdapter<Homework> {
    /**
     * These constants are the keys in layouts and must equal the values Homework.getItemType
     * returns.
     */
    public static final int TYPE_HOLDER = 3;
    public static final int TYPE_STUDENT = 1;
    public static final int TYPE_TEACHER = 2;

    /**
     * Maps each view type to its layout resource; created on the first addItemType call.
     */
    private SparseArray<Integer> layouts;

    public WorkAdapter() {
        super(null);
        addItemType(TYPE_STUDENT, R.layout.item_student_homework);
        addItemType(TYPE_TEACHER, R.layout.item_teacher_homework);
        addItemType(TYPE_HOLDER, R.layout.item_placeholder_homework);
    }

    /**
     * get returns null for an unregistered type, and unboxing that to int throws a
     * NullPointerException. Every type a Homework can report must therefore be registered.
     */
    private int getLayoutId(int viewType) {
        return layouts.get(viewType);
    }

    protected void addItemType(int type, int layoutResId) {
        if (layouts == null) {
            layouts = new SparseArray<>();
        }
        layouts.put(type, layoutResId);
    }

    @Override
    public void clear() {
        getData().clear();
        removeAllFooterView();
        notifyDataSetChanged();
    }

    /**
     * Ids are compared with StringCompareUtils.isEqual and only the first match is removed. An
     * unknown id leaves the list unchanged.
     */
    public void delete(String workId) {
        int index = -1;
        for (int i = 0; i < getItems().size(); i++) {
            Homework work = getItem(i);
            if (StringCompareUtils.isEqual(workId, work.getId())) {
                index = i;
                break;
            }
        }
        if (index != -1) {
            remove(index);
        }
    }

    /**
     * Scans from pos down to index 0 inclusive, so pos itself is returned if it is a student row.
     * A teacher row at 5 below a student row at 3 returns item 3; with no student row at or above
     * pos the result is null.
     */
    public Homework findStudentHomework(int pos) {
        for (int i = pos; i >= 0; i--) {
            int type = getItem(i).getItemType();
            if (type == WorkAdapter.TYPE_STUDENT) {
                return getItem(i);
            }
        }
        return null;
    }

    @Override
    protected int getDefItemViewType(int position) {
        return getItem(position).getItemType();
    }

    @Override
    protected MyBaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return createBaseViewHolder(parent, getLayoutId(viewType));
    }

    @Override
    protected void convert(MyBaseViewHolder mBaseViewHolder, Homework work) {
        // TYPE_HOLDER has no case, so placeholder rows display their layout as is. Edit and delete
        // child clicks are registered only on student rows.
        switch (work.getItemType()) {
            case TYPE_STUDENT:
                StudentWorkHolder holder = new StudentWorkHolder(mContext, mBaseViewHolder.itemView);
                mBaseViewHolder.addOnClickListener(R.id.ll_edit).addOnClickListener(R.id.ll_delete);
                holder.bindData(work);
                break;
            case TYPE_TEACHER:
                new TeacherWorkHolder(mContext, mBaseViewHolder.itemView).bindData(work);
                break;
        }
    }

}
