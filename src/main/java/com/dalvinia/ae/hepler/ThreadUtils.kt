package com.dalvinia.ae.hepler

import java.util.concurrent.BlockingQueue
import java.util.concurrent.Executors
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.RejectedExecutionHandler
import java.util.concurrent.ThreadFactory
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

/**
 * 线程池
 */

class ThreadUtils {
    /**
     * Core size equals the CPU count, e.g. 4 cores gives 4 core and 9 maximum threads.
     */
    private val corePoolSize= Runtime.getRuntime().availableProcessors() //获取可以运行的处理器个数
    private val maximumPoolSize = corePoolSize * 2 + 1 //最大线程数
    private val keepAliveTime = 1L//空闲线程存活时间
    private val unit= TimeUnit.HOURS //存活时间的时间单位
    /**
     * The queue is unbounded, so the pool never grows past core size and AbortPolicy is not
     * reached through a full queue.
     */
    private val workQueue: BlockingQueue<Runnable> = LinkedBlockingQueue() //线程池的线程任务队列
    private val threadFactory: ThreadFactory = Executors.defaultThreadFactory() //线程工厂
    private val handler: RejectedExecutionHandler = ThreadPoolExecutor.AbortPolicy() //任务被拒绝时抛出执行拒绝异常

    /**
     * 启动新的任务
     * @param runnable 任务
     */
    fun startThread(runnable: Runnable?) {
        // The pool is built on the first call and shared by every ThreadUtils afterwards, so
        // cancelThread can reach any task still queued in it.
        if (executor == null) executor = ThreadPoolExecutor(
            corePoolSize,
            maximumPoolSize,
            keepAliveTime,
            unit,
            workQueue,
            threadFactory,
            handler
        )
        executor?.execute(runnable)
    }

    /**
     * 取消该任务
     * @param runnable 需要取消的任务
     */
    fun cancelThread(runnable: Runnable?){
        // Removal only drops a task still waiting in the queue; a running task is not stopped. A
        // null runnable does nothing.
        runnable?.run {
            executor?.remove(this)
        }
    }

    companion object {
        private var executor : ThreadPoolExecutor? = null
    }
}
