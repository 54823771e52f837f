/*
 * Turns response bytes into a string, with the response headers available.
 */
package com.wellebex.module.http;

import java.util.Map;

public interface IDecryptInterface {
    String decrypt(Map<String, String> headers, byte[] data);
}
