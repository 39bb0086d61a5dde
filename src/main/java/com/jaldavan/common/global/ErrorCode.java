package com.jaldavan.common.global;

/**
 * Codes the backend answers with besides 1 (success).
 */
public class ErrorCode {
    /** The user token is no longer valid: the user must log in again. */
    public static final String TOKEN_EXPIRED = "10001";
}
