/*
 * Upload outcome callbacks: upFinish carries a string-to-string map, and upError takes nothing.
 */
package com.jalvilio.imp;

import java.util.Map;

public interface UpFileSuccess {

    void upFinish(Map<String, String> imgs);

    void upError();
}
