/*
 * Routes UnifyReq pushes to DmcDiPushListener instances by integer message type. Listeners come
 * from ServiceLoader, through a block handed to ThreadUtils.ioTh at construction, and from
 * addListener calls at runtime. Every change to the registry happens under the instance lock. An
 * incoming JSON object is parsed with Gson into a UnifyReq, and its msg_type string is turned into
 * an Int. Each listener registered for that Int then receives a DmcMsg built from the request.
 */
package com.didi.sdk.foundation.push.didi.listener

import androidx.collection.ArrayMap
import com.didi.sdk.business.api.BusinessLogger
import com.didi.sdk.business.api.push.DmcDiPushListener
import com.didi.sdk.business.api.push.model.DmcMsg
import com.didi.sdk.foundation.protobuf.PushMessageType
import com.didi.sdk.foundation.protobuf.UnifyReq
import com.didi.sdk.foundation.push.PushLogger
import com.didi.sdk.foundation.push.didi.listener.base.HhAbsNormalDiPushListener
import com.didi.sdk.tools.utils.ThreadUtils
import com.didichuxing.foundation.service.ServiceLoader
import com.google.gson.Gson
import com.google.gson.JsonParseException
import org.json.JSONObject

/**
 * 基于DiPush消息通道 Dmc业务消息分发器
 * 负责注册，分发
 *
 */
class HhDmcDiPushListenerInner : HhAbsNormalDiPushListener() {

    /**
     * Maps each target message type to the listeners for it. A listener with several target types
     * sits in several sets. Set semantics drop a duplicate add of an equal listener.
     */
    private val listenerMap: ArrayMap<Int, MutableSet<DmcDiPushListener<*>>> = ArrayMap()

    companion object {
        private const val TAG = "HhDmcDiPushListenerInner"
    }

    init {
        // 加载并注册静态声明的监听
        ThreadUtils.ioTh {
            ServiceLoader
                    .load(DmcDiPushListener::class.java)
                    .let {
                        addInternalListeners(it)
                    }
        }
    }


    override fun getHhPushDataType(): Int {
        return PushMessageType.kPushMessageTypeUnifyReq.value
    }

    /**
     * A null payload is ignored without logging.
     */
    override fun onReceive(data: JSONObject?) {
        data?.let { json ->
            val unifyReq = try {
                Gson().fromJson(json.toString(), UnifyReq::class.java)
            } catch (e: JsonParseException) {
                PushLogger.error(TAG, "Failed to parse unify req. ${e.localizedMessage}")
                // This non-local return leaves onReceive, so a malformed request reaches no
                // listener.
                return
            }
            // A copy taken under the lock that guards adds and removes is walked.
            unifyReq.msg_type?.toIntOrNull()?.let { synchronized(this) { this.listenerMap[it]?.toList() } }?.forEach {
                it.performDispatchDmcMsg(unifyReq)
            }
        }
    }

    /**
     * A generic extension binds the listener's star-projected T, so DmcMsg and onReceived
     * type-check together.
     */
    private fun <T> DmcDiPushListener<T>.performDispatchDmcMsg(unifyReq: UnifyReq) {
        try {
            onReceived(DmcMsg(unifyReq, this))
        } catch (e: Exception) {
            PushLogger.error(TAG, "Failed to parse dmc msg body. ${e.localizedMessage}")
        }
    }

    @Synchronized
    fun addListener(listener: DmcDiPushListener<*>) {
        BusinessLogger.getInstance().info(TAG, "添加HhDmcDiPush监听（动态注册）：${listener.javaClass.name}")

        listener.getTargetMsgTypes().forEach {
            // The set for a type is created on first use, so types need no prior declaration.
            listenerMap.getOrPut(it) { mutableSetOf() }.add(listener)
        }
    }

    @Synchronized
    fun addListeners(listeners: Iterable<DmcDiPushListener<*>>) {
        listeners.forEach {
            addListener(it)
        }
    }

    @Synchronized
    fun removeListener(listener: DmcDiPushListener<*>) {
        BusinessLogger.getInstance().info(TAG, "移除HhDmcDiPush监听（动态注册）：${listener.javaClass.name}")

        listener.getTargetMsgTypes().forEach {
            // Types with no set are skipped. A set emptied here stays in the map.
            listenerMap[it]?.remove(listener)
        }
    }

    @Synchronized
    private fun addInternalListener(listener: DmcDiPushListener<*>) {
        BusinessLogger.getInstance().info(TAG, "添加HhDmcDiPush监听（静态注册）：${listener.javaClass.name}")

        listener.getTargetMsgTypes().forEach {
            listenerMap.getOrPut(it) { mutableSetOf() }.add(listener)
        }
    }

    @Synchronized
    private fun addInternalListeners(listeners: Iterable<DmcDiPushListener<*>>) {
        listeners.forEach {
            addInternalListener(it)
        }
    }
}
