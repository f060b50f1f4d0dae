package com.huawei.android.hms.openid;

public final class R {

    public static final class style {

        public static final int upsdkDlDialog = 2131427755;

        public style() {
        }
    }

    public static final class string {

        public static final int upsdk_no_available_network_prompt_toast = 2131296331;

        public static final int upsdk_store_url = 2131296488;

        public static final int upsdk_ota_title = 2131296336;

        public static final int upsdk_checking_update_prompt = 2131296325;

        public static final int upsdk_third_app_dl_cancel_download_prompt_ex = 2131296338;

        public static final int upsdk_third_app_dl_install_failed = 2131296339;

        public static final int upsdk_detail = 2131296328;

        public static final int upsdk_connect_server_fail_prompt_toast = 2131296327;

        public static final int upsdk_getting_message_fail_prompt_toast = 2131296329;

        public static final int upsdk_cancel = 2131296324;

        public static final int app_name = 2131296388;

        public static final int upsdk_third_app_dl_sure_cancel_download = 2131296340;

        public static final int upsdk_update_check_no_new_version = 2131296341;

        public static final int upsdk_app_dl_installing = 2131296320;

        public static final int upsdk_storage_utils = 2131296337;

        public static final int upsdk_ota_app_name = 2131296332;

        public static final int upsdk_app_size = 2131296322;

        public static final int upsdk_ota_force_cancel_new = 2131296334;

        public static final int hms_downloading_loading = 2131296307;

        public static final int upsdk_install = 2131296330;

        public static final int upsdk_app_version = 2131296323;

        public static final int hms_update_message = 2131296316;

        public static final int hms_update_message_new = 2131296317;

        public static final int upsdk_ota_notify_updatebtn = 2131296335;

        public static final int hms_abort = 2131296295;

        public static final int hms_abort_message = 2131296296;

        public static final int hms_base_google = 2131296429;

        public static final int hms_base_vmall = 2131296430;

        public static final int hms_bindfaildlg_message = 2131296297;

        public static final int hms_bindfaildlg_title = 2131296431;

        public static final int hms_cancel = 2131296298;

        public static final int hms_check_failure = 2131296299;

        public static final int hms_check_no_update = 2131296300;

        public static final int hms_checking = 2131296301;

        public static final int hms_download_failure = 2131296303;

        public static final int hms_download_no_space = 2131296304;

        public static final int hms_download_retry = 2131296305;

        public static final int hms_downloading = 2131296306;

        public static final int hms_downloading_new = 2131296308;

        public static final int hms_gamebox_name = 2131296309;

        public static final int hms_install = 2131296310;

        public static final int hms_install_message = 2131296311;

        public static final int hms_retry = 2131296313;

        public static final int hms_update = 2131296314;

        public static final int push_cat_body = 2131296471;

        public static final int hms_confirm = 2131296302;

        public static final int upsdk_ota_cancel = 2131296333;

        public static final int hms_update_nettype = 2131296318;

        public static final int upsdk_updating = 2131296342;

        public static final int hms_update_title = 2131296319;

        public static final int upsdk_app_download_info_new = 2131296321;

        public static final int push_cat_head = 2131296472;

        public static final int upsdk_choice_update = 2131296326;

        public static final int hms_update_continue = 2131296315;

        public string() {
        }
    }

    public static final class layout {

        public static final int upsdk_ota_update_view = 2130968716;

        public static final int activity_endisable_service = 2130968605;

        public static final int upsdk_app_dl_progress_dialog = 2130968715;

        public static final int hms_download_progress = 2130968637;

        public layout() {
        }
    }

    public static final class id_2 {

        public static final int scroll_layout = 2131689884;

        public static final int name_textview = 2131689887;

        public static final int name_layout = 2131689886;

        public static final int allsize_textview = 2131689892;

        public static final int content_layout = 2131689893;

        public static final int divider = 2131689885;

        public static final int enable_service_text = 2131689720;

        public static final int version_layout = 2131689888;

        public static final int cancel_bg = 2131689881;

        public static final int hms_message_text = 2131689785;

        public static final int hms_progress_text = 2131689786;

        public static final int third_app_dl_progress_text = 2131689879;

        public static final int appsize_textview = 2131689891;

        public static final int size_layout = 2131689890;

        public static final int hms_progress_bar = 2131689787;

        public static final int cancel_imageview = 2131689882;

        public static final int third_app_warn_text = 2131689880;

        public static final int content_textview = 2131689894;

        public static final int action = 2131689878;

        public static final int download_info_progress = 2131689788;

        public static final int version_textview = 2131689889;

        public static final int third_app_dl_progressbar = 2131689883;

        public id_2() {
        }
    }

    public static final class drawable {

        public static final int upsdk_btn_emphasis_normal_layer = 2130837921;

        public static final int upsdk_third_download_bg = 2130837925;

        public static final int upsdk_cancel_bg = 2130837922;

        public static final int upsdk_cancel_normal = 2130837923;

        public static final int upsdk_update_all_button = 2130837926;

        public static final int upsdk_cancel_pressed_bg = 2130837924;

        public drawable() {
        }
    }

    public static final class color {

        public static final int upsdk_blue_text_007dff = 2131493021;

        public static final int upsdk_category_button_select_pressed = 2131493022;

        public static final int emui_color_gray_1 = 2131492864;

        public static final int emui_color_gray_10 = 2131492865;

        public static final int emui_color_gray_7 = 2131492866;

        public static final int upsdk_white = 2131493023;

        public color() {
        }
    }

    public static final class dimen {

        public static final int emui_master_body_2 = 2131361924;

        public static final int emui_master_subtitle = 2131361925;

        public static final int margin_l = 2131361948;

        public static final int margin_m = 2131361949;

        public static final int margin_xs = 2131361950;

        public dimen() {
        }
    }

}
