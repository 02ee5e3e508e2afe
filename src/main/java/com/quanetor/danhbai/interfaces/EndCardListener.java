package com.quanetor.danhbai.interfaces;

/**
 * Báo cho màn hình khi hoạt ảnh chia/đánh bài kết thúc.
 */
public interface EndCardListener {
    void endCard(boolean isEnd);
}
