/*
 * Maps the app's Android resources to fixed int identifiers, grouped by resource kind into static
 * nested classes such as anim, color, drawable, id, layout, string, style and styleable. A caller
 * reads one value by its fully qualified name, for example AppResourceIds.string.app_name, and
 * gets a plain int. Neither the outer class nor any group can be instantiated, so the static
 * fields are the only state. The styleable group is the one with internal structure: its ds array
 * and its ds_* index fields must stay in step with each other and with the attr group.
 */
package com.brisavio.mathscalculationboosterapp;

// Android resource identifiers used by this app.
public final class AppResourceIds {

    /**
     * The private constructor stops instantiation, so AppResourceIds works only as a namespace for
     * the nested groups. It has no instance fields or methods, so there is nothing an instance
     * could hold.
     */
    private AppResourceIds() {}

    /**
     * Holds animation identifiers. Like every group below, it is a static final nested class with
     * a private constructor, so it can be neither subclassed nor instantiated and is reached as
     * AppResourceIds.anim.<name>.
     */
    public static final class anim {
        /**
         * None of the fields in this file is declared final, so none is a compile-time constant.
         * They cannot appear as switch case labels or annotation arguments, and the compiler does
         * not inline them. Each read fetches the current static value at run time, so code that
         * branches on one of these ids has to use if/else comparisons.
         */
        public static int btn_animation = 2130771982;
        public static int popup_enter = 2130772015;
        public static int popup_exit = 2130772016;

        /**
         * This private constructor, like the one in each group below, leaves the group usable only
         * through its static fields.
         */
        private anim() {}
    }

    /**
     * Holds a single array-resource identifier. The group has one field, so operators_array is its
     * only entry.
     */
    public static final class array {
        public static int operators_array = 2130903040;

        private array() {}
    }

    /**
     * Holds 35 attribute identifiers. Each value is repeated as a literal, in the same order, in
     * styleable.ds, and its position there is stored in the matching styleable.ds_<name> field.
     * Changing or adding an attribute here therefore also needs matching edits in both parts of
     * styleable. Nothing updates them automatically, because ds holds literals and not references
     * to these fields.
     */
    public static final class attr {
        public static int alert_dialog_bg_color = 2130968624;
        public static int bottom_button_color = 2130968706;
        public static int button_color = 2130968736;
        public static int checkbox_bg_tint = 2130968762;
        public static int checkbox_tint_color = 2130968763;
        public static int circle_bg_color = 2130968797;
        public static int circle_bg_red_color = 2130968798;
        public static int correct_option_bg_color = 2130968932;
        /**
         * del_btn_color and del_button_color are separate attributes with neighbouring values,
         * 2130968963 and 2130968964. A caller that picks the wrong one gets a different resource
         * without any error.
         */
        public static int del_btn_color = 2130968963;
        public static int del_button_color = 2130968964;
        public static int edittext_bg_color = 2130969004;
        public static int history_item_bg = 2130969148;
        public static int main_background_color = 2130969325;
        public static int main_screen_button_color = 2130969326;
        public static int marks_background_color = 2130969331;
        public static int next_button_color = 2130969461;
        public static int numeric_button_color = 2130969464;
        public static int others_background_color = 2130969473;
        public static int others_text_color = 2130969474;
        public static int pro_text_color = 2130969516;
        public static int select_test_type_bg_color = 2130969556;
        public static int solution_view_text_color = 2130969603;
        public static int splash_bg_color = 2130969608;
        public static int splash_text_color = 2130969609;
        /**
         * The same name appears in the color group with a different value: attr.status_bar_color
         * is 2130969639 and color.status_bar_color is 2131100472. The group qualifier decides
         * which one a reference means, so a static import of both groups would make the bare name
         * ambiguous.
         */
        public static int status_bar_color = 2130969639;
        public static int table_item_bg_color = 2130969690;
        public static int test_operators_item_bg_color = 2130969695;
        public static int text_bg_color = 2130969757;
        public static int text_color = 2130969758;
        public static int text_desc_color = 2130969759;
        public static int text_hint_color = 2130969760;
        public static int text_title_color = 2130969761;
        public static int toolbar_bg_color = 2130969815;
        public static int toolbar_text_color = 2130969816;
        public static int wrong_option_bg_color = 2130969880;

        private attr() {}
    }

    /**
     * Holds 29 color identifiers. Only the group qualifier separates these from similarly named
     * attr entries.
     */
    public static final class color {
        public static int black = 2131099704;
        public static int blush_pink = 2131099705;
        public static int cool_color = 2131099735;
        public static int dark_color = 2131099736;
        public static int gray_color = 2131099783;
        public static int ic_launcher2_background = 2131099786;
        public static int light_goldenrod_yellow = 2131099787;
        public static int muted_coral = 2131100442;
        public static int pale_mint = 2131100446;
        public static int pale_taquise = 2131100447;
        public static int pastel_mint = 2131100448;
        public static int pastel_peach = 2131100449;
        public static int peach_puff = 2131100450;
        public static int purple_200 = 2131100459;
        public static int purple_500 = 2131100460;
        public static int purple_700 = 2131100461;
        public static int push_notification_bg_color = 2131100462;
        public static int serene_teal = 2131100469;
        public static int sky_blue = 2131100470;
        public static int soft_lavender = 2131100471;
        /**
         * This is color.status_bar_color, 2131100472. It is not interchangeable with
         * attr.status_bar_color, 2130969639, declared in the attr group above.
         */
        public static int status_bar_color = 2131100472;
        public static int system_default_bg = 2131100479;
        public static int system_default_text_color = 2131100480;
        public static int table_row_text_color = 2131100481;
        public static int teal_200 = 2131100482;
        public static int teal_700 = 2131100483;
        public static int toolbar_color = 2131100484;
        public static int transparent_color = 2131100487;
        public static int white = 2131100488;

        private color() {}
    }

    /**
     * Holds 11 dimension identifiers, which are lookup keys and not sizes. The int stored here is
     * an identifier, so using it directly as a pixel or dp measurement would give a meaningless
     * size.
     */
    public static final class dimen {
        public static int amz_btn_height = 2131165265;
        public static int banner_height = 2131165275;
        public static int blg_image_height = 2131165276;
        public static int img_loading_height = 2131165352;
        public static int img_loading_width = 2131165353;
        public static int native_medium_height = 2131165980;
        public static int native_medium_width = 2131165981;
        public static int native_small_height = 2131165982;
        public static int native_small_width = 2131165983;
        public static int rectangle_banner_height = 2131165999;
        public static int rectangle_banner_width = 2131166000;

        private dimen() {}
    }

    /**
     * Holds 116 drawable identifiers, reached as AppResourceIds.drawable.<name>.
     */
    public static final class drawable {
        public static int ad_icon_bg = 2131230850;
        public static int age_calculator_app_icon_144 = 2131230854;
        public static int amazon_btn_bg = 2131230855;
        public static int app_icon_192 = 2131230856;
        public static int app_icon_432 = 2131230857;
        public static int app_icon_432_white = 2131230858;
        public static int app_icon_48_white = 2131230859;
        public static int app_icon_96 = 2131230860;
        public static int audio_recorder_app_icon_432 = 2131230913;
        public static int bmi_calc_app_icon_144 = 2131230916;
        public static int calculator_icon_24 = 2131230925;
        public static int circle_bg = 2131230926;
        public static int circle_bg_cool = 2131230927;
        public static int circle_bg_night = 2131230928;
        public static int circle_bg_red = 2131230929;
        public static int circle_bg_red_cool = 2131230930;
        public static int circle_bg_red_night = 2131230931;
        public static int computer_test_app_icon_144 = 2131230951;
        public static int dot_active = 2131230957;
        public static int dot_inactive = 2131230958;
        public static int edittext_field_outline_bg = 2131230959;
        public static int exit_btn_bg = 2131230960;
        public static int exit_dialog_bg = 2131230961;
        public static int hist_list_item_bg = 2131230964;
        public static int history_list_item_bg = 2131230965;
        public static int ic_alert_icon = 2131230966;
        public static int ic_back_24 = 2131230968;
        public static int ic_backspace_36 = 2131230969;
        public static int ic_bar_graph_24 = 2131230970;
        public static int ic_bodmas_rule = 2131230971;
        public static int ic_calculate_24 = 2131230972;
        public static int ic_collapse_24 = 2131230981;
        public static int ic_copy_24 = 2131230982;
        public static int ic_delete_24 = 2131230983;
        public static int ic_graph_24 = 2131230984;
        public static int ic_highest_score_24 = 2131230985;
        public static int ic_highest_score_icon_24 = 2131230986;
        public static int ic_highest_score_icon_36 = 2131230987;
        public static int ic_highest_score_png = 2131230988;
        public static int ic_history_24 = 2131230989;
        public static int ic_ic_highest_score_2_24 = 2131230990;
        public static int ic_info_24 = 2131230991;
        public static int ic_language_24 = 2131230993;
        public static int ic_launcher_background = 2131230994;
        public static int ic_launcher_foreground = 2131230995;
        public static int ic_menu_help_24 = 2131230999;
        public static int ic_more_apps_24 = 2131231000;
        public static int ic_notifications_24 = 2131231005;
        public static int ic_outline_star_48 = 2131231006;
        public static int ic_paste_24 = 2131231007;
        public static int ic_rate_24 = 2131231008;
        public static int ic_rate_filed = 2131231009;
        public static int ic_reminder_alarm_24 = 2131231010;
        public static int ic_reminder_alarm_36 = 2131231011;
        public static int ic_reminder_alarm_green_24 = 2131231012;
        public static int ic_reward_point_24 = 2131231013;
        public static int ic_reward_points_225 = 2131231014;
        public static int ic_reward_points_432 = 2131231015;
        public static int ic_reward_points_48 = 2131231016;
        public static int ic_settings_20 = 2131231018;
        public static int ic_settings_24 = 2131231019;
        public static int ic_share_24 = 2131231020;
        public static int ic_speed_test = 2131231021;
        public static int ic_view_24 = 2131231022;
        public static int ic_view_answers_24 = 2131231023;
        public static int ic_view_solution_24 = 2131231024;
        public static int icons8_calculator = 2131231025;
        public static int keyboard_transparent_bg = 2131231027;
        public static int loading_image = 2131231028;
        public static int main_screen_btn_bg = 2131231040;
        public static int main_screen_btn_bg_cool_theme = 2131231041;
        public static int main_screen_btn_bg_mutedcoral_theme = 2131231042;
        public static int main_screen_btn_bg_night = 2131231043;
        public static int main_screen_btn_bg_pastel_mint_theme = 2131231044;
        public static int main_screen_btn_bg_pastelpeach_theme = 2131231045;
        public static int next_btn_bg = 2131231094;
        public static int next_btn_bg_cool_theme = 2131231095;
        public static int next_btn_bg_mutedcoral_theme = 2131231096;
        public static int next_btn_bg_night_mode_theme = 2131231097;
        public static int next_btn_bg_pastel_mint_theme = 2131231098;
        public static int next_btn_bg_pastelpeach_theme = 2131231099;
        /**
         * drawable.numeric_button_color is 2131231113, while attr.numeric_button_color is
         * 2130969464. The two share a name but are distinct entries, so the group qualifier must
         * match the kind of resource the caller expects.
         */
        public static int numeric_button_color = 2131231113;
        public static int numeric_button_color_cool = 2131231114;
        public static int numeric_button_color_mutedcoral = 2131231115;
        public static int numeric_button_color_night = 2131231116;
        public static int numeric_button_color_pastelpeach = 2131231117;
        public static int numeric_button_pastel_mint = 2131231118;
        public static int outline_background = 2131231121;
        public static int passport_photo_maker_icon_144 = 2131231122;
        public static int photo_resizer_app_icon_432 = 2131231123;
        public static int popup_dialog_bg = 2131231124;
        public static int popup_window_bg = 2131231125;
        public static int popup_window_bg2 = 2131231126;
        public static int pro_icon = 2131231127;
        public static int pro_version_btn_bg = 2131231128;
        public static int push_notification_icon = 2131231129;
        public static int qr_app_icon_96 = 2131231130;
        public static int recycler_items_divider_height = 2131231131;
        public static int resizer_app_icon_96 = 2131231132;
        public static int restore_purchase_btn_bg = 2131231133;
        public static int select_test_type_bg = 2131231134;
        public static int select_test_type_bg_cool = 2131231135;
        public static int select_test_type_bg_night = 2131231136;
        public static int selected_button_bg = 2131231137;
        public static int selected_button_bg2 = 2131231138;
        public static int shareable_bitmap_result_bg2 = 2131231139;
        public static int splash_bg_layer = 2131231140;
        public static int splash_screen_bg = 2131231141;
        public static int table_cell_border = 2131231142;
        public static int table_row_bg = 2131231143;
        public static int table_row_bg2 = 2131231144;
        public static int test_operators_item_bg = 2131231146;
        public static int typing_app_icon_432 = 2131231149;
        public static int unselected_button_bg = 2131231150;
        public static int video_to_audio_app_icon_192 = 2131231151;
        public static int woody_bg = 2131231152;

        private drawable() {}
    }

    /**
     * Holds 791 view identifiers, the largest group after string. The names are matched only by
     * exact Java identifier, so a renamed field breaks every reference to it at compile time.
     */
    public static final class id {
        public static int aboutScrollView = 2131296270;
        public static int additionBx = 2131296335;
        public static int ans = 2131296345;
        public static int ansOp1 = 2131296346;
        public static int ansOp2 = 2131296347;
        public static int ansOp3 = 2131296348;
        public static int ansOp4 = 2131296349;
        public static int barChart = 2131296384;
        public static int bottomRow = 2131296393;
        public static int boxFor10Seconds = 2131296398;
        public static int boxFor15Seconds = 2131296399;
        public static int boxFor20Seconds = 2131296400;
        public static int boxFor30Seconds = 2131296401;
        public static int boxFor45Seconds = 2131296402;
        public static int boxFor60Seconds = 2131296403;
        public static int btnAbs = 2131296409;
        public static int btnAlgebraicFormula = 2131296410;
        public static int btnAlreadyRated = 2131296411;
        public static int btnAppInstall = 2131296412;
        public static int btnArithmeticFormula = 2131296413;
        public static int btnBack = 2131296414;
        public static int btnBackAbout = 2131296415;
        public static int btnBackCalculation = 2131296416;
        public static int btnBackCalculation3 = 2131296417;
        public static int btnBackResult = 2131296418;
        public static int btnBackSettings = 2131296419;
        public static int btnBasicFormula = 2131296420;
        public static int btnCancel = 2131296421;
        public static int btnCancelCalculator = 2131296422;
        public static int btnCancelDialog = 2131296423;
        public static int btnClear = 2131296424;
        public static int btnClose = 2131296425;
        public static int btnCloseBracket = 2131296426;
        public static int btnCos = 2131296427;
        public static int btnCube = 2131296428;
        public static int btnCubeRoot = 2131296429;
        public static int btnCubeSummation = 2131296430;
        public static int btnD2B = 2131296431;
        public static int btnDel = 2131296432;
        public static int btnDivision = 2131296433;
        public static int btnDot = 2131296434;
        public static int btnEight = 2131296435;
        public static int btnEqual = 2131296436;
        public static int btnExitNo = 2131296437;
        public static int btnExitYes = 2131296438;
        public static int btnExponent = 2131296439;
        public static int btnFact = 2131296440;
        public static int btnFinish = 2131296441;
        public static int btnFive = 2131296442;
        public static int btnFour = 2131296443;
        public static int btnFraction = 2131296444;
        public static int btnGetPro = 2131296445;
        public static int btnGetProApp = 2131296446;
        public static int btnGetProVersion = 2131296447;
        public static int btnGoToSettings = 2131296448;
        public static int btnGraph = 2131296449;
        public static int btnHCF = 2131296450;
        public static int btnHistory = 2131296451;
        public static int btnHyp = 2131296452;
        public static int btnHypot = 2131296453;
        public static int btnInverse = 2131296454;
        public static int btnLCM = 2131296455;
        public static int btnLayoutRow1 = 2131296456;
        public static int btnLayoutRow2 = 2131296457;
        public static int btnLayoutRow3 = 2131296458;
        public static int btnLayoutRow4 = 2131296459;
        public static int btnLayoutRow5 = 2131296460;
        public static int btnLayoutRow6 = 2131296461;
        public static int btnLearnCube = 2131296462;
        public static int btnLearnCubeRoot = 2131296463;
        public static int btnLearnImportantFormula = 2131296464;
        public static int btnLearnPercentage = 2131296465;
        public static int btnLearnPower = 2131296466;
        public static int btnLearnSimplification = 2131296467;
        public static int btnLearnSqrt = 2131296468;
        public static int btnLearnSquare = 2131296469;
        public static int btnLearnTable = 2131296470;
        public static int btnLearnTrigonometricRatioTable = 2131296471;
        public static int btnLeftMove = 2131296472;
        public static int btnLn = 2131296473;
        public static int btnLog = 2131296474;
        public static int btnMenu = 2131296475;
        public static int btnMinus = 2131296476;
        public static int btnMod = 2131296477;
        public static int btnMultiplication = 2131296478;
        public static int btnNCR = 2131296479;
        public static int btnNPR = 2131296480;
        public static int btnNextQ = 2131296481;
        public static int btnNextReminder = 2131296482;
        public static int btnNine = 2131296483;
        public static int btnNotNow = 2131296484;
        public static int btnNow = 2131296485;
        public static int btnOne = 2131296486;
        public static int btnOpenBracket = 2131296487;
        public static int btnPercent = 2131296488;
        public static int btnPi = 2131296489;
        public static int btnPlus = 2131296490;
        public static int btnPlusMinus = 2131296491;
        public static int btnPower = 2131296492;
        public static int btnPowerOfTen = 2131296493;
        public static int btnPracticeAddition = 2131296494;
        public static int btnPracticeCube = 2131296495;
        public static int btnPracticeCubeRoot = 2131296496;
        public static int btnPracticeDivision = 2131296497;
        public static int btnPracticeMixed = 2131296498;
        public static int btnPracticeMultiplication = 2131296499;
        public static int btnPracticePercentage = 2131296500;
        public static int btnPracticePower = 2131296501;
        public static int btnPracticeSqrt = 2131296502;
        public static int btnPracticeSquare = 2131296503;
        public static int btnPracticeSubtraction = 2131296504;
        public static int btnRadDeg = 2131296505;
        public static int btnRestorePurchase = 2131296506;
        public static int btnRightMove = 2131296507;
        public static int btnRoot = 2131296508;
        public static int btnRound = 2131296509;
        public static int btnSend = 2131296510;
        public static int btnSendMsg = 2131296511;
        public static int btnSetLang = 2131296512;
        public static int btnSetParameters = 2131296513;
        public static int btnSetReminder = 2131296514;
        public static int btnSeven = 2131296515;
        public static int btnShift = 2131296516;
        public static int btnSin = 2131296517;
        public static int btnSix = 2131296518;
        public static int btnSquare = 2131296519;
        public static int btnSquareSummation = 2131296520;
        public static int btnStartCalculation = 2131296521;
        public static int btnStats1 = 2131296522;
        public static int btnStats2 = 2131296523;
        public static int btnStats3 = 2131296524;
        public static int btnSummation = 2131296525;
        public static int btnTan = 2131296526;
        public static int btnThree = 2131296527;
        public static int btnTrigonometryFormula = 2131296528;
        public static int btnTwo = 2131296529;
        public static int btnXRY = 2131296530;
        public static int btnZero = 2131296531;
        public static int contentContainer = 2131296561;
        public static int coolThemeBx = 2131296565;
        public static int cos180PMinusTheta = 2131296568;
        public static int cos180PlusTheta = 2131296569;
        public static int cos270PMinusTheta = 2131296570;
        public static int cos270PlusTheta = 2131296571;
        public static int cos360MinusTheta = 2131296572;
        public static int cos360PlusTheta = 2131296573;
        public static int cos90PMinusTheta = 2131296574;
        public static int cos90PlusTheta = 2131296575;
        public static int cosThetaIntoSecTheta = 2131296576;
        public static int cosec180PMinusTheta = 2131296577;
        public static int cosec180PlusTheta = 2131296578;
        public static int cosec270PMinusTheta = 2131296579;
        public static int cosec270PlusTheta = 2131296580;
        public static int cosec360MinusTheta = 2131296581;
        public static int cosec360PlusTheta = 2131296582;
        public static int cosec90PMinusTheta = 2131296583;
        public static int cosec90PlusTheta = 2131296584;
        public static int cot180PMinusTheta = 2131296585;
        public static int cot180PlusTheta = 2131296586;
        public static int cot270PMinusTheta = 2131296587;
        public static int cot270PlusTheta = 2131296588;
        public static int cot360MinusTheta = 2131296589;
        public static int cot360PlusTheta = 2131296590;
        public static int cot90PMinusTheta = 2131296591;
        public static int cot90PlusTheta = 2131296592;
        public static int cotThetaInTermsOfSinAndCos = 2131296593;
        public static int cubeBx = 2131296596;
        public static int cubeRootBx = 2131296597;
        public static int customTitleBox = 2131296601;
        public static int customTitleDescBox = 2131296602;
        public static int custom_toast_container = 2131296603;
        public static int dailyReminderBox = 2131296605;
        public static int date = 2131296607;
        public static int defaultThemeBx = 2131296612;
        public static int defaultTitleBox = 2131296613;
        public static int defaultTitleDescBox = 2131296614;
        public static int descAbout = 2131296618;
        public static int dialog_container = 2131296626;
        public static int dialog_container2 = 2131296627;
        public static int divisionBx = 2131296635;
        public static int drawerLayout = 2131296644;
        public static int easyLevelBx = 2131296650;
        public static int empView = 2131296657;
        public static int etFeedback = 2131296664;
        public static int etInput = 2131296665;
        public static int etMessage = 2131296666;
        public static int etReminderDesc = 2131296667;
        public static int etReminderTitle = 2131296668;
        public static int etSubject = 2131296669;
        public static int exponentBx = 2131296673;
        public static int fLayout = 2131296674;
        public static int formulaFragContainer = 2131296689;
        public static int formulaTabLayout = 2131296690;
        public static int fourOrMoreDigitsBx = 2131296691;
        public static int fragmentContainer = 2131296692;
        public static int gridViewOperators = 2131296702;
        public static int hardLevelBx = 2131296706;
        public static int helpToolbar = 2131296708;
        public static int highestCoreToolbar = 2131296711;
        public static int horizontalScrollView = 2131296716;
        public static int ibCalculator = 2131296718;
        public static int iconCancel = 2131296720;
        public static int iconTimeChange = 2131296721;
        /**
         * A field named id inside the class named id is legal Java because fields and nested types
         * live in separate namespaces. It is reached as AppResourceIds.id.id, and id2 beside it is
         * a separate field.
         */
        public static int id = 2131296724;
        public static int id2 = 2131296725;
        public static int idChosenOp = 2131296726;
        public static int idCircularField = 2131296727;
        public static int idVertScroll = 2131296728;
        public static int id_attempted_q = 2131296729;
        public static int id_correct = 2131296730;
        public static int id_skipped_q = 2131296731;
        public static int id_test_number = 2131296732;
        public static int id_total_marks = 2131296733;
        public static int id_total_q = 2131296734;
        public static int id_wrong = 2131296735;
        public static int imgAppIcon = 2131296742;
        public static int imgPick = 2131296743;
        public static int ivAbout = 2131296754;
        public static int ivBodmasRule = 2131296755;
        public static int ivHide = 2131296756;
        public static int ivNavLogo = 2131296757;
        public static int ivProIcon = 2131296758;
        public static int ivSplash = 2131296759;
        public static int ivStar1 = 2131296760;
        public static int ivStar2 = 2131296761;
        public static int ivStar3 = 2131296762;
        public static int ivStar4 = 2131296763;
        public static int ivStar5 = 2131296764;
        public static int lGetProTitle = 2131296767;
        public static int lLayoutHighestScore = 2131296768;
        public static int lLayoutProVersion = 2131296769;
        public static int lTo = 2131296770;
        public static int largeFontBx = 2131296772;
        public static int layoutAppContainer = 2131296774;
        public static int layoutButtonContainer = 2131296775;
        public static int layoutContainer = 2131296776;
        public static int layoutDeleteTest = 2131296777;
        public static int layoutMarks = 2131296778;
        public static int layoutOpTest = 2131296779;
        public static int layoutOptions = 2131296780;
        public static int layoutParameters = 2131296781;
        public static int layoutQuestion = 2131296782;
        public static int layoutRb = 2131296783;
        public static int layoutRemSoundType = 2131296784;
        public static int layoutReminder = 2131296785;
        public static int layoutReminderTitleDesc = 2131296786;
        public static int layoutShareTest = 2131296787;
        public static int layoutSolution = 2131296788;
        public static int layoutSplashBg = 2131296789;
        public static int layoutTableItems = 2131296790;
        public static int layoutTestType = 2131296791;
        public static int layoutTop = 2131296792;
        public static int layoutViewSolution = 2131296793;
        public static int listView = 2131296802;
        public static int listViewReminder = 2131296803;
        public static int mPattern1Bx = 2131296806;
        public static int mPattern2Bx = 2131296807;
        public static int mPattern3Bx = 2131296808;
        public static int mainLayout = 2131296809;
        public static int mainLinearLayout = 2131296810;
        public static int manualEnterBx = 2131296811;
        public static int maxBannerAdView = 2131296837;
        public static int maxNativeAdContainer = 2131296838;
        public static int mediumFontBx = 2131296840;
        public static int mediumLevelBx = 2131296841;
        public static int mixedBx = 2131296845;
        public static int multiplyBx = 2131296880;
        public static int navAbout = 2131296886;
        public static int navCalculator = 2131296887;
        public static int navGetPro = 2131296888;
        public static int navGraphs = 2131296889;
        public static int navHelpQuery = 2131296890;
        public static int navHighestScore = 2131296891;
        public static int navHistory = 2131296892;
        public static int navLang = 2131296893;
        public static int navMoreApps = 2131296894;
        public static int navPoints = 2131296895;
        public static int navRate = 2131296896;
        public static int navReminder = 2131296897;
        public static int navSettings = 2131296898;
        public static int navShare = 2131296899;
        public static int navStartCalc = 2131296900;
        public static int navigationView = 2131296901;
        public static int nightThemeBx = 2131296912;
        public static int noOf20QBx = 2131296913;
        public static int noOf25QBx = 2131296914;
        public static int noOf30QBx = 2131296915;
        public static int noOf35QBx = 2131296916;
        public static int noOf50QBx = 2131296917;
        public static int numButtonsContainer = 2131296926;
        public static int numRow1 = 2131296927;
        public static int numRow2 = 2131296928;
        public static int numRow3 = 2131296929;
        public static int numRow4 = 2131296930;
        public static int omAppVersion = 2131296935;
        public static int omCancel = 2131296936;
        public static int omGetPro = 2131296937;
        public static int omGiveTest = 2131296938;
        public static int omHelpQuery = 2131296939;
        public static int omHighestMarks = 2131296940;
        public static int omHistory = 2131296941;
        public static int omMoreApps = 2131296942;
        public static int omPerformanceGraphs = 2131296943;
        public static int omReminder = 2131296944;
        public static int omShare = 2131296945;
        public static int onePlusCotSquare = 2131296948;
        public static int onePlusTanSquare = 2131296949;
        public static int op1 = 2131296950;
        public static int op2 = 2131296951;
        public static int op3 = 2131296952;
        public static int op4 = 2131296953;
        public static int operators_id = 2131296968;
        public static int operators_name = 2131296969;
        public static int particularReminderBox = 2131296979;
        public static int pastelMintThemeBx = 2131296981;
        public static int pastelPeachThemeBx = 2131296982;
        public static int percentBx = 2131296987;
        public static int pointsDesc = 2131296989;
        public static int popupLayoutRoot = 2131296990;
        public static int product_name = 2131296994;
        public static int product_price = 2131296995;
        public static int qText = 2131296998;
        public static int quizSolutionsEmptyView = 2131296999;
        public static int quizSolutionsListView = 2131297000;
        public static int quiz_date = 2131297001;
        public static int rDateT = 2131297002;
        public static int rDateTM = 2131297003;
        public static int rDesc = 2131297004;
        public static int rHours = 2131297005;
        public static int rIcon = 2131297006;
        public static int rLayout = 2131297007;
        public static int rLayoutResultContainer = 2131297008;
        public static int rMinutes = 2131297009;
        public static int rRequestCode = 2131297010;
        public static int rStatus = 2131297011;
        public static int rText = 2131297012;
        public static int rTitle = 2131297013;
        public static int rType = 2131297014;
        public static int rangeOfFunctions = 2131297016;
        public static int ratingLayout = 2131297017;
        public static int rbCustomParameters = 2131297019;
        public static int rbDefaultParameters = 2131297020;
        public static int rbGroupLanguage = 2131297021;
        public static int rbGroupParameters = 2131297022;
        public static int rbLangEng = 2131297023;
        public static int rbLangHindi = 2131297024;
        public static int recyclerview1 = 2131297026;
        public static int recyclerview2 = 2131297027;
        public static int remAlarmSoundBx = 2131297028;
        public static int remNoneBx = 2131297029;
        public static int remNotificationSoundBx = 2131297030;
        public static int remTalkingBx = 2131297031;
        public static int reminderAlarmSoundBox = 2131297032;
        public static int reminderNoneBox = 2131297033;
        public static int reminderNotificationSoundBox = 2131297034;
        public static int reminderSoundBox = 2131297035;
        public static int reminderTalkingBox = 2131297036;
        public static int reminderVibrateBox = 2131297037;
        public static int result = 2131297040;
        public static int resultLayout = 2131297041;
        public static int sbReminder = 2131297054;
        public static int scrollViewMain = 2131297061;
        public static int sec180PMinusTheta = 2131297073;
        public static int sec180PlusTheta = 2131297074;
        public static int sec270PMinusTheta = 2131297075;
        public static int sec270PlusTheta = 2131297076;
        public static int sec360MinusTheta = 2131297077;
        public static int sec360PlusTheta = 2131297078;
        public static int sec90PMinusTheta = 2131297079;
        public static int sec90PlusTheta = 2131297080;
        public static int settingsScrollView = 2131297084;
        public static int simpScrollView = 2131297093;
        public static int sin180PMinusTheta = 2131297095;
        public static int sin180PlusTheta = 2131297096;
        public static int sin270PMinusTheta = 2131297097;
        public static int sin270PlusTheta = 2131297098;
        public static int sin360MinusTheta = 2131297099;
        public static int sin360PlusTheta = 2131297100;
        public static int sin90PMinusTheta = 2131297101;
        public static int sin90PlusTheta = 2131297102;
        public static int sinSquarePlusCosSquareTheta = 2131297103;
        public static int sinThetaIntoCosecTheta = 2131297104;
        public static int smallFontBx = 2131297108;
        public static int solution = 2131297113;
        public static int squareBx = 2131297123;
        public static int squareRootBx = 2131297124;
        public static int subtractionBx = 2131297141;
        /**
         * Fields with numeric suffixes are ordered here as text, not as numbers. tab10 through
         * tab19 come before tab2, and the values follow that placement: tab10 is 2131297143 and
         * tab2 is 2131297153. Neighbouring values therefore do not follow the suffix, and code
         * must not derive one id from another by arithmetic.
         */
        public static int tab10 = 2131297143;
        public static int tab11 = 2131297144;
        public static int tab12 = 2131297145;
        public static int tab13 = 2131297146;
        public static int tab14 = 2131297147;
        public static int tab15 = 2131297148;
        public static int tab16 = 2131297149;
        public static int tab17 = 2131297150;
        public static int tab18 = 2131297151;
        public static int tab19 = 2131297152;
        public static int tab2 = 2131297153;
        public static int tab20 = 2131297154;
        public static int tab21 = 2131297155;
        public static int tab22 = 2131297156;
        public static int tab23 = 2131297157;
        public static int tab24 = 2131297158;
        public static int tab25 = 2131297159;
        public static int tab26 = 2131297160;
        public static int tab27 = 2131297161;
        public static int tab28 = 2131297162;
        public static int tab29 = 2131297163;
        public static int tab3 = 2131297164;
        public static int tab30 = 2131297165;
        public static int tab4 = 2131297166;
        public static int tab5 = 2131297167;
        public static int tab6 = 2131297168;
        public static int tab7 = 2131297169;
        public static int tab8 = 2131297170;
        public static int tab9 = 2131297171;
        public static int tableFragContainer = 2131297173;
        public static int tableId = 2131297174;
        public static int tableNumber = 2131297175;
        public static int tableTabId = 2131297176;
        public static int tableTabLayout = 2131297177;
        public static int tableTabQuestion = 2131297178;
        public static int tableTabResult = 2131297179;
        public static int tan180PMinusTheta = 2131297193;
        public static int tan180PlusTheta = 2131297194;
        public static int tan270PMinusTheta = 2131297195;
        public static int tan270PlusTheta = 2131297196;
        public static int tan360MinusTheta = 2131297197;
        public static int tan360PlusTheta = 2131297198;
        public static int tan90PMinusTheta = 2131297199;
        public static int tan90PlusTheta = 2131297200;
        public static int tanThetaInTermsOfSinAndCos = 2131297201;
        public static int tanThetaIntoCotTheta = 2131297202;
        public static int testTime10Bx = 2131297203;
        public static int testTime15Bx = 2131297204;
        public static int testTime20Bx = 2131297205;
        public static int testTime30Bx = 2131297206;
        public static int testTime5Bx = 2131297207;
        public static int testTypeLayout = 2131297208;
        public static int testTypeLayout2 = 2131297209;
        public static int threeDigitsBx = 2131297227;
        public static int timeRec = 2131297229;
        public static int timeRecPerTest = 2131297230;
        public static int timeTaken = 2131297231;
        public static int titleGetPro = 2131297234;
        public static int titleTimeTakenPerTest = 2131297235;
        public static int toast_text = 2131297237;
        public static int toolbarAbout = 2131297239;
        public static int toolbarCalculation = 2131297240;
        public static int toolbarCalculation2 = 2131297241;
        public static int toolbarMain = 2131297242;
        public static int toolbarPoints = 2131297243;
        public static int toolbarQuizSolutions = 2131297244;
        public static int toolbarReminder = 2131297245;
        public static int toolbarResult = 2131297246;
        public static int toolbarSettings = 2131297247;
        public static int toolbarSimplification = 2131297248;
        public static int trigonometryIntro = 2131297263;
        public static int tvAddMulti = 2131297264;
        public static int tvAddSub = 2131297265;
        public static int tvAddition = 2131297266;
        public static int tvAlarmSoundName = 2131297267;
        public static int tvAppName = 2131297268;
        public static int tvBenefitsOfProDesc = 2131297269;
        public static int tvBenefitsOfProTitle = 2131297270;
        public static int tvCancelDialog = 2131297271;
        public static int tvCancelFeedback = 2131297272;
        public static int tvClickToChangeTestType = 2131297273;
        public static int tvComment = 2131297274;
        public static int tvCorrectQ = 2131297275;
        public static int tvCosInverse = 2131297276;
        public static int tvCountDown = 2131297277;
        public static int tvDesc = 2131297278;
        public static int tvDivision = 2131297279;
        public static int tvEditReminder = 2131297280;
        public static int tvEmpty = 2131297281;
        public static int tvEqual = 2131297282;
        public static int tvEqualSign = 2131297283;
        public static int tvFraction2Percent = 2131297284;
        public static int tvLayout = 2131297285;
        public static int tvMarks = 2131297286;
        public static int tvMarksBig = 2131297287;
        public static int tvMarksTitle = 2131297288;
        public static int tvMultiply = 2131297289;
        public static int tvNotificationSoundName = 2131297290;
        public static int tvOr = 2131297291;
        public static int tvPercentage = 2131297292;
        public static int tvPick = 2131297293;
        public static int tvPoints = 2131297294;
        /**
         * The tvQCb fields run with suffixes 1 to 30, and the tvQSqr, tvResCb and tvResSqr fields
         * below use the same text ordering. tvQCb10 sits before tvQCb2, so looping over suffixes
         * needs an explicit name-to-field mapping rather than a base value plus an offset.
         */
        public static int tvQCb1 = 2131297295;
        public static int tvQCb10 = 2131297296;
        public static int tvQCb11 = 2131297297;
        public static int tvQCb12 = 2131297298;
        public static int tvQCb13 = 2131297299;
        public static int tvQCb14 = 2131297300;
        public static int tvQCb15 = 2131297301;
        public static int tvQCb16 = 2131297302;
        public static int tvQCb17 = 2131297303;
        public static int tvQCb18 = 2131297304;
        public static int tvQCb19 = 2131297305;
        public static int tvQCb2 = 2131297306;
        public static int tvQCb20 = 2131297307;
        public static int tvQCb21 = 2131297308;
        public static int tvQCb22 = 2131297309;
        public static int tvQCb23 = 2131297310;
        public static int tvQCb24 = 2131297311;
        public static int tvQCb25 = 2131297312;
        public static int tvQCb26 = 2131297313;
        public static int tvQCb27 = 2131297314;
        public static int tvQCb28 = 2131297315;
        public static int tvQCb29 = 2131297316;
        public static int tvQCb3 = 2131297317;
        public static int tvQCb30 = 2131297318;
        public static int tvQCb4 = 2131297319;
        public static int tvQCb5 = 2131297320;
        public static int tvQCb6 = 2131297321;
        public static int tvQCb7 = 2131297322;
        public static int tvQCb8 = 2131297323;
        public static int tvQCb9 = 2131297324;
        public static int tvQNum1 = 2131297325;
        public static int tvQNum2 = 2131297326;
        public static int tvQOperator = 2131297327;
        public static int tvQSqr1 = 2131297328;
        public static int tvQSqr10 = 2131297329;
        public static int tvQSqr11 = 2131297330;
        public static int tvQSqr12 = 2131297331;
        public static int tvQSqr13 = 2131297332;
        public static int tvQSqr14 = 2131297333;
        public static int tvQSqr15 = 2131297334;
        public static int tvQSqr16 = 2131297335;
        public static int tvQSqr17 = 2131297336;
        public static int tvQSqr18 = 2131297337;
        public static int tvQSqr19 = 2131297338;
        public static int tvQSqr2 = 2131297339;
        public static int tvQSqr20 = 2131297340;
        public static int tvQSqr21 = 2131297341;
        public static int tvQSqr22 = 2131297342;
        public static int tvQSqr23 = 2131297343;
        public static int tvQSqr24 = 2131297344;
        public static int tvQSqr25 = 2131297345;
        public static int tvQSqr26 = 2131297346;
        public static int tvQSqr27 = 2131297347;
        public static int tvQSqr28 = 2131297348;
        public static int tvQSqr29 = 2131297349;
        public static int tvQSqr3 = 2131297350;
        public static int tvQSqr30 = 2131297351;
        public static int tvQSqr31 = 2131297352;
        public static int tvQSqr32 = 2131297353;
        public static int tvQSqr33 = 2131297354;
        public static int tvQSqr34 = 2131297355;
        public static int tvQSqr35 = 2131297356;
        public static int tvQSqr36 = 2131297357;
        public static int tvQSqr37 = 2131297358;
        public static int tvQSqr38 = 2131297359;
        public static int tvQSqr39 = 2131297360;
        public static int tvQSqr4 = 2131297361;
        public static int tvQSqr40 = 2131297362;
        public static int tvQSqr41 = 2131297363;
        public static int tvQSqr42 = 2131297364;
        public static int tvQSqr43 = 2131297365;
        public static int tvQSqr44 = 2131297366;
        public static int tvQSqr45 = 2131297367;
        public static int tvQSqr46 = 2131297368;
        public static int tvQSqr47 = 2131297369;
        public static int tvQSqr48 = 2131297370;
        public static int tvQSqr49 = 2131297371;
        public static int tvQSqr5 = 2131297372;
        public static int tvQSqr50 = 2131297373;
        public static int tvQSqr6 = 2131297374;
        public static int tvQSqr7 = 2131297375;
        public static int tvQSqr8 = 2131297376;
        public static int tvQSqr9 = 2131297377;
        public static int tvQTitle = 2131297378;
        public static int tvRateDesc = 2131297379;
        public static int tvRateTile = 2131297380;
        public static int tvRateTitle = 2131297381;
        public static int tvRemTime = 2131297382;
        public static int tvReminderStats = 2131297383;
        public static int tvRes1 = 2131297384;
        public static int tvRes10 = 2131297385;
        public static int tvRes10p4 = 2131297386;
        public static int tvRes10p5 = 2131297387;
        public static int tvRes10p6 = 2131297388;
        public static int tvRes11 = 2131297389;
        public static int tvRes12 = 2131297390;
        public static int tvRes13 = 2131297391;
        public static int tvRes14 = 2131297392;
        public static int tvRes15 = 2131297393;
        public static int tvRes16 = 2131297394;
        public static int tvRes17 = 2131297395;
        public static int tvRes18 = 2131297396;
        public static int tvRes19 = 2131297397;
        public static int tvRes2 = 2131297398;
        public static int tvRes20 = 2131297399;
        public static int tvRes21 = 2131297400;
        public static int tvRes22 = 2131297401;
        public static int tvRes23 = 2131297402;
        public static int tvRes24 = 2131297403;
        public static int tvRes25 = 2131297404;
        public static int tvRes26 = 2131297405;
        public static int tvRes27 = 2131297406;
        public static int tvRes28 = 2131297407;
        public static int tvRes29 = 2131297408;
        public static int tvRes2p4 = 2131297409;
        public static int tvRes2p5 = 2131297410;
        public static int tvRes2p6 = 2131297411;
        public static int tvRes2p7 = 2131297412;
        public static int tvRes2p8 = 2131297413;
        public static int tvRes3 = 2131297414;
        public static int tvRes30 = 2131297415;
        public static int tvRes31 = 2131297416;
        public static int tvRes32 = 2131297417;
        public static int tvRes33 = 2131297418;
        public static int tvRes34 = 2131297419;
        public static int tvRes35 = 2131297420;
        public static int tvRes36 = 2131297421;
        public static int tvRes37 = 2131297422;
        public static int tvRes38 = 2131297423;
        public static int tvRes39 = 2131297424;
        public static int tvRes3p4 = 2131297425;
        public static int tvRes3p5 = 2131297426;
        public static int tvRes3p6 = 2131297427;
        public static int tvRes3p7 = 2131297428;
        public static int tvRes3p8 = 2131297429;
        public static int tvRes4 = 2131297430;
        public static int tvRes40 = 2131297431;
        public static int tvRes41 = 2131297432;
        public static int tvRes42 = 2131297433;
        public static int tvRes43 = 2131297434;
        public static int tvRes44 = 2131297435;
        public static int tvRes45 = 2131297436;
        public static int tvRes46 = 2131297437;
        public static int tvRes47 = 2131297438;
        public static int tvRes48 = 2131297439;
        public static int tvRes49 = 2131297440;
        public static int tvRes4p4 = 2131297441;
        public static int tvRes4p5 = 2131297442;
        public static int tvRes4p6 = 2131297443;
        public static int tvRes4p7 = 2131297444;
        public static int tvRes4p8 = 2131297445;
        public static int tvRes5 = 2131297446;
        public static int tvRes50 = 2131297447;
        public static int tvRes5p4 = 2131297448;
        public static int tvRes5p5 = 2131297449;
        public static int tvRes5p6 = 2131297450;
        public static int tvRes5p7 = 2131297451;
        public static int tvRes5p8 = 2131297452;
        public static int tvRes6 = 2131297453;
        public static int tvRes6p4 = 2131297454;
        public static int tvRes6p5 = 2131297455;
        public static int tvRes6p6 = 2131297456;
        public static int tvRes6p7 = 2131297457;
        public static int tvRes6p8 = 2131297458;
        public static int tvRes7 = 2131297459;
        public static int tvRes7p4 = 2131297460;
        public static int tvRes7p5 = 2131297461;
        public static int tvRes7p6 = 2131297462;
        public static int tvRes7p7 = 2131297463;
        public static int tvRes7p8 = 2131297464;
        public static int tvRes8 = 2131297465;
        public static int tvRes8p4 = 2131297466;
        public static int tvRes8p5 = 2131297467;
        public static int tvRes8p6 = 2131297468;
        public static int tvRes9 = 2131297469;
        public static int tvRes9p4 = 2131297470;
        public static int tvRes9p5 = 2131297471;
        public static int tvRes9p6 = 2131297472;
        public static int tvResCb1 = 2131297473;
        public static int tvResCb10 = 2131297474;
        public static int tvResCb11 = 2131297475;
        public static int tvResCb12 = 2131297476;
        public static int tvResCb13 = 2131297477;
        public static int tvResCb14 = 2131297478;
        public static int tvResCb15 = 2131297479;
        public static int tvResCb16 = 2131297480;
        public static int tvResCb17 = 2131297481;
        public static int tvResCb18 = 2131297482;
        public static int tvResCb19 = 2131297483;
        public static int tvResCb2 = 2131297484;
        public static int tvResCb20 = 2131297485;
        public static int tvResCb21 = 2131297486;
        public static int tvResCb22 = 2131297487;
        public static int tvResCb23 = 2131297488;
        public static int tvResCb24 = 2131297489;
        public static int tvResCb25 = 2131297490;
        public static int tvResCb26 = 2131297491;
        public static int tvResCb27 = 2131297492;
        public static int tvResCb28 = 2131297493;
        public static int tvResCb29 = 2131297494;
        public static int tvResCb3 = 2131297495;
        public static int tvResCb30 = 2131297496;
        public static int tvResCb4 = 2131297497;
        public static int tvResCb5 = 2131297498;
        public static int tvResCb6 = 2131297499;
        public static int tvResCb7 = 2131297500;
        public static int tvResCb8 = 2131297501;
        public static int tvResCb9 = 2131297502;
        public static int tvResSqr1 = 2131297503;
        public static int tvResSqr10 = 2131297504;
        public static int tvResSqr11 = 2131297505;
        public static int tvResSqr12 = 2131297506;
        public static int tvResSqr13 = 2131297507;
        public static int tvResSqr14 = 2131297508;
        public static int tvResSqr15 = 2131297509;
        public static int tvResSqr16 = 2131297510;
        public static int tvResSqr17 = 2131297511;
        public static int tvResSqr18 = 2131297512;
        public static int tvResSqr19 = 2131297513;
        public static int tvResSqr2 = 2131297514;
        public static int tvResSqr20 = 2131297515;
        public static int tvResSqr21 = 2131297516;
        public static int tvResSqr22 = 2131297517;
        public static int tvResSqr23 = 2131297518;
        public static int tvResSqr24 = 2131297519;
        public static int tvResSqr25 = 2131297520;
        public static int tvResSqr26 = 2131297521;
        public static int tvResSqr27 = 2131297522;
        public static int tvResSqr28 = 2131297523;
        public static int tvResSqr29 = 2131297524;
        public static int tvResSqr3 = 2131297525;
        public static int tvResSqr30 = 2131297526;
        public static int tvResSqr31 = 2131297527;
        public static int tvResSqr32 = 2131297528;
        public static int tvResSqr33 = 2131297529;
        public static int tvResSqr34 = 2131297530;
        public static int tvResSqr35 = 2131297531;
        public static int tvResSqr36 = 2131297532;
        public static int tvResSqr37 = 2131297533;
        public static int tvResSqr38 = 2131297534;
        public static int tvResSqr39 = 2131297535;
        public static int tvResSqr4 = 2131297536;
        public static int tvResSqr40 = 2131297537;
        public static int tvResSqr41 = 2131297538;
        public static int tvResSqr42 = 2131297539;
        public static int tvResSqr43 = 2131297540;
        public static int tvResSqr44 = 2131297541;
        public static int tvResSqr45 = 2131297542;
        public static int tvResSqr46 = 2131297543;
        public static int tvResSqr47 = 2131297544;
        public static int tvResSqr48 = 2131297545;
        public static int tvResSqr49 = 2131297546;
        public static int tvResSqr5 = 2131297547;
        public static int tvResSqr50 = 2131297548;
        public static int tvResSqr6 = 2131297549;
        public static int tvResSqr7 = 2131297550;
        public static int tvResSqr8 = 2131297551;
        public static int tvResSqr9 = 2131297552;
        public static int tvRestorePurchase = 2131297553;
        public static int tvResult = 2131297554;
        public static int tvScrollDesc = 2131297555;
        public static int tvSetNumber = 2131297556;
        public static int tvShare = 2131297557;
        public static int tvShowHideDesc = 2131297558;
        public static int tvShowHideResult = 2131297559;
        public static int tvSinInverse = 2131297560;
        public static int tvSolution = 2131297561;
        public static int tvSplash = 2131297562;
        public static int tvSplashDesc = 2131297563;
        public static int tvSubmit = 2131297564;
        public static int tvSubsCancelDialog = 2131297565;
        public static int tvSubsTerms = 2131297566;
        public static int tvSubtraction = 2131297567;
        public static int tvTanInverse = 2131297568;
        public static int tvTestNumber = 2131297569;
        public static int tvTestType = 2131297570;
        public static int tvTimeTakenPerTest = 2131297571;
        public static int tvTitle = 2131297572;
        public static int tvToolbar = 2131297573;
        public static int tvTop = 2131297574;
        public static int tvVersion = 2131297575;
        public static int tvViewAnswers = 2131297576;
        public static int tvWrongQ = 2131297577;
        public static int twoDigitsBx = 2131297578;
        public static int unitNum0 = 2131297581;
        public static int unitNum1 = 2131297582;
        public static int unitNum2 = 2131297583;
        public static int unitNum3 = 2131297584;
        public static int unitNum4 = 2131297585;
        public static int unitNum5 = 2131297586;
        public static int unitNum6 = 2131297587;
        public static int unitNum7 = 2131297588;
        public static int unitNum8 = 2131297589;
        public static int unitNum9 = 2131297590;
        public static int unitNumClear = 2131297591;
        public static int unitNumDel = 2131297592;
        public static int unitNumDone = 2131297593;
        public static int unitNumDot = 2131297594;
        public static int unitNumMinus = 2131297595;
        public static int vSeparation = 2131297599;
        public static int viewProBtnSeparator = 2131297602;
        public static int withOpBx = 2131297613;

        private id() {}
    }

    /**
     * Holds 63 layout identifiers, reached as AppResourceIds.layout.<name>.
     */
    public static final class layout {
        public static int activity_about = 2131492892;
        public static int activity_calculation_enter_type = 2131492893;
        public static int activity_calculation_op_type = 2131492894;
        public static int activity_calculator = 2131492895;
        public static int activity_cube = 2131492896;
        public static int activity_cube_root = 2131492897;
        public static int activity_help_query = 2131492898;
        public static int activity_highest_score = 2131492899;
        public static int activity_history = 2131492900;
        public static int activity_important_formula = 2131492901;
        public static int activity_language = 2131492902;
        public static int activity_main = 2131492903;
        public static int activity_percentage = 2131492904;
        public static int activity_points = 2131492905;
        public static int activity_power = 2131492906;
        public static int activity_pro_app = 2131492907;
        public static int activity_quiz_solutions = 2131492908;
        public static int activity_reminder3 = 2131492909;
        public static int activity_reminder4 = 2131492910;
        public static int activity_result = 2131492911;
        public static int activity_settings = 2131492912;
        public static int activity_simplification = 2131492913;
        public static int activity_splash = 2131492914;
        public static int activity_square = 2131492915;
        public static int activity_square_root = 2131492916;
        public static int activity_subscription = 2131492917;
        public static int activity_table = 2131492918;
        public static int activity_trigonometry_angle = 2131492919;
        public static int app_logo_layout = 2131492921;
        public static int calculator_layout = 2131492926;
        public static int custom_exit_dialog_layout = 2131492929;
        public static int custom_exit_dialog_layout2 = 2131492930;
        public static int custom_operator_layout = 2131492931;
        public static int custom_table_tab_items = 2131492932;
        public static int custom_toast_layout = 2131492933;
        public static int feedback_dialog_layout = 2131492949;
        public static int fragment_algebra_formula = 2131492950;
        public static int fragment_arithmetic_formula = 2131492951;
        public static int fragment_graph = 2131492952;
        public static int fragment_history = 2131492953;
        public static int fragment_mensuration_formula = 2131492954;
        public static int fragment_trigonometry_formula = 2131492955;
        public static int history_list_items = 2131492956;
        public static int lang_chooser_popup_layout = 2131492959;
        public static int operators_gridview_layout = 2131493046;
        public static int operators_layout2 = 2131493047;
        public static int percent_table_list_items = 2131493048;
        public static int practice_parameters_dialog_layout = 2131493049;
        public static int pro_plans_list = 2131493050;
        public static int quiz_solutions_list_items = 2131493051;
        public static int rate_popup_window_2 = 2131493052;
        public static int reminder_list_layout = 2131493053;
        public static int reminder_popup_dialog_layout = 2131493054;
        public static int reminder_popup_dialog_layout3 = 2131493055;
        public static int reminder_popup_dialog_layout4 = 2131493056;
        public static int reminder_status_dialog_layout = 2131493057;
        public static int result_dialog_layout = 2131493058;
        public static int share_popup_window = 2131493062;
        public static int solution_view_dialog_layout = 2131493063;
        public static int table_fragment = 2131493065;
        public static int table_list_items = 2131493066;
        public static int test_parameters_dialog_layout = 2131493067;
        public static int test_parameters_dialog_layout2 = 2131493068;

        private layout() {}
    }

    /**
     * Holds six menu identifiers. The field menu in the string group is an int, while
     * AppResourceIds.menu is this class.
     */
    public static final class menu {
        public static int blank_popup_menu = 2131623936;
        public static int navigation_menu = 2131623939;
        public static int options_menu = 2131623940;
        public static int options_menu_main = 2131623941;
        public static int options_menu_main_pro = 2131623942;
        public static int popup_menu = 2131623943;

        private menu() {}
    }

    /**
     * Holds nine mipmap identifiers. These are distinct from the similarly named drawable entries
     * such as ic_launcher_background.
     */
    public static final class mipmap {
        public static int ic_launcher = 2131689472;
        public static int ic_launcher2 = 2131689473;
        public static int ic_launcher2_foreground = 2131689474;
        public static int ic_launcher2_round = 2131689475;
        public static int ic_launcher_round = 2131689476;
        public static int math_calculation_speed_booster_icon = 2131689477;
        public static int math_calculation_speed_booster_icon_background = 2131689478;
        public static int math_calculation_speed_booster_icon_foreground = 2131689479;
        public static int math_calculation_speed_booster_icon_round = 2131689480;

        private mipmap() {}
    }

    /**
     * Holds four raw-resource identifiers. reminder_sound, reminder_sound1 and reminder_sound2 are
     * three separate entries with consecutive values.
     */
    public static final class raw {
        public static int reminder_sound = 2131820548;
        public static int reminder_sound1 = 2131820549;
        public static int reminder_sound2 = 2131820550;
        public static int success_sound1 = 2131820551;

        private raw() {}
    }

    /**
     * Holds 903 string identifiers, the largest group in the file. Each field is a key to a text
     * resource, not the text itself, so reading the int never gives a displayable string.
     */
    public static final class string {
        /**
         * Close, 2131886080, and close, 2131886279, further down are different fields because Java
         * identifiers are case-sensitive. closeStr and close_bracket are further separate entries,
         * so a one-letter case slip compiles and silently selects another resource.
         */
        public static int Close = 2131886080;
        public static int FourAB = 2131886081;
        public static int LN = 2131886082;
        public static int Open = 2131886083;
        public static int Root = 2131886084;
        public static int SquareOfAPlusBPlusC = 2131886085;
        public static int ThreeString = 2131886086;
        public static int TwoIntoSquareOdAPlusB = 2131886087;
        /**
         * A Java identifier cannot begin with a digit, so these names begin with an underscore,
         * which is allowed. They must be written exactly as declared, leading underscore included.
         */
        public static int _10_cot_a_b_cotacotb_1_cotb_cota = 2131886088;
        public static int _10_if_tana_tanb_0_b_then_a_n_b = 2131886089;
        public static int _11_tan_a_b_c_tana_tanb_tanc_tanatanbtanc_1_tanatanb_tanbtanc_tanctana = 2131886090;
        public static int _1_if_sina_0_then_a_n = 2131886091;
        public static int _1_sin_a_b_sinacosb_cosasinb = 2131886092;
        public static int _1_sina_sinb_2sin_a_b_2_cos_a_b_2 = 2131886093;
        public static int _2_if_sina_1_then_a_4n_1_2_where_n_is_an_integer = 2131886094;
        public static int _2_sin_a_b_sinacosb_cosasinb = 2131886095;
        public static int _2_sina_sinb_2cos_a_b_2_sin_a_b_2 = 2131886096;
        public static int _3_cosa_cosb_2cos_a_b_2_cos_a_b_2 = 2131886097;
        public static int _3_if_sina_1_then_a_4n_1_2 = 2131886098;
        public static int _4_cos_a_b_cosacosb_sinasinb = 2131886099;
        public static int _4_cosa_cosb_2sin_a_b_2_sin_b_a_2 = 2131886100;
        public static int _5_cos_a_b_cosacosb_sinasinb = 2131886101;
        public static int _5_if_cosa_0_then_a_2n_1_2 = 2131886102;
        public static int _5_minutes_str = 2131886103;
        public static int _5_sin_a_b_sin_a_b_2sinacosb = 2131886104;
        public static int _6_if_cosa_1_then_a_2n = 2131886105;
        public static int _6_sin_a_b_sin_a_b_2cosasinb = 2131886106;
        public static int _7_cos_a_b_cos_a_b_2cosacosb = 2131886107;
        public static int _7_if_cosa_1_then_a_2n_1 = 2131886108;
        public static int _7_tan_a_b_tana_tanb_1_tanatanb = 2131886109;
        public static int _8_cos_a_b_cos_a_b_2sinasinb = 2131886110;
        public static int _8_tan_a_b_tana_tanb_1_tanatanb = 2131886111;
        public static int _9_cot_a_b_cotacotb_1_cotb_cota = 2131886112;
        public static int _9_if_tana_0_then_a_n = 2131886113;
        public static int aToThePowerLogAbaseX = 2131886114;
        public static int aboutString = 2131886142;
        public static int about_desc = 2131886143;
        public static int about_desc_pro = 2131886144;
        public static int absString = 2131886145;
        public static int acreString = 2131886146;
        public static int acre_ac = 2131886147;
        public static int addString = 2131886148;
        public static int addUnitId = 2131886149;
        public static int additionStr = 2131886150;
        public static int adjustReminderSoundVolumeStr = 2131886151;
        public static int admobAppId = 2131886152;
        public static int afterConnectingStr = 2131886153;
        public static int afterConnectingToTheInternetStr = 2131886154;
        public static int age_at_the_date_of = 2131886155;
        public static int age_calculator_string = 2131886156;
        public static int alarm_sound_plus_notification_str = 2131886157;
        public static int algebra_class_11th_12th_level = 2131886158;
        public static int algebra_formula = 2131886159;
        public static int alreadyRatedStr = 2131886160;
        public static int ansStr = 2131886162;
        public static int ansTypeStr = 2131886163;
        public static int answerOptionStr = 2131886164;
        public static int appId = 2131886165;
        public static int appTitleStr = 2131886166;
        public static int appVersionToolbarTitleStr = 2131886167;
        public static int app_name = 2131886168;
        public static int applovinSdkKey = 2131886170;
        public static int applyingSelectedLangStr = 2131886182;
        public static int area_converter = 2131886183;
        public static int arithmetic_formula = 2131886184;
        public static int arithmetic_title = 2131886185;
        public static int atmosphere = 2131886186;
        public static int atmosphere_atm = 2131886187;
        public static int attempedOnStr = 2131886188;
        public static int attemptedQStr = 2131886189;
        public static int averageString = 2131886190;
        public static int average_title = 2131886191;
        public static int backMenuString = 2131886192;
        public static int back_str = 2131886193;
        public static int barString = 2131886194;
        public static int bar_bar = 2131886195;
        public static int barrel = 2131886196;
        public static int beginnerStr = 2131886197;
        public static int benefitsOfProStr = 2131886198;
        public static int benefitsOfProStr2 = 2131886199;
        public static int blankBtnContentDescStr = 2131886200;
        public static int boatStreamString = 2131886201;
        public static int boat_and_stream_title = 2131886202;
        public static int btnCancelStr = 2131886209;
        public static int btnCancelStr2 = 2131886210;
        public static int btnNextStr = 2131886211;
        public static int btnNextStr2 = 2131886212;
        public static int btnSendStr = 2131886213;
        public static int btnSetStr = 2131886214;
        public static int btnStartStr = 2131886215;
        public static int calculateString = 2131886216;
        public static int calculationLevelStr = 2131886217;
        public static int calculationStr = 2131886218;
        public static int calculation_parameters_str = 2131886219;
        public static int calculatorStr = 2131886220;
        public static int cancelTestStr = 2131886228;
        public static int caratString = 2131886229;
        public static int cb_of_1 = 2131886230;
        public static int cb_of_10 = 2131886231;
        public static int cb_of_11 = 2131886232;
        public static int cb_of_12 = 2131886233;
        public static int cb_of_13 = 2131886234;
        public static int cb_of_14 = 2131886235;
        public static int cb_of_15 = 2131886236;
        public static int cb_of_16 = 2131886237;
        public static int cb_of_17 = 2131886238;
        public static int cb_of_18 = 2131886239;
        public static int cb_of_19 = 2131886240;
        public static int cb_of_2 = 2131886241;
        public static int cb_of_20 = 2131886242;
        public static int cb_of_21 = 2131886243;
        public static int cb_of_22 = 2131886244;
        public static int cb_of_23 = 2131886245;
        public static int cb_of_24 = 2131886246;
        public static int cb_of_25 = 2131886247;
        public static int cb_of_26 = 2131886248;
        public static int cb_of_27 = 2131886249;
        public static int cb_of_28 = 2131886250;
        public static int cb_of_29 = 2131886251;
        public static int cb_of_3 = 2131886252;
        public static int cb_of_30 = 2131886253;
        public static int cb_of_4 = 2131886254;
        public static int cb_of_5 = 2131886255;
        public static int cb_of_6 = 2131886256;
        public static int cb_of_7 = 2131886257;
        public static int cb_of_8 = 2131886258;
        public static int cb_of_9 = 2131886259;
        public static int centiLitre = 2131886260;
        public static int centimetre = 2131886261;
        public static int centimetre_cm = 2131886262;
        public static int chapter_number_system = 2131886263;
        public static int checkingStr = 2131886267;
        public static int circularFieldString = 2131886268;
        public static int circular_field_title = 2131886269;
        public static int class_11_12th_level_formula = 2131886270;
        public static int class_x_level_formula = 2131886271;
        public static int clearStr = 2131886272;
        public static int clearString = 2131886273;
        public static int clickHereHintStr = 2131886275;
        public static int clickHereToViewSolStr = 2131886276;
        public static int clickOnRightSideValueStr = 2131886277;
        public static int click_here_to_change_test_type_str = 2131886278;
        public static int close = 2131886279;
        public static int closeStr = 2131886280;
        public static int close_bracket = 2131886281;
        public static int com_google_firebase_crashlytics_mapping_file_id = 2131886282;
        public static int commaString = 2131886283;
        public static int compoundInterestString = 2131886302;
        public static int compound_interest_title = 2131886303;
        public static int coneFieldString = 2131886304;
        public static int cone_field_title = 2131886305;
        public static int convert = 2131886306;
        public static int coolThemeDescStr = 2131886307;
        public static int coolThemeStr = 2131886308;
        public static int copyString = 2131886309;
        public static int correctAnswerStr = 2131886311;
        public static int correctQStr = 2131886312;
        public static int cos = 2131886313;
        public static int cos180MinusTheta = 2131886314;
        public static int cos180PlusTheta = 2131886315;
        public static int cos270MinusTheta = 2131886316;
        public static int cos270PlusTheta = 2131886317;
        public static int cos360MinusTheta = 2131886318;
        public static int cos360PlusTheta = 2131886319;
        public static int cos90MinusTheta = 2131886320;
        public static int cos90PlusTheta = 2131886321;
        public static int cosAPlusBIntoCosAMinusB = 2131886322;
        public static int cosInverseOfMinusTheta = 2131886323;
        public static int cosInverseX = 2131886324;
        public static int cosInverseXMinusCosInverseY = 2131886325;
        public static int cosInverseXPlusCosInverseY = 2131886326;
        public static int cosThetaIntoSecTheta = 2131886327;
        public static int cos_inverse = 2131886328;
        public static int cosec180MinusTheta = 2131886329;
        public static int cosec180PlusTheta = 2131886330;
        public static int cosec270MinusTheta = 2131886331;
        public static int cosec270PlusTheta = 2131886332;
        public static int cosec360MinusTheta = 2131886333;
        public static int cosec360PlusTheta = 2131886334;
        public static int cosec90MinusTheta = 2131886335;
        public static int cosec90PlusTheta = 2131886336;
        public static int cosecInverseOfMinusTheta = 2131886337;
        public static int cosecInverseX = 2131886338;
        public static int cot180MinusTheta = 2131886339;
        public static int cot180PlusTheta = 2131886340;
        public static int cot270MinusTheta = 2131886341;
        public static int cot270PlusTheta = 2131886342;
        public static int cot360MinusTheta = 2131886343;
        public static int cot360PlusTheta = 2131886344;
        public static int cot90MinusTheta = 2131886345;
        public static int cot90PlusTheta = 2131886346;
        public static int cotInverseOfMinusTheta = 2131886347;
        public static int cotInverseX = 2131886348;
        public static int cotThetaInTermsOfSinAndCos = 2131886349;
        public static int cube = 2131886350;
        public static int cubeFieldString = 2131886351;
        public static int cubeOfAMinusB = 2131886352;
        public static int cubeOfAMinusB2 = 2131886353;
        public static int cubeOfAMinusCubeOfB = 2131886354;
        public static int cubeOfAPlusB = 2131886355;
        public static int cubeOfAPlusB2 = 2131886356;
        public static int cubeOfAPlusBPlusC = 2131886357;
        public static int cubeOfAPlusBPlusC2 = 2131886358;
        public static int cubeOfAPlusBPlusC3 = 2131886359;
        public static int cubeOfAPlusCubeOfB = 2131886360;
        public static int cubeRootStr = 2131886361;
        public static int cubeRootString = 2131886362;
        public static int cubeStr = 2131886363;
        public static int cubeString = 2131886364;
        public static int cubeSummation = 2131886365;
        public static int cube_field_area = 2131886366;
        public static int cube_str = 2131886367;
        public static int cubicCentimetre = 2131886368;
        public static int cubicDecimetre = 2131886369;
        public static int cubicFoot = 2131886370;
        public static int cubicInch = 2131886371;
        public static int cubicYard = 2131886372;
        public static int cuboidFieldString = 2131886373;
        public static int cuboid_field_area = 2131886374;
        public static int cupTwoFiftyMl = 2131886375;
        public static int custom_parameters_str = 2131886376;
        public static int cylinderFieldString = 2131886377;
        public static int cylinder_field_title = 2131886378;
        public static int d2bString = 2131886379;
        public static int daily_reminder_sound_type_str = 2131886380;
        public static int darkThemeStr = 2131886381;
        public static int date_of_birth = 2131886382;
        public static int dayString = 2131886383;
        public static int decilitre = 2131886384;
        public static int decimal_to_binary = 2131886385;
        public static int decimetre = 2131886386;
        public static int defaultThemeStr = 2131886387;
        public static int default_parameters_str = 2131886388;
        public static int default_web_client_id = 2131886389;
        public static int degree = 2131886390;
        public static int del = 2131886391;
        public static int deleteThisTestResultStr = 2131886392;
        public static int deleteThisTestStr = 2131886393;
        public static int detailsOfYourProPlanStr = 2131886394;
        public static int digitsStr = 2131886395;
        public static int divisionStr = 2131886396;
        public static int divisionString = 2131886397;
        public static int dms = 2131886398;
        public static int doYouWantToDeleteThisResult = 2131886399;
        public static int doYouWantToFinishTheTestStr = 2131886400;
        public static int doYouWantToSubmitTheTestStr = 2131886401;
        public static int do_you_want_to_exit_the_appStr = 2131886402;
        public static int dotString = 2131886403;
        public static int dropDownIconString = 2131886404;
        public static int dynePerCm = 2131886405;
        public static int editThisReminderStr = 2131886406;
        public static int eightString = 2131886407;
        public static int eitherYouHaveNotPurchasedStr = 2131886408;
        public static int englishStr = 2131886409;
        public static int enterAnswerFromTheKeypadStr = 2131886410;
        public static int enterAnswerHereStr = 2131886411;
        public static int enterTypeStr = 2131886412;
        public static int enterYearHint = 2131886413;
        public static int enter_reminder_description_here_hintStr = 2131886414;
        public static int enter_the_number = 2131886415;
        public static int enter_your_height_in_cm = 2131886416;
        public static int enter_your_weight_in_kg = 2131886417;
        public static int equalString = 2131886418;
        public static int errorStr = 2131886419;
        public static int exitStr = 2131886422;
        public static int exitStr2 = 2131886423;
        public static int exitStr3 = 2131886424;
        public static int expString = 2131886425;
        public static int expertsStr = 2131886426;
        public static int exponentStr = 2131886427;
        public static int exponentialString = 2131886428;
        public static int f2pDescStr = 2131886430;
        public static int f2pStr = 2131886431;
        public static int factString = 2131886434;
        public static int factorialString = 2131886435;
        public static int fbAppId = 2131886439;
        public static int fbMedInsId = 2131886440;
        public static int feedbackTitleStr = 2131886442;
        public static int fiveString = 2131886443;
        public static int fontSizeStr = 2131886444;
        public static int foot = 2131886445;
        public static int fourDigitsDescStr = 2131886446;
        public static int fourOrMoreDigitsStr = 2131886447;
        public static int fourString = 2131886448;
        public static int fraction = 2131886449;
        public static int fromString = 2131886450;
        public static int fullMarksStr = 2131886451;
        public static int gcm_defaultSenderId = 2131886452;
        public static int getProAppStr = 2131886453;
        public static int getProAppStr2 = 2131886454;
        public static int getProAppStr3 = 2131886455;
        public static int getProAppStr4 = 2131886456;
        public static int getProMainStr = 2131886457;
        public static int getProRemoveAdsStr = 2131886458;
        public static int getProVersionStr = 2131886459;
        public static int getProVersionStr2 = 2131886460;
        public static int getProVersionToViewSolutionStr = 2131886461;
        public static int giveASpeedTestStr = 2131886462;
        public static int giveATestStr = 2131886463;
        public static int goToSettingsStr = 2131886464;
        public static int google_api_key = 2131886465;
        public static int google_app_id = 2131886466;
        public static int google_crash_reporting_api_key = 2131886467;
        public static int google_storage_bucket = 2131886468;
        public static int grainStrig = 2131886469;
        public static int gramString = 2131886470;
        public static int green = 2131886471;
        public static int hcf = 2131886472;
        public static int hectoPascal = 2131886473;
        public static int hectorString = 2131886474;
        public static int hello_blank_fragment = 2131886475;
        public static int helpMenuString = 2131886476;
        public static int helpQueryStr = 2131886477;
        public static int helpStr = 2131886478;
        public static int hideResultStr = 2131886479;
        public static int highestMarksStr = 2131886481;
        public static int hindiStr = 2131886482;
        public static int hintStringOf1 = 2131886483;
        public static int hintStringOfYear = 2131886484;
        public static int hyp = 2131886485;
        public static int hypotString = 2131886486;
        public static int ifCosAequalCosB = 2131886488;
        public static int ifXSquarePlusOneByXSquareEqualToK = 2131886489;
        public static int inch = 2131886490;
        public static int inchHTwoO = 2131886491;
        public static int inchHg = 2131886492;
        public static int increaseYourSpeedStr = 2131886493;
        public static int increaseYourSpeedStr2 = 2131886494;
        public static int install_it_from_play_storeStr = 2131886495;
        public static int intermediateStr = 2131886496;
        public static int inverseString = 2131886497;
        public static int inverse_functions = 2131886498;
        public static int kNPerMetreSquare = 2131886500;
        public static int kgfPerCmSquare = 2131886501;
        public static int kiloPascal = 2131886502;
        public static int kilogramString = 2131886503;
        public static int kilogram_kg = 2131886504;
        public static int kilometre = 2131886505;
        public static int largeFontSizeStr = 2131886506;
        public static int laterStr = 2131886507;
        public static int lcm = 2131886508;
        public static int lcmHcfString = 2131886509;
        public static int lcm_and_hcf_title = 2131886510;
        public static int learnCubeRootStr = 2131886511;
        public static int learnCubeStr = 2131886512;
        public static int learnFormulaStr = 2131886513;
        public static int learnPercentageStr = 2131886514;
        public static int learnPowerStr = 2131886515;
        public static int learnSimplificationStr = 2131886516;
        public static int learnSquareRootStr = 2131886517;
        public static int learnSquareStr = 2131886518;
        public static int learnTableStr = 2131886519;
        public static int learnTrigonometricValueTableStr = 2131886520;
        public static int learningTitleStr = 2131886521;
        public static int length_converter = 2131886522;
        public static int levelStr = 2131886523;
        public static int litre = 2131886524;
        public static int litre_l = 2131886525;
        public static int lnString = 2131886526;
        public static int loadingStr = 2131886527;
        public static int logAbase1 = 2131886528;
        public static int logAbaseA = 2131886529;
        public static int logAbaseB = 2131886530;
        public static int logAbaseX = 2131886531;
        public static int logAbaseXToThePowerN = 2131886532;
        public static int logAbaseY = 2131886533;
        public static int logBBaseAIntoLogAbaseB = 2131886534;
        public static int logString = 2131886535;
        public static int logTenString = 2131886536;
        public static int logXByY = 2131886537;
        public static int logXY = 2131886538;
        public static int logarithm = 2131886539;
        public static int marksForEachQStr = 2131886556;
        public static int marksObtainedStr = 2131886557;
        public static int marksPatternStr = 2131886558;
        public static int marksStr = 2131886559;
        public static int marksStr2 = 2131886560;
        public static int mass_converter = 2131886561;
        public static int mathCalculationSpeedTestScore = 2131886584;
        public static int math_calculation_speed_booster_str = 2131886585;
        public static int math_speed_app_max_banner_id = 2131886586;
        public static int math_speed_app_max_ins_id = 2131886587;
        public static int math_speed_app_max_mrec_id = 2131886588;
        public static int math_speed_app_max_native_medium_id = 2131886589;
        public static int math_speed_app_max_native_small_id = 2131886590;
        public static int math_speed_app_max_rewarded_id = 2131886591;
        public static int maxBannerId = 2131886592;
        public static int maxInsId = 2131886593;
        public static int maxSmallNativeId = 2131886594;
        public static int mediumFontSizeStr = 2131886595;
        public static int megaPascal = 2131886596;
        public static int mensurationString = 2131886597;
        public static int mensurationTitleString = 2131886598;
        public static int mensuration_formula = 2131886599;
        /**
         * This int field shares its name with the nested class menu. AppResourceIds.string.menu
         * resolves to this field, while AppResourceIds.menu names the class, so the qualifier
         * decides which one is meant.
         */
        public static int menu = 2131886600;
        public static int menuStr = 2131886601;
        public static int messageHintStr = 2131886602;
        public static int messageStr = 2131886603;
        public static int metre = 2131886604;
        public static int mile = 2131886605;
        public static int milliBar = 2131886606;
        public static int milligramString = 2131886607;
        public static int millilitre = 2131886608;
        public static int millilitre_ml = 2131886609;
        public static int millimetre = 2131886610;
        public static int minusString = 2131886611;
        public static int minutes10Str = 2131886612;
        public static int minutes15Str = 2131886613;
        public static int minutes20Str = 2131886614;
        public static int minutes30Str = 2131886615;
        public static int minutes5Str = 2131886616;
        public static int mixedStr = 2131886617;
        public static int mixedTypeOfPracticeDescStr = 2131886618;
        public static int mixedTypeOfPracticeDescStr2 = 2131886619;
        public static int mixedTypeOfPracticeProTitleStr = 2131886620;
        public static int mixedTypeOfPracticeTitleStr = 2131886621;
        public static int mmHTwoO = 2131886622;
        public static int mmHg = 2131886623;
        public static int modString = 2131886624;
        public static int monthString = 2131886625;
        public static int moreUsefulAppsStr = 2131886626;
        public static int multiplicationStr = 2131886689;
        public static int multiplyString = 2131886690;
        public static int myHighestMarksStr = 2131886691;
        public static int nCr = 2131886692;
        public static int nPr = 2131886693;
        public static int nbInPracticeModeStr = 2131886697;
        public static int nbInTestModeStr = 2131886698;
        public static int needPermissionStr = 2131886699;
        public static int nineString = 2131886700;
        public static int noInternetConnectionDescStr = 2131886701;
        public static int noInternetConnectionTitleStr = 2131886702;
        public static int noNeedToPurchaseStr = 2131886703;
        public static int noPlanFound = 2131886704;
        public static int noResultFoundStr = 2131886705;
        public static int noStr = 2131886706;
        public static int noStr2 = 2131886707;
        public static int notAnsweredStr = 2131886708;
        public static int notAttemptedQStr = 2131886709;
        public static int notification_only_str = 2131886710;
        public static int nth_root = 2131886714;
        public static int numberOfDigitsStr = 2131886715;
        public static int numberOfQInTestStr = 2131886716;
        public static int number_system_title = 2131886717;
        public static int okStr = 2131886726;
        public static int onePlusCotSquareTheta = 2131886727;
        public static int onePlusTanSquareTheta = 2131886728;
        public static int oneString = 2131886729;
        public static int opAddDivStr = 2131886730;
        public static int opAddMultiDivStr = 2131886731;
        public static int opAddMultiStr = 2131886732;
        public static int opAddStr = 2131886733;
        public static int opAddSubDivStr = 2131886734;
        public static int opAddSubMultiDivStr = 2131886735;
        public static int opAddSubMultiStr = 2131886736;
        public static int opAddSubStr = 2131886737;
        public static int opCube = 2131886738;
        public static int opCubeRoot = 2131886739;
        public static int opDivStr = 2131886740;
        public static int opMixedStr = 2131886741;
        public static int opMultiStr = 2131886742;
        public static int opPercentage = 2131886743;
        public static int opPower = 2131886744;
        public static int opSquare = 2131886745;
        public static int opSquareRoot = 2131886746;
        public static int opSubDivStr = 2131886747;
        public static int opSubMultiDivStr = 2131886748;
        public static int opSubMultiStr = 2131886749;
        public static int opSubStr = 2131886750;
        public static int open_bracket = 2131886751;
        public static int openingString = 2131886752;
        public static int optionAStr = 2131886753;
        public static int optionBStr = 2131886754;
        public static int optionCStr = 2131886755;
        public static int optionDStr = 2131886756;
        public static int orStr = 2131886757;
        public static int ounceString = 2131886758;
        public static int p2fStr = 2131886759;
        public static int parallelogramFieldString = 2131886760;
        public static int parallelogram_field_title = 2131886761;
        public static int partnershipString = 2131886762;
        public static int partnership_title = 2131886763;
        public static int pascal = 2131886764;
        public static int pasteString = 2131886766;
        public static int pastelMintThemeDescStr = 2131886767;
        public static int pastelPeachThemeDescStr = 2131886768;
        public static int pastel_mint_theme_str = 2131886769;
        public static int pastel_peach_theme_str = 2131886770;
        public static int percentStr = 2131886775;
        public static int percentString = 2131886776;
        public static int percentageStr2 = 2131886777;
        public static int percentageString = 2131886778;
        public static int percentage_title = 2131886779;
        public static int performanceGraphFacilityStr = 2131886780;
        public static int performanceGraphFacilityStr2 = 2131886781;
        public static int performanceGraphStr2 = 2131886782;
        public static int performanceGraphsStr = 2131886783;
        public static int permutationIntro = 2131886784;
        public static int permutation_and_combination = 2131886785;
        public static int piString = 2131886786;
        public static int pipeCisternString = 2131886787;
        public static int pipe_and_cistern_title = 2131886788;
        public static int pleaseClickOnStartBtnStr = 2131886789;
        public static int pleaseRateThisAppStr = 2131886790;
        public static int pleaseRateThisAppStr2 = 2131886791;
        public static int pleaseShareThisAppStr = 2131886792;
        public static int plusMinusString = 2131886793;
        public static int plusString = 2131886794;
        public static int pointsStr = 2131886795;
        public static int poundString = 2131886796;
        public static int pound_lb = 2131886797;
        public static int power = 2131886798;
        public static int powerString = 2131886799;
        public static int power_of_ten = 2131886800;
        public static int practiceAdditionStr = 2131886801;
        public static int practiceCubeRootStr = 2131886802;
        public static int practiceCubeStr = 2131886803;
        public static int practiceDivisionStr = 2131886804;
        public static int practiceMixedStr = 2131886805;
        public static int practiceMultiplicationStr = 2131886806;
        public static int practicePercentageStr = 2131886807;
        public static int practicePowerStr = 2131886808;
        public static int practiceSquareRootStr = 2131886809;
        public static int practiceSquareStr = 2131886810;
        public static int practiceSubtractionStr = 2131886811;
        public static int practicingTitleStr = 2131886812;
        public static int pressure_converter = 2131886813;
        public static int prismFieldString = 2131886814;
        public static int prism_field_title = 2131886815;
        public static int privacyMenuString = 2131886816;
        public static int pro_app_pro_features_desc = 2131886817;
        public static int pro_app_subs_terms_str = 2131886818;
        public static int pro_features_desc = 2131886819;
        public static int pro_features_desc2 = 2131886820;
        public static int productNameStr = 2131886821;
        public static int productPriceStr = 2131886822;
        public static int profitLossString = 2131886823;
        public static int profit_and_loss_title = 2131886824;
        public static int project_id = 2131886825;
        public static int purchaseIsSuccessFulDescStr = 2131886826;
        public static int purchaseIsSuccessFulDescStr2 = 2131886827;
        public static int purchaseIsSuccessFulTitleStr = 2131886828;
        public static int pyramidFieldString = 2131886829;
        public static int pyramid_field_title = 2131886830;
        public static int quadraticIntro = 2131886831;
        public static int quadratic_equation = 2131886832;
        public static int queryHelpDesc = 2131886833;
        public static int questionStr = 2131886834;
        public static int questionStr2 = 2131886835;
        public static int questionWith4OptionFacilityStr = 2131886836;
        public static int quizSolStr = 2131886837;
        public static int rad_deg = 2131886838;
        public static int radian = 2131886839;
        public static int radianToDegreeString = 2131886840;
        public static int rangeOfFunctions = 2131886841;
        public static int rateMenuString = 2131886842;
        public static int rateNowStr = 2131886843;
        public static int rateThisAppStr = 2131886844;
        public static int ratingStr = 2131886845;
        public static int rating_desc = 2131886846;
        public static int ratioProportionString = 2131886847;
        public static int ratioVSangleStr = 2131886848;
        public static int ration_and_proportion_title = 2131886849;
        public static int rectangularFieldString = 2131886850;
        public static int rectangular_field_title = 2131886851;
        public static int reminderStr = 2131886852;
        public static int reminderStr2 = 2131886853;
        public static int reminder_description_Str = 2131886854;
        public static int reminder_for_daily_atStr = 2131886855;
        public static int reminder_is_onStr = 2131886856;
        public static int reminder_managerStr = 2131886857;
        public static int reminder_sound_plus_notification_str = 2131886858;
        public static int reminder_sound_typeStr = 2131886859;
        public static int reminder_speaking_plus_notification = 2131886860;
        public static int reminder_titleStr = 2131886861;
        public static int reminder_typeStr = 2131886862;
        public static int removeAdsStr = 2131886863;
        public static int removeThisReminderStr = 2131886864;
        public static int remove_ads_desc = 2131886865;
        public static int restorePurchaseStr = 2131886866;
        public static int resultStr = 2131886867;
        public static int resultString = 2131886868;
        public static int result_will_be_displayed_here = 2131886869;
        public static int rewardPointsStr = 2131886870;
        public static int rhombusFieldString = 2131886871;
        public static int rhombus_field_title = 2131886872;
        public static int rootSetText = 2131886873;
        public static int roundString = 2131886874;
        public static int saveAndFinishStr = 2131886882;
        public static int saveStr = 2131886883;
        public static int scrollFromRightStr = 2131886884;
        public static int sec180MinusTheta = 2131886889;
        public static int sec180PlusTheta = 2131886890;
        public static int sec270MinusTheta = 2131886891;
        public static int sec270PlusTheta = 2131886892;
        public static int sec360MinusTheta = 2131886893;
        public static int sec360PlusTheta = 2131886894;
        public static int sec90MinusTheta = 2131886895;
        public static int sec90PlusTheta = 2131886896;
        public static int secInverseOfMinusTheta = 2131886897;
        public static int secInverseX = 2131886898;
        public static int secInverseXPlusCosecInverseX = 2131886899;
        public static int secondStr = 2131886900;
        public static int seconds10Str = 2131886901;
        public static int seconds15Str = 2131886902;
        public static int seconds20Str = 2131886903;
        public static int seconds30Str = 2131886904;
        public static int seconds45Str = 2131886905;
        public static int seconds60Str = 2131886906;
        public static int secondsStr = 2131886907;
        public static int selectLangStr = 2131886908;
        public static int select_the_timeStr = 2131886909;
        public static int selectedResultDeletedStr = 2131886910;
        public static int sendFeedbackStr = 2131886911;
        public static int setStr = 2131886912;
        public static int set_a_reminder_emptyStr = 2131886913;
        public static int set_reminderStr = 2131886914;
        public static int set_the_reminder_descStr = 2131886915;
        public static int settingsMenuString = 2131886916;
        public static int settingsStr = 2131886917;
        public static int settingsStr2 = 2131886918;
        public static int sevenString = 2131886919;
        public static int shareAppDescStr = 2131886920;
        public static int shareNowStr = 2131886921;
        public static int shareResultViaStr = 2131886922;
        public static int shareStr = 2131886923;
        public static int shareString = 2131886924;
        public static int shareThisAppStr = 2131886925;
        public static int shareThisResultStr = 2131886926;
        public static int share_dialog_str = 2131886927;
        public static int shift = 2131886928;
        public static int showHideAllStr = 2131886929;
        public static int showResultStr = 2131886930;
        public static int simpleInterestString = 2131886933;
        public static int simple_interest_title = 2131886934;
        public static int simplificationStr = 2131886935;
        public static int simplification_intro_str = 2131886936;
        public static int simplification_str = 2131886937;
        public static int sin = 2131886938;
        public static int sin180MinusTheta = 2131886939;
        public static int sin180PlusTheta = 2131886940;
        public static int sin270MinusTheta = 2131886941;
        public static int sin270PlusTheta = 2131886942;
        public static int sin360MinusTheta = 2131886943;
        public static int sin360PlusTheta = 2131886944;
        public static int sin90MinusTheta = 2131886945;
        public static int sin90PlusTheta = 2131886946;
        public static int sinAPlusBInToSinAMinusB = 2131886947;
        public static int sinInverseOfMinusTheta = 2131886948;
        public static int sinInverseX = 2131886949;
        public static int sinInverseXMinusSinInverseY = 2131886950;
        public static int sinInverseXPlusCosInverseX = 2131886951;
        public static int sinInverseXPlusSinInverseY = 2131886952;
        public static int sinSquarePlusCosSquare = 2131886953;
        public static int sinThetaEqualToSinAlpha = 2131886954;
        public static int sinThetaIntoCosecTheta = 2131886955;
        public static int sin_inverse = 2131886956;
        public static int sinsininversex = 2131886957;
        public static int sixString = 2131886958;
        public static int smallFontSizeStr = 2131886959;
        public static int solutionFacilityIsAvailableStr = 2131886960;
        public static int solution_of_trigonometrical_angle = 2131886961;
        public static int sphericalFieldString = 2131886962;
        public static int spherical_field_title = 2131886963;
        public static int splashDescStr = 2131886964;
        public static int splash_desc_str = 2131886965;
        /**
         * The sqr_of_ fields carry suffixes 1 to 50 in text order, and cb_of_ above carries 1 to
         * 30 in the same order. So sqr_of_10 precedes sqr_of_2 both in placement and in value:
         * 2131886967 against 2131886977.
         */
        public static int sqr_of_1 = 2131886966;
        public static int sqr_of_10 = 2131886967;
        public static int sqr_of_11 = 2131886968;
        public static int sqr_of_12 = 2131886969;
        public static int sqr_of_13 = 2131886970;
        public static int sqr_of_14 = 2131886971;
        public static int sqr_of_15 = 2131886972;
        public static int sqr_of_16 = 2131886973;
        public static int sqr_of_17 = 2131886974;
        public static int sqr_of_18 = 2131886975;
        public static int sqr_of_19 = 2131886976;
        public static int sqr_of_2 = 2131886977;
        public static int sqr_of_20 = 2131886978;
        public static int sqr_of_21 = 2131886979;
        public static int sqr_of_22 = 2131886980;
        public static int sqr_of_23 = 2131886981;
        public static int sqr_of_24 = 2131886982;
        public static int sqr_of_25 = 2131886983;
        public static int sqr_of_26 = 2131886984;
        public static int sqr_of_27 = 2131886985;
        public static int sqr_of_28 = 2131886986;
        public static int sqr_of_29 = 2131886987;
        public static int sqr_of_3 = 2131886988;
        public static int sqr_of_30 = 2131886989;
        public static int sqr_of_31 = 2131886990;
        public static int sqr_of_32 = 2131886991;
        public static int sqr_of_33 = 2131886992;
        public static int sqr_of_34 = 2131886993;
        public static int sqr_of_35 = 2131886994;
        public static int sqr_of_36 = 2131886995;
        public static int sqr_of_37 = 2131886996;
        public static int sqr_of_38 = 2131886997;
        public static int sqr_of_39 = 2131886998;
        public static int sqr_of_4 = 2131886999;
        public static int sqr_of_40 = 2131887000;
        public static int sqr_of_41 = 2131887001;
        public static int sqr_of_42 = 2131887002;
        public static int sqr_of_43 = 2131887003;
        public static int sqr_of_44 = 2131887004;
        public static int sqr_of_45 = 2131887005;
        public static int sqr_of_46 = 2131887006;
        public static int sqr_of_47 = 2131887007;
        public static int sqr_of_48 = 2131887008;
        public static int sqr_of_49 = 2131887009;
        public static int sqr_of_5 = 2131887010;
        public static int sqr_of_50 = 2131887011;
        public static int sqr_of_6 = 2131887012;
        public static int sqr_of_7 = 2131887013;
        public static int sqr_of_8 = 2131887014;
        public static int sqr_of_9 = 2131887015;
        public static int square = 2131887016;
        public static int squareCentimetreString = 2131887017;
        public static int squareDecimetreString = 2131887018;
        public static int squareFieldString = 2131887019;
        public static int squareFootString = 2131887020;
        public static int squareInchString = 2131887021;
        public static int squareKilometre = 2131887022;
        public static int squareMetre = 2131887023;
        public static int squareMile = 2131887024;
        public static int squareOfAMinusB = 2131887025;
        public static int squareOfAMinusSquareOfB = 2131887026;
        public static int squareOfAPlusB = 2131887027;
        public static int squareRootStr = 2131887028;
        public static int squareStr = 2131887029;
        public static int squareString = 2131887030;
        public static int squareSummation = 2131887031;
        public static int squareYard = 2131887032;
        public static int square_field_area = 2131887033;
        public static int square_foot_ft2 = 2131887034;
        public static int square_str = 2131887035;
        public static int stoneString = 2131887037;
        public static int str10p4 = 2131887038;
        public static int str10p5 = 2131887039;
        public static int str10p6 = 2131887040;
        public static int str10p7 = 2131887041;
        public static int str10p8 = 2131887042;
        public static int str2p4 = 2131887043;
        public static int str2p5 = 2131887044;
        public static int str2p6 = 2131887045;
        public static int str2p7 = 2131887046;
        public static int str2p8 = 2131887047;
        public static int str3p4 = 2131887048;
        public static int str3p5 = 2131887049;
        public static int str3p6 = 2131887050;
        public static int str3p7 = 2131887051;
        public static int str3p8 = 2131887052;
        public static int str4p4 = 2131887053;
        public static int str4p5 = 2131887054;
        public static int str4p6 = 2131887055;
        public static int str4p7 = 2131887056;
        public static int str4p8 = 2131887057;
        public static int str5p4 = 2131887058;
        public static int str5p5 = 2131887059;
        public static int str5p6 = 2131887060;
        public static int str5p7 = 2131887061;
        public static int str5p8 = 2131887062;
        public static int str6p4 = 2131887063;
        public static int str6p5 = 2131887064;
        public static int str6p6 = 2131887065;
        public static int str6p7 = 2131887066;
        public static int str6p8 = 2131887067;
        public static int str7p4 = 2131887068;
        public static int str7p5 = 2131887069;
        public static int str7p6 = 2131887070;
        public static int str7p7 = 2131887071;
        public static int str7p8 = 2131887072;
        public static int str8p4 = 2131887073;
        public static int str8p5 = 2131887074;
        public static int str8p6 = 2131887075;
        public static int str8p7 = 2131887076;
        public static int str8p8 = 2131887077;
        public static int str9p4 = 2131887078;
        public static int str9p5 = 2131887079;
        public static int str9p6 = 2131887080;
        public static int str9p7 = 2131887081;
        public static int str9p8 = 2131887082;
        public static int stringCubeRoot = 2131887083;
        public static int subjectHintStr = 2131887084;
        public static int subjectStr = 2131887085;
        public static int submitStr = 2131887086;
        public static int submitTheTestStr = 2131887087;
        public static int subs_terms_str = 2131887088;
        public static int subs_terms_str2 = 2131887089;
        public static int subtractionStr = 2131887090;
        public static int summation = 2131887091;
        public static int sums = 2131887092;
        public static int tableStr = 2131887093;
        public static int tan = 2131887094;
        public static int tan180MinusTheta = 2131887095;
        public static int tan180PlusTheta = 2131887096;
        public static int tan270MinusTheta = 2131887097;
        public static int tan270PlusTheta = 2131887098;
        public static int tan360MinusTheta = 2131887099;
        public static int tan360PlusTheta = 2131887100;
        public static int tan90MinusTheta = 2131887101;
        public static int tan90PlusTheta = 2131887102;
        public static int tanInverseOfMinusTheta = 2131887103;
        public static int tanInverseX = 2131887104;
        public static int tanInverseXMinusTanInverseY = 2131887105;
        public static int tanInverseXPlusCotInverseX = 2131887106;
        public static int tanInverseXPlusTanInverseY = 2131887107;
        public static int tanThetaInTermsOfSinAndCos = 2131887108;
        public static int tanThetaIntoCotTheta = 2131887109;
        public static int tan_inverse = 2131887110;
        public static int teaspoonFiveMl = 2131887111;
        public static int temperature_converter = 2131887112;
        public static int tenth_class_algebra_title = 2131887113;
        public static int termsMenuString = 2131887114;
        public static int testDurationStr = 2131887115;
        public static int testHistoryAndGraphStr = 2131887116;
        public static int testHistoryStr = 2131887117;
        public static int testNumberStr = 2131887118;
        public static int testNumberStr2 = 2131887119;
        public static int testResultStr = 2131887120;
        public static int testTimeDurationStr = 2131887121;
        public static int testTitleStr = 2131887122;
        public static int the30QuestionFacilityStr = 2131887123;
        public static int the35QuestionFacilityStr = 2131887124;
        public static int the50QuestionFacilityStr = 2131887125;
        public static int theMarksPattern2Str = 2131887126;
        public static int theMarksPattern3Str = 2131887127;
        public static int theTimeYouSpentStr = 2131887128;
        public static int themesStr = 2131887129;
        public static int thisAppNeedsNotificationPermissionStr = 2131887130;
        public static int thisIsAvailableInProStr = 2131887131;
        public static int thisThemeIsAvailableInProStr = 2131887132;
        public static int threeDigitsStr = 2131887133;
        public static int threeStarContentDesc = 2131887134;
        public static int timeDistanceString = 2131887135;
        public static int timeDurationOf15MinutesDescStr = 2131887136;
        public static int timeDurationOf20MinutesDescStr = 2131887137;
        public static int timeDurationOf30MinutesDescStr = 2131887138;
        public static int timeForEachQuestionStr = 2131887139;
        public static int timeForEachQuestionStr2 = 2131887140;
        public static int timeIsOverStr = 2131887141;
        public static int timeUpCickOnNextStr = 2131887142;
        public static int timeUpStr = 2131887143;
        public static int timeWorkString = 2131887144;
        public static int time_and_distance_title = 2131887145;
        public static int time_and_work_title = 2131887146;
        public static int time_taken_in_this_test_str = 2131887147;
        public static int toInitiateThePurchaseStr = 2131887148;
        /**
         * An int field named toString does not clash with the toString() method every class
         * inherits from Object, since Java keeps fields and methods in separate namespaces.
         * AppResourceIds.string.toString reads this value, while a call with parentheses would
         * invoke the method.
         */
        public static int toString = 2131887149;
        public static int tonneString = 2131887150;
        public static int torr = 2131887151;
        public static int totalQStr = 2131887152;
        public static int trapeziumFieldString = 2131887153;
        public static int trapezium_field_title = 2131887154;
        public static int triangularFieldString = 2131887155;
        public static int triangular_field_title = 2131887156;
        public static int trigonometricValueTableStr = 2131887157;
        public static int trigonometricValueTableTitleStr = 2131887158;
        public static int trigonometrical_ratios_of_compound_angles = 2131887159;
        public static int trigonometry = 2131887160;
        public static int trigonometryIntro = 2131887161;
        public static int trigonometry_formula = 2131887162;
        public static int turnOffStr = 2131887163;
        public static int turnOffThisReminderStr = 2131887164;
        public static int turnOnThisReminderStr = 2131887165;
        public static int twoDigitsStr = 2131887166;
        public static int twoString = 2131887167;
        public static int typeOfTestStr = 2131887168;
        public static int type_of_test_str = 2131887169;
        public static int unableToDeleteTryAgainStr = 2131887170;
        public static int undefinedStr = 2131887171;
        public static int useProVersionStr = 2131887172;
        public static int userGuideString = 2131887173;
        public static int version_string = 2131887174;
        public static int version_string_pro = 2131887175;
        public static int vibration_plus_notification_str = 2131887176;
        public static int viewAnswerStr = 2131887177;
        public static int viewAnswersStr = 2131887178;
        public static int volume_converter = 2131887179;
        public static int what_is_bmi = 2131887181;
        public static int whenTheta0 = 2131887182;
        public static int whenTheta30 = 2131887183;
        public static int whenTheta45 = 2131887184;
        public static int whenTheta60 = 2131887185;
        public static int whenTheta90 = 2131887186;
        public static int with4OptionsStr = 2131887187;
        public static int writeYourFeedbackHintStr = 2131887188;
        public static int writeYourFeedbackStr = 2131887189;
        public static int wrongQStr = 2131887190;
        public static int yard = 2131887191;
        public static int yard_yd = 2131887192;
        public static int yearString = 2131887193;
        public static int yesDelete = 2131887194;
        public static int yesStr = 2131887195;
        public static int youAreAProUserStr = 2131887196;
        public static int youGained5PointsStr = 2131887197;
        public static int youHaveAlreadyAnsweredThisQuestionStr = 2131887198;
        public static int youHaveAlreadyPurchasedTheProStr = 2131887199;
        public static int youHaveAlreadyStr = 2131887200;
        public static int you_can_try_our_others_useful_appsStr = 2131887201;
        public static int yourAnswerStr = 2131887202;
        public static int zeroString = 2131887203;
        public static int zero_hint = 2131887204;

        private string() {}
    }

    /**
     * Holds 16 style identifiers, including six names that begin with Theme_. These are integer
     * keys like the rest.
     */
    public static final class style {
        public static int CenterScreenDialog = 2131951906;
        public static int CustomAlertDialogTheme = 2131951907;
        public static int CustomMenuStyle = 2131951908;
        public static int FullScreenDialog = 2131951910;
        public static int MyCustomTextAppearance = 2131951932;
        public static int MyCustomTextAppearance2 = 2131951933;
        public static int MySeekBar = 2131951934;
        public static int Theme_CoolTheme = 2131952176;
        public static int Theme_DefaultThem = 2131952177;
        public static int Theme_MutedCoralTheme = 2131952262;
        public static int Theme_NightModeTheme = 2131952263;
        public static int Theme_PastelMintTheme = 2131952264;
        public static int Theme_PastelPeachTheme = 2131952265;
        public static int proAppActivityTheme = 2131952791;
        public static int splashTheme = 2131952792;
        public static int subscriptionActivityTheme = 2131952793;

        private style() {}
    }

    /**
     * Groups the attribute set named ds. The array holds the attribute identifiers, and each
     * ds_<attr> field holds the position of that attribute within the array.
     */
    public static final class styleable {
        /**
         * The 35 literals equal the 35 attr values, in the order attr declares them, and they rise
         * strictly from 2130968624 to 2130969880. Keep that ascending order when inserting a new
         * attribute, and shift every later ds_* index up by one, or each index will point one slot
         * too far back.
         */
        public static int[] ds = {2130968624, 2130968706, 2130968736, 2130968762, 2130968763, 2130968797, 2130968798,
                2130968932, 2130968963, 2130968964, 2130969004, 2130969148, 2130969325, 2130969326, 2130969331,
                2130969461, 2130969464, 2130969473, 2130969474, 2130969516, 2130969556, 2130969603, 2130969608,
                2130969609, 2130969639, 2130969690, 2130969695, 2130969757, 2130969758, 2130969759, 2130969760,
                2130969761, 2130969815, 2130969816, 2130969880};
        /**
         * Each ds_ index selects its attribute from ds. For example, ds[ds_alert_dialog_bg_color]
         * is ds[0], 2130968624, which equals attr.alert_dialog_bg_color. Likewise
         * ds[ds_text_color] is ds[28], 2130969758, which equals attr.text_color.
         */
        public static int ds_alert_dialog_bg_color = 0;
        public static int ds_bottom_button_color = 1;
        public static int ds_button_color = 2;
        public static int ds_checkbox_bg_tint = 3;
        public static int ds_checkbox_tint_color = 4;
        public static int ds_circle_bg_color = 5;
        public static int ds_circle_bg_red_color = 6;
        public static int ds_correct_option_bg_color = 7;
        public static int ds_del_btn_color = 8;
        public static int ds_del_button_color = 9;
        public static int ds_edittext_bg_color = 10;
        public static int ds_history_item_bg = 11;
        public static int ds_main_background_color = 12;
        public static int ds_main_screen_button_color = 13;
        public static int ds_marks_background_color = 14;
        public static int ds_next_button_color = 15;
        public static int ds_numeric_button_color = 16;
        public static int ds_others_background_color = 17;
        public static int ds_others_text_color = 18;
        public static int ds_pro_text_color = 19;
        public static int ds_select_test_type_bg_color = 20;
        public static int ds_solution_view_text_color = 21;
        public static int ds_splash_bg_color = 22;
        public static int ds_splash_text_color = 23;
        /**
         * ds_status_bar_color is 24, and ds[24] is 2130969639, which is attr.status_bar_color and
         * not color.status_bar_color. The index ties to the attribute group only.
         */
        public static int ds_status_bar_color = 24;
        public static int ds_table_item_bg_color = 25;
        public static int ds_test_operators_item_bg_color = 26;
        public static int ds_text_bg_color = 27;
        public static int ds_text_color = 28;
        public static int ds_text_desc_color = 29;
        public static int ds_text_hint_color = 30;
        public static int ds_text_title_color = 31;
        public static int ds_toolbar_bg_color = 32;
        public static int ds_toolbar_text_color = 33;
        /**
         * The last index, 34, equals ds.length minus 1 for the 35-entry array. An index field past
         * that value would make any lookup through ds throw ArrayIndexOutOfBoundsException.
         */
        public static int ds_wrong_option_bg_color = 34;

        private styleable() {}
    }

    /**
     * Holds three XML-resource identifiers: backup_rules, data_extraction_rules and
     * provider_paths.
     */
    public static final class xml {
        public static int backup_rules = 2132082688;
        public static int data_extraction_rules = 2132082689;
        public static int provider_paths = 2132082692;

        private xml() {}
    }
}
