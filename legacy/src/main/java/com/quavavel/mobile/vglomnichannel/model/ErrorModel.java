package com.quavavel.mobile.vglomnichannel.model;

import java.io.Serializable;

/**
 * The error block of a server response: a code such as "M1013" (expired session) and a message to show.
 */
public class ErrorModel implements Serializable {
    private String code;
    private String message;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
