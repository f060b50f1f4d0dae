/*
 * Holds the string keys that name app features, plus static helpers for a feature access list
 * stored in shared preferences under "accessInfo". getAccess tests one key against a given list.
 * clearAccess overwrites the stored list with an empty one, and saveHasMikigooAccess sets a
 * separate boolean flag. An empty list means opposite things on the two paths: getAccess grants
 * every key, while AccessUtil's checks then hold only if hasCorp is set.
 */
package com.demo.ui.common;

import com.lib.common.tool.ListUtils;
import com.demo.support.tool.settinghelper.SharedpreferencesUtil;

import java.util.ArrayList;

public class AccessLogic {

    /**
     * Each key is matched verbatim with contains, so a value must equal the stored string exactly,
     * case included.
     */
    public static final String SQZX = "sqzx";
    public static final String PUB_AREA = "area";//公共区域

    public static final String BLE_DOORS = "door";// 楼栋单元门
    public static final String PUB_DEVICE = "dev";//公共设备
    public static final String SEARCH = "ziizaa_search";//首页搜索
    public static final String NEIGHBOR_SOCIAL = "neighbor";//邻友圈
    public static final String ONLINE_REPAIR = "repaire";//在线报修

    public static final String PERSONAL_INFO = "p_msg";//个人资料
    public static final String PROPERTY_INFO = "bm_msg";//小区设置
    public static final String MY_SHARE = "my_share";//我的分享
    public static final String PERSONCETER = "personal";

    public static final String PROPERTY_FEE = "property_fee";//我的物业费

    public static final String ACCOUNT_SECURITY = "security";//账户安全

    public static final String FEEDBACK_GIFT = "feedback_gift";//反馈有礼入口

    public static final String INVITE = "invite";//邀请好友

    public static final String SCANNER = "scan";//扫一扫

    public static final String AD_PUSH = "ad_push";//小区广告推送

    public static final String PROMOTION = "promotion";//个人中心提现入口权限

    public static final String COMMON_TEL = "tel";//常用电话入口
    public static final String PARK_FEE = "park_fee";//停车缴费
    public static final String PROPERTY_FEE_PAY = "property_fee_pay";//缴物业费
    public static final String PROPERTY_FEE_SEARCH = "property_fee_search";//物业费查询
    public static final String OWNER_CIRCLE = "bbs";
    public static final String NURSE = "nurse";//月嫂保姆入口
    public static final String EDUCATION = "education";//家教服务入口
    public static final String PROPERTY_STORE = "com_sell";//物业商城
    public static final String PROPERTY_STORE_ORDER = "com_sel_order";//物业商城订单
    public static final String Place = "place";//找地儿
    public static final String BUSINESS_CIRCLE = "biz";//生意圈
    public static final String RENT = "rent";//租(二手)
    public static final String FASHION = "fashion";//时尚资讯

    public static final String HOUSE_LIFE_AD = "house_life_adv";//家居生活广告推荐

    public static final String GUA_FULI = "welfare";// 物业福利
    public static final String MIKIGOO_ORDER = "hwzg_order";
    public static final String MIKIGOO = "hwzg";

    //房家居
    public static final String HOUSE_LIFE = "house_life";
    //摇一摇
    public static final String YAOYIYAO = "shake";
    public static final String SUB_ACCOUNT = "sub_account";


    /**
     * Returns true whenever ListUtils.isEmpty reports the list empty, and otherwise only if the
     * list holds accessValue exactly. On the empty path accessValue must not be null, since equals
     * is called on it.
     */
    public static boolean getAccess(ArrayList<String> accessList, String accessValue) {
        if (ListUtils.isEmpty(accessList)) {
            // without an access list every entry is granted by default
            accessValue.equals(MIKIGOO);
            return true;
        }
        return accessList.contains(accessValue);
    }

    /**
     * Returns whatever putObject reports for the write. AccessUtil.getInstance reads this same key
     * back.
     */
    public static boolean clearAccess() {
        ArrayList<String> accessList = new ArrayList<>();
        return SharedpreferencesUtil.putObject("accessInfo", accessList);
    }

    /**
     * Stores true under its own key, separate from the access list.
     */
    public static void saveHasMikigooAccess() {
        SharedpreferencesUtil.putBoolean("has_mikigoo_access", true);
    }
}
