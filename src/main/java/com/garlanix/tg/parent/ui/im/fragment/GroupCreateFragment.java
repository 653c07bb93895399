/*
 * Asks for a name for a new group. When Next is pressed with an empty name it shows a toast.
 * Otherwise it opens the contact-picking activity, passing the mode "create" and the entered name
 * as extras.
 */
package com.garlanix.tg.parent.ui.im.fragment;

import android.content.Intent;
import android.os.Bundle;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.common.base.fragment.SimpleFragment;
import com.garlanix.tg.parent.common.utils.StringUtils;
import com.garlanix.tg.parent.ui.im.activity.AddGroupContactActivity;

public class GroupCreateFragment extends SimpleFragment {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.edit_group_name)
    EditText editGroupName;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_create_group;
    }

    public static GroupCreateFragment newInstance() {
        Bundle args = new Bundle();
        GroupCreateFragment fragment = new GroupCreateFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initEventAndData() {
        setToolBar(mToolbar, "创建群");
    }


    @OnClick({R.id.btn_next})
    public void onViewClicked(View view) {

            // The name is read at click time, so whatever the field holds when Next is pressed is
            // sent on.
            String etGroupName = editGroupName.getText().toString();
            if(StringUtils.isEmpty(etGroupName)){
                showToast("请填写群名称");
            }else{

                Intent intent = AddGroupContactActivity.getIntent(mContext);

                // The next screen receives the mode under "mType" and the entered name under
                // "groupName".
                intent.putExtra("mType", "create");

                intent.putExtra("groupName",etGroupName);
                startActivity(intent);

            }
    }

}
