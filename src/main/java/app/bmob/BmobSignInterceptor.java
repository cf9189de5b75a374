/*
 * Adds Bmob signing headers to every request that passes through this OkHttp interceptor. For each
 * call it reads the wall-clock time in milliseconds, a safe token from NativeInterface and a fresh
 * 16-character random nonce. It sends the time, the nonce and the secret key as headers. The
 * signature is the MD5 of url + timestamp + safeToken + nonce, sent as hex. The original request
 * is left untouched, and a rebuilt copy carrying the extra headers goes on down the chain.
 */
package app.bmob;

import com.torritor.time.security.NativeInterface;

import app.analytics.AlphanumericChars;

import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import kotlin.collections.CollectionsKt;
import kotlin.collections.IntIterator;
import kotlin.random.Random;
import kotlin.ranges.IntRange;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import org.apache.commons.codec.binary.Hex;

/**
 * App 签名拦截器
 */
public final class BmobSignInterceptor implements Interceptor {
    public final BmobApi2.ApiCompanion api;
    public final NativeInterface nativeInterface;

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        String url = request.url().toString();

        // Read once, because the header and the signed string must carry the same value.
        long timestamp = System.currentTimeMillis();
        String safeToken = nativeInterface.getBmobSafeToken();

        // 16 random characters as the nonce
        IntRange range = new IntRange(1, 16);
        // Collects one random index into AlphanumericChars.CHARS for each value 1..16; the loop
        // value itself is discarded.
        ArrayList<Integer> indices = new ArrayList<>();
        Iterator iterator = range.iterator();
        while (iterator.hasNext()) {
            ((IntIterator) iterator).nextInt();
            // Random.nextInt(0, size) never returns size, so every index is valid, and it throws
            // when CHARS is empty, since the range would be empty.
            int size = AlphanumericChars.CHARS.size();
            indices.add(Random.Default.nextInt(0, size));
        }
        List<Character> chars = AlphanumericChars.CHARS;
        ArrayList<Character> nonceChars = new ArrayList<>(indices.size());
        for (Integer index : indices) {
            nonceChars.add(chars.get(index.intValue()));
        }
        // An empty separator, prefix and postfix with limit -1 joins all 16 characters, so
        // ['a','Z','3',…] becomes "aZ3…".
        String nonce = CollectionsKt.joinToString(nonceChars, "", "", "", -1, "...", null);

        Request.Builder builder = request.newBuilder();
        // addHeader appends rather than replaces, so a header of the same name already on the
        // request is kept next to this one.
        builder.addHeader("content-type", "application/json");
        builder.addHeader("X-Bmob-SDK-Type", "API");
        builder.addHeader("X-Bmob-Safe-Timestamp", String.valueOf(timestamp));
        builder.addHeader("X-Bmob-Noncestr-Key", nonce);
        builder.addHeader("X-Bmob-Secret-Key", nativeInterface.getBmobSecretKey());

        Objects.requireNonNull(api);
        // The pieces are joined without separators, in this order. With timestamp 1000, safeToken
        // "t" and nonce "ab", the source is url + "1000tab". The full URL, including its query
        // string, is covered.
        String signSource = url + timestamp + safeToken + nonce;
        Charset charset = StandardCharsets.UTF_8;
        byte[] bytes = signSource == null ? null : signSource.getBytes(charset);
        MessageDigest md5;
        try {
            md5 = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            // Wraps the checked exception so intercept still declares only IOException.
            throw new IllegalArgumentException(e);
        }
        // A 16-byte MD5 digest becomes 32 lowercase hex characters.
        char[] hex = Hex.encodeHex(md5.digest(bytes));
        builder.addHeader("X-Bmob-Safe-Sign", new String(hex));

        // Continues the chain with the signed copy, and its response goes back to the caller
        // unchanged.
        return chain.proceed(builder.build());
    }

    public BmobSignInterceptor(BmobApi2.ApiCompanion api,
                               NativeInterface nativeInterface) {
        this.api = api;
        this.nativeInterface = nativeInterface;
    }
}
