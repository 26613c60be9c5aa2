/*
 * Generic reply envelope holding a numeric code, a message and a typed data payload, with toString
 * printing all three.
 */
package com.valtaza.ixvadex.lib.net;

import androidx.annotation.Keep;

@Keep
public class BaseApiRet<T> {
    public int code;
    public String message;
    public T data;

    @Override
    public String toString() {
        return "BaseApiRet{" +
                "code=" + code +
                ", message='" + message + '\'' +
                ", data=" + data +
                '}';
    }
}
