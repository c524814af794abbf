package com.quavavel.mobile.vglomnichannel.model;

import java.io.Serializable;

/**
 * Base of the API responses: the error block is set when the request failed, and absent otherwise.
 */
public class CommonResponseModel implements Serializable {
    private ErrorModel error;

    public ErrorModel getError() {
        return error;
    }

    public void setError(ErrorModel error) {
        this.error = error;
    }
}
