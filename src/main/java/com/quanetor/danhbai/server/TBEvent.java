package com.quanetor.danhbai.server;

/**
 * Một sự kiện của ván chơi: mã dịch vụ (100 bắt đầu ván, 101 đánh bài, 103 báo sâm) và dữ liệu kèm theo.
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
