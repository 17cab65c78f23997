package com.obrorex.mahapaypartner;

/**
 * Class containing shortcut for constants related to resources (drawables, etc.).
 */
public final class R {
    private R() {}

    public static final class array {
        private array() {}

        public static final int com_google_android_gms_fonts_certs = 0x7f030000;

        public static final int com_google_android_gms_fonts_certs_dev = 0x7f030001;

        public static final int com_google_android_gms_fonts_certs_prod = 0x7f030002;

        public static final int preloaded_fonts = 0x7f030003;
    }

    public static final class color {
        private color() {}

        public static final int app_bar = 0x7f06001d;

        public static final int background = 0x7f06001e;

        public static final int backgroundz = 0x7f060023;

        public static final int black = 0x7f060024;

        public static final int blue = 0x7f060025;

        public static final int bnv_tab_item_foreground = 0x7f060026;

        public static final int darkgrey = 0x7f060042;

        public static final int green = 0x7f060071;

        public static final int greens = 0x7f060072;

        public static final int grey = 0x7f060073;

        public static final int greya = 0x7f060074;

        public static final int greyb = 0x7f060075;

        public static final int greyc = 0x7f060076;

        public static final int hint_color = 0x7f060079;

        public static final int linegrey = 0x7f06007a;

        public static final int orange = 0x7f060256;

        public static final int purple_200 = 0x7f06025f;

        public static final int purple_500 = 0x7f060260;

        public static final int purple_700 = 0x7f060261;

        public static final int red = 0x7f060269;

        public static final int snack_bar = 0x7f060270;

        public static final int teal_200 = 0x7f060277;

        public static final int teal_700 = 0x7f060278;

        public static final int text_color = 0x7f06027c;

        public static final int text_light = 0x7f06027d;

        public static final int vBlue = 0x7f060280;

        public static final int vGreen = 0x7f060281;

        public static final int vIndigo = 0x7f060282;

        public static final int vOrange = 0x7f060283;

        public static final int vRed = 0x7f060284;

        public static final int vViolet = 0x7f060285;

        public static final int vYellow = 0x7f060286;

        public static final int white = 0x7f060287;
    }

    public static final class dimen {
        private dimen() {}

        public static final int dp05 = 0x7f070094;

        public static final int dp1 = 0x7f070095;

        public static final int dp100 = 0x7f070096;

        public static final int dp12 = 0x7f070097;

        public static final int dp120 = 0x7f070098;

        public static final int dp125 = 0x7f070099;

        public static final int dp14 = 0x7f07009a;

        public static final int dp150 = 0x7f07009b;

        public static final int dp16 = 0x7f07009c;

        public static final int dp175 = 0x7f07009d;

        public static final int dp2 = 0x7f07009e;

        public static final int dp20 = 0x7f07009f;

        public static final int dp200 = 0x7f0700a0;

        public static final int dp24 = 0x7f0700a1;

        public static final int dp250 = 0x7f0700a2;

        public static final int dp28 = 0x7f0700a3;

        public static final int dp32 = 0x7f0700a4;

        public static final int dp380 = 0x7f0700a5;

        public static final int dp4 = 0x7f0700a6;

        public static final int dp40 = 0x7f0700a7;

        public static final int dp400 = 0x7f0700a8;

        public static final int dp430 = 0x7f0700a9;

        public static final int dp48 = 0x7f0700aa;

        public static final int dp50 = 0x7f0700ab;

        public static final int dp6 = 0x7f0700ac;

        public static final int dp60 = 0x7f0700ad;

        public static final int dp8 = 0x7f0700ae;

        public static final int dp80 = 0x7f0700af;

        public static final int dpm10 = 0x7f0700b0;

        public static final int dpm2 = 0x7f0700b1;

        public static final int loginImgMarginTop = 0x7f0700bf;

        public static final int loginImgSize = 0x7f0700c0;

        public static final int sp10 = 0x7f07025e;

        public static final int sp12 = 0x7f07025f;

        public static final int sp13 = 0x7f070260;

        public static final int sp14 = 0x7f070261;

        public static final int sp16 = 0x7f070262;

        public static final int sp20 = 0x7f070263;
    }

    public static final class drawable {
        private drawable() {}

        public static final int active = 0x7f080056;

        public static final int active_blue = 0x7f080057;

        public static final int active_dark = 0x7f080058;

        public static final int active_light = 0x7f080059;

        public static final int active_merchant = 0x7f08005a;

        public static final int active_white = 0x7f08005b;

        public static final int activee = 0x7f08005c;

        public static final int add_new = 0x7f08005d;

        public static final int add_pic = 0x7f08005e;

        public static final int app_info = 0x7f08005f;

        public static final int background_db = 0x7f080062;

        public static final int bank_verified_blue = 0x7f080063;

        public static final int bank_verified_white = 0x7f080064;

        public static final int bank_verifiedd = 0x7f080065;

        public static final int bank_vrfd_dark = 0x7f080066;

        public static final int bank_vrfd_light = 0x7f080067;

        public static final int bg_text = 0x7f080068;

        public static final int bom_logo = 0x7f080069;

        public static final int bomlogo = 0x7f08006a;

        public static final int border_et = 0x7f08006b;

        public static final int bottom_corner_card = 0x7f08006c;

        public static final int button_shape = 0x7f080075;

        public static final int button_shape1 = 0x7f080076;

        public static final int button_shape10 = 0x7f080077;

        public static final int button_shape2 = 0x7f080078;

        public static final int button_shape3 = 0x7f080079;

        public static final int button_shape4 = 0x7f08007a;

        public static final int button_shape5 = 0x7f08007b;

        public static final int button_shape6 = 0x7f08007c;

        public static final int button_shape7 = 0x7f08007d;

        public static final int button_shape8 = 0x7f08007e;

        public static final int button_shape9 = 0x7f08007f;

        public static final int buttonshape1 = 0x7f080080;

        public static final int buttonshapewhite2 = 0x7f080081;

        public static final int circle_img = 0x7f080082;

        public static final int custom_spinner = 0x7f080099;

        public static final int customer_name = 0x7f08009a;

        public static final int dash_icon = 0x7f08009b;

        public static final int dashboard_top_logo = 0x7f08009c;

        public static final int dp = 0x7f0800a2;

        public static final int edit = 0x7f0800a3;

        public static final int edit_new = 0x7f0800a4;

        public static final int ellipse = 0x7f0800a5;

        public static final int empty = 0x7f0800a6;

        public static final int faq = 0x7f0800a7;

        public static final int faq_frg = 0x7f0800a8;

        public static final int filter = 0x7f0800a9;

        public static final int group_down = 0x7f0800ae;

        public static final int group_up = 0x7f0800af;

        public static final int hamburger = 0x7f0800b0;

        public static final int history = 0x7f0800b1;

        public static final int home_active = 0x7f0800b2;

        public static final int home_active_icon = 0x7f0800b3;

        public static final int home_bank_verified = 0x7f0800b4;

        public static final int home_bt = 0x7f0800b5;

        public static final int home_hamburger = 0x7f0800b6;

        public static final int home_history = 0x7f0800b7;

        public static final int home_merchant = 0x7f0800b8;

        public static final int home_merchant_verified = 0x7f0800b9;

        public static final int home_new = 0x7f0800ba;

        public static final int home_pending = 0x7f0800bb;

        public static final int home_rejected = 0x7f0800bc;

        public static final int home_score_card = 0x7f0800bd;

        public static final int ic_active_merchant = 0x7f0800be;

        public static final int ic_arrow_back = 0x7f0800bf;

        public static final int ic_baseline_keyboard_arrow_down_24 = 0x7f0800c0;

        public static final int ic_call = 0x7f0800c1;

        public static final int ic_drop_down = 0x7f0800c3;

        public static final int ic_faq = 0x7f0800c4;

        public static final int ic_faq_question = 0x7f0800c5;

        public static final int ic_hamburglog = 0x7f0800c6;

        public static final int ic_history = 0x7f0800c7;

        public static final int ic_languague = 0x7f0800c9;

        public static final int ic_launcher_background = 0x7f0800ca;

        public static final int ic_launcher_foreground = 0x7f0800cb;

        public static final int ic_merchant = 0x7f0800cf;

        public static final int ic_nav_hamburg = 0x7f0800d4;

        public static final int ic_new = 0x7f0800d5;

        public static final int ic_newmerchant = 0x7f0800d6;

        public static final int ic_outline_notifications_24 = 0x7f0800d7;

        public static final int ic_outline_person_outline_24 = 0x7f0800d8;

        public static final int ic_outline_person_outline_24_white = 0x7f0800d9;

        public static final int ic_pending = 0x7f0800da;

        public static final int ic_profile = 0x7f0800db;

        public static final int ic_qr_scan = 0x7f0800dc;

        public static final int img_new = 0x7f0800dd;

        public static final int language = 0x7f0800de;

        public static final int latest_dark = 0x7f0800df;

        public static final int latest_white = 0x7f0800e0;

        public static final int line_dotted = 0x7f0800e1;

        public static final int login_image = 0x7f0800e2;

        public static final int login_img = 0x7f0800e3;

        public static final int logo_dashbord = 0x7f0800e4;

        public static final int obrorex = 0x7f0800ed;

        public static final int obrorex_logo = 0x7f0800ee;

        public static final int obrorex_partner_logo_db = 0x7f0800ef;

        public static final int obrorex_white = 0x7f0800f0;

        public static final int main_logo = 0x7f0800f1;

        public static final int merchan_verufued_blue = 0x7f0800fc;

        public static final int merchant = 0x7f0800fd;

        public static final int merchant_name = 0x7f0800fe;

        public static final int merchant_s = 0x7f0800ff;

        public static final int merchant_verifiedd = 0x7f080100;

        public static final int merchant_verufued_white = 0x7f080101;

        public static final int merchants_ic = 0x7f080102;

        public static final int mrcnt_vrfd_dark = 0x7f080103;

        public static final int mrcnt_vrfd_light = 0x7f080104;

        public static final int new_blue = 0x7f080110;

        public static final int new_dark = 0x7f080111;

        public static final int new_icon = 0x7f080112;

        public static final int new_light = 0x7f080113;

        public static final int new_white = 0x7f080114;

        public static final int neww = 0x7f080115;

        public static final int no_internet = 0x7f080116;

        public static final int pending_blue = 0x7f080123;

        public static final int pending_ic = 0x7f080124;

        public static final int pending_merchant = 0x7f080125;

        public static final int pending_white = 0x7f080126;

        public static final int profile = 0x7f080127;

        public static final int rectangle = 0x7f080129;

        public static final int reg_et_border = 0x7f08012a;

        public static final int rejected_blue = 0x7f08012b;

        public static final int rejected_dark = 0x7f08012c;

        public static final int rejected_light = 0x7f08012d;

        public static final int rejected_white = 0x7f08012e;

        public static final int rejectedd = 0x7f08012f;

        public static final int ripple_effect = 0x7f080130;

        public static final int ripple_effect2 = 0x7f080131;

        public static final int ripple_effect4 = 0x7f080132;

        public static final int ripple_effect9 = 0x7f080133;

        public static final int score_card = 0x7f080134;

        public static final int scorecard = 0x7f080135;

        public static final int search = 0x7f080136;

        public static final int signout = 0x7f080137;

        public static final int splash = 0x7f080138;

        public static final int splash_img = 0x7f080139;

        public static final int splash_screen = 0x7f08013a;

        public static final int splash_screen_bom_logo = 0x7f08013b;

        public static final int splash_screen_obrorex = 0x7f08013c;

        public static final int text_background = 0x7f08013f;

        public static final int top_nav_logo = 0x7f080142;

        public static final int user_icon = 0x7f080143;
    }

    public static final class font {
        private font() {}

        public static final int muli_bold = 0x7f090000;

        public static final int mulish = 0x7f090001;

        public static final int mulish_extralight = 0x7f090002;

        public static final int mulish_light = 0x7f090003;

        public static final int mulish_semibold = 0x7f090004;

        public static final int roboto = 0x7f090005;

        public static final int roboto_bold = 0x7f090006;

        public static final int roboto_medium = 0x7f090007;

        public static final int roboto_thin = 0x7f090008;
    }

    public static final class id {
        private id() {}

        public static final int active_count_id = 0x7f0a0048;

        public static final int active_merchanat = 0x7f0a0049;

        public static final int address_tv = 0x7f0a004c;

        public static final int alert_text = 0x7f0a0050;

        public static final int appBarLayout = 0x7f0a0059;

        public static final int appInfo = 0x7f0a005a;

        public static final int arrow_button = 0x7f0a005c;

        public static final int arrow_button2 = 0x7f0a005d;

        public static final int arrow_button3 = 0x7f0a005e;

        public static final int arrow_button4 = 0x7f0a005f;

        public static final int arrow_button5 = 0x7f0a0060;

        public static final int arrow_button6 = 0x7f0a0061;

        public static final int arrow_button7 = 0x7f0a0062;

        public static final int arrow_button8 = 0x7f0a0063;

        public static final int avLoading = 0x7f0a006b;

        public static final int bank_ifsc = 0x7f0a006c;

        public static final int bank_verified = 0x7f0a006d;

        public static final int bottom_navigation = 0x7f0a0075;

        public static final int btnNo = 0x7f0a007b;

        public static final int btnYes = 0x7f0a007c;

        public static final int btn_submit = 0x7f0a007d;

        public static final int button_otp = 0x7f0a007f;

        public static final int cancel_id = 0x7f0a0083;

        public static final int cancelidtv = 0x7f0a0084;

        public static final int container = 0x7f0a00a0;

        public static final int cus_id = 0x7f0a00b0;

        public static final int cus_nameLog = 0x7f0a00b1;

        public static final int dateLog = 0x7f0a00b6;

        public static final int des1 = 0x7f0a00c1;

        public static final int des2 = 0x7f0a00c2;

        public static final int des3 = 0x7f0a00c3;

        public static final int des4 = 0x7f0a00c4;

        public static final int des5 = 0x7f0a00c5;

        public static final int des6 = 0x7f0a00c6;

        public static final int des7 = 0x7f0a00c7;

        public static final int des8 = 0x7f0a00c8;

        public static final int desig_id = 0x7f0a00c9;

        public static final int drawerLayout = 0x7f0a00df;

        public static final int drawer_name = 0x7f0a00e0;

        public static final int drawer_number = 0x7f0a00e1;

        public static final int drawer_pos = 0x7f0a00e2;

        public static final int email_reg = 0x7f0a00ee;

        public static final int emp_id = 0x7f0a00ef;

        public static final int emp_tv = 0x7f0a00f0;

        public static final int etSearchState = 0x7f0a00f7;

        public static final int faq1 = 0x7f0a00fc;

        public static final int faq2 = 0x7f0a00fd;

        public static final int faq3 = 0x7f0a00fe;

        public static final int faq4 = 0x7f0a00ff;

        public static final int faq5 = 0x7f0a0100;

        public static final int faq6 = 0x7f0a0101;

        public static final int faq7 = 0x7f0a0102;

        public static final int faq8 = 0x7f0a0103;

        public static final int faq_frg = 0x7f0a0104;

        public static final int full_name_reg = 0x7f0a0114;

        public static final int heading = 0x7f0a0121;

        public static final int heading2 = 0x7f0a0122;

        public static final int heading3 = 0x7f0a0123;

        public static final int heading4 = 0x7f0a0124;

        public static final int heading5 = 0x7f0a0125;

        public static final int heading6 = 0x7f0a0126;

        public static final int heading7 = 0x7f0a0127;

        public static final int heading8 = 0x7f0a0128;

        public static final int homeDrawer = 0x7f0a012c;

        public static final int homeFragment = 0x7f0a012d;

        public static final int icon = 0x7f0a0130;

        public static final int icon2 = 0x7f0a0131;

        public static final int icon3 = 0x7f0a0132;

        public static final int icon4 = 0x7f0a0133;

        public static final int icon5 = 0x7f0a0134;

        public static final int icon6 = 0x7f0a0135;

        public static final int icon7 = 0x7f0a0136;

        public static final int icon8 = 0x7f0a0137;

        public static final int idtv_id = 0x7f0a013a;

        public static final int imageView3 = 0x7f0a013f;

        public static final int imageView4 = 0x7f0a0140;

        public static final int img_active = 0x7f0a0141;

        public static final int img_back = 0x7f0a0142;

        public static final int img_bank = 0x7f0a0143;

        public static final int img_edit = 0x7f0a0144;

        public static final int img_kyc_photo = 0x7f0a0145;

        public static final int img_kyc_photo1 = 0x7f0a0146;

        public static final int img_kyc_photo2 = 0x7f0a0147;

        public static final int img_merchant = 0x7f0a0148;

        public static final int img_merchant_photo = 0x7f0a0149;

        public static final int img_merchant_photo1 = 0x7f0a014a;

        public static final int img_new = 0x7f0a014b;

        public static final int img_rejected = 0x7f0a014c;

        public static final int img_scan = 0x7f0a014d;

        public static final int img_search = 0x7f0a014e;

        public static final int img_shop_photo = 0x7f0a014f;

        public static final int img_shop_photo1 = 0x7f0a0150;

        public static final int img_sidemenu = 0x7f0a0151;

        public static final int ivErrorImage = 0x7f0a015d;

        public static final int ivIcon = 0x7f0a015e;

        public static final int ivNavImage = 0x7f0a015f;

        public static final int languague = 0x7f0a0163;

        public static final int layError = 0x7f0a0164;

        public static final int layItem = 0x7f0a0165;

        public static final int layNavActive = 0x7f0a0166;

        public static final int layNavAppInfo = 0x7f0a0167;

        public static final int layNavBankVerified = 0x7f0a0168;

        public static final int layNavCat = 0x7f0a0169;

        public static final int layNavFAQ = 0x7f0a016a;

        public static final int layNavLanguage = 0x7f0a016b;

        public static final int layNavLatestMerchant = 0x7f0a016c;

        public static final int layNavMerchantVerified = 0x7f0a016d;

        public static final int layNavNewMerchant = 0x7f0a016e;

        public static final int layNavProfile = 0x7f0a016f;

        public static final int layNavRejected = 0x7f0a0170;

        public static final int layNavScoreCard = 0x7f0a0171;

        public static final int layNavSignOut = 0x7f0a0172;

        public static final int layShimmer = 0x7f0a0173;

        public static final int lay_active = 0x7f0a0174;

        public static final int lay_bank = 0x7f0a0175;

        public static final int lay_bank_verified = 0x7f0a0176;

        public static final int lay_button = 0x7f0a0177;

        public static final int lay_button1 = 0x7f0a0178;

        public static final int lay_button2 = 0x7f0a0179;

        public static final int lay_kyc = 0x7f0a017a;

        public static final int lay_main = 0x7f0a017b;

        public static final int lay_main1 = 0x7f0a017c;

        public static final int lay_main2 = 0x7f0a017d;

        public static final int lay_merchant = 0x7f0a017e;

        public static final int lay_merchant_verified = 0x7f0a017f;

        public static final int lay_nav_en = 0x7f0a0180;

        public static final int lay_nav_hi = 0x7f0a0181;

        public static final int lay_new = 0x7f0a0182;

        public static final int lay_rejected = 0x7f0a0183;

        public static final int lay_resend = 0x7f0a0184;

        public static final int lay_score_card = 0x7f0a0185;

        public static final int lay_titlee = 0x7f0a0186;

        public static final int laymain = 0x7f0a0187;

        public static final int login_button = 0x7f0a0194;

        public static final int m_account_no = 0x7f0a0195;

        public static final int merch_nameLog = 0x7f0a01ad;

        public static final int merchant_count_id = 0x7f0a01ae;

        public static final int merchant_verified = 0x7f0a01af;

        public static final int mobNo_tv = 0x7f0a01b3;

        public static final int mob_tv = 0x7f0a01b4;

        public static final int mobile_et = 0x7f0a01b5;

        public static final int mobile_reg = 0x7f0a01b6;

        public static final int name_tv = 0x7f0a01d6;

        public static final int navigation_view = 0x7f0a01de;

        public static final int new_merchant_frg = 0x7f0a01e2;

        public static final int no_btn = 0x7f0a01e5;

        public static final int ok_id = 0x7f0a01ed;

        public static final int page_1 = 0x7f0a01f6;

        public static final int page_2 = 0x7f0a01f7;

        public static final int page_3 = 0x7f0a01f8;

        public static final int page_4 = 0x7f0a01f9;

        public static final int pending_count_id = 0x7f0a0203;

        public static final int pin_view = 0x7f0a0206;

        public static final int profileFragment = 0x7f0a0209;

        public static final int profileName_tv = 0x7f0a020a;

        public static final int profile_frag = 0x7f0a020b;

        public static final int profile_pic_et = 0x7f0a020c;

        public static final int rbt_camera = 0x7f0a021c;

        public static final int rbt_gallery = 0x7f0a021d;

        public static final int rejected_merchanat = 0x7f0a0220;

        public static final int resend_txt = 0x7f0a0221;

        public static final int rvList = 0x7f0a022d;

        public static final int rvState = 0x7f0a022e;

        public static final int score_card = 0x7f0a0233;

        public static final int search_card1 = 0x7f0a023d;

        public static final int search_card2 = 0x7f0a023e;

        public static final int search_card3 = 0x7f0a023f;

        public static final int search_card4 = 0x7f0a0240;

        public static final int search_card5 = 0x7f0a0241;

        public static final int search_card6 = 0x7f0a0242;

        public static final int settingsFragment = 0x7f0a024d;

        public static final int settingsFragment1 = 0x7f0a024e;

        public static final int shimmer = 0x7f0a0251;

        public static final int signOut = 0x7f0a0256;

        public static final int signout_title = 0x7f0a0257;

        public static final int space = 0x7f0a0261;

        public static final int spinner = 0x7f0a0264;

        public static final int spinner_class = 0x7f0a0265;

        public static final int spinner_reg = 0x7f0a0266;

        public static final int switch_id = 0x7f0a027c;

        public static final int textView = 0x7f0a0296;

        public static final int textView1 = 0x7f0a0297;

        public static final int textView2 = 0x7f0a0298;

        public static final int textView3 = 0x7f0a0299;

        public static final int textView4 = 0x7f0a029a;

        public static final int textView5 = 0x7f0a029b;

        public static final int textView7 = 0x7f0a029c;

        public static final int textView8 = 0x7f0a029d;

        public static final int text_view = 0x7f0a02a1;

        public static final int timeLog = 0x7f0a02a9;

        public static final int topAppBar = 0x7f0a02af;

        public static final int topAppBar1 = 0x7f0a02b0;

        public static final int tv1 = 0x7f0a02bc;

        public static final int tv2 = 0x7f0a02bd;

        public static final int tvActive = 0x7f0a02be;

        public static final int tvCode = 0x7f0a02bf;

        public static final int tvDate = 0x7f0a02c0;

        public static final int tvErrorBody = 0x7f0a02c1;

        public static final int tvErrorTitle = 0x7f0a02c2;

        public static final int tvInitiative = 0x7f0a02c3;

        public static final int tvMessage = 0x7f0a02c4;

        public static final int tvName = 0x7f0a02c5;

        public static final int tvNavMob = 0x7f0a02c6;

        public static final int tvNavName = 0x7f0a02c7;

        public static final int tvNavStaff = 0x7f0a02c8;

        public static final int tvNew = 0x7f0a02c9;

        public static final int tvRejected = 0x7f0a02ca;

        public static final int tvTitle = 0x7f0a02cb;

        public static final int tvVersion = 0x7f0a02cc;

        public static final int tv_address = 0x7f0a02cd;

        public static final int tv_name = 0x7f0a02ce;

        public static final int tv_position = 0x7f0a02cf;

        public static final int tv_ref_id = 0x7f0a02d0;

        public static final int tvcustName = 0x7f0a02d1;

        public static final int tvcustid = 0x7f0a02d2;

        public static final int tvmerName = 0x7f0a02d3;

        public static final int txt_acc_number = 0x7f0a02d4;

        public static final int txt_active = 0x7f0a02d5;

        public static final int txt_bank = 0x7f0a02d6;

        public static final int txt_business_name = 0x7f0a02d7;

        public static final int txt_en = 0x7f0a02d8;

        public static final int txt_hi = 0x7f0a02d9;

        public static final int txt_ifc_code = 0x7f0a02da;

        public static final int txt_kyc = 0x7f0a02db;

        public static final int txt_kyc_photo = 0x7f0a02dc;

        public static final int txt_mcc = 0x7f0a02dd;

        public static final int txt_merchant = 0x7f0a02de;

        public static final int txt_mob = 0x7f0a02df;

        public static final int txt_month = 0x7f0a02e0;

        public static final int txt_new = 0x7f0a02e1;

        public static final int txt_pending = 0x7f0a02e2;

        public static final int txt_phone_no = 0x7f0a02e3;

        public static final int txt_qr_code = 0x7f0a02e4;

        public static final int txt_rejected = 0x7f0a02e5;

        public static final int txt_scan = 0x7f0a02e6;

        public static final int txt_search = 0x7f0a02e7;

        public static final int txt_shop = 0x7f0a02e8;

        public static final int txt_status = 0x7f0a02e9;

        public static final int txt_title = 0x7f0a02ea;

        public static final int yes_btn = 0x7f0a0301;
    }

    public static final class layout {
        private layout() {}

        public static final int activity_active_merchant_single_view = 0x7f0d001c;

        public static final int activity_app_info = 0x7f0d001d;

        public static final int activity_dashboard = 0x7f0d001e;

        public static final int activity_drawer = 0x7f0d001f;

        public static final int activity_faq = 0x7f0d0020;

        public static final int activity_list = 0x7f0d0021;

        public static final int activity_log = 0x7f0d0022;

        public static final int activity_login = 0x7f0d0023;

        public static final int activity_main = 0x7f0d0024;

        public static final int activity_merchant_details = 0x7f0d0025;

        public static final int activity_merchant_edit = 0x7f0d0026;

        public static final int activity_merchant_profile = 0x7f0d0027;

        public static final int activity_merchant_registration = 0x7f0d0028;

        public static final int activity_otpactivity = 0x7f0d0029;

        public static final int activity_staff_details = 0x7f0d002b;

        public static final int activity_switch_menu_drawer = 0x7f0d002c;

        public static final int alertbox = 0x7f0d002d;

        public static final int alertbox1 = 0x7f0d002e;

        public static final int alertdialog = 0x7f0d002f;

        public static final int alertdialog1 = 0x7f0d0030;

        public static final int alertloading = 0x7f0d0031;

        public static final int algorithm_spinner = 0x7f0d0032;

        public static final int content_mcc = 0x7f0d0033;

        public static final int content_navigation = 0x7f0d0034;

        public static final int content_photo = 0x7f0d0035;

        public static final int custom_alert_dialog = 0x7f0d0038;

        public static final int fragment_add_new = 0x7f0d0049;

        public static final int fragment_home = 0x7f0d004a;

        public static final int fragment_list_merchants = 0x7f0d004b;

        public static final int fragment_merchants = 0x7f0d004c;

        public static final int fragment_profile = 0x7f0d004d;

        public static final int fragment_score_card = 0x7f0d004e;

        public static final int header_drawer_layout = 0x7f0d004f;

        public static final int list_mcc = 0x7f0d0051;

        public static final int list_orders = 0x7f0d0052;

        public static final int list_score_card = 0x7f0d0053;

        public static final int shimmer_notifications = 0x7f0d008d;

        public static final int simple_spinner_dropdown_item = 0x7f0d008e;

        public static final int simple_spinner_item = 0x7f0d008f;
    }

    public static final class menu {
        private menu() {}

        public static final int bottom_nav = 0x7f0e0000;

        public static final int bottom_navigation_menu = 0x7f0e0001;

        public static final int sidebar_navigation_menu = 0x7f0e0005;
    }

    public static final class mipmap {
        private mipmap() {}

        public static final int ic_launcher = 0x7f0f0000;

        public static final int ic_launcher_round = 0x7f0f0001;
    }

    public static final class string {
        private string() {}

        public static final int allrights1 = 0x7f12001b;

        public static final int allrights2 = 0x7f12001c;

        public static final int app_name = 0x7f12001e;

        public static final int hello_blank_fragment = 0x7f120045;

        public static final int networkissue = 0x7f120091;

        public static final int nolist = 0x7f120092;

        public static final int permisiondenied1 = 0x7f120098;

        public static final int permisiondenied2 = 0x7f120099;

        public static final int photo = 0x7f12009a;

        public static final int retry = 0x7f1200a8;

        public static final int searchkyc = 0x7f1200aa;

        public static final int searchmcc = 0x7f1200ab;

        public static final int somethingwrong = 0x7f1200ac;

        public static final int srv_url = 0x7f1200ad;

        public static final int update = 0x7f1200b0;

        public static final int youAreNotUpdatedMessage = 0x7f1200b1;

        public static final int youAreNotUpdatedMessage1 = 0x7f1200b2;

        public static final int youAreNotUpdatedTitle = 0x7f1200b3;
    }

    public static final class style {
        private style() {}

        public static final int AlertDialogCustom = 0x7f130005;

        public static final int AppTheme = 0x7f13000c;

        public static final int ShapeAppearanceOverlay_MaterialCardView_Cut = 0x7f130172;

        public static final int Theme_ObroRexPartner = 0x7f13021c;
    }

    public static final class xml {
        private xml() {}

        public static final int backup_rules = 0x7f150000;

        public static final int data_extraction_rules = 0x7f150001;
    }
}
