/*
 * Single-method generic callback that hands back one value of type T.
 */
package com.jaldavan.common.comment;

public interface Callback<T>{

    void onBack(T data);
}
