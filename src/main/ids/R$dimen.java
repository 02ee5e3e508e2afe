/*
 * Gives int ids to 77 dimension names, all of type 0x08: 2131230720 is 0x7F080000, so a
 * dimension's entry index is its value minus 2131230720, running from 0 to 76. The first twelve
 * entries go to a scattered set of names, and the remaining 65 follow alphabetical order. File
 * position therefore predicts a value only within that later run. Every constant is compiled into
 * the classes that read it.
 */
package com.quanetor.danhbai;

public final class R$dimen {
    /**
     * Entry 11 is the last of the twelve early entries (0 to 11) that stand apart from the
     * alphabetical run; its capitalised name also makes it sort first in the file.
     */
    public static final int HorizontalPokerProgressBar_height = 2131230731;
    public static final int acc_text_size = 2131230732;
    public static final int activity_horizontal_margin = 2131230724;
    public static final int activity_vertical_margin = 2131230733;
    public static final int animation_money_text_size = 2131230734;
    public static final int animation_poker_size = 2131230735;
    public static final int app_bar_height = 2131230736;
    /**
     * Entries 0, 1 and 2 go to btn_height_lobby, btn_height_lobby_small and btn_width_lobby,
     * followed by width_height_icon_game at 3 and activity_horizontal_margin at 4.
     */
    public static final int btn_height_lobby = 2131230720;
    public static final int btn_height_lobby_small = 2131230721;
    public static final int btn_lobby_margin_top = 2131230737;
    public static final int btn_lobby_size = 2131230738;
    public static final int btn_text_size = 2131230739;
    public static final int btn_width_lobby = 2131230722;
    public static final int button_control_text_size = 2131230740;
    public static final int card_deck_height = 2131230741;
    public static final int card_deck_left = 2131230742;
    public static final int card_deck_width = 2131230743;
    public static final int cpb_default_stroke_width = 2131230744;
    public static final int fab_margin = 2131230745;
    public static final int height_btn_room = 2131230746;
    public static final int height_button_xoc_dia = 2131230747;
    public static final int height_control = 2131230748;
    public static final int height_control_bottom = 2131230749;
    public static final int height_function = 2131230750;
    public static final int height_popup = 2131230751;
    public static final int height_shop_money = 2131230752;
    public static final int image_function = 2131230753;
    public static final int item_popup_text_size = 2131230754;
    public static final int item_report_game_size = 2131230755;
    public static final int item_user_size = 2131230756;
    /**
     * Entry 5 starts a run of poker margin names up to entry 10: margin_card_poker_top_bottom 6,
     * margin_money_bet_poker 7, margin_player_left_right_poker 8, margin_player_poker 9,
     * margin_player_top_bottom_poker 10.
     */
    public static final int margin_bottom_control = 2131230725;
    public static final int margin_btn_cancel = 2131230757;
    public static final int margin_btn_sex = 2131230758;
    public static final int margin_button_function = 2131230759;
    /**
     * margin_card_poker (entry 40) and margin_card_poker_top_bottom (entry 6) are separate
     * resources despite the shared prefix, as are margin_player_poker (9) and
     * margin_player_poker_edge (52); reading the wrong one yields an unrelated size.
     */
    public static final int margin_card_poker = 2131230760;
    public static final int margin_card_poker_top_bottom = 2131230726;
    public static final int margin_control = 2131230761;
    public static final int margin_dice = 2131230762;
    public static final int margin_function_btn = 2131230763;
    public static final int margin_height_btn_room = 2131230764;
    public static final int margin_item_popup = 2131230765;
    public static final int margin_left_player = 2131230766;
    public static final int margin_left_profile = 2131230767;
    public static final int margin_left_text_player = 2131230768;
    public static final int margin_list_avatar = 2131230769;
    public static final int margin_list_table = 2131230770;
    public static final int margin_money_bet_poker = 2131230727;
    public static final int margin_player = 2131230771;
    public static final int margin_player_left_right_poker = 2131230728;
    public static final int margin_player_poker = 2131230729;
    public static final int margin_player_poker_edge = 2131230772;
    public static final int margin_player_top_bottom_poker = 2131230730;
    public static final int margin_profile = 2131230773;
    public static final int margin_top_btn_sex = 2131230774;
    public static final int margin_top_pop_up = 2131230775;
    public static final int name_player_text_size = 2131230776;
    public static final int padding_bottom = 2131230777;
    public static final int padding_control = 2131230778;
    public static final int padding_icon_game = 2131230779;
    public static final int padding_left_right = 2131230780;
    public static final int padding_lobby = 2131230781;
    public static final int text_buy_money_size = 2131230782;
    public static final int text_common_size = 2131230783;
    public static final int text_money_amount_size = 2131230784;
    /**
     * text_size_12, text_size_14 and text_size_16 are entries 65, 66 and 67; the digits belong to
     * the names only, and nothing in these constants fixes the sizes they resolve to.
     */
    public static final int text_size_12 = 2131230785;
    public static final int text_size_14 = 2131230786;
    public static final int text_size_16 = 2131230787;
    public static final int text_size_down_count = 2131230788;
    public static final int title_popup_text_size = 2131230789;
    public static final int title_profile_text_size = 2131230790;
    public static final int title_report_game_size = 2131230791;
    public static final int title_text_size = 2131230792;
    public static final int width_button_xoc_dia = 2131230793;
    public static final int width_control = 2131230794;
    public static final int width_height_icon_game = 2131230723;
    public static final int width_popup = 2131230795;
    public static final int width_shop_money = 2131230796;
}
