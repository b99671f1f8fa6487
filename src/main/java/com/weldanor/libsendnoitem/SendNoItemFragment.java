package com.weldanor.libsendnoitem;

/**
 * Addresses of the request server. Only these constants are used: the app's AddCalcFragment and
 * AddDrugFragment build the request screen themselves, so this is a plain holder, not a Fragment.
 *
 * Both addresses come from system properties and default to a server on this machine (see
 * stubs/java/com/weldanor/stubs/NoItemServer.java): "sendnoitem.url" (default
 * http://127.0.0.1:8089/noitem) and "sendnoitem.url.test" (default the first address + "/test").
 * They are read once, when the class loads; they are not final, so a test may also set them.
 */
public final class SendNoItemFragment {

    public static String SEND_URL_PROD = System.getProperty("sendnoitem.url", "http://127.0.0.1:8089/noitem");
    public static String SEND_URL_TEST = System.getProperty("sendnoitem.url.test", SEND_URL_PROD + "/test");

    private SendNoItemFragment() {
    }
}
