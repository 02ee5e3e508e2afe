/*
 * Holds one player's stored profile, the fields UserTable.readUsers fills from a row, together
 * with in-game state that UserTable never stores: pos, cards, cardsCurrent, skip, end, posDefine
 * and listStates. isAuthenticated returns true here, and NullUser overrides it to return false.
 * The level and gang ids are read and written through getLevel_id, setLevel_id, getGang_id and
 * setGang_id.
 */
package com.quanetor.danhbai.object;

import java.util.List;
import java.util.Vector;

public class User {
    private long id;
    private String username;
    private String avatar;
    private boolean sex;
    private long balance;
    private long experience;
    private boolean isFriend;
    private long levelId;
    private long gangId;
    private int pos;
    private Vector cards;
    /**
     * skip and end start false on every new User; the other game fields start as Java defaults,
     * with the Vectors and listStates null until set.
     */
    private boolean skip = false;
    private boolean end = false;
    private Vector cardsCurrent;
    private int posDefine;
    private List listStates;

    public boolean isAuthenticated() {
        return true;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public boolean isSex() {
        return sex;
    }

    public void setSex(boolean sex) {
        this.sex = sex;
    }

    public long getBalance() {
        return balance;
    }

    public void setBalance(long balance) {
        this.balance = balance;
    }

    public long getExperience() {
        return experience;
    }

    public void setExperience(long experience) {
        this.experience = experience;
    }

    public boolean isFriend() {
        return isFriend;
    }

    public void setIsFriend(boolean friend) {
        isFriend = friend;
    }

    public long getLevel_id() {
        return levelId;
    }

    public void setLevel_id(long level_id) {
        this.levelId = level_id;
    }

    public long getGang_id() {
        return gangId;
    }

    public void setGang_id(long gang_id) {
        this.gangId = gang_id;
    }

    public int getPos() {
        return pos;
    }

    public void setPos(int pos) {
        this.pos = pos;
    }

    public Vector getCards() {
        return cards;
    }

    /**
     * Points both cards and cardsCurrent at the same Vector, so until setCardsCurrent is called, a
     * change made through either getter shows in both.
     */
    public void setCards(Vector cards) {
        this.cards = cards;
        this.cardsCurrent = cards;
    }

    public boolean isSkip() {
        return skip;
    }

    public void setIsSkip(boolean skip) {
        this.skip = skip;
    }

    public boolean isEnd() {
        return end;
    }

    public void setIsEnd(boolean end) {
        this.end = end;
    }

    public Vector getCardsCurrent() {
        return cardsCurrent;
    }

    public void setCardsCurrent(Vector cardsCurrent) {
        this.cardsCurrent = cardsCurrent;
    }

    public int getPosDefine() {
        return posDefine;
    }

    public void setPosDefine(int posDefine) {
        this.posDefine = posDefine;
    }

    public List getListStates() {
        return listStates;
    }

    public void setListStates(List listStates) {
        this.listStates = listStates;
    }

    /**
     * Changes only this object's balance, not the stored row: 100 minus 30 gives 70, and a
     * negative money raises it.
     */
    public void removeMoney(long money) {
        balance -= money;
    }
}
