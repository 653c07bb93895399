/*
 * Lets the user pick a school, either from lists near a cached device location or by keyword
 * search, and then returns the choice or moves on to the home screen. load and the search box call
 * the injected presenter, which answers through getSchoolListSuccess, searchSchoolSuccess and
 * getSchoolDetailSuccess. A tap on any list item requests that school's detail. The detail decides
 * whether NewSchoolDetailActivity opens or start takes the school at once and stores it in
 * preferences. The "keyWord", "tag" and SOURCE extras set by the getIntent factories steer the
 * first query and where the choice goes.
 */
package com.garlanix.tg.parent.ui.newstore.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.common.util.ListUtils;

import butterknife.BindView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garlanix.tg.framework.service.location.LocationManager;
import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.common.base.activity.BaseLoadingActivity;
import com.garlanix.tg.parent.common.utils.ActivityStackUtils;
import com.garlanix.tg.parent.common.utils.KeyboardUtils2;
import com.garlanix.tg.parent.common.utils.StringUtils;
import com.garlanix.tg.parent.network.ErrorResponse;
import com.garlanix.tg.parent.ui.home.MainActivity;
import com.garlanix.tg.parent.ui.map.util.LocationBean;
import com.garlanix.tg.parent.ui.newstore.adapter.SchoolAdapter;
import com.garlanix.tg.parent.ui.newstore.bean.NewSchoolDetailBean;
import com.garlanix.tg.parent.ui.newstore.bean.SchoolBean;
import com.garlanix.tg.parent.ui.newstore.bean.SearchEventBean;
import com.garlanix.tg.parent.ui.newstore.contract.ChooseSchoolContract;
import com.garlanix.tg.parent.ui.newstore.presenter.ChooseSchoolPresenter;
import com.garlanix.tg.parent.ui.newstore.utils.NewsSharedPreferencesUtils;
import com.pelratro.soft.httplibrary.bean.HttpPager;

import org.greenrobot.eventbus.EventBus;

/**
 * 选择学校页面
 *
 */
public class ChooseSchoolActivity extends BaseLoadingActivity<ChooseSchoolPresenter> implements ChooseSchoolContract.View {

  /**
   * Intent extra key for the calling screen; it is read back with default 0 and passed on to
   * NewSchoolDetailActivity.
   */
  public static final String SOURCE = "source";

  public static final int SOURCE_CHILD_MODIFY = 1;

  /**
   * 无该学校
   */
  public static final int SCHOOL_NO = -9;

  @BindView(R.id.et_search)
  EditText etSearch;

  @BindView(R.id.toolbar)
  Toolbar toolbar;

  /**
   * Location used by every list and search request. The first load that finds a cached location
   * fills it, and it is kept after that; while it is null, no request is sent.
   */
  private LocationBean locationBean;

  @BindView(R.id.view_zaidu)
  View viewZaidu;
  @BindView(R.id.tv_zaidu)
  TextView tvZaidu;
  @BindView(R.id.rv_zaidu)
  RecyclerView rvZaidu;

  @BindView(R.id.tv_baoming)
  TextView tvBaoming;
  @BindView(R.id.rv_baoming)
  RecyclerView rvBaoming;

  @BindView(R.id.tv_near_school)
  TextView tvNearSchool;
  @BindView(R.id.rv_near)
  RecyclerView rvNear;
  @BindView(R.id.nested_scrollview)
  NestedScrollView nestedScrollView;

  @BindView(R.id.rv_search)
  RecyclerView rvList;

  @BindView(R.id.iv_cancel)
  ImageView ivCancel;

  @BindView(R.id.tv_search)
  TextView tvSearch;

  /**
   * Adapter of the latest search results, replaced on each successful search; its click handler
   * reads the tapped item from it.
   */
  private SchoolAdapter schoolAdapter;

  private boolean isInit;

  public static Intent getIntent(Context ctx) {
    Intent intent = new Intent();
    intent.setClass(ctx, ChooseSchoolActivity.class);
    return intent;
  }

  /**
   * keyWord prefills the search box and makes load start with a search; tag later decides in start
   * between going to the home screen and returning a result.
   */
  public static Intent getIntent(Context ctx, String keyWord, boolean tag) {
    Intent intent = new Intent();
    intent.putExtra("keyWord", keyWord);
    intent.putExtra("tag", tag);
    intent.setClass(ctx, ChooseSchoolActivity.class);
    return intent;
  }

  /**
   * 从哪个页面跳转而来
   *
   * @param source 来源页面
   */
  public static Intent getIntent(Context ctx, int source) {
    Intent intent = new Intent();
    intent.putExtra(SOURCE, source);
    intent.setClass(ctx, ChooseSchoolActivity.class);
    return intent;
  }

  @Override
  protected int getLayout() {
    return R.layout.activity_choose_school;
  }

  @Override
  protected void onLoadingSucceed(Object o) {

  }

  @Override
  protected void initInject() {
    getActivityComponent().injectChooseSchoolActivity(this);
  }

  @Override
  protected void initEventAndData() {
    super.initEventAndData();
    setToolBar(toolbar, "");
    NewsSharedPreferencesUtils.putSchoolType(1);
    // The keyword is set before the text watcher below is attached, so prefilling does not trigger
    // the empty-text reload.
    etSearch.setText(getIntent().getStringExtra("keyWord"));

    etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // The keyboard's search key runs the same search as the search button, and returning true
        // consumes the action.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
          search();
          return true;
        }
        return false;
      }
    });

    etSearch.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {

      }

      @Override
      public void afterTextChanged(Editable s) {
        // Emptying the box, whether by typing or with the cancel icon, reloads the nearby lists
        // for the stored location; with no location nothing is sent.
        if (s.length() == 0 && locationBean != null) {
          mPresenter.getSchoolList(String.valueOf(locationBean.getLat()), String.valueOf(locationBean.getLng()));
        }
      }
    });

    etSearch.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        // The cancel icon shows only while the box has focus.
        if (hasFocus) {
          ivCancel.setVisibility(View.VISIBLE);
        } else {
          ivCancel.setVisibility(View.GONE);
        }
      }
    });

    ivCancel.setOnClickListener(view -> {
      // Clearing the text fires the watcher's reload, and dropping focus hides the icon again.
      etSearch.setText("");
      etSearch.clearFocus();
      KeyboardUtils.hideSoftInput(ChooseSchoolActivity.this);
    });

    tvSearch.setOnClickListener(view -> {
      search();
    });
  }

  private void search() {
    // Blank or whitespace-only input is ignored. Otherwise the trimmed text is sent as page 1 with
    // page size 200, and only once a location is known.
    if (!TextUtils.isEmpty(etSearch.getText().toString().trim())) {
      KeyboardUtils2.hideSoftInput(this);
      if (mPresenter != null && locationBean != null) {
        mPresenter.searchSchool(1, 200, etSearch.getText().toString().trim(), String.valueOf(locationBean.getLat()), String.valueOf(locationBean.getLng()));
      }
    }
  }

  @Override
  protected void load() {
    if (mPresenter != null) {
      if (locationBean == null) {
        locationBean = LocationManager.getInstance().getCachedLocation();
      }
      if (locationBean != null) {
        // A non-empty keyWord extra starts the screen with a search of the box's trimmed text;
        // without one, the nearby lists are fetched.
        if (!StringUtils.isEmpty(getIntent().getStringExtra("keyWord"))) {
          mPresenter.searchSchool(1, 200, etSearch.getText().toString().trim(), String.valueOf(locationBean.getLat()), String.valueOf(locationBean.getLng()));
        } else {
          mPresenter.getSchoolList(String.valueOf(locationBean.getLat()), String.valueOf(locationBean.getLng()));
        }
      }
    }
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // A RESULT_OK for request code 1 is passed on unchanged to this screen's caller, and the
    // screen closes.
    if (requestCode == 1 && resultCode == RESULT_OK) {
      setResult(RESULT_OK, data);
      finish();
    }
  }

  @Override
  public void getSchoolListSuccess(boolean isSucdess, SchoolBean schoolBean, ErrorResponse errorResponse) {
    if (isSucdess) {
      // 显示内容
      onLoadingComplete();
      // In list mode mLoadingLayout shows and the search result list hides; searchSchoolSuccess
      // swaps them the other way.
      mLoadingLayout.setVisibility(View.VISIBLE);
      rvList.setVisibility(View.GONE);

      // The tvZaidu and viewZaidu section shows only when getMySchoolList has items, and those
      // items get an adapter of their own.
      if (ListUtils.isListEmpty(schoolBean.getMySchoolList())) {
        tvZaidu.setVisibility(View.GONE);
        viewZaidu.setVisibility(View.GONE);
      } else {
        tvZaidu.setVisibility(View.VISIBLE);
        viewZaidu.setVisibility(View.VISIBLE);
        SchoolAdapter myAdapter = new SchoolAdapter(schoolBean.getMySchoolList());
        rvZaidu.setLayoutManager(new LinearLayoutManager(this));
        rvZaidu.setAdapter(myAdapter);
        myAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
          @Override
          public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            int tgSchoolId = myAdapter.getItem(position).getTgSchoolId();
            // Each tap shows a dialog that stays until getSchoolDetailSuccess dismisses it.
            showLoadingDialog("");
            mPresenter.getSchoolDetail(myAdapter.getItem(position).getId(), tgSchoolId);
          }
        });

      }

      // The nearby list is appended to the hot list in place, so one adapter shows the hot schools
      // first and then the nearby ones; for example, 2 hot and 3 nearby give 5 rows.
      schoolBean.getNearByHotSchoolList().addAll(schoolBean.getNearBySchoolList());

      // The header hides only when both lists were empty.
      if (ListUtils.isListEmpty(schoolBean.getNearByHotSchoolList())) {
        tvBaoming.setVisibility(View.GONE);
      } else {
        tvBaoming.setVisibility(View.VISIBLE);
        SchoolAdapter hotAdapter = new SchoolAdapter(schoolBean.getNearByHotSchoolList());
        rvBaoming.setLayoutManager(new LinearLayoutManager(this));
        rvBaoming.setAdapter(hotAdapter);
        hotAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
          @Override
          public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            int tgSchoolId = hotAdapter.getItem(position).getTgSchoolId();
            showLoadingDialog("");
            mPresenter.getSchoolDetail(hotAdapter.getItem(position).getId(), tgSchoolId);
          }
        });
      }

    } else {
      onLoadingFailure(errorResponse);
    }

  }

  @Override
  public void searchSchoolSuccess(boolean isSucdess, HttpPager<SchoolBean.NearBySchoolListBean> listBeans, ErrorResponse errorResponse) {
    if (isSucdess) {
      mLoadingLayout.setVisibility(View.GONE);
      rvList.setVisibility(View.VISIBLE);
      rvList.setLayoutManager(new LinearLayoutManager(this));
      // Every successful search builds a new adapter that replaces the earlier results, with at
      // most the 200 items asked for.
      schoolAdapter = new SchoolAdapter(listBeans.getList());
      schoolAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
          int tgSchoolId = schoolAdapter.getItem(position).getTgSchoolId();
          showLoadingDialog("");
          mPresenter.getSchoolDetail(schoolAdapter.getItem(position).getId(), tgSchoolId);
        }
      });
      rvList.setAdapter(schoolAdapter);
    } else {
      onLoadingFailure(errorResponse);
    }


  }

  @Override
  public void getSchoolDetailSuccess(boolean isSucceed, NewSchoolDetailBean mSchoolDetailBean, ErrorResponse errorResponse) {
    //取消请求框
    dismissLoadingDialog();
    // The dialog from the item tap is dismissed whether or not the request succeeded. A successful
    // reply with a null detail does nothing more.
    if (isSucceed) {
      //在网络请求成功之后
      if (mSchoolDetailBean != null) {
        // With tgSchoolFlag "0", the detail page opens if there is content or any image URL, and
        // with neither the school is taken at once. Any other flag opens the page only when
        // getShowContent is non-empty.
        if ("0".equals(mSchoolDetailBean.getTgSchoolFlag())) {
          //如果没有内容，同时也没有图片，那就直接返回
          if (TextUtils.isEmpty(mSchoolDetailBean.getContent()) && ListUtils.isListEmpty(mSchoolDetailBean.getUrlList())) {
            start(mSchoolDetailBean);
          } else {
            // The detail page receives the same tag and source extras, defaulting to false and 0
            // when they are absent.
            NewSchoolDetailActivity.startActivity(ChooseSchoolActivity.this, mSchoolDetailBean, getIntent().getBooleanExtra("tag", false), getIntent().getIntExtra(SOURCE, 0));
          }
        } else {
          //如果没有内容，就直接走
          if (TextUtils.isEmpty(mSchoolDetailBean.getShowContent())) {
            start(mSchoolDetailBean);
          } else {
            NewSchoolDetailActivity.startActivity(ChooseSchoolActivity.this, mSchoolDetailBean, getIntent().getBooleanExtra("tag", false), getIntent().getIntExtra(SOURCE, 0));
          }
        }
      }
    } else {
      // On failure, only the server message is toasted and the screen stays as it was.
      showToast(errorResponse.getMessage());
    }
  }

  private void start(NewSchoolDetailBean mSchoolDetailBean) {
    // A tgSchoolId of 0 is stored as SCHOOL_NO, so 0 becomes -9 while 57 stays 57; the result
    // extra below uses the same mapping.
    NewsSharedPreferencesUtils.putSchool(mSchoolDetailBean.getTgSchoolId() == 0 ? SCHOOL_NO : mSchoolDetailBean.getTgSchoolId(), mSchoolDetailBean.getSchoolName());
    // With tag set, the choice takes effect through preferences and a posted SearchEventBean, and
    // the app goes to the home tab instead of returning a result.
    if (getIntent().getBooleanExtra("tag", false)) {
      // This screen is closed through the activity stack by its simple class name before
      // MainActivity opens.
      ActivityStackUtils.finishActivity(ChooseSchoolActivity.class.getSimpleName());
      startActivity(MainActivity.getIntent(mContext, "f_home"));
      EventBus.getDefault().post(new SearchEventBean());
    } else {
      // Without tag, the caller receives SchoolId and SchoolName along with RESULT_OK.
      Intent intent = new Intent();
      intent.putExtra("SchoolId", mSchoolDetailBean.getTgSchoolId() != 0 ? mSchoolDetailBean.getTgSchoolId() : SCHOOL_NO);
      intent.putExtra("SchoolName", mSchoolDetailBean.getSchoolName());
      setResult(Activity.RESULT_OK, intent);
      finish();
    }
  }
}
