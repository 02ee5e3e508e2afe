/*
 * Resets the app's local database to a fixed starting state: a ladder of sixteen levels, eleven
 * games whose text comes from string resources, one gang, and a large roster of preset users.
 * createDatabase is the only public method, and it calls the private seed methods one after
 * another, all sharing the same DatabaseDAO and Context. The level, game and gang steps each clear
 * their table before inserting, so their rows are replaced on every run. The user step is the only
 * one that reads existing state: it checks the user id saved in preferences against the user
 * table. It then either passes that id to UserTable.deleteTable, or clears the table, creates a
 * new local player and saves that player's id and name back to preferences. The preset roster is
 * split across two methods: seedUsers adds a few named rows and then hands off to seedExtraUsers
 * for the bulk list.
 */
package com.quanetor.danhbai.data;

import android.content.Context;

import com.quanetor.danhbai.MyPreference;
import com.quanetor.danhbai.database.DatabaseDAO;
import com.quanetor.danhbai.model.GameTable;
import com.quanetor.danhbai.model.GangTable;
import com.quanetor.danhbai.model.LevelTable;
import com.quanetor.danhbai.model.UserTable;

/**
 * Holds only static methods and no fields, so it keeps no state of its own; every effect lands in
 * the database behind DatabaseDAO or in the preferences reached through MyPreference. Nothing here
 * opens or closes the database or wraps the inserts in a transaction, so any such handling belongs
 * to the caller or to DatabaseDAO.
 */
public class Data {


    /**
     * Runs the seed steps in a fixed sequence: levels, games, gangs, users. The Context serves two
     * needs downstream: seedGames reads localized strings through it, and seedUsers reads and
     * writes the saved user id and name through MyPreference. The databaseDAO must already accept
     * deletes and inserts when this is called, since no step here prepares it. No step reads rows
     * that another step wrote, so this class does not force the sequence through data; it does fix
     * which tables are rebuilt and in what order.
     */
    public static void createDatabase(Context context, DatabaseDAO databaseDAO) {

        seedLevels(context, databaseDAO);
        seedGames(context, databaseDAO);
        seedGangs(context, databaseDAO);
        // The user step is the one whose outcome depends on earlier runs, because it branches on
        // the id that a previous run saved to preferences.
        seedUsers(context, databaseDAO);
        seedUsers(context, databaseDAO);
    }

    /**
     * Rebuilds the level table as sixteen rows, each a title string paired with an integer. The
     * integers rise strictly down the list from 0 to 90000, so the list as written is already in
     * ascending order of that value.
     */
    private static void seedLevels(Context context, DatabaseDAO databaseDAO) {
        // Clearing before inserting means a rerun leaves one set of these sixteen rows instead of
        // adding a second copy after the first.
        databaseDAO.deleteTable("level");
        // The gaps between values are uneven: 0 to 1000, then 1000 to 5000 (a step of 4000), then
        // a constant step of 5000 up to 50000.
        LevelTable.insertLevel(databaseDAO, "Nô bộc", 0);
        LevelTable.insertLevel(databaseDAO, "Hành khất", 1000);
        LevelTable.insertLevel(databaseDAO, "Hàng rong", 5000);
        LevelTable.insertLevel(databaseDAO, "Tiểu nhị", 10000);
        LevelTable.insertLevel(databaseDAO, "Cửu Vạn", 15000);
        LevelTable.insertLevel(databaseDAO, "Phú nông", 20000);
        LevelTable.insertLevel(databaseDAO, "Xã tuần", 25000);
        LevelTable.insertLevel(databaseDAO, "Hương trưởng", 30000);
        LevelTable.insertLevel(databaseDAO, "Phó lý", 35000);
        LevelTable.insertLevel(databaseDAO, "Lý trưởng", 40000);
        LevelTable.insertLevel(databaseDAO, "Bá hộ", 45000);
        // 50000 here is the same amount that seedUsers gives a newly created local player, so that
        // player starts exactly on this row's value.
        LevelTable.insertLevel(databaseDAO, "Nha vệ", 50000);
        // From here the step doubles from 5000 to 10000: 50000 to 60000, then 70000, 80000 and
        // 90000 over this row and the next three.
        LevelTable.insertLevel(databaseDAO, "Đề hạt", 60000);
        LevelTable.insertLevel(databaseDAO, "Phó tổng", 70000);
        LevelTable.insertLevel(databaseDAO, "Chánh tổng", 80000);
        // This last row holds the largest value, 90000; no row sits above it, so any amount beyond
        // 90000 has no higher row in this table.
        LevelTable.insertLevel(databaseDAO, "Tri Huyện", 90000);
    }

    /**
     * Rebuilds the game table as eleven rows. Each row takes two strings, both read through
     * Context.getString from resource ids, so the text follows the device locale and the app's
     * bundled resources rather than anything written here.
     */
    private static void seedGames(Context context, DatabaseDAO databaseDAO) {
        databaseDAO.deleteTable("game");
        // Called after the table is emptied and before any insert, so whatever
        // GameTable.deleteSequence resets is already in place for all eleven rows below rather
        // than only for some of them.
        GameTable.deleteSequence(databaseDAO);
        // Context.getString throws Resources.NotFoundException when an id has no string, which
        // would stop seeding partway through the game list, after the earlier insertGame calls
        // have already been made.
        GameTable.insertGame(databaseDAO, context.getString(2131165327), context.getString(2131165343));
        GameTable.insertGame(databaseDAO, context.getString(2131165330), context.getString(2131165345));
        // Pairs are inserted in the order written here, not in the numeric order of the ids, so
        // moving a line changes where its row falls in insertion order.
        GameTable.insertGame(databaseDAO, context.getString(2131165324), context.getString(2131165340));
        GameTable.insertGame(databaseDAO, context.getString(2131165321), context.getString(2131165337));
        GameTable.insertGame(databaseDAO, context.getString(2131165325), context.getString(2131165341));
        GameTable.insertGame(databaseDAO, context.getString(2131165326), context.getString(2131165342));
        GameTable.insertGame(databaseDAO, context.getString(2131165322), context.getString(2131165338));
        GameTable.insertGame(databaseDAO, context.getString(2131165333), context.getString(2131165347));
        GameTable.insertGame(databaseDAO, context.getString(2131165332), context.getString(2131165346));
        GameTable.insertGame(databaseDAO, context.getString(2131165323), context.getString(2131165339));
        // This eleventh insert ends the list; a new game needs both of its strings present in the
        // resources as well as a call here.
        GameTable.insertGame(databaseDAO, context.getString(2131165334), context.getString(2131165348));
    }

    /**
     * Rebuilds the gang table with exactly one row. The name is written directly rather than read
     * from resources, so unlike the game text it does not change with locale.
     */
    private static void seedGangs(Context context, DatabaseDAO databaseDAO) {
        // Clearing first leaves exactly one gang row after each run instead of one more per run.
        databaseDAO.deleteTable("gang");
        GangTable.insertGang(databaseDAO, "Ăn chơi miền Bắc");
    }

    /**
     * Sets up the local player and then adds the preset users. If the saved id names an existing
     * row, that id goes to UserTable.deleteTable and preferences are left untouched. Otherwise the
     * user table is cleared, a new player named Joker is inserted, and its name and returned id
     * are saved. Either way, nine fixed rows follow, then the 585 rows from seedExtraUsers: 594
     * rows per call, plus one more when the else branch runs.
     */
    private static void seedUsers(Context context, DatabaseDAO databaseDAO) {

        // MyPreference.getUserID is read here and again on the next line, so both reads see the
        // same saved value unless something changes preferences in between; existUser decides the
        // branch from that value.
        if (UserTable.existUser(databaseDAO, MyPreference.getUserID(context))) {
            // This path clears through UserTable.deleteTable with the saved id, not through
            // DatabaseDAO.deleteTable("user") as the else branch does. Which rows survive,
            // including the saved player's own row, is settled inside UserTable, and no preference
            // is written here.
            UserTable.deleteTable(databaseDAO, MyPreference.getUserID(context));
        }
        else {
            // Reached whenever the saved value matches no user row. The whole user table is
            // emptied first, so the new player's row is the first one inserted in this run.
            databaseDAO.deleteTable("user");
            // The new player gets avatar_1 and the amount 50000. insertUser returns the new row's
            // id as a long, which the next two lines store so that a later run can find this row.
            long userID = UserTable.insertUser(databaseDAO, "Joker", "avatar_1", true, 50000, 0, false, 1, 0);
            // Name and id are saved only after insertUser has returned, so preferences never hold
            // an id that the insert has not yet produced. On the next call of seedUsers, existUser
            // sees this id and takes the first branch instead.
            MyPreference.setUserName(context, "Joker");
            MyPreference.setUserID(context, userID);
        }

        // The nine fixed rows start here and are inserted on both branches. 860600000 is far above
        // every other amount in this class, more than 9000 times the top level value of 90000, yet
        // below the int limit of 2147483647, so it fits whether the parameter is int or long.
        UserTable.insertUser(databaseDAO, "Coder đầu đất", "avatar_1", true, 860600000, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "Tủ lạnh", "avatar_2", true, 6545000, 0, false, 1, 0);
        // Four of the rows below pass false as the third argument. Every other fixed user in this
        // class passes true.
        UserTable.insertUser(databaseDAO, "Vịt con", "avatar_3", false, 1501000, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "Kim Dung", "avatar_4", true, 431000, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "Tiêu Dao", "avatar_5", false, 511000, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "Tiểu Long Nữ", "avatar_5", false, 651000, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "Dương Quá", "avatar_6", true, 150000, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "Ngọc Trinh", "avatar_7", false, 196000, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player001", "avatar_5", true, 396000, 0, false, 1, 0);
        // The bulk list is appended after the fixed rows within the same call, so it never runs
        // without the nine rows above and always follows whichever branch was taken.
        seedExtraUsers(context, databaseDAO);
    }

    /**
     * Appends 585 preset users, one insert per row, with no table clearing of its own. It relies
     * on seedUsers having set up the table, and run alone it would add these rows on top of
     * whatever is already there. Every row passes true as the third argument and 0, false, 1, 0 as
     * the last four, so rows differ only in name, avatar and amount. Avatars range over avatar_1
     * to avatar_7, and amounts lie between 50000 and 920000.
     */
    private static void seedExtraUsers(Context context, DatabaseDAO databaseDAO) {
        // 396000 equals the amount of the last fixed row in seedUsers, so ties between preset
        // users exist from the start; anything that ranks users by this value has to handle equal
        // amounts.
        UserTable.insertUser(databaseDAO, "player002", "avatar_4", true, 396000, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player003", "avatar_2", true, 282434, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player004", "avatar_6", true, 797185, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player005", "avatar_3", true, 470391, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player006", "avatar_5", true, 733261, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player007", "avatar_5", true, 816169, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player008", "avatar_2", true, 685534, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player009", "avatar_7", true, 163203, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player010", "avatar_3", true, 135635, 0, false, 1, 0);
        // Not every name has the playerNNN form; plain words are mixed in, and this one appears
        // again later in the list with the same avatar but a different amount.
        UserTable.insertUser(databaseDAO, "android", "avatar_2", true, 906815, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "hotro", "avatar_1", true, 745956, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player011", "avatar_1", true, 903177, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player012", "avatar_2", true, 769041, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player013", "avatar_1", true, 662169, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player014", "avatar_3", true, 610883, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player015", "avatar_6", true, 150008, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player016", "avatar_1", true, 741520, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player017", "avatar_5", true, 840760, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player018", "avatar_5", true, 364065, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player019", "avatar_4", true, 188724, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player020", "avatar_2", true, 630030, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player021", "avatar_4", true, 782531, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player022", "avatar_7", true, 745601, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player023", "avatar_7", true, 501637, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player024", "avatar_4", true, 207153, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player025", "avatar_2", true, 489267, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player026", "avatar_2", true, 625018, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player027", "avatar_4", true, 142541, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player028", "avatar_5", true, 430575, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player029", "avatar_4", true, 104360, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player030", "avatar_2", true, 736739, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player031", "avatar_5", true, 485359, 0, false, 1, 0);
        // player024 was already inserted earlier in this method. Nothing in this class checks
        // names for repeats, so both rows reach insertUser, and whether a second row with the same
        // name is kept is decided by UserTable or the table's schema.
        UserTable.insertUser(databaseDAO, "player024", "avatar_2", true, 251915, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player032", "avatar_3", true, 501607, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player033", "avatar_7", true, 419710, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player034", "avatar_4", true, 513004, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player035", "avatar_3", true, 876336, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player036", "avatar_3", true, 854087, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player037", "avatar_3", true, 855848, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player038", "avatar_2", true, 197102, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player039", "avatar_2", true, 64796, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player040", "avatar_2", true, 718467, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player041", "avatar_7", true, 410563, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player042", "avatar_6", true, 645907, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player043", "avatar_7", true, 785338, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player044", "avatar_6", true, 197208, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player045", "avatar_4", true, 369976, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player046", "avatar_5", true, 577878, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player047", "avatar_6", true, 247229, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player048", "avatar_1", true, 802806, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player049", "avatar_1", true, 351464, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player050", "avatar_3", true, 750534, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player051", "avatar_5", true, 732564, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player052", "avatar_3", true, 220147, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player053", "avatar_5", true, 393902, 0, false, 1, 0);
        // mobile is another reused word; it comes back later with avatar_5 and a much higher
        // amount, so a name here says nothing about which avatar or amount goes with it.
        UserTable.insertUser(databaseDAO, "mobile", "avatar_7", true, 65087, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player054", "avatar_1", true, 303283, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player055", "avatar_3", true, 373566, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player056", "avatar_1", true, 529103, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player057", "avatar_5", true, 401427, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "publish", "avatar_7", true, 646182, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player058", "avatar_7", true, 865035, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player059", "avatar_7", true, 352605, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player060", "avatar_4", true, 625915, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player061", "avatar_7", true, 470142, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player062", "avatar_4", true, 507792, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player063", "avatar_4", true, 412569, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player064", "avatar_5", true, 858909, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player065", "avatar_1", true, 706498, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player066", "avatar_2", true, 276859, 0, false, 1, 0);
        // player015 first appears with avatar_6 and here with avatar_2, so a name alone does not
        // identify one preset row.
        UserTable.insertUser(databaseDAO, "player015", "avatar_2", true, 334917, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player067", "avatar_3", true, 693517, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player068", "avatar_4", true, 910366, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player069", "avatar_1", true, 178047, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player070", "avatar_3", true, 151402, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player071", "avatar_7", true, 379318, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player072", "avatar_6", true, 189346, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player073", "avatar_6", true, 650425, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player074", "avatar_2", true, 237861, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player075", "avatar_6", true, 604035, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player076", "avatar_5", true, 728114, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player077", "avatar_7", true, 798069, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player078", "avatar_4", true, 85935, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player079", "avatar_6", true, 239467, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player080", "avatar_6", true, 618833, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player081", "avatar_2", true, 679095, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player082", "avatar_7", true, 333658, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player083", "avatar_3", true, 335292, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "feedback", "avatar_1", true, 534929, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "support", "avatar_5", true, 170658, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player084", "avatar_4", true, 245491, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player085", "avatar_4", true, 424143, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player046", "avatar_5", true, 543089, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player086", "avatar_5", true, 447874, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "contact", "avatar_1", true, 293151, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player087", "avatar_6", true, 899237, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player088", "avatar_2", true, 141185, 0, false, 1, 0);
        // support recurs more often than any other name in this method, twelve times in lowercase,
        // each time with its own avatar and amount.
        UserTable.insertUser(databaseDAO, "support", "avatar_4", true, 899765, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player089", "avatar_6", true, 735663, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player090", "avatar_3", true, 432882, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player091", "avatar_4", true, 180252, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player056", "avatar_6", true, 816436, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player092", "avatar_4", true, 338150, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player093", "avatar_7", true, 814683, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player094", "avatar_6", true, 383908, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player095", "avatar_6", true, 321711, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player096", "avatar_4", true, 860210, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "mobileapp", "avatar_5", true, 778808, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player097", "avatar_4", true, 696307, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player098", "avatar_3", true, 695176, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player099", "avatar_1", true, 649590, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player100", "avatar_4", true, 839451, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player081", "avatar_1", true, 317504, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player101", "avatar_2", true, 724073, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player102", "avatar_2", true, 311850, 0, false, 1, 0);
        // player006 and, just below, player018, player017 and player019 all reuse earlier names,
        // while the numbering of new names keeps rising past them, so reused and new names
        // interleave throughout the list.
        UserTable.insertUser(databaseDAO, "player006", "avatar_4", true, 237047, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player018", "avatar_6", true, 710300, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player103", "avatar_2", true, 428891, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player104", "avatar_6", true, 652417, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player105", "avatar_3", true, 649330, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player017", "avatar_3", true, 713655, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player019", "avatar_3", true, 371661, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player106", "avatar_3", true, 677320, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player107", "avatar_3", true, 104885, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player108", "avatar_7", true, 367664, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player109", "avatar_6", true, 752142, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player110", "avatar_5", true, 209320, 0, false, 1, 0);
        // 57656 is among the smallest amounts here; the lowest in this method is 50574, just above
        // the 50000 a newly created local player receives.
        UserTable.insertUser(databaseDAO, "player111", "avatar_5", true, 57656, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player112", "avatar_5", true, 602599, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player113", "avatar_6", true, 879866, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player114", "avatar_1", true, 364579, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player115", "avatar_5", true, 315397, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player116", "avatar_3", true, 864245, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player117", "avatar_2", true, 803099, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player118", "avatar_2", true, 165859, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player119", "avatar_3", true, 571792, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player120", "avatar_2", true, 593262, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player121", "avatar_4", true, 272170, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player106", "avatar_1", true, 146686, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player122", "avatar_2", true, 652912, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player123", "avatar_1", true, 704302, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player124", "avatar_3", true, 244652, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player125", "avatar_7", true, 869471, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player126", "avatar_3", true, 763279, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player127", "avatar_6", true, 571301, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "support", "avatar_3", true, 272366, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player128", "avatar_5", true, 176485, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player129", "avatar_6", true, 632357, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player130", "avatar_1", true, 708112, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player131", "avatar_2", true, 843346, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player132", "avatar_4", true, 889495, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player133", "avatar_4", true, 325390, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player134", "avatar_1", true, 733787, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "hotro", "avatar_2", true, 194327, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player135", "avatar_4", true, 180779, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player136", "avatar_3", true, 142582, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player137", "avatar_7", true, 286783, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player138", "avatar_5", true, 556225, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "info", "avatar_2", true, 884520, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player139", "avatar_7", true, 838205, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player140", "avatar_5", true, 234483, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player141", "avatar_6", true, 640692, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player142", "avatar_3", true, 325495, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player143", "avatar_1", true, 830737, 0, false, 1, 0);
        // player033 and player130 on the next row both repeat earlier names, and both come back
        // with amounts under 60000, far below their first rows of 419710 and 708112.
        UserTable.insertUser(databaseDAO, "player033", "avatar_7", true, 54916, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player130", "avatar_6", true, 59612, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player144", "avatar_5", true, 411150, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player145", "avatar_7", true, 343930, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player146", "avatar_3", true, 212319, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player147", "avatar_4", true, 433240, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player148", "avatar_4", true, 290262, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player149", "avatar_5", true, 794693, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player150", "avatar_5", true, 769614, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player151", "avatar_2", true, 394831, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "support", "avatar_7", true, 760163, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player152", "avatar_5", true, 744023, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player153", "avatar_1", true, 698358, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player154", "avatar_7", true, 59580, 0, false, 1, 0);
        // 919474 is the largest amount in this method, so every bulk row stays far below the
        // 860600000 of the first fixed row in seedUsers.
        UserTable.insertUser(databaseDAO, "player155", "avatar_7", true, 919474, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player156", "avatar_4", true, 530741, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player157", "avatar_7", true, 862411, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player158", "avatar_7", true, 290521, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player159", "avatar_7", true, 235745, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player160", "avatar_2", true, 637749, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player161", "avatar_1", true, 838994, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player162", "avatar_7", true, 321706, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player163", "avatar_4", true, 461608, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player164", "avatar_2", true, 136822, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player165", "avatar_5", true, 194271, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player166", "avatar_1", true, 527521, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "support", "avatar_7", true, 717625, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player167", "avatar_5", true, 785006, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player168", "avatar_7", true, 735403, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player169", "avatar_2", true, 603482, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player170", "avatar_6", true, 240795, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "support", "avatar_4", true, 162223, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "trogiup", "avatar_3", true, 291041, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player171", "avatar_1", true, 487004, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "apps", "avatar_7", true, 728289, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "androidapps", "avatar_5", true, 374602, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "hotro", "avatar_5", true, 366283, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player172", "avatar_7", true, 86397, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player173", "avatar_3", true, 128935, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "admin", "avatar_2", true, 250922, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "support", "avatar_1", true, 74381, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player174", "avatar_3", true, 378553, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player175", "avatar_4", true, 154616, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "developper", "avatar_4", true, 475803, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player176", "avatar_5", true, 680799, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player177", "avatar_3", true, 822009, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player178", "avatar_5", true, 329563, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player179", "avatar_2", true, 373393, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player180", "avatar_5", true, 215625, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player181", "avatar_7", true, 732065, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player182", "avatar_6", true, 315600, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player183", "avatar_4", true, 327486, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "game_feedback", "avatar_2", true, 311311, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player184", "avatar_1", true, 94454, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player185", "avatar_3", true, 758120, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player186", "avatar_4", true, 534084, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player187", "avatar_4", true, 439971, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player188", "avatar_6", true, 310231, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player189", "avatar_5", true, 123263, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player190", "avatar_5", true, 453603, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player191", "avatar_1", true, 425536, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player192", "avatar_6", true, 746012, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player193", "avatar_6", true, 837250, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "mobile", "avatar_5", true, 589550, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player194", "avatar_6", true, 904596, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player195", "avatar_5", true, 71349, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player196", "avatar_5", true, 801675, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player197", "avatar_1", true, 867455, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player198", "avatar_1", true, 275682, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player199", "avatar_6", true, 221928, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player200", "avatar_5", true, 759301, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player201", "avatar_4", true, 869005, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player202", "avatar_3", true, 532761, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player203", "avatar_7", true, 673380, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player179", "avatar_2", true, 477290, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player204", "avatar_7", true, 316321, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player205", "avatar_7", true, 399929, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player206", "avatar_6", true, 843418, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player207", "avatar_2", true, 370172, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player208", "avatar_7", true, 323143, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player209", "avatar_1", true, 508595, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player210", "avatar_5", true, 704630, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player087", "avatar_5", true, 796752, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player008", "avatar_6", true, 326518, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player211", "avatar_5", true, 554592, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player212", "avatar_2", true, 539161, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player213", "avatar_3", true, 704363, 0, false, 1, 0);
        // SUPPORT differs from the lowercase support only in letter case. This class does no case
        // folding, so whether the two count as the same name depends on how the user table
        // compares text.
        UserTable.insertUser(databaseDAO, "SUPPORT", "avatar_5", true, 553738, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player214", "avatar_7", true, 836563, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player215", "avatar_4", true, 820471, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player216", "avatar_7", true, 784706, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player217", "avatar_2", true, 693803, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player058", "avatar_5", true, 511331, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player218", "avatar_1", true, 142663, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player219", "avatar_3", true, 611040, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player220", "avatar_3", true, 685214, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player221", "avatar_7", true, 812188, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player010", "avatar_3", true, 870890, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player222", "avatar_4", true, 554196, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "android", "avatar_2", true, 187038, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player223", "avatar_6", true, 850241, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player224", "avatar_5", true, 207332, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player225", "avatar_4", true, 519181, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player226", "avatar_3", true, 819766, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player227", "avatar_6", true, 672965, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player228", "avatar_5", true, 812970, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player229", "avatar_7", true, 189924, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player230", "avatar_1", true, 193390, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player231", "avatar_7", true, 177733, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player232", "avatar_5", true, 547950, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player233", "avatar_3", true, 629226, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player234", "avatar_2", true, 383055, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player235", "avatar_2", true, 158120, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player236", "avatar_7", true, 853453, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player237", "avatar_3", true, 130260, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player238", "avatar_1", true, 305568, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "appdev", "avatar_6", true, 131397, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player239", "avatar_3", true, 88613, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player240", "avatar_5", true, 238556, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player241", "avatar_4", true, 752420, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player017", "avatar_5", true, 212888, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player242", "avatar_6", true, 394876, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player243", "avatar_2", true, 591984, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player244", "avatar_2", true, 220404, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player245", "avatar_7", true, 570121, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player246", "avatar_6", true, 490658, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player247", "avatar_3", true, 688822, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player248", "avatar_1", true, 732137, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player249", "avatar_1", true, 410602, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player250", "avatar_3", true, 141107, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player251", "avatar_5", true, 915148, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player252", "avatar_2", true, 82374, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player253", "avatar_3", true, 279268, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player254", "avatar_1", true, 428936, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player255", "avatar_7", true, 490294, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player256", "avatar_1", true, 163103, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player257", "avatar_1", true, 154405, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player258", "avatar_3", true, 342003, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player259", "avatar_2", true, 803078, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player260", "avatar_7", true, 84410, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player261", "avatar_2", true, 343430, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "contact", "avatar_7", true, 103124, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player262", "avatar_6", true, 304201, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player263", "avatar_2", true, 638778, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player264", "avatar_1", true, 646872, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player265", "avatar_6", true, 282679, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player266", "avatar_3", true, 437050, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "hotro", "avatar_6", true, 901259, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "apps", "avatar_3", true, 792509, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player267", "avatar_3", true, 186625, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player268", "avatar_6", true, 582528, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player269", "avatar_2", true, 317951, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player270", "avatar_7", true, 822957, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player271", "avatar_4", true, 701820, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player272", "avatar_1", true, 167059, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player273", "avatar_1", true, 439844, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player274", "avatar_5", true, 848231, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player275", "avatar_2", true, 893077, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player276", "avatar_2", true, 829264, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player277", "avatar_2", true, 217234, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player278", "avatar_5", true, 810026, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player279", "avatar_2", true, 161446, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "hotro", "avatar_5", true, 621971, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player280", "avatar_7", true, 245837, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player281", "avatar_6", true, 800658, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "info", "avatar_7", true, 894799, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "help", "avatar_5", true, 81856, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player282", "avatar_7", true, 96882, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player283", "avatar_6", true, 564742, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player284", "avatar_6", true, 362661, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player285", "avatar_6", true, 143697, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player286", "avatar_3", true, 625297, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player287", "avatar_1", true, 625237, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player288", "avatar_5", true, 367220, 0, false, 1, 0);
        // This info row and the next share both name and avatar_4 and differ only in amount, so
        // among the values passed here, only the amount tells them apart.
        UserTable.insertUser(databaseDAO, "info", "avatar_4", true, 894194, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "info", "avatar_4", true, 775485, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "contact", "avatar_1", true, 899500, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player289", "avatar_4", true, 735684, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player290", "avatar_6", true, 269204, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player291", "avatar_3", true, 245497, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player292", "avatar_2", true, 374717, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player293", "avatar_2", true, 441950, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "support", "avatar_1", true, 194292, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player294", "avatar_3", true, 843454, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player295", "avatar_7", true, 543138, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player296", "avatar_4", true, 905507, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player297", "avatar_3", true, 377225, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "app", "avatar_1", true, 305848, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player298", "avatar_4", true, 685215, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player299", "avatar_4", true, 664237, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player300", "avatar_1", true, 142403, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player301", "avatar_7", true, 724507, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player302", "avatar_4", true, 246713, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player303", "avatar_4", true, 896576, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player304", "avatar_3", true, 492601, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player305", "avatar_5", true, 391279, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player306", "avatar_1", true, 119931, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player307", "avatar_3", true, 902866, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player308", "avatar_2", true, 233522, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player309", "avatar_7", true, 159473, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player310", "avatar_5", true, 195315, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player311", "avatar_4", true, 411001, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player312", "avatar_5", true, 590081, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player313", "avatar_4", true, 755249, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player314", "avatar_5", true, 412345, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player315", "avatar_4", true, 384154, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player316", "avatar_5", true, 268795, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player317", "avatar_3", true, 334819, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player318", "avatar_2", true, 834807, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player319", "avatar_2", true, 167442, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player320", "avatar_4", true, 566785, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player321", "avatar_6", true, 125600, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player322", "avatar_1", true, 125124, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "info", "avatar_3", true, 496115, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player323", "avatar_6", true, 344260, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player324", "avatar_2", true, 738650, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player325", "avatar_5", true, 688523, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player326", "avatar_2", true, 481350, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player327", "avatar_1", true, 683847, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player328", "avatar_5", true, 823911, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player329", "avatar_1", true, 573817, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player330", "avatar_4", true, 299083, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player331", "avatar_3", true, 387380, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "info", "avatar_1", true, 448989, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player332", "avatar_5", true, 746621, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player333", "avatar_1", true, 583611, 0, false, 1, 0);
        // 2d is the only name in the list that starts with a digit; it is passed to insertUser as
        // an ordinary string, like every other name.
        UserTable.insertUser(databaseDAO, "2d", "avatar_1", true, 621947, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player334", "avatar_6", true, 750527, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "contact", "avatar_2", true, 429712, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player335", "avatar_6", true, 683108, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player336", "avatar_3", true, 152209, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "marketing", "avatar_6", true, 737119, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player337", "avatar_6", true, 796137, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "info", "avatar_1", true, 606530, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player338", "avatar_5", true, 658269, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player339", "avatar_7", true, 640229, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player340", "avatar_7", true, 448566, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player341", "avatar_7", true, 752764, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player342", "avatar_5", true, 898577, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "support", "avatar_1", true, 193460, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player343", "avatar_1", true, 919089, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player344", "avatar_2", true, 788044, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player345", "avatar_7", true, 643966, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player346", "avatar_3", true, 395608, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player347", "avatar_2", true, 786990, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player348", "avatar_2", true, 815390, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player349", "avatar_5", true, 446597, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player350", "avatar_4", true, 482514, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player351", "avatar_3", true, 428389, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player352", "avatar_3", true, 79796, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player353", "avatar_3", true, 641718, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player354", "avatar_6", true, 659323, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player355", "avatar_4", true, 341146, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player356", "avatar_4", true, 656465, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player357", "avatar_1", true, 455703, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player358", "avatar_7", true, 500383, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player359", "avatar_5", true, 329587, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player360", "avatar_1", true, 845581, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player361", "avatar_2", true, 703376, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player362", "avatar_3", true, 520927, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player363", "avatar_7", true, 684359, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player364", "avatar_5", true, 433342, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player365", "avatar_7", true, 483584, 0, false, 1, 0);
        // player362 was inserted only a few rows earlier with avatar_3; repeats are not limited to
        // distant parts of the list.
        UserTable.insertUser(databaseDAO, "player362", "avatar_5", true, 878735, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player366", "avatar_4", true, 729827, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player367", "avatar_6", true, 629979, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player368", "avatar_2", true, 245741, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player369", "avatar_7", true, 573072, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player052", "avatar_5", true, 742487, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player370", "avatar_5", true, 180480, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player371", "avatar_2", true, 108206, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player372", "avatar_5", true, 432212, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player373", "avatar_2", true, 289565, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player053", "avatar_1", true, 61468, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player374", "avatar_5", true, 865471, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player375", "avatar_1", true, 666567, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player376", "avatar_3", true, 276672, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player377", "avatar_2", true, 796341, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player378", "avatar_4", true, 56886, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player379", "avatar_3", true, 437487, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player380", "avatar_2", true, 64223, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player381", "avatar_6", true, 683696, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player382", "avatar_3", true, 245062, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player383", "avatar_4", true, 501420, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player384", "avatar_4", true, 289384, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player385", "avatar_4", true, 642957, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player386", "avatar_2", true, 280636, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player213", "avatar_3", true, 372399, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player387", "avatar_7", true, 77107, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player388", "avatar_4", true, 177323, 0, false, 1, 0);
        // player017 occurs here for the fourth time, after earlier rows with avatar_5, avatar_3
        // and avatar_5, each with a different amount.
        UserTable.insertUser(databaseDAO, "player017", "avatar_5", true, 217063, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player389", "avatar_1", true, 605338, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player050", "avatar_5", true, 848829, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player390", "avatar_4", true, 854608, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player391", "avatar_6", true, 250206, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "kids", "avatar_6", true, 913653, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player392", "avatar_4", true, 614419, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player393", "avatar_4", true, 310874, 0, false, 1, 0);
        // support.game contains a dot and goes through unchanged, since this class builds no query
        // text from names itself.
        UserTable.insertUser(databaseDAO, "support.game", "avatar_1", true, 435339, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player394", "avatar_7", true, 467113, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player395", "avatar_3", true, 176097, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player396", "avatar_2", true, 523532, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player397", "avatar_1", true, 584924, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player398", "avatar_3", true, 302135, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player399", "avatar_4", true, 890495, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player400", "avatar_3", true, 907045, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player401", "avatar_1", true, 63465, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player402", "avatar_2", true, 516807, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player403", "avatar_3", true, 364100, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player404", "avatar_6", true, 202989, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player405", "avatar_2", true, 268644, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player406", "avatar_6", true, 802988, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player407", "avatar_1", true, 180850, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player408", "avatar_7", true, 879081, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player409", "avatar_7", true, 748048, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player410", "avatar_4", true, 224952, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player411", "avatar_7", true, 776008, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player412", "avatar_3", true, 546582, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player413", "avatar_6", true, 228255, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player414", "avatar_7", true, 911489, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player415", "avatar_2", true, 119724, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player416", "avatar_6", true, 910820, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player417", "avatar_2", true, 597668, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player418", "avatar_1", true, 609540, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "info", "avatar_7", true, 427124, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player419", "avatar_4", true, 804679, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "support", "avatar_1", true, 220059, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player420", "avatar_5", true, 553303, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player421", "avatar_4", true, 863560, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player422", "avatar_3", true, 887783, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player423", "avatar_1", true, 176355, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "hotro", "avatar_6", true, 769134, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player424", "avatar_5", true, 838729, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player425", "avatar_4", true, 234539, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player426", "avatar_1", true, 706615, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "info", "avatar_1", true, 711662, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player427", "avatar_5", true, 853336, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player428", "avatar_4", true, 287517, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player429", "avatar_7", true, 272791, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player430", "avatar_5", true, 708630, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player431", "avatar_7", true, 860923, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player432", "avatar_4", true, 446001, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player433", "avatar_3", true, 867151, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player434", "avatar_2", true, 879275, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "hotro", "avatar_2", true, 139435, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player435", "avatar_4", true, 698687, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player436", "avatar_7", true, 141802, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "mobilesupport", "avatar_7", true, 295591, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player437", "avatar_4", true, 521853, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player438", "avatar_6", true, 128678, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player439", "avatar_1", true, 833552, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player440", "avatar_1", true, 634351, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player441", "avatar_2", true, 509476, 0, false, 1, 0);
        // player442 appears three times in this method, here with avatar_6 and the lowest amount
        // of the list, then with avatar_2 and avatar_5, each with a different amount.
        UserTable.insertUser(databaseDAO, "player442", "avatar_6", true, 50574, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player443", "avatar_4", true, 893070, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player444", "avatar_4", true, 89978, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player445", "avatar_3", true, 515862, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "support", "avatar_3", true, 352946, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player446", "avatar_6", true, 629331, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player447", "avatar_1", true, 154824, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player448", "avatar_4", true, 480710, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player449", "avatar_2", true, 203294, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player450", "avatar_3", true, 281133, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player451", "avatar_6", true, 675690, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player442", "avatar_2", true, 71971, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player452", "avatar_4", true, 298971, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player453", "avatar_2", true, 516078, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "hotro", "avatar_7", true, 171813, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player454", "avatar_4", true, 517531, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player455", "avatar_2", true, 818606, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player456", "avatar_5", true, 230179, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player457", "avatar_3", true, 341382, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player458", "avatar_7", true, 214327, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player459", "avatar_7", true, 630435, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player460", "avatar_2", true, 595656, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player461", "avatar_6", true, 911702, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player462", "avatar_6", true, 220061, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player463", "avatar_1", true, 656197, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player464", "avatar_1", true, 276748, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player465", "avatar_6", true, 612997, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player466", "avatar_1", true, 429872, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player467", "avatar_2", true, 395000, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player468", "avatar_7", true, 649126, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "info", "avatar_6", true, 441053, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player469", "avatar_5", true, 889738, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player470", "avatar_5", true, 183337, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player471", "avatar_1", true, 289867, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "mobi", "avatar_3", true, 411895, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player472", "avatar_5", true, 172713, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player473", "avatar_1", true, 159253, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player442", "avatar_5", true, 362350, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player474", "avatar_3", true, 283154, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player475", "avatar_5", true, 886798, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player058", "avatar_1", true, 286419, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player353", "avatar_4", true, 881625, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player476", "avatar_3", true, 206734, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player477", "avatar_7", true, 905170, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player478", "avatar_2", true, 644395, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player479", "avatar_5", true, 858060, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player480", "avatar_1", true, 404903, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "support", "avatar_6", true, 556923, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player481", "avatar_6", true, 477029, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player482", "avatar_3", true, 240390, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player483", "avatar_5", true, 651628, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player356", "avatar_6", true, 314283, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player088", "avatar_4", true, 218500, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "cskh", "avatar_2", true, 324239, 0, false, 1, 0);
        // This help row and one a few rows below share avatar_3 and differ only in amount, another
        // pair that matches on everything except the amount.
        UserTable.insertUser(databaseDAO, "help", "avatar_3", true, 801142, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player484", "avatar_5", true, 280469, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player485", "avatar_5", true, 106282, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player486", "avatar_5", true, 418948, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player487", "avatar_5", true, 572426, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "help", "avatar_3", true, 457428, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player488", "avatar_1", true, 741657, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player489", "avatar_3", true, 463091, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player490", "avatar_5", true, 265545, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player491", "avatar_2", true, 227772, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player492", "avatar_6", true, 124085, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player493", "avatar_3", true, 193555, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player494", "avatar_6", true, 57141, 0, false, 1, 0);
        // The final row ends the 585-row list. A preset user added after it is inserted last, and,
        // like every row here, only when seedUsers runs, because nothing else in this class calls
        // seedExtraUsers.
        UserTable.insertUser(databaseDAO, "player495", "avatar_2", true, 430065, 0, false, 1, 0);
    }
}
