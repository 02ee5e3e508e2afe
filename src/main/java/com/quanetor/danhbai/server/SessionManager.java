/*
 * Turns each game move into a TBEvent and hands it at once to one registered listener, on the
 * calling thread. getInstance lazily makes the single shared manager, setEventListener picks the
 * receiver, and each move method builds its event from a service code and payload before send
 * delivers it.
 */
package com.quanetor.danhbai.server;

import com.quanetor.danhbai.object.CardReceiver;
import com.quanetor.danhbai.object.CardSam;

/**
 * The in-app "server": every move of a round is sent through here and returned to the screen in
 * play as a TBEvent through the registered EventListener.
 */
public class SessionManager {

    public static final int START_GAME = 100;
    public static final int PLAY_CARD = 101;
    public static final int SAM_CARD = 103;

    private static SessionManager instance;

    /**
     * One listener at a time: setting another replaces it, and null makes every send do nothing.
     */
    private EventListener eventListener;

    public static synchronized SessionManager getInstance() {
        if (instance == null) {
            instance = new SessionManager();
        }
        return instance;
    }

    public void setEventListener(EventListener listener) {
        this.eventListener = listener;
    }

    public void startGameTLMN() {
        send(new TBEvent(START_GAME));
    }

    public void playCard(String username, int pos, Integer[] cardIds) {
        send(new TBEvent(PLAY_CARD, new CardReceiver(username, pos, cardIds)));
    }

    public void samCard(String username, int pos, boolean sam) {
        send(new TBEvent(SAM_CARD, new CardSam(username, pos, sam ? 1 : 0)));
    }

    private void send(TBEvent event) {
        // Read once into a local, so the null test and the call use the same listener even if the
        // field is replaced in between.
        EventListener listener = eventListener;
        if (listener != null) {
            listener.dispatch(event);
        }
    }
}
