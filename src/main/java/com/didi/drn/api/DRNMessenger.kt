package com.didi.drn.api

/** What sends the DRN events (APP_ACTIVE ... DRN_CALL_JS_EVENT) to JS. */
interface DRNMessenger
