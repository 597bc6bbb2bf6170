package com.garnonia.mycity.interaction.net;

import com.garnonia.mycity.interaction.net.resp.BaseResp;
import com.garnonia.mycity.interaction.net.resp.InteractionNewsBean;
import com.garnonia.mycity.interaction.net.resp.InteractionNewsListResp;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ApiClientTest {

    interface Service {
        @GET("none")
        Call<BaseResp<List<InteractionNewsBean>>> list();

        @GET("none")
        Call<BaseResp<EmptyResult>> empty();

        @GET("none")
        Call<BaseResp<InteractionNewsListResp>> page();

        @GET("some")
        Call<BaseResp<List<InteractionNewsBean>>> someList();
    }

    /** A response without data gets a default of the declared type; data that came stays. */
    @Test
    public void missingDataGetsTheDefaultOfItsType() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            String data = exchange.getRequestURI().getPath().endsWith("/some")
                    ? ",\"data\":[{\"informationId\":\"A\"}]" : "";
            byte[] body = ("{\"code\":200,\"msg\":\"ok\"" + data + "}").getBytes("UTF-8");
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
        try {
            Service service = ApiClient.createService(Service.class);
            assertTrue(service.list().execute().body().data.isEmpty());
            assertSame(EmptyResult.getInstance(), service.empty().execute().body().data);
            InteractionNewsListResp page = service.page().execute().body().data;
            assertNotNull(page);
            assertNull(page.list);
            assertEquals("A", service.someList().execute().body().data.get(0).informationId);
        } finally {
            server.stop(0);
            System.clearProperty("http.proxyHost");
            System.clearProperty("http.proxyPort");
        }
    }
}
