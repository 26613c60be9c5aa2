package com.valtaza.ixvadex.lib.net.bean;

import androidx.annotation.Keep;

/**
 * Answer of the older code server: its status and, on success, the entity.
 */
@Keep
public class IrBaseRet<T> {
    public IrStatus status;
    public T entity;
}
