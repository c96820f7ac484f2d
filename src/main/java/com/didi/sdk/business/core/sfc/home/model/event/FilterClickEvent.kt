package com.didi.sdk.business.core.sfc.home.model.event

/** A filter of the match-order list was clicked; the list's hosts close their pop-ups. */
class FilterClickEvent
