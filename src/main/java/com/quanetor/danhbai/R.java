package com.quanetor.danhbai;

public final class R {
}
