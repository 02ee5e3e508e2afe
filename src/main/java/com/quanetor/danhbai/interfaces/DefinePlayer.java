package com.quanetor.danhbai.interfaces;

/**
 * Marker interface for the classes tied to a player (no constants are used).
 */
public interface DefinePlayer {
}
