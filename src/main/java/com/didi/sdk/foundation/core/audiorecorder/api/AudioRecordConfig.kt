package com.didi.sdk.foundation.core.audiorecorder.api

import java.io.File

/** What to record with: the folder that the recordings are written to. */
open class AudioRecordConfig(val audioDirFactory: () -> File)
