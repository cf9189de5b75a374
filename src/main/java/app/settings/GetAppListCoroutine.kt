/*
 * Fetches the app list, sorts it by name and stores it in mutableApps; failures leave the list
 * unchanged.
 */
package app.settings

import app.bmob.BmobApi
import com.torritor.time.bmob.model.BmobMyApp

class GetAppListCoroutine(private val viewModel: MyAppViewModel) {

    suspend fun invokeSuspend() {
        try {
            val list = BmobApi.getAppList().sortedWith(AppNameComparator())
            viewModel.mutableApps.value = list
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    class AppNameComparator : Comparator<BmobMyApp> {
        override fun compare(o1: BmobMyApp, o2: BmobMyApp): Int {
            // Ascending by name; compareValues orders a null name before any other.
            return compareValues(o1.name, o2.name)
        }

    }
}
