package com.valtaza.ixvadex.lib.base.key;

import androidx.annotation.Keep;

/**
 * One key of a remote's key grid: its label, the key value sent to the decoder, and whether it
 * can be pressed.
 */
@Keep
public class IrKeyValue {
    public String name;
    public int value;
    public boolean enabled;
}
