/*
 * Holds six int identifiers for boolean entries, 0x7f0c0000 through 0x7f0c0005, none repeated. All
 * are compile-time constants, so each reader gets the value copied in when it is compiled.
 */
package mobi.welvoria.apps.android.shsmy.phone;

/**
 * 布尔值的定义
 * 
 */
public final class R$bool {
    public static final int abs__split_action_bar_is_narrow = 0x7f0c0001;
    public static final int abs__action_bar_embed_tabs = 0x7f0c0000;
    public static final int abs__action_bar_expanded_action_views_exclusive = 0x7f0c0002;
    public static final int abs__config_actionMenuItemAllCaps = 0x7f0c0004;
    public static final int abs__config_allowActionMenuItemTextWithIcon = 0x7f0c0005;
    public static final int abs__config_showMenuShortcutsWhenKeyboardPresent = 0x7f0c0003;
}
