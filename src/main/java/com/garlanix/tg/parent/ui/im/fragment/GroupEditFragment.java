/*
 * Edits one text value of a group, either its name or the current user's name card in it, chosen
 * by the mType extra from the hosting activity's intent. The field starts with the passed
 * editName. The finish menu action sends the text through GroupPresenter, and the matching
 * callback closes the activity with result code 3, which GroupDetailFragment treats as its signal
 * to refresh.
 */
package com.garlanix.tg.parent.ui.im.fragment;

import android.content.Intent;
import android.os.Bundle;
import androidx.appcompat.widget.Toolbar;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.EditText;

import butterknife.BindView;

import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.common.base.fragment.SimpleFragment;
import com.garlanix.tg.parent.common.utils.StringUtils;
import com.tencent.imsdk.TIMGroupMemberInfo;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMUserProfile;
import com.tencent.imsdk.ext.group.TIMGroupBaseInfo;
import com.tencent.qcloud.im.presenter.GroupPresenter;
import com.tencent.qcloud.im.view.GroupView;

import java.util.List;

//修改群名称或群内昵称
public class GroupEditFragment extends SimpleFragment implements GroupView {

    /**
     * Values for mType. EDIT_GROUP_NAME and EDIT_NICK_NAME match the mType extras that
     * GroupDetailFragment sends, and INVITE_GROUP_MEMBER also serves as the success result code.
     */
    public static final int EDIT_GROUP_NAME = 1;
    public static final int EDIT_NICK_NAME = 2;
    public static final int INVITE_GROUP_MEMBER = 3;

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.edit_text_group)
    EditText editTextGroup;

    GroupPresenter gPresenter;
    Integer mType;
    String editName;
    String groupId;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_group_edit;
    }

    public static GroupEditFragment newInstance() {
        Bundle args = new Bundle();
        GroupEditFragment fragment = new GroupEditFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initEventAndData() {
        Intent intent = getActivity().getIntent();
        if (intent != null) {
            // A missing mType extra defaults to nickname editing.
            mType = intent.getIntExtra("mType", EDIT_NICK_NAME);
            groupId = intent.getStringExtra("groupId");
            editName = intent.getStringExtra("editName");
        }
        // Any type other than EDIT_GROUP_NAME gets the nickname title.
        String toolBar = "修改昵称";
        if (EDIT_GROUP_NAME == mType) {
            toolBar = "修改群名称";
        }
        setToolBar(mToolbar, toolBar);
        gPresenter = new GroupPresenter(this);
        editTextGroup.setText(editName);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_finished, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean rel = true;
        if (item != null) {
            if (item.getItemId() == R.id.action_finished) {
                String gValue = editTextGroup.getText().toString();
                // Empty input is ignored: the item counts as handled, no dialog is shown and
                // nothing is sent.
                if (StringUtils.isEmpty(gValue)) {
                    return rel;
                }
                showLoadingDialog("");
                //修改群名称
                if (EDIT_GROUP_NAME == mType) {
                    gPresenter.modifyGroupName(groupId, gValue);
                }
                //修改群内昵称
                if (EDIT_NICK_NAME == mType) {
                    // The name card is always set for the logged-in user, never for another
                    // member.
                    String identify = TIMManager.getInstance().getLoginUser();
                    gPresenter.modifyNameCard(groupId, identify, gValue);
                }
            }
            // Reached for every non-null item, including after a save request is sent, and its
            // return value becomes the method's result.
            rel = super.onOptionsItemSelected(item);
        }
        return rel;
    }


    @Override
    public void modifyGroupNameFinished(boolean isSuccess, String message) {
        // Dismisses the dialog shown when saving started. On failure, only the toast appears and
        // the screen stays open for another try.
        dismissLoadingDialog();
        showToast(message);
        if (isSuccess) {
            Intent intent = new Intent();
            // Result code 3 is the value GroupDetailFragment's onActivityResult requires before it
            // reloads the group name.
            mActivity.setResult(INVITE_GROUP_MEMBER, intent);
            mActivity.finish();
        }
    }

    @Override
    public void modifyNameCardFinished(boolean isSuccess, String message) {
        dismissLoadingDialog();
        showToast(message);
        if (isSuccess) {
            Intent intent = new Intent();
            // The same result code 3 makes GroupDetailFragment reload members and self info after
            // a name card change.
            mActivity.setResult(INVITE_GROUP_MEMBER, intent);
            mActivity.finish();
        }
    }

    @Override
    public void deleteGroupFinished(boolean isSuccess, String message) {

    }

    @Override
    public void quitGroupFinished(boolean isSuccess, String message) {

    }

    @Override
    public void selfInfoFinished(boolean isSuccess, String message, String val) {

    }

    @Override
    public void deleteGroupMemberFinished(boolean isSuccess, String message) {

    }

    @Override
    public void createGroupFinished(boolean isSuccess, String message, String result) {

    }

    @Override
    public void setGroupMembers(boolean isSuccess, String message, List<TIMGroupMemberInfo> memberList) {

    }

    @Override
    public void setGroupMemberHeader(boolean isSuccess, String message, List<TIMUserProfile> userProfiles) {

    }

    @Override
    public void setGroupList(boolean isSuccess, List<TIMGroupBaseInfo> groupList) {

    }
}
