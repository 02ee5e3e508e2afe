/*
 * Declares the single callback that takes each event SessionManager sends; SessionManager ignores
 * its boolean result.
 */
package com.quanetor.danhbai.server;

/**
 * Receives the events that SessionManager sends out.
 */
public interface EventListener {
    boolean dispatch(TBEvent event);
}
