/*
 * Holds 846 int constants, one per name, and nothing else. There are no methods and no instance
 * state, so nothing here runs or changes at run time. Names appear in character-code order: digits
 * first, then uppercase letters, then the underscore, then lowercase letters. Values rise by
 * exactly one along that order, from 2131361792 to 2131362637, so a value minus 2131361792 gives
 * the constant's zero-based place in the list, and the reverse also holds. Each field is a
 * compile-time constant, so other classes get the number copied into their own compiled code
 * rather than reading it from here.
 */
package app.ui.ids;

/**
 * View resource ids used by the layouts.
 */
public final class ViewIds {

  /**
   * First constant and base of the sequence: 2131361792 plus zero. Every later value is this
   * number plus the constant's zero-based place. For example, home is 2131362002, so exactly 210
   * constants come before it.
   */
  public static final int ALT = 2131361792;

  /**
   * Sorts after ALT although both start with A, because the second characters compare as L (76)
   * before p (112). Case counts, so the list does not follow case-insensitive alphabetical order.
   */
  public static final int AppButton_Dialog_Primary = 2131361793;

  public static final int AppTextView_Dialog_Message = 2131361794;

  public static final int AppTextView_Dialog_Title = 2131361795;

  /**
   * Place 4 gives 2131361792 + 4 = 2131361796. As compile-time constants these can serve directly
   * as switch case labels, and since no two constants share a value, any mix of them can sit in
   * one switch without a duplicate-label error.
   */
  public static final int CTRL = 2131361796;

  public static final int FUNCTION = 2131361797;

  public static final int META = 2131361798;

  public static final int SHIFT = 2131361799;

  /**
   * Last of the nine names that start with an uppercase letter (place 8, value 2131361800). All
   * lowercase-led names that follow get larger values because lowercase letters have higher
   * character codes.
   */
  public static final int SYM = 2131361800;

  /**
   * First lowercase-led name, at place 9. It precedes the accessibility_custom names because a
   * sorts before c, so it takes 2131361801, just ahead of that run of 32.
   */
  public static final int accessibility_action_clickable_span = 2131361801;

  /**
   * Starts a run of 32 constants with suffixes 0 to 31, valued 2131361802 to 2131361833. The
   * suffix is compared as text, not as a number, so the run goes 0, 1, 10 to 19, 2, 20 to 29, 3,
   * 30, 31, 4 to 9. The suffix therefore cannot be added to a base to get the value.
   */
  public static final int accessibility_custom_action_0 = 2131361802;

  public static final int accessibility_custom_action_1 = 2131361803;

  /**
   * Place 12, value 2131361804. It sits two above suffix 0 because "10" sorts directly after "1".
   */
  public static final int accessibility_custom_action_10 = 2131361804;

  public static final int accessibility_custom_action_11 = 2131361805;

  public static final int accessibility_custom_action_12 = 2131361806;

  public static final int accessibility_custom_action_13 = 2131361807;

  public static final int accessibility_custom_action_14 = 2131361808;

  public static final int accessibility_custom_action_15 = 2131361809;

  public static final int accessibility_custom_action_16 = 2131361810;

  public static final int accessibility_custom_action_17 = 2131361811;

  public static final int accessibility_custom_action_18 = 2131361812;

  public static final int accessibility_custom_action_19 = 2131361813;

  /**
   * Suffix 2 gets 2131361814, twelve above suffix 0 (2131361802), since suffix 1 and suffixes 10
   * through 19, eleven names in all, sort between them.
   */
  public static final int accessibility_custom_action_2 = 2131361814;

  public static final int accessibility_custom_action_20 = 2131361815;

  public static final int accessibility_custom_action_21 = 2131361816;

  public static final int accessibility_custom_action_22 = 2131361817;

  public static final int accessibility_custom_action_23 = 2131361818;

  public static final int accessibility_custom_action_24 = 2131361819;

  public static final int accessibility_custom_action_25 = 2131361820;

  public static final int accessibility_custom_action_26 = 2131361821;

  public static final int accessibility_custom_action_27 = 2131361822;

  public static final int accessibility_custom_action_28 = 2131361823;

  public static final int accessibility_custom_action_29 = 2131361824;

  /**
   * Suffix 3 is at place 33 with value 2131361825, eleven above suffix 2, because suffixes 20 to
   * 29 sort between the two.
   */
  public static final int accessibility_custom_action_3 = 2131361825;

  public static final int accessibility_custom_action_30 = 2131361826;

  public static final int accessibility_custom_action_31 = 2131361827;

  public static final int accessibility_custom_action_4 = 2131361828;

  public static final int accessibility_custom_action_5 = 2131361829;

  public static final int accessibility_custom_action_6 = 2131361830;

  public static final int accessibility_custom_action_7 = 2131361831;

  public static final int accessibility_custom_action_8 = 2131361832;

  /**
   * Suffix 9 closes the run at 2131361833, the highest custom-action value, even though 31 is the
   * largest suffix; suffix 31 is only 2131361827.
   */
  public static final int accessibility_custom_action_9 = 2131361833;

  /**
   * Precedes action_bar because the digit 0 (code 48) sorts before the underscore (95); its value
   * is 2131361834, place 42.
   */
  public static final int action0 = 2131361834;

  public static final int action_bar = 2131361835;

  public static final int action_bar_activity_content = 2131361836;

  public static final int action_bar_container = 2131361837;

  public static final int action_bar_root = 2131361838;

  public static final int action_bar_spinner = 2131361839;

  public static final int action_bar_subtitle = 2131361840;

  public static final int action_bar_title = 2131361841;

  public static final int action_container = 2131361842;

  public static final int action_context_bar = 2131361843;

  public static final int action_divider = 2131361844;

  public static final int action_image = 2131361845;

  public static final int action_menu_divider = 2131361846;

  public static final int action_menu_presenter = 2131361847;

  public static final int action_mode_bar = 2131361848;

  public static final int action_mode_bar_stub = 2131361849;

  public static final int action_mode_close_button = 2131361850;

  public static final int action_text = 2131361851;

  /**
   * Follows every action_ name since the underscore (95) sorts before s (115); value 2131361852,
   * place 60.
   */
  public static final int actions = 2131361852;

  public static final int activity_chooser_view_content = 2131361853;

  /**
   * Place 62, value 2131361854. Short single-word names share the same flat numbering as the long
   * suffixed names, so nothing in a value marks which kind of name it belongs to.
   */
  public static final int add = 2131361854;

  public static final int adjust_height = 2131361855;

  public static final int adjust_width = 2131361856;

  public static final int alertTitle = 2131361857;

  public static final int all = 2131361858;

  public static final int always = 2131361859;

  public static final int async = 2131361860;

  public static final int auto = 2131361861;

  public static final int barrier = 2131361862;

  public static final int beginning = 2131361863;

  public static final int blocking = 2131361864;

  public static final int bottom = 2131361865;

  /**
   * Begins 26 consecutive btn names, 2131361866 through 2131361891. The btn9650 and btnLBMA names
   * come before btnSetAlert and btnSpot because a digit and the capital L both sort ahead of S.
   */
  public static final int btn9650SetAlertBuy_PriceAlertItem = 2131361866;

  public static final int btn9650SetAlertSell_PriceAlertItem = 2131361867;

  public static final int btnAccept = 2131361868;

  public static final int btnAcceptAnnounceAct = 2131361869;

  public static final int btnCal_BuySellAllAct = 2131361870;

  public static final int btnCancel = 2131361871;

  /**
   * The _BuySellConfirmAct and _PlaceOrderConfirmAct forms of one name sort next to each other, so
   * they differ by exactly one: 2131361872 here and 2131361873 for the next constant.
   */
  public static final int btnCancel_BuySellConfirmAct = 2131361872;

  public static final int btnCancel_PlaceOrderConfirmAct = 2131361873;

  public static final int btnCancel_SetProfitNotiDialog = 2131361874;

  public static final int btnClose_CalculateProfitDialog = 2131361875;

  /**
   * Same pairing as the cancel names: 2131361876 here and 2131361877 next. Comparing against the
   * exact constant is the only way to tell the two apart, since their values are adjacent.
   */
  public static final int btnConfirm_BuySellConfirmAct = 2131361876;

  public static final int btnConfirm_PlaceOrderConfirmAct = 2131361877;

  public static final int btnConfirm_SetProfitNotiDialog = 2131361878;

  /**
   * The SetAlertBuy variants are scattered: btn9650 at 2131361866, this one at 2131361879,
   * btnSetAlertBuy at 2131361888 and btnSpot at 2131361890. No fixed offset leads from one to
   * another.
   */
  public static final int btnLBMASetAlertBuy_PriceAlertItem = 2131361879;

  public static final int btnLBMASetAlertSell_PriceAlertItem = 2131361880;

  /**
   * Place 89, value 2131361881. It sorts after btnLBMASetAlertSell because B (66) is below o
   * (111), and before btnNegative because L precedes N.
   */
  public static final int btnLogin = 2131361881;

  public static final int btnNegative_TwoChoiceDialog = 2131361882;

  public static final int btnOK_ChangePasswordAct = 2131361883;

  public static final int btnOK_ForgotPasswordAct = 2131361884;

  public static final int btnOpenAccount = 2131361885;

  public static final int btnPositive_TwoChoiceDialog = 2131361886;

  public static final int btnSearch_ClearBuySellAct = 2131361887;

  public static final int btnSetAlertBuy_PriceAlertItem = 2131361888;

  public static final int btnSetAlertSell_PriceAlertItem = 2131361889;

  public static final int btnSpotSetAlertBuy_PriceAlertItem = 2131361890;

  public static final int btnSpotSetAlertSell_PriceAlertItem = 2131361891;

  /**
   * Follows all 26 btn names because the third characters compare t before u; value 2131361892.
   */
  public static final int buttonPanel = 2131361892;

  public static final int calendar_CalendarAct = 2131361893;

  public static final int cancel_action = 2131361894;

  /**
   * Twelve card names run from 2131361895 to 2131361906, ending with cardView.
   */
  public static final int card9650_BuySellFrag = 2131361895;

  public static final int card9650_HomeFrag = 2131361896;

  public static final int card9650_PlaceOrderFrag = 2131361897;

  public static final int card9650_PriceAlertFrag = 2131361898;

  public static final int cardGTA_HomeFrag = 2131361899;

  public static final int cardGoldSpot_HomeFrag = 2131361900;

  public static final int cardLBMA_BuySellFrag = 2131361901;

  public static final int cardLBMA_PlaceOrderFrag = 2131361902;

  public static final int cardLBMA_PriceAlertFrag = 2131361903;

  /**
   * Sorts after all three cardLBMA names because the sixth character compares B before M. Its
   * value, 2131361904, is one above cardLBMA_PriceAlertFrag.
   */
  public static final int cardLMBA_HomeFrag = 2131361904;

  public static final int cardSpot_PriceAlertFrag = 2131361905;

  public static final int cardView = 2131361906;

  /**
   * center, center_horizontal and center_vertical are consecutive, 2131361907 to 2131361909. A
   * name that is a prefix of another always sorts first.
   */
  public static final int center = 2131361907;

  public static final int center_horizontal = 2131361908;

  public static final int center_vertical = 2131361909;

  public static final int chains = 2131361910;

  public static final int checkbox = 2131361911;

  public static final int checked = 2131361912;

  /**
   * Ten chk names fill 2131361913 through 2131361922 with no gap. The seven ending in
   * _NotiSettingAct come first only because their next letters (A, D, N, P) precede the S of
   * chkSelectAll, chkSelect and chkSettingNoti.
   */
  public static final int chkAdminNews_NotiSettingAct = 2131361913;

  public static final int chkAnalysis_NotiSettingAct = 2131361914;

  public static final int chkDueDate_NotiSettingAct = 2131361915;

  public static final int chkNews_NotiSettingAct = 2131361916;

  public static final int chkPlaceOrder_NotiSettingAct = 2131361917;

  public static final int chkPriceAlert_NotiSettingAct = 2131361918;

  public static final int chkProfit_NotiSettingAct = 2131361919;

  public static final int chkSelectAll_BuySellAllAct = 2131361920;

  public static final int chkSelect_HistoryBuySellItem = 2131361921;

  public static final int chkSettingNoti_SettingAct = 2131361922;

  /**
   * Place 131, value 2131361923. It follows the chk names because k (107) sorts before r (114).
   */
  public static final int chronometer = 2131361923;

  public static final int clip_horizontal = 2131361924;

  public static final int clip_vertical = 2131361925;

  public static final int collapseActionView = 2131361926;

  /**
   * The con names with a capital fourth letter, starting here at 2131361927, precede
   * constraintLayout because capitals sort before lowercase s.
   */
  public static final int conBg_NotificationItem = 2131361927;

  public static final int conLayout = 2131361928;

  public static final int conMainLayout = 2131361929;

  public static final int conMarketClose_BuySellFrag = 2131361930;

  public static final int conMarketClose_PlaceOrderFrag = 2131361931;

  /**
   * constraintLayout, container and content follow in that order, since s precedes t and "conta"
   * precedes "conte"; their values are 2131361932 to 2131361934.
   */
  public static final int constraintLayout = 2131361932;

  public static final int container = 2131361933;

  public static final int content = 2131361934;

  public static final int contentPanel = 2131361935;

  public static final int coordinator = 2131361936;

  public static final int custom = 2131361937;

  public static final int customPanel = 2131361938;

  public static final int dark = 2131361939;

  public static final int dataBinding = 2131361940;

  public static final int decor_content_parent = 2131361941;

  public static final int default_activity_button = 2131361942;

  public static final int design_bottom_sheet = 2131361943;

  public static final int design_menu_item_action_area = 2131361944;

  public static final int design_menu_item_action_area_stub = 2131361945;

  public static final int design_menu_item_text = 2131361946;

  public static final int design_navigation_view = 2131361947;

  public static final int dialog_button = 2131361948;

  public static final int dimensions = 2131361949;

  public static final int direct = 2131361950;

  public static final int disableHome = 2131361951;

  public static final int edit_query = 2131361952;

  /**
   * Starts 25 edt names, 2131361953 to 2131361977. The price and quality names within them group
   * first by Buy or Sell, then by the word after Set, then by the suffix.
   */
  public static final int edtLoss_SetProfitNotiDialog = 2131361953;

  public static final int edtPassword = 2131361954;

  public static final int edtPin_LoginWithPinAct = 2131361955;

  public static final int edtPin_OTPAct = 2131361956;

  public static final int edtPin_SetPin = 2131361957;

  /**
   * Seven Buy price constants run 2131361958 to 2131361964. The matching Sell constant is always
   * exactly 7 higher; for example, edtPriceSellSet9650_BuySellFrag is 2131361965. That offset
   * holds only while both lists keep the same seven suffixes.
   */
  public static final int edtPriceBuySet9650_BuySellFrag = 2131361958;

  public static final int edtPriceBuySet9650_PlaceOrderFrag = 2131361959;

  public static final int edtPriceBuySet9650_PriceAlertFrag = 2131361960;

  public static final int edtPriceBuySetLBMA_BuySellFrag = 2131361961;

  public static final int edtPriceBuySetLBMA_PlaceOrderFrag = 2131361962;

  public static final int edtPriceBuySetLBMA_PriceAlertFrag = 2131361963;

  public static final int edtPriceBuySetSpot_PriceAlertFrag = 2131361964;

  /**
   * The Sell block ends at 2131361971, so edtProfit_SetProfitNotiDialog takes 2131361972 because
   * "Pro" sorts after "Pri". It sits 19 above edtLoss_SetProfitNotiDialog (2131361953).
   */
  public static final int edtPriceSellSet9650_BuySellFrag = 2131361965;

  public static final int edtPriceSellSet9650_PlaceOrderFrag = 2131361966;

  public static final int edtPriceSellSet9650_PriceAlertFrag = 2131361967;

  public static final int edtPriceSellSetLBMA_BuySellFrag = 2131361968;

  public static final int edtPriceSellSetLBMA_PlaceOrderFrag = 2131361969;

  public static final int edtPriceSellSetLBMA_PriceAlertFrag = 2131361970;

  public static final int edtPriceSellSetSpot_PriceAlertFrag = 2131361971;

  public static final int edtProfit_SetProfitNotiDialog = 2131361972;

  /**
   * Four quality names, 2131361973 to 2131361976, in the order Buy 9650, Buy LBMA, Sell 9650, Sell
   * LBMA. Here a Sell value is 2 above its Buy match, not 7 as with the price names.
   */
  public static final int edtQualityBuySet9650_PlaceOrderFrag = 2131361973;

  public static final int edtQualityBuySetLBMA_PlaceOrderFrag = 2131361974;

  public static final int edtQualitySellSet9650_PlaceOrderFrag = 2131361975;

  public static final int edtQualitySellSetLBMA_PlaceOrderFrag = 2131361976;

  /**
   * Last edt name, 2131361977, because U sorts after L, P and Q.
   */
  public static final int edtUsername = 2131361977;

  public static final int end = 2131361978;

  public static final int end_padder = 2131361979;

  public static final int enterAlways = 2131361980;

  public static final int enterAlwaysCollapsed = 2131361981;

  public static final int exitUntilCollapsed = 2131361982;

  /**
   * The expLayout_ names precede expand_activities_button because capital L (76) sorts before a
   * (97); their values are 2131361983 and 2131361984.
   */
  public static final int expLayout_CalendarDueDateItem = 2131361983;

  public static final int expLayout_HistoryBuySellItem = 2131361984;

  public static final int expand_activities_button = 2131361985;

  public static final int expanded_menu = 2131361986;

  public static final int fill = 2131361987;

  public static final int fill_horizontal = 2131361988;

  public static final int fill_vertical = 2131361989;

  public static final int filled = 2131361990;

  /**
   * Four fingerprint_ names run 2131361991 to 2131361994, ordered by their last word.
   */
  public static final int fingerprint_description = 2131361991;

  public static final int fingerprint_error = 2131361992;

  public static final int fingerprint_icon = 2131361993;

  public static final int fingerprint_subtitle = 2131361994;

  public static final int fixed = 2131361995;

  public static final int forever = 2131361996;

  public static final int ghost_view = 2131361997;

  public static final int glide_custom_view_target_tag = 2131361998;

  public static final int gone = 2131361999;

  public static final int group_divider = 2131362000;

  public static final int groups = 2131362001;

  /**
   * Value 2131362002, place 210. The run has no gaps, so a new name added in order with the
   * pattern kept would raise each later value by one. Because readers copy these numbers in at
   * compile time, every class using a shifted constant must be rebuilt to see the change.
   */
  public static final int home = 2131362002;

  public static final int homeAsUp = 2131362003;

  public static final int icon = 2131362004;

  public static final int icon_group = 2131362005;

  public static final int icon_only = 2131362006;

  public static final int ifRoom = 2131362007;

  public static final int image = 2131362008;

  /**
   * Seven imageView names: the bare name at 2131362009, then 10, 2, 3, 4, 8 and 9. The trailing
   * digits compare as text, so imageView10 (2131362010) comes before imageView2 (2131362011).
   */
  public static final int imageView = 2131362009;

  public static final int imageView10 = 2131362010;

  public static final int imageView2 = 2131362011;

  public static final int imageView3 = 2131362012;

  public static final int imageView4 = 2131362013;

  public static final int imageView8 = 2131362014;

  public static final int imageView9 = 2131362015;

  /**
   * Starts 37 imv names, 2131362016 to 2131362052. The first 22 begin with imvBack and end at
   * 2131362037.
   */
  public static final int imvBack = 2131362016;

  public static final int imvBack_BuySellAllAct = 2131362017;

  public static final int imvBack_BuySellConfirmAct = 2131362018;

  public static final int imvBack_CalendarAct = 2131362019;

  public static final int imvBack_ChangePasswordAct = 2131362020;

  public static final int imvBack_ClearBuySellAct = 2131362021;

  public static final int imvBack_ForgotPasswordAct = 2131362022;

  public static final int imvBack_GraphAct = 2131362023;

  public static final int imvBack_LoginWithPinActAct = 2131362024;

  public static final int imvBack_NewsAct = 2131362025;

  public static final int imvBack_NotiSettingAct = 2131362026;

  public static final int imvBack_NotificationsAct = 2131362027;

  public static final int imvBack_OTPAct = 2131362028;

  /**
   * imvBack_Pin (2131362029) sorts before imvBack_PlaceOrderAllAct (2131362030) because i precedes
   * l.
   */
  public static final int imvBack_Pin = 2131362029;

  public static final int imvBack_PlaceOrderAllAct = 2131362030;

  public static final int imvBack_PlaceOrderConfirmAct = 2131362031;

  public static final int imvBack_PortAct = 2131362032;

  public static final int imvBack_PriceAlertHistoryAct = 2131362033;

  public static final int imvBack_SetPin = 2131362034;

  public static final int imvBack_SettingAct = 2131362035;

  public static final int imvBack_VersionLogAct = 2131362036;

  public static final int imvBack_WebAct = 2131362037;

  /**
   * Value 2131362038; it follows every imvBack name since a sorts before g in the fifth character.
   */
  public static final int imvBg = 2131362038;

  public static final int imvCalendar_MainPageAct = 2131362039;

  public static final int imvDelete_PlaceOrderHistoryItem = 2131362040;

  public static final int imvDelete_PriceAlertHistoryItem = 2131362041;

  public static final int imvExport_MainPageAct = 2131362042;

  public static final int imvGraph_HomeFrag = 2131362043;

  public static final int imvInbox_MainPageAct = 2131362044;

  public static final int imvNextMonth = 2131362045;

  public static final int imvNotiStatus_MainAct = 2131362046;

  public static final int imvNoti_HistoryBuySellItem = 2131362047;

  public static final int imvPhoto_NewsItem = 2131362048;

  public static final int imvPrevMonth = 2131362049;

  /**
   * imvSelectDate2_CalendarViewItem (2131362050) precedes imvSelectDate_CalendarViewItem
   * (2131362051) because the digit 2 sorts before the underscore.
   */
  public static final int imvSelectDate2_CalendarViewItem = 2131362050;

  public static final int imvSelectDate_CalendarViewItem = 2131362051;

  public static final int imvSetting_HistoryBuySellItem = 2131362052;

  public static final int info = 2131362053;

  public static final int invisible = 2131362054;

  public static final int italic = 2131362055;

  public static final int item_touch_helper_previous_elevation = 2131362056;

  public static final int labeled = 2131362057;

  public static final int largeLabel = 2131362058;

  public static final int left = 2131362059;

  public static final int light = 2131362060;

  public static final int line = 2131362061;

  public static final int line1 = 2131362062;

  public static final int line3 = 2131362063;

  /**
   * Fifteen linearLayout names fill 2131362064 to 2131362078: the bare name, then 10 to 15, then 2
   * to 9. There is no linearLayout1.
   */
  public static final int linearLayout = 2131362064;

  public static final int linearLayout10 = 2131362065;

  public static final int linearLayout11 = 2131362066;

  public static final int linearLayout12 = 2131362067;

  public static final int linearLayout13 = 2131362068;

  public static final int linearLayout14 = 2131362069;

  public static final int linearLayout15 = 2131362070;

  public static final int linearLayout2 = 2131362071;

  public static final int linearLayout3 = 2131362072;

  public static final int linearLayout4 = 2131362073;

  public static final int linearLayout5 = 2131362074;

  public static final int linearLayout6 = 2131362075;

  public static final int linearLayout7 = 2131362076;

  public static final int linearLayout8 = 2131362077;

  public static final int linearLayout9 = 2131362078;

  public static final int listMode = 2131362079;

  public static final int list_item = 2131362080;

  /**
   * Nine lly names run 2131362081 to 2131362089. lly965 precedes lly99 because the third digit
   * compares 6 before 9, even though 965 is the larger number.
   */
  public static final int lly965_CalculateProfitDialog = 2131362081;

  public static final int lly99_CalculateProfitDialog = 2131362082;

  public static final int llyBack_LoginWithPinActAct = 2131362083;

  public static final int llyFingerPrint = 2131362084;

  public static final int llyLoadmore_BuySellAllAct = 2131362085;

  public static final int llyLoadmore_ClearBuySellAct = 2131362086;

  public static final int llyLoadmore_NewsAct = 2131362087;

  public static final int llyLoadmore_NotificationAct = 2131362088;

  public static final int llyLoadmore_PriceAlertHistoryAct = 2131362089;

  /**
   * Starts 24 loading_ names, 2131362090 to 2131362113. loading_more comes last because its suffix
   * begins with a lowercase letter while every other suffix begins with a capital.
   */
  public static final int loading_BuySellAllAct = 2131362090;

  public static final int loading_BuySellConfirmAct = 2131362091;

  public static final int loading_BuySellFrag = 2131362092;

  public static final int loading_CalendarAct = 2131362093;

  public static final int loading_ChangePasswordActAct = 2131362094;

  public static final int loading_ClearBuySellAct = 2131362095;

  public static final int loading_ForgotPasswordActAct = 2131362096;

  /**
   * Value 2131362097, directly before loading_LoginWithPinActAct (2131362098), a name this one is
   * a prefix of.
   */
  public static final int loading_Login = 2131362097;

  public static final int loading_LoginWithPinActAct = 2131362098;

  public static final int loading_NewsAct = 2131362099;

  public static final int loading_NotiSettingAct = 2131362100;

  public static final int loading_NotificationAct = 2131362101;

  public static final int loading_OTPAct = 2131362102;

  public static final int loading_PlaceOrderAllAct = 2131362103;

  public static final int loading_PlaceOrderConfirmAct = 2131362104;

  public static final int loading_PlaceOrderFrag = 2131362105;

  public static final int loading_PortAct = 2131362106;

  public static final int loading_PriceAlertFrag = 2131362107;

  public static final int loading_PriceAlertHistoryAct = 2131362108;

  public static final int loading_SetPinAct = 2131362109;

  public static final int loading_SettingAct = 2131362110;

  public static final int loading_StatementAct = 2131362111;

  public static final int loading_VersionLogAct = 2131362112;

  public static final int loading_more = 2131362113;

  public static final int masked = 2131362114;

  public static final int media_actions = 2131362115;

  public static final int message = 2131362116;

  public static final int middle = 2131362117;

  public static final int mini = 2131362118;

  public static final int mobile_navigation = 2131362119;

  public static final int mtrl_child_content_container = 2131362120;

  public static final int mtrl_internal_children_alpha_tag = 2131362121;

  public static final int multiply = 2131362122;

  public static final int nav_controller_view_tag = 2131362123;

  public static final int nav_host_fragment = 2131362124;

  public static final int nav_view = 2131362125;

  /**
   * Six navigation_ names take 2131362126 to 2131362131. navigation_header_container falls between
   * navigation_buysell and navigation_home, splitting the other five.
   */
  public static final int navigation_buysell = 2131362126;

  public static final int navigation_header_container = 2131362127;

  public static final int navigation_home = 2131362128;

  public static final int navigation_more = 2131362129;

  public static final int navigation_placeorder = 2131362130;

  public static final int navigation_pricealert = 2131362131;

  /**
   * Seven nestedScrollView names, 2131362132 to 2131362138: the bare name, then nestedScrollView2,
   * then the five with an underscore suffix, since 2 precedes the underscore.
   */
  public static final int nestedScrollView = 2131362132;

  public static final int nestedScrollView2 = 2131362133;

  public static final int nestedScrollView_BuySellAllAct = 2131362134;

  public static final int nestedScrollView_ClearBuySellAct = 2131362135;

  public static final int nestedScrollView_NewsAct = 2131362136;

  public static final int nestedScrollView_NotificationAct = 2131362137;

  public static final int nestedScrollView_PriceAlertHistoryAct = 2131362138;

  public static final int never = 2131362139;

  public static final int none = 2131362140;

  public static final int normal = 2131362141;

  public static final int notification_background = 2131362142;

  public static final int notification_main_column = 2131362143;

  public static final int notification_main_column_container = 2131362144;

  public static final int off = 2131362145;

  public static final int on = 2131362146;

  public static final int onAttachStateChangeListener = 2131362147;

  public static final int onDateChanged = 2131362148;

  public static final int outline = 2131362149;

  public static final int packed = 2131362150;

  public static final int parallax = 2131362151;

  public static final int parent = 2131362152;

  public static final int parentPanel = 2131362153;

  public static final int parent_matrix = 2131362154;

  public static final int pdfView = 2131362155;

  public static final int percent = 2131362156;

  public static final int pin = 2131362157;

  public static final int progressBar = 2131362158;

  public static final int progressBar2 = 2131362159;

  public static final int progress_circular = 2131362160;

  public static final int progress_horizontal = 2131362161;

  public static final int radio = 2131362162;

  /**
   * rdgNewsType_NewsAct (2131362163) precedes the two rdo names because g sorts before o;
   * rdoWeekly precedes rdoWorld since e precedes o.
   */
  public static final int rdgNewsType_NewsAct = 2131362163;

  public static final int rdoWeekly_NewsAct = 2131362164;

  public static final int rdoWorld_NewsAct = 2131362165;

  /**
   * Seventeen rec names run 2131362166 to 2131362182. recAppVersion leads because A is the lowest
   * capital among them, and recDate7Month precedes recDateCountMonth since 7 sorts before C.
   */
  public static final int recAppVersion_VersionLogAct = 2131362166;

  public static final int recDate7Month = 2131362167;

  public static final int recDateCountMonth = 2131362168;

  public static final int recHistoryList_PriceAlertFrag = 2131362169;

  public static final int recHistory_BuySellFrag = 2131362170;

  public static final int recHistory_PlaceOrderFrag = 2131362171;

  public static final int recInbox_NotificationAct = 2131362172;

  public static final int recList_BuySellAllAct = 2131362173;

  public static final int recList_CalendarAct = 2131362174;

  public static final int recList_ClearBuySellAct = 2131362175;

  public static final int recList_NewsAct = 2131362176;

  public static final int recList_PlaceOrderAllAct = 2131362177;

  public static final int recList_PriceAlertHistoryAct = 2131362178;

  public static final int recNoti_NotificationDateItem = 2131362179;

  public static final int recPin_LoginWithPinActAct = 2131362180;

  public static final int recPin_OTPAct = 2131362181;

  public static final int recPin_SetPinAct = 2131362182;

  /**
   * Value 2131362183; it follows every rec name with a capital fourth letter, since lowercase t
   * sorts after all capitals.
   */
  public static final int rectangle = 2131362183;

  public static final int right = 2131362184;

  public static final int right_icon = 2131362185;

  public static final int right_side = 2131362186;

  public static final int same_level = 2131362187;

  public static final int save_image_matrix = 2131362188;

  public static final int save_non_transition_alpha = 2131362189;

  public static final int save_scale_type = 2131362190;

  public static final int screen = 2131362191;

  public static final int scroll = 2131362192;

  public static final int scrollIndicatorDown = 2131362193;

  public static final int scrollIndicatorUp = 2131362194;

  public static final int scrollView = 2131362195;

  public static final int scrollable = 2131362196;

  /**
   * Ten search_ names fill 2131362197 to 2131362206, ordered by the word after search_.
   */
  public static final int search_badge = 2131362197;

  public static final int search_bar = 2131362198;

  public static final int search_button = 2131362199;

  public static final int search_close_btn = 2131362200;

  public static final int search_edit_frame = 2131362201;

  public static final int search_go_btn = 2131362202;

  public static final int search_mag_icon = 2131362203;

  public static final int search_plate = 2131362204;

  public static final int search_src_text = 2131362205;

  public static final int search_voice_btn = 2131362206;

  public static final int select_dialog_listview = 2131362207;

  public static final int selected = 2131362208;

  public static final int shortcut = 2131362209;

  public static final int showCustom = 2131362210;

  public static final int showHome = 2131362211;

  public static final int showTitle = 2131362212;

  public static final int smallLabel = 2131362213;

  public static final int snackbar_action = 2131362214;

  public static final int snackbar_text = 2131362215;

  public static final int snap = 2131362216;

  public static final int snapMargins = 2131362217;

  public static final int spacer = 2131362218;

  public static final int split_action_bar = 2131362219;

  /**
   * Three spn names run 2131362220 to 2131362222. The two ending in _ClearBuySellAct are not
   * adjacent, because the word before the suffix is compared first.
   */
  public static final int spnCommand_ClearBuySellAct = 2131362220;

  public static final int spnExpDate_PlaceOrderConfirmAct = 2131362221;

  public static final int spnProduct_ClearBuySellAct = 2131362222;

  public static final int spread = 2131362223;

  public static final int spread_inside = 2131362224;

  public static final int src_atop = 2131362225;

  public static final int src_in = 2131362226;

  public static final int src_over = 2131362227;

  public static final int standard = 2131362228;

  public static final int start = 2131362229;

  public static final int status_bar_latest_event_content = 2131362230;

  public static final int stretch = 2131362231;

  public static final int submenuarrow = 2131362232;

  public static final int submit_area = 2131362233;

  /**
   * Six swipe names, 2131362234 to 2131362239: two swipeLayout, three swipeRefresh, then
   * swipe_PriceAlertHistoryItem last, because the underscore sorts after capitals.
   */
  public static final int swipeLayout_HistoryBuySellItem = 2131362234;

  public static final int swipeLayout_PlaceOrderHistoryItem = 2131362235;

  public static final int swipeRefresh_BuySellAllAct = 2131362236;

  public static final int swipeRefresh_NewsAct = 2131362237;

  public static final int swipeRefresh_PriceAlertHistoryAct = 2131362238;

  public static final int swipe_PriceAlertHistoryItem = 2131362239;

  public static final int swtFingerprint = 2131362240;

  public static final int tabMode = 2131362241;

  /**
   * Eight tag_ names take 2131362242 to 2131362249.
   */
  public static final int tag_accessibility_actions = 2131362242;

  public static final int tag_accessibility_clickable_spans = 2131362243;

  public static final int tag_accessibility_heading = 2131362244;

  public static final int tag_accessibility_pane_title = 2131362245;

  public static final int tag_screen_reader_focusable = 2131362246;

  public static final int tag_transition_group = 2131362247;

  public static final int tag_unhandled_key_event_manager = 2131362248;

  public static final int tag_unhandled_key_listeners = 2131362249;

  /**
   * Five tedt names, 2131362250 to 2131362254. Each shares its suffix with one of the five tly
   * names, in the same order, so a tly value is always its tedt value plus 109. For example, the
   * BirthDay pair is 2131362250 and 2131362359.
   */
  public static final int tedtBirthDay_ForgotPasswordAct = 2131362250;

  public static final int tedtCardNo_ForgotPasswordAct = 2131362251;

  public static final int tedtConfirmPassword_ChangePasswordAct = 2131362252;

  public static final int tedtPassword_ChangePasswordAct = 2131362253;

  public static final int tedtUsername_ForgotPasswordAct = 2131362254;

  public static final int text = 2131362255;

  public static final int text2 = 2131362256;

  public static final int textSpacerNoButtons = 2131362257;

  public static final int textSpacerNoTitle = 2131362258;

  public static final int textStart = 2131362259;

  /**
   * Starts 90 textView names, 2131362260 to 2131362349. The digits compare as text, so textView10
   * to textView19 follow the bare name and precede textView2, and a three-digit name sits right
   * after its two-digit prefix.
   */
  public static final int textView = 2131362260;

  public static final int textView10 = 2131362261;

  public static final int textView11 = 2131362262;

  public static final int textView12 = 2131362263;

  public static final int textView13 = 2131362264;

  public static final int textView14 = 2131362265;

  public static final int textView15 = 2131362266;

  public static final int textView16 = 2131362267;

  public static final int textView17 = 2131362268;

  public static final int textView18 = 2131362269;

  public static final int textView19 = 2131362270;

  public static final int textView2 = 2131362271;

  public static final int textView20 = 2131362272;

  /**
   * Value 2131362273, between textView20 (2131362272) and textView21 (2131362274).
   */
  public static final int textView201 = 2131362273;

  public static final int textView21 = 2131362274;

  public static final int textView22 = 2131362275;

  public static final int textView23 = 2131362276;

  public static final int textView24 = 2131362277;

  public static final int textView25 = 2131362278;

  public static final int textView26 = 2131362279;

  public static final int textView27 = 2131362280;

  public static final int textView28 = 2131362281;

  public static final int textView29 = 2131362282;

  public static final int textView3 = 2131362283;

  public static final int textView30 = 2131362284;

  public static final int textView31 = 2131362285;

  public static final int textView311 = 2131362286;

  public static final int textView32 = 2131362287;

  public static final int textView33 = 2131362288;

  public static final int textView34 = 2131362289;

  public static final int textView35 = 2131362290;

  public static final int textView36 = 2131362291;

  public static final int textView37 = 2131362292;

  public static final int textView38 = 2131362293;

  public static final int textView39 = 2131362294;

  public static final int textView4 = 2131362295;

  public static final int textView40 = 2131362296;

  public static final int textView41 = 2131362297;

  public static final int textView42 = 2131362298;

  public static final int textView43 = 2131362299;

  public static final int textView44 = 2131362300;

  public static final int textView45 = 2131362301;

  public static final int textView46 = 2131362302;

  /**
   * There is no textView47, so this name (2131362303) directly follows textView46 (2131362302).
   * Gaps in the name numbers leave no gaps in the values.
   */
  public static final int textView48 = 2131362303;

  public static final int textView49 = 2131362304;

  public static final int textView5 = 2131362305;

  public static final int textView50 = 2131362306;

  public static final int textView51 = 2131362307;

  public static final int textView52 = 2131362308;

  public static final int textView53 = 2131362309;

  public static final int textView54 = 2131362310;

  public static final int textView55 = 2131362311;

  public static final int textView56 = 2131362312;

  public static final int textView57 = 2131362313;

  public static final int textView58 = 2131362314;

  public static final int textView59 = 2131362315;

  public static final int textView6 = 2131362316;

  public static final int textView60 = 2131362317;

  public static final int textView61 = 2131362318;

  public static final int textView62 = 2131362319;

  public static final int textView63 = 2131362320;

  public static final int textView64 = 2131362321;

  public static final int textView65 = 2131362322;

  public static final int textView66 = 2131362323;

  public static final int textView67 = 2131362324;

  public static final int textView671 = 2131362325;

  public static final int textView672 = 2131362326;

  public static final int textView68 = 2131362327;

  public static final int textView69 = 2131362328;

  public static final int textView691 = 2131362329;

  public static final int textView692 = 2131362330;

  public static final int textView7 = 2131362331;

  public static final int textView70 = 2131362332;

  public static final int textView701 = 2131362333;

  public static final int textView702 = 2131362334;

  public static final int textView72 = 2131362335;

  public static final int textView721 = 2131362336;

  public static final int textView722 = 2131362337;

  public static final int textView73 = 2131362338;

  public static final int textView731 = 2131362339;

  public static final int textView732 = 2131362340;

  public static final int textView74 = 2131362341;

  public static final int textView741 = 2131362342;

  public static final int textView75 = 2131362343;

  public static final int textView751 = 2131362344;

  public static final int textView752 = 2131362345;

  public static final int textView8 = 2131362346;

  public static final int textView82 = 2131362347;

  public static final int textView83 = 2131362348;

  /**
   * Closes the textView run at 2131362349. textWatcher comes next because V (86) precedes W (87).
   */
  public static final int textView9 = 2131362349;

  public static final int textWatcher = 2131362350;

  /**
   * Value 2131362351. It comes after textWatcher since W sorts before the underscore, and before
   * textinput_counter since the underscore sorts before i.
   */
  public static final int text_input_password_toggle = 2131362351;

  public static final int textinput_counter = 2131362352;

  public static final int textinput_error = 2131362353;

  public static final int textinput_helper_text = 2131362354;

  public static final int time = 2131362355;

  public static final int title = 2131362356;

  public static final int titleDividerNoCustom = 2131362357;

  public static final int title_template = 2131362358;

  /**
   * The tly names run 2131362359 to 2131362363. The 104 constants between the tedt and tly runs,
   * including the textView and textinput names, are why the pair offset is 109.
   */
  public static final int tlyBirthDay_ForgotPasswordAct = 2131362359;

  public static final int tlyCardNo_ForgotPasswordAct = 2131362360;

  public static final int tlyConfirmPassword_ChangePasswordAct = 2131362361;

  public static final int tlyPassword_ChangePasswordAct = 2131362362;

  public static final int tlyUsername_ForgotPasswordAct = 2131362363;

  public static final int top = 2131362364;

  public static final int topPanel = 2131362365;

  public static final int touch_outside = 2131362366;

  /**
   * Five transition_ names, 2131362367 to 2131362371, are the last constants before the txv run.
   */
  public static final int transition_current_scene = 2131362367;

  public static final int transition_layout_save = 2131362368;

  public static final int transition_position = 2131362369;

  public static final int transition_scene_layoutid_cache = 2131362370;

  public static final int transition_transform = 2131362371;

  /**
   * Starts the largest run: 233 txv names from 2131362372 to 2131362604, more than a quarter of
   * the 846 constants. The txv9650 names lead because digits sort before every letter.
   */
  public static final int txv9650Buy_PriceAlertItem = 2131362372;

  public static final int txv9650Sell_PriceAlertItem = 2131362373;

  public static final int txv9650TitleBuy_BuySellFrag = 2131362374;

  public static final int txv9650TitleBuy_PlaceOrderFrag = 2131362375;

  public static final int txv9650TitleBuy_PriceAlertFrag = 2131362376;

  public static final int txv9650TitleSell_BuySellFrag = 2131362377;

  public static final int txv9650TitleSell_PlaceOrderFrag = 2131362378;

  public static final int txv9650TitleSell_PriceAlertFrag = 2131362379;

  public static final int txvAbout_MoreFrag = 2131362380;

  public static final int txvAction_BuySellConfirmAct = 2131362381;

  public static final int txvAction_CalendarDueDateItem = 2131362382;

  public static final int txvAction_CalendarItem = 2131362383;

  public static final int txvAction_PlaceOrderConfirmAct = 2131362384;

  public static final int txvAmount_CalendarDueDateItem = 2131362385;

  public static final int txvAmount_CalendarItem = 2131362386;

  public static final int txvAnalytics_MoreFrag = 2131362387;

  public static final int txvAsset_CalendarDueDateItem = 2131362388;

  public static final int txvBody_NotificationItem = 2131362389;

  /**
   * Value 2131362390. It precedes txvBuy965_CalculateProfitDialog because 0 sorts before the
   * underscore, and that name precedes txvBuy99 because 6 sorts before 9.
   */
  public static final int txvBuy9650_HomeFrag = 2131362390;

  public static final int txvBuy965_CalculateProfitDialog = 2131362391;

  public static final int txvBuy99_CalculateProfitDialog = 2131362392;

  public static final int txvBuyGTA_HomeFrag = 2131362393;

  public static final int txvBuyLMBA_HomeFrag = 2131362394;

  public static final int txvCalOrder_BuySellAllAct = 2131362395;

  /**
   * Four txvChangeBuy names, 2131362396 to 2131362399, are followed by four txvChangeSell names
   * with the same endings in the same order, so each Sell value is its Buy value plus 4.
   */
  public static final int txvChangeBuy9650_HomeFrag = 2131362396;

  public static final int txvChangeBuyGTA_HomeFrag = 2131362397;

  public static final int txvChangeBuyLMBA_HomeFrag = 2131362398;

  public static final int txvChangeBuy_PriceItem = 2131362399;

  public static final int txvChangeSell9650_HomeFrag = 2131362400;

  public static final int txvChangeSellGTA_HomeFrag = 2131362401;

  public static final int txvChangeSellLMBA_HomeFrag = 2131362402;

  public static final int txvChangeSell_PriceItem = 2131362403;

  public static final int txvCleared_MoreFrag = 2131362404;

  public static final int txvContactus_MoreFrag = 2131362405;

  public static final int txvCusCode_PortAct = 2131362406;

  public static final int txvCusName_PortAct = 2131362407;

  public static final int txvCustomerBuy965_PortAct = 2131362408;

  public static final int txvCustomerBuy999_PortAct = 2131362409;

  public static final int txvCustomerCode_BuySellConfirmAct = 2131362410;

  public static final int txvCustomerCode_PlaceOrderConfirmAct = 2131362411;

  public static final int txvCustomerSell965_PortAct = 2131362412;

  public static final int txvCustomerSell999_PortAct = 2131362413;

  public static final int txvDataNotFound_CalanderAct = 2131362414;

  public static final int txvDataNotFound_NotificationAct = 2131362415;

  public static final int txvDateAlert_PriceAlertHistoryItem = 2131362416;

  /**
   * Nine txvDate_ names run 2131362417 to 2131362425. The txvDueDate names follow because a sorts
   * before u.
   */
  public static final int txvDate_BuySellGroupItem = 2131362417;

  public static final int txvDate_CalendarAct = 2131362418;

  public static final int txvDate_CalendarDueDateItem = 2131362419;

  public static final int txvDate_ClearBuySellAct = 2131362420;

  public static final int txvDate_HistoryBuySellItem = 2131362421;

  public static final int txvDate_HomeFrag = 2131362422;

  public static final int txvDate_NewsItem = 2131362423;

  public static final int txvDate_NotificationDateItem = 2131362424;

  public static final int txvDate_PlaceOrderHistoryItem = 2131362425;

  public static final int txvDueDate_CalendarDueDateItem = 2131362426;

  public static final int txvDueDate_HistoryBuySellItem = 2131362427;

  public static final int txvEmail_PortAct = 2131362428;

  public static final int txvEndDate_ClearBuySellAct = 2131362429;

  public static final int txvExp_PricePlaceOrderHistoryItem = 2131362430;

  public static final int txvExpand_PlaceOrderHistoryItem = 2131362431;

  public static final int txvExpanded_CalendarDueDateItem = 2131362432;

  public static final int txvExpanded_HistoryBuySellItem = 2131362433;

  public static final int txvFooter_GraphAct = 2131362434;

  public static final int txvForgotPassword_LoginAct = 2131362435;

  public static final int txvFromPlaceOrder_HistoryBuySellItem = 2131362436;

  public static final int txvGoldType_PlaceOrderHistoryItem = 2131362437;

  public static final int txvGoldType_PriceAlertHistoryItem = 2131362438;

  public static final int txvGuarantee965_PortAct = 2131362439;

  public static final int txvGuarantee999_PortAct = 2131362440;

  public static final int txvGuaranteeDep965_PortAct = 2131362441;

  public static final int txvGuaranteeDep999_PortAct = 2131362442;

  public static final int txvGuaranteeDepMoney_PortAct = 2131362443;

  public static final int txvGuaranteeMoney_PortAct = 2131362444;

  public static final int txvInvestor_MoreFrag = 2131362445;

  /**
   * Eight txvLBMA names, 2131362446 to 2131362453: the two PriceAlertItem names first, then three
   * TitleBuy and three TitleSell, because B and S precede T.
   */
  public static final int txvLBMABuy_PriceAlertItem = 2131362446;

  public static final int txvLBMASell_PriceAlertItem = 2131362447;

  public static final int txvLBMATitleBuy_BuySellFrag = 2131362448;

  public static final int txvLBMATitleBuy_PlaceOrderFrag = 2131362449;

  public static final int txvLBMATitleBuy_PriceAlertFrag = 2131362450;

  public static final int txvLBMATitleSell_BuySellFrag = 2131362451;

  public static final int txvLBMATitleSell_PlaceOrderFrag = 2131362452;

  public static final int txvLBMATitleSell_PriceAlertFrag = 2131362453;

  public static final int txvLabelDueDate_HistoryBuySellItem = 2131362454;

  public static final int txvLabelPriceKGPerBaht_CalendarDueDateItem = 2131362455;

  public static final int txvLabelPriceKg_HistoryBuySellItem = 2131362456;

  public static final int txvLabelPriceKg_PlaceOrderHistoryItem = 2131362457;

  public static final int txvLabelPricePerKG_BuySellConfirmAct = 2131362458;

  public static final int txvLabelPricePerKG_PlaceOrderConfirmAct = 2131362459;

  public static final int txvLang_SettingAct = 2131362460;

  public static final int txvLateFee_CalendarDueDateItem = 2131362461;

  public static final int txvLateFee_HistoryBuySellItem = 2131362462;

  public static final int txvLimitBuy9650_PriceAlertItem = 2131362463;

  public static final int txvLimitBuyLBMA_PriceAlertItem = 2131362464;

  public static final int txvLimitSell9650_PriceAlertItem = 2131362465;

  public static final int txvLimitSellLBMA_PriceAlertItem = 2131362466;

  public static final int txvList_BuySellGroupItem = 2131362467;

  public static final int txvLoginWithGuest_LoginAct = 2131362468;

  public static final int txvLogin_MoreFrag = 2131362469;

  public static final int txvLogout_LoginWithPinAct = 2131362470;

  public static final int txvMarkMarket965_PortAct = 2131362471;

  public static final int txvMarkMarket999_PortAct = 2131362472;

  public static final int txvMarkMarketMoney_PortAct = 2131362473;

  public static final int txvMarketClose_BuySellFrag = 2131362474;

  public static final int txvMarketClose_PlaceOrderFrag = 2131362475;

  public static final int txvMessage_TwoChoiceDialog = 2131362476;

  public static final int txvMonthYear = 2131362477;

  public static final int txvName9650_PriceItem = 2131362478;

  public static final int txvNameGTA_PriceItem = 2131362479;

  public static final int txvNameGoldSpot_PriceItem = 2131362480;

  public static final int txvNameGoldType_PriceAlertItem = 2131362481;

  public static final int txvNameGoldType_PriceItem = 2131362482;

  public static final int txvNameLMBA_PriceItem = 2131362483;

  public static final int txvName_BuySellConfirmAct = 2131362484;

  public static final int txvName_HistoryBuySellItem = 2131362485;

  public static final int txvName_PlaceOrderConfirmAct = 2131362486;

  public static final int txvNews_MoreFrag = 2131362487;

  /**
   * Eight txvNodata names take 2131362488 to 2131362495. The PlaceOrderAllFrag and PlaceOrderFrag
   * forms are adjacent because they share "PlaceOrder" and A sorts before F.
   */
  public static final int txvNodata_BuySellAllAct = 2131362488;

  public static final int txvNodata_BuySellFrag = 2131362489;

  public static final int txvNodata_ClearBuySellAct = 2131362490;

  public static final int txvNodata_NewsAct = 2131362491;

  public static final int txvNodata_PlaceOrderAllFrag = 2131362492;

  public static final int txvNodata_PlaceOrderFrag = 2131362493;

  public static final int txvNodata_PriceAlertFrag = 2131362494;

  public static final int txvNodata_PriceAlertHistoryAct = 2131362495;

  public static final int txvNumber_CalendarViewItem = 2131362496;

  public static final int txvOpenAccount_MoreFrag = 2131362497;

  public static final int txvOpenTest_MoreFrag = 2131362498;

  public static final int txvOverDue965_PortAct = 2131362499;

  public static final int txvOverDue999_PortAct = 2131362500;

  public static final int txvOverDueMoney_PortAct = 2131362501;

  public static final int txvOverDue_MoreFrag = 2131362502;

  public static final int txvPhone_PortAct = 2131362503;

  /**
   * Value 2131362504, a bare name with no suffix. Its neighbours txvPhone_PortAct and
   * txvPortfolio_MoreFrag carry unrelated suffixes, so constants with adjacent values need not
   * share a suffix.
   */
  public static final int txvPin = 2131362504;

  public static final int txvPortfolio_MoreFrag = 2131362505;

  public static final int txvPriceCustomerBuy_PriceAlertItem = 2131362506;

  public static final int txvPriceCustomerBuy_PriceItem = 2131362507;

  public static final int txvPriceCustomerSell_PriceItem = 2131362508;

  public static final int txvPriceDetail_PlaceOrderHistoryItem = 2131362509;

  public static final int txvPriceKGPerBaht_CalendarDueDateItem = 2131362510;

  public static final int txvPriceKg_PlaceOrderHistoryItem = 2131362511;

  public static final int txvPricePerBaht_CalendarDueDateItem = 2131362512;

  public static final int txvPricePerBaht_HistoryBuySellItem = 2131362513;

  /**
   * Value 2131362514, placed after the two txvPricePerBaht names because h sorts before t in that
   * word. These are distinct names with distinct values.
   */
  public static final int txvPricePerBath_BuySellConfirmAct = 2131362514;

  public static final int txvPricePerBath_PlaceOrderConfirmAct = 2131362515;

  public static final int txvPricePerKG_BuySellConfirmAct = 2131362516;

  public static final int txvPricePerKG_PlaceOrderConfirmAct = 2131362517;

  public static final int txvPricePerKg_HistoryBuySellItem = 2131362518;

  public static final int txvPrice_CalendarDueDateItem = 2131362519;

  public static final int txvPrice_PlaceOrderHistoryItem = 2131362520;

  public static final int txvPrice_PriceAlertHistoryItem = 2131362521;

  public static final int txvProduct_BuySellConfirmAct = 2131362522;

  public static final int txvProduct_MoreFrag = 2131362523;

  public static final int txvProduct_PlaceOrderConfirmAct = 2131362524;

  public static final int txvProfitLabel_CalculateProfitDialog = 2131362525;

  public static final int txvProfitLabel_CalendarDueDateItem = 2131362526;

  public static final int txvProfitLabel_HistoryBuySellItem = 2131362527;

  public static final int txvProfit_CalculateProfitDialog = 2131362528;

  public static final int txvProfit_CalendarDueDateItem = 2131362529;

  public static final int txvProfit_HistoryBuySellItem = 2131362530;

  public static final int txvQuality965_CalculateProfitDialog = 2131362531;

  public static final int txvQuality99_CalculateProfitDialog = 2131362532;

  public static final int txvQualityTop_HistoryBuySellItem = 2131362533;

  public static final int txvQuality_BuySellConfirmAct = 2131362534;

  public static final int txvQuality_PlaceOrderConfirmAct = 2131362535;

  public static final int txvQuality_PlaceOrderHistoryItem = 2131362536;

  public static final int txvQuanlity_CalendarDueDateItem = 2131362537;

  public static final int txvQuanlity_HistoryBuySellItem = 2131362538;

  public static final int txvRateSpot_HomeFrag = 2131362539;

  public static final int txvRefcode_OTPAct = 2131362540;

  public static final int txvResend = 2131362541;

  public static final int txvSave_NotiSettingAct = 2131362542;

  public static final int txvSave_StatementAct = 2131362543;

  public static final int txvSeeAllHistory_PriceAlertFrag = 2131362544;

  public static final int txvSeeAll_BuySellFrag = 2131362545;

  public static final int txvSeeAll_PlaceOrderFrag = 2131362546;

  public static final int txvSell9650_HomeFrag = 2131362547;

  public static final int txvSell965_CalculateProfitDialog = 2131362548;

  public static final int txvSell99_CalculateProfitDialog = 2131362549;

  public static final int txvSellGTA_HomeFrag = 2131362550;

  public static final int txvSellGoldSpot_HomeFrag = 2131362551;

  public static final int txvSellLMBA_HomeFrag = 2131362552;

  public static final int txvSettingLang_SettingAct = 2131362553;

  public static final int txvSettingNoti_SettingAct = 2131362554;

  public static final int txvSettingProfit_SettingAct = 2131362555;

  public static final int txvSetting_MoreFrag = 2131362556;

  /**
   * Four txvSpot Buy and Sell names run 2131362557 to 2131362560, followed by txvSpotTitleBuy and
   * txvSpotTitleSell at 2131362561 and 2131362562.
   */
  public static final int txvSpotBuy_BuySellFrag = 2131362557;

  public static final int txvSpotBuy_PriceAlertItem = 2131362558;

  public static final int txvSpotSell_BuySellFrag = 2131362559;

  public static final int txvSpotSell_PriceAlertItem = 2131362560;

  public static final int txvSpotTitleBuy_PriceAlertFrag = 2131362561;

  public static final int txvSpotTitleSell_PriceAlertFrag = 2131362562;

  public static final int txvStatus_PlaceOrderHistoryItem = 2131362563;

  public static final int txvSumAndFee_CalendarDueDateItem = 2131362564;

  public static final int txvSumAndFee_HistoryBuySellItem = 2131362565;

  public static final int txvTelNo_SetOTP = 2131362566;

  public static final int txvTerms = 2131362567;

  public static final int txvTermsAndCondition_SettingAct = 2131362568;

  public static final int txvTextPin_ChangePasswordActAct = 2131362569;

  public static final int txvTextPin_ForgotPasswordActAct = 2131362570;

  public static final int txvTextPin_LoginWithPinActAct = 2131362571;

  public static final int txvTextPin_SetPinAct = 2131362572;

  /**
   * Three txvTicketCode names, 2131362573 to 2131362575. Each of their suffixes also appears on a
   * txvDate name.
   */
  public static final int txvTicketCode_CalendarDueDateItem = 2131362573;

  public static final int txvTicketCode_HistoryBuySellItem = 2131362574;

  public static final int txvTicketCode_PlaceOrderHistoryItem = 2131362575;

  public static final int txvTime_CalendarItem = 2131362576;

  public static final int txvTime_NotificationItem = 2131362577;

  public static final int txvTitle_GraphAct = 2131362578;

  public static final int txvTitle_LoginWithPinActAct = 2131362579;

  /**
   * Value 2131362580, one below txvTitle_NewsItem (2131362581), because A sorts before I. The two
   * are separate constants.
   */
  public static final int txvTitle_NewsAcrt = 2131362580;

  public static final int txvTitle_NewsItem = 2131362581;

  public static final int txvTitle_NotificationItem = 2131362582;

  public static final int txvTitle_NotificationsAct = 2131362583;

  public static final int txvTitle_TwoChoiceDialog = 2131362584;

  public static final int txvTitle_WebAct = 2131362585;

  public static final int txvTotalGoldPrice_CalendarDueDateItem = 2131362586;

  public static final int txvTotalGoldPrice_HistoryBuySellItem = 2131362587;

  public static final int txvTotalPrice_PlaceOrderHistoryItem = 2131362588;

  public static final int txvTotalValue_HistoryBuySellItem = 2131362589;

  /**
   * Value 2131362590. The txvTotal_ names come after the txvTotalGoldPrice, txvTotalPrice and
   * txvTotalValue names because the underscore sorts after every capital, and they run to
   * 2131362592.
   */
  public static final int txvTotal_BuySellConfirmAct = 2131362590;

  public static final int txvTotal_CalculateProfitDialog = 2131362591;

  public static final int txvTotal_PlaceOrderConfirmAct = 2131362592;

  public static final int txvTypeAlert_PlaceOrderHistoryItem = 2131362593;

  public static final int txvTypeAlert_PriceAlertHistoryItem = 2131362594;

  public static final int txvType_CalendarDueDateItem = 2131362595;

  public static final int txvType_CalendarItem = 2131362596;

  public static final int txvType_HistoryBuySellItem = 2131362597;

  public static final int txvType_NotificationItem = 2131362598;

  public static final int txvType_PortAct = 2131362599;

  public static final int txvUnitType_CalendarItem = 2131362600;

  /**
   * Four txvVersion names, 2131362601 to 2131362604. The bare name comes first, then
   * txvVersionApp_SettingAct since A precedes the underscore, then the two underscore forms.
   */
  public static final int txvVersion = 2131362601;

  public static final int txvVersionApp_SettingAct = 2131362602;

  public static final int txvVersion_LoginWithPinAct = 2131362603;

  /**
   * Highest txv value, 2131362604, at place 812.
   */
  public static final int txvVersion_SettingAct = 2131362604;

  /**
   * Value 2131362605; it follows the txv run because u sorts after t. Its counterpart checked is
   * far away at 2131361912.
   */
  public static final int unchecked = 2131362605;

  public static final int uniform = 2131362606;

  public static final int unlabeled = 2131362607;

  public static final int up = 2131362608;

  public static final int useLogo = 2131362609;

  /**
   * Sixteen view names run 2131362610 to 2131362625: the bare name, view10 to view14, view141 and
   * view142, then view2 to view9.
   */
  public static final int view = 2131362610;

  public static final int view10 = 2131362611;

  public static final int view11 = 2131362612;

  public static final int view12 = 2131362613;

  public static final int view13 = 2131362614;

  public static final int view14 = 2131362615;

  /**
   * Value 2131362616. view141 and view142 follow view14, of which they are extensions, and precede
   * view2 because 1 sorts before 2.
   */
  public static final int view141 = 2131362616;

  public static final int view142 = 2131362617;

  public static final int view2 = 2131362618;

  public static final int view3 = 2131362619;

  public static final int view4 = 2131362620;

  public static final int view5 = 2131362621;

  public static final int view6 = 2131362622;

  public static final int view7 = 2131362623;

  public static final int view8 = 2131362624;

  public static final int view9 = 2131362625;

  /**
   * The two viewDot names follow view9 because capital D sorts after the digit 9; their values are
   * 2131362626 and 2131362627.
   */
  public static final int viewDotDepositType_CalendarViewItem = 2131362626;

  public static final int viewDotTicketType_CalendarViewItem3 = 2131362627;

  public static final int view_offset_helper = 2131362628;

  /**
   * Value 2131362629; it follows view_offset_helper because the underscore (95) sorts before l
   * (108).
   */
  public static final int viewline_CalendarView = 2131362629;

  public static final int visible = 2131362630;

  /**
   * Three web names run 2131362631 to 2131362633. webAnnounceAct comes first since A precedes G.
   */
  public static final int webAnnounceAct = 2131362631;

  public static final int webGraph_GraphAct = 2131362632;

  public static final int webGraph_WebAct = 2131362633;

  public static final int wide = 2131362634;

  public static final int withText = 2131362635;

  public static final int wrap = 2131362636;

  /**
   * Last constant, at place 845, which makes 846 in all: 2131361792 + 845 = 2131362637. That is
   * 16121010 below Integer.MAX_VALUE (2147483647), so the int type leaves ample room for further
   * values without overflow.
   */
  public static final int wrap_content = 2131362637;
}
