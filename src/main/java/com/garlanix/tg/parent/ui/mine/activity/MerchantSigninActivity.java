/*
 * Merchant signing screen hosting a fragment built for one fixed relative path; getIntent returns
 * an Intent with CLEAR_TOP but does not start it.
 */
package com.garlanix.tg.parent.ui.mine.activity;

import android.content.Context;
import android.content.Intent;
import androidx.fragment.app.Fragment;

import com.garlanix.tg.parent.common.base.activity.SingleFragmentActivity;
import com.garlanix.tg.parent.ui.mine.fragment.MerchantSigninFragment;

/**
 * 商家签约
 */
public class MerchantSigninActivity extends SingleFragmentActivity {
    @Override
    public Fragment onCreateFragment() {
        // The path is fixed here, so every launch shows the same page.
        return  MerchantSigninFragment.newInstance("/app/download/goDownloadPage?downloadType=2");
    }
    public static Intent getIntent(Context context){
        Intent intent=new Intent(context,MerchantSigninActivity.class);
        // Sets the same target the constructor already set.
        intent.setClass(context, MerchantSigninActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return intent;
    }
}
