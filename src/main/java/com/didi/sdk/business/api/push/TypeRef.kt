package com.didi.sdk.business.api.push

/** Carries the type T that a push message's body is parsed into; TypeResolver finds it. */
interface TypeRef<T>
