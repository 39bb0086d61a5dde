package com.zhouyou.http.exception;

/**
 * Stand-in for RxEasyHttp's ApiException (not served): a failed request (no connection, an HTTP
 * error status, an answer that does not parse) with its message.
 */
public class ApiException extends Exception {
    public ApiException(String message) {
        super(message);
    }

    public ApiException(Throwable cause) {
        super(cause.getMessage() != null ? cause.getMessage() : cause.toString(), cause);
    }
}
