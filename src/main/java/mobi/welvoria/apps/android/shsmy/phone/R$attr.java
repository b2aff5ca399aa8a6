/*
 * Holds int identifiers for attribute entries. Each is assigned inline as a compile-time constant,
 * so any class that reads one carries its own copy of the number and must be recompiled if it
 * changes. All values share the high half 0x7f01 and fill the low half from 0x0000 to 0x0093, with
 * no two fields sharing a value. Declaration order does not follow numeric order, so the lowest
 * value sits well down the class. There is no static block, so loading the class assigns nothing
 * at run time.
 */
package mobi.welvoria.apps.android.shsmy.phone;

public final class R$attr {
    /**
     * These eighteen fields take scattered values. titleTextStyle 0x13 and subtitleTextStyle 0x14
     * lead the run of background, backgroundSplit, height and divider at 0x15 to 0x18. The other
     * twelve lie between 0x5c and 0x68.
     */
    public static final int background = 0x7f010015;
    public static final int backgroundSplit = 0x7f010016;
    public static final int customNavigationLayout = 0x7f010063;
    public static final int displayOptions = 0x7f01005d;
    public static final int divider = 0x7f010018;
    public static final int height = 0x7f010017;
    public static final int homeLayout = 0x7f010064;
    public static final int icon = 0x7f010060;
    public static final int indeterminateProgressStyle = 0x7f010066;
    public static final int itemPadding = 0x7f010068;
    public static final int logo = 0x7f010061;
    public static final int navigationMode = 0x7f01005c;
    public static final int progressBarPadding = 0x7f010067;
    public static final int progressBarStyle = 0x7f010065;
    public static final int subtitle = 0x7f01005f;
    public static final int subtitleTextStyle = 0x7f010014;
    public static final int title = 0x7f01005e;
    public static final int titleTextStyle = 0x7f010013;

    /**
     * Sits at 0x2d, between buttonStyleSmall at 0x2c and windowContentOverlay at 0x2e, both of
     * which are declared much further down.
     */
    public static final int selectableItemBackground = 0x7f01002d;

    /**
     * *
     * Rotation style for the refresh indicator
     */
    public static final int ptrAnimationStyle = 0x7f01000c;
    /**
     * At 0x7f010000 this is the lowest value in the class. The nineteen ptr-prefixed fields take
     * exactly 0x00 through 0x12, though they are declared in three separate places.
     */
    public static final int ptrRefreshableViewBackground = 0x7f010000;
    public static final int ptrAdapterViewBackground = 0x7f010010;
    public static final int ptrDrawable = 0x7f010006;

    /**
     * ptrDrawableStart and ptrDrawableEnd take 0x07 and 0x08, right after ptrDrawable at 0x06.
     * ptrDrawableTop and ptrDrawableBottom are separate entries at 0x11 and 0x12, so each name
     * resolves to its own entry.
     */
    public static final int ptrDrawableStart = 0x7f010007;

    public static final int ptrDrawableEnd = 0x7f010008;

    public static final int ptrHeaderTextAppearance = 0x7f01000a;
    /**
     * *
     * Sub Header Text Color for the State
     */
    public static final int ptrHeaderSubTextColor = 0x7f010003;
    /**
     * ptrHeaderBackground 0x01 and ptrHeaderTextColor 0x02, the latter declared further down, come
     * before ptrHeaderSubTextColor 0x03 in number.
     */
    public static final int ptrHeaderBackground = 0x7f010001;

    /**
     * From here to the end of the class, fields are declared in alphabetical order of name, so
     * value order has to be read from the numbers. These actionBar fields span 0x19 to 0x22.
     * Together with actionOverflowButtonStyle, the actionMenu pair and the actionMode fields, the
     * action-prefixed names fill one unbroken run from 0x19 to 0x2b. The exceptions are
     * actionDropDownStyle 0x4c, actionButtonStyle 0x4d and actionSpinnerItemStyle 0x52.
     */
    public static final int actionBarDivider = 0x7f010021;
    public static final int actionBarItemBackground = 0x7f010022;
    public static final int actionBarSize = 0x7f010020;
    public static final int actionBarSplitStyle = 0x7f01001e;
    public static final int actionBarStyle = 0x7f01001d;
    public static final int actionBarTabBarStyle = 0x7f01001a;
    public static final int actionBarTabStyle = 0x7f010019;
    public static final int actionBarTabTextStyle = 0x7f01001b;
    public static final int actionBarWidgetTheme = 0x7f01001f;
    public static final int actionButtonStyle = 0x7f01004d;
    public static final int actionDropDownStyle = 0x7f01004c;
    public static final int actionMenuTextAppearance = 0x7f010023;
    public static final int actionMenuTextColor = 0x7f010024;
    public static final int actionModeBackground = 0x7f010027;
    public static final int actionModeCloseButtonStyle = 0x7f010026;
    public static final int actionModeCloseDrawable = 0x7f010029;
    public static final int actionModePopupWindowStyle = 0x7f01002b;
    public static final int actionModeShareDrawable = 0x7f01002a;
    public static final int actionModeSplitBackground = 0x7f010028;
    public static final int actionModeStyle = 0x7f010025;
    public static final int actionOverflowButtonStyle = 0x7f01001c;
    public static final int actionSpinnerItemStyle = 0x7f010052;
    public static final int activatedBackgroundIndicator = 0x7f01005a;
    /**
     * From 0x75 to 0x85 the values go to names spread through this list: activeColor 0x75,
     * inactiveColor 0x76, radius 0x77, centered 0x78, fadeOut 0x79, inactiveType 0x7a and
     * activeType 0x7b. After them come titlePadding, clipPadding, the selected, textColor and
     * textSize fields, and the footer fields up to footerTriangleHeight at 0x85.
     */
    public static final int activeColor = 0x7f010075;
    public static final int activeType = 0x7f01007b;
    public static final int activityChooserViewStyle = 0x7f010059;
    public static final int backgroundStacked = 0x7f010062;
    public static final int buttonStyleSmall = 0x7f01002c;
    public static final int centered = 0x7f010078;
    public static final int clipPadding = 0x7f01007d;
    /**
     * collapsedHeight 0x8f, shadowHeight 0x90, fadeColor 0x91, flingVelocity 0x92 and dragView
     * 0x93 form the last run. dragView holds the highest value in the class.
     */
    public static final int collapsedHeight = 0x7f01008f;
    public static final int customTypeface = 0x7f010086;
    public static final int demoListRowViewStyle = 0x7f010087;
    public static final int disableMusicIcon = 0x7f010088;
    public static final int dividerVertical = 0x7f01004b;
    public static final int dragView = 0x7f010093;
    public static final int dropDownHintAppearance = 0x7f01005b;
    public static final int dropDownListViewStyle = 0x7f01004f;
    public static final int dropdownListPreferredItemHeight = 0x7f010051;
    public static final int expandActivityOverflowButtonDrawable = 0x7f010072;
    public static final int fadeColor = 0x7f010091;
    public static final int fadeOut = 0x7f010079;
    public static final int flingVelocity = 0x7f010092;
    public static final int footerColor = 0x7f010084;
    public static final int footerLineHeight = 0x7f010083;
    public static final int footerTriangleHeight = 0x7f010085;
    public static final int headerBackground = 0x7f01006c;
    public static final int homeAsUpIndicator = 0x7f01004e;
    public static final int horizontalDivider = 0x7f01006a;
    public static final int iconifiedByDefault = 0x7f010073;
    public static final int inactiveColor = 0x7f010076;
    public static final int inactiveType = 0x7f01007a;
    public static final int initialActivityCount = 0x7f010071;
    public static final int itemBackground = 0x7f01006d;
    public static final int itemIconDisabledAlpha = 0x7f01006f;
    public static final int itemTextAppearance = 0x7f010069;
    public static final int listPopupWindowStyle = 0x7f010058;
    public static final int listPreferredItemHeightSmall = 0x7f010045;
    public static final int listPreferredItemPaddingLeft = 0x7f010046;
    public static final int listPreferredItemPaddingRight = 0x7f010047;
    public static final int menuBackground = 0x7f010089;
    public static final int popupMenuStyle = 0x7f010050;
    public static final int preserveIconSpacing = 0x7f010070;
    public static final int ptrDrawableBottom = 0x7f010012;
    public static final int ptrDrawableTop = 0x7f010011;
    public static final int ptrHeaderTextColor = 0x7f010002;
    public static final int ptrListViewExtrasEnabled = 0x7f01000e;
    public static final int ptrMode = 0x7f010004;
    public static final int ptrOverScroll = 0x7f010009;
    public static final int ptrRotateDrawableWhilePulling = 0x7f01000f;
    public static final int ptrScrollingWhileRefreshingEnabled = 0x7f01000d;
    public static final int ptrShowIndicator = 0x7f010005;
    public static final int ptrSubHeaderTextAppearance = 0x7f01000b;
    public static final int queryHint = 0x7f010074;
    public static final int radius = 0x7f010077;
    /**
     * The search-prefixed fields occupy 0x37 to 0x42 except 0x41, which belongs to
     * textColorSearchUrl. searchViewTextField 0x3f and searchViewTextFieldRight 0x40 sit next to
     * each other.
     */
    public static final int searchAutoCompleteTextView = 0x7f010037;
    public static final int searchDropdownBackground = 0x7f010038;
    public static final int searchResultListItemHeight = 0x7f010042;
    public static final int searchViewCloseIcon = 0x7f010039;
    public static final int searchViewEditQuery = 0x7f01003d;
    public static final int searchViewEditQueryBackground = 0x7f01003e;
    public static final int searchViewGoIcon = 0x7f01003a;
    public static final int searchViewSearchIcon = 0x7f01003b;
    public static final int searchViewTextField = 0x7f01003f;
    public static final int searchViewTextFieldRight = 0x7f010040;
    public static final int searchViewVoiceIcon = 0x7f01003c;
    /**
     * Numerically the order is selectedColor 0x7e, selectedBold 0x7f, selectedSize 0x80, which
     * differs from their declaration order.
     */
    public static final int selectedBold = 0x7f01007f;
    public static final int selectedColor = 0x7f01007e;
    public static final int selectedSize = 0x7f010080;
    public static final int selectionHandler = 0x7f01008a;
    public static final int selectionHandlerVisiblity = 0x7f01008b;
    public static final int shadowHeight = 0x7f010090;
    public static final int spinnerDropDownItemStyle = 0x7f010036;
    public static final int spinnerItemStyle = 0x7f010035;
    /**
     * The textAppearance and textColor fields are split up. 0x2f to 0x34 hold the popup-menu,
     * small and primary ones, while textAppearanceListItem 0x8d and textColorAlertDialogListItem
     * 0x8e sit near the top of the range.
     */
    public static final int textAppearanceLargePopupMenu = 0x7f01002f;
    public static final int textAppearanceListItem = 0x7f01008d;
    public static final int textAppearanceListItemSmall = 0x7f010048;
    public static final int textAppearanceSearchResultSubtitle = 0x7f010044;
    public static final int textAppearanceSearchResultTitle = 0x7f010043;
    public static final int textAppearanceSmall = 0x7f010031;
    public static final int textAppearanceSmallPopupMenu = 0x7f010030;
    public static final int textColor = 0x7f010081;
    public static final int textColorAlertDialogListItem = 0x7f01008e;
    public static final int textColorPrimary = 0x7f010032;
    public static final int textColorPrimaryDisableOnly = 0x7f010033;
    public static final int textColorPrimaryInverse = 0x7f010034;
    public static final int textColorSearchUrl = 0x7f010041;
    public static final int textSize = 0x7f010082;
    public static final int titleLayout = 0x7f01008c;
    public static final int titlePadding = 0x7f01007c;
    public static final int verticalDivider = 0x7f01006b;
    /**
     * windowNoTitle 0x53 starts a run through windowSplitActionBar 0x57. windowMinWidthMajor and
     * windowMinWidthMinor take 0x49 and 0x4a, windowContentOverlay 0x2e and windowAnimationStyle
     * 0x6e.
     */
    public static final int windowActionBar = 0x7f010054;
    public static final int windowActionBarOverlay = 0x7f010055;
    public static final int windowActionModeOverlay = 0x7f010056;
    public static final int windowAnimationStyle = 0x7f01006e;
    public static final int windowContentOverlay = 0x7f01002e;
    public static final int windowMinWidthMajor = 0x7f010049;
    public static final int windowMinWidthMinor = 0x7f01004a;
    public static final int windowNoTitle = 0x7f010053;
    public static final int windowSplitActionBar = 0x7f010057;
}
