package com.valtaza.common.res;

/**
 * Stand-in for the maker's "common res" module's generated binding mapper: that module is not
 * here and has no layouts to bind, like the stark module's.
 */
public class DataBinderMapperImpl extends stark.common.basic.DataBinderMapperImpl {
}
