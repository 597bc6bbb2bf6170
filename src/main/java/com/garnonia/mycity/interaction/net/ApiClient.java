/*
 * Builds, once in a static initializer, the single Retrofit instance from which every service
 * interface here is created. The initializer first assembles an OkHttp client: TLS checks backed
 * by the platform trust store, OkHttp's hostname checks, one-minute timeouts, a three-thread
 * dispatcher, and logging and Stetho interceptors. It then builds a Gson whose BaseResp adapter
 * fills in a missing data field. Last, it registers three converter factories in an order that the
 * request and response paths depend on. createService only reads the finished instance.
 */
package com.garnonia.mycity.interaction.net;

import android.util.Log;

import com.facebook.stetho.okhttp3.StethoInterceptor;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import com.garnonia.mycity.interaction.net.resp.BaseResp;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;
import okhttp3.internal.tls.OkHostnameVerifier;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient {

    /**
     * Plain Gson without the BaseResp adapter; the adapter uses it for its first pass so that
     * parsing a BaseResp does not re-enter the adapter itself.
     */
    private static final Gson gson = new Gson();
    /**
     * Assigned only in the static block; createService reads it.
     */
    private static Retrofit retrofit;

    static {
        // Certificates are checked by the platform's trust store
        final X509TrustManager platformTrust = platformTrustManager();
        // Forwards every check unchanged to the platform manager; the same object goes to both
        // SSLContext.init and sslSocketFactory, since OkHttp needs the trust manager that matches
        // the socket factory.
        X509TrustManager trustManager = new X509TrustManager() {
            @Override
            public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
                platformTrust.checkClientTrusted(chain, authType);
            }

            @Override
            public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
                platformTrust.checkServerTrusted(chain, authType);
            }

            @Override
            public X509Certificate[] getAcceptedIssuers() {
                return platformTrust.getAcceptedIssuers();
            }
        };

        // Stays null if TLS setup throws, in which case the builder below keeps OkHttp's default
        // socket factory and hostname verifier.
        SSLContext sslContext = null;
        try {
            sslContext = SSLContext.getInstance("TLS");
            sslContext.init(null, new TrustManager[]{trustManager}, new SecureRandom());
        } catch (Exception e) {
        }

        // Delegates to OkHttp's own verifier and is installed only together with the custom socket
        // factory.
        HostnameVerifier hostnameVerifier = new HostnameVerifier() {
            @Override
            public boolean verify(String hostname, SSLSession session) {
                return OkHostnameVerifier.INSTANCE.verify(hostname, session);
            }
        };

        // At level NONE this interceptor passes calls through without logging; at a higher level
        // each line goes to Log.i under the NetworkLog tag.
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(
                new HttpLoggingInterceptor.Logger() {
                    @Override
                    public void log(String message) {
                        Log.i("NetworkLog", message);
                    }
                }
        ).setLevel(HttpLoggingInterceptor.Level.NONE);
        // Queued asynchronous calls run on this pool of three core threads.
        Dispatcher dispatcher = new Dispatcher(Executors.newScheduledThreadPool(3));

        // The logging interceptor sees each call once at application level, while the Stetho
        // network interceptor sees every actual network exchange, including redirects.
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(1, TimeUnit.MINUTES)
                .readTimeout(1, TimeUnit.MINUTES)
                .writeTimeout(1, TimeUnit.MINUTES)
                .dispatcher(dispatcher)
                .addInterceptor(loggingInterceptor)
                .addNetworkInterceptor(new StethoInterceptor());
        if (sslContext != null) {
            builder.sslSocketFactory(sslContext.getSocketFactory(), trustManager)
                    .hostnameVerifier(hostnameVerifier);
        }
        OkHttpClient okHttpClient = builder.build();

        // Parses BaseResp and replaces a missing data field with a non-null default of its declared type
        Gson baseRespGson = new GsonBuilder()
                .registerTypeAdapter(BaseResp.class, new JsonDeserializer<BaseResp>() {
                    @Override
                    public BaseResp deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
                        // The first pass fills every field, data included, from the JSON using the
                        // plain Gson and the full generic type.
                        BaseResp result = gson.fromJson(json, typeOfT);
                        // Needs a parameterized type such as BaseResp<InteractionNewsListResp>; a
                        // raw BaseResp would fail this cast.
                        Type type = ((ParameterizedType) typeOfT).getActualTypeArguments()[0];
                        // For BaseResp<List<Foo>> the argument is itself parameterized, so its raw
                        // type List is taken; for BaseResp<Foo> it is the class Foo.
                        Class clazz;
                        if (type instanceof Class) {
                            clazz = (Class) type;
                        } else {
                            clazz = (Class) ((ParameterizedType) type).getRawType();
                        }
                        // Branch order matters: List gets a shared immutable empty list,
                        // EmptyResult is replaced by the singleton whatever the JSON held, and any
                        // other class is built through its no-argument constructor only when data
                        // is null.
                        if (clazz == List.class && result.data == null) {
                            result.data = Collections.EMPTY_LIST;
                        } else if (clazz == EmptyResult.class) {
                            result.data = EmptyResult.getInstance();
                        } else if (result.data == null) {
                            // If the class has no accessible no-argument constructor, or is an
                            // interface or abstract, the exception is printed and data stays null.
                            try {
                                result.data = clazz.newInstance();
                            } catch (InstantiationException e) {
                                e.printStackTrace();
                            } catch (IllegalAccessException e) {
                                e.printStackTrace();
                            }
                        }
                        return result;
                    }
                })
                .create();

        // Retrofit asks converter factories in the order added: the string factory handles only
        // @Field-style parameters, and the nullable factory must precede the Gson factory because
        // it wraps whichever response converter follows it.
        retrofit = new Retrofit.Builder()
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl("http://smt-app-stg.example/")
                .client(okHttpClient)
                .addConverterFactory(new GsonRequestBodyConverterFactory())
                .addConverterFactory(new NullableBodyConverterFactory())
                .addConverterFactory(GsonConverterFactory.create(baseRespGson))
                .build();
    }

    /**
     * A TrustManagerFactory of the default algorithm initialized with a null KeyStore uses the
     * system CA store; a failure aborts class initialization through IllegalStateException.
     */
    private static X509TrustManager platformTrustManager() {
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            factory.init((KeyStore) null);
            return (X509TrustManager) factory.getTrustManagers()[0];
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Each call builds a new proxy for the interface, all sharing one client, thread pool and set
     * of converters.
     */
    public static <S> S createService(Class<S> serviceClass) {
        return retrofit.create(serviceClass);
    }

}
