package com.didi.sdk.foundation.core.audiorecorder.api

/** The scene that asks about the microphone (0 when none is given); it goes with the permission events. */
@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.VALUE_PARAMETER)
annotation class SceneType
