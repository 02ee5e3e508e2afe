/*
 * Maps 49 style names to ids of type 0x0D, from 2131558400 (0x7F0D0000, entry 0) to 2131558448
 * (entry 48). Values rise by one in declaration order with no gaps, so a style's entry index is
 * its position in the list counting from zero. Each field is a constant variable that callers
 * compile in.
 */
package com.quanetor.danhbai;

public final class R$style {
    public static final int AnimationTextMoney = 2131558400;
    public static final int AnimationTextPoker = 2131558401;
    public static final int Avatar = 2131558402;
    /**
     * R$style.AviaryWheel (2131558403) and R$styleable.AviaryWheel (an int array of four attr ids)
     * share a name but are different values: the first names a style and the second lists
     * attributes.
     */
    public static final int AviaryWheel = 2131558403;
    public static final int ButtonCancel = 2131558404;
    public static final int ButtonClose = 2131558405;
    public static final int ButtonControl = 2131558406;
    public static final int ButtonLobby = 2131558407;
    public static final int ButtonLobbySmall = 2131558408;
    public static final int ButtonRaise = 2131558409;
    public static final int CardUser = 2131558410;
    public static final int ChooseGame = 2131558411;
    public static final int IconGame = 2131558412;
    public static final int IconMoneyBet = 2131558413;
    public static final int ImageDice = 2131558414;
    public static final int ImageFunction = 2131558415;
    public static final int ItemReportGame = 2131558416;
    public static final int LinerCard = 2131558417;
    public static final int RLItemUser = 2131558418;
    public static final int RelativePlayer = 2131558419;
    public static final int TextBack = 2131558420;
    public static final int TextButtonControl = 2131558421;
    public static final int TextBuyMoney = 2131558422;
    public static final int TextCommon = 2131558423;
    public static final int TextException = 2131558424;
    /**
     * TextMenuTable1 and TextMenuTable2 are consecutive entries 25 and 26, as are TextXocDia and
     * TextXocDiaAdd at 43 and 44.
     */
    public static final int TextMenuTable1 = 2131558425;
    public static final int TextMenuTable2 = 2131558426;
    public static final int TextMessagePopup = 2131558427;
    public static final int TextMoney = 2131558428;
    public static final int TextMoneyBet = 2131558429;
    public static final int TextMoneyPlayer = 2131558430;
    public static final int TextNamePlayer = 2131558431;
    public static final int TextOneCard = 2131558432;
    public static final int TextPopup = 2131558433;
    public static final int TextRoomName = 2131558434;
    public static final int TextRoomNumber = 2131558435;
    public static final int TextShopMoney = 2131558436;
    public static final int TextTitleLobby = 2131558437;
    public static final int TextTitlePopup = 2131558438;
    public static final int TextTitleProfile = 2131558439;
    public static final int TextUserItem = 2131558440;
    public static final int TextUserMoney = 2131558441;
    public static final int TextUserName = 2131558442;
    public static final int TextXocDia = 2131558443;
    public static final int TextXocDiaAdd = 2131558444;
    public static final int Theme_IAPTheme = 2131558445;
    public static final int TitleReportGame = 2131558446;
    public static final int TitleSlotMachine = 2131558447;
    public static final int TurnLight = 2131558448;
}
