/*
 * Maps 422 view ids to ints of type 0x0E: 2131623936 is 0x7F0E0000, so an id's entry index is its
 * value minus 2131623936, running from 0 to 421. Fields appear in name order, but values cluster
 * by shared name stems. As a result, views with related names, such as one seat's name, avatar,
 * money and bet labels, usually hold neighbouring entries. Each field is a constant variable, so
 * other classes compile its number in and must be rebuilt together with this one.
 */
package com.quanetor.danhbai;

public final class R$id {
    /**
     * Entries 0 to 8 (adjust_height, adjust_width, none, icon_only, standard, wide, auto, dark,
     * light) carry plain unprefixed names; every other id is entry 9 or above.
     */
    public static final int adjust_height = 2131623936;
    public static final int adjust_width = 2131623937;
    public static final int auto = 2131623942;
    /**
     * auto_move_always, auto_move_fling_only and auto_move_never are consecutive entries 407 to
     * 409, placed right after the suits ids and before button_cancel at entry 410.
     */
    public static final int auto_move_always = 2131624343;
    public static final int auto_move_fling_only = 2131624344;
    public static final int auto_move_never = 2131624345;
    public static final int avatar = 2131624312;
    public static final int avatarPlayer = 2131624288;
    /**
     * avatar_1 to avatar_7 are consecutive entries 26 to 32, so avatar_k equals avatar_1 plus k
     * minus 1; for example avatar_5 is 2131623962 + 4 = 2131623966. The separate ids avatar
     * (2131624312) and avatarPlayer (2131624288) lie well outside this run.
     */
    public static final int avatar_1 = 2131623962;
    public static final int avatar_2 = 2131623963;
    public static final int avatar_3 = 2131623964;
    public static final int avatar_4 = 2131623965;
    public static final int avatar_5 = 2131623966;
    public static final int avatar_6 = 2131623967;
    public static final int avatar_7 = 2131623968;
    public static final int aviary_wheel = 2131623973;
    public static final int btAuthor = 2131624285;
    public static final int btBaCayLichSu = 2131624266;
    public static final int btBinhLichSu = 2131624262;
    public static final int btEnglish = 2131623994;
    public static final int btExit = 2131624286;
    public static final int btGameLichSu = 2131624256;
    /**
     * Each bt*LichSu button is followed at the next value by its tv*LichSu label across 2131624250
     * to 2131624267, nine pairs in all; for example, btTaLaLichSu is 2131624264 and tvTaLaLichSu
     * is 2131624265.
     */
    public static final int btGiaoDichLichSu = 2131624250;
    public static final int btLanguage = 2131624284;
    public static final int btMenuExit = 2131624101;
    public static final int btNapTheLichSu = 2131624252;
    public static final int btOption = 2131624300;
    public static final int btPlayGame = 2131624077;
    public static final int btPlayNow = 2131624283;
    public static final int btRestart = 2131624301;
    public static final int btSetting = 2131624102;
    public static final int btSlotMachine = 2131624325;
    public static final int btSolitaire = 2131624319;
    public static final int btSuKienLichSu = 2131624254;
    public static final int btTLMBLichSu = 2131624258;
    public static final int btTLMNLichSu = 2131624260;
    public static final int btTaLaLichSu = 2131624264;
    public static final int btTrungQuoc = 2131623995;
    public static final int btVideo = 2131624323;
    public static final int btVietNam = 2131623996;
    public static final int btnBaCay = 2131623955;
    public static final int btnCancel = 2131623998;
    public static final int btnCheck = 2131624091;
    public static final int btnClose = 2131624333;
    public static final int btnCloseTable = 2131624028;
    public static final int btnCompleteCard = 2131624088;
    public static final int btnCreateTable = 2131623993;
    public static final int btnCreateUser = 2131624011;
    public static final int btnDownCard = 2131624085;
    public static final int btnFold = 2131624090;
    public static final int btnFriend = 2131624315;
    public static final int btnMauBinh = 2131623957;
    public static final int btnOK = 2131623969;
    public static final int btnPhom = 2131623953;
    public static final int btnPlay = 2131624332;
    /**
     * The six game buttons each have an image id at the next entry: btnPoker 11/imv_poker 12,
     * btnSam 13/imv_tlmb 14, btnTLMN 15/imv_tlmn 16, btnPhom 17/imv_phom 18, btnBaCay 19/imv_3cay
     * 20, btnMauBinh 21/imv_maubinh 22.
     */
    public static final int btnPoker = 2131623947;
    public static final int btnRaise = 2131624092;
    public static final int btnRaiseMoney = 2131624086;
    public static final int btnReview = 2131624321;
    public static final int btnRoulette = 2131624317;
    public static final int btnSam = 2131623949;
    public static final int btnSortCard = 2131624089;
    public static final int btnTLMN = 2131623951;
    public static final int button_accept = 2131624309;
    public static final int button_cancel = 2131624346;
    public static final int button_clear = 2131624310;
    public static final int button_event = 2131624211;
    public static final int button_four_black = 2131624228;
    public static final int button_four_red = 2131624222;
    public static final int button_odd = 2131624215;
    public static final int button_three_black = 2131624234;
    public static final int button_three_red = 2131624241;
    public static final int card_animation2 = 2131624203;
    public static final int card_animation_tlmn = 2131624204;
    /**
     * card_moving (2131624076) sits right after seat 1's textMoneyBet1, far from card_moving_tlmn
     * (2131624202) and from the card_animation ids at 2131624203 and 2131624204.
     */
    public static final int card_moving = 2131624076;
    public static final int card_moving_tlmn = 2131624202;
    public static final int cards_12h = 2131624167;
    public static final int cards_12h_mb = 2131624168;
    public static final int cards_3h = 2131624136;
    public static final int cards_3h_mb = 2131624137;
    /**
     * The 6h card ids mix two suffixes in one run: groupCard6h 2131624196, cards_6h_tmp_tlmn 197,
     * cards_6h 198, groupMauBinh 199, cards_6h_tmp_mb 200, cards_6h_mb 201.
     */
    public static final int cards_6h = 2131624198;
    public static final int cards_6h_mb = 2131624201;
    public static final int cards_6h_tmp_mb = 2131624200;
    public static final int cards_6h_tmp_tlmn = 2131624197;
    public static final int cards_9h_mb = 2131624111;
    public static final int cards_dropped = 2131624205;
    public static final int cards_user1 = 2131624014;
    public static final int cards_user2 = 2131624018;
    public static final int cards_user3 = 2131624022;
    public static final int cards_user4 = 2131624026;
    public static final int cards_win = 2131624206;
    public static final int dark = 2131623943;
    public static final int deal_1 = 2131624337;
    public static final int deal_3 = 2131624336;
    public static final int display_time = 2131624335;
    public static final int eightPlayer = 2131623990;
    public static final int empty = 2131624308;
    public static final int etUsername = 2131624001;
    public static final int fivePlayer = 2131623984;
    public static final int fourPlayer = 2131623981;
    /**
     * groupCard1 to groupCard9 sit inside their seat blocks, so their values are not in numeric
     * order (groupCard2, 2131624050, is lower than groupCard1, 2131624070); groupCard6h
     * (2131624196) is a separate id from groupCard6 (2131624174).
     */
    public static final int groupCard1 = 2131624070;
    public static final int groupCard2 = 2131624050;
    public static final int groupCard3 = 2131624060;
    public static final int groupCard4 = 2131624145;
    public static final int groupCard5 = 2131624154;
    public static final int groupCard6 = 2131624174;
    public static final int groupCard6h = 2131624196;
    public static final int groupCard7 = 2131624184;
    public static final int groupCard8 = 2131624129;
    public static final int groupCard9 = 2131624121;
    public static final int groupMauBinh = 2131624199;
    public static final int icon_only = 2131623939;
    /**
     * Each image_N_dice1..4 run is four consecutive entries. The runs start 6, 6 and then 7
     * entries apart (2131624217, 2131624223, 2131624229, 2131624236), because each run is followed
     * by a text_*_add and a button_* id, and the last run is also preceded by relative_three_red.
     */
    public static final int image_1_dice1 = 2131624217;
    public static final int image_1_dice2 = 2131624218;
    public static final int image_1_dice3 = 2131624219;
    public static final int image_1_dice4 = 2131624220;
    public static final int image_2_dice1 = 2131624223;
    public static final int image_2_dice2 = 2131624224;
    public static final int image_2_dice3 = 2131624225;
    public static final int image_2_dice4 = 2131624226;
    public static final int image_3_dice1 = 2131624229;
    public static final int image_3_dice2 = 2131624230;
    public static final int image_3_dice3 = 2131624231;
    public static final int image_3_dice4 = 2131624232;
    public static final int image_4_dice1 = 2131624236;
    public static final int image_4_dice2 = 2131624237;
    public static final int image_4_dice3 = 2131624238;
    public static final int image_4_dice4 = 2131624239;
    public static final int imvAgree = 2131624009;
    public static final int imvAvatarNamePlayer9 = 2131624114;
    public static final int imvAvatarPlayer1 = 2131624068;
    public static final int imvAvatarPlayer12 = 2131624162;
    public static final int imvAvatarPlayer2 = 2131624048;
    public static final int imvAvatarPlayer3 = 2131624058;
    public static final int imvAvatarPlayer4 = 2131624143;
    public static final int imvAvatarPlayer5 = 2131624152;
    public static final int imvAvatarPlayer6 = 2131624172;
    public static final int imvAvatarPlayer7 = 2131624182;
    public static final int imvAvatarPlayer8 = 2131624127;
    public static final int imvAvatarPlayer9 = 2131624120;
    public static final int imvBat = 2131624034;
    public static final int imvBet1 = 2131624074;
    public static final int imvBet2 = 2131624054;
    public static final int imvBet3 = 2131624064;
    public static final int imvBet4 = 2131624148;
    public static final int imvBet5 = 2131624158;
    public static final int imvBet6 = 2131624177;
    public static final int imvBet7 = 2131624187;
    public static final int imvBet8 = 2131624133;
    public static final int imvBet9 = 2131624123;
    public static final int imvBetAll = 2131624108;
    public static final int imvBetOwner = 2131624083;
    public static final int imvCamera = 2131624106;
    /**
     * imvCard1 to imvCard5 are consecutive (2131624094 to 2131624098) and come directly after
     * rlCardDeck at 2131624093, so imvCardK equals rlCardDeck + K.
     */
    public static final int imvCard1 = 2131624094;
    public static final int imvCard2 = 2131624095;
    public static final int imvCard3 = 2131624096;
    public static final int imvCard4 = 2131624097;
    public static final int imvCard5 = 2131624098;
    public static final int imvCheckBoxTuDungLen = 2131624042;
    /**
     * imvDice1 to imvDice3 are consecutive at 2131624031 to 2131624033, between rlDia (2131624030)
     * and imvBat (2131624034); they are distinct from the sixteen image_N_diceM ids.
     */
    public static final int imvDice1 = 2131624031;
    public static final int imvDice2 = 2131624032;
    public static final int imvDice3 = 2131624033;
    public static final int imvMan = 2131624004;
    public static final int imvStar = 2131624038;
    public static final int imvWomen = 2131624006;
    public static final int imvXu = 2131624105;
    public static final int imv_3cay = 2131623956;
    public static final int imv_maubinh = 2131623958;
    public static final int imv_phom = 2131623954;
    public static final int imv_poker = 2131623948;
    public static final int imv_tlmb = 2131623950;
    public static final int imv_tlmn = 2131623952;
    public static final int inplayView = 2131624195;
    public static final int license_content = 2131624280;
    public static final int light = 2131623944;
    public static final int listLichSu = 2131624278;
    public static final int listReportGame = 2131624296;
    public static final int llBottom = 2131624035;
    public static final int llCenterLichSu = 2131624247;
    public static final int llPlayer = 2131623975;
    public static final int llPlayer2 = 2131623982;
    public static final int llRightLichSu = 2131624269;
    public static final int llTitle = 2131624244;
    public static final int main_loading = 2131624193;
    public static final int main_view = 2131624297;
    public static final int money1 = 2131624015;
    public static final int money2 = 2131624019;
    public static final int money3 = 2131624023;
    public static final int money4 = 2131624027;
    public static final int msg = 2131623997;
    public static final int muc_cuoc = 2131623971;
    public static final int nameGame = 2131624103;
    public static final int ninePlayer = 2131623992;
    public static final int none = 2131623938;
    public static final int oneCard12h = 2131624165;
    public static final int oneCard3h = 2131624138;
    public static final int oneCard9h = 2131624117;
    public static final int options_view = 2131624334;
    /**
     * From player (2131623974) to btnCreateTable (2131623993), count options interleave with text
     * labels without full pairing. textOne has no onePlayer, and fourPlayer has no textFour.
     * twoPlayer and threePlayer come before their labels, while fivePlayer to ninePlayer come
     * after theirs, for example textFive 2131623983 then fivePlayer 2131623984.
     */
    public static final int player = 2131623974;
    public static final int pokerProgressBar = 2131624194;
    public static final int raiseMoney = 2131624099;
    /**
     * Not every relative_* id sits next to its text_*_add and button_* partners. relative_event
     * (2131624208) is two before text_event_add (2131624210), and relative_four_red (2131624216)
     * comes just before image_1_dice1. relative_four_black (2131624209) and relative_three_black
     * (2131624213), however, are far from button_four_black (2131624228) and button_three_black
     * (2131624234).
     */
    public static final int relative_event = 2131624208;
    public static final int relative_four_black = 2131624209;
    public static final int relative_four_red = 2131624216;
    public static final int relative_main = 2131624207;
    public static final int relative_odd = 2131624212;
    public static final int relative_three_black = 2131624213;
    public static final int relative_three_red = 2131624235;
    public static final int result = 2131624327;
    public static final int rlBackground = 2131624242;
    public static final int rlBet1 = 2131624073;
    public static final int rlBet2 = 2131624053;
    public static final int rlBet3 = 2131624063;
    public static final int rlBet4 = 2131624147;
    public static final int rlBet5 = 2131624157;
    public static final int rlBet6 = 2131624176;
    public static final int rlBet7 = 2131624186;
    public static final int rlBet8 = 2131624132;
    public static final int rlBet9 = 2131624122;
    public static final int rlBetAll = 2131624107;
    /**
     * rlBetOwner, imvBetOwner and textMoneyBetOwner (2131624082 to 2131624084), and rlBetAll,
     * imvBetAll and textMoneyBetAll (2131624107 to 2131624109), keep the same rl, imv, text order
     * as each seat's rlBet, imvBet and textMoneyBet.
     */
    public static final int rlBetOwner = 2131624082;
    public static final int rlBottom = 2131623959;
    public static final int rlBottomDaDangNhap = 2131624281;
    /**
     * Entries 9 and 10 hold rlBottomProfile and tvQuayLaifromTaiKhoan, the first ids after the
     * plain-named group.
     */
    public static final int rlBottomProfile = 2131623945;
    public static final int rlCardDeck = 2131624093;
    public static final int rlChat = 2131624036;
    public static final int rlControl = 2131624078;
    public static final int rlControlBaCay = 2131624045;
    public static final int rlControlMB = 2131624087;
    public static final int rlControlPoker = 2131624000;
    public static final int rlDanh = 2131624081;
    public static final int rlDate = 2131624326;
    public static final int rlDia = 2131624030;
    /**
     * Six containers each have a button at the next value: rlFriend/btnFriend 2131624314/315,
     * rlMoreApp/btnRoulette 316/317, rlSolitaire/btSolitaire 318/319, rlReview/btnReview 320/321,
     * rlVideo/btVideo 322/323 and rlSlotMachine/btSlotMachine 324/325; the button prefixes mix bt
     * and btn.
     */
    public static final int rlFriend = 2131624314;
    public static final int rlGameFunction = 2131624100;
    public static final int rlInformation = 2131624287;
    public static final int rlLeftContent = 2131624282;
    public static final int rlLeftLichSu = 2131624249;
    public static final int rlLicense = 2131624008;
    public static final int rlLichSuTaiKhoan = 2131624246;
    public static final int rlLyDoLichSu = 2131624274;
    public static final int rlMainDice = 2131624029;
    public static final int rlMenu_ScreenChoi = 2131624043;
    public static final int rlMoreApp = 2131624316;
    public static final int rlNhiemVu = 2131624037;
    /**
     * Seats 1 to 8 each own ten consecutive entries starting at rlPlayerN, but the blocks are not
     * in seat order: seat 2 starts at 2131624046, seat 3 at 2131624056 and seat 1 at 2131624066.
     * In seats 1, 2, 3, 5 and 8 the order is rlPlayer, tvNamePlayer, imvAvatarPlayer,
     * tvMoneyPlayer, groupCard, turnLight, tvAnimation, rlBet, imvBet, textMoneyBet. So imvBet1 is
     * 2131624066 + 8 = 2131624074.
     */
    public static final int rlPlayer1 = 2131624066;
    /**
     * Seat 12 uses entries 224 to 232 for rlPlayer12, tvNamePlayer12, imvAvatarPlayer12,
     * tvAnimation12h, turnLight12, oneCard12h, tvMoneyPlayer12, cards_12h and cards_12h_mb; this
     * class defines no groupCard12, rlBet12 or textMoneyBet12.
     */
    public static final int rlPlayer12 = 2131624160;
    public static final int rlPlayer2 = 2131624046;
    public static final int rlPlayer3 = 2131624056;
    /**
     * Seats 4, 6 and 7 place tvAnimationNh directly after rlPlayerN, so tvNamePlayerN is rlPlayerN
     * plus 2 rather than plus 1; for seat 4, that gives 2131624140 + 2 = 2131624142.
     */
    public static final int rlPlayer4 = 2131624140;
    public static final int rlPlayer5 = 2131624150;
    public static final int rlPlayer6 = 2131624169;
    public static final int rlPlayer7 = 2131624179;
    public static final int rlPlayer8 = 2131624125;
    /**
     * Seat 9 spans fourteen entries, 175 to 188. cards_9h_mb comes first at 2131624111, then
     * rlPlayer9, with imvAvatarNamePlayer9, oneCard9h and viewLeft interleaved. That leaves
     * imvAvatarPlayer9, a separate id from imvAvatarNamePlayer9, at 2131624120, eight past
     * rlPlayer9.
     */
    public static final int rlPlayer9 = 2131624112;
    public static final int rlPopup = 2131623960;
    public static final int rlRaiseMoney = 2131623999;
    public static final int rlReview = 2131624320;
    public static final int rlRightLichSu = 2131624268;
    public static final int rlSex = 2131624003;
    public static final int rlSlotMachine = 2131624324;
    public static final int rlSoXuLichSu = 2131624272;
    public static final int rlSolitaire = 2131624318;
    public static final int rlTaiKhoan = 2131624311;
    public static final int rlThoiDanh = 2131624079;
    /**
     * Each of these rl*LichSu containers has its tv*LichSu at the next value: rlThoiGianLichSu
     * 2131624270/271, rlSoXuLichSu 272/273, rlLyDoLichSu 274/275, rlTrangThaiLichSu 276/277,
     * followed by listLichSu at 2131624278.
     */
    public static final int rlThoiGianLichSu = 2131624270;
    public static final int rlThongKeBinh = 2131624189;
    public static final int rlThongTin = 2131624243;
    public static final int rlThongTinUserName = 2131624289;
    public static final int rlTitleReportGame = 2131624293;
    public static final int rlTrangThaiLichSu = 2131624276;
    /**
     * rlUser, user, cards_user and money for one slot take four consecutive entries, and slots
     * follow with a stride of 4; since rlUser1 is 2131624012, money3 is 2131624012 + 4×2 + 3 =
     * 2131624023.
     */
    public static final int rlUser1 = 2131624012;
    public static final int rlUser2 = 2131624016;
    public static final int rlUser3 = 2131624020;
    public static final int rlUser4 = 2131624024;
    public static final int rlVideo = 2131624322;
    public static final int rlXepBai = 2131624080;
    public static final int scroll = 2131624279;
    public static final int scrollViewLeftLichSu = 2131624248;
    public static final int setAmount = 2131623972;
    public static final int sevenPlayer = 2131623988;
    public static final int sixPlayer = 2131623986;
    /**
     * slot_1 to slot_3 are consecutive entries 393 to 395 (2131624329 to 2131624331), directly
     * after vCongiap2 and before btnPlay.
     */
    public static final int slot_1 = 2131624329;
    public static final int slot_2 = 2131624330;
    public static final int slot_3 = 2131624331;
    public static final int solitaire = 2131624298;
    public static final int standard = 2131623940;
    /**
     * stats_view (2131624302) is followed by text_title, text_wins, text_percentage,
     * text_best_time and text_high_score at 303 to 307, then empty, button_accept and button_clear
     * at 308 to 310.
     */
    public static final int stats_view = 2131624302;
    /**
     * style_normal (2131624338) and style_vegas (2131624339) are adjacent, between deal_1 and
     * suits_4.
     */
    public static final int style_normal = 2131624338;
    public static final int style_vegas = 2131624339;
    /**
     * The suits ids run opposite to the digit in their names: suits_4 is 2131624340, suits_2 is
     * 2131624341 and suits_1 is 2131624342. Likewise deal_3 (2131624336) precedes deal_1
     * (2131624337), so no value can be computed from the digit.
     */
    public static final int suits_1 = 2131624342;
    public static final int suits_2 = 2131624341;
    public static final int suits_4 = 2131624340;
    public static final int table = 2131624135;
    public static final int text = 2131624299;
    public static final int textEight = 2131623989;
    public static final int textFive = 2131623983;
    public static final int textMan = 2131624005;
    public static final int textMoneyBet1 = 2131624075;
    public static final int textMoneyBet2 = 2131624055;
    public static final int textMoneyBet3 = 2131624065;
    public static final int textMoneyBet4 = 2131624149;
    public static final int textMoneyBet5 = 2131624159;
    public static final int textMoneyBet6 = 2131624178;
    public static final int textMoneyBet7 = 2131624188;
    public static final int textMoneyBet8 = 2131624134;
    public static final int textMoneyBet9 = 2131624124;
    public static final int textMoneyBetAll = 2131624109;
    public static final int textMoneyBetOwner = 2131624084;
    public static final int textNine = 2131623991;
    public static final int textOne = 2131623976;
    public static final int textSeven = 2131623987;
    public static final int textSix = 2131623985;
    public static final int textThree = 2131623980;
    public static final int textTwo = 2131623978;
    public static final int textWomen = 2131624007;
    public static final int text_best_time = 2131624306;
    public static final int text_event_add = 2131624210;
    public static final int text_four_black_add = 2131624227;
    public static final int text_four_red_add = 2131624221;
    public static final int text_high_score = 2131624307;
    public static final int text_odd_add = 2131624214;
    public static final int text_percentage = 2131624305;
    public static final int text_three_black_add = 2131624233;
    public static final int text_three_red_add = 2131624240;
    public static final int text_title = 2131624303;
    public static final int text_wins = 2131624304;
    public static final int threePlayer = 2131623979;
    public static final int title = 2131623970;
    public static final int titleDialog = 2131623961;
    public static final int titleLicense = 2131624010;
    public static final int turnLight1 = 2131624071;
    public static final int turnLight12 = 2131624164;
    public static final int turnLight2 = 2131624051;
    public static final int turnLight3 = 2131624061;
    public static final int turnLight4 = 2131624146;
    public static final int turnLight5 = 2131624155;
    public static final int turnLight6 = 2131624175;
    public static final int turnLight7 = 2131624185;
    public static final int turnLight8 = 2131624130;
    public static final int turnLight9 = 2131624116;
    public static final int tvAmount = 2131624104;
    public static final int tvAnimation12h = 2131624163;
    public static final int tvAnimation1h = 2131624072;
    public static final int tvAnimation2h = 2131624052;
    public static final int tvAnimation3h = 2131624062;
    public static final int tvAnimation4h = 2131624141;
    public static final int tvAnimation5h = 2131624156;
    public static final int tvAnimation6h = 2131624170;
    public static final int tvAnimation7h = 2131624180;
    public static final int tvAnimation8h = 2131624131;
    public static final int tvAnimation9h = 2131624115;
    public static final int tvBaCayLichSu = 2131624267;
    public static final int tvBinhLichSu = 2131624263;
    public static final int tvCount = 2131624110;
    public static final int tvGame = 2131624190;
    public static final int tvGameLichSu = 2131624257;
    public static final int tvGiaoDichLichSu = 2131624251;
    public static final int tvInformation = 2131624245;
    public static final int tvLyDoLichSu = 2131624275;
    public static final int tvMoney = 2131624313;
    public static final int tvMoneyPlayer1 = 2131624069;
    public static final int tvMoneyPlayer12 = 2131624166;
    public static final int tvMoneyPlayer2 = 2131624049;
    public static final int tvMoneyPlayer3 = 2131624059;
    public static final int tvMoneyPlayer4 = 2131624144;
    public static final int tvMoneyPlayer5 = 2131624153;
    public static final int tvMoneyPlayer6 = 2131624173;
    public static final int tvMoneyPlayer7 = 2131624183;
    public static final int tvMoneyPlayer8 = 2131624128;
    public static final int tvMoneyPlayer9 = 2131624118;
    public static final int tvNamePlayer1 = 2131624067;
    public static final int tvNamePlayer12 = 2131624161;
    public static final int tvNamePlayer2 = 2131624047;
    public static final int tvNamePlayer3 = 2131624057;
    public static final int tvNamePlayer4 = 2131624142;
    public static final int tvNamePlayer5 = 2131624151;
    public static final int tvNamePlayer6 = 2131624171;
    public static final int tvNamePlayer7 = 2131624181;
    public static final int tvNamePlayer8 = 2131624126;
    public static final int tvNamePlayer9 = 2131624113;
    public static final int tvNapTheLichSu = 2131624253;
    public static final int tvNhiemVu = 2131624039;
    public static final int tvQuayLaifromTaiKhoan = 2131623946;
    public static final int tvSetNhiemVu = 2131624040;
    public static final int tvSoXuLichSu = 2131624273;
    public static final int tvSuKienLichSu = 2131624255;
    public static final int tvTLMBLichSu = 2131624259;
    public static final int tvTLMNLichSu = 2131624261;
    public static final int tvTaLaLichSu = 2131624265;
    public static final int tvThang = 2131624294;
    /**
     * tvThoiGian (2131624295) is a separate id from tvThoiGianLichSu (2131624271), just as tvGame
     * (2131624190) is from tvGameLichSu (2131624257); looking up the wrong one finds a different
     * view or none.
     */
    public static final int tvThoiGian = 2131624295;
    public static final int tvThoiGianLichSu = 2131624271;
    public static final int tvTime = 2131624192;
    public static final int tvTongSoTichLuy = 2131624292;
    public static final int tvTongSoXu = 2131624291;
    public static final int tvTrangThaiLichSu = 2131624277;
    public static final int tvTuDungLen = 2131624041;
    public static final int tvUserName = 2131624290;
    public static final int tvWin = 2131624191;
    public static final int twoPlayer = 2131623977;
    /**
     * The eleven unityAds* ids are the highest entries, 411 to 421 (2131624347 to 2131624357);
     * unityAdsAudioToggleView sorts first by name yet holds the last value.
     */
    public static final int unityAdsAudioToggleView = 2131624357;
    public static final int unityAdsMuteButtonSpeakerWaves = 2131624347;
    public static final int unityAdsMuteButtonSpeakerX = 2131624348;
    public static final int unityAdsPauseButton = 2131624349;
    public static final int unityAdsVideoBufferingText = 2131624352;
    public static final int unityAdsVideoCountDown = 2131624353;
    public static final int unityAdsVideoSkipText = 2131624351;
    public static final int unityAdsVideoTimeLeftPrefix = 2131624354;
    public static final int unityAdsVideoTimeLeftSuffix = 2131624356;
    public static final int unityAdsVideoTimeLeftText = 2131624355;
    public static final int unityAdsVideoView = 2131624350;
    public static final int user1 = 2131624013;
    public static final int user2 = 2131624017;
    public static final int user3 = 2131624021;
    public static final int user4 = 2131624025;
    public static final int vCongiap2 = 2131624328;
    public static final int view = 2131624002;
    public static final int viewBottom = 2131624044;
    public static final int viewLeft = 2131624119;
    public static final int viewRight = 2131624139;
    public static final int wide = 2131623941;
}
