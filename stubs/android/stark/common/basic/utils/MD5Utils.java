package stark.common.basic.utils;

import com.blankj.utilcode.util.EncryptUtils;

/**
 * Stand-in for the maker's MD5 helper: the 16-character form (the middle of the 32 hex digits).
 */
public class MD5Utils {

    public static String strToMd5By16(String str) {
        return EncryptUtils.encryptMD5ToString(str).toLowerCase().substring(8, 24);
    }
}
