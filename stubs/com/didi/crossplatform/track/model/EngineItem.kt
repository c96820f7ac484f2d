// Stand-in for the tracking SDK's engine item (com.didi.crossplatform.track.model).
package com.didi.crossplatform.track.model

class EngineItem {
    var category: String = ""
    var name: String = ""
    var success: Boolean = false
    var status: String = ""
    var duration: Long = 0
}
