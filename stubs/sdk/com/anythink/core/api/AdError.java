// Stand-in for the TopOn ad SDK (com.anythink): the real SDK is not served by any registry.
// The error every stand-in ad load reports: code "4001", no fill.
package com.anythink.core.api;

public class AdError {
    private final String code;
    private final String desc;

    public AdError(String code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    public String getDesc() {
        return desc;
    }

    public String getFullErrorInfo() {
        return "code: " + code + ", desc: " + desc;
    }
}
