package com.quanetor.danhbai.server;

/**
 * Nhận các sự kiện do SessionManager phát ra.
 */
public interface EventListener {
    boolean dispatch(TBEvent event);
}
