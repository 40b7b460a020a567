/*
 * Stand-in for the Herewhite whiteboard SDK (a service and renderer that can't be had here): the
 * answer of a join.
 */
package com.herewhite.sdk.domain;

public interface Promise<T> {
    void then(T t);

    void catchEx(SDKError t);
}
