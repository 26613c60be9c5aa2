package com.valtaza.ixvadex.lib.base;

/**
 * Constants of the IR library.
 */
public class IrConst {
    /** Index letters of the brand list, matched against the first letter of a brand's pinyin. */
    public static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};
}
