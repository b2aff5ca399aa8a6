/*
 * Holds the integer identifiers of the app's style and theme resources, one public static final
 * int per style, of the kind Android APIs take wherever a style resource ID is expected. The class
 * has no methods, no instances in use and no changing state. Each field is a compile-time constant
 * that works only as a key into the compiled resource table, so its number means nothing apart
 * from that table. Field names follow the resource names with dots written as underscores; for
 * example, Theme_Sherlock_Light stands for a style named Theme.Sherlock.Light.
 */
package mobi.welvoria.apps.android.shsmy.phone;

/**
 * The class is final and every member is static, so it serves only as a namespace for the
 * constants. The dollar sign belongs to its simple name, so Java source in this package refers to
 * it as R$style.
 */
public final class R$style {
    /**
     * Fields are declared mostly in name order, not value order. This one is 2131361914, while
     * ActionBar_Solid_Blue just below is 2131361910, so no field's ID can be worked out from where
     * it sits in this list.
     */
    public static final int ActionBarTabStyle_Blue = 2131361914;
    public static final int ActionBar_Solid_Blue = 2131361910;
    public static final int ActionBar_Transparent_Blue = 2131361911;
    public static final int ActionButton_CloseMode_Blue = 2131361917;
    public static final int ActivityTitleText = 2131361922;
    /**
     * AlertDialog (2131361795) is declared before AppBaseTheme (2131361792) and AppTheme
     * (2131361794) even though its number lies between theirs. The order of declarations has no
     * effect on the values or on lookups.
     */
    public static final int AlertDialog = 2131361795;
    /**
     * This is a constant expression, so any class that reads AppBaseTheme has 2131361792 compiled
     * straight into it. If the resource table is regenerated with new numbers, a class compiled
     * against the old value keeps using that old value until it is rebuilt as well.
     */
    public static final int AppBaseTheme = 2131361792;
    public static final int AppFullScreenTheme = 2131361793;
    public static final int AppIntroduceContent = 2131361946;
    public static final int AppTheme = 2131361794;
    public static final int AvatarLarge = 2131361890;
    public static final int AvatarMedium = 2131361891;
    public static final int AvatarSmall = 2131361892;
    /**
     * Each ID is valid only while the compiled resources contain an entry with exactly that
     * number. A number that no longer matches an entry leads a resource lookup to the wrong style
     * or to none at all; Java itself reports no error.
     */
    public static final int BootstrapButton = 2131361898;
    public static final int CustomAlertDialogStyle = 2131361887;
    public static final int CustomDialogTheme = 2131361903;
    public static final int DialogAnimation_Window = 2131361904;
    public static final int DropDownListView_Blue = 2131361913;
    public static final int DropDownNav_Blue = 2131361915;
    public static final int Img_More_Left_Style = 2131361931;
    public static final int ListItem = 2131361897;
    public static final int ListSpinner = 2131361896;
    public static final int ListSubtitleText = 2131361894;
    public static final int ListView = 2131361893;
    public static final int LoginFragemInputBox = 2131361952;
    public static final int LoginFrame = 2131361948;
    public static final int LoginFrameItem = 2131361949;
    public static final int LoginFrameItemLeftIcon = 2131361950;
    public static final int LoginFrameItemLeftLabel = 2131361953;
    public static final int LoginFrameItemRightIcon = 2131361951;
    public static final int LoginLargeButton = 2131361954;
    public static final int LoginTransparentButton = 2131361955;
    public static final int MediaButton = 2131361885;
    public static final int MyDialogTheme = 2131361886;
    public static final int NavMenuButton = 2131361900;
    public static final int NullBackgroundButton = 2131361927;
    public static final int PersonNormal = 2131361930;
    public static final int PersonTitle = 2131361929;
    public static final int PopupMenu_Blue = 2131361912;
    public static final int ProgressBar_Blue = 2131361916;
    public static final int QusAskSecondaryText = 2131361968;
    public static final int QusAskText = 2131361967;
    public static final int QusDetailBottomButton = 2131361964;
    public static final int QusDetailBottomText = 2131361965;
    public static final int QusDetailContentText = 2131361962;
    public static final int QusDetailSecondaryText = 2131361963;
    public static final int QusDetailTitleText = 2131361961;
    public static final int QusListItemGoodAnsText = 2131361960;
    public static final int QusListItemSecondaryText = 2131361957;
    public static final int QusListItemTitleText = 2131361958;
    public static final int QusListItemTypeText = 2131361959;
    public static final int QusMineChangeBtn = 2131361971;
    public static final int QusMineSecondaryText = 2131361970;
    public static final int QusMineText = 2131361969;
    public static final int QusSearchBar = 2131361966;
    public static final int RegisterClearButton = 2131361956;
    public static final int ReviewControlIcon = 2131361902;
    public static final int SHDynamicBigImageListSubTitle = 2131361943;
    public static final int SHDynamicBigImageListTitle = 2131361942;
    public static final int SHDynamicBigImageTitle = 2131361941;
    public static final int ShadowText = 2131361889;
    /**
     * The triple-underscore names stand as written. Their values mix with the
     * TextAppearance_Sherlock entries below: this one is 2131361866 and
     * TextAppearance_Sherlock_Small is 2131361867. So the two name groups share one numbering
     * sequence rather than holding separate ranges.
     */
    public static final int Sherlock___TextAppearance_Small = 2131361866;
    public static final int Sherlock___Theme = 2131361877;
    public static final int Sherlock___Theme_DarkActionBar = 2131361879;
    public static final int Sherlock___Theme_Light = 2131361878;
    public static final int Sherlock___Widget_ActionBar = 2131361797;
    public static final int Sherlock___Widget_ActionMode = 2131361818;
    public static final int Sherlock___Widget_ActivityChooserView = 2131361826;
    public static final int Sherlock___Widget_Holo_DropDownItem = 2131361837;
    public static final int Sherlock___Widget_Holo_ListView = 2131361834;
    public static final int Sherlock___Widget_Holo_Spinner = 2131361831;
    public static final int Sherlock___Widget_SearchAutoCompleteTextView = 2131361847;
    public static final int SignInEditText = 2131361888;
    public static final int SlideDialogAnimation_Window = 2131361906;
    public static final int SlideDialogTheme = 2131361905;
    public static final int Spinner = 2131361895;
    public static final int StarDialogStyle = 2131361945;
    /**
     * Longer names nest deeper styles, such as TextAppearance_Sherlock_Light_SearchResult_Title.
     * Each one is still a single independent int. Nothing in this class links a nested name to its
     * shorter parent, so the parent/child relation exists only in the resource definitions.
     */
    public static final int TextAppearance_Sherlock = 2131361870;
    public static final int TextAppearance_Sherlock_Light_SearchResult = 2131361874;
    public static final int TextAppearance_Sherlock_Light_SearchResult_Subtitle = 2131361876;
    public static final int TextAppearance_Sherlock_Light_SearchResult_Title = 2131361875;
    public static final int TextAppearance_Sherlock_Light_Small = 2131361868;
    public static final int TextAppearance_Sherlock_Light_Widget_PopupMenu_Large = 2131361861;
    public static final int TextAppearance_Sherlock_Light_Widget_PopupMenu_Small = 2131361863;
    public static final int TextAppearance_Sherlock_SearchResult = 2131361871;
    public static final int TextAppearance_Sherlock_SearchResult_Subtitle = 2131361873;
    public static final int TextAppearance_Sherlock_SearchResult_Title = 2131361872;
    public static final int TextAppearance_Sherlock_Small = 2131361867;
    public static final int TextAppearance_Sherlock_Widget_ActionBar_Menu = 2131361850;
    public static final int TextAppearance_Sherlock_Widget_ActionBar_Subtitle = 2131361853;
    public static final int TextAppearance_Sherlock_Widget_ActionBar_Subtitle_Inverse = 2131361854;
    public static final int TextAppearance_Sherlock_Widget_ActionBar_Title = 2131361851;
    public static final int TextAppearance_Sherlock_Widget_ActionBar_Title_Inverse = 2131361852;
    public static final int TextAppearance_Sherlock_Widget_ActionMode_Subtitle = 2131361857;
    public static final int TextAppearance_Sherlock_Widget_ActionMode_Subtitle_Inverse = 2131361858;
    public static final int TextAppearance_Sherlock_Widget_ActionMode_Title = 2131361855;
    public static final int TextAppearance_Sherlock_Widget_ActionMode_Title_Inverse = 2131361856;
    public static final int TextAppearance_Sherlock_Widget_DropDownHint = 2131361869;
    public static final int TextAppearance_Sherlock_Widget_DropDownItem = 2131361865;
    public static final int TextAppearance_Sherlock_Widget_PopupMenu = 2131361859;
    public static final int TextAppearance_Sherlock_Widget_PopupMenu_Large = 2131361860;
    public static final int TextAppearance_Sherlock_Widget_PopupMenu_Small = 2131361862;
    public static final int TextAppearance_Sherlock_Widget_TextView_SpinnerItem = 2131361864;
    /**
     * The Theme_ fields hold whole themes rather than single widget or text styles. Apart from
     * their names, their values are ordinary ints like every other field here; Theme_Blue is
     * 2131361909.
     */
    public static final int Theme_Blue = 2131361909;
    public static final int Theme_Blue_Widget = 2131361918;
    public static final int Theme_Bootstrap_Dark = 2131361919;
    /**
     * The five Theme_Sherlock fields take the values 2131361880 to 2131361884.
     * Theme_Sherlock_NoActionBar (2131361883) is declared after Theme_Sherlock_Light_NoActionBar
     * (2131361884), again because declarations follow names rather than numbers.
     */
    public static final int Theme_Sherlock = 2131361880;
    public static final int Theme_Sherlock_Light = 2131361881;
    public static final int Theme_Sherlock_Light_DarkActionBar = 2131361882;
    public static final int Theme_Sherlock_Light_NoActionBar = 2131361884;
    public static final int Theme_Sherlock_NoActionBar = 2131361883;
    public static final int Theme_Styled = 2131361920;
    public static final int TimerChronometer = 2131361899;
    public static final int TitleBar = 2131361925;
    public static final int TitleBarAction = 2131361926;
    public static final int TitleBarBlue = 2131361921;
    public static final int TitleBarReturnAction = 2131361923;
    public static final int TitleBarReturnBack = 2131361924;
    public static final int TitleBarTitle = 2131361928;
    public static final int UserNameText = 2131361974;
    /**
     * Widget is a plain int that names a style resource. It has no link to the android.widget
     * package and holds 2131361796.
     */
    public static final int Widget = 2131361796;
    public static final int WidgetImageStyle = 2131361973;
    public static final int WidgetSubTitle = 2131361933;
    public static final int WidgetSubTitle_Message = 2131361934;
    public static final int WidgetTitle = 2131361932;
    /**
     * The Widget_Sherlock fields pair dark and Light variants with nearby values.
     * Widget_Sherlock_ActionBar is 2131361798 and Widget_Sherlock_Light_ActionBar is 2131361800,
     * with Widget_Sherlock_ActionBar_Solid at 2131361799 between them. So the variant of a style
     * can't be found by adding a fixed offset.
     */
    public static final int Widget_Sherlock_ActionBar = 2131361798;
    public static final int Widget_Sherlock_ActionBar_Solid = 2131361799;
    public static final int Widget_Sherlock_ActionBar_TabBar = 2131361806;
    public static final int Widget_Sherlock_ActionBar_TabText = 2131361809;
    public static final int Widget_Sherlock_ActionBar_TabView = 2131361803;
    public static final int Widget_Sherlock_ActionButton = 2131361812;
    public static final int Widget_Sherlock_ActionButton_CloseMode = 2131361814;
    public static final int Widget_Sherlock_ActionButton_Overflow = 2131361816;
    public static final int Widget_Sherlock_ActionMode = 2131361819;
    public static final int Widget_Sherlock_ActivityChooserView = 2131361827;
    public static final int Widget_Sherlock_Button_Small = 2131361829;
    public static final int Widget_Sherlock_DropDownItem_Spinner = 2131361838;
    public static final int Widget_Sherlock_Light_ActionBar = 2131361800;
    public static final int Widget_Sherlock_Light_ActionBar_Solid = 2131361801;
    public static final int Widget_Sherlock_Light_ActionBar_Solid_Inverse = 2131361802;
    public static final int Widget_Sherlock_Light_ActionBar_TabBar = 2131361807;
    public static final int Widget_Sherlock_Light_ActionBar_TabBar_Inverse = 2131361808;
    public static final int Widget_Sherlock_Light_ActionBar_TabText = 2131361810;
    public static final int Widget_Sherlock_Light_ActionBar_TabText_Inverse = 2131361811;
    public static final int Widget_Sherlock_Light_ActionBar_TabView = 2131361804;
    public static final int Widget_Sherlock_Light_ActionBar_TabView_Inverse = 2131361805;
    public static final int Widget_Sherlock_Light_ActionButton = 2131361813;
    public static final int Widget_Sherlock_Light_ActionButton_CloseMode = 2131361815;
    public static final int Widget_Sherlock_Light_ActionButton_Overflow = 2131361817;
    public static final int Widget_Sherlock_Light_ActionMode = 2131361820;
    public static final int Widget_Sherlock_Light_ActionMode_Inverse = 2131361821;
    public static final int Widget_Sherlock_Light_ActivityChooserView = 2131361828;
    public static final int Widget_Sherlock_Light_Button_Small = 2131361830;
    public static final int Widget_Sherlock_Light_DropDownItem_Spinner = 2131361839;
    /**
     * Light variants with an _Inverse suffix, such as Widget_Sherlock_Light_ActionMode_Inverse at
     * 2131361821, are separate styles with their own IDs. Code that picks a variant has to name
     * the exact field; no flag on a base ID selects it.
     */
    public static final int Widget_Sherlock_Light_ListPopupWindow = 2131361823;
    public static final int Widget_Sherlock_Light_ListView_DropDown = 2131361836;
    public static final int Widget_Sherlock_Light_PopupMenu = 2131361825;
    public static final int Widget_Sherlock_Light_PopupWindow_ActionMode = 2131361841;
    public static final int Widget_Sherlock_Light_ProgressBar = 2131361843;
    public static final int Widget_Sherlock_Light_ProgressBar_Horizontal = 2131361845;
    public static final int Widget_Sherlock_Light_SearchAutoCompleteTextView = 2131361849;
    public static final int Widget_Sherlock_Light_Spinner_DropDown_ActionBar = 2131361833;
    public static final int Widget_Sherlock_ListPopupWindow = 2131361822;
    public static final int Widget_Sherlock_ListView_DropDown = 2131361835;
    public static final int Widget_Sherlock_PopupMenu = 2131361824;
    public static final int Widget_Sherlock_PopupWindow_ActionMode = 2131361840;
    public static final int Widget_Sherlock_ProgressBar = 2131361842;
    public static final int Widget_Sherlock_ProgressBar_Horizontal = 2131361844;
    public static final int Widget_Sherlock_SearchAutoCompleteTextView = 2131361848;
    public static final int Widget_Sherlock_Spinner_DropDown_ActionBar = 2131361832;
    public static final int Widget_Sherlock_TextView_SpinnerItem = 2131361846;
    public static final int Widget_Styled_ActionBar = 2131361901;
    /**
     * From here on the names start lowercase and are no longer in alphabetical order;
     * custom_dialog (2131361944) comes before btn (2131361907). This makes no difference to
     * callers, since every field is read by name.
     */
    public static final int billBorderStyle = 2131361937;
    public static final int billButtonStyle = 2131361939;
    public static final int billDetailItemStyle = 2131361935;
    public static final int billItemStyle = 2131361936;
    public static final int billSepStyle = 2131361938;
    public static final int custom_dialog = 2131361944;
    /**
     * btn holds 2131361907 and title_bar holds 2131361908. They are adjacent numbers declared next
     * to each other, unlike most neighbouring lines in this class.
     */
    public static final int btn = 2131361907;
    public static final int title_bar = 2131361908;
    public static final int forgetPwdSepStyle = 2131361975;
    public static final int dialogSmallTextSize = 2131361947;
    public static final int userBtnClearStyle = 2131361940;
    /**
     * The last field declared isn't the highest value: calendar_bar_text_style is 2131361972,
     * UserNameText is 2131361974 and forgetPwdSepStyle is 2131361975. Check the numbers rather
     * than the position when looking for the newest or largest ID.
     */
    public static final int calendar_bar_text_style = 2131361972;
}
