package com.torritor.time.appwidget

import android.content.Context
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import java.util.concurrent.TimeUnit

class UpdateAppWidgetWorker(
    appContext: Context,
    workerParams: WorkerParameters
) : Worker(appContext, workerParams) {
    /**
     * Returns success whenever the broadcast call returns, so WorkManager never retries this run.
     */
    override fun doWork(): Result {
        TimeProgressAppWidget.updateAllWidgets(applicationContext)
        return Result.success()
    }

    companion object {
        private const val WORK_NAME = "update_app_widget"

        /**
         * Refreshes the widgets every 15 minutes, the shortest period WorkManager allows; the
         * app's start calls this, and a run already enqueued is kept.
         */
        @JvmStatic
        fun enqueue(context: Context) {
            WorkManager.getInstance(context).enqueueUniquePeriodicWork(
                WORK_NAME, ExistingPeriodicWorkPolicy.KEEP,
                PeriodicWorkRequestBuilder<UpdateAppWidgetWorker>(15, TimeUnit.MINUTES).build(),
            )
        }
    }
}
