package hidden.cam.detector.spyware.antispyware.app;

public final class R {

    public static final class anim {
        public static int scale_down = 2130772016;
        public static int scale_up = 2130772017;

        private anim() {
        }
    }

    public static final class array {
        public static int preloaded_fonts = 2130903041;

        private array() {
        }
    }

    public static final class attr {
        public static int arc_angle = 2130968643;
        public static int arc_bottom_text = 2130968644;
        public static int arc_bottom_text_size = 2130968645;
        public static int arc_finished_color = 2130968646;
        public static int arc_max = 2130968647;
        public static int arc_progress = 2130968648;
        public static int arc_stroke_width = 2130968649;
        public static int arc_suffix_text = 2130968650;
        public static int arc_suffix_text_font = 2130968651;
        public static int arc_suffix_text_padding = 2130968652;
        public static int arc_suffix_text_size = 2130968653;
        public static int arc_text_color = 2130968654;
        public static int arc_text_size = 2130968655;
        public static int arc_unfinished_color = 2130968656;
        public static int blurOverlayColor = 2130968721;
        public static int colorBackground = 2130968854;
        public static int colorProgress = 2130968894;
        public static int defaultValue = 2130968990;
        public static int srb_clearRatingEnabled = 2130969697;
        public static int srb_clickable = 2130969698;
        public static int srb_drawableEmpty = 2130969699;
        public static int srb_drawableFilled = 2130969700;
        public static int srb_isIndicator = 2130969701;
        public static int srb_minimumStars = 2130969702;
        public static int srb_numStars = 2130969703;
        public static int srb_rating = 2130969704;
        public static int srb_scrollable = 2130969705;
        public static int srb_starHeight = 2130969706;
        public static int srb_starPadding = 2130969707;
        public static int srb_starWidth = 2130969708;
        public static int srb_stepSize = 2130969709;
        public static int strokeWidth = 2130969734;

        private attr() {
        }
    }

    public static final class color {
        public static int bg_app = 2131099681;
        public static int black = 2131099682;
        public static int blackTransparent = 2131099683;
        public static int closeTransparent = 2131099702;
        public static int colorOverlay = 2131099703;
        public static int fullTransparent = 2131099768;
        public static int grey_100 = 2131099769;
        public static int grey_200 = 2131099770;
        public static int grey_300 = 2131099771;
        public static int grey_400 = 2131099772;
        public static int grey_500 = 2131099773;
        public static int grey_600 = 2131099774;
        public static int grey_700 = 2131099775;
        public static int primary_100 = 2131100434;
        public static int primary_200 = 2131100435;
        public static int primary_300 = 2131100436;
        public static int primary_400 = 2131100437;
        public static int primary_500 = 2131100438;
        public static int primary_600 = 2131100439;
        public static int primary_700 = 2131100440;
        public static int primary_800 = 2131100441;
        public static int purple_200 = 2131100450;
        public static int purple_500 = 2131100451;
        public static int purple_700 = 2131100452;
        public static int secondary_100 = 2131100455;
        public static int secondary_200 = 2131100456;
        public static int secondary_300 = 2131100457;
        public static int secondary_400 = 2131100458;
        public static int secondary_500 = 2131100459;
        public static int secondary_600 = 2131100460;
        public static int secondary_700 = 2131100461;
        public static int teal_200 = 2131100472;
        public static int teal_700 = 2131100473;
        public static int tertiary_100 = 2131100474;
        public static int tertiary_200 = 2131100475;
        public static int tertiary_300 = 2131100476;
        public static int tertiary_400 = 2131100477;
        public static int tertiary_500 = 2131100478;
        public static int tertiary_600 = 2131100479;
        public static int tertiary_700 = 2131100480;
        public static int white = 2131100483;

        private color() {
        }
    }

    public static final class dimen {
        public static int activity_horizontal_margin = 2131165265;
        public static int activity_vertical_margin = 2131165266;
        public static int largeSize = 2131165380;
        public static int smallSize = 2131166020;

        private dimen() {
        }
    }

    public static final class drawable {
        public static int bg_best_offer = 2131230845;
        public static int bg_btn_share = 2131230846;
        public static int bg_continue_btn = 2131230847;
        public static int bg_dialog_sensor = 2131230848;
        public static int bg_hdden_camera_item = 2131230849;
        public static int bg_ic_history = 2131230850;
        public static int bg_infrared_ocno = 2131230851;
        public static int bg_item_purchase = 2131230852;
        public static int bg_item_settings = 2131230853;
        public static int bg_nav_view = 2131230854;
        public static int bg_next_button = 2131230855;
        public static int bg_permission_view = 2131230856;
        public static int bg_premium = 2131230857;
        public static int bg_purchase_active = 2131230858;
        public static int bg_purchase_inactive = 2131230859;
        public static int bg_scan = 2131230860;
        public static int bg_wifi = 2131230861;
        public static int bg_wifi_item = 2131230862;
        public static int bg_wifi_select = 2131230863;
        public static int bottom_nav_select = 2131230864;
        public static int bttn_close = 2131230873;
        public static int cookie = 2131230893;
        public static int cookiee = 2131230894;
        public static int frame_radio_inactive = 2131230981;
        public static int ic_advanced = 2131230984;
        public static int ic_advanced_device_identification = 2131230985;
        public static int ic_arrow_back = 2131230986;
        public static int ic_arrow_btn = 2131230988;
        public static int ic_bluetooth_active = 2131230989;
        public static int ic_bluetooth_no_active = 2131230990;
        public static int ic_books = 2131230991;
        public static int ic_buy_pro = 2131230992;
        public static int ic_check = 2131230999;
        public static int ic_check_circle = 2131231000;
        public static int ic_chevron = 2131231001;
        public static int ic_chevron_2 = 2131231002;
        public static int ic_clocks = 2131231005;
        public static int ic_clothes_hooks = 2131231006;
        public static int ic_color_1 = 2131231007;
        public static int ic_color_2 = 2131231008;
        public static int ic_color_3 = 2131231009;
        public static int ic_color_4 = 2131231010;
        public static int ic_color_5 = 2131231011;
        public static int ic_dashboard_black_24dp = 2131231012;
        public static int ic_desk_plants = 2131231013;
        public static int ic_flash_of = 2131231014;
        public static int ic_flash_on = 2131231015;
        public static int ic_flaska_pro = 2131231016;
        public static int ic_help = 2131231017;
        public static int ic_history = 2131231018;
        public static int ic_home_black_24dp = 2131231019;
        public static int ic_infrared = 2131231020;
        public static int ic_launcher_background = 2131231022;
        public static int ic_launcher_foreground = 2131231023;
        public static int ic_magnetic = 2131231027;
        public static int ic_mirrors = 2131231028;
        public static int ic_notification = 2131231033;
        public static int ic_notifications_black_24dp = 2131231034;
        public static int ic_one_time_payment = 2131231035;
        public static int ic_pens = 2131231036;
        public static int ic_picture_frames = 2131231037;
        public static int ic_rate = 2131231038;
        public static int ic_remove_ads = 2131231039;
        public static int ic_right = 2131231040;
        public static int ic_scan = 2131231041;
        public static int ic_settings = 2131231043;
        public static int ic_settings_app = 2131231044;
        public static int ic_share = 2131231045;
        public static int ic_smoke_detectors = 2131231046;
        public static int ic_stuffed_toys = 2131231047;
        public static int ic_subscription_automatically = 2131231048;
        public static int ic_unlimited = 2131231049;
        public static int ic_unlimited_scanning = 2131231050;
        public static int ic_wall_decor = 2131231051;
        public static int ic_wifi_active = 2131231052;
        public static int ic_wifi_no_active = 2131231053;
        public static int image_bg_app = 2131231054;
        public static int image_premium_logo = 2131231055;
        public static int image_purchase_top = 2131231056;
        public static int image_settings = 2131231057;
        public static int img_gray_ball = 2131231058;
        public static int img_gray_ball_small = 2131231059;
        public static int img_onboarding_1 = 2131231060;
        public static int img_onboarding_2 = 2131231061;
        public static int img_onboarding_3 = 2131231062;
        public static int img_onboarding_4 = 2131231063;
        public static int img_red_ball = 2131231064;
        public static int img_strlki = 2131231065;
        public static int img_turn_on_bluetooth = 2131231066;
        public static int img_turn_on_camera = 2131231067;
        public static int img_turn_on_personalized_experience = 2131231068;
        public static int img_turn_on_wifi = 2131231069;
        public static int prem_close_icon = 2131231143;
        public static int radio_active = 2131231144;
        public static int radio_inactive = 2131231145;
        public static int rounded = 2131231146;
        public static int star_icon = 2131231147;
        public static int thumb_drawable = 2131231149;
        public static int track_selector = 2131231152;
        public static int tv_title = 2131231153;
        public static int widget_progressbar = 2131231154;
        public static int widget_progressbar_horizontal = 2131231155;

        private drawable() {
        }
    }

    public static final class font {
        public static int proxima_nova_extrabold = 2131296256;
        public static int proxima_nova_regular = 2131296257;
        public static int sf_pro_display_bold = 2131296259;
        public static int sf_pro_display_medium = 2131296260;
        public static int sf_pro_display_semibold = 2131296261;
        public static int sf_pro_text_light = 2131296262;
        public static int sf_pro_text_regular = 2131296263;

        private font() {
        }
    }

    public static final class id {
        public static int LinearListText = 2131361797;
        public static int Submit = 2131361805;
        public static int UUIDAddress = 2131361808;
        public static int UUIDBluetooth = 2131361809;
        public static int arc_progress = 2131361880;
        public static int cardView = 2131361908;
        public static int cardViewBlur = 2131361909;
        public static int closeBtn = 2131361927;
        public static int connectionBluetooth = 2131361932;
        public static int connectionWiFi = 2131361933;
        public static int container = 2131361935;
        public static int continueBtn = 2131361939;
        public static int deviceAddress = 2131361962;
        public static int deviceName = 2131361963;
        public static int frameLayout = 2131362068;
        public static int imageBack = 2131362094;
        public static int imageBallNr1 = 2131362095;
        public static int imageBallNr2 = 2131362096;
        public static int imageBallNr3 = 2131362097;
        public static int imageBallNr4 = 2131362098;
        public static int imageBluetooth = 2131362099;
        public static int imageCheck = 2131362100;
        public static int imageCloseRate = 2131362101;
        public static int imageColor = 2131362102;
        public static int imageDisplaying = 2131362103;
        public static int imageFlash = 2131362104;
        public static int imageHelp = 2131362105;
        public static int imageIcHistory = 2131362106;
        public static int imageIcon = 2131362107;
        public static int imagePermissions = 2131362108;
        public static int imageSettings = 2131362109;
        public static int imageSlide = 2131362110;
        public static int imageView = 2131362111;
        public static int imageView2 = 2131362112;
        public static int imageView3 = 2131362113;
        public static int imageView4 = 2131362114;
        public static int imageView5 = 2131362115;
        public static int imageView6 = 2131362116;
        public static int imageWifi = 2131362117;
        public static int ipAddress = 2131362124;
        public static int ipWifi = 2131362125;
        public static int itemHistory = 2131362128;
        public static int ivChoosePlan = 2131362130;
        public static int layoutBall = 2131362135;
        public static int layoutBottom = 2131362136;
        public static int levelRSSI = 2131362140;
        public static int limitedBtn = 2131362142;
        public static int linearBluetoothItem = 2131362146;
        public static int linearByPremium = 2131362147;
        public static int linearHiddenCameras = 2131362148;
        public static int linearHistoryItem = 2131362149;
        public static int linearItem = 2131362150;
        public static int linearLayout = 2131362151;
        public static int linearLayout2 = 2131362152;
        public static int linearLayout4 = 2131362153;
        public static int linearLayout6 = 2131362154;
        public static int linearLayoutPodpisca = 2131362155;
        public static int linearLayoutPremium = 2131362156;
        public static int linearLayoutPrivacyPolicy = 2131362157;
        public static int linearLayoutRateUs = 2131362158;
        public static int linearLayoutShare = 2131362159;
        public static int linearLayoutSupport = 2131362160;
        public static int linearLayoutTermsConditions = 2131362161;
        public static int linearSuspicious = 2131362162;
        public static int linearWifiItem = 2131362163;
        public static int llPermissionsList = 2131362166;
        public static int llTrial = 2131362167;
        public static int lottiPress = 2131362169;
        public static int macAddress = 2131362173;
        public static int main = 2131362174;
        public static int mobile_navigation = 2131362203;
        public static int month = 2131362204;
        public static int month_period = 2131362210;
        public static int month_price = 2131362211;
        public static int month_radio = 2131362212;
        public static int nameBluetooth = 2131362239;
        public static int nameWifi = 2131362240;
        public static int nav_host_fragment_activity_main = 2131362242;
        public static int nav_view = 2131362244;
        public static int navigation_history = 2131362252;
        public static int navigation_infrared = 2131362253;
        public static int navigation_magnetic = 2131362254;
        public static int navigation_scan = 2131362255;
        public static int player_view = 2131362300;
        public static int privacy = 2131362305;
        public static int progressBar = 2131362306;
        public static int recyclerViewColor = 2131362312;
        public static int recyclerViewHiddenCameras = 2131362313;
        public static int recyclerViewItemHistory = 2131362314;
        public static int recyclerViewItemWifi = 2131362315;
        public static int recyclerViewItemWifiSuspicious = 2131362316;
        public static int relativeLayoutTop = 2131362317;
        public static int scBluetooth = 2131362332;
        public static int scCamera = 2131362333;
        public static int scTrial = 2131362334;
        public static int scWifi = 2131362335;
        public static int scaleRatingBar = 2131362337;
        public static int scrollView = 2131362342;
        public static int start_trial = 2131362392;
        public static int subscribe_details = 2131362399;
        public static int terms_use = 2131362416;
        public static int textAppName = 2131362419;
        public static int textBigDescriptions = 2131362420;
        public static int textButTonTrial = 2131362421;
        public static int textBuyPro = 2131362422;
        public static int textCancel = 2131362423;
        public static int textData = 2131362424;
        public static int textDateReview = 2131362425;
        public static int textDescription = 2131362426;
        public static int textDescriptionReview = 2131362427;
        public static int textNameReview = 2131362429;
        public static int textNameWifi = 2131362430;
        public static int textNoInternet = 2131362431;
        public static int textPurchase = 2131362432;
        public static int textRateUs = 2131362433;
        public static int textScan = 2131362434;
        public static int textSizeFav = 2131362435;
        public static int textSizeSuspect = 2131362436;
        public static int textSmaleDescriptions = 2131362437;
        public static int textTime = 2131362441;
        public static int textTitle = 2131362442;
        public static int textTitleDialog = 2131362443;
        public static int textTitleReview = 2131362444;
        public static int textVersion = 2131362446;
        public static int textView = 2131362447;
        public static int textView2 = 2131362448;
        public static int textView3 = 2131362449;
        public static int textureView = 2131362459;
        public static int three_day_layout = 2131362461;
        public static int topBlurView = 2131362468;
        public static int tvTitle = 2131362482;
        public static int viewPagerMain = 2131362490;
        public static int viewPagerReview = 2131362491;
        public static int vpPlayer = 2131362500;
        public static int webView = 2131362501;
        public static int year = 2131362513;
        public static int year_period = 2131362514;
        public static int year_price = 2131362515;
        public static int year_radio = 2131362516;

        private id() {
        }
    }

    public static final class layout {
        public static int activity_bluetooth_device_info = 2131558428;
        public static int activity_bluetooth_scan_results = 2131558429;
        public static int activity_hidden_cameras = 2131558430;
        public static int activity_main = 2131558431;
        public static int activity_onboarding = 2131558432;
        public static int activity_permissions = 2131558433;
        public static int activity_purchase = 2131558434;
        public static int activity_settings = 2131558435;
        public static int activity_splash = 2131558436;
        public static int activity_web_view = 2131558437;
        public static int activity_wi_fi_device_info = 2131558438;
        public static int activity_wi_fi_scan_results = 2131558439;
        public static int dialog_no_magnetic_field_sensor = 2131558459;
        public static int dialog_rate_us = 2131558460;
        public static int fragment_history = 2131558471;
        public static int fragment_infrared = 2131558472;
        public static int fragment_magnetic = 2131558473;
        public static int fragment_scan = 2131558474;
        public static int item_bluetooth = 2131558477;
        public static int item_color = 2131558478;
        public static int item_hdden_camera = 2131558479;
        public static int item_history = 2131558480;
        public static int item_review = 2131558481;
        public static int item_wifi = 2131558482;
        public static int page_item = 2131558540;
        public static int slide1 = 2131558544;

        private layout() {
        }
    }

    public static final class menu {
        public static int bottom_nav_menu = 2131689472;

        private menu() {
        }
    }

    public static final class mipmap {
        public static int ic_launcher = 2131755008;
        public static int ic_launcher_foreground = 2131755009;
        public static int ic_launcher_round = 2131755010;

        private mipmap() {
        }
    }

    public static final class navigation {
        public static int mobile_navigation = 2131820544;

        private navigation() {
        }
    }

    public static final class raw {
        public static int onboarding4 = 2131951618;
        public static int premium = 2131951619;
        public static int wifi_scan = 2131951620;

        private raw() {
        }
    }

    public static final class string {
        public static int _3_day_free_trial = 2132017152;
        public static int advanced_device_identification = 2132017180;
        public static int app_name = 2132017182;
        public static int application_requires_following_permissions = 2132017184;
        public static int best_offer = 2132017185;
        public static int bluetooth = 2132017186;
        public static int bluetooth_device_info = 2132017187;
        public static int bluetooth_scan = 2132017188;
        public static int bluetooth_scan_results = 2132017189;
        public static int buy_pro = 2132017196;
        public static int camera = 2132017204;
        public static int cancel_subscription = 2132017205;
        public static int detect_strong_magnetic_fields = 2132017230;
        public static int free_trial_enabled = 2132017291;
        public static int how_to_find_hidden_cameras = 2132017293;
        public static int lifetime = 2132017296;
        public static int limited_version = 2132017297;
        public static int magnetometer = 2132017314;
        public static int no_ads_no_limits = 2132017404;
        public static int no_magnetic_field_sensor = 2132017405;
        public static int one_time_payment = 2132017416;
        public static int per_week = 2132017422;
        public static int permissions_bluetooth_title = 2132017423;
        public static int permissions_camera_title = 2132017424;
        public static int permissions_wifi_title = 2132017425;
        public static int privacy_policy = 2132017426;
        public static int privacy_policy_sub_lin = 2132017427;
        public static int rate_us = 2132017428;
        public static int remove_ads = 2132017429;
        public static int restore = 2132017430;
        public static int restore_sub_lin = 2132017431;
        public static int sample_date = 2132017439;
        public static int sample_name = 2132017440;
        public static int sample_review = 2132017441;
        public static int scan = 2132017442;
        public static int settings = 2132017447;
        public static int stars = 2132017450;
        public static int stop = 2132017452;
        public static int submit = 2132017453;
        public static int subscription_automatically = 2132017454;
        public static int suspicious_devices = 2132017455;
        public static int terms_of_use = 2132017456;
        public static int terms_of_use_sub_lin = 2132017457;
        public static int then = 2132017458;
        public static int title_history = 2132017459;
        public static int title_infrared = 2132017460;
        public static int title_magnetic = 2132017461;
        public static int title_scan = 2132017462;
        public static int unknown_device = 2132017463;
        public static int unlimited_scanning = 2132017464;
        public static int use_an_infrared_detector = 2132017465;
        public static int val_continue = 2132017466;
        public static int val_subscribe = 2132017467;
        public static int version = 2132017468;
        public static int we_value_your_feedback_it_helps_us_improve_the_app = 2132017470;
        public static int wi_fi = 2132017471;
        public static int wifi_device_info = 2132017472;
        public static int wifi_scan = 2132017473;
        public static int wifi_scan_results = 2132017474;

        private string() {
        }
    }

    public static final class style {
        public static int BottomNavigationView = 2132082975;
        public static int BottomNavigationView_Active = 2132082976;
        public static int CustomBottomNavigationView = 2132082980;
        public static int CustomTextAppearance = 2132082981;
        public static int Theme_SpyCamera = 2132083353;

        private style() {
        }
    }

    public static final class styleable {
        public static int[] ArcProgress = {2130968643, 2130968644, 2130968645, 2130968646, 2130968647, 2130968648, 2130968649, 2130968650, 2130968651, 2130968652, 2130968653, 2130968654, 2130968655, 2130968656};
        public static int ArcProgress_arc_angle = 0;
        public static int ArcProgress_arc_bottom_text = 1;
        public static int ArcProgress_arc_bottom_text_size = 2;
        public static int ArcProgress_arc_finished_color = 3;
        public static int ArcProgress_arc_max = 4;
        public static int ArcProgress_arc_progress = 5;
        public static int ArcProgress_arc_stroke_width = 6;
        public static int ArcProgress_arc_suffix_text = 7;
        public static int ArcProgress_arc_suffix_text_font = 8;
        public static int ArcProgress_arc_suffix_text_padding = 9;
        public static int ArcProgress_arc_suffix_text_size = 10;
        public static int ArcProgress_arc_text_color = 11;
        public static int ArcProgress_arc_text_size = 12;
        public static int ArcProgress_arc_unfinished_color = 13;
        public static int BaseRatingBar_srb_clearRatingEnabled = 0;
        public static int BaseRatingBar_srb_clickable = 1;
        public static int BaseRatingBar_srb_drawableEmpty = 2;
        public static int BaseRatingBar_srb_drawableFilled = 3;
        public static int BaseRatingBar_srb_isIndicator = 4;
        public static int BaseRatingBar_srb_minimumStars = 5;
        public static int BaseRatingBar_srb_numStars = 6;
        public static int BaseRatingBar_srb_rating = 7;
        public static int BaseRatingBar_srb_scrollable = 8;
        public static int BaseRatingBar_srb_starHeight = 9;
        public static int BaseRatingBar_srb_starPadding = 10;
        public static int BaseRatingBar_srb_starWidth = 11;
        public static int BaseRatingBar_srb_stepSize = 12;
        public static int BlurView_blurOverlayColor = 0;
        public static int Progress_colorBackground = 0;
        public static int Progress_colorProgress = 1;
        public static int Progress_defaultValue = 2;
        public static int Progress_strokeWidth = 3;
        public static int[] BaseRatingBar = {2130969697, 2130969698, 2130969699, 2130969700, 2130969701, 2130969702, 2130969703, 2130969704, 2130969705, 2130969706, 2130969707, 2130969708, 2130969709};
        public static int[] BlurView = {2130968721};
        public static int[] Progress = {2130968854, 2130968894, 2130968990, 2130969734};

        private styleable() {
        }
    }

    public static final class xml {
        public static int backup_rules = 2132213760;
        public static int data_extraction_rules = 2132213762;

        private xml() {
        }
    }

    private R() {
    }
}
