/*
 * Stand-in for the shop's backend (stubs/server): not the real service. The error codes the app's
 * screens test for, by meaning.
 */
package stub.server;

final class ApiCodes {
    static final String SESSION_EXPIRED = "M1013";
    static final String LOGIN_REQUIRED = "M1003";
    static final String WRONG_PASSWORD = "M1026";
    static final String EMAIL_TAKEN = "M1041";
    static final String SOCIAL_SETUP_NEEDED = "M1062";
    static final String SOCIAL_NO_ACCOUNT = "M1063";
    static final String SOCIAL_ACCOUNT_EXISTS = "M1064";
    static final String NOT_FOUND = "M1020";
    static final String INVALID = "M1030";
    static final String WRONG_OTP = "M1070";
    static final String NO_MORE_ORDERS = "M1025";
    static final String NOT_ON_AIR = "M1068";
    static final String OUT_OF_STOCK = "M3006";
    static final String CART_EMPTY = "M3009";
    static final String ORDER_FAILED = "M3017";
    static final String LIKE_LIST_EMPTY = "M3024";
    static final String INVALID_COUPON = "M1047";
    static final String BID_TOO_LOW = "M2001";
    static final String AUCTION_ENDED = "M2002";

    private ApiCodes() {
    }
}
