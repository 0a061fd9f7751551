/*
 * Runs a self-rescheduling background sync on WorkManager. Each run registers two SyncDataCallback
 * listeners, one on AppEventBus and one on GlobalEventHub, which share one latch of count two. It
 * then waits up to 30 seconds for both to count down. Whatever the outcome, the finally block
 * enqueues the next one-time run five minutes later under one unique name, so the runs form a
 * chain instead of a periodic request.
 */
package com.chat.uikit

import android.content.Context
import android.util.Log

import androidx.work.Configuration
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters

import com.chat.base.common.AppEventBus

import event.GlobalEventHub

import logging.Logger

import app.chat.ui.SyncDataCallback

import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

open class SyncDataWorker(context: Context, workerParams: WorkerParameters) : Worker(context, workerParams) {
    final override fun doWork(): Result {
        val context = applicationContext
        Logger.info("SyncData", "SyncData 定时任务开始执行-----------")
        // The count of two matches the two callbacks made in runSync. Both must count down once
        // for await to return true before the deadline.
        val latch  = CountDownLatch(2)
        try {
            runSync(latch)
            // 给 await 添加超时
            val isSuccess = latch.await(30, TimeUnit.SECONDS)
            if (!isSuccess) {
                Logger.warn("SyncData", "SyncData 任务请求超时（30秒限制）")
            }
        } catch (e: InterruptedException) {
            Logger.error("SyncData", "SyncData 任务被中断: " + e.message)
            // An interrupt returns failure, but the finally block still schedules the next run
            // first.
            return Result.failure()
        } finally {
            enqueueSyncWork(context)
        }
        return Result.success()
    }

    companion object {

        fun getWorkManager(context: Context): WorkManager? {
            // If getInstance throws IllegalStateException, it initialises WorkManager with a
            // default Configuration and retries. A null result makes enqueueSyncWork skip
            // scheduling.
            return try {
                WorkManager.getInstance(context)
            } catch (e: IllegalStateException) {
                Logger.error("SyncData", "WorkManager 未初始化，尝试手动初始化...")
                try {
                    val builder = Configuration.Builder()
                    WorkManager.initialize(context, builder.build())
                    WorkManager.getInstance(context)
                } catch (e2: Exception) {
                    Logger.error("SyncData", "WorkManager 手动初始化失败: ${e2.message}")
                    null
                }
            }
        }

        /**
         * 任务调度核心逻辑
         */
        fun enqueueSyncWork(context: Context?) {
            val minutes: Long = 5
            // REPLACE swaps out existing work under the same unique name, so repeated calls keep
            // one scheduled run, delayed five minutes from the latest call.
            val policy: ExistingWorkPolicy = ExistingWorkPolicy.REPLACE
            // A null context returns before any request is built.
            context ?: return
            val appContext = context.applicationContext
            try {
                val constraints = Constraints.Builder()
                    .setRequiredNetworkType(NetworkType.CONNECTED)
                    .build()
                val request = OneTimeWorkRequest.Builder(SyncDataWorker::class.java)
                    .setInitialDelay(minutes, TimeUnit.MINUTES)
                    .setConstraints(constraints)
                    .build()
                getWorkManager(appContext)?.enqueueUniqueWork(
                    "SyncDataWorkerUnique",
                    policy,
                    listOf(request)
                )?.let {
                    // Logs only when a WorkManager was obtained and the enqueue returned.
                    Log.d("SyncData", "任务已入队: $minutes ${TimeUnit.MINUTES.name}, 策略: ${policy.name}")
                }
            } catch (e: Exception) {
                Logger.error("SyncData", "WorkManager 入队操作失败: " + e.message)
            }
        }


        // 发起两项同步请求，两个回调共用同一个 latch
        @JvmStatic
        fun runSync(latch: CountDownLatch) {
            AppEventBus.listener(
                SyncDataCallback(
                    latch
                )
            )
            GlobalEventHub.listener(
                SyncDataCallback(
                    latch
                )
            )
        }
    }
}
