/*
 * Maps each icon to a string key, a numeric code and two drawables, one plain and one for
 * confetti. Keys link icons to Category ids in both directions. fromCode resolves a stored code
 * back to its icon.
 */
package app.model

import com.torritor.time.R

/**
 * Codes run from 0 to 27 in declaration order with no gaps. Both Category.toStyle and toCategory
 * match key against Category.id.
 */
enum class Icon(val key: String, val code: Int, val iconRes: Int, val confettiRes: Int) {
    NORMAL("normal", 0, R.drawable.icon_normal, R.drawable.icon_confetti_normal),
    BIRTHDAY("birthday", 1, R.drawable.icon_birthday, R.drawable.icon_confetti_birthday),
    SALARY("salary", 2, R.drawable.icon_salary, R.drawable.icon_confetti_salary),
    TEST("test", 3, R.drawable.icon_test, R.drawable.icon_confetti_test),
    WATER("water", 4, R.drawable.icon_water, R.drawable.icon_confetti_water),
    REGISTER("register", 5, R.drawable.icon_register, R.drawable.icon_confetti_register),
    FITNESS("fitness", 6, R.drawable.icon_fitness, R.drawable.icon_confetti_fitness),
    HOUSE("house", 7, R.drawable.icon_house, R.drawable.icon_confetti_house),
    WEDDING("wedding", 8, R.drawable.icon_wedding, R.drawable.icon_confetti_wedding),
    VIDEO("video", 9, R.drawable.icon_video, R.drawable.icon_confetti_video),
    WALLET("wallet", 10, R.drawable.icon_wallet, R.drawable.icon_confetti_wallet),
    MEDICHINE("medichine", 11, R.drawable.icon_medichine, R.drawable.icon_confetti_medichine),
    ENTERTAINMENT("entertainment", 12, R.drawable.icon_entertainment, R.drawable.icon_confetti_entertainment),
    GAME("game", 13, R.drawable.icon_game, R.drawable.icon_confetti_game),
    INVEST("invest", 14, R.drawable.icon_invest, R.drawable.icon_confetti_invest),
    CAR("car", 15, R.drawable.icon_car, R.drawable.icon_confetti_car),
    FLIGHT("flight", 16, R.drawable.icon_flight, R.drawable.icon_confetti_flight),
    SHOPPING("shopping", 17, R.drawable.icon_shopping, R.drawable.icon_confetti_shopping),
    MAKEUP("makeup", 18, R.drawable.icon_makeup, R.drawable.icon_confetti_makeup),
    COFFEE("coffee", 19, R.drawable.icon_coffee, R.drawable.icon_confetti_coffee),
    GIFT("gift", 20, R.drawable.icon_gift, R.drawable.icon_confetti_gift),
    MONEY("money", 21, R.drawable.icon_money, R.drawable.icon_confetti_money),
    PET("pet", 22, R.drawable.icon_pet, R.drawable.icon_confetti_pet),
    LIKE("like", 23, R.drawable.icon_like, R.drawable.icon_confetti_like),
    /**
     * BELL, FIRE, CAMERA and PHONE have no Category with a matching id, so toCategory gives NORMAL
     * for them, and they never appear in Category.allStyles.
     */
    BELL("bell", 24, R.drawable.icon_bell, R.drawable.icon_confetti_bell),
    FIRE("fire", 25, R.drawable.icon_fire, R.drawable.icon_confetti_fire),
    CAMERA("camera", 26, R.drawable.icon_camera, R.drawable.icon_confetti_camera),
    PHONE("phone", 27, R.drawable.icon_phone, R.drawable.icon_confetti_phone),
    ;

    /**
     * Returns iconRes unchanged under a second name.
     */
    val resId get() = iconRes

    /**
     * Falls back to NORMAL instead of throwing when no category id equals the key; for example,
     * Icon.FIRE gives Category.NORMAL, while Icon.GIFT gives Category.GIFT.
     */
    fun toCategory(): Category = Category.values().firstOrNull { it.id == this.key } ?: Category.NORMAL

    companion object {
        fun fromCode(code: Int): Icon {
            // Throws NoSuchElementException for any code outside 0 to 27.
            return values().first { it.code == code }
        }
    }
}
