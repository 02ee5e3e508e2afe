/*
 * Maps 48 layout names to ids of type 0x03, from 2130903040 (0x7F030000, entry 0) to 2130903087
 * (entry 47). Values rise by one in declaration order with no gaps, so a layout's entry index is
 * its position in the list counting from zero.
 */
package com.quanetor.danhbai;

public final class R$layout {
    public static final int bottom_profile = 2130903040;
    public static final int choose_game = 2130903041;
    public static final int dialog_avatar = 2130903042;
    public static final int dialog_create_table = 2130903043;
    public static final int dialog_language = 2130903044;
    public static final int dialog_quit = 2130903045;
    public static final int dialog_raise_money = 2130903046;
    public static final int dialog_rate = 2130903047;
    public static final int dialog_register_user = 2130903048;
    public static final int dialog_result = 2130903049;
    public static final int dice = 2130903050;
    /**
     * For game_bottom, game_left and game_right, the _poker layout is the next entry (11/12,
     * 20/21, 23/24). game_control_poker (17), however, is three past game_control (14), because
     * game_control_bacay and game_control_mb sort between them.
     */
    public static final int game_bottom = 2130903051;
    public static final int game_bottom_poker = 2130903052;
    public static final int game_center = 2130903053;
    public static final int game_control = 2130903054;
    public static final int game_control_bacay = 2130903055;
    public static final int game_control_mb = 2130903056;
    public static final int game_control_poker = 2130903057;
    public static final int game_deck_poker = 2130903058;
    public static final int game_function = 2130903059;
    public static final int game_left = 2130903060;
    public static final int game_left_poker = 2130903061;
    public static final int game_main = 2130903062;
    public static final int game_right = 2130903063;
    public static final int game_right_poker = 2130903064;
    public static final int game_top_player = 2130903065;
    public static final int game_top_poker = 2130903066;
    public static final int item_report_game = 2130903067;
    public static final int loading_game = 2130903068;
    public static final int main = 2130903069;
    public static final int play_poker = 2130903070;
    public static final int player_owner = 2130903071;
    public static final int player_xoc_dia = 2130903072;
    public static final int screen_about_player = 2130903073;
    public static final int screen_history = 2130903074;
    public static final int screen_license = 2130903075;
    public static final int screen_lobby = 2130903076;
    public static final int screen_profile = 2130903077;
    public static final int screen_solitaire = 2130903078;
    public static final int screen_status = 2130903079;
    public static final int service_bottom = 2130903080;
    public static final int slot_machine = 2130903081;
    public static final int solitaire_setting = 2130903082;
    /**
     * The four unityads_* layouts take entries 43 to 46, with wheel_panel last at 47.
     */
    public static final int unityads_button_audio_toggle = 2130903083;
    public static final int unityads_button_pause = 2130903084;
    public static final int unityads_view_video_paused = 2130903085;
    public static final int unityads_view_video_play = 2130903086;
    public static final int wheel_panel = 2130903087;
}
