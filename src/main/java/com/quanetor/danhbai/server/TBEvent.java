/*
 * Carries one service code and its payload from SessionManager to a listener; with no extra
 * arguments args is an empty array, not null.
 */
package com.quanetor.danhbai.server;

/**
 * An event of a round: the service code (100 start the round, 101 play cards, 103 declare Sam) and
 * the data that comes with it.
 */
public class TBEvent {
    private final int service;
    private final Object[] args;

    public TBEvent(int service, Object... args) {
        this.service = service;
        this.args = args;
    }

    public int getService() {
        return service;
    }

    public Object[] getArgs() {
        return args;
    }
}
