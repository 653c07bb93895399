/*
 * Loads one user's profile page from the id and type in its intent. A single MyHomepageVM request
 * fills both the header and the SquareAdapter list. The follow container is hidden when that id
 * equals the logged-in user's id. A tap on it sends follow or unfollow for the cached
 * MyHomepageBean. On success the bean is flipped locally and the header redrawn, with no reload.
 */
package com.garlanix.tg.parent.ui.home.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.garlanix.tg.im.loader.ImageLoader2
import com.garlanix.tg.parent.R
import com.garlanix.tg.parent.common.base.activity.BaseBindingAct
import com.garlanix.tg.parent.common.widget.dialog.ToastHelper
import com.garlanix.tg.parent.databinding.ActivityMyHomepageBinding
import com.garlanix.tg.parent.model.user.UserLoginManager
import com.garlanix.tg.parent.ui.home.adapter.SquareAdapter
import com.garlanix.tg.parent.ui.home.bean.MyHomepageBean
import com.garlanix.tg.parent.ui.home.viewmodel.MyHomepageVM
import com.garlanix.tg.parent.ui.login.activity.LoginActivity

/**
 * A user's home page in the plaza: name, avatar, gender, signature, fans and follow counts, and the
 * user's posts. On another user's page the follow button follows or unfollows them.
 */
class MyHomePageActivity : BaseBindingAct<MyHomepageVM, ActivityMyHomepageBinding>() {

    /**
     * 0 when the extra is absent; getIntent also turns a null id into 0.
     */
    private var userKey: Long = 0
    /**
     * Passed unchanged to the view model's load request.
     */
    private var type = 0
    /**
     * Null until the first load returns a user, and follow does nothing while it is null.
     */
    private var userInfo: MyHomepageBean? = null
    private val adapter by lazy { SquareAdapter() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_my_homepage)
        viewModel = ViewModelProvider(this).get(MyHomepageVM::class.java)
        userKey = intent.getLongExtra(EXTRA_USER_ID, 0)
        type = intent.getIntExtra(EXTRA_TYPE, 0)
        bindingView.backImage.setOnClickListener { finish() }
        bindingView.circleRecyclerView.layoutManager = LinearLayoutManager(this)
        bindingView.circleRecyclerView.adapter = adapter
        // Decided once here: when nobody is logged in myId is null, which never equals the Long
        // key, so the button shows.
        bindingView.followContainer.visibility = if (isMine()) View.GONE else View.VISIBLE
        bindingView.followContainer.setOnClickListener { follow() }
        load()
    }

    private fun myId(): Long? = UserLoginManager.getInstance().loginInfo?.userInfo?.id

    private fun isMine() = myId() == userKey

    private fun load() {
        // Only page 1 with PAGE_SIZE items is requested; nothing here asks for later pages.
        viewModel.getDatas(1, PAGE_SIZE, userKey, type).observe(this) { bean ->
            bean.result?.paramsUserInfo?.let { showUser(it) }
            // A null at any level of the nested result reaches setNewData as a null list.
            adapter.setNewData(bean.result?.paramsPostList?.result?.list)
        }
    }

    private fun showUser(info: MyHomepageBean) {
        userInfo = info
        bindingView.nameText.text = info.nickName
        bindingView.signatureText.text = info.personalizedSignature
        bindingView.fansText.text = info.beFollowNumber.toString()
        bindingView.followText.text = info.followNumber.toString()
        bindingView.isFollowText.text = info.isFollowDesc()
        val gender = info.genderImg()
        // genderImg gives a drawable resource or null, and null hides the icon instead of showing
        // an old image.
        bindingView.genderImage.visibility = if (gender == null) View.GONE else View.VISIBLE
        gender?.let { bindingView.genderImage.setImageResource(it) }
        ImageLoader2.loadCircle(bindingView.imageView, info.headPhoto, R.mipmap.im_default_round_avatar)
    }

    private fun follow() {
        // Taps before the profile has loaded are ignored.
        val info = userInfo ?: return
        // A logged-out user is sent to login and no request is made.
        if (!UserLoginManager.getInstance().isLoggedIn) {
            startActivity(LoginActivity.getIntent(this))
            return
        }
        // The third argument is the wanted state: 0 when already following, 1 when not; e.g.
        // isFollowBool true sends 0 to unfollow.
        viewModel.homepageFollow(myId(), userKey, if (info.isFollowBool()) 0 else 1).observe(this) {
            if (it.isSuccess) {
                // showUser re-reads every field of this same bean, so whatever setFollowNegation
                // changed appears without reloading the page.
                info.setFollowNegation()
                showUser(info)
            } else {
                // Prefers the exception's message and falls back to the result's own message.
                ToastHelper.showShortToast(it.e?.message ?: it.message)
            }
        }
    }

    companion object {
        private const val EXTRA_USER_ID = "userId"
        private const val EXTRA_TYPE = "type"
        private const val PAGE_SIZE = 20

        /**
         * A null userId is stored as 0L, so the extra is always a long for getLongExtra to read.
         */
        @JvmStatic
        fun getIntent(context: Context?, userId: Long?, type: Int): Intent =
            Intent(context, MyHomePageActivity::class.java)
                .putExtra(EXTRA_USER_ID, userId ?: 0L)
                .putExtra(EXTRA_TYPE, type)

        @JvmStatic
        fun startAct(context: Context, userId: Long?, type: Int) {
            context.startActivity(getIntent(context, userId, type))
        }
    }
}
