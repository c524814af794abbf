/*
 * Stand-in for the shop's backend (stubs/server): not the real service. Accounts: register,
 * login (password checked), social login, token refresh, logout, forgot/set password, profile,
 * email/password/PIN changes with one-time codes, the address book, the like list, notification
 * and contact preferences, subscriptions and account credit. Messages the real shop would e-mail
 * or text (codes, reset links) go to an outbox, readable at /shop/outbox.
 */
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.regex.Pattern;
import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Each handler takes a Req, reads its JSON body or query through the Json and Req helpers, and
 * changes users, carts, sessions or the outbox in the shared Store. Most handlers find the caller
 * through api.user and reply with Api.loginRequired when there is none.
 */
final class AccountApi {
    private static final Pattern EMAIL = Pattern.compile("^[^@\\s]+@[^@\\s]+\\.[^@\\s]+$");
    /** The app's transport key for passwords (AES-GCM, 12-byte IV first), as its CryptLib holds it. */
    private static final String TRANSPORT_KEY = System.getProperty("dorleza.server.transportKey", "AES_256_KEY_PLACEHOLDER_32_CHARS");

    private final Api api;
    /**
     * Taken from the api once, so every handler here reads and writes the same Store object as the
     * Api that built it.
     */
    private final Store store;

    AccountApi(Api api) {
        this.api = api;
        this.store = api.store;
    }

    /**
     * Routes are keyed by method and path, so one path can serve several handlers: account/address
     * adds (POST), edits (PUT) and removes (DELETE). POST account/address demands a one-time code,
     * while addresslegacy adds the same address without one.
     */
    void register(Router r) {
        r.on("POST", "account/login", this::login)
            .on("POST", "account/sociallogin", this::socialLogin)
            .on("POST", "account/register", this::registerAccount)
            .on("POST", "account/validateemail", this::validateEmail)
            .on("POST", "account/forgotpassword", this::forgotPassword)
            .on("POST", "account/setpassword", this::setPassword)
            .on("GET", "account/refreshtoken", this::refreshToken)
            .on("POST", "account/logout", this::logout)
            .on("GET", "account/profile", this::profile)
            .on("PUT", "account/profilenew", this::updateProfile)
            .on("PUT", "account/email", this::updateEmail)
            .on("POST", "account/password", this::updatePassword)
            .on("PUT", "account/pin", this::updatePin)
            .on("POST", "account/otp", this::sendOtp)
            .on("GET", "account/registerform", req -> Json.deepCopy(store.seed.content.getAsJsonObject("registerForm")))
            .on("GET", "account/addresses", this::addresses)
            .on("POST", "account/address", req -> addAddress(req, true))
            .on("POST", "account/addresslegacy", req -> addAddress(req, false))
            .on("PUT", "account/address", this::editAddress)
            .on("PUT", "account/address/default", this::defaultAddress)
            .on("DELETE", "account/address", this::removeAddress)
            .on("GET", "account/likelistnew", this::likeList)
            .on("POST", "account/likelistnew", this::like)
            .on("DELETE", "account/likelistnew", this::unlike)
            .on("GET", "notification", this::notifications)
            .on("POST", "notification/type", req -> setNotifications(req, true))
            .on("DELETE", "notification/type", req -> setNotifications(req, false))
            .on("GET", "account/contactpreference", this::contactPreferences)
            .on("PUT", "account/contactpreference", this::updateContactPreferences)
            .on("GET", "account/subscriptions", this::subscriptions)
            .on("POST", "account/accountcredit", this::accountCredit);
    }

    /********************** Helpers */

    /** A password as the app sends it: AES-GCM under the transport key, or plain text. */
    static String password(String sent) {
        // A missing password becomes an empty string, so callers can use length() and equals() on
        // the result without a null check.
        if (sent == null) return "";
        try {
            // Anything that is not Base64 throws here and falls to the catch, so it is returned as
            // typed.
            byte[] all = Base64.getDecoder().decode(sent.trim());
            // Only input longer than 28 bytes (a 12-byte IV plus a 16-byte GCM tag) can hold
            // ciphertext. A plain "secret12" is valid Base64 but decodes to 6 bytes, so it skips
            // decryption and is returned unchanged.
            if (all.length > 12 + 16) {
                Cipher c = Cipher.getInstance("AES/GCM/NoPadding");
                // The AES key is the UTF-8 bytes of the key string, so that string must come to
                // 16, 24 or 32 bytes. GCMParameterSpec reads the IV from the first 12 bytes of the
                // same array and expects a 128-bit tag.
                c.init(Cipher.DECRYPT_MODE, new SecretKeySpec(TRANSPORT_KEY.getBytes(StandardCharsets.UTF_8), "AES"),
                    new GCMParameterSpec(128, all, 0, 12));
                // doFinal checks the tag over the rest of the array. A wrong key or altered bytes
                // make it throw AEADBadTagException, and the catch then returns the input as plain
                // text.
                return new String(c.doFinal(all, 12, all.length - 12), StandardCharsets.UTF_8);
            }
        } catch (Exception notEncrypted) {
            // Not in the transport form: taken as typed.
        }
        return sent;
    }

    /**
     * Nothing is delivered anywhere. Each message becomes an outbox entry with the recipient, the
     * account's email (empty when there is no user), the subject, the text and the send time in
     * epoch milliseconds.
     */
    private void send(Store.User u, String to, String subject, String text) {
        store.outbox.add(Json.o("to", to, "customer", u == null ? "" : u.email, "subject", subject, "text", text,
            "sent", System.currentTimeMillis()));
    }

    private static JsonObject err(String code, String message) {
        return Json.o("error", Json.error(code, message));
    }

    /**
     * A code passes only when the user has one pending and it equals the sent value after
     * trimming; null or blank input fails. The pending code is not cleared here, so each caller
     * sets u.otp to null itself after a successful change.
     */
    private boolean otpOk(Store.User u, String otp) {
        return otp != null && !otp.isBlank() && u.otp != null && u.otp.equals(otp.trim());
    }

    /**
     * Gives the user a reset token when they have none, so the reply's token is never null. Sent
     * back as Token to account/setpassword or account/password, that token finds this user through
     * byResetToken. The userId and amsCustomerId reply headers are set here as a side effect.
     */
    private JsonObject loginModel(Req r, Store.User u, Store.Session s) {
        if (u.resetToken == null) u.resetToken = store.token();
        r.replyHeaders.put("userId", u.id);
        r.replyHeaders.put("amsCustomerId", u.amsId());
        // visit_id takes the first 8 characters of the session token, so tokens must be at least 8
        // long. hashed_login is the hex of the email's String.hashCode, e.g. a hash of -1 gives
        // ffffffff. canSkipSetPassword is true only for accounts without a password.
        return Json.o(
            "loginInformation", Json.o("status", true, "authToken", s.token, "email", u.email, "firstName", u.firstName,
                "mobileNumber", u.phone, "customerNo", u.id, "customerCode", u.customerCode(), "title", u.title,
                "lastName", u.lastName, "fullName", (u.firstName + " " + u.lastName).trim(),
                "hashed_login", Integer.toHexString(u.email.hashCode()), "visit_id", "V" + s.token.substring(0, 8),
                "isTJCPlusCustomer", u.tjcPlus),
            "hasSetPassword", u.hasPassword, "token", u.resetToken, "canSkipSetPassword", !u.hasPassword, "error", null);
    }

    /** Starts a signed-in session for the user, merging the guest bag named by the cartId header. */
    private Store.Session signIn(Req r, Store.User u) {
        // The user's own cart is reused while it still exists; otherwise a new cart owned by their
        // email replaces the stale cartId.
        Store.Cart userCart = store.cart(u.cartId);
        if (userCart == null) {
            userCart = store.newCart(u.email);
            u.cartId = userCart.id;
        }
        // The guest bag is looked up from the cartId header first and only then from the current
        // session's cart.
        Store.Cart guest = store.cart(r.header("cartId"));
        if (guest == null && r.session != null) guest = store.cart(r.session.cartId);
        // Only an ownerless cart that is not the user's own is merged, so signing in twice never
        // folds a cart into itself and never takes another account's cart.
        if (guest != null && guest.owner == null && guest != userCart) {
            for (Store.Item it : guest.items) {
                Store.Item same = null;
                // Matching is by sku among non-auction lines, and the last match wins. A
                // non-auction guest line adds its qty to that match: guest sku A qty 2 into a cart
                // holding A qty 1 gives A qty 3. Auction lines and new skus move across as the
                // same Item objects.
                for (Store.Item mine : userCart.items) if (mine.sku.equals(it.sku) && mine.auctionId == null) same = mine;
                if (same != null && it.auctionId == null) same.qty += it.qty;
                else userCart.items.add(it);
            }
            // emptied, not dropped: the app retries the call that asked for this sign-in with the guest's cartId header
            guest.items.clear();
        }
        // Only a guest session (no email) is removed from store.sessions; a signed-in session that
        // signs in again stays in the map.
        if (r.session != null && r.session.email == null) store.sessions.remove(r.session.token);
        Store.Session s = store.newSession(u.email, userCart.id);
        // The new session is put on the request, so code later in the same request sees the
        // signed-in user.
        r.session = s;
        return s;
    }

    /**
     * The id keeps only the digits of a fresh nextId("") value. The lower-cased email is the key
     * in store.users, so callers check first that it is free, since put would replace an existing
     * entry.
     */
    private Store.User newUser(String email, String password, String first, String last) {
        Store.User u = new Store.User();
        u.id = store.nextId("").replaceAll("\\D", "");
        u.email = email.toLowerCase();
        u.password = password;
        // A null or empty password marks the account as having none, and login refuses such an
        // account until a password is set.
        u.hasPassword = password != null && !password.isEmpty();
        u.firstName = first;
        u.lastName = last;
        u.joined = System.currentTimeMillis();
        store.defaults(u);
        store.users.put(u.email, u);
        return u;
    }

    /********************** Sign in and out */
    private Object login(Req r) {
        JsonElement b = r.json();
        // The same error comes back for an unknown email, an account without a password and a
        // wrong password.
        Store.User u = store.user(Json.str(b, "username"));
        String pw = password(Json.str(b, "password"));
        if (u == null || !u.hasPassword || !u.password.equals(pw)) {
            return Json.o("loginInformation", null, "hasSetPassword", false, "token", "", "canSkipSetPassword", false,
                "error", Json.error(ApiCodes.WRONG_PASSWORD, "Email and Password don't match, please try again or click on Forgot Password."));
        }
        // signIn runs first, so the reply carries the new session's token.
        return loginModel(r, u, signIn(r, u));
    }

    /**
     * Order of resolution: an account already linked to this provider and external id signs in at
     * once. Otherwise the step field picks between checking an existing account's password and
     * creating a new account. A gettingEmail scenario with an external id links the address or
     * opens an account, and anything else gets an error telling the app which step to ask for.
     */
    private Object socialLogin(Req r) {
        JsonElement b = r.json();
        String email = Json.str(b, "email").trim().toLowerCase();
        String provider = Json.str(b, "providerId");
        String external = Json.str(b, "externalId");
        String step = Json.str(b, "step");
        Store.User linked = null;
        // The loop runs to the end, so when several users match the last one wins. An empty
        // externalId never links, and the provider is compared ignoring case.
        for (Store.User u : store.users.values()) {
            if (!external.isEmpty() && u.externalId.equals(external) && u.provider.equalsIgnoreCase(provider)) linked = u;
        }
        if (linked != null) return loginModel(r, linked, signIn(r, linked));
        Store.User byEmail = store.user(email);
        JsonObject fail = Json.o("loginInformation", null, "hasSetPassword", false, "token", "", "canSkipSetPassword", false);
        // This check comes after the linked lookup, so an already linked account signs in even
        // when no email is sent.
        if (email.isEmpty()) {
            fail.add("error", Json.error(ApiCodes.SOCIAL_SETUP_NEEDED, "Please tell us your email address to finish signing in."));
            return fail;
        }
        if (step.equals("requiredPasswordVerification")) {
            // The password is read from Password or else password and goes through password(), so
            // it may arrive encrypted.
            if (byEmail == null || !byEmail.hasPassword || !byEmail.password.equals(password(Json.str(b, "Password", Json.str(b, "password"))))) {
                fail.add("error", Json.error(ApiCodes.WRONG_PASSWORD, "Email and Password don't match, please try again or click on Forgot Password."));
                return fail;
            }
            // Writing the provider and external id onto the account makes the next social login
            // take the linked path at the top.
            byEmail.provider = provider;
            byEmail.externalId = external;
            return loginModel(r, byEmail, signIn(r, byEmail));
        }
        // Creates an account, and refuses when the email is already taken. With skipPassword true
        // the account has no password, so loginModel reports canSkipSetPassword as true.
        if (step.equals("passwordVerification")) {
            if (byEmail != null) {
                fail.add("error", Json.error(ApiCodes.SOCIAL_ACCOUNT_EXISTS, "An account with this email already exists."));
                return fail;
            }
            boolean skip = Json.bool(b, "skipPassword", false);
            String pw = skip ? "" : password(Json.str(b, "Password", Json.str(b, "password")));
            Store.User u = newUser(email, pw, Json.str(b, "firstName"), Json.str(b, "lastName"));
            u.provider = provider;
            u.externalId = external;
            return loginModel(r, u, signIn(r, u));
        }
        // The provider vouches for the address here, so no password is asked for. An existing
        // account is linked, and otherwise an account is opened without a password.
        if (Json.str(b, "scenarioType").equals("gettingEmail") && !external.isEmpty()) {
            // The provider vouches for the address: link it to the account, or open one.
            Store.User u = byEmail != null ? byEmail : newUser(email, "", Json.str(b, "firstName"), Json.str(b, "lastName"));
            u.provider = provider;
            u.externalId = external;
            return loginModel(r, u, signIn(r, u));
        }
        // Any other step ends here, with an error that tells the app whether to ask for the
        // existing account's password or a new one.
        fail.add("error", byEmail != null
            ? Json.error(ApiCodes.SOCIAL_ACCOUNT_EXISTS, "You already have an account. Enter its password to link it.")
            : Json.error(ApiCodes.SOCIAL_NO_ACCOUNT, "No account uses this email yet. Choose a password to create one."));
        return fail;
    }

    /**
     * Checks run in order: email format, email free, then a password of at least 6 characters
     * after decryption. The first failure is the reply, and no account is made.
     */
    private Object registerAccount(Req r) {
        JsonElement b = r.json();
        String email = Json.str(b, "email").trim().toLowerCase();
        JsonObject out = Json.o("registerInformation", null);
        if (!EMAIL.matcher(email).matches()) {
            out.add("error", Json.error(ApiCodes.INVALID, "Please enter a valid email address."));
            return out;
        }
        if (store.user(email) != null) {
            out.add("error", Json.error(ApiCodes.EMAIL_TAKEN, "An account already exists for this email address."));
            return out;
        }
        String pw = password(Json.str(b, "password"));
        // Counts the characters of the decrypted text: "abc123" passes and "abc12" fails.
        if (pw.length() < 6) {
            out.add("error", Json.error(ApiCodes.INVALID, "Your password must be at least 6 characters."));
            return out;
        }
        Store.User u = newUser(email, pw, Json.str(b, "firstname"), Json.str(b, "lastname"));
        u.title = Json.str(b, "title");
        // mobile falls back to phone, while homePhone always takes phone, so a body holding only
        // phone fills both fields.
        u.phone = Json.str(b, "mobile", Json.str(b, "phone"));
        u.homePhone = Json.str(b, "phone");
        u.birthDay = Json.str(b, "day");
        u.birthMonth = Json.str(b, "month");
        u.birthYear = Json.str(b, "year");
        u.gender = Json.str(b, "gender");
        // The flag is inverted: email offers are on unless removefromemaillist is true.
        u.contact.put("email", !Json.bool(b, "removefromemaillist", false));
        // Registering after a guest order (oid) takes that order into the new account's history.
        Store.Order guestOrder = store.guestOrders.get(Json.str(b, "oid"));
        // Only an order whose email equals the new address, ignoring case, is claimed. It leaves
        // guestOrders and goes first in the new account's history.
        if (guestOrder != null && guestOrder.email.equalsIgnoreCase(email)) {
            store.guestOrders.remove(guestOrder.id);
            u.orders.add(0, guestOrder);
        }
        Store.Session s = signIn(r, u);
        // Set here because this reply is not built by loginModel, which is where login sets these
        // headers.
        r.replyHeaders.put("userId", u.id);
        r.replyHeaders.put("amsCustomerId", u.amsId());
        return Json.o("registerInformation", Json.o("status", true, "email", u.email, "firstName", u.firstName,
            "authToken", s.token, "customerNo", u.id), "error", null);
    }

    /**
     * A taken address is an error only on the REGISTRATION and EDIT_PROFILE pages. On any other
     * page value, or with no page at all, a taken address still gets status true.
     */
    private Object validateEmail(Req r) {
        String email = Json.str(r.json(), "email").trim().toLowerCase();
        String page = Json.str(r.json(), "page");
        if (!EMAIL.matcher(email).matches()) {
            return Json.o("status", false, "error", Json.error(ApiCodes.INVALID, "Please enter a valid email address."));
        }
        boolean taken = store.user(email) != null;
        if (taken && (page.equals("REGISTRATION") || page.equals("EDIT_PROFILE"))) {
            return Json.o("status", false, "error", Json.error(ApiCodes.EMAIL_TAKEN, "An account already exists for this email address."));
        }
        return Json.o("status", true, "error", null);
    }

    private Object forgotPassword(Req r) {
        Store.User u = store.user(Json.str(r.json(), "email").trim());
        // The reply is the same whether or not an account exists, so addresses can't be probed.
        if (u != null) {
            // Each call issues a new token, so an older reset link no longer matches in
            // byResetToken. The link is built from the request's base URL.
            u.resetToken = store.token();
            send(u, u.email, "Reset your password", r.baseUrl() + "shop/reset-password?token=" + u.resetToken);
        }
        return Json.o("ForgotPasswordInformation", Json.o("status", true), "error", null);
    }

    private Store.User byResetToken(String token) {
        // Scans every user. A null or empty token never matches, so accounts without a pending
        // token can't be reached with an empty Token field.
        for (Store.User u : store.users.values()) if (token != null && !token.isEmpty() && token.equals(u.resetToken)) return u;
        return null;
    }

    /**
     * Replies carry booleans as strings. An unknown token gives an empty userId. A short password
     * keeps the token, so the same link can be retried, while success clears it, so a link works
     * once.
     */
    private Object setPassword(Req r) {
        Store.User u = byResetToken(Json.str(r.json(), "Token"));
        String pw = password(Json.str(r.json(), "Password"));
        if (u == null) return Json.o("success", "false", "hasSetPassword", "false", "userId", "");
        if (pw.length() < 6) return Json.o("success", "false", "hasSetPassword", String.valueOf(u.hasPassword), "userId", u.id);
        u.password = pw;
        u.hasPassword = true;
        u.resetToken = null;
        return Json.o("success", "true", "hasSetPassword", "true", "userId", u.id);
    }

    private Object refreshToken(Req r) {
        Store.Session s = r.session;
        // fresh means the authToken header is missing or differs from the token of the session the
        // request carries.
        boolean fresh = r.header("authToken").isEmpty() || !r.header("authToken").equals(s.token);
        // A caller whose token did not match but who names an existing customer through
        // amscustomerid is told to sign in again, rather than going on as a guest.
        if (fresh && !r.header("amscustomerid").isEmpty() && store.userById(r.header("amscustomerid")) != null) {
            return Json.o("RefreshTokenInformation", null, "error", Json.error(ApiCodes.SESSION_EXPIRED, "Please sign in again."));
        }
        if (fresh) {
            Store.Cart c = store.cart(r.header("cartId"));
            // Otherwise the fresh session adopts the ownerless cart named by cartId, so a guest
            // keeps its bag. Carts that have an owner are never taken.
            if (c != null && c.owner == null) s.cartId = c.id;
        }
        return Json.o("RefreshTokenInformation", Json.o("status", true, "authtoken", s.token), "error", null);
    }

    /**
     * status tells whether the ended session was signed in. The request then carries a new guest
     * session with no email and no cart.
     */
    private Object logout(Req r) {
        Store.Session old = r.session;
        boolean was = old.email != null;
        store.sessions.remove(old.token);
        r.session = store.newSession(null, null);
        return Json.o("logoutInformation", Json.o("status", was));
    }

    /********************** Profile */
    private Object profile(Req r) {
        Store.User u = api.user(r);
        if (u == null) return Api.loginRequired();
        // shipping is the postcode of the first address in the book, which need not be the default
        // one. password is always sent empty.
        return Json.o("getProfileInformation", Json.o(
            "birthDate", u.birthDay, "birthMonth", u.birthMonth, "birthYear", u.birthYear, "contactUsLink", r.baseUrl() + "shop/contact-us",
            "email", u.email, "firstName", u.firstName, "gender", u.gender, "homeTelephone", u.homePhone,
            "joinDate", Views.date(u.joined, "dd/MM/yyyy"), "lastName", u.lastName, "password", "", "phoneNumber", u.phone,
            "provider", u.provider, "receivingOffersBy", Json.o("email", u.contact.get("email"), "mail", u.contact.get("mail"),
                "phone", u.contact.get("phone"), "sms", u.contact.get("sms")),
            "shipping", u.addresses.isEmpty() ? "" : u.addresses.get(0).zip, "title", u.title, "username", u.email), "error", null);
    }

    private Object updateProfile(Req r) {
        Store.User u = api.user(r);
        if (u == null) return Api.loginRequired();
        JsonElement b = r.json();
        String mobile = Json.str(b, "mobile", null);
        // Only a changed, non-empty mobile is checked. Spaces and plus signs are dropped before
        // the 10 to 13 digit test, so "+12 3456 789012" becomes "123456789012", which is 12 digits
        // and passes.
        if (mobile != null && !mobile.equals(u.phone) && !mobile.isEmpty()) {
            if (!mobile.replaceAll("[\\s+]", "").matches("\\d{10,13}")) {
                return Json.o("editProfileInformation", null, "error", Json.error(ApiCodes.INVALID, "Please enter a valid Phone number."));
            }
            // The otp is optional: when present it must match the pending code, and when absent
            // the number changes without one. Either way the pending code is then cleared.
            String otp = Json.str(b, "otp", "");
            if (!otp.isEmpty() && !otpOk(u, otp)) {
                return Json.o("editProfileInformation", null, "error", Json.error(ApiCodes.WRONG_OTP, "The code you entered is not correct."));
            }
            u.phone = mobile;
            u.otp = null;
        }
        // Only keys present in the body are copied, so a partial body leaves the other fields as
        // they were. A body that is not an object changes at most the phone.
        if (b.isJsonObject()) {
            JsonObject o = b.getAsJsonObject();
            if (o.has("title")) u.title = Json.str(b, "title");
            if (o.has("firstname")) u.firstName = Json.str(b, "firstname");
            if (o.has("lastname")) u.lastName = Json.str(b, "lastname");
            if (o.has("gender")) u.gender = Json.str(b, "gender");
            if (o.has("day")) u.birthDay = Json.str(b, "day");
            if (o.has("month")) u.birthMonth = Json.str(b, "month");
            if (o.has("year")) u.birthYear = Json.str(b, "year");
            if (o.has("byEmail")) u.contact.put("email", Json.bool(b, "byEmail", false));
            if (o.has("byMail")) u.contact.put("mail", Json.bool(b, "byMail", false));
            if (o.has("bySms")) u.contact.put("sms", Json.bool(b, "bySms", false));
            if (o.has("byPhone")) u.contact.put("phone", Json.bool(b, "byPhone", false));
        }
        return Json.o("editProfileInformation", Json.o("status", "true", "name", (u.firstName + " " + u.lastName).trim(), "email", u.email),
            "error", null);
    }

    /**
     * Checks run in order and only the first failure is reported: current password, format,
     * whether the address is free (the user's own address counts as free), then an optional otp.
     */
    private Object updateEmail(Req r) {
        Store.User u = api.user(r);
        if (u == null) return Api.loginRequired();
        JsonElement b = r.json();
        String email = Json.str(b, "email").trim().toLowerCase();
        JsonObject fail = Json.o("changeEmailInformation", null);
        if (!u.password.equals(password(Json.str(b, "password")))) {
            fail.add("error", Json.error(ApiCodes.INVALID, "Your current password is not correct."));
        } else if (!EMAIL.matcher(email).matches()) {
            fail.add("error", Json.error(ApiCodes.INVALID, "Please enter a valid email address."));
        } else if (store.user(email) != null && !email.equals(u.email)) {
            fail.add("error", Json.error(ApiCodes.EMAIL_TAKEN, "An account already exists for this email address."));
        } else if (!Json.str(b, "otp").isEmpty() && !otpOk(u, Json.str(b, "otp"))) {
            fail.add("error", Json.error(ApiCodes.WRONG_OTP, "The code you entered is not correct."));
        }
        if (fail.has("error")) return fail;
        // The users map is keyed by email, so the entry is taken out under the old key and put
        // back under the new one.
        store.users.remove(u.email);
        // Carts and sessions name their owner by email, so both are pointed at the new address
        // while u.email still holds the old one to match against.
        for (Store.Cart c : store.carts.values()) if (u.email.equals(c.owner)) c.owner = email;
        for (Store.Session s : store.sessions.values()) if (u.email.equals(s.email)) s.email = email;
        u.email = email;
        u.otp = null;
        store.users.put(email, u);
        return Json.o("changeEmailInformation", Json.o("status", true), "error", null);
    }

    private Object updatePassword(Req r) {
        JsonElement b = r.json();
        // Token is either a reset token or, for a signed-in caller, their own email, compared
        // ignoring case.
        Store.User u = byResetToken(Json.str(b, "Token"));
        Store.User me = api.user(r);
        if (u == null && me != null && me.email.equalsIgnoreCase(Json.str(b, "Token"))) u = me;
        // A reset token must belong to the signed-in user when there is one: a caller signed in as
        // A who sends B's reset token is refused.
        if (u == null || (me != null && u != me)) {
            return Json.o("success", "false", "hasSetPassword", "false", "userId", "",
                "error", Json.error(ApiCodes.SESSION_EXPIRED, "Please sign in again to change your password."));
        }
        String pw = password(Json.str(b, "Password"));
        if (pw.length() < 6) {
            return Json.o("success", "false", "hasSetPassword", String.valueOf(u.hasPassword), "userId", u.id,
                "error", Json.error(ApiCodes.INVALID, "Your password must be at least 6 characters."));
        }
        u.password = pw;
        u.hasPassword = true;
        // Success clears any reset token, so an outstanding reset link stops working.
        u.resetToken = null;
        return Json.o("success", "true", "hasSetPassword", "true", "userId", u.id, "error", null);
    }

    private Object updatePin(Req r) {
        Store.User u = api.user(r);
        if (u == null) return Api.loginRequired();
        String current = Json.str(r.json(), "currentPin");
        String next = Json.str(r.json(), "newPin");
        // An account with an empty PIN sets one without giving the current value; after that the
        // current PIN must match.
        if (!u.pin.isEmpty() && !u.pin.equals(current)) {
            return Json.o("changePinInformation", Json.o("status", false), "error", Json.error(ApiCodes.INVALID, "Your current PIN is not correct."));
        }
        // Exactly four ASCII digits: "0420" passes, while "420" and "04200" fail.
        if (!next.matches("\\d{4}")) {
            return Json.o("changePinInformation", Json.o("status", false), "error", Json.error(ApiCodes.INVALID, "Your PIN must be 4 digits."));
        }
        u.pin = next;
        return Json.o("changePinInformation", Json.o("status", true), "error", null);
    }

    private Object sendOtp(Req r) {
        Store.User u = api.user(r);
        if (u == null) return Api.loginRequired();
        JsonElement b = r.json();
        // sendOtp false, which must be sent explicitly since the default is true, sends nothing
        // and replies with status false.
        if (!Json.bool(b, "sendOtp", true)) return Json.o("SendOtp", Json.o("status", false), "error", null);
        String mobile = Json.str(b, "mobile");
        String email = Json.str(b, "email");
        // Each send replaces any pending code, so only the latest code passes otpOk.
        u.otp = store.otp();
        // The code goes to mobile if sent, else to email, else to the account's own address.
        String to = !mobile.isEmpty() ? mobile : !email.isEmpty() ? email : u.email;
        send(u, to, "Your verification code", "Your verification code is " + u.otp);
        return Json.o("SendOtp", Json.o("status", true), "error", null);
    }

    /********************** Address book */
    private JsonArray addressList(Store.User u) {
        JsonArray a = new JsonArray();
        // Entries come back in book order, with the default flag as stored.
        for (Store.Address ad : u.addresses) a.add(Views.address(ad));
        return a;
    }

    private Object addresses(Req r) {
        Store.User u = api.user(r);
        if (u == null) return Api.loginRequired();
        return Json.o("addresses", addressList(u), "error", null);
    }

    /**
     * Name and phone come from the account, not the body. address3 and address4 are joined with a
     * space and trimmed, so "" and "Flat 2" give "Flat 2".
     */
    private Store.Address fromRequest(Store.User u, JsonElement b, String id) {
        Store.Address a = new Store.Address();
        a.id = id;
        a.title = u.title;
        a.firstName = u.firstName;
        a.lastName = u.lastName;
        a.street = Json.str(b, "address1");
        a.street2 = Json.str(b, "address2");
        a.street3 = (Json.str(b, "address3") + " " + Json.str(b, "address4")).trim();
        a.city = Json.str(b, "city", Json.str(b, "town"));
        // A city key that is present but empty also falls back to town.
        if (a.city.isEmpty()) a.city = Json.str(b, "town");
        a.zip = Json.str(b, "postCode").toUpperCase();
        String country = Json.str(b, "country", "GB");
        // An empty country or "United Kingdom" becomes GB. Any other value is kept as sent, so it
        // skips the postcode test.
        a.countryCode = country.isEmpty() || country.equalsIgnoreCase("United Kingdom") ? "GB" : country;
        a.phone = u.phone;
        // The first address in an empty book is default whatever the body says.
        a.isDefault = Json.bool(b, "defaultAddress", false) || u.addresses.isEmpty();
        return a;
    }

    private String invalidAddress(Store.Address a) {
        if (a.street.isBlank()) return "Please enter the first line of the address.";
        if (a.city.isBlank()) return "Please enter the town or city.";
        // Spaces are removed here and upper-casing was done in fromRequest, so "sw1a 1aa" becomes
        // SW1A1AA, which matches as SW, 1, A, 1, AA.
        if (a.countryCode.equals("GB") && !a.zip.replace(" ", "").matches("[A-Z]{1,2}\\d[A-Z\\d]?\\d[A-Z]{2}")) return "Please enter a valid postcode.";
        return null;
    }

    private void makeDefault(Store.User u, Store.Address a) {
        // Compares by identity, so when a is in the list exactly one address ends up flagged.
        for (Store.Address x : u.addresses) x.isDefault = x == a;
    }

    private Object addAddress(Req r, boolean needsCode) {
        Store.User u = api.user(r);
        if (u == null) return Api.loginRequired();
        JsonElement b = r.json();
        if (needsCode && !otpOk(u, Json.str(b, "otp"))) {
            return Json.o("addresses", addressList(u), "error", Json.error(ApiCodes.WRONG_OTP, "The code you entered is not correct."));
        }
        String id = Json.str(b, "addressId");
        // A requested addressId is kept only when no address in the book already uses it. An empty
        // or clashing id is replaced by store.nextId("AD"), so an id from the request never
        // duplicates one in the book.
        boolean clash = id.isEmpty();
        for (Store.Address x : u.addresses) if (x.id.equals(id)) clash = true;
        Store.Address a = fromRequest(u, b, clash ? store.nextId("AD") : id);
        String bad = invalidAddress(a);
        if (bad != null) return Json.o("addresses", addressList(u), "error", Json.error(ApiCodes.INVALID, bad));
        u.addresses.add(a);
        // Runs after the add, so the previous default loses its flag.
        if (a.isDefault) makeDefault(u, a);
        // The code is cleared only after a successful add, so a failed validation leaves it
        // pending for a retry.
        if (needsCode) u.otp = null;
        return Json.o("addresses", addressList(u), "error", null);
    }

    private Store.Address find(Store.User u, String id) {
        for (Store.Address a : u.addresses) if (a.id.equals(id)) return a;
        return null;
    }

    private Object editAddress(Req r) {
        Store.User u = api.user(r);
        if (u == null) return Api.loginRequired();
        JsonElement b = r.json();
        Store.Address old = find(u, Json.str(b, "addressId"));
        if (old == null) return Json.o("editAddressInformation", Json.o("status", false, "addresses", addressList(u)),
            "error", Json.error(ApiCodes.NOT_FOUND, "That address is no longer in your address book."));
        if (!Json.str(b, "otp").isEmpty() && !otpOk(u, Json.str(b, "otp"))) {
            return Json.o("editAddressInformation", Json.o("status", false, "addresses", addressList(u)),
                "error", Json.error(ApiCodes.WRONG_OTP, "The code you entered is not correct."));
        }
        // The replacement keeps the old id and the old name fields, whatever the account's current
        // name is.
        Store.Address a = fromRequest(u, b, old.id);
        a.title = old.title;
        a.firstName = old.firstName;
        a.lastName = old.lastName;
        String bad = invalidAddress(a);
        if (bad != null) return Json.o("editAddressInformation", Json.o("status", false, "addresses", addressList(u)),
            "error", Json.error(ApiCodes.INVALID, bad));
        // Overrides fromRequest's flag: an address that was default stays default, and
        // defaultAddress true can promote one but never demote it.
        a.isDefault = old.isDefault || Json.bool(b, "defaultAddress", false);
        // The new object takes the old one's index, so list order is kept.
        u.addresses.set(u.addresses.indexOf(old), a);
        if (a.isDefault) makeDefault(u, a);
        return Json.o("editAddressInformation", Json.o("status", true, "addresses", addressList(u)), "error", null);
    }

    private Object defaultAddress(Req r) {
        Store.User u = api.user(r);
        if (u == null) return Api.loginRequired();
        Store.Address a = find(u, Json.str(r.json(), "addressId"));
        if (a == null) return Json.o("editAddressInformation", Json.o("status", false, "addresses", addressList(u)),
            "error", Json.error(ApiCodes.NOT_FOUND, "That address is no longer in your address book."));
        makeDefault(u, a);
        return Json.o("editAddressInformation", Json.o("status", true, "addresses", addressList(u)), "error", null);
    }

    private Object removeAddress(Req r) {
        Store.User u = api.user(r);
        if (u == null) return Api.loginRequired();
        // The id is read from the query string, while the otp comes from the body.
        Store.Address a = find(u, r.q("addressId"));
        String otp = Json.str(r.json(), "otp");
        if (a == null) return Json.o("deleteAddressInformation", Json.o("status", false, "addresses", addressList(u)),
            "error", Json.error(ApiCodes.NOT_FOUND, "That address is no longer in your address book."));
        if (!otp.isEmpty() && !otpOk(u, otp)) {
            return Json.o("deleteAddressInformation", Json.o("status", false, "addresses", addressList(u)),
                "error", Json.error(ApiCodes.WRONG_OTP, "The code you entered is not correct."));
        }
        u.addresses.remove(a);
        // When the default is removed, the first remaining address becomes default. An empty book
        // has none.
        if (a.isDefault && !u.addresses.isEmpty()) u.addresses.get(0).isDefault = true;
        return Json.o("deleteAddressInformation", Json.o("status", true, "addresses", addressList(u)), "error", null);
    }

    /********************** Like list */
    /** Pages are asked for from 0; currentPage in the reply counts the pages delivered so far. */
    private Object likeList(Req r) {
        Store.User u = api.user(r);
        if (u == null) return Api.loginRequired();
        int page = Math.max(0, r.qInt("page", 0));
        int count = Math.max(1, r.qInt("count", 10));
        List<String> ids = new ArrayList<>(u.likes);
        java.util.Collections.reverse(ids);
        int pages = (ids.size() + count - 1) / count;
        JsonObject out = Json.o("plid", "PL" + u.id, "productListId", "PL" + u.id, "totalLikelist", ids.size(),
            "totalPages", pages, "currentPage", Math.min(page + 1, Math.max(pages, 1)));
        // An empty list still reports totalPages 0 and currentPage 1 alongside the error.
        if (ids.isEmpty()) {
            out.add("error", Json.error(ApiCodes.LIKE_LIST_EMPTY, "You have no items on your like list"));
            return out;
        }
        JsonArray items = new JsonArray();
        for (int i = page * count; i < Math.min(ids.size(), (page + 1) * count); i++) {
            Store.Product p = store.products.get(ids.get(i));
            // Products no longer in the store are skipped, so a page can hold fewer than count
            // entries.
            if (p != null) items.add(Views.likeEntry(store, r.baseUrl(), p, u));
        }
        out.add("products", items);
        return out;
    }

    private Object like(Req r) {
        Store.User u = api.user(r);
        if (u == null) return Json.o("status", false, "error", Json.error(ApiCodes.LOGIN_REQUIRED, "Please sign in to add to your like list."));
        Store.Product p = store.product(Json.str(r.json(), "productId"));
        if (p == null) return Json.o("status", false, "error", Json.error(ApiCodes.NOT_FOUND, "This product is no longer available."));
        // Liking twice keeps a single entry, and the reply is the same either way.
        if (!u.likes.contains(p.id)) u.likes.add(p.id);
        return Json.o("status", true, "error", null);
    }

    private Object unlike(Req r) {
        Store.User u = api.user(r);
        if (u == null) return Json.o("status", false);
        JsonElement b = r.json();
        // Reads itemId, else Id. An "LI" prefix is stripped, so "LI123" looks up product 123.
        String id = Json.str(b, "itemId", Json.str(b, "Id"));
        Store.Product p = store.product(id.startsWith("LI") ? id.substring(2) : id);
        // status is false when the product is unknown or was not liked.
        boolean removed = p != null && u.likes.remove(p.id);
        return Json.o("status", removed);
    }

    /********************** Preferences, subscriptions, credit */
    private Object notifications(Req r) {
        Store.User u = api.user(r);
        // A caller who is not signed in can still name a user with the userId query parameter.
        if (u == null) u = store.userById(r.q("userId"));
        if (u == null) return Api.loginRequired();
        JsonArray groups = new JsonArray();
        for (JsonElement g : store.seed.notificationTypes) {
            JsonArray list = new JsonArray();
            for (JsonElement n : Json.list(g, "notifications")) {
                String id = Json.str(n, "id");
                JsonArray subs = new JsonArray();
                for (JsonElement sub : Json.list(n, "subNotification")) {
                    String subId = Json.str(sub, "id");
                    // A notification the user never set counts as enabled.
                    subs.add(Json.o("id", subId, "isEnable", u.notifications.getOrDefault(subId, true)));
                }
                list.add(Json.o("id", id, "name", Json.str(n, "name"), "description", Json.str(n, "description"),
                    "isEnable", u.notifications.getOrDefault(id, true), "subNotification", subs));
            }
            groups.add(Json.o("type", Json.str(g, "type"), "description", Json.str(g, "description"), "notification", list));
        }
        return Json.o("notification", groups, "error", null);
    }

    private Object setNotifications(Req r, boolean on) {
        Store.User u = api.user(r);
        if (u == null) u = store.userById(Json.str(r.json(), "userId"));
        if (u == null) return Api.loginRequired();
        // POST enables and DELETE disables each id listed in notificationId; ids not listed keep
        // their setting.
        for (JsonElement id : Json.list(r.json(), "notificationId")) u.notifications.put(id.getAsString(), on);
        return Json.o(on ? "enableNotification" : "disableNotification", Json.o("status", true), "error", null);
    }

    private JsonObject prefs(Store.User u) {
        return Json.o("preferences", Json.o("byEmail", u.contact.get("email"), "byMail", u.contact.get("mail"),
            "byPhone", u.contact.get("phone"), "bySMS", u.contact.get("sms")));
    }

    private Object contactPreferences(Req r) {
        Store.User u = api.user(r);
        return u == null ? Api.loginRequired() : prefs(u);
    }

    /**
     * Each flag missing from the body keeps its current value.
     */
    private Object updateContactPreferences(Req r) {
        Store.User u = api.user(r);
        if (u == null) return Api.loginRequired();
        JsonElement b = r.json();
        u.contact.put("email", Json.bool(b, "byEmail", u.contact.get("email")));
        u.contact.put("mail", Json.bool(b, "byMail", u.contact.get("mail")));
        u.contact.put("phone", Json.bool(b, "byPhone", u.contact.get("phone")));
        u.contact.put("sms", Json.bool(b, "bySMS", u.contact.get("sms")));
        return prefs(u);
    }

    private Object subscriptions(Req r) {
        Store.User u = api.user(r);
        if (u == null) return Api.loginRequired();
        JsonArray list = new JsonArray();
        for (Store.Subscription s : u.subscriptions) {
            Store.Product p = store.products.get(s.productId);
            if (p == null) continue;
            // Next order date is one period after creation, e.g. 2 weeks is 1,209,600,000 ms
            // later. The 7L makes the product long, since 4 weeks in ms (2,419,200,000) would
            // overflow an int.
            long next = s.created + s.frequencyWeeks * 7L * 24 * 3_600_000L;
            // discount is a percentage: price 20.00 with discount 15 gives 17.00. Subscriptions
            // whose product is gone are skipped above.
            list.add(Json.o("Name", p.name, "ProductId", p.id, "Price", Json.money(p.price * (100 - s.discount) / 100.0),
                "NextOrderDate", Views.date(next, "dd/MM/yyyy"), "SubscriptionPlanTitle", "Every " + s.frequencyWeeks + " weeks",
                "SubscriptionId", s.id, "SubscriptionState", s.status,
                "Image", p.images.isEmpty() ? "" : Views.media(r.baseUrl(), p.images.get(0))));
        }
        return Json.o("subscriptionOrders", list, "error", null);
    }

    private Object accountCredit(Req r) {
        Store.User u = api.user(r);
        // Without a signed-in user, the customer can be named by amsCustomerId in the body.
        if (u == null) u = store.userById(Json.str(r.json(), "amsCustomerId"));
        if (u == null) return Api.loginRequired();
        JsonArray history = new JsonArray();
        // Each history entry holds the amount as a decimal string and the date as it is shown. An
        // amount that is not a number makes parseDouble throw NumberFormatException.
        for (String[] h : u.creditHistory) history.add(Json.o("creditAmount", Json.money(Double.parseDouble(h[0])), "dateUsed", h[1]));
        return Json.o("availableCredit", Json.money(u.credit), "creditAmountHistory", history, "error", null);
    }
}
