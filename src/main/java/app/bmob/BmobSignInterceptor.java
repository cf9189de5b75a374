package app.bmob;

import com.torritor.time.security.NativeInterface;

import app.lib.util.CompareUtils;
import app.analytics.AlphanumericChars;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import v.o.p;
import v.u.e_2;
import v.u.f;

import w.b0;
import w.g0;
import w.k0;
import w.p0.h.g;

/**
 * App 签名拦截器
 */
public final class BmobSignInterceptor implements b0 {
    public final BmobApi2.ApiCompanion api;
    public final NativeInterface nativeInterface;

    @Override
    public k0 a(b0.a chain) {
        g realChain = ((g) chain);
        g0 request = realChain.f_3;
        String url = request.b.b();

        long timestamp = System.currentTimeMillis();
        String safeToken = nativeInterface.getBmobSafeToken();

        // 16 random characters as the nonce
        v.u.d range = new f(1, 16);
        ArrayList<Integer> indices = new ArrayList<>(CompareUtils.sizeOrDefault(range, 10));
        Iterator iterator = range.iterator();
        while (((e_2) iterator).b) {
            ((p) iterator).b();
            int size = AlphanumericChars.CHARS.size();
            indices.add(v.t.c.b_3.c(0, size));
        }
        List<Character> chars = AlphanumericChars.CHARS;
        ArrayList<Character> nonceChars = new ArrayList<>(CompareUtils.sizeOrDefault(indices, 10));
        for (Integer index : indices) {
            nonceChars.add(chars.get(index.intValue()));
        }
        String nonce = v.o.e_2.r(nonceChars, "", null, null, 0, null, null, 62);

        g0.a builder = new g0.a(request);
        builder.a("content-type", "application/json");
        builder.a("X-Bmob-SDK-Type", "API");
        builder.a("X-Bmob-Safe-Timestamp", String.valueOf(timestamp));
        builder.a("X-Bmob-Noncestr-Key", nonce);
        builder.a("X-Bmob-Secret-Key", nativeInterface.getBmobSecretKey());

        Objects.requireNonNull(api);
        String signSource = url + timestamp + safeToken + nonce;
        Charset charset = y.a.a.a.a.a;
        byte[] bytes = signSource == null ? null : signSource.getBytes(charset);
        MessageDigest md5;
        try {
            md5 = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalArgumentException(e);
        }
        char[] hex = y.a.a.a.b.a.a(md5.digest(bytes));
        builder.a("X-Bmob-Safe-Sign", new String(hex));

        return realChain.c(builder.b());
    }

    public BmobSignInterceptor(BmobApi2.ApiCompanion api,
                               NativeInterface nativeInterface) {
        this.api = api;
        this.nativeInterface = nativeInterface;
    }
}
