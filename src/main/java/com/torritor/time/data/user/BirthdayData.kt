/*
 * Keeps the birthday that the first-run guide took, writing its three fields under fixed keys of
 * the "user_data" store.
 */
package com.torritor.time.data.user

/**
 * The user's birthday as the first-run guide took it: the date, its lunar form and whether it is
 * kept in the lunar calendar.
 */
class BirthdayData(val birthday: String?, val birthdayNote: String?, val lunar: Boolean) {
    /**
     * Each call overwrites the birthday keys from the previous call.
     */
    fun save() {
        val store = UserData.storage()
        store.putString("birthday", birthday)
        store.putString("birthday_note", birthdayNote)
        store.putBoolean("birthday_lunar", lunar)
    }
}
