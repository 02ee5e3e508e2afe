/*
 * Mutable record for one history entry: its id, time, balance, win, lose, name, and the userID and
 * gameID it is linked to. Every field is set together by the constructor, and each has a plain
 * getter and setter that store values as given, with no range or null checks.
 */
package com.quanetor.danhbai.object;

public class History {
    private long id;
    private long time;
    private long balance;
    private long win;
    private long lose;
    private String name;
    private long userID;
    private long gameID;

    /**
     * Parameters map one-to-one to fields in declaration order, so callers must keep win before
     * lose and userID before gameID.
     */
    public History(long _id, long _time, long _balance, long _win, long _lose, String _name, long _userID, long _gameID) {
        id = _id;
        time = _time;
        balance = _balance;
        win = _win;
        lose = _lose;
        name = _name;
        userID = _userID;
        gameID = _gameID;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public long getBalance() {
        return balance;
    }

    public void setBalance(long balance) {
        this.balance = balance;
    }

    public long getWin() {
        return win;
    }

    public void setWin(long win) {
        this.win = win;
    }

    public long getLose() {
        return lose;
    }

    public void setLose(long lose) {
        this.lose = lose;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getUserID() {
        return userID;
    }

    public void setUserID(long userID) {
        this.userID = userID;
    }

    public long getGameID() {
        return gameID;
    }

    public void setGameID(long gameID) {
        this.gameID = gameID;
    }
}
