package com.dorleza.jobs

import android.content.Intent
import android.view.View
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.dorleza.AppRun
import com.dorleza.AppRun.await
import com.dorleza.R
import com.dorleza.ui.activity.MainActivity
import com.dorleza.ui.fragments.accountcredit.AccountCreditFragment
import com.dorleza.ui.fragments.authentication.AccountSetupOneFragment
import com.dorleza.ui.fragments.authentication.AccountSetupTwoFragment
import com.dorleza.ui.fragments.authentication.LoginFragment
import com.dorleza.ui.fragments.authentication.RegisterFragment
import com.dorleza.ui.fragments.contact_us.ContactUsFragment
import com.dorleza.ui.fragments.contactpreference.ContactPreferenceFragment
import com.dorleza.ui.fragments.myaccount.MyAccountFragment
import com.dorleza.ui.fragments.myprofile.MyProfileFragment
import com.dorleza.ui.fragments.myprofile.UpdateProfile
import com.dorleza.ui.fragments.mysubscriptions.MySubscriptionsFragment
import com.dorleza.ui.fragments.notification.NotificationsFragment
import com.dorleza.utils.ApiUtils
import com.dorleza.utils.Constants
import com.dorleza.utils.GoogleSigninUtil
import com.dorleza.utils.StoreSharedPrefData
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.net.HttpURLConnection
import java.net.URL

/** The account and session upkeep, from the app's start, against stubs/server. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AccountJobsTest {
    @After
    fun closeTheApp() = AppRun.close()

    // ---------------------------------------------------------------- the jobs

    /**
     * The drawer's account card sends a guest to log in; input is checked first, a wrong
     * password is refused, a forgotten one is reset by e-mail; then the account hub, and log out.
     */
    @Test
    fun logInToTheAccountHubAndLogOut() {
        val main = AppRun.start()
        val login = openLogin(main)
        val email = login.view<EditText>(R.id.ed_email)
        val password = login.view<EditText>(R.id.ed_password)
        val emailBox = login.view<TextInputLayout>(R.id.textInputLayout_email)
        val passwordBox = login.view<TextInputLayout>(R.id.textInputLayout_password)

        // FieldValidators and the form rules refuse before any call
        val tokenBefore = pref(ApiUtils.AUTHTOKEN)
        login.click(R.id.login_button)
        assertEquals(main.getString(R.string.email_empty_err_msg), emailBox.error)
        email.setText("demo@shop")
        login.click(R.id.login_button)
        assertEquals(main.getString(R.string.email_err_msg), emailBox.error)
        email.setText("demo@shop.example")
        password.setText("abc")
        login.click(R.id.login_button)
        assertEquals(main.getString(R.string.password_err_msg), passwordBox.error)
        assertTrue("no login call was made", Constants.dialog?.isShowing != true && pref(ApiUtils.AUTHTOKEN) == tokenBefore)

        // a wrong password: refused with the server's message
        password.setText("Wrong999")
        login.click(R.id.login_button)
        val error = login.view<TextView>(R.id.error_msg)
        waitOn(main, "the refusal") { error.visibility == View.VISIBLE }
        val refusal = callServer("POST", "api/account/login", """{"username":"demo@shop.example","password":"Wrong999"}""").obj("error")!!
        assertEquals(refusal.str("message"), error.text.toString())
        assertEquals("", pref(ApiUtils.USERID))

        // forgot password: the reset link reaches the outbox
        val sent = outbox().size
        login.click(R.id.tv_forgetpassword)
        val sheet = ShadowDialog.getLatestDialog()
        sheet.findViewById<EditText>(R.id.ed_email).setText("demo@shop.example")
        AppRun.dump(main, "login-forgot-password", sheet.window!!.decorView)
        AppRun.tap(sheet.findViewById(R.id.send_button))
        waitOn(main, "the reset e-mail") { outbox().drop(sent).any { it.str("to") == "demo@shop.example" && it.str("text").contains("reset-password?token=") } }
        // the progress dialog shown while the request runs is not the notice: the notice has its close button
        AppRun.waitFor("the reset notice") { ShadowDialog.getLatestDialog().let { it != sheet && it.isShowing && it.findViewById<View>(R.id.btn_cancel) != null } }
        // the notice reads top to bottom: its title, the message, then its buttons
        val notice = ShadowDialog.getLatestDialog()
        val close = notice.findViewById<TextView>(R.id.btn_cancel)
        val top = { id: Int -> IntArray(2).also { notice.findViewById<View>(id).getLocationOnScreen(it) }[1] }
        assertEquals(listOf(main.getString(R.string.forgetpassword), main.getString(R.string.resetcontent), "Resend Email", "close"),
            AppRun.texts(notice.window!!.decorView))
        assertTrue(top(R.id.tv_title) < top(R.id.tv_alert_message) && top(R.id.tv_alert_message) < top(R.id.btn_cancel))
        AppRun.dump(main, "login-reset-notice", notice.window!!.decorView)
        AppRun.tap(close)
        assertTrue(!notice.isShowing)

        // the right password: logged in, on the account hub
        AppRun.dump(main, "login")
        password.setText("Passw0rd!")
        login.click(R.id.login_button)
        finishLogin(main)
        val hub = openAccountHub(main)
        assertEquals("Ann Demo", hub.view<TextView>(R.id.tv_profilename).text.toString())
        AppRun.dump(main, "account-hub")
        // the server holds a session for demo under the app's token
        val token = pref(ApiUtils.AUTHTOKEN)
        assertEquals("demo@shop.example", profileOnServer(token)?.str("email"))

        // the hub's log-out ends the server's session and the app's
        hub.click(R.id.const_logout)
        waitOn(main, "logged out") { AppRun.current(main) !is MyAccountFragment && pref(ApiUtils.USERID).isEmpty() }
        assertEquals("M1013", callServer("GET", "api/account/profile", headers = mapOf("authToken" to token)).obj("error")?.str("code"))
        openLogin(main)
    }

    /** Register a new account from the drawer; the app is then logged in to it. */
    @Test
    fun registerANewAccount() {
        val main = AppRun.start()
        AppRun.openDrawer(main)
        AppRun.tap(main.findViewById(R.id.txt_register))
        val register = await<RegisterFragment>(main)
        AppRun.dump(main, "register")
        val email = fresh("reg")
        register.view<EditText>(R.id.titleEt).setText("Mr")
        register.view<EditText>(R.id.et_fname).setText("Rhys")
        register.view<EditText>(R.id.et_lastName).setText("Newman")
        register.view<EditText>(R.id.et_email).setText(email)
        register.view<EditText>(R.id.up_mobilenumber).setText("07700900999")
        register.view<EditText>(R.id.et_pwd).setText("Secret123")
        register.view<EditText>(R.id.et_new_pwd).setText("Secret123")
        register.click(R.id.reg_btn)
        AppRun.waitFor("registered and logged in") { AppRun.current(main) !is RegisterFragment && pref(ApiUtils.USERID).isNotEmpty() }

        assertEquals(email, pref(ApiUtils.USEREMAIL))
        val onServer = profileOnServer(pref(ApiUtils.AUTHTOKEN))!!
        assertEquals(email, onServer.str("email"))
        assertEquals("07700900999", onServer.str("phoneNumber"))
        assertEquals("Rhys Newman", openAccountHub(main).view<TextView>(R.id.tv_profilename).text.toString())
    }

    /** A Google account that shares no e-mail: the app asks for one (setup one), then a password (setup two). */
    @Test
    fun socialSignInSetsUpAnAccount() {
        val main = AppRun.start()
        val login = openLogin(main)
        login.click(R.id.rlGoogle)
        // the first request is the app's notification permission, asked as it starts
        val picker = generateSequence { shadowOf(main).nextStartedActivityForResult }.first { it.requestCode == GoogleSigninUtil.RC_SIGN_IN }
        assertEquals(GoogleSigninUtil.RC_SIGN_IN, picker.requestCode)
        // what the Google account picker hands back: an account without an e-mail address
        val externalId = "g-" + System.nanoTime()
        val account = GoogleSignInAccount.zaa(externalId, null, null, "Gwen Lake", "Gwen", "Lake", null, Long.MAX_VALUE / 2000, externalId, HashSet<com.google.android.gms.common.api.Scope>())
        login.onActivityResult(GoogleSigninUtil.RC_SIGN_IN, android.app.Activity.RESULT_OK, Intent().putExtra("googleSignInAccount", account))

        val one = await<AccountSetupOneFragment>(main)
        AppRun.dump(main, "account-setup-one")
        val email = fresh("social")
        one.view<EditText>(R.id.ed_email).setText(email)
        one.click(R.id.login_button)
        val two = await<AccountSetupTwoFragment>(main)
        assertEquals(email, two.view<EditText>(R.id.ed_email).text.toString())
        AppRun.dump(main, "account-setup-two")
        two.view<EditText>(R.id.ed_password).setText("Secret123")
        two.click(R.id.login_button)
        AppRun.waitFor("logged in") { AppRun.current(main) !is AccountSetupTwoFragment && pref(ApiUtils.USEREMAIL) == email }

        val onServer = profileOnServer(pref(ApiUtils.AUTHTOKEN))!!
        assertEquals("Gwen", onServer.str("firstName"))
        assertEquals("google", onServer.str("provider").lowercase())
        // the chosen password now opens the account too
        assertTrue(loginOnServer(email, "Secret123"))
    }

    /** Google sign-in with an e-mail that has an account: setup two offers a password reset, which can be asked for again after its notice is closed. */
    @Test
    fun socialSignInToAKnownEmailResetsThePasswordTwice() {
        val main = AppRun.start()
        val email = registerOnServer("known")
        val login = openLogin(main)
        login.click(R.id.rlGoogle)
        generateSequence { shadowOf(main).nextStartedActivityForResult }.first { it.requestCode == GoogleSigninUtil.RC_SIGN_IN }
        val externalId = "g-" + System.nanoTime()
        val account = GoogleSignInAccount.zaa(externalId, null, null, "Pat Tester", "Pat", "Tester", null, Long.MAX_VALUE / 2000, externalId, HashSet<com.google.android.gms.common.api.Scope>())
        login.onActivityResult(GoogleSigninUtil.RC_SIGN_IN, android.app.Activity.RESULT_OK, Intent().putExtra("googleSignInAccount", account))
        val one = await<AccountSetupOneFragment>(main)
        one.view<EditText>(R.id.ed_email).setText(email)
        one.click(R.id.login_button)
        val two = await<AccountSetupTwoFragment>(main)
        repeat(2) { time ->
            val sent = outbox().size
            two.click(R.id.tv_forgetpassword)
            val sheet = ShadowDialog.getLatestDialog()
            sheet.findViewById<EditText>(R.id.ed_email).setText(email)
            AppRun.tap(sheet.findViewById(R.id.send_button))
            waitOn(main, "reset e-mail ${time + 1}") { outbox().drop(sent).any { it.str("to") == email && it.str("text").contains("reset-password?token=") } }
            // the sheet closes and the notice shows, with its close button
            waitOn(main, "reset notice ${time + 1}") { !sheet.isShowing && ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.btn_cancel)?.isShown == true }
            val notice = ShadowDialog.getLatestDialog()
            assertEquals(main.getString(R.string.forgetpassword), notice.findViewById<TextView>(R.id.tv_title).text.toString())
            AppRun.tap(notice.findViewById(R.id.btn_cancel))
            assertTrue(!notice.isShowing)
        }
    }

    /** Profile view, then edit: a new name, and a new mobile number confirmed with the texted code. */
    @Test
    fun editTheProfileWithAnOtpForTheNewNumber() {
        // demo@shop.example's form shows the gender the server holds for her
        val demo = AppRun.start()
        logIn(demo, "demo@shop.example", "Passw0rd!").click(R.id.const_myprofile)
        val mine = await<MyProfileFragment>(demo)
        AppRun.waitFor("her profile") { mine.view<TextView>(R.id.et_fname).text.toString() == "Ann" }
        mine.click(R.id.edit_profile_btn)
        val hers = await<UpdateProfile>(demo)
        AppRun.waitFor("her form") { hers.view<EditText>(R.id.up_fname).text.toString() == "Ann" }
        AppRun.dump(demo, "profile-edit-demo")
        assertTrue(hers.view<CompoundButton>(R.id.radio_female).isChecked)
        AppRun.close()

        val main = AppRun.start()
        val email = registerOnServer("prof")
        logIn(main, email).click(R.id.const_myprofile)
        val profile = await<MyProfileFragment>(main)
        val first = profile.view<TextView>(R.id.et_fname)
        AppRun.waitFor("the profile") { first.text.toString() == "Pat" }
        assertEquals(email, profile.view<TextView>(R.id.et_email).text.toString())
        AppRun.dump(main, "profile")

        profile.click(R.id.edit_profile_btn)
        val edit = await<UpdateProfile>(main)
        val name = edit.view<EditText>(R.id.up_fname)
        AppRun.waitFor("the form") { name.text.toString() == "Pat" }
        AppRun.dump(main, "profile-edit")
        assertTrue(AppRun.showsWord(edit.view(R.id.img_edit)))
        name.setText("Patricia")
        edit.view<EditText>(R.id.up_mobilenumber).setText("07700900777")
        edit.click(R.id.radio_female)
        edit.click(R.id.save_editprofile)

        // the code goes to the new number; the OTP view takes it as typed
        AppRun.waitFor("the code") { outbox().any { it.str("to") == "07700900777" } }
        AppRun.waitFor("the code sheet") { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.btVerifyOtp) != null }
        val sheet = ShadowDialog.getLatestDialog()
        // once the countdown has run out "Resend code" sends another; the countdown runs again, then Resend shows again
        val sent = outbox().count { it.str("to") == "07700900777" }
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMinutes(2))
        AppRun.tap(sheet.findViewById(R.id.tvResendCode))
        assertTrue("the countdown after a resend", sheet.findViewById<View>(R.id.constLayoutTimer).isShown)
        AppRun.waitFor("the second code") { outbox().count { it.str("to") == "07700900777" } == sent + 1 }
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMinutes(2))
        assertTrue("Resend code again", sheet.findViewById<View>(R.id.tvResendCode).isShown)
        val code = Regex("\\d{4}").find(outbox().last { it.str("to") == "07700900777" }.str("text"))!!.value
        typeInto(sheet.findViewById(R.id.otpView), code)
        AppRun.dump(main, "profile-otp", sheet.window!!.decorView)
        AppRun.tap(sheet.findViewById(R.id.btVerifyOtp))
        waitOn(main, "back on the profile") { AppRun.current(main) is MyProfileFragment }
        val shown = AppRun.current(main)!!
        AppRun.waitFor("the new profile") { shown.view<TextView>(R.id.et_fname).text.toString() == "Patricia" }
        assertEquals("07700900777", shown.view<TextView>(R.id.et_mobile_number).text.toString())
        val onServer = profileOnServer(pref(ApiUtils.AUTHTOKEN))!!
        assertEquals("Patricia", onServer.str("firstName"))
        assertEquals("07700900777", onServer.str("phoneNumber"))
        // kept as the app sends it and reads it back
        assertEquals("1", onServer.str("gender"))

        // "Change PIN" opens the sheet with the PIN form alone, and the new PIN reaches the server
        shown.click(R.id.edit_profile_btn)
        val again = await<UpdateProfile>(main)
        again.click(R.id.update_pin)
        val pinSheet = ShadowDialog.getLatestDialog()
        AppRun.dump(main, "profile-change-pin", pinSheet.window!!.decorView)
        assertTrue("only the PIN form shows", listOf(R.id.et_current_pwd, R.id.re_et_new_pwd, R.id.up_email, R.id.btn_savepassword, R.id.btn_saveemail).none { pinSheet.findViewById<View>(it).isShown })
        assertEquals(main.getString(R.string.acct_change_pin), AppRun.texts(pinSheet.window!!.decorView).firstOrNull())
        pinSheet.findViewById<EditText>(R.id.et_currentpin).setText("1111")
        pinSheet.findViewById<EditText>(R.id.et_newpin).setText("2468")
        pinSheet.findViewById<EditText>(R.id.et_confirm_pin).setText("2468")
        AppRun.tap(pinSheet.findViewById(R.id.btn_savepin))
        waitOn(main, "the PIN saved") { !pinSheet.isShowing }
        val pinCheck = """{"currentPin":"2468","newPin":"2468"}"""
        assertEquals(true, callServer("PUT", "api/account/pin", pinCheck, mapOf("authToken" to pref(ApiUtils.AUTHTOKEN))).obj("changePinInformation")?.get("status")?.asBoolean)

        // a new e-mail with a mistyped current password: refused on the code sheet, still signed in
        again.click(R.id.img_edit)
        val mailSheet = ShadowDialog.getLatestDialog()
        val moved = fresh("moved")
        mailSheet.findViewById<EditText>(R.id.up_email).setText(moved)
        mailSheet.findViewById<EditText>(R.id.up_confirmemail).setText(moved)
        mailSheet.findViewById<EditText>(R.id.et_current_pwd_email).setText("Wrong999")
        AppRun.tap(mailSheet.findViewById(R.id.btn_saveemail))
        waitOn(main, "the e-mail's code") { outbox().any { it.str("to") == moved } }
        waitOn(main, "its code sheet") { ShadowDialog.getLatestDialog().let { it != mailSheet && it?.findViewById<View>(R.id.btVerifyOtp) != null } }
        val mailCode = ShadowDialog.getLatestDialog()
        typeInto(mailCode.findViewById(R.id.otpView), Regex("\\d{4}").find(outbox().last { it.str("to") == moved }.str("text"))!!.value)
        AppRun.tap(mailCode.findViewById(R.id.btVerifyOtp))
        waitOn(main, "the refusal on the code sheet") { mailCode.findViewById<TextView>(R.id.tvErrorMsgOtp).let { it.isShown && it.text.toString() == "Your current password is not correct." } }
        assertTrue(AppRun.current(main) is UpdateProfile && pref(ApiUtils.USERID).isNotEmpty())
    }

    /** Notification preferences from the server, switches stored there; then through the screen's link: contact preferences. */
    @Test
    fun notificationThenContactPreferences() {
        val main = AppRun.start()
        logIn(main, registerOnServer("pref")).click(R.id.const_notification)
        val screen = await<NotificationsFragment>(main)
        val shipped = screen.view<CompoundButton>(R.id.switchordershippedenable)
        val tv = screen.view<CompoundButton>(R.id.switchtvpromotionsenable)
        waitOn(main, "the notification choices") { screen.view<View>(R.id.const_notification).visibility == View.VISIBLE && shipped.isChecked && tv.isChecked }
        AppRun.dump(main, "notifications")
        AppRun.tap(shipped)
        AppRun.tap(tv)
        waitOn(main, "stored") {
            val now = notificationsOnServer()
            now["ordershipped"] == false && now["tvpromotions"] == false
        }
        waitOn(main, "shown as stored") { !shipped.isChecked && !tv.isChecked }
        assertEquals(true, notificationsOnServer()["catalogpromotions"])

        // the link at the foot opens contact preferences
        val line = screen.view<TextView>(R.id.tv_notificationtxt)
        // the link is a span of the line's text, not a view of its own: its click is the span's
        (line.text as android.text.Spanned).let { it.getSpans(0, it.length, android.text.style.ClickableSpan::class.java).single().onClick(line) }
        val contact = await<ContactPreferenceFragment>(main)
        val email = contact.view<CompoundButton>(R.id.switchemailenable)
        val sms = contact.view<CompoundButton>(R.id.switchsmsenable)
        waitOn(main, "the contact choices") { contact.view<View>(R.id.const_contactpreference).visibility == View.VISIBLE && email.isChecked }
        assertTrue(!sms.isChecked)
        AppRun.dump(main, "contact-preferences")
        AppRun.tap(sms)
        AppRun.tap(email)
        contact.click(R.id.btn_savepreference)
        waitOn(main, "saved") {
            val p = callServer("GET", "api/account/contactpreference", headers = mapOf("authToken" to pref(ApiUtils.AUTHTOKEN))).obj("preferences")
            p?.get("bySMS")?.asBoolean == true && p.get("byEmail")?.asBoolean == false
        }
    }

    /** My subscriptions, the server's list and the inactive filter; then from the hub: the account credit and its history. */
    @Test
    fun subscriptionsThenAccountCredit() {
        val main = AppRun.start()
        logIn(main, "demo@shop.example", "Passw0rd!").click(R.id.const_mysubscriptions)
        val screen = await<MySubscriptionsFragment>(main)
        val list = screen.view<RecyclerView>(R.id.rvSubscriptionList)
        waitOn(main, "the subscriptions") { (list.adapter?.itemCount ?: 0) > 0 }
        assertTrue(AppRun.texts(list).any { it.contains("Rose Hydrating Face Serum") })
        AppRun.dump(main, "subscriptions")
        // a subscription's "Manage": the sheet tells how to manage it and closes with its button
        AppRun.tap(list.getChildAt(0).findViewById(R.id.btn_subscribe2))
        val manage = ShadowDialog.getLatestDialog()
        assertEquals(main.getString(R.string.we_are_in_the_process_of_launching), manage.findViewById<TextView>(R.id.tvWeAre).text.toString())
        AppRun.dump(main, "subscriptions-manage", manage.window!!.decorView)
        assertTrue(AppRun.showsWord(manage.findViewById(R.id.ibClose)))
        AppRun.tap(manage.findViewById(R.id.ibClose))
        assertTrue(!manage.isShowing)
        screen.click(R.id.btnInactive)
        assertEquals(0, list.adapter!!.itemCount)
        assertEquals(main.getString(R.string.no_subsc_msg_inactive), screen.view<TextView>(R.id.tv_empty).text.toString())

        // the account credit and its history
        @Suppress("DEPRECATION") main.onBackPressed()
        await<MyAccountFragment>(main).click(R.id.const_accountcredits)
        val credit = await<AccountCreditFragment>(main)
        val balance = credit.view<TextView>(R.id.tv_creditavailable)
        val onServer = callServer("POST", "api/account/accountcredit", "{}", mapOf("authToken" to pref(ApiUtils.AUTHTOKEN)))
        waitOn(main, "the balance") { balance.text.toString() == onServer.str("availableCredit") }
        AppRun.dump(main, "account-credit")
        // the history, newest first
        val history = credit.view<RecyclerView>(R.id.rv_account_credit_history)
        val lines = onServer.getAsJsonArray("creditAmountHistory")
        assertEquals(lines.size(), history.adapter!!.itemCount)
        assertTrue(AppRun.texts(history).any { it.equals(lines.last().str("dateUsed"), ignoreCase = true) })
    }

    /** Contact us from the drawer: the e-mail and the dialler. */
    @Test
    fun contactUs() {
        val main = AppRun.start()
        AppRun.openDrawer(main)
        AppRun.tap(main.findViewById(R.id.tv_contactus))
        val screen = await<ContactUsFragment>(main)
        AppRun.dump(main, "contact-us")
        screen.click(R.id.tvEmailValue)
        val mail = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals("support@shop.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.single())
        screen.click(R.id.tvCallUkValue)
        val dial = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:08000000000", dial.dataString)
    }

    /** The server ended the session behind the app's back (M1013); the next call logs in again and goes through. */
    @Test
    fun aCallWithAStaleSessionLogsInAgainAndGoesThrough() {
        val main = AppRun.start()
        val email = registerOnServer("stale")
        val hub = logIn(main, email)
        val stale = pref(ApiUtils.AUTHTOKEN)
        callServer("POST", "api/account/logout", "{}", mapOf("authToken" to stale))
        assertEquals("M1013", callServer("GET", "api/account/profile", headers = mapOf("authToken" to stale)).obj("error")?.str("code"))

        hub.click(R.id.const_myprofile)
        val profile = await<MyProfileFragment>(main)
        AppRun.waitFor("the profile") { profile.view<TextView>(R.id.et_email).text.toString() == email }
        val renewed = pref(ApiUtils.AUTHTOKEN)
        assertNotEquals(stale, renewed)
        assertEquals(email, profileOnServer(renewed)?.str("email"))
    }

    /** Session upkeep for a customer the older version left (its saved e-mail and password): the app signs in as them, and their like list opens. */
    @Test
    fun aCustomerOfTheOlderVersionFindsTheirLikeList() {
        app.getSharedPreferences("user_migration", android.content.Context.MODE_PRIVATE).edit()
            .putString("tjc1_user_email", "demo@shop.example").putString("tjc1_user_pwd", "Passw0rd!").commit()
        // a chain in her account's bag, put there on the server
        val hers = callServer("POST", "api/account/login", """{"username":"demo@shop.example","password":"Passw0rd!"}""").obj("loginInformation")!!.str("authToken")
        callServer("POST", "api/cart/add", """{"productId":"P1007","quantity":1}""", mapOf("authToken" to hers))
        val main = AppRun.start()
        waitOn(main, "the older version's customer") { pref(ApiUtils.USERID).isNotEmpty() }
        // her first bag is her account's: the app signs her in again on its call
        AppRun.tap(main.findViewById(R.id.shoppingBagFragment))
        val bag = await<com.dorleza.ui.fragments.shoppingbag.ShoppingBagFragment>(main)
        waitOn(main, "her bag") { AppRun.texts(bag.requireView()).contains("Curb Chain Necklace in Sterling Silver") }
        @Suppress("DEPRECATION") main.onBackPressed()
        AppRun.await<com.dorleza.ui.fragments.home.HomeNewFragment>(main)
        AppRun.openDrawer(main)
        waitOn(main, "the drawer's name") { main.activityBinding.txtProfileName.isShown }
        assertEquals("Ann Demo", main.activityBinding.txtProfileName.text.toString())
        AppRun.tap(main.activityBinding.likeLayout)
        val likes = await<com.dorleza.ui.fragments.likelist.LikeListFragment>(main)
        waitOn(main, "the customer's like list") { AppRun.texts(likes.requireView()).contains("Automatic Skeleton Watch") }
        // the app renewed its guest token for the customer's session
        assertEquals("demo@shop.example", profileOnServer(pref(ApiUtils.AUTHTOKEN))?.str("email"))
    }

    // ---------------------------------------------------------------- the rules the jobs rest on

    /** Registration's checks, top to bottom, before any call (mobile, title, password rules, confirmation); then the server's refusal. */
    @Test
    fun registerChecksTheFormThenShowsTheServersRefusal() {
        val main = AppRun.start()
        AppRun.openDrawer(main)
        AppRun.tap(main.findViewById(R.id.txt_register))
        val register = await<RegisterFragment>(main)
        val mobileBox = register.view<TextInputLayout>(R.id.up_mobilenumberTextInputLayer)
        register.view<EditText>(R.id.et_email).setText("demo@shop.example")
        register.view<EditText>(R.id.up_mobilenumber).setText("08700900123")
        register.click(R.id.reg_btn)
        assertEquals(main.getString(R.string.mobilenumber_error_msg_start_07), mobileBox.error)
        register.view<EditText>(R.id.up_mobilenumber).setText("0770090012")
        register.click(R.id.reg_btn)
        assertEquals(main.getString(R.string.mobilenumber_error_msg), mobileBox.error)
        // the mobile number may be left out; the title may not
        register.view<EditText>(R.id.up_mobilenumber).setText("")
        register.click(R.id.reg_btn)
        assertEquals(main.getString(R.string.title_empty_err_msg), register.view<TextInputLayout>(R.id.titleTextInputLayout).error)
        register.view<EditText>(R.id.titleEt).setText("Mrs")
        register.view<EditText>(R.id.et_fname).setText("Ann")
        register.view<EditText>(R.id.et_lastName).setText("Other")
        // 8 to 12 characters with a letter, but no number: the number rule turns red
        register.view<EditText>(R.id.et_pwd).setText("Password")
        register.click(R.id.reg_btn)
        val red = main.getColor(R.color.red_color)
        assertEquals(red, register.view<TextView>(R.id.oneNumberBtn).currentTextColor)
        assertEquals(main.getColor(R.color.green), register.view<TextView>(R.id.charactersBtn).currentTextColor)
        register.view<EditText>(R.id.et_pwd).setText("Passw0rd12")
        register.view<EditText>(R.id.et_new_pwd).setText("Passw0rd13")
        register.click(R.id.reg_btn)
        assertEquals(main.getString(R.string.comfirm_pwd_err_msg), register.view<TextInputLayout>(R.id.confirmPasswordTextInputLayout).error)
        assertTrue("no call yet", Constants.dialog?.isShowing != true)

        // all good here: the server refuses the address, and its message shows at the field
        register.view<EditText>(R.id.et_new_pwd).setText("Passw0rd12")
        register.click(R.id.reg_btn)
        val emailBox = register.view<TextInputLayout>(R.id.emailTextInputLayout)
        waitOn(main, "the refusal") { emailBox.error != null }
        val refusal = callServer("POST", "api/account/validateemail", """{"email":"demo@shop.example","page":"REGISTRATION"}""").obj("error")!!
        assertEquals(refusal.str("message"), emailBox.error.toString())
        assertTrue(AppRun.current(main) is RegisterFragment)
    }

    /** Session upkeep's other codes: a guest's ended session (M1013) gets a new guest session; a basket the server does not know (M1005) is found again. */
    @Test
    fun aStaleGuestSessionAndAnUnknownBasketAreRenewed() {
        val main = AppRun.start()
        val stale = pref(ApiUtils.AUTHTOKEN)
        callServer("POST", "api/account/logout", "{}", mapOf("authToken" to stale))
        AppRun.tap(main.findViewById(R.id.shopFragment))
        waitOn(main, "the categories, through a new guest session") {
            (main.findViewById<RecyclerView>(R.id.rvCategoryList)?.adapter?.itemCount ?: 0) > 0
        }
        val renewed = pref(ApiUtils.AUTHTOKEN)
        assertNotEquals(stale, renewed)
        assertNotEquals("M1013", callServer("GET", "api/cart", headers = mapOf("authToken" to renewed)).obj("error")?.str("code"))

        val email = registerOnServer("bag")
        logIn(main, email)
        callServer("GET", "api/cart", headers = mapOf("authToken" to pref(ApiUtils.AUTHTOKEN)))
        val own = lastHeaders["cartId"]!!
        StoreSharedPrefData.INSTANCE.savePrefValue(ApiUtils.CARTID, "CART404", app)
        // the home screen asks for the basket as it opens: back from the account hub (it hides the tabs), then the home tab
        @Suppress("DEPRECATION") main.onBackPressed()
        AppRun.waitFor("the tabs") { main.findViewById<View>(R.id.homeFragment).isShown }
        AppRun.tap(main.findViewById(R.id.homeFragment))
        waitOn(main, "the basket found again") { pref(ApiUtils.CARTID) == own }
    }

    // ---------------------------------------------------------------- helpers

    /** Each test starts as a guest: the stored session of an earlier test is cleared as the app's log-out does. */
    @Before
    fun startAsAGuest() {
        StoreSharedPrefData.INSTANCE.clearPref()
    }

    private val app get() = RuntimeEnvironment.getApplication()

    private fun pref(key: String) = StoreSharedPrefData.INSTANCE.getPref(key, "", app) as String

    private fun <T : View> Fragment.view(id: Int): T = requireView().findViewById<T>(id)!!

    private fun Fragment.click(id: Int) = AppRun.tap(view<View>(id))

    /** AppRun.waitFor, telling on failure what the app shows. */
    private fun waitOn(main: MainActivity, what: String, done: () -> Boolean) {
        try {
            AppRun.waitFor(what, done = done)
        } catch (e: AssertionError) {
            val dialog = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView
            throw AssertionError("$what; showing " + AppRun.current(main)?.javaClass?.simpleName + ": " +
                AppRun.texts(main.window.decorView).takeLast(12) + (dialog?.let { " dialog: " + AppRun.texts(it) } ?: ""), e)
        }
    }

    private fun typeInto(otpView: View, code: String) {
        val input = if (otpView is EditText) otpView else (otpView as android.view.ViewGroup).getChildAt(0) as EditText
        input.setText(code)
    }

    private fun fresh(tag: String) = "$tag${System.nanoTime()}@shop.example"

    /** The drawer's account card: for a guest, the login screen. */
    private fun openLogin(main: MainActivity): LoginFragment {
        AppRun.openDrawer(main)
        AppRun.tap(main.findViewById(R.id.cardview2))
        return await(main)
    }

    /** The drawer's account card: for a logged-in customer, the account hub. */
    private fun openAccountHub(main: MainActivity): MyAccountFragment {
        AppRun.openDrawer(main)
        AppRun.tap(main.findViewById(R.id.cardview2))
        return await(main)
    }

    /** After a good password: the offer of a fingerprint login, declined; the login screen closes. */
    private fun finishLogin(main: MainActivity) {
        AppRun.waitFor("the fingerprint offer") { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.btn_later)?.isShown == true }
        AppRun.tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_later))
        AppRun.waitFor("the login screen closed") { AppRun.current(main) !is LoginFragment }
    }

    /** Logging in, for the jobs that need a logged-in customer: ends on the account hub. */
    private fun logIn(main: MainActivity, email: String, password: String = "Secret123"): MyAccountFragment {
        val login = openLogin(main)
        login.view<EditText>(R.id.ed_email).setText(email)
        login.view<EditText>(R.id.ed_password).setText(password)
        login.click(R.id.login_button)
        finishLogin(main)
        return openAccountHub(main)
    }

    // ---- stubs/server, as the tests look at it

    private fun callServer(method: String, path: String, body: String? = null, headers: Map<String, String> = emptyMap()): JsonObject {
        AppRun.server()
        // the server the app's dorleza.server setting names
        val c = URL(URL(ApiUtils.TJC_BASE_URL), "/$path").openConnection() as HttpURLConnection
        c.requestMethod = method
        headers.forEach { (k, v) -> c.setRequestProperty(k, v) }
        if (body != null) {
            c.doOutput = true
            c.setRequestProperty("Content-Type", "application/json")
            c.outputStream.use { it.write(body.toByteArray()) }
        }
        val text = (if (c.responseCode < 400) c.inputStream else c.errorStream).bufferedReader().readText()
        lastHeaders = java.util.TreeMap<String, String>(String.CASE_INSENSITIVE_ORDER).apply {
            c.headerFields.forEach { (k, v) -> if (k != null) put(k, v.first()) }
        }
        val json = JsonParser.parseString(text)
        return if (json.isJsonObject) json.asJsonObject else JsonObject().apply { add("list", json) }
    }

    /** The reply headers of the last [callServer]. */
    private var lastHeaders: Map<String, String> = emptyMap()

    private fun outbox(): List<JsonObject> =
        callServer("GET", "shop/outbox?format=json").getAsJsonArray("list").map { it.asJsonObject }

    private fun profileOnServer(token: String): JsonObject? =
        callServer("GET", "api/account/profile", headers = mapOf("authToken" to token)).obj("getProfileInformation")

    private fun loginOnServer(email: String, password: String): Boolean =
        callServer("POST", "api/account/login", """{"username":"$email","password":"$password"}""").obj("loginInformation") != null

    private fun registerOnServer(tag: String): String {
        val email = fresh(tag)
        callServer("POST", "api/account/register",
            """{"email":"$email","password":"Secret123","firstname":"Pat","lastname":"Tester","title":"Ms","mobile":"07700900321"}""")
        return email
    }

    private fun notificationsOnServer(): Map<String, Boolean> {
        val out = HashMap<String, Boolean>()
        val groups = callServer("GET", "api/notification", headers = mapOf("authToken" to pref(ApiUtils.AUTHTOKEN))).getAsJsonArray("notification")
        for (g in groups) for (n in g.asJsonObject.getAsJsonArray("notification")) {
            out[n.str("id")] = n.asJsonObject.get("isEnable").asBoolean
            for (s in n.asJsonObject.getAsJsonArray("subNotification")) out[s.str("id")] = s.asJsonObject.get("isEnable").asBoolean
        }
        return out
    }

    private fun JsonElement.str(name: String): String =
        asJsonObject.get(name)?.takeIf { !it.isJsonNull }?.asString ?: ""

    private fun JsonObject.obj(name: String): JsonObject? = get(name)?.takeIf { it.isJsonObject }?.asJsonObject
}
