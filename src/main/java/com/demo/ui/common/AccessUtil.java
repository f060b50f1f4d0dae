/*
 * Answers per-feature access questions from the list that AccessLogic stores under "accessInfo".
 * getInstance keeps one lazily created instance but reloads the list from preferences on every
 * call. Callers therefore see changes such as clearAccess only after calling getInstance again.
 * Most checks pass when hasCorp is true or the list contains the feature's key;
 * hasAccessOfNeighborSocial checks only the list, and hasFookiiLimit always passes.
 */
package com.demo.ui.common;

import com.demo.support.tool.settinghelper.SharedpreferencesUtil;

import java.util.ArrayList;

public class AccessUtil {
    /**
     * When true, this grants every list-based check except the neighbor-social one. It starts
     * false.
     */
    private static boolean hasCorp = false;
    private static AccessUtil accessUtil = null;
    /**
     * Static and replaced on each getInstance call, so an instance obtained earlier also sees the
     * newest list once getInstance runs again.
     */
    private static ArrayList<String> accessList = null;

    private AccessUtil() {
    }

    public static AccessUtil getInstance() {
        if (accessUtil == null) {
            accessUtil = new AccessUtil();
        }
        // the access list AccessLogic keeps under "accessInfo"
        accessList = (ArrayList<String>) SharedpreferencesUtil.getObject("accessInfo");
        if (accessList == null) {
            accessList = new ArrayList<>();
        }
        return accessUtil;
    }

    /**
     * The checks share one pattern: true if hasCorp is set or the stored list contains the named
     * AccessLogic key. For example, a list of ["repaire"] passes this check and fails
     * hasLimitForPropertyInfo.
     */
    public boolean hasLimitForOnlineRepair() {
        if (hasCorp || accessList.contains(AccessLogic.ONLINE_REPAIR)) {
            return true;
        }
        return false;
    }

    public boolean hasLimitForPropertyInfo() {
        if (hasCorp || accessList.contains(AccessLogic.PROPERTY_INFO)) {
            return true;
        }
        return false;
    }

    public boolean hasLimitForPropertyFee() {
        if (hasCorp || accessList.contains(AccessLogic.PROPERTY_FEE)) {
            return true;
        }
        return false;
    }


    public boolean hasLimitForPubDevice() {
        if (hasCorp || accessList.contains(AccessLogic.PUB_DEVICE)) {
            return true;
        }
        return false;
    }

    public boolean hasLimitForPubArea() {
        if (hasCorp || accessList.contains(AccessLogic.PUB_AREA)) {
            return true;
        }
        return false;
    }

    //楼栋单元门的权限
    public boolean hasLimitForBle() {
        if (hasCorp || accessList.contains(AccessLogic.BLE_DOORS)) {
            return true;
        }
        return false;
    }

    public boolean haslimitForInvite() {
        if (hasCorp || accessList.contains(AccessLogic.INVITE)) {
            return true;
        }
        return false;
    }

    public boolean haslimitEducation() {
        if (hasCorp || accessList.contains(AccessLogic.EDUCATION)) {
            return true;
        }
        return false;
    }

    public boolean haslimitNurse() {
        if (hasCorp || accessList.contains(AccessLogic.NURSE)) {
            return true;
        }
        return false;
    }

    public boolean haslimitRent() {
        if (hasCorp || accessList.contains(AccessLogic.RENT)) {
            return true;
        }
        return false;
    }

    /**
     * Tests PROPERTY_STORE, whose stored value is "com_sell".
     */
    public boolean haslimitPropertyStory() {
        if (hasCorp || accessList.contains(AccessLogic.PROPERTY_STORE)) {
            return true;
        }
        return false;
    }

    public boolean haslimitPlace() {
        // Tests the Place constant, whose stored value is "place".
        if (hasCorp || accessList.contains(AccessLogic.Place)) {
            return true;
        }
        return false;
    }

    public boolean haslimitBusinessCircle() {
        if (hasCorp || accessList.contains(AccessLogic.BUSINESS_CIRCLE)) {
            return true;
        }
        return false;
    }

    public boolean haslimitTel() {
        if (hasCorp || accessList.contains(AccessLogic.COMMON_TEL)) {
            return true;
        }
        return false;
    }


    public boolean haslimitFashion() {
        if (hasCorp || accessList.contains(AccessLogic.FASHION)) {
            return true;
        }
        return false;
    }

    public boolean haslimitBbs() {
        if (hasCorp || accessList.contains(AccessLogic.OWNER_CIRCLE)) {
            return true;
        }
        return false;
    }

    public boolean hasAdpush() {
        if (hasCorp || accessList.contains(AccessLogic.AD_PUSH)) {
            return true;
        }
        return false;
    }

    public boolean hasSqzx() {
        if (hasCorp || accessList.contains(AccessLogic.SQZX)) {
            return true;
        }
        return false;
    }

    public boolean hasSearch() {
        if (hasCorp || accessList.contains(AccessLogic.SEARCH)) {
            return true;
        }
        return false;
    }

    /**
     * Unlike the other checks, hasCorp does not grant this one; only the "neighbor" key does.
     */
    public boolean hasAccessOfNeighborSocial() {
        if (accessList.contains(AccessLogic.NEIGHBOR_SOCIAL)) {
            return true;
        }
        return false;
    }

    public boolean hasPromition() {
        if (hasCorp || accessList.contains(AccessLogic.PROMOTION)) {
            return true;
        }
        return false;
    }

    /**
     * Returns true regardless of the list or hasCorp.
     */
    public boolean hasFookiiLimit() {
        return true;
    }


}
