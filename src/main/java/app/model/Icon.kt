package app.model

/**
 * key must equal Category.id for icons that have a category, since Category.toStyle looks icons up
 * by key.
 */
enum class Icon(val key: String, val code: Int, val iconRes: Int, val confettiRes: Int) {
    NORMAL("normal", 0, 2131231042, 2131231006),
    BIRTHDAY("birthday", 1, 2131230976, 2131230990),
    SALARY("salary", 2, 2131231028, 2131231010),
    TEST("test", 3, 2131231069, 2131231012),
    WATER("water", 4, 2131231085, 2131231015),
    REGISTER("register", 5, 2131231054, 2131231009),
    FITNESS("fitness", 6, 2131231019, 2131230996),
    HOUSE("house", 7, 2131231026, 2131231000),
    WEDDING("wedding", 8, 2131231087, 2131231016),
    VIDEO("video", 9, 2131231071, 2131231013),
    WALLET("wallet", 10, 2131231084, 2131231014),
    MEDICHINE("medichine", 11, 2131231036, 2131231004),
    ENTERTAINMENT("entertainment", 12, 2131231017, 2131230994),
    GAME("game", 13, 2131231021, 2131230998),
    INVEST("invest", 14, 2131231029, 2131231001),
    CAR("car", 15, 2131230978, 2131230992),
    FLIGHT("flight", 16, 2131231020, 2131230997),
    SHOPPING("shopping", 17, 2131231053, 2131231011),
    MAKEUP("makeup", 18, 2131231035, 2131231003),
    COFFEE("coffee", 19, 2131230980, 2131230993),
    GIFT("gift", 20, 2131231022, 2131230999),
    MONEY("money", 21, 2131231037, 2131231005),
    PET("pet", 22, 2131231047, 2131231007),
    LIKE("like", 23, 2131231032, 2131231002),
    BELL("bell", 24, 2131230975, 2131230989),
    FIRE("fire", 25, 2131231018, 2131230995),
    CAMERA("camera", 26, 2131230977, 2131230991),
    PHONE("phone", 27, 2131231048, 2131231008),
    ;

    val resId get() = iconRes

    /**
     * Icons with no Category of the same id, such as bell, fire, camera and phone, map to NORMAL
     * instead of throwing.
     */
    fun toCategory(): Category = Category.values().firstOrNull { it.id == this.key } ?: Category.NORMAL

    companion object {
        /**
         * Codes run 0 to 27 in declaration order; any other code throws NoSuchElementException.
         */
        fun fromCode(code: Int): Icon {
            return values().first { it.code == code }
        }
    }
}
