package com.quanetor.danhbai.interfaces;

/**
 * Giao diện đánh dấu cho các lớp gắn với người chơi (không có hằng số nào được dùng).
 */
public interface DefinePlayer {
}
