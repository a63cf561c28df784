/*
 * Sends the account requests through ApiManager to the in-process local server and checks the
 * typed replies the account screens read. Every test starts and resets the server first, and the
 * seed is reset again afterwards so changed passwords do not reach later tests. call turns the
 * listener-based API into a blocking call: it idles Robolectric's main looper until the reply
 * arrives, then returns the reply data cast to the caller's type. login fills a login post for a
 * user, password and device and returns the server's reply through call.
 */
package tw.com.ralderio.onehr1.view.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.gson.Gson;
import com.lorderel.api.ApiManager;
import com.lorderel.api.data.TalentData.AccountVerifyOutput;
import com.lorderel.api.data.TalentData.LoginDataOutput;
import com.lorderel.api.data.TalentData.ResetAccPost;
import com.lorderel.api.data.TalentPost.AccDetailData;
import com.lorderel.api.data.TalentPost.AccDetailOutput;
import com.lorderel.api.data.TalentPost.AccListOutput;
import com.lorderel.api.data.TalentPost.AccListPost;
import com.lorderel.api.data.TalentPost.AccountVerifyPost;
import com.lorderel.api.data.TalentPost.BaseOutput;
import com.lorderel.api.data.TalentPost.CheckTaxIDOutput;
import com.lorderel.api.data.TalentPost.CheckTaxIDPost;
import com.lorderel.api.data.TalentPost.LoginDataPost;
import com.lorderel.api.data.TalentPost.RegisterPost;
import com.lorderel.api.data.TalentPost.SaveAccDetailPost;
import com.lorderel.api.data.TalentPost.SaveVerifyPost;
import com.lorderel.function.connect.ConnectListener;
import com.lorderel.function.connect.ResultHttpData;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Consumer;

import localserver.LocalServer;

/**
 * The replies the account screens read, as the app's own request and reply classes carry them through ApiManager:
 * the verify codes (J9), the tax-ID lookup and registration (J12), the password reset (J10), account data, the
 * account list and the forced logout after a password change (J13, J14).
 */
@RunWith(RobolectricTestRunner.class)
public class AccountApiTest {
    @Before
    public void freshServer() {
        LocalServer.start(0);
        // Resetting after the start hands every test the seed accounts, whatever an earlier test
        // changed.
        LocalServer.reset();
    }

    /** Other tests in this JVM log in with the seed's passwords. */
    @After
    public void seedAgain() {
        LocalServer.reset();
    }

    /**
     * Sends one request, then idles the main looper every 10 ms until the reply is stored or 60
     * seconds pass. Idling lets a reply posted to the main looper run, which it would not do on
     * its own under Robolectric.
     */
    private static <T> T call(Consumer<ConnectListener> request) throws InterruptedException {
        AtomicReference<ResultHttpData> got = new AtomicReference<>();
        // got::set serves as the ConnectListener, so the first ResultHttpData handed to it becomes
        // the reply.
        request.accept(got::set);
        for (long end = System.currentTimeMillis() + 60_000; got.get() == null && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // A reply that has not arrived by the deadline fails here with a message, not later as a
        // null pointer.
        assertNotNull("no reply", got.get());
        // The cast is unchecked: the caller's target type must match the reply class in RtnData,
        // or a ClassCastException surfaces at the caller's assignment.
        @SuppressWarnings("unchecked") T data = (T) got.get().getRtnData();
        return data;
    }

    private static LoginDataOutput login(String user, String password, String device) throws InterruptedException {
        LoginDataPost post = new LoginDataPost();
        post.setUserID(user);
        post.setPassWord(password);
        post.setDeviceID(device);
        post.setNeedCheck(1);
        return call(l -> ApiManager.getInstance().Login(10000, post, l));
    }

    @Test
    public void anUnverifiedAccountGetsACodeAndLogsInAfterSavingTheCheck() throws Exception {
        LoginDataOutput first = login("newbie", "newbie123", "phone-1");
        // -40100 together with VerifyMail 1 marks an unverified account, and this reply carries
        // the AutoNoVerify value that the code request sends back.
        assertEquals(-40100, first.getIsSuccess());
        assertEquals(1, first.getVerifyMail());

        // Asks for a code for the device that was refused; the reply gives the prefix and a
        // six-digit code.
        AccountVerifyOutput sent = call(l -> ApiManager.getInstance().sendAccountVerify(10079,
                new AccountVerifyPost("phone-1", 1, 0, first.getAutoNoVerify()), l));
        assertEquals(1, sent.getIsSuccess());
        assertEquals("HR", sent.getPreCode());
        assertTrue(sent.getVerifyNo().matches("\\d{6}"));

        // Saving the check for the same device lets the same login come back with a non-empty
        // session GUID.
        BaseOutput saved = call(l -> ApiManager.getInstance().saveAccountVerify(10080, new SaveVerifyPost("phone-1", 0), l));
        assertEquals(1, saved.getIsSuccess());
        assertFalse(login("newbie", "newbie123", "phone-1").getGuid().isEmpty());
    }

    @Test
    public void theTaxIdFillsTheCompanyAndTheRegisteredAccountMustVerify() throws Exception {
        CheckTaxIDPost tax = new CheckTaxIDPost();
        tax.setInvoice("11223344");
        CheckTaxIDOutput company = call(l -> ApiManager.getInstance().getTaxIDAddress(10003, tax, l));
        assertTrue(company.getMsg().isEmpty());
        assertEquals("New Venture Inc.", company.getOrgan());
        // CityNo arrives as a string, so it is parsed before the comparison.
        assertEquals(100101, (int) Integer.valueOf(company.getCityNo()));

        tax.setInvoice("99999999");
        CheckTaxIDOutput unknown = call(l -> ApiManager.getInstance().getTaxIDAddress(10003, tax, l));
        // An unknown tax ID is reported through a non-empty Msg, not through a success flag.
        assertFalse(unknown.getMsg().isEmpty());

        RegisterPost register = new RegisterPost();
        register.setoInvoice("11223344");
        register.setoOrgan(company.getOrgan());
        register.setoAddress(company.getAddress());
        register.setuUid("venture");
        register.setuPwd("venture99");
        register.setuName("Vera Tsai");
        register.setuEmail("vera@venture.example");
        register.setMobile("0912345678");
        BaseOutput registered = call(l -> ApiManager.getInstance().getRegisterData(10002, register, l));
        assertEquals(1, registered.getIsSuccess());
        // A freshly registered account is refused at login as unverified, like the first test's
        // account before its check.
        assertEquals(-40100, login("venture", "venture99", "phone-2").getIsSuccess());

        BaseOutput again = call(l -> ApiManager.getInstance().getRegisterData(10002, register, l));
        // Sending the same registration a second time is refused with 0.
        assertEquals(0, again.getIsSuccess());
    }

    @Test
    public void theResetGoesToTheMatchingMailOnly() throws Exception {
        ResetAccPost reset = new ResetAccPost();
        reset.setuID("bob");
        reset.setuEmail("bob@sample.example");
        reset.setSetType(0);
        // This call takes the post already turned into JSON and an empty string as its third
        // argument, unlike the calls that take post objects.
        BaseOutput sent = call(l -> ApiManager.getInstance().getResetAccOutput(10004, new Gson().toJson(reset), "", l));
        assertEquals(1, sent.getIsSuccess());
        // The success message names the mail that the reset went to.
        assertTrue(sent.getMsg().contains("bob@sample.example"));

        // The same user with a mail that is not its own is refused.
        reset.setuEmail("amy@sample.example");
        BaseOutput refused = call(l -> ApiManager.getInstance().getResetAccOutput(10004, new Gson().toJson(reset), "", l));
        assertEquals(0, refused.getIsSuccess());
    }

    @Test
    public void accountDataListAndAPasswordChangeThatEndsTheSession() throws Exception {
        String guid = login("demo", "demo1234", "phone-3").getGuid();
        AccDetailOutput detail = call(l -> ApiManager.getInstance().getAccDetail(10146, 1, guid, l));
        AccDetailData me = detail.getAccDetailData();
        assertEquals("Amy Chen", me.getUName());
        assertEquals(1, me.getCanPassWord());

        AccListOutput others = call(l -> ApiManager.getInstance().getAccList(10145, new AccListPost(), guid, l));
        // The seed gives one entry in the list, and it is a user other than the one logged in.
        assertEquals(1, others.getAccLists().size());
        assertEquals("bob", others.getAccLists().get(0).getUId());

        // Every field but the name and the password is copied from the fetched data, so only those
        // two change; PwdChanged 1 goes along with the new password.
        SaveAccDetailPost save = new SaveAccDetailPost();
        save.setUNo(1);
        save.setOrganNo(me.getOrganNo());
        save.setUId(me.getUId());
        save.setUName("Amy Lin");
        save.setUEmail(me.getUEmail());
        save.setUState(me.getUState());
        save.setPassWord("secret99");
        save.setPwdChanged(1);
        BaseOutput saved = call(l -> ApiManager.getInstance().saveAccDetail(10147, save, guid, l));
        assertEquals(1, saved.getIsSuccess());

        // The old GUID now gets -1 because the password change ended that session, while the new
        // password logs in again.
        BaseOutput expired = call(l -> ApiManager.getInstance().getAccDetail(10146, 1, guid, l));
        assertEquals(-1, expired.getIsSuccess());
        assertFalse(login("demo", "secret99", "phone-3").getGuid().isEmpty());
    }
}
