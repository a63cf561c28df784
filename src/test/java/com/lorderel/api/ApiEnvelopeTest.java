/*
 * Robolectric tests that send real ApiManager calls to the local server and check the decoded,
 * parsed replies. await hands each call a listener that stores its ResultHttpData, then idles the
 * main looper until the result arrives. The cases are a login whose guid opens the account info, a
 * wrong password, an unknown guid, and an AES encode/decode round trip.
 */
package com.lorderel.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.lorderel.api.data.TalentData.LoginDataOutput;
import com.lorderel.api.data.TalentPost.AccountInfoOutput;
import com.lorderel.api.data.TalentPost.LoginDataPost;
import com.lorderel.function.connect.AesEncryptMethod;
import com.lorderel.function.connect.ResultHttpData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicReference;

import localserver.LocalServer;

/**
 * A request as ApiManager/HttpConnect encrypts it goes to the local server, which decrypts it,
 * answers, and the answer is decrypted and parsed to its class.
 */
@RunWith(RobolectricTestRunner.class)
public class ApiEnvelopeTest {
    @Before
    public void startServer() {
        LocalServer.start(0);
    }

    private static ResultHttpData await(java.util.function.Consumer<com.lorderel.function.connect.ConnectListener> call)
            throws InterruptedException {
        AtomicReference<ResultHttpData> got = new AtomicReference<>();
        // got::set serves as the ConnectListener, so the wait ends once a reply is stored.
        call.accept(got::set);
        for (long end = System.currentTimeMillis() + 60_000; got.get() == null && System.currentTimeMillis() < end; ) {
            // Replies come through the main looper, which Robolectric runs only when it is idled
            // here.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertNotNull("no reply", got.get());
        return got.get();
    }

    private static LoginDataPost login(String user, String password) {
        LoginDataPost post = new LoginDataPost();
        post.setUserID(user);
        post.setPassWord(password);
        post.setDeviceID("test-device");
        post.setOS(2);
        return post;
    }

    @Test
    public void loginAndAccountInfoRoundTrip() throws Exception {
        ResultHttpData result = await(l -> ApiManager.getInstance().Login(10000, login("demo", "demo1234"), l));
        // rtnCode 200 and IsSuccess 1 are checked separately: the first belongs to the call, the
        // second to the parsed reply.
        assertEquals(200, result.getRtnCode());
        LoginDataOutput output = (LoginDataOutput) result.getRtnData();
        assertEquals(1, output.getIsSuccess());
        String guid = output.getGuid();
        assertFalse(guid.isEmpty());

        // The account-info call uses the guid from the login as its session.
        ResultHttpData info = await(l -> ApiManager.getInstance().getAccountInfo(10013, guid, l));
        AccountInfoOutput account = (AccountInfoOutput) info.getRtnData();
        assertEquals(1, account.getIsSuccess());
        assertEquals("Sample Tech Co., Ltd.", account.getOrgan());
    }

    @Test
    public void failureAndUnknownSessionKeepTheServerCode() throws Exception {
        ResultHttpData wrong = await(l -> ApiManager.getInstance().Login(10000, login("demo", "wrong-password"), l));
        LoginDataOutput output = (LoginDataOutput) wrong.getRtnData();
        assertEquals(0, output.getIsSuccess());
        assertFalse(output.getMsg().isEmpty());

        ResultHttpData unknown = await(l -> ApiManager.getInstance().getAccountInfo(10013, "no-such-guid", l));
        // An unknown guid gives IsSuccess -1, distinct from the 0 returned for a wrong password.
        assertEquals(-1, ((AccountInfoOutput) unknown.getRtnData()).getIsSuccess());
    }

    @Test
    public void pkcs7CipherOfTheKeyPathWorks() {
        String sealed = AesEncryptMethod.AES_Encode("{\"a\":1}");
        assertTrue(sealed.length() > 0);
        // Encoding and then decoding with the class's own key must return the same JSON text.
        assertEquals("{\"a\":1}", AesEncryptMethod.AES_Decode(sealed));
    }
}
