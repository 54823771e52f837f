package com.wellebex.jingyinghui.update;

import android.util.Base64;

/**
 * 字节编码: Base64(URL 安全字符集, 不换行), 结果可用于文件名。
 */
public class BytesCodec {
    public static byte[] encode(byte[] data) {
        return Base64.encode(data, Base64.URL_SAFE | Base64.NO_WRAP);
    }
}
