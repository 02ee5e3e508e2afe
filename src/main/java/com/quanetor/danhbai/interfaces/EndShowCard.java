package com.quanetor.danhbai.interfaces;

/**
 * Báo cho màn hình khi hoạt ảnh lật bài kết thúc, và khi đến lượt hiện tiền cược của một vị trí.
 */
public interface EndShowCard {
    void endShowCard(boolean canShow);

    void showBet(int pos);
}
