/*
 * Checks a VIP code in this order: not empty, exactly 15 characters, starting with "TA"
 * (case-sensitive), and ending in three check characters. The first check that fails decides the
 * result.
 */
package app.billing2;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;

public final class CodeValidator {

    public final ValidationResult validate(String vipCode) {

        // 非空檢查
        if (vipCode == null || vipCode.length() == 0) {
            return ValidationResult.EMPTY;
        }

        // 長度檢查
        if (vipCode.length() != 15) {
            return ValidationResult.LENGTH_ERROR;
        }

        // 前綴檢查
        if (!kotlin.text.StringsKt.startsWith(vipCode, "TA", false)) {
            return ValidationResult.PREFIX_ERROR;
        }

        // 尾數校驗
        byte[] bytes = vipCode.substring(0, 12).getBytes(org.apache.commons.codec.Charsets.UTF_8);
        MessageDigest digest;
        try {
            digest = MessageDigest.getInstance("SHA-256");
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalArgumentException(e);
        }
        String validCode = new String(org.apache.commons.codec.binary.Hex.encodeHex(digest.digest(bytes))).substring(0, 3).toUpperCase(Locale.CHINESE);

        if (!kotlin.jvm.internal.Intrinsics.areEqual(validCode, vipCode.substring(12, 15))) {
            return ValidationResult.CHECK_DIGIT_ERROR;
        }

        return ValidationResult.SUCCESS;
    }
}
