/*
 * One shared User, reached only through getInstance, that reports isAuthenticated as false.
 */
package com.quanetor.danhbai.object;

public class NullUser extends User {

    private static final NullUser INSTANCE = new NullUser();

    public static NullUser getInstance() {
        return INSTANCE;
    }

    private NullUser() {
    }

    @Override
    public boolean isAuthenticated() {
        return false;
    }
}
