package com.torritor.time.appwidget

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters

class UpdateAppWidgetWorker(
    appContext: Context,
    workerParams: WorkerParameters
) : Worker(appContext, workerParams) {
    /**
     * Returns success whenever the broadcast call returns, so WorkManager never retries this run.
     */
    override fun doWork(): Result {
        TimeProgressAppWidget.prepareDataAndSendBroadcast(applicationContext)
        return Result.success()
    }
}
