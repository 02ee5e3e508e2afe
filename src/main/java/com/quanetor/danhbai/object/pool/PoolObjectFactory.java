/*
 * Produces new PoolObject instances on demand through createPoolObject.
 */
package com.quanetor.danhbai.object.pool;

public interface PoolObjectFactory {
    PoolObject createPoolObject();
}
