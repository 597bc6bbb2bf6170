/*
 * Exercises the client that ApiClient.createService builds, using local loopback servers. One test
 * serves HTTPS with a freshly generated self-signed key and expects the TLS handshake to fail. The
 * other serves plain HTTP and checks how a missing "data" field is filled in for each declared
 * response type. Both servers bind to port 0 so the system picks a free port, and both are stopped
 * in a finally block so a failed assertion does not leave them listening.
 */
package com.garnonia.mycity.interaction.net;

import com.garnonia.mycity.interaction.net.resp.BaseResp;
import com.garnonia.mycity.interaction.net.resp.InteractionNewsBean;
import com.garnonia.mycity.interaction.net.resp.InteractionNewsListResp;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileInputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.security.KeyStore;
import java.util.List;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLHandshakeException;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Url;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

@RunWith(RobolectricTestRunner.class)
public class ApiClientTest {

    /**
     * These Retrofit endpoints differ only in the generic parameter of BaseResp, so one JSON body
     * can be decoded as a list, as EmptyResult or as InteractionNewsListResp; the stub server
     * tells "none" and "some" apart by the path suffix.
     */
    interface Service {
        @GET("none")
        Call<BaseResp<List<InteractionNewsBean>>> list();

        @GET("none")
        Call<BaseResp<EmptyResult>> empty();

        @GET("none")
        Call<BaseResp<InteractionNewsListResp>> page();

        @GET("some")
        Call<BaseResp<List<InteractionNewsBean>>> someList();

        @GET
        Call<BaseResp<EmptyResult>> at(@Url String url);
    }

    /** Only certificates the platform trusts pass: a server with a self-signed one is refused. */
    @Test
    public void selfSignedServerIsRefused() throws Exception {
        // createTempFile only reserves a unique name; the empty file is deleted so keytool writes
        // a new keystore at that path rather than reading an existing file.
        File store = File.createTempFile("self", ".p12");
        store.delete();
        // The running JDK's keytool generates an RSA key pair with a self-signed certificate for
        // CN=localhost, valid two days, in a PKCS12 store; inheritIO sends its output to the test
        // log.
        Process keytool = new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair",
                "-alias", "self", "-keyalg", "RSA", "-dname", "CN=localhost", "-validity", "2",
                "-storetype", "PKCS12", "-keystore", store.getPath(), "-storepass", "secret", "-keypass", "secret")
                .inheritIO().start();
        // Exit code 0 confirms the store was written before it is loaded below.
        assertEquals(0, keytool.waitFor());
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (FileInputStream in = new FileInputStream(store)) {
            keys.load(in, "secret".toCharArray());
        }
        KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keyManagers.init(keys, "secret".toCharArray());
        SSLContext tls = SSLContext.getInstance("TLS");
        // Only key managers are supplied, so the server presents the self-signed certificate; the
        // null trust managers and random source fall back to the defaults.
        tls.init(keyManagers.getKeyManagers(), null, null);
        HttpsServer server = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(tls));
        server.createContext("/", exchange -> {
            byte[] body = "{\"code\":200,\"msg\":\"ok\"}".getBytes("UTF-8");
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        try {
            // With a certificate that no platform authority signed, execute is expected to throw
            // during the handshake, before any response body is read.
            ApiClient.createService(Service.class).at("https://localhost:" + server.getAddress().getPort() + "/").execute();
            fail("a self-signed certificate was accepted");
        } catch (SSLHandshakeException expected) {
        } finally {
            server.stop(0);
            // Deleting the keystore in finally removes it even when the handshake unexpectedly
            // succeeds and fail() throws.
            store.delete();
        }
    }

    /** A response without data gets a default of the declared type; data that came stays. */
    @Test
    public void missingDataGetsTheDefaultOfItsType() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            // Only paths ending in /some get a data array holding one bean; every other endpoint
            // gets a body with code and msg but no data key at all.
            String data = exchange.getRequestURI().getPath().endsWith("/some")
                    ? ",\"data\":[{\"informationId\":\"A\"}]" : "";
            byte[] body = ("{\"code\":200,\"msg\":\"ok\"" + data + "}").getBytes("UTF-8");
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        // The default proxy selector reads these properties, so plain-HTTP requests are routed to
        // the stub whatever host the base URL names; they are cleared in finally so later tests
        // connect directly.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
        try {
            Service service = ApiClient.createService(Service.class);
            // For a List type, the missing data becomes an empty list rather than null.
            assertTrue(service.list().execute().body().data.isEmpty());
            // For EmptyResult, the default is the shared instance returned by getInstance.
            assertSame(EmptyResult.getInstance(), service.empty().execute().body().data);
            // For an object type, the default is a new instance whose own fields stay unset, so
            // page.list is null.
            InteractionNewsListResp page = service.page().execute().body().data;
            assertNotNull(page);
            assertNull(page.list);
            // When data is present it is decoded as sent: one bean whose informationId is "A".
            assertEquals("A", service.someList().execute().body().data.get(0).informationId);
        } finally {
            server.stop(0);
            System.clearProperty("http.proxyHost");
            System.clearProperty("http.proxyPort");
        }
    }
}
