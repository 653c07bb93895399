/*
 * Shows a searchable, filterable list of online courses. The filter options arrive in
 * getOnlineCourseFilterOptionsSuccess, which builds the grade, subject and type filters and then
 * makes the first loadNext call. After that, any change to a filter and any press of the search
 * button goes through autoRefresh. Each page request reads the current filter options and the
 * stored mKeyword through getRequestParams. Results come back in getOnlineCourseListFinish, which
 * passes the keyword to the adapter and then hands the list to the base list fragment.
 */
package com.garlanix.tg.parent.ui.mooc.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.common.base.adapter.MyBaseQuickAdapter;
import com.garlanix.tg.parent.common.base.fragment.BaseListFragment;
import com.garlanix.tg.parent.common.utils.FragmentArgs;
import com.garlanix.tg.parent.common.utils.KeyboardUtils2;
import com.garlanix.tg.parent.common.utils.ListUtils;
import com.garlanix.tg.parent.common.utils.StringUtils;
import com.garlanix.tg.parent.common.utils.UiUtils;
import com.garlanix.tg.parent.network.ErrorResponse;
import com.garlanix.tg.parent.ui.mooc.adapter.OnlineCourseAdapter;
import com.garlanix.tg.parent.ui.mooc.component.OnlineCourseGradeFilter;
import com.garlanix.tg.parent.ui.mooc.component.OnlineCourseSubjectFilter;
import com.garlanix.tg.parent.ui.mooc.component.OnlineCourseTypeFilter;
import com.garlanix.tg.parent.ui.mooc.contract.OnlineCourseListContract;
import com.garlanix.tg.parent.ui.mooc.contract.OnlineCourseListNotifier;
import com.garlanix.tg.parent.ui.mooc.model.OnlineCourse;
import com.garlanix.tg.parent.ui.mooc.model.OnlineCourseFilterOption;
import com.garlanix.tg.parent.ui.mooc.presenter.OnlineCourseListPresenter;
import com.garlanix.tg.parent.ui.mooc.widget.OnlineCourseFilterLayout;
import com.garlanix.tg.parent.ui.teacher.component.ITeacherOptionFilter;
import com.garlanix.tg.parent.utils.CourseNavigator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OnlineCourseSearchListFragment extends
        BaseListFragment<OnlineCourseListPresenter> implements OnlineCourseListContract.View {

    /**
     * Created lazily in getAdapter. Other methods check it for null because a response could
     * arrive before the base class has asked for the adapter.
     */
    private OnlineCourseAdapter mAdapter;

    @BindView(R.id.online_course_filter)
    OnlineCourseFilterLayout mOnlineCourseFilterLayout;

    @BindView(R.id.et_search)
    EditText mSearch;

    @BindView(R.id.fl_delete)
    FrameLayout mFlDelete;

    /**
     * Changes only when the search button is pressed, not on each keystroke. Typing or clearing
     * the field leaves the current results and the request keyword unchanged until search is
     * pressed again.
     */
    private String mKeyword;

    @Override
    public MyBaseQuickAdapter getAdapter() {
        // Built once and reused, so the click listener and item layout are set up a single time
        // per fragment instance.
        if (mAdapter == null) {
            mAdapter = new OnlineCourseAdapter(R.layout.item_online_course);
            mAdapter.setOnItemClickListener((adapter, view, position) -> {
                // Opens the course at the tapped position through the shared navigator, passing
                // the host activity.
                CourseNavigator.openCourse(getActivity(), mAdapter.getItem(position));
            });
        }
        return mAdapter;
    }

    @Override
    protected void initEventAndData() {
        super.initEventAndData();
        // Any filter change reloads from the first page, and the reload uses whatever keyword was
        // last searched.
        mOnlineCourseFilterLayout.setFilterOptionsChangeListener(() -> {
            autoRefresh();
        });
        mSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Uses INVISIBLE rather than GONE, so the delete button keeps its space and the
                // search field does not shift as text appears or disappears.
                mFlDelete.setVisibility(UiUtils.isTextEmpty(mSearch) ? View.INVISIBLE : View.VISIBLE);
            }
        });
    }

    @Override
    protected void initInject() {
        getFragmentComponent().injectSearchFragment(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_online_course_list2;
    }

    @Override
    public View getEmptyView(ViewGroup parent) {
        View emptyView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_page_empty, parent, false);
        TextView tv = emptyView.findViewById(R.id.tv_empty_msg);
        tv.setText("暂无课程");
        return emptyView;
    }

    @OnClick({R.id.fl_back, R.id.fl_delete, R.id.tv_search})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.fl_back:
                KeyboardUtils2.hideSoftInput(mSearch);
                getActivity().finish();
                break;
            case R.id.fl_delete:
                // Clearing the text fires afterTextChanged, which hides the delete button. It does
                // not reset mKeyword or trigger a reload.
                mSearch.setText("");
                break;
            case R.id.tv_search:
                // The raw text is searched even when empty. An empty keyword is then left out of
                // the request, so the search shows the filter-only results.
                doSearch(mSearch.getText().toString());
                break;
            default:
        }
    }

    private void doSearch(String key) {
        KeyboardUtils2.hideSoftInput(mSearch);
        mKeyword = key;
        autoRefresh();
    }

    @Override
    public void loadNext(int start) {
        // Called for the first page from getOnlineCourseFilterOptionsSuccess and for later pages
        // by the base list fragment. The start index and page size come from the base class.
        mPresenter.getOnlineCourseList(2,start, getPageSize(), getRequestParams());
    }

    /**
     * Starts from the filter layout's current options and adds "keyword" only when mKeyword is
     * non-empty. For example, keyword "math" with a grade filter selected gives the grade entries
     * plus keyword=math. Before the views are bound, an empty map is sent instead.
     */
    private Map<String, String> getRequestParams() {
        Map<String, String> map;
        if (mOnlineCourseFilterLayout != null) {
            map = mOnlineCourseFilterLayout.getFilterOptions();
            if (!StringUtils.isEmpty(mKeyword))
                map.put("keyword", mKeyword);
        } else {
            map = new HashMap<>();
        }
        return map;
    }

    @Override
    public boolean isCanLoad() {
        return true;
    }

    @Override
    public void getOnlineCourseListFinish(boolean isSuccess, List<OnlineCourse> list, ErrorResponse errorResponse) {
        if (isSuccess) {
            // The keyword goes to the adapter before onLoadSuccess adds the items, so the rows are
            // bound with the same keyword that was sent in the request.
            if (mAdapter != null)
                mAdapter.setKeyword(mKeyword);
            onLoadSuccess(list);
        } else {
            onLoadFailure(errorResponse);
        }
    }

    /**
     * The bundle can carry "subject", which preselects the subject filter once the options arrive.
     */
    public static OnlineCourseSearchListFragment newInstance(Bundle bundle) {
        OnlineCourseSearchListFragment fragment = new OnlineCourseSearchListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void deleteSubscribeCourseFinish(boolean isSuccess, String msg) {
        OnlineCourseListNotifier.notifyDeleteSubscribeFinish(this, isSuccess, msg);
    }

    @Override
    public void getOnlineCourseFilterOptionsSuccess(List<String> grade, List<String> subject) {
        // Each grade and subject string becomes one option. A null or empty list gives an empty
        // filter rather than an error.
        List<OnlineCourseFilterOption> gradeOptions = new ArrayList<>();
        List<OnlineCourseFilterOption> subjectOptions = new ArrayList<>();
        if (!ListUtils.isEmpty(grade)) {
            for (String s : grade) {
                gradeOptions.add(new OnlineCourseFilterOption(s));
            }
        }
        if (!ListUtils.isEmpty(subject)) {
            for (String s : subject) {
                subjectOptions.add(new OnlineCourseFilterOption(s));
            }
        }
        // The layout is hidden while initFilters replaces its contents and is shown again
        // afterwards.
        mOnlineCourseFilterLayout.setVisibility(View.GONE);
        List<ITeacherOptionFilter> filters = new ArrayList<>();
        filters.add(new OnlineCourseGradeFilter(getActivity(), gradeOptions));
        filters.add(new OnlineCourseSubjectFilter(getActivity(), subjectOptions,
                FragmentArgs.getArgs(this).getString("subject")));
        filters.add(new OnlineCourseTypeFilter(getActivity()));
        mOnlineCourseFilterLayout.initFilters(filters);
        mOnlineCourseFilterLayout.setVisibility(View.VISIBLE);
        // The first page is requested only here, so the initial query already includes the filters
        // that were just built and any preselected subject.
        loadNext(getIndexPage());
    }
}
