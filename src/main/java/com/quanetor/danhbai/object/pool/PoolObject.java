/*
 * Two hooks a pooled object implements: initializePoolObject and finalizePoolObject.
 */
package com.quanetor.danhbai.object.pool;

public interface PoolObject {
    void initializePoolObject();

    void finalizePoolObject();
}
