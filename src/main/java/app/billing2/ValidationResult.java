package app.billing2;

/**
 * 验证结果
 */
public enum ValidationResult {
    /**
     * 为空
     */
    EMPTY,

    /**
     * 位数错误
     */
    LENGTH_ERROR,

    /**
     * 前缀错误
     */
    PREFIX_ERROR,

    /**
     * 尾数校验错误
     */
    CHECK_DIGIT_ERROR,

    /**
     * 成功
     */
    SUCCESS
}
