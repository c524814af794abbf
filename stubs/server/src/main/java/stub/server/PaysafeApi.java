/*
 * Stand-in for the payment gateway (stubs/server): a plain stand-in for Paysafe's card vault and
 * card verification, not the real service, and no money moves. Profiles, addresses and cards are
 * kept in memory; card numbers are checked (Luhn, expiry, CVV) and only their type, BIN and last
 * digits are stored. A card ending 0002 is accepted here but declines when an order is paid with
 * it. 3-D Secure: a card ending 1091 is authenticated through a challenge (its payload names the
 * authentication, which the lookup then finds passed), one ending 1000 is not authenticated, every
 * other card passes without a challenge. Requests need an HTTP Basic Authorization header, as the
 * gateway does.
 */
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.nio.charset.StandardCharsets;
import java.time.YearMonth;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Map;

final class PaysafeApi {
    private final Store store;
    /** 3-D Secure authentications by id. */
    private final Map<String, JsonObject> authentications = new LinkedHashMap<>();

    PaysafeApi(Store store) {
        this.store = store;
    }

    Router router() {
        Router r = new Router() {
            @Override
            Handler find(Req req) {
                Handler h = super.find(req);
                if (h == null) return null;
                // Any Basic header with something after the scheme is accepted here; the real
                // gateway also checks the credentials against the merchant's API key and rejects
                // wrong ones with 401.
                return rq -> rq.header("Authorization").startsWith("Basic ") && rq.header("Authorization").length() > 6 ? h.handle(rq)
                    : fail(401, "5279", "The authentication credentials are invalid.");
            }
        };
        return r.on("GET", "customervault/monitor", req -> Json.o("status", "READY"))
            .on("POST", "customervault/v1/profiles", this::profile)
            .on("POST", "customervault/v1/profiles/{pid}/addresses", this::address)
            .on("POST", "customervault/v1/profiles/{pid}/cards", this::addCard)
            .on("GET", "customervault/v1/profiles/{pid}/cards/{cid}", this::getCard)
            .on("DELETE", "customervault/v1/profiles/{pid}/cards/{cid}", this::deleteCard)
            .on("POST", "cardpayments/v1/verifications", this::verify)
            .on("POST", "customervault/v1/singleusecustomertokens", this::singleUse)
            .on("POST", "paymenthub/v1/singleusepaymenthandles", this::googlePay)
            .on("POST", "threedsecure/v2/authentications", this::authenticate)
            .on("GET", "threedsecure/v2/authentications/{aid}", this::lookup)
            .on("POST", "cardpayments/v1/auths", this::authorize);
    }

    static Router.Reply fail(int http, String code, String message, JsonObject... fieldErrors) {
        JsonArray fields = new JsonArray();
        for (JsonObject f : fieldErrors) fields.add(f);
        JsonObject e = Json.o("code", code, "message", message, "isPaymentFailure", http == 402, "fieldErrors", fields,
            "additionalDetails", Json.a(), "links", Json.a(Json.o("rel", "errorinfo", "href", "https://developer.paysafe.com/en/rest-api/cards/test-and-go-live/card-errors/#ErrorCode" + code)));
        return Router.Reply.json(http, Json.o("error", e));
    }

    static boolean luhn(String number) {
        int sum = 0;
        boolean alt = false;
        for (int i = number.length() - 1; i >= 0; i--) {
            int d = number.charAt(i) - '0';
            if (alt) {
                d *= 2;
                if (d > 9) d -= 9;
            }
            sum += d;
            alt = !alt;
        }
        return number.length() >= 12 && sum % 10 == 0;
    }

    static String type(String number) {
        if (number.startsWith("4")) return "VI";
        if (number.matches("^(5[1-5]|2[2-7]).*")) return "MC";
        if (number.startsWith("34") || number.startsWith("37")) return "AM";
        // Card numbers of any other scheme are also reported as Visa here, whereas the real
        // gateway reports the card's own scheme.
        return "VI";
    }

    /** Null when the card is usable, else the gateway's error reply. */
    private static Router.Reply cardProblem(String number, JsonObject expiry, String cvv) {
        if (!number.matches("\\d{12,19}") || !luhn(number)) {
            return fail(400, "5068", "Either you submitted a request that is missing a mandatory field or the value of a field does not match the format expected.",
                Json.o("field", "card.cardNum", "error", "Card number is invalid"));
        }
        int month = Json.integer(expiry, "month", 0);
        int year = Json.integer(expiry, "year", 0);
        if (year < 100) year += 2000;
        if (month < 1 || month > 12 || YearMonth.of(Math.max(year, 1), Math.max(1, Math.min(12, month))).isBefore(YearMonth.now())) {
            return fail(400, "3004", "The card expiry date is invalid or the card has expired.",
                Json.o("field", "card.cardExpiry", "error", "Card has expired"));
        }
        if (cvv != null && !cvv.isEmpty() && !cvv.matches("\\d{3,4}")) {
            return fail(400, "3023", "The card security code is invalid.", Json.o("field", "card.cvv", "error", "CVV is invalid"));
        }
        return null;
    }

    private static String digits(String s) {
        return s == null ? "" : s.replaceAll("[\\s-]", "");
    }

    private Object profile(Req r) {
        JsonElement b = r.json();
        String merchantId = Json.str(b, "merchantCustomerId");
        if (merchantId.isEmpty()) return fail(400, "5068", "merchantCustomerId is required.", Json.o("field", "merchantCustomerId", "error", "may not be empty"));
        for (Store.PaysafeProfile p : store.paysafeProfiles.values()) {
            if (p.merchantCustomerId.equals(merchantId)) return fail(409, "7503", "The merchantCustomerId provided for this profile has already been used for another profile - " + p.id);
        }
        Store.PaysafeProfile p = new Store.PaysafeProfile();
        p.id = java.util.UUID.randomUUID().toString();
        p.merchantCustomerId = merchantId;
        p.firstName = Json.str(b, "firstName");
        p.lastName = Json.str(b, "lastName");
        p.email = Json.str(b, "email");
        p.phone = Json.str(b, "phone");
        p.locale = Json.str(b, "locale", "en_GB");
        p.paymentToken = "P" + store.token().substring(0, 15);
        store.paysafeProfiles.put(p.id, p);
        return Json.o("cellPhone", Json.str(b, "cellPhone"), "email", p.email, "firstName", p.firstName, "id", p.id, "lastName", p.lastName,
            "locale", p.locale, "merchantCustomerId", p.merchantCustomerId, "paymentToken", p.paymentToken, "phone", p.phone, "status", "ACTIVE");
    }

    private Object address(Req r) {
        Store.PaysafeProfile p = store.paysafeProfiles.get(r.param("pid"));
        if (p == null) return fail(404, "5269", "The ID(s) specified in the URL do not correspond to the values in the system.");
        JsonElement b = r.json();
        if (Json.str(b, "country").isEmpty() || Json.str(b, "zip").isEmpty()) {
            return fail(400, "5068", "Country and zip are required.", Json.o("field", "zip", "error", "may not be empty"));
        }
        String id = java.util.UUID.randomUUID().toString();
        JsonObject a = Json.o("city", Json.str(b, "city"), "country", Json.str(b, "country"), "defaultShippingAddressIndicator", p.addresses.isEmpty(),
            "id", id, "state", Json.str(b, "state"), "status", "ACTIVE", "street", Json.str(b, "street"), "zip", Json.str(b, "zip"),
            "nickName", Json.str(b, "nickName"));
        p.addresses.put(id, a);
        return a;
    }

    private static JsonObject cardView(JsonObject k) {
        JsonObject out = k.deepCopy();
        out.remove("cardNumber");
        return out;
    }

    private Object addCard(Req r) {
        Store.PaysafeProfile p = store.paysafeProfiles.get(r.param("pid"));
        if (p == null) return fail(404, "5269", "The ID(s) specified in the URL do not correspond to the values in the system.");
        JsonElement b = r.json();
        String number = digits(Json.str(b, "cardNum"));
        Router.Reply bad = cardProblem(number, Json.obj(b, "cardExpiry"), null);
        if (bad != null) return bad;
        String billing = Json.str(b, "billingAddressId");
        if (!billing.isEmpty() && !p.addresses.containsKey(billing)) return fail(400, "5068", "The billing address is not on this profile.",
            Json.o("field", "billingAddressId", "error", "unknown address"));
        for (JsonObject k : p.cards.values()) {
            if (Json.str(k, "cardNumber").equals(number)) return fail(409, "7503", "Card number already in use - " + Json.str(k, "id"));
        }
        String id = java.util.UUID.randomUUID().toString();
        // The category is always CREDIT here, even for debit or prepaid cards, which the real
        // gateway reports as such.
        JsonObject k = Json.o("billingAddressId", billing, "cardBin", number.substring(0, 6), "cardCategory", "CREDIT",
            "cardExpiry", Json.obj(b, "cardExpiry"), "cardType", type(number), "defaultCardIndicator", p.cards.isEmpty(),
            "holderName", Json.str(b, "holderName"), "id", id, "lastDigits", number.substring(number.length() - 4),
            "paymentToken", "C" + store.token().substring(0, 15), "status", "ACTIVE", "cardNumber", number);
        p.cards.put(id, k);
        return cardView(k);
    }

    private Object getCard(Req r) {
        Store.PaysafeProfile p = store.paysafeProfiles.get(r.param("pid"));
        JsonObject k = p == null ? null : p.cards.get(r.param("cid"));
        return k == null ? fail(404, "5269", "The ID(s) specified in the URL do not correspond to the values in the system.") : cardView(k);
    }

    private Object deleteCard(Req r) {
        Store.PaysafeProfile p = store.paysafeProfiles.get(r.param("pid"));
        JsonObject k = p == null ? null : p.cards.remove(r.param("cid"));
        if (k == null) return fail(404, "5269", "The ID(s) specified in the URL do not correspond to the values in the system.");
        JsonObject out = cardView(k);
        out.addProperty("status", "DELETED");
        return out;
    }

    private Object verify(Req r) {
        JsonElement b = r.json();
        JsonObject card = Json.obj(b, "card");
        String number = digits(Json.str(card, "cardNum"));
        Router.Reply bad = cardProblem(number, Json.obj(card, "cardExpiry"), Json.str(card, "cvv"));
        if (bad != null) return bad;
        boolean declined = number.endsWith("0002");
        if (declined) return fail(402, "3009", "Your request has been declined by the issuing bank.");
        // The AVS result is always MATCH, and the CVV result is MATCH whenever a CVV is sent,
        // whatever the billing details or code; the real gateway passes on the issuer's checks.
        // The auth code comes from the card number's hash, so one card always gets the same code,
        // where the issuer gives a code per transaction.
        return Json.o("authCode", String.valueOf(100000 + Math.abs(number.hashCode() % 900000)), "avsResponse", "MATCH",
            "billingDetails", Json.obj(b, "billingDetails"),
            "card", Json.o("cardExpiry", Json.obj(card, "cardExpiry"), "lastDigits", number.substring(number.length() - 4), "type", type(number)),
            "currencyCode", "GBP", "customerIp", Json.str(b, "customerIp"), "cvvVerification", Json.str(card, "cvv").isEmpty() ? "NOT_PROCESSED" : "MATCH",
            "description", Json.str(b, "description"), "id", java.util.UUID.randomUUID().toString(), "links", Json.a(),
            "merchantRefNum", Json.str(b, "merchantRefNum"), "profile", Json.obj(b, "profile"), "status", "COMPLETED",
            "txnTime", Views.date(System.currentTimeMillis(), "yyyy-MM-dd'T'HH:mm:ss'Z'"), "error", null);
    }

    /** A single-use token for a card, valid for one payment. */
    private Object singleUse(Req r) {
        JsonElement b = r.json();
        JsonObject card = Json.obj(b, "card");
        String number = digits(Json.str(card, "cardNum"));
        Router.Reply bad = cardProblem(number, Json.obj(card, "cardExpiry"), Json.str(card, "cvv"));
        if (bad != null) return bad;
        String token = "SC" + store.token().substring(0, 14);
        JsonObject summary = Json.o("cardBin", number.substring(0, 6), "lastDigits", number.substring(number.length() - 4),
            "holderName", Json.str(card, "holderName"), "cardType", type(number), "cardExpiry", Json.obj(card, "cardExpiry"));
        // The stored used flag is never set and the created time is never read, so this token
        // never expires and is not spent by a payment, unlike the real gateway's single-use
        // tokens.
        store.singleUseTokens.put(token, Json.o("cardNumber", number, "used", false, "created", System.currentTimeMillis()));
        return Json.o("id", java.util.UUID.randomUUID().toString(), "paymentToken", token, "card", summary, "error", null);
    }

    /** A single-use token for a Google Pay payment (the stand-in takes the wallet's card as a Visa ending 1111). */
    private Object googlePay(Req r) {
        JsonObject g = Json.obj(r.json(), "googlePayPaymentToken");
        if (Json.str(g, "signedMessage").isEmpty() || Json.str(g, "signature").isEmpty()) {
            return fail(400, "5068", "The Google Pay token is missing or incomplete.", Json.o("field", "googlePayPaymentToken", "error", "may not be empty"));
        }
        String token = "SG" + store.token().substring(0, 14);
        store.singleUseTokens.put(token, Json.o("cardNumber", "4111111111111111", "used", false, "created", System.currentTimeMillis()));
        return Json.o("id", java.util.UUID.randomUUID().toString(), "paymentToken", token,
            "card", Json.o("status", "ACTIVE", "cardBin", "411111", "lastDigits", "1111", "cardType", "VI", "cardCategory", "CREDIT"),
            "googlePayPaymentToken", Json.o("paymentMethod", "CARD"), "error", null);
    }

    /** The card number a vault card's or a single-use token stands for, or null. */
    private String numberOf(String token) {
        if (token.isEmpty()) return null;
        for (Store.PaysafeProfile p : store.paysafeProfiles.values()) {
            for (JsonObject k : p.cards.values()) if (token.equals(Json.str(k, "paymentToken"))) return Json.str(k, "cardNumber");
        }
        JsonObject single = store.singleUseTokens.get(token);
        return single == null ? null : Json.str(single, "cardNumber");
    }

    /** The result fields of a finished authentication: eci and cavv as the card scheme gives them for the result. */
    private static void result(JsonObject a, String outcome, String type) {
        a.addProperty("status", outcome.equals("N") ? "FAILED" : "COMPLETED");
        a.addProperty("threeDResult", outcome);
        a.addProperty("eci", outcome.equals("N") ? (type.equals("MC") ? "0" : "7") : (type.equals("MC") ? "2" : "5"));
        a.addProperty("cavv", outcome.equals("N") ? "" : Base64.getEncoder().encodeToString(Json.str(a, "id").getBytes(StandardCharsets.UTF_8)).substring(0, 28));
    }

    /** Starts the 3-D Secure authentication of a tokenised card for an amount. */
    private Object authenticate(Req r) {
        JsonElement b = r.json();
        String number = numberOf(Json.str(Json.obj(b, "card"), "paymentToken"));
        if (number == null) return fail(400, "5068", "The payment token is not valid.", Json.o("field", "card.paymentToken", "error", "unknown token"));
        if (Json.integer(b, "amount", 0) <= 0) return fail(400, "5068", "The amount must be greater than zero.", Json.o("field", "amount", "error", "must be positive"));
        if (Json.str(b, "deviceFingerprintingId").isEmpty()) {
            return fail(400, "5068", "The device fingerprinting id is missing.", Json.o("field", "deviceFingerprintingId", "error", "may not be empty"));
        }
        String type = type(number);
        String id = java.util.UUID.randomUUID().toString();
        JsonObject a = Json.o("id", id, "merchantRefNum", Json.str(b, "merchantRefNum"), "amount", Json.integer(b, "amount", 0),
            "threeDEnrollment", "Y", "threeDSecureVersion", "2.2.0", "directoryServerTransactionId", java.util.UUID.randomUUID().toString(),
            "card", Json.o("type", type, "lastDigits", number.substring(number.length() - 4)));
        authentications.put(id, a);
        if (number.endsWith("1091")) {
            JsonObject out = a.deepCopy();
            out.addProperty("status", "PENDING");
            out.addProperty("eci", "");
            out.addProperty("cavv", "");
            out.addProperty("sdkChallengePayload", Base64.getEncoder().encodeToString(
                Json.o("authenticationId", id).toString().getBytes(StandardCharsets.UTF_8)));
            a.addProperty("challenged", true);
            return out;
        }
        result(a, number.endsWith("1000") ? "N" : "Y", type);
        return a;
    }

    /** The authentication as it stands: a challenged one has passed once the cardholder's challenge is over. */
    private Object lookup(Req r) {
        JsonObject a = authentications.get(r.param("aid"));
        if (a == null) return fail(404, "5269", "The ID(s) specified in the URL do not correspond to the values in the system.");
        // A challenged authentication counts as passed on its first lookup, even if the client
        // never ran the challenge; the real service reports the result of the cardholder's
        // challenge.
        if (Json.bool(a, "challenged", false) && Json.str(a, "threeDResult").isEmpty()) result(a, "Y", Json.str(Json.obj(a, "card"), "type"));
        return a;
    }

    /** Authorizes an amount on the card a token stands for (no money moves). */
    private Object authorize(Req r) {
        JsonElement b = r.json();
        String number = numberOf(Json.str(Json.obj(b, "card"), "paymentToken"));
        if (number == null) return fail(400, "5068", "The payment token is not valid.", Json.o("field", "card.paymentToken", "error", "unknown token"));
        // Only the token and the 0002 decline are checked here: a missing or non-positive amount
        // is still authorized, which the real gateway rejects.
        if (number.endsWith("0002")) return fail(402, "3009", "Your request has been declined by the issuing bank.");
        return Json.o("id", java.util.UUID.randomUUID().toString(), "merchantRefNum", Json.str(b, "merchantRefNum"),
            "amount", Json.integer(b, "amount", 0), "authCode", String.valueOf(100000 + Math.abs(number.hashCode() % 900000)),
            "status", "COMPLETED", "currencyCode", "GBP", "txnTime", Views.date(System.currentTimeMillis(), "yyyy-MM-dd'T'HH:mm:ss'Z'"));
    }
}
