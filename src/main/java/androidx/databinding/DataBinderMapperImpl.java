/*
 * Resolves data-binding classes for the app's layouts by reflection. getDataBinder turns a layout
 * id into its resource entry name, looks that name up in BINDINGS and builds the named Impl from
 * PACKAGE with its (DataBindingComponent, View) constructor. getLayoutId runs the other way, from
 * a root view tag to the R.layout field of the same name. A layout missing from BINDINGS gives
 * null from getDataBinder and 0 from getLayoutId, so a new binding needs a map entry here.
 */
package androidx.databinding;

import android.view.View;

import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.Map;

/**
 * The app's data-binding mapper, which DataBindingUtil creates by this name: it maps each layout
 * of the app that has a checked-in binding to that binding's Impl class (by layout name, as the
 * data-binding compiler would) and builds the binding over the inflated view.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Prefix put in front of each BINDINGS value to form the fully qualified class name; the
     * trailing dot means the concatenation needs no separator.
     */
    private static final String PACKAGE = "com.garlanix.tg.parent.databinding.";

    /** Layout name to the simple name of its checked-in binding Impl. */
    private static final Map<String, String> BINDINGS = new HashMap<>();

    static {
        // Keys are resource entry names, as getResourceEntryName returns them and as they appear
        // between "layout/" and "_0" in root tags. Values are simple class names that are only
        // resolved at run time, so a typo shows up only when that layout is bound.
        BINDINGS.put("act_bind_minsheng_bink", "ActBindMinshengBinkBindingImpl");
        BINDINGS.put("activity_add_or_edit_child", "ActivityAddOrEditChildBindingImpl");
        BINDINGS.put("activity_all_goods_coupon_list", "ActivityAllGoodsCouponListBindingImpl");
        BINDINGS.put("activity_appraise_details", "ActivityAppraiseDetailsBindingImpl");
        BINDINGS.put("activity_coupons_mgr_list", "ActivityCouponsMgrListBindingImpl");
        BINDINGS.put("activity_goods_category", "ActivityGoodsCategoryBindingImpl");
        BINDINGS.put("activity_living_ke", "ActivityLivingKeBindingImpl");
        BINDINGS.put("activity_login_new", "ActivityLoginNewBindingImpl");
        BINDINGS.put("activity_main", "ActivityMainBindingImpl");
        BINDINGS.put("activity_my_homepage", "ActivityMyHomepageBindingImpl");
        BINDINGS.put("dialog_pay_verify", "DialogPayVerifyBindingImpl");
        BINDINGS.put("dialog_permission_setting", "DialogPermissionSettingBindingImpl");
        BINDINGS.put("dialog_persional_info_protect", "DialogPersionalInfoProtectBindingImpl");
        BINDINGS.put("fragment_article_goods", "FragmentArticleGoodsBindingImpl");
        BINDINGS.put("fragment_attention_page", "FragmentAttentionPageBindingImpl");
        BINDINGS.put("fragment_coupon_detail_goods_list", "FragmentCouponDetailGoodsListBindingImpl");
        BINDINGS.put("fragment_find", "FragmentFindBindingImpl");
        BINDINGS.put("fragment_find_new", "FragmentFindNewBindingImpl");
        BINDINGS.put("fragment_goods_coupons_list", "FragmentGoodsCouponsListBindingImpl");
        BINDINGS.put("fragment_goods_detail_coupons_list", "FragmentGoodsDetailCouponsListBindingImpl");
        BINDINGS.put("fragment_history_brows", "FragmentHistoryBrowsBindingImpl");
        BINDINGS.put("fragment_home_f1", "FragmentHomeF1BindingImpl");
        BINDINGS.put("fragment_login", "FragmentLoginBindingImpl");
        BINDINGS.put("fragment_login_by_phone", "FragmentLoginByPhoneBindingImpl");
        BINDINGS.put("fragment_login_new", "FragmentLoginNewBindingImpl");
        BINDINGS.put("fragment_member", "FragmentMemberBindingImpl");
        BINDINGS.put("fragment_modify_address", "FragmentModifyAddressBindingImpl");
        BINDINGS.put("fragment_pay_result", "FragmentPayResultBindingImpl");
        BINDINGS.put("fragment_search_goods", "FragmentSearchGoodsBindingImpl");
        BINDINGS.put("fragment_search_recommend", "FragmentSearchRecommendBindingImpl");
        BINDINGS.put("fragment_search_user", "FragmentSearchUserBindingImpl");
        BINDINGS.put("layout_refresh_loading_list", "LayoutRefreshLoadingListBindingImpl");
        BINDINGS.put("view_toolbar", "ViewToolbarBindingImpl");
    }

    DataBinderMapperImpl() {
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // For example, the id of fragment_find gives the entry name "fragment_find", which maps to
        // "FragmentFindBindingImpl". An id that is not a resource makes getResourceEntryName throw
        // Resources.NotFoundException.
        String impl = BINDINGS.get(view.getResources().getResourceEntryName(layoutId));
        if (impl == null) {
            return null;
        }
        try {
            // The Impl needs a public constructor taking exactly (DataBindingComponent, View). A
            // missing class or constructor, or a constructor that throws, ends in the
            // IllegalStateException below with the reflective cause attached.
            Constructor<?> constructor = Class.forName(PACKAGE + impl)
                    .getConstructor(DataBindingComponent.class, View.class);
            return (ViewDataBinding) constructor.newInstance(component, view);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot create " + impl, e);
        }
    }

    /**
     * Null, empty and multi-view arrays all give null.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // No layout of the app has a merge root, so a binding always covers one root view.
        return views == null || views.length != 1 ? null : getDataBinder(component, views[0], layoutId);
    }

    /**
     * The layout id of a root tag such as "layout/fragment_find_0", for the layouts above.
     */
    @Override
    public int getLayoutId(String tag) {
        // Only tags of the form "layout/<name>_0" qualify: "layout/fragment_find_0" loses its
        // 7-character prefix and 2-character suffix and yields "fragment_find".
        if (tag == null || !tag.startsWith("layout/") || !tag.endsWith("_0")) {
            return 0;
        }
        String name = tag.substring("layout/".length(), tag.length() - 2);
        if (!BINDINGS.containsKey(name)) {
            return 0;
        }
        try {
            // Reads the static int field of R.layout with that name. Null works as the target
            // because the field is static, and a missing field falls back to 0.
            return com.garlanix.tg.parent.R.layout.class.getField(name).getInt(null);
        } catch (ReflectiveOperationException e) {
            return 0;
        }
    }

    /**
     * Only id 0 has a name, "_all"; any other id gives null.
     */
    @Override
    public String convertBrIdToString(int id) {
        return id == 0 ? "_all" : null;
    }
}
