// Stand-in for youth Banner 1.x (com.youth.banner), not served (2.x has another API): click listener.
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
