package ch.syletor.gebetefree;

public final class R {
    public static final class attr {
        public static final int adSize = 0x7f010000;
        public static final int adSizes = 0x7f010001;
        public static final int adUnitId = 0x7f010002;
        public static final int imageAspectRatioAdjust = 0x7f010003;
        public static final int imageAspectRatio = 0x7f010004;
        public static final int circleCrop = 0x7f010005;
        public static final int buttonSize = 0x7f010006;
        public static final int colorScheme = 0x7f010007;
        public static final int scopeUris = 0x7f010008;
    }
    public static final class bool {
        public static final int ga_autoActivityTracking=0x7f060000;
        public static final int ga_reportUncaughtExceptions=0x7f060001;
    }
    public static final class color {
        public static final int common_google_signin_btn_text_dark=0x7f07000c;
        public static final int common_google_signin_btn_text_dark_default=0x7f070000;
        public static final int common_google_signin_btn_text_dark_disabled=0x7f070001;
        public static final int common_google_signin_btn_text_dark_focused=0x7f070002;
        public static final int common_google_signin_btn_text_dark_pressed=0x7f070003;
        public static final int common_google_signin_btn_text_light=0x7f07000d;
        public static final int common_google_signin_btn_text_light_default=0x7f070004;
        public static final int common_google_signin_btn_text_light_disabled=0x7f070005;
        public static final int common_google_signin_btn_text_light_focused=0x7f070006;
        public static final int common_google_signin_btn_text_light_pressed=0x7f070007;
        public static final int common_google_signin_btn_tint=0x7f07000e;
        public static final int primary_material_light=0x7f070008;
        public static final int primary_material_light_darker=0x7f070009;
        public static final int primary_text_default_material_light=0x7f07000a;
        public static final int primary_text_material_light=0x7f07000b;
    }
    public static final class drawable {
        public static final int arrowdown=0x7f020000;
        public static final int arrowup=0x7f020001;
        public static final int backgrounddark=0x7f020002;
        public static final int backgroundlogo=0x7f020003;
        public static final int close=0x7f020004;
        public static final int common_full_open_on_phone=0x7f020005;
        public static final int common_google_signin_btn_icon_dark=0x7f020006;
        public static final int common_google_signin_btn_icon_dark_focused=0x7f020007;
        public static final int common_google_signin_btn_icon_dark_normal=0x7f020008;
        public static final int common_google_signin_btn_icon_dark_normal_background=0x7f020009;
        public static final int common_google_signin_btn_icon_disabled=0x7f02000a;
        public static final int common_google_signin_btn_icon_light=0x7f02000b;
        public static final int common_google_signin_btn_icon_light_focused=0x7f02000c;
        public static final int common_google_signin_btn_icon_light_normal=0x7f02000d;
        public static final int common_google_signin_btn_icon_light_normal_background=0x7f02000e;
        public static final int common_google_signin_btn_text_dark=0x7f02000f;
        public static final int common_google_signin_btn_text_dark_focused=0x7f020010;
        public static final int common_google_signin_btn_text_dark_normal=0x7f020011;
        public static final int common_google_signin_btn_text_dark_normal_background=0x7f020012;
        public static final int common_google_signin_btn_text_disabled=0x7f020013;
        public static final int common_google_signin_btn_text_light=0x7f020014;
        public static final int common_google_signin_btn_text_light_focused=0x7f020015;
        public static final int common_google_signin_btn_text_light_normal=0x7f020016;
        public static final int common_google_signin_btn_text_light_normal_background=0x7f020017;
        public static final int facebook_icon=0x7f020018;
        public static final int googleg_disabled_color_18=0x7f020019;
        public static final int googleg_standard_color_18=0x7f02001a;
        public static final int ic_delete_black_24dp=0x7f02001b;
        public static final int ic_favorite_black_24dp=0x7f02001c;
        public static final int ic_keyboard_arrow_left_black_24dp=0x7f02001d;
        public static final int ic_keyboard_arrow_right_black_24dp=0x7f02001e;
        public static final int ic_launcher=0x7f02001f;
        public static final int ic_menu_arrowback=0x7f020020;
        public static final int ic_menu_favorites=0x7f020021;
        public static final int ic_menu_list_view_indicator_sublevel=0x7f020022;
        public static final int ic_menu_sending=0x7f020023;
        public static final int ic_menu_trash=0x7f020024;
        public static final int ic_tab_categories=0x7f020025;
        public static final int ic_tab_database_selected=0x7f020026;
        public static final int ic_tab_database_unselected=0x7f020027;
        public static final int ic_tab_favorites=0x7f020028;
        public static final int ic_tab_favorites_selected=0x7f020029;
        public static final int ic_tab_favorites_unselected=0x7f02002a;
        public static final int ic_tab_settings=0x7f02002b;
        public static final int ic_tab_settings_selected=0x7f02002c;
        public static final int ic_tab_settings_unselected=0x7f02002d;
    }
    public static final class id {
        public static final int adjust_height=0x7f0a0000;
        public static final int adjust_width=0x7f0a0001;
        public static final int none=0x7f0a0002;
        public static final int icon_only=0x7f0a0003;
        public static final int standard=0x7f0a0004;
        public static final int wide=0x7f0a0005;
        public static final int auto=0x7f0a0006;
        public static final int dark=0x7f0a0007;
        public static final int light=0x7f0a0008;
        public static final int ad=0x7f0a0009;
        public static final int categoriesListViewTitleBar1=0x7f0a000a;
        public static final int FacebookShareButton=0x7f0a000b;
        public static final int FacebookShareNotButton=0x7f0a000c;
        public static final int favoritesListViewTitleBar1=0x7f0a000d;
        public static final int displayLayout=0x7f0a000e;
        public static final int displayBackgroundImage=0x7f0a000f;
        public static final int adView=0x7f0a0010;
        public static final int backButton1=0x7f0a0011;
        public static final int categoryTextView1=0x7f0a0012;
        public static final int downButton1=0x7f0a0013;
        public static final int indexTextView1=0x7f0a0014;
        public static final int favoritesButton1=0x7f0a0015;
        public static final int feedbackTextView1=0x7f0a0016;
        public static final int eMailButton1=0x7f0a0017;
        public static final int jokeTextView1=0x7f0a0018;
        public static final int upButton1=0x7f0a0019;
        public static final int jokeTextRow=0x7f0a001a;
        public static final int label=0x7f0a001b;
        public static final int button1=0x7f0a001c;
        public static final int textViewDisclaimer1=0x7f0a001d;
        public static final int textView1=0x7f0a001e;
        public static final int versionLabel1=0x7f0a001f;
        public static final int appName1=0x7f0a0020;
        public static final int button2=0x7f0a0021;
        public static final int settingsListViewTitleBar1=0x7f0a0022;
        public static final int icon=0x7f0a0023;
        public static final int imageView1=0x7f0a0024;
        public static final int share=0x7f0a0025;
        public static final int favaddmenu=0x7f0a0026;
        public static final int favdelmenu=0x7f0a0027;
        public static final int categories=0x7f0a0028;
        public static final int favorites=0x7f0a0029;
        public static final int settings=0x7f0a002a;
    }
    public static final class integer {
        public static final int google_play_services_version=0x7f080000;
    }
    public static final class layout {
        public static final int adview_banner_layout=0x7f030000;
        public static final int categories_listview_header_layout=0x7f030001;
        public static final int facebook_dialog=0x7f030002;
        public static final int favorites_listview_header_layout=0x7f030003;
        public static final int jokes_display_layout=0x7f030004;
        public static final int jokes_row_layout=0x7f030005;
        public static final int listview_with_title_layout=0x7f030006;
        public static final int main=0x7f030007;
        public static final int settings_about_disclaimer_layout=0x7f030008;
        public static final int settings_about_layout=0x7f030009;
        public static final int settings_listview_header_layout=0x7f03000a;
        public static final int settings_tab_row_layout=0x7f03000b;
        public static final int splash_layout=0x7f03000c;
    }
    public static final class menu {
        public static final int action_menu=0x7f090000;
        public static final int fav_add_menu=0x7f090001;
        public static final int fav_del_menu=0x7f090002;
        public static final int menu_tab_buttons=0x7f090003;
    }
    public static final class string {
        public static final int accept=0x7f040000;
        public static final int common_google_play_services_enable_button=0x7f040001;
        public static final int common_google_play_services_enable_text=0x7f040002;
        public static final int common_google_play_services_enable_title=0x7f040003;
        public static final int common_google_play_services_install_button=0x7f040004;
        public static final int common_google_play_services_install_text=0x7f040005;
        public static final int common_google_play_services_install_title=0x7f040006;
        public static final int common_google_play_services_notification_ticker=0x7f040007;
        public static final int common_google_play_services_unknown_issue=0x7f040008;
        public static final int common_google_play_services_unsupported_text=0x7f040009;
        public static final int common_google_play_services_update_button=0x7f04000a;
        public static final int common_google_play_services_update_text=0x7f04000b;
        public static final int common_google_play_services_update_title=0x7f04000c;
        public static final int common_google_play_services_updating_text=0x7f04000d;
        public static final int common_google_play_services_wear_update_text=0x7f04000e;
        public static final int common_open_on_phone=0x7f04000f;
        public static final int common_signin_button_text=0x7f040010;
        public static final int common_signin_button_text_long=0x7f040011;
        public static final int create_calendar_message=0x7f040012;
        public static final int create_calendar_title=0x7f040013;
        public static final int debug_menu_ad_information=0x7f040014;
        public static final int debug_menu_creative_preview=0x7f040015;
        public static final int debug_menu_title=0x7f040016;
        public static final int debug_menu_troubleshooting=0x7f040017;
        public static final int decline=0x7f040018;
        public static final int store_picture_message=0x7f040019;
        public static final int store_picture_title=0x7f04001a;
        public static final int add_favorites_text=0x7f04001b;
        public static final int app_admob_id=0x7f04001c;
        public static final int app_name=0x7f04001d;
        public static final int app_name_about=0x7f04001e;
        public static final int app_version_about=0x7f04001f;
        public static final int appstore_link=0x7f040020;
        public static final int back_text=0x7f040021;
        public static final int clear_favorites_alert_cancel=0x7f040022;
        public static final int clear_favorites_alert_msg=0x7f040023;
        public static final int clear_favorites_alert_ok=0x7f040024;
        public static final int clear_favorites_alert_title=0x7f040025;
        public static final int disclaimer=0x7f040026;
        public static final int disclaimer_content=0x7f040027;
        public static final int email_app_name=0x7f040028;
        public static final int email_intent=0x7f040029;
        public static final int email_text=0x7f04002a;
        public static final int facebook_auth_cancelled=0x7f04002b;
        public static final int facebook_auth_failed=0x7f04002c;
        public static final int facebook_question=0x7f04002d;
        public static final int facebook_question_no=0x7f04002e;
        public static final int facebook_question_yes=0x7f04002f;
        public static final int facebook_send_not_ok=0x7f040030;
        public static final int facebook_send_ok=0x7f040031;
        public static final int favorite_added_text=0x7f040032;
        public static final int favorite_deleted_text=0x7f040033;
        public static final int favorite_exists_text=0x7f040034;
        public static final int favorites_cleared_text=0x7f040035;
        public static final int favorites_empty_not_deleted_text=0x7f040036;
        public static final int first_msg=0x7f040037;
        public static final int first_ok=0x7f040038;
        public static final int first_title=0x7f040039;
        public static final int font_size_big=0x7f04003a;
        public static final int font_size_normal=0x7f04003b;
        public static final int font_size_small=0x7f04003c;
        public static final int font_size_verybig=0x7f04003d;
        public static final int friend_rec_email_body=0x7f04003e;
        public static final int friend_rec_email_subject=0x7f04003f;
        public static final int friend_rec_short_link=0x7f040040;
        public static final int friend_rec_short_text=0x7f040041;
        public static final int ga_trackingId=0x7f040042;
        public static final int inapp_buy_error=0x7f040043;
        public static final int inapp_buy_success=0x7f040044;
        public static final int inapp_error_msg=0x7f040045;
        public static final int joke_send_email_subject=0x7f040046;
        public static final int marketstore_link=0x7f040047;
        public static final int menu_categories=0x7f040048;
        public static final int menu_favorites=0x7f040049;
        public static final int menu_fontsize=0x7f04004a;
        public static final int menu_settings=0x7f04004b;
        public static final int remove_favorites_text=0x7f04004c;
        public static final int sending_dialog_Copy=0x7f04004d;
        public static final int sending_dialog_Facebook=0x7f04004e;
        public static final int sending_dialog_NoTwitter=0x7f04004f;
        public static final int sending_dialog_Others=0x7f040050;
        public static final int sending_dialog_Others_title=0x7f040051;
        public static final int sending_dialog_Twitter=0x7f040052;
        public static final int sending_dialog_email=0x7f040053;
        public static final int sending_dialog_sms=0x7f040054;
        public static final int sending_dialog_title=0x7f040055;
        public static final int settings_about=0x7f040056;
        public static final int settings_about_developer_label=0x7f040057;
        public static final int settings_del_favs=0x7f040058;
        public static final int settings_font_size=0x7f040059;
        public static final int settings_friend_rec=0x7f04005a;
        public static final int settings_inapp_remove_ads=0x7f04005b;
        public static final int website_link=0x7f04005c;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f050000;
        public static final int AppTheme=0x7f050001;
        public static final int Theme_IAPTheme=0x7f050002;
    }
    public static final class styleable {
        public static final int[] AdsAttrs = {
            0x7f010000, 0x7f010001, 0x7f010002
        };
        public static final int AdsAttrs_adSize = 0;
        public static final int AdsAttrs_adSizes = 1;
        public static final int AdsAttrs_adUnitId = 2;
        public static final int[] LoadingImageView = {
            0x7f010003, 0x7f010004, 0x7f010005
        };
        public static final int LoadingImageView_imageAspectRatioAdjust = 0;
        public static final int LoadingImageView_imageAspectRatio = 1;
        public static final int LoadingImageView_circleCrop = 2;
        public static final int[] SignInButton = {
            0x7f010006, 0x7f010007, 0x7f010008
        };
        public static final int SignInButton_buttonSize = 0;
        public static final int SignInButton_colorScheme = 1;
        public static final int SignInButton_scopeUris = 2;
    };
}
