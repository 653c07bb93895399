/*
 * Renders each teacher group as one item_contact_store row. The header shows the group name and
 * count, and the body is a nested RecyclerView driven by its own ContactListAdapter. A tap on a
 * nested row passes that teacher bean up through the listener given to setItemClickListener.
 */
package com.garlanix.tg.parent.ui.contact.adapter;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.common.base.adapter.MyBaseQuickAdapter;
import com.garlanix.tg.parent.common.base.adapter.holder.MyBaseViewHolder;
import com.garlanix.tg.parent.ui.contact.model.TeacherAddressBookItemsBean;
import com.garlanix.tg.parent.ui.contact.model.TeacherAddressBooksBean;

public class ContactStoreAdapter extends MyBaseQuickAdapter<TeacherAddressBookItemsBean> {

    private Context mContext;

    private onItemClickListener listener;

    public void setItemClickListener(onItemClickListener listener){
        this.listener = listener;
    }

    public ContactStoreAdapter(Context context) {
        super(R.layout.item_contact_store,null);
        mContext = context;
    }

    @Override
    protected void convert(MyBaseViewHolder baseViewHolder, TeacherAddressBookItemsBean item) {
        // The count comes from the bean's count field, not from the size of the list shown below
        // it.
        baseViewHolder.setText(R.id.tv_contact_store,item.getBelongName()+"("+item.getCount()+")");
        RecyclerView recyclerView = baseViewHolder.getView(R.id.contact_list);
        // A new inner adapter is built on every bind, so a recycled row never keeps the previous
        // group's teachers.
        ContactListAdapter adapter = new ContactListAdapter(mContext);
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            // The listener is read at click time, so one set after binding still works; with none
            // set, taps do nothing.
            if(listener!=null){
                listener.onClick(adapter.getItem(position));
            }
        });
        adapter.addItems(item.getTeacherAddressBooks());
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);
    }

    public interface onItemClickListener{
        void onClick(TeacherAddressBooksBean item);
    }
}
