package com.quanetor.danhbai.model;

/**
 * Lớp cha của các lớp bảng (chỉ chứa hàm tĩnh).
 */
public abstract class BaseTable {
}
